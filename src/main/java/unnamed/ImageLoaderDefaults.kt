/*
 * Bundles the image loader's fallback settings into one immutable value: a file system, one
 * coroutine context for each of the interceptor, fetcher and decoder stages, three cache policies,
 * three factories, and sizing, scale, precision and extras. equals, hashCode and toString are all
 * built from these fields, so two bundles with equal parts compare equal. The companion holds one
 * shared default instance.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ImageLoaderDefaults(
    val fileSystem: ps4,
    val interceptorCoroutineContext: CoroutineContext,
    val fetcherCoroutineContext: CoroutineContext,
    val decoderCoroutineContext: CoroutineContext,
    val memoryCachePolicy: o22,
    val diskCachePolicy: o22,
    val networkCachePolicy: o22,
    val placeholderFactory: Function1<*, *>,
    val errorFactory: Function1<*, *>,
    val fallbackFactory: Function1<*, *>,
    val sizeResolver: g1d,
    val scale: a8c,
    val precision: vca,
    val extras: uo4
) {
    /**
     * Compares all fourteen fields in declaration order and returns false at the first unequal
     * one; the local vals only shadow the properties with the same values and change nothing.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageLoaderDefaults) return false
        val decoder = other
        if (fileSystem != decoder.fileSystem) return false
        val interceptorCoroutineContext = interceptorCoroutineContext
        if (interceptorCoroutineContext != decoder.interceptorCoroutineContext) return false
        val fetcherCoroutineContext = fetcherCoroutineContext
        if (fetcherCoroutineContext != decoder.fetcherCoroutineContext) return false
        val decoderCoroutineContext = decoderCoroutineContext
        if (decoderCoroutineContext != decoder.decoderCoroutineContext) return false
        val memoryCachePolicy = memoryCachePolicy
        if (memoryCachePolicy != decoder.memoryCachePolicy) return false
        val diskCachePolicy = diskCachePolicy
        if (diskCachePolicy != decoder.diskCachePolicy) return false
        val networkCachePolicy = networkCachePolicy
        if (networkCachePolicy != decoder.networkCachePolicy) return false
        val placeholderFactory = placeholderFactory
        if (placeholderFactory != decoder.placeholderFactory) return false
        val errorFactory = errorFactory
        if (errorFactory != decoder.errorFactory) return false
        val fallbackFactory = fallbackFactory
        if (fallbackFactory != decoder.fallbackFactory) return false
        val sizeResolver = sizeResolver
        if (sizeResolver != decoder.sizeResolver) return false
        val scale = scale
        if (scale != decoder.scale) return false
        val precision = precision
        if (precision != decoder.precision) return false
        val extras = extras
        if (extras != decoder.extras) return false
        return true
    }

    /**
     * Each step adds a field's hash to the running total and multiplies by 31, and the last term
     * is added without a multiply, so the first field ends up weighted by 31^13, with Int overflow
     * wrapping; for example, two fields hashing 2 and 5 would give 2*31 + 5 = 67.
     */
    override fun hashCode(): Int {
        var result = fileSystem.hashCode() * 31
        result = (interceptorCoroutineContext.hashCode() + result) * 31
        result = (fetcherCoroutineContext.hashCode() + result) * 31
        result = (decoderCoroutineContext.hashCode() + result) * 31
        result = (memoryCachePolicy.hashCode() + result) * 31
        result = (diskCachePolicy.hashCode() + result) * 31
        result = (networkCachePolicy.hashCode() + result) * 31
        result = (placeholderFactory.hashCode() + result) * 31
        result = (errorFactory.hashCode() + result) * 31
        result = (fallbackFactory.hashCode() + result) * 31
        result = (sizeResolver.hashCode() + result) * 31
        result = (scale.hashCode() + result) * 31
        result = (precision.hashCode() + result) * 31
        return extras.a.hashCode() + result
    }

    /**
     * Prints as "Defaults(...)" with every field in declaration order.
     */
    override fun toString(): String {
        return "Defaults(fileSystem=" + fileSystem + ", interceptorCoroutineContext=" + interceptorCoroutineContext + ", fetcherCoroutineContext=" + fetcherCoroutineContext + ", decoderCoroutineContext=" + decoderCoroutineContext + ", memoryCachePolicy=" + memoryCachePolicy + ", diskCachePolicy=" + diskCachePolicy + ", networkCachePolicy=" + networkCachePolicy + ", placeholderFactory=" + placeholderFactory + ", errorFactory=" + errorFactory + ", fallbackFactory=" + fallbackFactory + ", sizeResolver=" + sizeResolver + ", scale=" + scale + ", precision=" + precision + ", extras=" + extras + ")"
    }

    companion object {
        @JvmField
        val DEFAULTS: ImageLoaderDefaults = ImageLoaderDefaults(ps4.a, EmptyCoroutineContext, kp3.c, kp3.c, o22.ENABLED, o22.ENABLED, o22.ENABLED, ja3.d, ja3.d, ja3.d, g1d.r, a8c.FIT, vca.EXACT, uo4.b)
    }
}
