/*
 * Binds the screen's three option buttons to click listeners carrying 0, 1 and 2, and observes the
 * view model's gender state for the lifetime of the fragment's view. Any selection, whatever its
 * position, only advances the view model through onNext.
 */
package unnamed

import android.view.View
import com.miretra.books.R
import feature.onboarding_journey.steps.gender.JourneyGenderViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class GenderOnboardingFragment : AbstractStatefulController(R.layout.screen_onboarding_journey_gender) {
    private val genderViewModel: JourneyGenderViewModel by viewModel()

    val maleButton = SharedHelpers.bindView(R.id.btn_male, this)

    val femaleButton = SharedHelpers.bindView(R.id.btn_female, this)

    val otherButton = SharedHelpers.bindView(R.id.btn_other, this)

    override fun getExpectedId(): Int = 0

    override fun bindViewModel() {
        CommonExtensions.onClick(maleButton.value as View, GenderClickListener(this, 0))
        CommonExtensions.onClick(femaleButton.value as View, GenderClickListener(this, 1))
        CommonExtensions.onClick(otherButton.value as View, GenderClickListener(this, 2))
        val state = genderViewModel.gender
        val owner = viewLifecycleOwner
        val handler = GenderStateLambda(this)
        // The observer is tied to viewLifecycleOwner rather than the fragment, so it follows the
        // view's lifetime.
        state.observe(owner, ObserverAdapter(handler, 9))
    }

    override val viewModel: JourneyGenderViewModel
        get() = genderViewModel

    override fun onValueSelected(position: Int) {
        genderViewModel.onNext()
    }
}
