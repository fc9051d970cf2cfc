/*
 * Immutable output setting pairing a rotation in degrees with whether output is mirrored.
 */
package processing;

public final class OutputConfig {

    public final int rotationDegrees;

    public final boolean mirrored;

    public OutputConfig(int rotationDegrees, boolean mirrored) {
        this.rotationDegrees = rotationDegrees;
        this.mirrored = mirrored;
    }
}
