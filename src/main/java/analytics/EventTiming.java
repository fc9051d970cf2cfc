/*
 * An empty final class: no fields, no methods, only the default constructor.
 */
package analytics;

public final class EventTiming {
}
