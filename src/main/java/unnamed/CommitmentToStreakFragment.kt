/*
 * A step screen where the user picks a streak length of 7, 14, 30 or 50 days. Each option button
 * and the CTA button share one click class, told apart by the indices 0 to 4. The selected and
 * default option styles come from one provider class and are built only on first use. Changes to
 * streakDays are observed for the life of the view. When a value is selected, the stored days are
 * read back and sent to the router as a tracked action.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.miretra.books.R
import feature.onboarding_journey.steps.commitment_to_streak.JourneyCommitmentToStreakViewModel as JourneyStreakCommitmentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommitmentToStreakFragment : JourneyStepFragment(R.layout.screen_onboarding_journey_commitment_to_streak) {

    override val viewModel: JourneyStreakCommitmentViewModel by viewModel()
    /**
     * lazy builds each style on first access, so the fragment has to be ready by the time a style
     * is first read.
     */
    private val selectedOptionStyle by lazy(StreakOptionStyleProvider(this, 0))
    private val defaultOptionStyle by lazy(StreakOptionStyleProvider(this, 1))

    private val button7Day: View by viewChild(R.id.btn_7_day, this)
    private val button14Day: View by viewChild(R.id.btn_14_day, this)
    private val button30Day: View by viewChild(R.id.btn_30_day, this)
    private val button50Day: View by viewChild(R.id.btn_50_day, this)
    private val text7Day: TextView by viewChild(R.id.tv_7_day, this)
    private val text14Day: TextView by viewChild(R.id.tv_14_day, this)
    private val text30Day: TextView by viewChild(R.id.tv_30_day, this)
    private val text50Day: TextView by viewChild(R.id.tv_50_day, this)
    private val ctaButton: View by viewChild(R.id.btn_cta, this)
    private val mascotImage: View by viewChild(R.id.iv_mascot, this)
    private val mascotSpeech: TextView by viewChild(R.id.tv_mascot_speech, this)

    override fun getExpectedId(): Int = 0

    fun createViewModel(): JourneyStreakCommitmentViewModel {
        return viewModel
    }

    override fun setUpContent() {

        // Indices 0 to 3 follow the order 7, 14, 30 and 50 days, and the CTA uses 4.
        button7Day.setSafeClickListener(StreakClickAction(this, 0))
        button14Day.setSafeClickListener(StreakClickAction(this, 1))
        button30Day.setSafeClickListener(StreakClickAction(this, 2))
        button50Day.setSafeClickListener(StreakClickAction(this, 3))

        text7Day.text = formatDays(7)
        text14Day.text = formatDays(14)
        text30Day.text = formatDays(30)
        text50Day.text = formatDays(50)
        ctaButton.setSafeClickListener(StreakClickAction(this, 4))

        createViewModel().streakDays.observe(viewLifecycleOwner, ObserverAdapter(JourneyStateHandler(this, 7), 7))
    }

    override fun onValueSelected(value: Int) {
        with(createViewModel()) {
            // If streakDays holds no value yet, return@with leaves the block and nothing is
            // tracked. A stored 30 is sent as 30.
            val days: Int = streakDays.currentValue() ?: return@with
            // A stored value of 0 means nothing was chosen, so the 7-day streak is used
            router.track(StreakCommitmentAction(journeyData, days.takeIf { it != 0 } ?: 7, 0))
        }
    }

    /**
     * Fills the day count into the format resource, so formatDays(14) gives the text for 14.
     */
    private fun formatDays(days: Int): String = getString(R.string.journey_commitment_to_streak_days, days)

}
