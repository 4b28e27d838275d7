/*
 * A TagAction variant that carries a key and a value.
 */
package unnamed

public data class SetTag(val key: String, val value: String) : TagAction()
