/*
 * An EventEvent value that carries a single url string.
 */
package unnamed

data class AppToWebPaywall(val url: String) : EventEvent
