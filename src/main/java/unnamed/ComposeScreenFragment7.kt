package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class ComposeScreenFragment : ThemedDialogFragment(0) {
   val vm: LazyValue = LazyFactory.create(LazyMode.NONE, ViewModelLazyInitializer(this, OwnerSupplier(this, 21), 8))

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
      val view = ComposeHostView(requireContext())
      // The composition is disposed as soon as the view is detached from its window.
      view.setViewCompositionStrategy(CompositionStrategies.disposeOnDetachedFromWindow)
      view.setContent(ComposableLambdaHolder(714958510, true, ScreenContentLambda(this, 0)))
      return view
   }
}
