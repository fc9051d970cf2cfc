/*
 * Single-method contract that maps any target object to an int result.
 */
package codec;

public interface CodecScorer {
    int matchesTarget(Object target);
}
