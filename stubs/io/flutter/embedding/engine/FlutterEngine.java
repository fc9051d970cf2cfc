// Stand-in for the Flutter engine: no Dart runs; it holds the messenger that the channels use.
package io.flutter.embedding.engine;

import io.flutter.plugin.common.BinaryMessenger;

public final class FlutterEngine {

    private final BinaryMessenger messenger = new BinaryMessenger();

    public BinaryMessenger getDartExecutor() {
        return messenger;
    }
}
