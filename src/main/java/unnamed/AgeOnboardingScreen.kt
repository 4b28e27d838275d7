/*
 * Onboarding screen that asks for the user's age range through five buttons, each wired to an
 * AgeOptionClick with index 0 to 4. Its view model is produced lazily, and the screen observes
 * navigation events from it once listeners are bound. Picking a value submits the answer through
 * the view model.
 */
package unnamed

import android.view.View
import com.miretra.books.R

class AgeOnboardingScreen :
    AbstractStatefulController(
        R.layout.screen_onboarding_journey_age,
    ) {

    /**
     * NONE skips locking, so the first read of the view model must not race across threads.
     */
    val defaultViewModel =
        lazy(LazyThreadSafetyMode.NONE, ViewModelProducer(this, FragmentProducer(this, 12), 25))

    val age18To24Button = bindView(R.id.btn_18_24, this)

    val age25To34Button = bindView(R.id.btn_25_34, this)

    val age35To44Button = bindView(R.id.btn_35_44, this)

    val age45To54Button = bindView(R.id.btn_45_54, this)

    val age55Button = bindView(R.id.btn_55, this)

    override fun bindListeners() {
        (age18To24Button.value as View).onClick(AgeOptionClick(this, 0))
        (age25To34Button.value as View).onClick(AgeOptionClick(this, 1))
        (age35To44Button.value as View).onClick(AgeOptionClick(this, 2))
        (age45To54Button.value as View).onClick(AgeOptionClick(this, 3))
        (age55Button.value as View).onClick(AgeOptionClick(this, 4))

        val navigation = viewModel.navigation
        val owner = w()
        val handler = ScreenEventHandler(this, 4)
        navigation.observe(owner, EventObserver(handler, 4))
    }

    override val expectedId: Int
        get() = 1

    /**
     * The chosen value is not passed on; submitAnswer is called the same way for every option.
     */
    override fun onValueSelected(value: Int) {
        viewModel.submitAnswer()
    }

    /**
     * Reading this property is what first creates the lazily produced model.
     */
    override val viewModel: AgeOnboardingViewModel
        get() = defaultViewModel.value as AgeOnboardingViewModel
}
