/*
 * Sends one text line as a method call on MainActivity's channel and returns the Result callback
 * it got as text, e.g. success[true]; the stub messenger answers synchronously, so the text is
 * complete on return.
 */
package online.businessite.rc4;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The README's start: prints the reply to -Dcall. Not a test. */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    static String call(MainActivity activity, String line) {
        String[] words = line.trim().split("\\s+");
        Map<String, Object> arguments = new HashMap<>();
        for (int i = 1; i < words.length; i++) {
            // Each word after the method must be key=value; the limit 2 keeps later '=' in the
            // value, so path=a=b maps path to a=b.
            String[] pair = words[i].split("=", 2);
            arguments.put(pair[0], pair[1]);
        }
        StringBuilder reply = new StringBuilder();
        activity.getFlutterEngine().getDartExecutor().send(MainActivity.CHANNEL, new MethodCall(words[0], arguments),
                (MethodChannel.Result) Proxy.newProxyInstance(AppLauncher.class.getClassLoader(),
                        new Class[] {MethodChannel.Result.class},
                        (proxy, result, args) -> reply.append(result.getName()).append(args == null ? "" : Arrays.toString(args))));
        return reply.toString();
    }

    @Test
    public void start() {
        String line = System.getProperty("call", "");
        System.out.println(line + " -> " + call(Robolectric.buildActivity(MainActivity.class).setup().get(), line));
    }
}
