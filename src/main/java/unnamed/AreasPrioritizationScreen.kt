/*
 * Builds a list of tappable area chips from the view model's areas each time the view is bound,
 * then proceeds when a value is selected. Titles are turned into strings, grouped into centred
 * horizontal rows and added to `areasContainer`. The chips are then passed to an
 * `AreasController`, and the continue button and continue state are wired up. `bindViews` must run
 * before `onDestroyView`, because it is the only place `areasController` is assigned.
 */
package unnamed

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.miretra.books.R

class AreasPrioritizationScreen : AbstractStatefulController(
  R.layout.screen_onboarding_journey_areas_prioritization_esp,
) {

  /**
   * Assigned only at the end of `bindViews`. Reading it earlier, as `onDestroyView` would if
   * binding never ran, throws `UninitializedPropertyAccessException`.
   */
  lateinit var areasController: AreasController

  /**
   * Created on first read. `NONE` mode does no locking, so reads should stay on the main thread.
   */
  val viewModelLazy = lazy(
    LazyThreadSafetyMode.NONE,
    ScreenViewModelFactory(this, ScreenOwnerProducer(this, 13), 26),
  )

  /**
   * Every read casts the value, so a factory that yields any other type fails here with
   * `ClassCastException`.
   */
  override val viewModel: BaseViewModel
    get() = viewModelLazy.value as ESPAreaPrioritizationViewModel

  val areasContainer by bindView<LinearLayout>(R.id.areas_dynamic_content)
  val anchorView by bindView<View>(R.id.view_anchor)
  val areasScroll by bindView<View>(R.id.areas_scroll)
  val continueButton by bindView<View>(R.id.btn_continue)

  val animationDuration: Short = 200

  override fun getExpectedId() = 0

  override fun onDestroyView() {
    // Stops each chip's running animation before the views are torn down, while the controller
    // still holds them.
    for (areaView in areasController.areaViews) {
      areaView.clearAnimation()
    }
    super.onDestroyView()
  }

  override fun bindViews() {
    // Clears earlier rows so that binding again after the view is recreated does not duplicate
    // chips.
    areasContainer.removeAllViews()

    // Maps the view model's areas to string resource ids. The next line resolves each id to a
    // localized title.
    val titleIds: Iterable<Number> = AreaCatalog.titleResIds(
      (viewModelLazy.value as ESPAreaPrioritizationViewModel).areas,
      false,
    )
    val titles = titleIds.map { getString(it.toInt()) }
    val views = ArrayList<ESPAreaView>()
    // Each row becomes its own centred horizontal `LinearLayout` inside the container.
    for (row in splitIntoRows(titles)) {
      val root = LinearLayout(requireContext())
      root.orientation = LinearLayout.HORIZONTAL
      root.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
      root.gravity = Gravity.CENTER

      for (item in row) {
        // Rows hold the title strings produced above, so the cast only fails if `splitIntoRows`
        // yields other items.
        val label = item as String
        val context = requireContext()
        val view = ESPAreaView(context, null)
        view.interactive = true
        view.order = AreaOrder.ZERO
        view.animateChanges = true
        View.inflate(context, R.layout.item_area, view)
        val textView = view.findViewById<TextView>(R.id.tv_area_text)
        view.textView = textView
        // With a null attribute set and zero style arguments, only theme values are read. Index 0
        // is the first entry of `AreaViewStyleable.attrs`. `recycle` returns the pooled
        // `TypedArray` and must follow the read.
        val attributes = context.obtainStyledAttributes(null, AreaViewStyleable.attrs, 0, 0)
        textView.text = attributes.getString(0)
        attributes.recycle()
        view.setOnClickListener(ClickHandler(view, 0))
        view.refreshDrawableState()
        view.areaLabel = label

        // Zero width with weight 1 splits the row equally. For example, a row of three chips gives
        // each chip a third of the width.
        val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
        params.gravity = Gravity.CENTER_VERTICAL
        root.addView(view, params)
        views.add(view)
      }
      areasContainer.addView(root)
    }

    // The controller receives the chips in row-major order, which is the same list that
    // `onDestroyView` later walks.
    areasController = AreasController(this, views)

    continueButton.bindClick(ClickHandler(this, 23))

    (viewModelLazy.value as ESPAreaPrioritizationViewModel).continueState.observe(
      viewLifecycleOwner,
      FunctionObserver(ScreenStateHandler(this, 5), 5),
    )
  }

  /**
   * `position` is ignored, so any selection makes the view model proceed.
   */
  override fun onValueSelected(position: Int) {
    (viewModelLazy.value as ESPAreaPrioritizationViewModel).proceed()
  }
}
