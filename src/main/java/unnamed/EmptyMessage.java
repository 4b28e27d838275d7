/*
 * Declares a final UiUtils subclass that adds no members of its own.
 */
package unnamed;

public final class EmptyMessage extends UiUtils {
}
