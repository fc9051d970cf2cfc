// Stand-in for the camera plugin's error sent back to the Dart side.
package io.flutter.plugins.camera;

public final class K_2 {

    public final String code;

    public final String message;

    public K_2(String code, String message, Object details) {
        this.code = code;
        this.message = message;
    }
}
