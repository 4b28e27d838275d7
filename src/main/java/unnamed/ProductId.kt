package unnamed

/** A store product, by its id. */
interface ProductId {
    val productId: String
}
