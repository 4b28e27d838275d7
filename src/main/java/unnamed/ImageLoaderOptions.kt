/*
 * Holds an image loader's configuration: the application context, its defaults, lazily created
 * main coroutine context, memory cache and disk cache, and the component registry. equals compares
 * the context and defaults by value but the lazy holders and the registry by identity. hashCode
 * and toString also include the shared default event listener factory and a logger, though neither
 * is stored in this class.
 */
package unnamed

import android.content.Context
import kotlin.coroutines.CoroutineContext

class ImageLoaderOptions(
    val application: Context,
    val defaults: ImageLoaderDefaults,
    val mainContextLazy: SynchronizedLazy<CoroutineContext>,
    val memoryCacheLazy: SynchronizedLazy<ActiveEventHistory?>,
    val diskCacheLazy: SynchronizedLazy<FeatureSupport3?>,
    val componentRegistry: ImageComponentRegistry,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageLoaderOptions) return false
        // Two options built with separate lazy holders or registries are unequal, even if the
        // holders would produce equal values.
        return application == other.application &&
                defaults == other.defaults &&
                mainContextLazy === other.mainContextLazy &&
                memoryCacheLazy === other.memoryCacheLazy &&
                diskCacheLazy === other.diskCacheLazy &&
                componentRegistry === other.componentRegistry
    }

    override fun hashCode(): Int {
        var result = application.hashCode()
        result = 31 * result + defaults.hashCode()
        result = 31 * result + mainContextLazy.hashCode()
        result = 31 * result + memoryCacheLazy.hashCode()
        result = 31 * result + diskCacheLazy.hashCode()
        // This factor comes from one shared field, so it is the same for every instance and does
        // not tell instances apart.
        result = 31 * result + Assertions.defaultEventListenerFactory.hashCode()
        result = 31 * result + componentRegistry.hashCode()
        // The logger is always null and adds nothing but the last factor.
        result = 31 * result
        return result
    }

    override fun toString(): String {
        return "Options(application=$application, defaults=$defaults, " +
                "mainCoroutineContextLazy=$mainContextLazy, memoryCacheLazy=$memoryCacheLazy, " +
                "diskCacheLazy=$diskCacheLazy, eventListenerFactory=${Assertions.defaultEventListenerFactory}, " +
                "componentRegistry=$componentRegistry, logger=null)"
    }
}
