/*
 * Single-method contract returning one object on demand, taking no arguments.
 */
package provider;

public interface ValueSupplier {
    Object get();
}
