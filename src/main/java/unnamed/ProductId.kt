package unnamed

/** A store product, by its id. */
interface ProductId {
    fun getProductId(): String
}
