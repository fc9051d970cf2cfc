/*
 * An empty final class; its instances hold no state and define no behaviour.
 */
package app.camera.callbacks;

public final class CaptureTag {
}
