/*
 * Shows vocabulary words in a swipeable pager with a page label, a page seek bar, a back button
 * and a loading indicator. Views are bound by id through viewChild, and the view model comes from
 * the container on first access. onViewCreated wires the back button, the pager adapter and
 * both change listeners. observeViewModel subscribes to the model's words and its load failure.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.viewpager.widget.ViewPager
import com.miretra.books.R
import feature.repeat.vocabulary.VocabularyViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

public class VocabularyFragment : BaseScreenFragment3(R.layout.screen_vocabulary) {
    /**
     * The view model is resolved from the container, and only when it is first read.
     */
    override val viewModel: VocabularyViewModel by viewModel()
    @JvmField
    val wrapperContent: Lazy<View> = viewChild(R.id.wrapper_content, this)
    @JvmField
    val vpWords: Lazy<View> = viewChild(R.id.vp_words, this)
    @JvmField
    val tvPage: Lazy<View> = viewChild(R.id.tv_page, this)
    @JvmField
    val sbPages: Lazy<View> = viewChild(R.id.sb_pages, this)
    @JvmField
    val btnBack: Lazy<View> = viewChild(R.id.btn_back, this)
    @JvmField
    val pbLoading: Lazy<View> = viewChild(R.id.pb_loading, this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        btnBack.value.setOnClickListener { onBackPressed() }
        // The adapter receives two word handlers and is set before the page change handler is
        // attached. A limit of 2 keeps two pages on each side of the current one alive.
        val pager = vpWords
        (pager.value as ViewPager).adapter = WordPagerAdapter(
            WordHandler(this, 0),
            WordHandler(this, 1),
        )
        (pager.value as ViewPager).offscreenPageLimit = 2
        (pager.value as ViewPager).addOnPageChangeListener(PageHandler(this, 2))

        getPagesSeekBar().setOnSeekBarChangeListener(SeekHandler(this, 1))
    }

    override fun bindViews() {
        viewModel.onReset()
    }

    override fun observeViewModel() {
        val model = viewModel
        // The words and a load failure are observed through the same handler type, told apart by
        // its code.
        observe(model.loadResult, StateHandler(this, 0))
        observe(model.errorResult, StateHandler(this, 1))
    }

    /**
     * Valid only after onViewCreated has assigned the adapter; before that, the cast fails.
     */
    public fun getPagerAdapter(): WordPagerAdapter {
        val adapter = (vpWords.value as ViewPager).adapter
        return adapter as WordPagerAdapter
    }

    public fun getPagesSeekBar(): SeekBar {
        return sbPages.value as SeekBar
    }
}
