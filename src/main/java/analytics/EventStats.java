/*
 * Public mutable holder of two running counts, a player snapshot and a load type.
 */
package analytics;

import player.PlayerSnapshot;

public class EventStats {

    public int countTotal;

    public int extraCountTotal;

    public PlayerSnapshot snapshot;

    public int loadType;
}
