// Stand-in for the Flutter embedding's BasicMessageChannel: only its Reply callback.
package io.flutter.plugin.common;

public final class BasicMessageChannel {

    public interface Reply {
        void reply(Object reply);
    }
}
