/*
 * Checks MainActivity's channel replies, sent through AppLauncher.call, and any activity the
 * handler starts, on an activity Robolectric has created and set up.
 */
package online.businessite.rc4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup runs onCreate, which configures the engine and so registers the channel handler before
     * any test calls it.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private String call(String line) {
        return AppLauncher.call(activity, line);
    }

    @Test
    public void answersDeviceFacts() {
        // Expects the SDK level Robolectric runs at to be 35; an unknown method must answer
        // notImplemented.
        assertEquals("success[35]", call("getAndroidSdkInt"));
        assertEquals("success[" + Arrays.asList(Build.SUPPORTED_ABIS) + "]", call("getSupportedAbis"));
        assertEquals("notImplemented", call("reboot"));
    }

    @Test
    public void installApkOpensTheInstallerOnAnExistingFile() throws Exception {
        // A real temp file, so the path exists and the installer should open.
        File apk = File.createTempFile("app", ".apk");
        assertEquals("success[true]", call("installApk path=" + apk.getPath()));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The URI is the app's file-provider authority, a root segment, then the file's path.
        assertEquals("content://online.businessite.rc4.fileprovider/root" + apk.getPath(), intent.getDataString());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());

        // A path that doesn't exist answers false and starts nothing; the key file instead of path
        // is the NO_PATH error.
        assertEquals("success[false]", call("installApk path=" + apk.getPath() + ".gone"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("error[NO_PATH, APK path required, null]", call("installApk file=" + apk.getPath()));
    }

    @Test
    public void launchPackageStartsAnInstalledApp() {
        // The app's own package resolves to MainActivity; an unknown one answers false, and no
        // argument gives NO_PKG.
        assertEquals("success[true]", call("launchPackage package=online.businessite.rc4"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(activity, MainActivity.class), intent.getComponent());

        assertEquals("success[false]", call("launchPackage package=com.example.none"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("error[NO_PKG, Package name required, null]", call("launchPackage"));
    }
}
