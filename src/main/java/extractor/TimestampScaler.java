package extractor;

public interface TimestampScaler {
    long scaleTimestamp(long timestampNs);
}
