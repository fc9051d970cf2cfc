/*
 * Single-method contract that applies some action to any given target object.
 */
package common;

public interface ListenerAction {
    void applyTo(Object target);
}
