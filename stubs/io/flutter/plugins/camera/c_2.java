// Stand-in for the camera plugin's (renamed) key event channel: T holds its responder.
package io.flutter.plugins.camera;

public final class c_2 {

    public final Object T;

    public c_2(Object T) {
        this.T = T;
    }
}
