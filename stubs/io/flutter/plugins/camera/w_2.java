// Stand-in for the camera plugin's (renamed) failure callback of a camera setting.
package io.flutter.plugins.camera;

public interface w_2 {
    void d(String errorCode);
}
