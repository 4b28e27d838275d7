package feature.intelligence_type.quiz

import androidx.fragment.app.Fragment
import unnamed.ScopeResolver
import unnamed.StoreOwner
import unnamed.ViewModelResolver

class ViewModelFactory(
    val fragment: Fragment,
    val provider: FragmentProvider,
) : () -> IntelligenceTypeQuizViewModel {
    /**
     * The view model is resolved from the fragment's own store, so it lives as long as that store.
     * The cast throws if the provided fragment is not a StoreOwner.
     */
    override fun invoke(): IntelligenceTypeQuizViewModel {
        val viewModelClass = IntelligenceTypeQuizViewModel::class.java
        val store = (provider() as StoreOwner).getStore()
        val fragment = fragment
        return ViewModelResolver.resolve(
            viewModelClass,
            "viewModelStore",
            store,
            store,
            fragment.l(),
            ScopeResolver.scopeOf(fragment),
            null,
        ) as IntelligenceTypeQuizViewModel
    }
}
