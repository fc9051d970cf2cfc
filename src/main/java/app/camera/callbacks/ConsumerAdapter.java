/*
 * Hands a consumed value to its CaptureNode owner according to mode. Any mode other than 0 or 1
 * treats the value as a CameraException and reports it through sendCaptureError. Modes 0 and 1
 * never return normally.
 */
package app.camera.callbacks;

import cameracore.CameraException;

import functional.ValueConsumer;

import tracing.Tracer;

public final class ConsumerAdapter implements ValueConsumer {

    /**
     * Fixed at construction; 0 and 1 select the throwing branches, and every other value selects
     * the error-forwarding branch.
     */
    public final int mode;

    public final CaptureNode owner;

    public ConsumerAdapter(CaptureNode owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        switch (mode) {
            case 0:
                // A null value first reaches owner.verifyState(), then throw null raises
                // NullPointerException; a non-null value raises ClassCastException instead.
                if (obj == null) {
                    owner.verifyState();
                    throw null;
                }
                throw new ClassCastException();
            case 1:
                if (obj == null) {
                    owner.verifyState();
                    throw null;
                }
                throw new ClassCastException();
            default:
                // A value that is not a CameraException fails this cast with ClassCastException,
                // before the owner sees anything.
                CameraException cameraException = (CameraException) obj;
                owner.getClass();
                Tracer.trace();
                owner.sendCaptureError(cameraException);
                return;
        }
    }

    // The tag only selects mode 1.
    public ConsumerAdapter(CaptureNode owner, CaptureTag tag) {
        this.mode = 1;
        this.owner = owner;
    }
}
