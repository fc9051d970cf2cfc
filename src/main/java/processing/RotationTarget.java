package processing;

/** An output that takes its rotation; -1 leaves its target rotation as it is. */
public interface RotationTarget {
    void setRotation(int rotationDegrees, int targetRotation);
}
