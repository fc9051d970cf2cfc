/*
 * Single-method contract receiving, as a boolean, whether an event got handled.
 */
package keyevents;

public interface KeyEventResponder {
    void onHandled(boolean handled);
}
