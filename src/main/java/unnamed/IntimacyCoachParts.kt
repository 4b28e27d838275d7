package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.miretra.books.R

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

/** The screen's close: back to the coach's first page, or away from it there. */
object GoToStartScreen : CoachAction

/** The intimacy coach's page: its text and its two buttons. */
@Composable
fun ComposeScreen(viewModel: IntimacyCoachViewModel) {
    val howItWorks = viewModel.state.collectAsState().value.step == CoachStep.HOW_IT_WORKS
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(if (howItWorks) R.string.intimacy_coach_how_it_works else R.string.intimacy_coach_reassurance))
        Button(onClick = { viewModel.onAction(PrimaryAction) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(if (howItWorks) R.string.intimacy_coach_continue else R.string.intimacy_coach_how_it_works_cta))
        }
        TextButton(onClick = { viewModel.onAction(SecondaryAction) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(if (howItWorks) R.string.intimacy_coach_back else R.string.intimacy_coach_skip))
        }
    }
}
