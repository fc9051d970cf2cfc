/*
 * Immutable pair of int counts, both set in the constructor and never changed afterwards.
 */
package engine;

public final class Counters {

    public final int count;

    public final int extraCount;

    public Counters(int count, int extraCount) {
        this.count = count;
        this.extraCount = extraCount;
    }
}
