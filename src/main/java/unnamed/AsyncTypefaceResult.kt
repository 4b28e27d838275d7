/*
 * Holds one untyped result; equality and hashing come from that value.
 */
package unnamed

public data class AsyncTypefaceResult(public val result: Any?)
