package unnamed

import androidx.annotation.StringRes
import com.miretra.books.R

/** A section of the journey's long explain-summary step, each its text; [ORDER] the order shown. */
enum class ExplainSection(@StringRes val text: Int) {
    STEPS(R.string.journey_explain_summary_section_steps),
    SUCCESSFUL_FOCUS(R.string.journey_explain_summary_section_focus),
    BOOKS(R.string.journey_explain_summary_section_books),
    STATISTICS(R.string.journey_explain_summary_section_statistics),
    GROUPS(R.string.journey_explain_summary_section_groups);

    companion object {
        @JvmField
        val ORDER = listOf(STEPS, SUCCESSFUL_FOCUS, BOOKS, STATISTICS, GROUPS)
    }
}
