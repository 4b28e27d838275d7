/*
 * Destination that carries only an id string.
 */
package unnamed

data class Unhide(val id: String) : Destination
