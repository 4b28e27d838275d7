/*
 * Resolves one of three values on demand, chosen by kind. Kinds 0 and 1 go through
 * owner.cache.memoize under the keys "dataBuilder" and "positioner" and then read the result from
 * a y0b holder. Kind 1 hands a kind-2 resolver to memoize, and kind 2, or any other kind, computes
 * bounds from the owner's coordinates.
 */
package unnamed

class DeferredResolver(
    val owner: ResolverOwner,
    val scope: BoundsProvider,
    val kind: Byte,
) : () -> Any? {
    override fun invoke(): Any? = when (kind.toInt()) {
        0 -> {
            val key = owner.dataKey
            val dataProvider = ScopedDataProvider(scope, 4)
            val resultHolder = y0b(0)
            owner.cache.memoize("dataBuilder", key, DispatchingFunction0(resultHolder, dataProvider, 4))
            // A holder that is still empty after memoize throws, in the form Kotlin uses for an
            // unset lateinit property.
            val result = resultHolder.a
                ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized")
            result as ResolvedData
        }

        1 -> {
            val key = owner.positionerKey
            val positionerResolver = DeferredResolver(owner, scope, 2)
            val resultHolder = y0b(0)
            owner.cache.memoize("positioner", key, DispatchingFunction0(resultHolder, positionerResolver, 4))
            val result = resultHolder.a
                ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized")
            result as kza
        }

        else -> {
            val provided = owner.coordinatesProvider.invoke()
            // When n() returns false, the result falls back to kza.e.
            val coordinates = (provided as n97).takeIf { it.n() }
            if (coordinates != null) scope.boundsOf(coordinates).k(coordinates.I(0L)) else kza.e
        }
    }
}
