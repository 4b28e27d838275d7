package unnamed

/**
 * A store product, by its id: the old form (OldProductId) or the new one with its base plan and
 * offer (NewProductPurchase).
 */
interface ProductId {
    val productId: String
}
