// Stand-in: a camera plug-in setting's result.
package io.flutter.plugins.camera;

public interface F_2 {
    void a(K_2 error);
}
