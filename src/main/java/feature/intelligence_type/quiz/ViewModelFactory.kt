/*
 * Resolves the quiz view model through Koin, scoped to the provided fragment's ViewModelStore so
 * the same instance is returned for that store.
 */
package feature.intelligence_type.quiz

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.resolveViewModel
import unnamed.ScopeResolver

class ViewModelFactory(
    val fragment: Fragment,
    val provider: FragmentProvider,
) : () -> IntelligenceTypeQuizViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): IntelligenceTypeQuizViewModel {
        val viewModelClass = IntelligenceTypeQuizViewModel::class.java
        // Fragment implements ViewModelStoreOwner, so this cast holds for any provider built from
        // a fragment; the remaining null arguments leave Koin's optional inputs unset.
        val store = (provider() as ViewModelStoreOwner).viewModelStore
        val fragment = fragment
        return resolveViewModel(
            viewModelClass.kotlin,
            store,
            null,
            fragment.defaultViewModelCreationExtras,
            null,
            ScopeResolver.scopeOf(fragment),
            null,
        )
    }
}
