package unnamed

import android.view.View
import com.miretra.books.R
import feature.onboarding_journey.steps.age.JourneyAgeViewModel
import project.presentation.BaseViewModel

/** The journey's age step: five age ranges, of which the chosen one is kept in the journey data. */
class OnboardingAgeFragment :
    AbstractStatefulController(R.layout.screen_onboarding_journey_age) {

    /**
     * Unsynchronized lazy, so it must be read from a single thread.
     */
    val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelLambda(this, OwnerLambda(this, 11.toByte()), 24.toByte()))

    val btn18To24 = KtHelpers.bindView(R.id.btn_18_24, this)
    val btn25To34 = KtHelpers.bindView(R.id.btn_25_34, this)
    val btn35To44 = KtHelpers.bindView(R.id.btn_35_44, this)
    val btn45To54 = KtHelpers.bindView(R.id.btn_45_54, this)
    val btn55 = KtHelpers.bindView(R.id.btn_55, this)

    override val viewModel: BaseViewModel
        get() = viewModelLazy.value as JourneyAgeViewModel

    override fun bindViewModel() {
        // Each button passes its own index, 0 to 4 in ascending age order, to the shared click
        // handler.
        (btn18To24.value as View).setOnClickListener(AgeSelectionClickListener(this, 0.toByte()))
        (btn25To34.value as View).setOnClickListener(AgeSelectionClickListener(this, 1.toByte()))
        (btn35To44.value as View).setOnClickListener(AgeSelectionClickListener(this, 2.toByte()))
        (btn45To54.value as View).setOnClickListener(AgeSelectionClickListener(this, 3.toByte()))
        (btn55.value as View).setOnClickListener(AgeSelectionClickListener(this, 4.toByte()))

        val selectedAge = (viewModelLazy.value as JourneyAgeViewModel).ageState
        val owner = viewLifecycleOwner
        val observer = AgeStateLambda(this, 3.toByte())
        selectedAge.observe(owner, ObserverAdapter(observer, 3.toByte()))
    }

    /**
     * This screen is the first onboarding step.
     */
    fun progressStep(): Int = 0

    /**
     * Stores the chosen range (the screen's state and the journey data both take it), then reports
     * result 0, 0 to the journey: the step takes its answer.
     */
    fun selectAge(age: Age) {
        (viewModelLazy.value as JourneyAgeViewModel).selectAge(age)
        handleResult(0, 0)
    }

}
