package unnamed

import android.view.View
import com.miretra.books.R

class OnboardingAgeFragment :
    BaseScreenFragment(R.layout.screen_onboarding_journey_age) {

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
        get() = viewModelLazy.value as OnboardingAgeViewModel

    override fun onAttached() {
        // Each button passes its own index, 0 to 4 in ascending age order, to the shared click
        // handler.
        Utils.setOnClick(btn18To24.value as View, AgeButtonClick(this, 0.toByte()))
        Utils.setOnClick(btn25To34.value as View, AgeButtonClick(this, 1.toByte()))
        Utils.setOnClick(btn35To44.value as View, AgeButtonClick(this, 2.toByte()))
        Utils.setOnClick(btn45To54.value as View, AgeButtonClick(this, 3.toByte()))
        Utils.setOnClick(btn55.value as View, AgeButtonClick(this, 4.toByte()))

        val selectedAge = (viewModelLazy.value as OnboardingAgeViewModel).selectedAge
        val owner = viewOwner()
        val observer = AgeStateLambda(this, 3.toByte())
        selectedAge.observe(owner, ObserverAdapter(observer, 3.toByte()))
    }

    /**
     * This screen is the first onboarding step.
     */
    override fun progressStep(): Int = 0

    override fun onValueSelected(i: Int) {
        (viewModelLazy.value as OnboardingAgeViewModel).proceed()
    }

    /**
     * Stores the chosen range, then reports result 0, 0 to the base screen.
     */
    fun selectAge(age: AgeRange) {
        (viewModelLazy.value as OnboardingAgeViewModel).selectedAge.post(age)
        handleResult(0, 0)
    }

}
