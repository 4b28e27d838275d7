/*
 * Navigation command carrying the screen to replace with, printed as Replace(...).
 */
package unnamed

public data class ReplaceScreen(
    public val screen: Screen,
) : NavigationCommand {
    override fun toString(): String = "Replace(screen=$screen)"
}
