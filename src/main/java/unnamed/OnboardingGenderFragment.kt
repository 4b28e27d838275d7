/*
 * Onboarding screen with three buttons that turn a tap into a Gender, or none, and pass it to a
 * Koin-supplied view model. It observes that view model's state while the view exists.
 */
package unnamed

import android.view.View
import com.miretra.books.R
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingGenderFragment : AbstractStatefulController(R.layout.screen_onboarding_journey_gender) {
   private val viewModel: GenderViewModel by viewModel()
   private val maleButton: View by lazyViewModelStore(R.id.btn_male, this)
   private val femaleButton: View by lazyViewModelStore(R.id.btn_female, this)
   private val otherButton: View by lazyViewModelStore(R.id.btn_other, this)

   override fun onAttached() {
      super.onAttached()
      val analytics = get<AnalyticsTracker>()
      // Queues the screen tracking in pendingActions rather than calling it at attach time.
      pendingActions.add { analytics.trackScreen() }
   }

   override fun setupListeners() {
      maleButton.onClick { onValueSelected(1) }
      femaleButton.onClick { onValueSelected(2) }
      otherButton.onClick { onValueSelected(3) }

      // Uses viewLifecycleOwner, so updates stop when the view is destroyed, not the fragment.
      viewModel.state.observe(viewLifecycleOwner) { onEvent(it) }
   }

   override fun getExpectedId() = 1

   override fun onValueSelected(value: Int) {
      // Values 1 to 3 are the buttons' genders in Gender's order; the host's continue passes 0,
      // which picks none.
      viewModel.proceed(Gender.entries.getOrNull(value - 1))
   }

   /**
    * Returns the same lazily created instance that the viewModel delegate provides.
    */
   override fun createViewModel(): GenderViewModel = viewModel
}
