package unnamed

import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.miretra.books.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The intimacy coach's pages: the reassurance first, then how the coach works. */
enum class CoachStep { REASSURANCE, HOW_IT_WORKS }

data class CoachState(val step: CoachStep = CoachStep.REASSURANCE) {
    companion object {
        @JvmStatic
        fun of(step: CoachStep) = CoachState(step)
    }
}

sealed interface CoachAction

/** The page's main button. */
object PrimaryAction : CoachAction

/** The page's second button. */
object SecondaryAction : CoachAction

/** The coach was taken up (how it works, then continue): the screen is left. */
object CoachPrimaryEvent : Provider2

/** The coach was passed by from its first page: the screen is left. */
object CoachSecondaryEvent : Provider2

/** A page of the coach was shown: `<context>_step` with its index. */
class StepEvent(context: AnalyticsContext, val index: Int, kind: Byte) : Action(context) {
    override fun buildKey() = context.value + "_step"

    override fun getParams(): Map<String, Any> = super.getParams() + ("step" to index)
}

/** The intimacy coach's screen: the page's text and its two buttons; either event leaves it. */
class IntimacyCoachFragment : BaseFragment(R.layout.screen_intimacy_coach) {
    override val viewModel: IntimacyCoachViewModel by viewModel()

    override fun bindViewModel() {
        val view = requireView()
        val title = view.findViewById<TextView>(R.id.tv_screen_intimacy_coach_title)
        val primary = view.findViewById<Button>(R.id.btn_screen_intimacy_coach_primary)
        val secondary = view.findViewById<Button>(R.id.btn_screen_intimacy_coach_secondary)
        primary.setOnClickListener { viewModel.onAction(PrimaryAction) }
        secondary.setOnClickListener { viewModel.onAction(SecondaryAction) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect {
                val howItWorks = it.step == CoachStep.HOW_IT_WORKS
                title.setText(if (howItWorks) R.string.intimacy_coach_how_it_works else R.string.intimacy_coach_reassurance)
                primary.setText(if (howItWorks) R.string.intimacy_coach_continue else R.string.intimacy_coach_how_it_works_cta)
                secondary.setText(if (howItWorks) R.string.intimacy_coach_back else R.string.intimacy_coach_skip)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.events.collect { onBackPressed() }
        }
    }
}
