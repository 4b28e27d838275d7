/*
 * A dialog fragment whose view is a Compose host showing the intro screen. The view model is
 * created lazily, and from onCreate the fragment listens to its events: any event dismisses the
 * dialog, and LOGIN also opens the email login.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class IntroFragment : ThemedDialogFragment(0) {
   val vm: Lazy<IntroViewModel> = viewModel()

   fun getViewModel(): IntroViewModel = vm.value

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
      val view = ComposeHostView(requireContext())
      // The composition is disposed as soon as the view is detached from its window.
      view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
      view.setContent(composableLambdaInstance(714958510, true, ScreenContentLambda(this, 0)))
      return view
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      // Tied to the fragment's lifecycle, not the view's, so it collects even before onCreateView.
      lifecycleScope.launch {
         getViewModel().events.collect {
            // Dismissal comes first for every event; navigation follows only for LOGIN.
            dismiss()
            if (it == IntroEvent.LOGIN) AuthNavigation.open(this@IntroFragment, AuthNavigation.loginEmail())
         }
      }
   }
}
