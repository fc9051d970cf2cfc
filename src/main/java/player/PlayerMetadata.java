/*
 * An empty final class carrying no fields and declaring no methods.
 */
package player;

public final class PlayerMetadata {
}
