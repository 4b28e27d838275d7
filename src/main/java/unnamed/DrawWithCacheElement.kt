/*
 * Element for a node that draws with a cache built by onBuildCache; update swaps the lambda into
 * an existing node and invalidates its cache so it is rebuilt.
 */
package unnamed

/**
 * Modifier element whose node draws with a cache built by [onBuildCache].
 */
@Suppress("ModifierInspectorInfo")
internal class DrawWithCacheElement(
    val onBuildCache: CacheDrawScope.() -> DrawResult
) : ModifierNodeElement<DrawWithCacheNode>() {

    override fun create(): DrawWithCacheNode {
        return DrawWithCacheNode(CacheDrawScope(), onBuildCache)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawWithCacheElement) return false
        // Equality is by lambda identity, so a new lambda instance counts as a change and leads to
        // update.
        return onBuildCache === other.onBuildCache
    }

    override fun hashCode(): Int {
        return onBuildCache.hashCode()
    }

    override fun update(node: DrawWithCacheNode) {
        node.onBuildCache = onBuildCache
        node.invalidateDrawCache()
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "drawWithCache"
        properties["onBuildDrawCache"] = onBuildCache
    }
}
