/*
 * Immutable record of one int load type, fixed at construction time.
 */
package source;

public final class LoadData {

    public final int type;

    public LoadData(int type) {
        this.type = type;
    }
}
