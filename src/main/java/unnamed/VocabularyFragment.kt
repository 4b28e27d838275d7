/*
 * Shows vocabulary words in a swipeable pager with a page label, a page seek bar, a back button
 * and a loading indicator. Views are bound by id through ViewRefs, and the view model is created
 * through a lazy value on first access. onViewCreated wires the back button, the pager adapter and
 * both change listeners. observeViewModel subscribes to the model's state and action streams.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.viewpager.widget.ViewPager
import com.miretra.books.R

public class VocabularyFragment : BaseScreenFragment(R.layout.screen_vocabulary, 6) {
    /**
     * The view model is built by ViewModelLoader using the owner supplied by ParentOwnerProvider,
     * and only when getValue is first called.
     */
    @JvmField
    val viewModel: LazyValue = Lazies.of(LazyMode.NONE, ViewModelLoader(this, ParentOwnerProvider(this, 14), 2))
    @JvmField
    val wrapperContent: ViewRef = ViewRefs.bind(R.id.wrapper_content, this)
    @JvmField
    val vpWords: ViewRef = ViewRefs.bind(R.id.vp_words, this)
    @JvmField
    val tvPage: ViewRef = ViewRefs.bind(R.id.tv_page, this)
    @JvmField
    val sbPages: ViewRef = ViewRefs.bind(R.id.sb_pages, this)
    @JvmField
    val btnBack: ViewRef = ViewRefs.bind(R.id.btn_back, this)
    @JvmField
    val pbLoading: ViewRef = ViewRefs.bind(R.id.pb_loading, this)

    override fun getViewModel(): ScreenViewModel = viewModel.getValue() as VocabularyViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (btnBack.getValue() as View).setOnClickListener(ClickHandler(this, 13))
        // The adapter receives two word handlers and is set before the page change handler is
        // attached. A limit of 2 keeps two pages on each side of the current one alive.
        val pager = vpWords
        (pager.getValue() as ViewPager).adapter = WordPagerAdapter(
            WordHandler(this, 0),
            WordHandler(this, 1),
        )
        (pager.getValue() as ViewPager).offscreenPageLimit = 2
        (pager.getValue() as ViewPager).b(PageHandler(this, 2))

        getPagesSeekBar().setOnSeekBarChangeListener(SeekHandler(this, 1))
    }

    override fun bindUi() {
        ScreenEvents.send(this, VocabularyScreenShown)
    }

    override fun observeViewModel() {
        val model = viewModel
        // State and actions are observed through the same handler type, told apart by its code.
        observe((model.getValue() as VocabularyViewModel).state, StateHandler(this, 0))
        observe((model.getValue() as VocabularyViewModel).actions, StateHandler(this, 1))
    }

    /**
     * Valid only after onViewCreated has assigned the adapter; before that, the cast fails.
     */
    public fun getPagerAdapter(): WordPagerAdapter {
        val adapter = (vpWords.getValue() as ViewPager).adapter
        return adapter as WordPagerAdapter
    }

    public fun getPagesSeekBar(): SeekBar {
        return sbPages.getValue() as SeekBar
    }
}
