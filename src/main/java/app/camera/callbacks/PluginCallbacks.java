/*
 * One object stands in for many unrelated callback interfaces, and two final fields drive it. kind
 * picks a branch inside attachCompleter, applyTo and d, and payload holds the object that branch
 * casts and acts on. The other methods ignore kind and rely only on payload's runtime type, so
 * each instance is useful for just the interfaces its payload fits. A kind paired with a payload
 * of the wrong type fails with ClassCastException at the cast. Three of the constructors fix kind
 * themselves, and the rest take it from the caller.
 */
package app.camera.callbacks;

import analytics.EventStats;
import analytics.EventTiming;

import arrays.ArrayConversions;

import cameracore.CameraException;
import cameracore.CapturedImage;
import cameracore.FutureHolder;

import codec.CodecInfo;
import codec.CodecScorer;
import codec.CodecUtil;

import common.ListenerAction;
import common.MathUtil;

import concurrent.CompleterResolver;
import concurrent.FutureCompleter;

import engine.Counters;
import engine.PlaybackInfo;
import engine.PlayerCore;

import executor.ExecutorProvider;

import extractor.StreamInfo;
import extractor.TimestampScaler;

import futures.PendingFuture;

import futureutil.AsyncTransform;
import futureutil.FutureChains;

import keyevents.KeyEventResponder;

import logging.Logger;

import player.PlayerEvents;
import player.PlayerListener;
import player.PlayerMetadata;
import player.PlayerSnapshot;
import player.PlayerState;
import player.TrackFormat;

import processing.OutputConfig;
import processing.RotationTarget;
import processing.SettableResult;
import processing.SurfaceOutputEntry;

import provider.ValueSupplier;

import source.LoadData;
import source.LoadInfo;

import text.TextCues;

import tracing.Tracer;

import views.ViewMatcher;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.camera.core.impl.J_2;
import androidx.core.content.FileProvider;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.camera.A_2;
import io.flutter.plugins.camera.B_2;
import io.flutter.plugins.camera.C_2;
import io.flutter.plugins.camera.D_2;
import io.flutter.plugins.camera.E_2;
import io.flutter.plugins.camera.F_2;
import io.flutter.plugins.camera.K_2;
import io.flutter.plugins.camera.c_2;
import io.flutter.plugins.camera.w_2;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import online.businessite.rc4.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class PluginCallbacks implements J_2, ValueSupplier, ListenerAction, CompleterResolver, BasicMessageChannel.Reply, MethodChannel.MethodCallHandler, CodecScorer, AsyncTransform,
        TimestampScaler, ViewMatcher, w_2 {

    /**
     * Cast on every call to the type the active callback expects: a future, a stats record, a
     * listener argument, a class array, a codec format, a rotation map, an activity and more.
     */
    public final Object payload;

    /**
     * Only attachCompleter, applyTo and d switch on this; none of the other methods reads it.
     */
    public final int kind;

    public PluginCallbacks(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Kind 13 passes the delegate, the completer and an executor to FutureChains.propagate with
     * false. Kind 16 stores the completer on the SettableResult, and every other kind stores it as
     * the SurfaceOutputEntry's closeCompleter. Each branch returns a descriptive string naming
     * what the completer is tied to.
     */
    @Override
    public Object attachCompleter(FutureCompleter completer) {
        switch (kind) {
            case 13: {
                PendingFuture delegate = (PendingFuture) payload;
                Executor directExecutor = ExecutorProvider.directExecutor();
                FutureChains.propagate(false, delegate, completer, directExecutor);
                return "nonCancellationPropagating[" + delegate + "]";
            }
            case 16: {
                SettableResult job = (SettableResult) payload;
                job.completer = completer;
                return "SettableFuture hashCode: " + job.hashCode();
            }
            default: {
                ((SurfaceOutputEntry) payload).closeCompleter = completer;
                return "SurfaceOutputImpl close future complete";
            }
        }
    }

    /**
     * Kinds 2 to 7 forward payload to a PlayerListener target, and kind 8 onward update an
     * EventStats target. Kind 5 does not pass the PlayerCore itself; it reaches into its state and
     * forwards only playerState.
     */
    @Override 
    public void applyTo(Object target) {
        PlayerListener sink = null;
            switch (kind) {
                case 2: {
                    PlayerState operation = (PlayerState) payload;
                    sink = ((PlayerListener) target);
                    sink.onPlayerState(operation);
                    break;
                }
                case 3: {
                    PlayerEvents operation = (PlayerEvents) payload;
                    sink = ((PlayerListener) target);
                    sink.onPlayerEvents(operation);
                    break;
                }
                case 4: {
                    TextCues operation = (TextCues) payload;
                    sink = ((PlayerListener) target);
                    sink.onTextCues(operation);
                    break;
                }
                case 5: {
                    PlayerCore operation = (PlayerCore) payload;
                    sink = ((PlayerListener) target);
                    sink.onPlayerState(operation.state.playerState);
                    break;
                }
                case 6: {
                    PlayerMetadata operation = (PlayerMetadata) payload;
                    sink = ((PlayerListener) target);
                    sink.onMetadata(operation);
                    break;
                }
                case 7: {
                    List operation = (List) payload;
                    sink = ((PlayerListener) target);
                    sink.onItemList(operation);
                    break;
                }
                case 8: {
                    Counters operation = (Counters) payload;
                    EventStats stats = (EventStats) target;
                    // Adds rather than assigns, so totals build up over every dispatch: counts of
                    // 2 and then 3 leave countTotal at 5.
                    stats.countTotal += operation.count;
                    stats.extraCountTotal += operation.extraCount;
                    break;
                }
                case 9: {
                    PlayerSnapshot operation = (PlayerSnapshot) payload;
                    ((EventStats) target).snapshot = operation;
                    break;
                }
                case 10: {
                    ((EventStats) target).getClass();
                    break;
                }
                default: {
                    // Kind 11, which the load constructor always sets, ends up here, as does any
                    // kind not listed above.
                    LoadData operation = (LoadData) payload;
                    EventStats stats = (EventStats) target;
                    stats.getClass();
                    stats.loadType = operation.type;
                    break;
                }
            }
    }

    /**
     * The argument is ignored; the result is whatever future the FutureHolder held at the moment
     * of the call.
     */
    @Override 
    public PendingFuture apply(Object ignored) {
        return ((FutureHolder) payload).future;
    }

    /**
     * Returns true on the first class the view is an instance of. An empty array gives false, and
     * so does a null view, because isInstance(null) is false for every class.
     */
    @Override 
    public boolean matchesViewClass(View view) {
        Class[] validClasses = (Class[]) payload;
        for (int i = 0; i < validClasses.length; i++) {
            if (validClasses[i].isInstance(view)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scores 1 only when the codec's MIME type equals the format's own type or its alternative
     * from CodecUtil, and supportsFormat then accepts the format. Any other case scores 0.
     * codecInfo.mimeType must not be null, or equals throws.
     */
    @Override 
    public int matchesTarget(Object target) {
        TrackFormat format = (TrackFormat) payload;
        CodecInfo codecInfo = (CodecInfo) target;
        String codecMimeType = codecInfo.mimeType;
        String formatMimeType = format.mimeType;

        boolean matchesFormat = codecMimeType.equals(formatMimeType);

        if (!matchesFormat && !codecMimeType.equals(CodecUtil.alternativeMimeType(format))) {
            return 0;
        }
        return codecInfo.supportsFormat(format, false) ? 1 : 0;
    }

    /**
     * Each kind picks a fixed failure code and message for the camera setting that failed. Kinds
     * 24 to 28 cover zoom, focus point, exposure offset, exposure mode and flash; any other kind
     * falls to the exposure-point default.
     */
    @Override
    public void d(String errorCode) {
        switch (kind) {
            case 24: {
                F_2 f = (F_2) payload;
                f.a(
                        new K_2(
                                "setZoomLevelFailed", "Could not set zoom level.", null));
                break;
            }
            case 25: {
                E_2 f = (E_2) payload;
                f.a(
                        new K_2(
                                "setFocusPointFailed", "Could not set focus point.", null));
                break;
            }
            case 26: {
                D_2 f = (D_2) payload;
                f.a(
                        new K_2(
                                "setExposureOffsetFailed", "Could not set exposure offset.", null));
                break;
            }
            case 27: {
                B_2 f = (B_2) payload;
                f.a(
                        new K_2(
                                "setExposureModeFailed", "Could not set exposure mode.", null));
                break;
            }
            case 28: {
                A_2 f = (A_2) payload;
                f.a(
                        new K_2("setFlashModeFailed", "Could not set flash mode.", null));
                break;
            }
            default: {
                C_2 f = (C_2) payload;
                f.a(
                        new K_2(
                                "setExposurePointFailed", "Could not set exposure point.", null));
                break;
            }
        }
    }

    /**
     * Called when an image becomes available on the reader proxy. An acquired image is logged,
     * closed and dropped with no error. A null result, or an IllegalStateException from acquiring,
     * is reported to the CaptureNode as a CameraException.
     */
    @Override
    public void e(androidx.camera.core.impl.K_2 imageReaderProxy) {
        try {
            CaptureNode capture = (CaptureNode) payload;
            capture.getClass();
            try {
                AutoCloseable image = imageReaderProxy.acquireLatestImage();
                if (image != null) {
                    Tracer.trace();
                    Logger.log(
                            "CaptureNode",
                            "Discarding ImageProxy which was inadvertently acquired: " + image);
                    // close() is declared on AutoCloseable and may throw a checked exception; the
                    // outer catch handles that case.
                    image.close();
                    return;
                }
                CameraException cause = new CameraException("Failed to acquire latest image", null);
                Tracer.trace();
                capture.sendCaptureError(cause);
            } catch (IllegalStateException e) {
                CameraException cause = new CameraException("Failed to acquire latest image", e);
                Tracer.trace();
                capture.sendCaptureError(cause);
            }
        } catch (Exception e) {
            // Rethrows the exception unchanged, so a checked failure from close() or
            // sendCaptureError escapes even though the interface method declares none.
            throw sneakyThrow(e);
        }
    }

    /**
     * For each output, the image's rotation minus the output's own rotation gives the rotation
     * that processor still has to apply; mirrored outputs negate it. With image 90 and delta 0, an
     * unmirrored output gets 90 and a mirrored one gets 270.
     */
    public void applyRotation(CapturedImage imageProxy) {
        for (Map.Entry<OutputConfig, RotationTarget> entry : ((Map<OutputConfig, RotationTarget>) payload).entrySet()) {
            int imageRotationDegrees = imageProxy.rotationDegrees;
            int deltaRotationDegrees = entry.getKey().rotationDegrees;
            boolean mirrored = entry.getKey().mirrored;
            int totalRotationDegrees;
            if (mirrored) {
                totalRotationDegrees = imageRotationDegrees - deltaRotationDegrees;
                totalRotationDegrees = -totalRotationDegrees;
            } else {
                totalRotationDegrees = imageRotationDegrees - deltaRotationDegrees;
            }
            // Java's % keeps the sign of the dividend, so this step alone can leave a negative
            // value. The next line moves it into 0 to 359: -450 becomes -90 here and 270 after
            // adding 360.
            totalRotationDegrees %= 360;
            totalRotationDegrees = (totalRotationDegrees + 360) % 360;
            RotationTarget processor = entry.getValue();
            processor.setRotation(totalRotationDegrees, -1);
        }
    }

    /**
     * Hands back the stored PlaybackInfo; the cast throws if payload holds anything else.
     */
    @Override 
    public Object get() {
        return (PlaybackInfo) payload;
    }

    /**
     * Turns microseconds into a sample index and clamps it to 0 through totalSamples - 1. At 44100
     * Hz, 500000 us gives 22050. With 10000 samples that clamps to 9999, and a negative time
     * clamps to 0.
     */
    @Override
    public long scaleTimestamp(long timeUs) {
        StreamInfo streamInfo = (StreamInfo) payload;
        return MathUtil.clamp(timeUs * streamInfo.sampleRate / 1_000_000L, 0L, streamInfo.totalSamples - 1);
    }

    /**
     * Handles calls coming in over the platform channel by method name. A null or unknown name
     * answers notImplemented. The two launch actions answer an error only when their argument is
     * missing, and otherwise answer a boolean.
     */
    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        MainActivity activity = (MainActivity) payload;

        String method = call.method;
        if (method == null) {
            result.notImplemented();
            return;
        }
        switch (method) {
            case "getAndroidSdkInt":
                result.success(Build.VERSION.SDK_INT);
                break;
            case "getSupportedAbis": {
                String[] abis = Build.SUPPORTED_ABIS;
                List<String> list = ArrayConversions.toList(abis);
                result.success(list);
                break;
            }
            case "installApk": {
                // A missing path is reported as an error and nothing else is sent; result must be
                // answered exactly once.
                String path = (String) call.argument("path");
                if (path == null) {
                    result.error("NO_PATH", "APK path required", null);
                    break;
                }

                boolean success;
                activity.getClass();
                try {
                    File file = new File(path);
                    if (file.exists()) {
                        Intent intent =
                                new Intent(Intent.ACTION_VIEW);
                        // getUriForFile throws IllegalArgumentException when this authority is not
                        // a configured FileProvider or the file lies outside its paths; the catch
                        // below turns that into false.
                        String authority = activity.getApplicationContext().getPackageName() + ".fileprovider";
                        Uri uri = FileProvider.getUriForFile(activity, authority, file);
                        intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        // Without the read grant, the activity that opens the content URI could
                        // not read the APK; NEW_TASK is added as well.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                        success = true;
                    } else {
                        success = false;
                    }
                } catch (Exception e) {
                    // Every failure is answered as success(false) rather than as a channel error,
                    // so the caller cannot tell a missing file from a launch failure.
                    e.printStackTrace();
                    success = false;
                }
                // True means only that the install activity was started, not that the install
                // finished.
                result.success(success);

                break;
            }
            case "launchPackage": {
                String pkg = (String) call.argument("package");
                if (pkg == null) {
                    result.error("NO_PKG", "Package name required", null);
                    break;
                }
                activity.getClass();
                boolean success;
                try {
                    PackageManager pm = activity.getPackageManager();
                    // Returns null when the package is not installed or has no launch activity,
                    // which is answered as false.
                    Intent intent = pm.getLaunchIntentForPackage(pkg);
                    if (intent != null) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                        success = true;
                    } else {
                        success = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    success = false;
                }

                result.success(success);
                break;
            }
            default:
                result.notImplemented();
                break;
        }
    }

    /**
     * Reads the handled flag from the reply, then always notifies the responder, even when the
     * reply is null or unreadable. A JSON object without a boolean "handled" is logged, and the
     * flag stays false.
     */
    @Override
    public void reply(Object json) {
        c_2 channel = (c_2) payload;
        boolean handled = false;

        if (json != null) {
            try {
                JSONObject event = (JSONObject) json;
                handled = event.getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((KeyEventResponder) channel.T).onHandled(handled);
    }

    /**
     * Always selects kind 11. Its applyTo branch reads only the load type from loadData.
     */
    public PluginCallbacks(EventTiming eventTiming, LoadInfo loadInfo, LoadData loadData, IOException error, boolean canceled) {
        this.kind = 11;
        this.payload = loadData;
    }

    /**
     * kind comes from the caller and must match payload's type for whichever branch it selects.
     */
    public PluginCallbacks(EventTiming eventTiming, Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Always selects kind 10. Its applyTo branch records nothing in the stats.
     */
    public PluginCallbacks(EventTiming eventTiming, Object payload, long value) {
        this.kind = 10;
        this.payload = payload;
    }

    // Rethrows a checked exception (e.g. from AutoCloseable.close()) without wrapping it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to the type variable is erased, so no check runs and any Throwable passes
        // through unchanged. The RuntimeException return type lets callers write throw
        // sneakyThrow(e).
        throw (E) thrown;
    }
}
