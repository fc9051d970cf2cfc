/*
 * Immutable record of one player state; the constructor accepts null without complaint.
 */
package engine;

import player.PlayerState;

public final class PlaybackInfo {

    public final PlayerState playerState;

    public PlaybackInfo(PlayerState playerState) {
        this.playerState = playerState;
    }
}
