package unnamed

import android.view.View
import com.miretra.books.R

class GenderOnboardingFragment : BaseScreenFragment(R.layout.screen_onboarding_journey_gender) {
    private val genderViewModel: GenderViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(this, LibraryViewModelFactory(this, 22), 5),
    )
    private val maleButton = SharedHelpers.bindView(R.id.btn_male, this)

    private val femaleButton = SharedHelpers.bindView(R.id.btn_female, this)

    private val otherButton = SharedHelpers.bindView(R.id.btn_other, this)

    override val expectedId: Int
        get() = 0

    override fun onAttached() {
        super.onAttached()
        val analytics = ArgumentValidator.resolve(
            AnalyticsTracker2::class.java,
            ScopeProvider.scopeOf(this),
            null,
            null,
        )
        BranchingLambda2.execute(ScreenStartAction(analytics, 3))
    }

    override fun bindEvents() {
        // All three buttons share one listener class, told apart by index 0, 1 or 2.
        CommonExtensions.onClick(maleButton.value as View, GenderClickListener(this, 0))
        CommonExtensions.onClick(femaleButton.value as View, GenderClickListener(this, 1))
        CommonExtensions.onClick(otherButton.value as View, GenderClickListener(this, 2))
        val state = genderViewModel.state
        val owner = viewLifecycleOwner
        val handler = UiActionHandler(this, 9)
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        state.observe(owner, ObserverAdapter(handler, 9))
    }

    override val viewModel: ScreenViewModel
        get() = genderViewModel

    /**
     * The position is ignored: any selection just advances the flow.
     */
    override fun onValueSelected(position: Int) {
        genderViewModel.onNext()
    }
}
