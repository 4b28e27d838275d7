/*
 * Builds a screen of toggle chips for choosing area priorities. setUpContent filters the
 * configured areas by coach type, resolves each to a string and splits the strings into rows, each
 * row a horizontal LinearLayout of PriorityToggleView chips. The chips go to an AreasController,
 * which renders the view model's priority state. Tapping continue reports to the view model and
 * calls handleResult, and onValueSelected calls proceed. onDestroyView stops the chip animations
 * before the view is torn down.
 */
package unnamed

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.LinearLayout
import android.widget.ScrollView
import com.miretra.books.R
import feature.onboarding_journey.steps.areas_prioritization.JourneyAreasPrioritizationViewModel as JourneyAreasViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class JourneyAreasPrioritizationFragment :
    AbstractStatefulController(R.layout.screen_onboarding_journey_areas_prioritization), PriorityScreen {

    override val viewModel: JourneyAreasViewModel by viewModel()

    /**
     * Returns the same Koin-provided view model, exposed through the PriorityScreen contract.
     */
    override fun priorityViewModel(): PriorityViewModel = viewModel

    /**
     * Assigned at the end of setUpContent, and onDestroyView reads it, so setUpContent must have
     * run before the view is destroyed.
     */
    private lateinit var areasController: AreasController
    private val areasContent by lazyStateView<LinearLayout>(R.id.areas_dynamic_content)
    private val viewAnchor by lazyStateView<View>(R.id.view_anchor)
    private val areasScroll by lazyStateView<ScrollView>(R.id.areas_scroll)
    private val toastView by lazyStateView<ViewGroup>(R.id.toast_view)
    private val continueButton by lazyStateView<View>(R.id.btn_continue)

    private var scrollProgress = 0f

    /**
     * Cancelled when the toast is swiped away and when the view is destroyed.
     */
    private var chipAnimator: ViewPropertyAnimator? = null

    // Timing values used by the screen's animations
    private val shortDuration: Short = 200
    private val mediumDuration: Short = 300
    private val longDuration: Short = 700
    private val fadeDuration: Short = 400
    private val toastDuration: Short = 4000
    private val scrollDuration: Short = 500

    /**
     * Animations are cancelled and cleared while the chips are still attached, before the
     * superclass tears the view down.
     */
    override fun onDestroyView() {
        chipAnimator?.cancel()
        chipAnimator = null
        areasController.areas.forEach { it.clearAnimation() }
        super.onDestroyView()
    }

    override fun setUpContent() {
        toastView.onSwipeDismiss { chipAnimator?.cancel() }
        // The view model is told first, then handleResult receives the expected id, which is 0,
        // and a value of 0.
        continueButton.onClick { viewModel.onContinueClick(); handleResult(expectedId, 0) }

        // Clearing first keeps a rebuilt view from stacking duplicate rows.
        areasContent.removeAllViews()
        val areas = ArrayList<PriorityToggleView>()
        // Each filtered area is cast to Int and used as a string resource id, so a non-Int entry
        // throws ClassCastException.
        splitIntoRows(
            JourneyAreas.filterAreas(
                viewModel.areasConfig,
                viewModel.coachType.isIntimacyCoach
            ).map { getString(it as Int) }
        ).map { row ->
            LinearLayout(requireContext()).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                gravity = Gravity.CENTER

                row.forEach { title ->
                    PriorityToggleView(
                        requireContext(),
                        null
                    ).apply {
                        selectionAvailable = true
                        priority = PriorityLevel.ZERO
                        isOnlyDuplicateWithZeroInvalid = true

                        View.inflate(context, R.layout.item_area, this)
                        textView = findViewById(R.id.tv_area_text)

                        // With a null AttributeSet and no default style, index 0 of AreaView
                        // resolves from the theme alone and may be null.
                        val array =
                            context.obtainStyledAttributes(
                                null,
                                R.styleable.AreaView,
                                0,
                                0
                            )
                        textView.text = array.getString(0)
                        // A TypedArray must be recycled after it has been read and must not be
                        // used again.
                        array.recycle()

                        // Each tap moves this chip to its next priority through the shared
                        // cyclePriority helper.
                        setOnClickListener { PriorityToggleView.cyclePriority(this) }
                        refreshDrawableState()

                        setAreaLabel(title)
                    }.also {
                        addView(
                            it,
                            LinearLayout.LayoutParams(0, 0, 1f).apply {
                                gravity = Gravity.CENTER_VERTICAL
                            }
                        )
                        // Chips are collected row by row, left to right, which is the order
                        // AreasController receives.
                        areas += it
                    }
                }
            }
        }.forEach { areasContent.addView(it) }

        // Created only after every chip exists, so the controller sees the full list.
        areasController = AreasController(this, areas)

        // Tied to viewLifecycleOwner, so rendering stops when the view is destroyed.
        viewModel.areasPriorityState.observe(viewLifecycleOwner) { areasController.render(it) }
    }

    override fun getExpectedId() = 0

    /**
     * The selected value i is ignored, and any selection moves the flow forward.
     */
    override fun onValueSelected(i: Int) {
        viewModel.proceed()
    }
}
