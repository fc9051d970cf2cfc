/*
 * Receives five kinds of player update, each through its own single-argument callback method.
 */
package player;

import java.util.List;

import text.TextCues;

public interface PlayerListener {
    void onPlayerState(PlayerState state);

    void onPlayerEvents(PlayerEvents events);

    void onTextCues(TextCues cues);

    void onMetadata(PlayerMetadata metadata);

    void onItemList(List items);
}
