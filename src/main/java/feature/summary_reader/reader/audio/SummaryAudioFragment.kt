package feature.summary_reader.reader.audio

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.miretra.books.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseFragment
import unnamed.book

/** The summary reader's audio: the book the summary player plays, which the reader's controls drive. */
class SummaryAudioFragment : BaseFragment(R.layout.screen_summary_audio) {

    override val viewModel: SummaryAudioViewModel by viewModel()

    /** A tab of the reader: back is the reader's. */
    override fun onBackPressed() = (parentFragment as BaseFragment).onBackPressed()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val book = book()!!
        view.findViewById<TextView>(R.id.tv_summary_audio_title).text = book.title()
        view.findViewById<TextView>(R.id.tv_summary_audio_author).text = book.author()
    }
}
