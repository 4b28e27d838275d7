/*
 * Order rebill record whose getUniqueKey joins originallyProducedAt and orderId with an
 * underscore.
 */
package unnamed

data class Rebill(
    val orderId: String,
    val type: String?,
    val originallyProducedAt: String,
    val productName: String?,
) {

    fun getUniqueKey(): String = "${originallyProducedAt}_$orderId"

}
