// Stand-in for the camera plugin's key event channel: T holds its responder.
package io.flutter.plugins.camera;

public final class c_2 {

    public Object T;
}
