package unnamed

import android.view.View
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import com.miretra.books.R
import feature.streak.widget.WeekGoalsView
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The screen renders three flows: week goals, streak day and celebration level. The close button
 * calls onExit.
 */
class StreakFragment : BaseScreenFragment3(R.layout.screen_streak) {
    override val viewModel: ScreenViewModel by viewModel()

    private val streakState: BookSource by inject()

    private val wrapperView: View by bindView(R.id.wrapper_streak, this)
    private val closeButton: View by bindView(R.id.btn_screen_streak_close, this)
    private val dayText: TextView by bindView(R.id.tv_screen_streak_day, this)
    private val goalsView: WeekGoalsView by bindView(R.id.wgv_screen_streak, this)
    private val celebratoryText: TextView by bindView(R.id.tv_screen_streak_celebratory, this)

    override fun onStart() {
        super.onStart()
        goalsView.resume()
    }

    override fun onViewCreated() {
        super.onViewCreated()
        wrapperView.applyWindowInsets(insetListener(bottom = false))
    }

    override fun bindViews() {
        closeButton.setOnClickListener { onExit() }

        // Cast to BookSourceImpl; any other injected BookSource makes this throw
        // ClassCastException.
        val updates = (streakState as BookSourceImpl).updates
        val goalsOwner = requireLifecycleOwner()
        goalsOwner.lifecycle.coroutineScope.launch {
            updates.collect { goalsView.setState(it) }
        }

        val state = viewModel.state
        val stateOwner = requireLifecycleOwner()
        stateOwner.lifecycle.coroutineScope.launch {
            state.collect { value ->
                val streak = value.streak ?: return@collect
                dayText.text = streak.day.toString()
            }
        }

        val celebrationLevel = viewModel.celebrationLevel
        val levelOwner = requireLifecycleOwner()
        levelOwner.lifecycle.coroutineScope.launch {
            celebrationLevel.collect { level ->
                val list =
                    listOf(R.attr.textColorDarkIcon, R.attr.textColorAccent, R.attr.colorAccentOrange)
                // The level indexes this list directly, so only 0, 1 and 2 are valid; anything
                // else throws IndexOutOfBoundsException.
                celebratoryText.setHtmlText(R.string.streak_celebratory, list[level])
            }
        }

        // Starts with the orange color, the same as level 2.
        celebratoryText.setHtmlText(R.string.streak_celebratory, R.attr.colorAccentOrange)
    }

    override fun onPrepare() {
        // Sends ScreenMessage on the events channel when the screen is prepared.
        viewModel.send(viewModel.events, ScreenMessage)
    }
}
