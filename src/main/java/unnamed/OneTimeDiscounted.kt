/*
 * Pairs two OneTimeDetails values, one kept as disc and one as full.
 */
package unnamed

data class OneTimeDiscounted(
    val disc: OneTimeDetails,
    val full: OneTimeDetails
)
