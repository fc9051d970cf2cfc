// Stand-in for the Flutter engine: no Dart; it holds the channels' messenger.
package io.flutter.embedding.engine;

import io.flutter.plugin.common.BinaryMessenger;

public final class FlutterEngine {

    private final BinaryMessenger messenger = new BinaryMessenger();

    public BinaryMessenger getDartExecutor() {
        return messenger;
    }
}
