/*
 * Immutable holder that exposes one playback info through a public final field.
 */
package engine;

public final class PlayerCore {

    public final PlaybackInfo state;

    public PlayerCore(PlaybackInfo state) {
        this.state = state;
    }
}
