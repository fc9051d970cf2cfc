/*
 * Robolectric tests for PluginCallbacks and ConsumerAdapter, each built from an int that picks its
 * behaviour, or from extra values, plus a payload, then driven through whichever callback
 * interface a test calls. Results are read from the calls list, from futures' states, or from
 * counts of ShadowLog entries.
 */
package app.camera.callbacks;

import static org.junit.Assert.*;

import analytics.*;
import cameracore.*;
import codec.CodecInfo;
import concurrent.FutureCompleter;
import engine.*;
import extractor.StreamInfo;
import futures.PendingFuture;
import keyevents.KeyEventResponder;
import player.*;
import processing.*;
import source.*;
import text.TextCues;

import android.view.View;
import android.widget.TextView;

import io.flutter.plugins.camera.*;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PluginCallbacksTest {

    /**
     * JUnit builds a fresh test instance for each test method, so every test starts with an empty
     * list.
     */
    private final List<Object> calls = new ArrayList<>();

    private static long logged(String tag, String prefix) {
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.startsWith(prefix)).count();
    }

    /**
     * Implements all six setting-result interfaces, so any of kinds 24 to 29 can use it; errors
     * are recorded as "code: message".
     */
    class SettingResult implements A_2, B_2, C_2, D_2, E_2, F_2 {
        public void a(K_2 error) {
            calls.add(error.code + ": " + error.message);
        }
    }

    @Test
    public void failedCameraSettingsReportTheirErrors() {
        // The expected list is in kind order: 24 reports the zoom failure, 29 the exposure point
        // failure.
        for (int kind = 24; kind <= 29; kind++) {
            new PluginCallbacks(kind, new SettingResult()).d("CameraAccessException");
        }
        assertEquals(List.of("setZoomLevelFailed: Could not set zoom level.",
                "setFocusPointFailed: Could not set focus point.",
                "setExposureOffsetFailed: Could not set exposure offset.",
                "setExposureModeFailed: Could not set exposure mode.",
                "setFlashModeFailed: Could not set flash mode.",
                "setExposurePointFailed: Could not set exposure point."), calls);
    }

    @Test
    public void keyEventRepliesReachTheResponder() throws Exception {
        c_2 channel = new c_2();
        channel.T = (KeyEventResponder) calls::add;
        PluginCallbacks reply = new PluginCallbacks(0, channel);
        reply.reply(new JSONObject("{\"handled\":true}"));
        // A null reply and a non-boolean flag both come out false, and the three replies log
        // exactly one unpack failure.
        reply.reply(null);
        reply.reply(new JSONObject("{\"handled\":\"maybe\"}"));
        assertEquals(List.of(true, false, false), calls);
        assertEquals(1, logged("KeyEventChannel", "Unable to unpack JSON message"));
    }

    @Test
    public void strayImagesAreClosedAndFailuresFailTheCapture() {
        CaptureNode node = new CaptureNode(), broken = new CaptureNode();
        PluginCallbacks discard = new PluginCallbacks(0, node);
        // The reader's image records "closed" when closed; a stray image must be closed, not kept.
        discard.e(() -> () -> calls.add("closed"));
        discard.e(() -> null);
        new PluginCallbacks(0, broken).e(() -> {
            throw new IllegalStateException("closed reader");
        });
        assertTrue(node.pendingCapture.isCompletedExceptionally());
        assertEquals("closed reader",
                assertThrows(ExecutionException.class, broken.pendingCapture::get).getCause().getCause().getMessage());
        assertEquals(List.of("closed"), calls);
        assertEquals(1, logged("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: "));
        // Each of the three e calls traces once, the throwing one included.
        assertEquals(3, logged("Tracer", "app.camera.callbacks.PluginCallbacks.e"));
    }

    @Test
    public void rotationIsHandedToEachOutput() {
        RotationTarget target = (degrees, targetRotation) -> calls.add(degrees + " " + targetRotation);
        // Two outputs at 90 degrees, one mirrored; an image at 0 degrees must give 270 to one and
        // 90 to the other, each with -1.
        new PluginCallbacks(0, Map.of(new OutputConfig(90, false), target, new OutputConfig(90, true), target))
                .applyRotation(new CapturedImage(0));
        // Map.of has no fixed iteration order, so calls are compared as a set.
        assertEquals(Set.of("270 -1", "90 -1"), new HashSet<>(calls));
    }

    @Test
    public void attachedCompletersFollowTheirKind() throws Exception {
        PendingFuture delegate = new PendingFuture();
        FutureCompleter completer = new FutureCompleter();
        // Kind 13 describes itself by wrapping the delegate's toString and keeps cancellation from
        // reaching the delegate.
        Object described = new PluginCallbacks(13, delegate).attachCompleter(completer);
        assertEquals("nonCancellationPropagating[" + delegate + "]", described);
        completer.cancel(true);
        assertFalse(delegate.isCancelled());
        FutureCompleter failed = new FutureCompleter();
        new PluginCallbacks(13, delegate).attachCompleter(failed);
        IOException failure = new IOException("no frame");
        // Attached again to the same delegate, a new completer gets the very IOException the
        // delegate fails with, unwrapped.
        delegate.completeExceptionally(failure);
        assertSame(failure, assertThrows(ExecutionException.class, failed::get).getCause());
        PendingFuture framed = new PendingFuture();
        FutureCompleter done = new FutureCompleter();
        new PluginCallbacks(13, framed).attachCompleter(done);
        framed.complete("frame");
        assertEquals("frame", done.get());

        SettableResult job = new SettableResult();
        // Kinds 16 and 14 store the completer in their holder, 16 describing itself by the
        // holder's hashCode, 14 with fixed text.
        assertEquals("SettableFuture hashCode: " + job.hashCode(), new PluginCallbacks(16, job).attachCompleter(completer));
        SurfaceOutputEntry entry = new SurfaceOutputEntry();
        assertEquals("SurfaceOutputImpl close future complete", new PluginCallbacks(14, entry).attachCompleter(completer));
        assertEquals(List.of(completer, completer), List.of(job.completer, entry.closeCompleter));
    }

    @Test
    public void playerEventsAndStatisticsReachTheirTargets() {
        Object listener = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {PlayerListener.class},
                (proxy, method, args) -> calls.add(args[0]));
        PlayerState state = new PlayerState();
        Object[] payloads = {state, new PlayerEvents(), new TextCues(), new PlayerCore(new PlaybackInfo(state)),
                new PlayerMetadata(), List.of("item")};
        // Kinds 2 to 7 pair with payloads[kind - 2]; kind 5 must unwrap the core to its
        // PlaybackInfo's state, so state appears twice below.
        for (int kind = 2; kind <= 7; kind++) {
            new PluginCallbacks(kind, payloads[kind - 2]).applyTo(listener);
        }
        assertEquals(List.of(state, payloads[1], payloads[2], state, payloads[4], payloads[5]), calls);

        EventStats stats = new EventStats();
        EventTiming timing = new EventTiming();
        // Kind 8 adds counters: 2 + 1 gives countTotal 3 and 3 + 1 gives extraCountTotal 4.
        new PluginCallbacks(8, new Counters(2, 3)).applyTo(stats);
        new PluginCallbacks(timing, new Counters(1, 1), 8).applyTo(stats);
        new PluginCallbacks(9, new PlayerSnapshot()).applyTo(stats);
        // This timing, String and long form ends up with kind 10.
        PluginCallbacks timed = new PluginCallbacks(timing, "dropped frames", 40L);
        timed.applyTo(stats);
        new PluginCallbacks(timing, new LoadInfo(), new LoadData(4), null, false).applyTo(stats);
        assertEquals(List.of(3, 4, 4, 10), List.of(stats.countTotal, stats.extraCountTotal, stats.loadType, timed.kind));
        assertNotNull(stats.snapshot);
    }

    @Test
    public void handOnsGiveTheirPayloads() {
        PendingFuture future = new PendingFuture();
        assertSame(future, new PluginCallbacks(0, new FutureHolder(future)).apply(null));
        PlaybackInfo info = new PlaybackInfo(null);
        assertSame(info, new PluginCallbacks(0, info).get());
    }

    @Test
    public void codecsScoreByMimeTypeAndSupport() {
        CodecInfo hevc = new CodecInfo("video/hevc", Map.of(8, 4));
        // Dolby Vision profile 8 level 9 scores 1 although 9 exceeds the decoder's level 4;
        // CodecUtil gives HEVC as Dolby Vision's alternative type.
        assertEquals(1, new PluginCallbacks(0, new TrackFormat("video/dolby-vision", 8, 9)).matchesTarget(hevc));
        // Another MIME type scores 0, and so does HEVC when the decoder lacks its profile 2.
        assertEquals(0, new PluginCallbacks(0, new TrackFormat("video/avc", 8, 1)).matchesTarget(hevc));
        assertEquals(0, new PluginCallbacks(0, new TrackFormat("video/hevc", 2, 1)).matchesTarget(hevc));
    }

    @Test
    public void timestampsScaleToClampedSamples() {
        PluginCallbacks scaler = new PluginCallbacks(0, new StreamInfo(44_100, 1_000));
        // At 44,100 samples a second, 10,000 µs gives 10,000 × 44,100 / 1,000,000 = 441; -10,000
        // clamps to 0, and 1,000,000 µs (44,100 samples) to 999, the last of 1,000.
        assertEquals(List.of(441L, 0L, 999L),
                List.of(scaler.scaleTimestamp(10_000), scaler.scaleTimestamp(-10_000), scaler.scaleTimestamp(1_000_000)));
    }

    @Test
    public void viewsMatchTheirClasses() {
        PluginCallbacks matcher = new PluginCallbacks(0, new Class[] {TextView.class});
        assertTrue(matcher.matchesViewClass(new TextView(RuntimeEnvironment.getApplication())));
        assertFalse(matcher.matchesViewClass(new View(RuntimeEnvironment.getApplication())));
    }

    @Test
    public void consumerAdapterTracesCameraErrorsAndChecksItsNode() throws Exception {
        CaptureNode node = new CaptureNode();
        new ConsumerAdapter(node, 2).accept(new CameraException("Capture failed", null));
        assertTrue(node.pendingCapture.isCompletedExceptionally());
        assertEquals(1, logged("Tracer", "app.camera.callbacks.ConsumerAdapter.accept"));
        assertThrows(NullPointerException.class, () -> new ConsumerAdapter(node, 0).accept(null));
        assertThrows(ClassCastException.class, () -> new ConsumerAdapter(node, new CaptureTag()).accept("image"));
        // Kind 1 must throw off the main thread; the worker stores the exception in calls, since
        // an assertion failing on another thread would not fail the test.
        Thread worker = new Thread(() -> calls.add(assertThrows(IllegalStateException.class,
                () -> new ConsumerAdapter(node, 1).accept(null))));
        worker.start();
        // join makes the worker's add visible here, so size 1 means its assertion passed.
        worker.join();
        assertEquals(1, calls.size());
    }
}
