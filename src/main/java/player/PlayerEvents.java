/*
 * An empty final class with no fields and no methods of its own.
 */
package player;

public final class PlayerEvents {
}
