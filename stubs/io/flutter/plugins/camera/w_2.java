// Stand-in: a camera plug-in setting's failure callback.
package io.flutter.plugins.camera;

public interface w_2 {
    void d(String errorCode);
}
