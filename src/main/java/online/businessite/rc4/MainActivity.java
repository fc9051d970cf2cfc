/*
 * Registers, when Flutter configures the engine, a method-call handler on one fixed channel name,
 * so calls from the Dart side reach a PluginCallbacks built from 0 and this activity.
 */
package online.businessite.rc4;

import app.camera.callbacks.PluginCallbacks;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

public class MainActivity extends FlutterActivity {

    public static final String CHANNEL = "online.businessite.rc4/system";

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        new MethodChannel(flutterEngine.getDartExecutor(), CHANNEL)
                .setMethodCallHandler(new PluginCallbacks(0, this));
    }
}
