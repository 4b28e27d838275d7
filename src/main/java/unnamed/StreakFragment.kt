/*
 * Shows the streak screen: the current day, a week of goal states and a celebratory line whose
 * color follows a level. bindViews wires the close button and launches three coroutines on the
 * view lifecycle scope, each copying one flow into one view; they are cancelled when the view
 * lifecycle ends. The celebratory line is set to orange at once and recolored as levels arrive,
 * and onPrepare just closes the screen.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import com.miretra.books.R
import feature.streak.widget.WeekGoalsView
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class StreakFragment : BaseScreenFragment3(R.layout.screen_streak) {
    override val viewModel: StreakViewModel by viewModel()

    private val streakState: StreakGoalsSource by inject()

    private val wrapperView: View by bindView(R.id.wrapper_streak, this)
    private val closeButton: View by bindView(R.id.btn_screen_streak_close, this)
    private val dayText: TextView by viewChild(R.id.tv_screen_streak_day, this)
    private val goalsView: WeekGoalsView by viewChild(R.id.wgv_screen_streak, this)
    private val celebratoryText: TextView by viewChild(R.id.tv_screen_streak_celebratory, this)

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen highlights today again.
        goalsView.highlightToday()
    }

    override fun onViewCreated() {
        super.onViewCreated()
        wrapperView.applyWindowInsets(InsetsCallback(0))
    }

    override fun bindViews() {
        closeButton.setOnClickListener { onClose() }

        val updates = streakState.updates
        val goalsOwner = viewLifecycleOwner
        goalsOwner.lifecycle.coroutineScope.launch {
            updates.collect { goalsView.weekGoalsStates = it }
        }

        val state = viewModel.streakState
        val stateOwner = viewLifecycleOwner
        stateOwner.lifecycle.coroutineScope.launch {
            state.collect { value ->
                value as StreakState
                // States without a streak are skipped, so the day text keeps its last value.
                val streak = value.streak ?: return@collect
                dayText.text = streak.day.toString()
            }
        }

        val celebrationLevel = viewModel.streakCountFlow
        val levelOwner = viewLifecycleOwner
        levelOwner.lifecycle.coroutineScope.launch {
            celebrationLevel.collect { level ->
                level as Int
                val list =
                    listOf(R.attr.textColorDarkIcon, R.attr.textColorAccent, R.attr.colorAccentOrange)
                // Levels 0, 1 and 2 pick dark icon, accent and orange colors; any other level
                // throws IndexOutOfBoundsException.
                celebratoryText.setHtmlText(R.string.streak_celebratory, list[level])
            }
        }

        // Sets the orange version right away, so the line has a color before the first level
        // arrives.
        celebratoryText.setHtmlText(R.string.streak_celebratory, R.attr.colorAccentOrange)
    }

    override fun onPrepare() {
        onClose()
    }
}
