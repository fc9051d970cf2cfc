/*
 * A checked exception for camera failures, keeping a message and a cause that may be null.
 */
package cameracore;

public class CameraException extends Exception {

    public CameraException(String message, Throwable cause) {
        super(message, cause);
    }
}
