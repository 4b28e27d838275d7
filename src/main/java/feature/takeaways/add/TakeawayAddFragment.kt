/*
 * Lets the user write a new takeaway. Typing copies the text into the view model's draft, and the
 * save button only asks the view model to save. The fragment then waits for a registry event
 * carrying a TakeawaySave before it writes the draft to the takeaways store and leaves the screen.
 */
package feature.takeaways.add

import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.miretra.books.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseFragment
import unnamed.TakeawaySave
import unnamed.TakeawaysStore
import unnamed.exitScreen

/** Writing the takeaway of a key point; saving keeps it and leaves. */
class TakeawayAddFragment : BaseFragment(R.layout.screen_takeaway) {

    /**
     * The view model gets the book id (empty when missing), the key point index (0 when missing,
     * as getInt defaults) and the flag true.
     */
    override val viewModel: TakeawayAddViewModel by viewModel {
        parametersOf(requireArguments().getString(BOOK_ID).orEmpty(), requireArguments().getInt(INDEX), true)
    }

    override fun bindViewModel() {
        val view = requireView()
        viewModel.titleState.observe(viewLifecycleOwner) { view.findViewById<TextView>(R.id.tv_screen_takeaway_title).text = it }
        // The draft follows each edit and is kept by the view model rather than the view.
        view.findViewById<EditText>(R.id.et_screen_takeaway).doAfterTextChanged { viewModel.draftText = it?.toString() }
        view.findViewById<TextView>(R.id.btn_screen_takeaway_save).setOnClickListener { viewModel.saveTakeaway() }
        // Collection runs in the view's lifecycle scope, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.registry.collect { event ->
                val save = (event as? Pair<*, *>)?.second as? TakeawaySave ?: return@collect
                // Saves under the event's book id and index, not the arguments', with an empty
                // text when there is no draft.
                get<TakeawaysStore>().save(save.bookId, save.index, viewModel.draftText.orEmpty())
                exitScreen {}
            }
        }
    }

    companion object {
        const val BOOK_ID = "extra_book_id"
        const val INDEX = "extra_index"
    }
}
