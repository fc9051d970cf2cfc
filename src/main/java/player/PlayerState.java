/*
 * An empty final class; its instances have no fields or methods.
 */
package player;

public final class PlayerState {
}
