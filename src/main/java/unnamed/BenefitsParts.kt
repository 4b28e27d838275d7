package unnamed

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import com.miretra.books.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/** A flag the screen was opened with; kind 3: the benefits for a premium user ("premium"). */
class ConcatConfig(private val args: SavedStateHandle, private val kind: Byte) {
    fun isEnabled(): Boolean = kind == 3.toByte() && args.get<Boolean>("premium") == true
}

/** A benefits page was shown: `<context>_page_view` with its number (from 1). */
class PageViewEvent(context: AnalyticsContext, val page: Int, kind: Byte) : Action(context) {
    override fun buildKey() = context.value + "_page_view"

    override fun getParams(): Map<String, Any> = super.getParams() + ("page" to page)
}

/** The onboarding benefits: a page at a time (its picture or days, title and description); Next shows the following one. */
class BenefitsFragment : BaseFragment(R.layout.screen_benefits) {
    override val viewModel: BenefitsViewModel by viewModel()

    override fun bindViewModel() {
        val view = requireView()
        val image = view.findViewById<ImageView>(R.id.iv_screen_benefits)
        val days = view.findViewById<TextView>(R.id.tv_screen_benefits_days)
        val title = view.findViewById<TextView>(R.id.tv_screen_benefits_title)
        val description = view.findViewById<TextView>(R.id.tv_screen_benefits_description)
        val step = view.findViewById<TextView>(R.id.tv_screen_benefits_step)
        val next = view.findViewById<Button>(R.id.btn_screen_benefits_next)
        next.setOnClickListener { viewModel.selectPage(viewModel.currentPage.value + 1) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.currentPageFlow.collect { index ->
                val item = viewModel.pages[index]
                val visual = item.visual
                image.visibleOrGone(visual is MascotArt)
                days.visibleOrGone(visual is DayAnimation)
                if (visual is MascotArt) image.setImageResource(visual.image)
                if (visual is DayAnimation) days.text = visual.dayTexts.values.joinToString("\n") { getString(it) }
                title.setText(item.title)
                description.setText(item.description)
                step.text = getString(R.string.benefits_step, index + 1, viewModel.pages.size)
                next.visibleOrGone(index < viewModel.pages.lastIndex)
            }
        }
    }
}
