/*
 * An immutable image record that holds one value, its rotation in degrees.
 */
package cameracore;

public final class CapturedImage {

    public final int rotationDegrees;

    public CapturedImage(int rotationDegrees) {
        this.rotationDegrees = rotationDegrees;
    }
}
