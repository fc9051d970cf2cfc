/*
 * An empty final class whose instances hold no state at all.
 */
package player;

public final class PlayerSnapshot {
}
