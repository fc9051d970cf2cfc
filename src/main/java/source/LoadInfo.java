/*
 * An empty final class; no fields, no methods, only the default constructor.
 */
package source;

public final class LoadInfo {
}
