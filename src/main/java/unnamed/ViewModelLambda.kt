package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import feature.onboarding_journey.steps.age.JourneyAgeViewModel
import org.koin.core.context.GlobalContext

/**
 * A screen's view-model lazy (the shrinker merged these under one class): the view model of the
 * screen's kind, made by the dependency container and kept in the store of the owner that [owner]
 * gives, so it outlives a configuration change. Kind 24: the journey's age step; 26: the cache screen.
 */
class ViewModelLambda(private val screen: Any?, private val owner: () -> Any?, private val kind: Byte) : () -> Any? {

    override fun invoke(): Any? {
        val type: Class<out ViewModel> = when (kind.toInt()) {
            24 -> JourneyAgeViewModel::class.java
            26 -> CacheViewModel::class.java
            else -> throw IllegalArgumentException("No view model of kind $kind")
        }
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = GlobalContext.get().get(modelClass.kotlin)
        }
        return ViewModelProvider(owner() as ViewModelStoreOwner, factory)[type]
    }
}
