/*
 * Active ProductsState holding a primary and a secondary product id, printed as Active(...).
 */
package unnamed

public data class ActiveProducts(
    val primaryProductId: String,
    val secondaryProductId: String
): ProductsState {
    override fun toString(): String =
        "Active(primaryProductId=$primaryProductId, secondaryProductId=$secondaryProductId)"
}
