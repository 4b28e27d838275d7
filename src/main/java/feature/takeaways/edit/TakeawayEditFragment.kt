/*
 * Edits an existing takeaway on the same layout as adding one. The field starts from the view
 * model's draft if there is one, otherwise from the stored takeaway at the index. Edits go to the
 * draft, and the save button writes the draft to the store and then leaves.
 */
package feature.takeaways.edit

import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.miretra.books.R
import feature.takeaways.add.TakeawayAddFragment
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseFragment
import unnamed.TakeawaysStore
import unnamed.exitScreen

/** Editing the takeaway of a key point; saving keeps the text (a blank one removes it) and leaves. */
class TakeawayEditFragment : BaseFragment(R.layout.screen_takeaway) {

    override val viewModel: TakeawayEditViewModel by viewModel { parametersOf(requireArguments().getString(TakeawayAddFragment.BOOK_ID).orEmpty()) }

    override fun bindViewModel() {
        val view = requireView()
        // The key point index from the arguments, 0 when missing.
        val index = requireArguments().getInt(TakeawayAddFragment.INDEX)
        val store = get<TakeawaysStore>()
        viewModel.titleState.observe(viewLifecycleOwner) { view.findViewById<TextView>(R.id.tv_screen_takeaway_title).text = it }
        view.findViewById<EditText>(R.id.et_screen_takeaway).apply {
            // The draft wins over the stored text, so typing kept in the view model survives a
            // recreated view; the store's list must hold an entry at the index.
            setText(viewModel.draftText ?: store.takeaways(viewModel.bookId)[index])
            doAfterTextChanged { viewModel.draftText = it?.toString() }
        }
        view.findViewById<TextView>(R.id.btn_screen_takeaway_save).setOnClickListener {
            // With no edit made the draft is null, so nothing is written, yet the screen is still
            // left.
            viewModel.draftText?.let { store.save(viewModel.bookId, index, it) }
            exitScreen {}
        }
    }
}
