/*
 * Keys a resource by source, optional tag and load type.
 */
package unnamed

public data class ResourceKey<T>(val source: ResourceSource<T>, val tag: String?, val type: LoadSource) : ResourceBase<T>()
