/*
 * Holds one feed identifier with data-class equality and copying.
 */
package unnamed

data class Metadata2(val feedId: String)
