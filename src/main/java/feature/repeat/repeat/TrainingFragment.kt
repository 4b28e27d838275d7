/*
 * Runs the training over the loaded cards one at a time, with the view model's pageIndex as the
 * cursor. Each button first passes its answer to the view model and then calls show. show redraws
 * from the current loadResult and pageIndex, and a new loadResult redraws as well.
 */
package feature.repeat.repeat

import android.view.View
import android.widget.TextView
import com.miretra.books.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseFragment
import unnamed.visibleOrGone

/** The training: the cards due now in every deck, one at a time; each is remembered or repeated. */
class TrainingFragment : BaseFragment(R.layout.screen_repeat_training) {

    override val viewModel: RepeatViewModel by viewModel()

    override fun bindViewModel() {
        val view = requireView()
        viewModel.loadResult.observe(viewLifecycleOwner) { show() }
        view.findViewById<View>(R.id.btn_screen_repeat_training_got).setOnClickListener { viewModel.onGotClicked(); show() }
        view.findViewById<View>(R.id.btn_screen_repeat_training_repeat).setOnClickListener { viewModel.onRepeatClicked(); show() }
    }

    private fun show() {
        val view = requireView()
        val cards = viewModel.loadResult.value.orEmpty()
        // An index past the end yields no card. The screen then shows the done text and hides the
        // answer buttons.
        val card = cards.getOrNull(viewModel.pageIndex)?.card
        view.findViewById<TextView>(R.id.tv_screen_repeat_training_card).text =
            card?.insight?.text() ?: card?.word?.let { "${it.word}\n\n${it.sentence}" } ?: getString(R.string.repeat_done)
        view.findViewById<TextView>(R.id.tv_screen_repeat_training_progress).text =
            getString(R.string.repeat_progress, minOf(viewModel.pageIndex, cards.size), cards.size)
        view.findViewById<View>(R.id.cntr_screen_repeat_training_answers).visibleOrGone(card != null)
    }
}
