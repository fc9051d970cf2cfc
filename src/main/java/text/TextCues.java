/*
 * An empty final class whose instances carry no state or behaviour.
 */
package text;

public final class TextCues {
}
