/*
 * Single-method contract mapping one long timestamp value to another long.
 */
package extractor;

public interface TimestampScaler {
    long scaleTimestamp(long timeUs);
}
