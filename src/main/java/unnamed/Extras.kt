/*
 * Immutable wrapper around a map; EMPTY wraps an empty map.
 */
package unnamed

data class Extras (val data : Map<Any?, Any?>) {
    companion object {
        val EMPTY = Extras(mutableMapOf<Any?,Any?>().toMap())
    }
}
