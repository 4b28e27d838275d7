package unnamed

/** Gives one value when asked, such as a service created on first use. */
interface ValueSupplier {
    fun get(): Any?

    fun supply(): Any? = get()
}
