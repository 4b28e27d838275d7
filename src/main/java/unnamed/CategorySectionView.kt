/*
 * A vertical section view with a title and a horizontally scrolling grid of category tiles.
 * Setting categories or rowsCount to a new value rebuilds every row through refreshRows. That
 * method deals the categories across the rows in turn and wires each tile's click to
 * categoryClickAction. The horizontal scroll offset is saved with the view state and restored from
 * it.
 */
package unnamed

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import coil3.load
import com.miretra.books.R
import project.widget.section_title.SectionTitle

class CategorySectionView(context: Context) : LinearLayout(context, null), SectionView {

  val sectionTitle: SectionTitle by lazy {
    findViewById(R.id.section_title_layout_section_categories)
  }
  private val scrollView: HorizontalScrollView by lazy {
    findViewById(R.id.sv_layout_section_categories)
  }
  private val wrapperItems: LinearLayout by lazy {
    findViewById(R.id.ll_wrapper_items_layout_section_categories)
  }

  /**
   * Must be above zero: with 0 and a non-empty list, refreshRows throws ArithmeticException at
   * index % rowsCount.
   */
  var rowsCount: Int = 2
    set(value) {
      if (field != value) {
        field = value
        refreshRows()
      }
    }

  /**
   * An equal list is ignored, so assigning the same content does not rebuild the tiles.
   */
  var categories: List<CategorySnippet> = emptyList()
    set(value) {
      if (field != value) {
        field = value
        refreshRows()
      }
    }

  var categoryClickAction: (CategorySnippet) -> Unit = {}

  init {
    // The layout is inflated first so the lazy child views can be found when they are first used.
    View.inflate(context, R.layout.layout_section_categories, this)
    layoutParams =
      LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    orientation = VERTICAL

    val valueOffset =
      context.resources.getDimensionPixelOffset(R.dimen.section_vertical_offset)
    setPadding(paddingLeft, valueOffset, paddingRight, valueOffset)
  }

  fun refreshRows() {
    // With no categories the rows built earlier are removed and the method returns early.
    if (categories.isEmpty()) {
      wrapperItems.removeAllViews()
      return
    }

    val rows = mutableListOf<MutableList<CategorySnippet>>()
    for (row in 0 until rowsCount) {
      rows.add(mutableListOf())
    }

    // Categories are spread over the rows in turn
    categories.forEachIndexed { index, category ->
      val instance = rows[index % rowsCount]
      // Example: with 5 categories and 2 rows, row 0 holds items 0, 2 and 4, and row 1 holds items
      // 1 and 3.
      instance.add(category)
    }

    // Each refresh drops all old rows and builds new ones from scratch.
    wrapperItems.removeAllViews()

    rows.forEach { items ->
      val instance = LinearLayout(context)
      instance.layoutParams =
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
      instance.orientation = HORIZONTAL

      items.forEach { category ->
        val view =
          LayoutInflater.from(instance.context)
            .inflate(R.layout.item_category_in_section, instance, false)

        // The property is read at click time, so replacing categoryClickAction later also changes
        // what existing tiles do.
        view.setOnClickListener { categoryClickAction(category) }

        val ivImage = view.findViewById<ImageView>(R.id.iv_item_category_image)
        ivImage.load(category.imageUrl)

        val tvTitle = view.findViewById<TextView>(R.id.tv_item_category_title)
        tvTitle.text = category.title

        instance.addView(view)
      }

      wrapperItems.addView(instance)
    }
  }

  override fun onRestoreInstanceState(state: Parcelable?) {
    if (state is CategorySectionState) {
      super.onRestoreInstanceState(state.superState)

      scrollView.scrollX = state.scrollX
    } else {
      super.onRestoreInstanceState(state)
    }
  }

  override fun onSaveInstanceState(): Parcelable? {
    // When the parent state is null nothing is saved, so the scroll offset is lost.
    val valueOnSave = super.onSaveInstanceState() ?: return null
    val state = CategorySectionState(valueOnSave)
    state.scrollX = scrollView.scrollX
    return state
  }
}
