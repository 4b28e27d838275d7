/*
 * Stores one set of image-request option values and gives it value semantics. Equality compares
 * the coroutine contexts, the error factory and the size resolver with equals, and the cache
 * policies, scale and precision by identity. hashCode and toString also cover placeholder and
 * fallback factories, which are not stored but are taken as the shared DefaultFactory instance, so
 * two instances can differ only through their own fields.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class DefinedRequestOptions(
    val interceptorContext: CoroutineContext?,
    val fetcherContext: CoroutineContext?,
    val decoderContext: CoroutineContext?,
    val memoryCachePolicy: CachePolicy?,
    val diskCachePolicy: CachePolicy?,
    val networkCachePolicy: CachePolicy?,
    val errorFactory: Function1<*, *>,
    val sizeResolver: SizeResolver?,
    val scale: Scale?,
    val precision: Precision?
) {

    override fun equals(other: Any?): Boolean {
        // Reference check first; any other type, null included, is unequal.
        if (this === other) return true
        if (other !is DefinedRequestOptions) return false
        return interceptorContext == other.interceptorContext &&
            fetcherContext == other.fetcherContext &&
            decoderContext == other.decoderContext &&
            memoryCachePolicy === other.memoryCachePolicy &&
            diskCachePolicy === other.diskCachePolicy &&
            networkCachePolicy === other.networkCachePolicy &&
            errorFactory == other.errorFactory &&
            sizeResolver == other.sizeResolver &&
            scale === other.scale &&
            precision === other.precision
    }

    // Placeholder and fallback factories always hold the shared default instance.
    override fun hashCode(): Int {
        val defaultFactory = DefaultFactory.INSTANCE
        // Each step adds the next field's hash, 0 for null, then multiplies by 31 with Int
        // overflow wrapping; with every nullable field null, only the default factory's hash and
        // errorFactory's hash affect the result.
        var result = (interceptorContext?.hashCode() ?: 0) * 31
        result = (result + (fetcherContext?.hashCode() ?: 0)) * 31
        result = (result + (decoderContext?.hashCode() ?: 0)) * 31
        result = (result + (memoryCachePolicy?.hashCode() ?: 0)) * 31
        result = (result + (diskCachePolicy?.hashCode() ?: 0)) * 31
        result = (result + (networkCachePolicy?.hashCode() ?: 0)) * 31
        result = (defaultFactory.hashCode() + result) * 31
        result = (errorFactory.hashCode() + result) * 31
        result = (defaultFactory.hashCode() + result) * 31
        result = (result + (sizeResolver?.hashCode() ?: 0)) * 31
        result = (result + (scale?.hashCode() ?: 0)) * 31
        return result + (precision?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val defaultFactory = DefaultFactory.INSTANCE
        // fileSystem is always printed as null, and both placeholder and fallback print the shared
        // default factory.
        return "Defined(fileSystem=null, interceptorCoroutineContext=" + interceptorContext +
            ", fetcherCoroutineContext=" + fetcherContext +
            ", decoderCoroutineContext=" + decoderContext +
            ", memoryCachePolicy=" + memoryCachePolicy +
            ", diskCachePolicy=" + diskCachePolicy +
            ", networkCachePolicy=" + networkCachePolicy +
            ", placeholderFactory=" + defaultFactory +
            ", errorFactory=" + errorFactory +
            ", fallbackFactory=" + defaultFactory +
            ", sizeResolver=" + sizeResolver +
            ", scale=" + scale +
            ", precision=" + precision + ")"
    }
}
