/*
 * Destination holding an infographic url, whose toString prints the name without the trailing 2.
 */
package unnamed

data class InfographicClicked2(val url: String) : Destination {

    override fun toString(): String = "InfographicClicked(url=$url)"
}
