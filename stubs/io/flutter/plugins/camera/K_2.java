// Stand-in for the camera plugin's (renamed) error sent back to the Dart side.
package io.flutter.plugins.camera;

public final class K_2 {

    public final String code;

    public final String message;

    public final Object details;

    public K_2(String code, String message, Object details) {
        this.code = code;
        this.message = message;
        this.details = details;
    }
}
