/*
 * Shows a book's text as pages in a ViewPager, with toolbar, playback and finish bars, nested
 * inside a parent fragment whose BookReaderViewModel it shares. setupViews wires clicks to
 * dispatched events or view-model calls and subscribes to view-model flows while the view is
 * started. Those flows set the page, feed the adapter, toggle bars and drive the key-point
 * progress. The screen is kept on only while the fragment is resumed. The page listener is
 * attached on resume and removed when the view is destroyed.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager.widget.ViewPager
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.miretra.books.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ReaderTextFragment :
    BaseScreenFragment(R.layout.screen_book_reader_text, 4) {

    /**
     * The model is scoped to the parent fragment, so state is shared with it.
     * requireParentFragment throws if this fragment is not nested. The lazy has no locking and is
     * read only from lifecycle callbacks, click listeners and main-thread collectors.
     */
    private val viewModel: BookReaderViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireParentFragment())[BookReaderViewModel::class.java]
    }

    private val loadingWrapper by lazyView<View>(R.id.wrapper_screen_summary_reader_text_loading, this)
    private val loadingCloseButton by lazyView<View>(R.id.btn_screen_summary_reader_text_loading_close, this)

    private val toolbarWrapper by lazyView<View>(R.id.wrapper_screen_summary_reader_text_toolbar, this)
    private val closeButton by lazyView<ImageView>(R.id.btn_screen_summary_reader_text_close, this)
    private val contentButton by lazyView<View>(R.id.btn_screen_summary_reader_text_content, this)
    private val propertiesButton by lazyView<View>(R.id.btn_screen_summary_reader_text_properties, this)

    private val pager by lazyView<ViewPager>(R.id.vp_screen_summary_reader_text, this)

    private val playbackWrapper by lazyView<View>(R.id.wrapper_screen_summary_reader_text_playback, this)
    private val bookImage by lazyView<ImageView>(R.id.iv_screen_summary_reader_text_book_image, this)
    private val bookTitle by lazyView<TextView>(R.id.tv_screen_summary_reader_text_book_title, this)
    private val keyPointProgress by lazyView<LinearProgressIndicator>(R.id.pi_screen_summary_reader_text_key_point_progress, this)
    private val playPauseButton by lazyView<ImageView>(R.id.btn_screen_summary_reader_text_play_pause, this)

    private val finishWrapper by lazyView<View>(R.id.wrapper_screen_summary_reader_text_finish, this)
    private val finishButton by lazyView<View>(R.id.btn_screen_summary_reader_text_finish, this)

    private val insetNavigationBar by lazyView<View>(R.id.view_screen_summary_reader_text_inset_navigation_bar, this)

    /**
     * Inside a BookReaderSummaryFragment, views are inflated with the parent's readerContext.
     * Otherwise, or if cloneInContext gives null, the default inflater is used.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val readerFragment = parentFragment as? BookReaderSummaryFragment
            ?: return super.onGetLayoutInflater(savedInstanceState)
        return super.onGetLayoutInflater(savedInstanceState)
            .cloneInContext(readerFragment.readerContext)
            ?: super.onGetLayoutInflater(savedInstanceState)
    }

    override fun createSystemBarStyle() = null

    /**
     * Ignores isRecreated and uses one ScreenTransition instance for all four fragment
     * transitions.
     */
    override fun setupInsets(isRecreated: Boolean) {
        val transition = ScreenTransition()
        enterTransition = transition
        exitTransition = transition
        returnTransition = transition
        reenterTransition = transition
    }

    override fun onPause() {
        super.onPause()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Clearing before adding stops the same listener from being registered twice across repeated
     * resumes. It also drops any other listeners on the pager.
     */
    override fun onResume() {
        super.onResume()
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        pager.clearOnPageChangeListeners()
        pager.addOnPageChangeListener(pageChangeListener)
    }

    /**
     * The pager view goes away here while the listener field stays with the fragment, so it is
     * detached first.
     */
    override fun onDestroyView() {
        pager.removeOnPageChangeListener(pageChangeListener)
        super.onDestroyView()
    }

    /**
     * Each wrapper gets insets only for the edges it sits against: the top bars take start and top
     * (the toolbar also end), the finish bar end and bottom, and the spacer view only the bottom.
     */
    override fun applyWindowInsets() {
        super.applyWindowInsets()
        loadingWrapper.onApplyWindowInsets(Action.ACTION_START or Action.ACTION_TOP)
        toolbarWrapper.onApplyWindowInsets(Action.ACTION_START or Action.ACTION_TOP or Action.ACTION_END)
        finishWrapper.onApplyWindowInsets(Action.ACTION_END or Action.ACTION_BOTTOM)
        insetNavigationBar.onApplyWindowInsets(Action.ACTION_BOTTOM)
    }

    override fun setupViews() {
        loadingCloseButton.setOnClickListener {
            dispatch(EventModule.ACTION_SCREEN_READER_TEXT_TOOLBAR_CLOSE)
        }

        // The icon is picked once at setup: chevron when isConnected, cross otherwise. Later
        // changes to isConnected are not reflected.
        closeButton.setImageResource(
            if (viewModel.isConnected) R.drawable.ic_chevron_down
            else R.drawable.ic_cross
        )

        closeButton.setOnClickListener {
            dispatch(EventModule.ACTION_SCREEN_READER_TOOLBAR_CLOSE)
        }

        contentButton.setOnClickListener {
            dispatch(EventModule.ACTION_SCREEN_READER_TOOLBAR_CONTENT)
        }

        propertiesButton.setOnClickListener {
            // Non-premium references get the premium dialog instead of the properties dialog.
            if (viewModel.reference.premium) {
                showReaderPropertiesDialog()
            } else {
                dispatch(EventModule.ACTION_SHOW_PREMIUM_DIALOG)
            }
        }

        pager.adapter = summaryAdapter
        // Negative top padding pulls the pager up by the gap between decor height and pager
        // height. For example, decor 2400 and pager 2200 give padding -200. With no activity the
        // shift is 0, and the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(pager) { v, insets ->
            val shift = -(activity?.window?.decorView?.height?.minus(v.height) ?: 0)
            v.updatePadding(top = shift)
            insets
        }

        viewModel
            .languageFlow
            .collectWhileStarted(viewLifecycleOwner) {
                summaryAdapter.setContent(viewModel.getNativeString(it))
            }

        // Nulls are dropped and repeats suppressed, so the pager jumps to the saved key point only
        // when the pointer actually changes.
        viewModel
            .sessionStateFlow
            .map { it.memoizedPointer }
            .filterNotNull()
            .distinctUntilChanged()
            .collectWhileStarted(viewLifecycleOwner) {
                pager.currentItem = it.keyPointIndex
            }

        viewModel
            .summaryState
            .collectWhileStarted(viewLifecycleOwner, summaryAdapter::setBook)

        viewModel
            .errorStateFlow
            .collectWhileStarted(viewLifecycleOwner, ::showErrorDialog)

        viewModel
            .bookmarkValue
            .collectWhileStarted(viewLifecycleOwner, summaryAdapter::setBookmarked)

        // Fullscreen hides both the playback and finish bars; leaving it shows them again.
        viewModel
            .isFullscreenState
            .collectWhileStarted(viewLifecycleOwner) {
                playbackWrapper.changeVisibility(!it)
                finishWrapper.changeVisibility(!it)
            }

        playbackWrapper.setOnClickListener {
            viewModel.openPlayer()
        }

        // Playback position also sets the page, so whichever of this and the session pointer emits
        // a new value last decides the current item.
        viewModel
            .playbackStateFlow
            .map { it.currentIndex }
            .distinctUntilChanged()
            .collectWhileStarted(viewLifecycleOwner) {
                pager.currentItem = it
            }

        viewModel
            .isPlayingState
            .collectWhileStarted(viewLifecycleOwner, ::setPlaying)

        playPauseButton.setOnClickListener {
            viewModel.togglePlay()
        }

        // Pairs the current key-point index with the last valid index. For example, 5 key points
        // give max 4, while no book, no content or an empty list give 0.
        viewModel
            .sessionStateFlow
            .map {
                val total = it.book?.getAvailableContent()
                    ?.keyPoints
                    ?.takeIf { l -> l.isNotEmpty() }
                    ?.size
                    ?.minus(1)

                it.memoizedPointer?.keyPointIndex to (total ?: 0)
            }
            .distinctUntilChanged()
            .collectWhileStarted(viewLifecycleOwner) {
                val (progress, max) = it
                // With no pointer the bar is hidden. With a pointer it shows only when max > 0,
                // that is, when there are at least two key points.
                if (progress == null) {
                    keyPointProgress.hide()
                } else {
                    keyPointProgress.changeVisibility(max > 0)
                    keyPointProgress.max = max
                    keyPointProgress.setProgress(progress, true)
                }
            }

        finishButton.setOnClickListener {
            dispatch(EventModule.ACTION_SCREEN_READER_TOOLBAR_CLOSE)
        }
    }

    /**
     * Mirrors the playing state into fullscreenRequest: true while playing, false otherwise, which
     * in turn feeds the bar visibility above.
     */
    fun setPlaying(isPlaying: Boolean) {
        if (isPlaying) {
            viewModel.fullscreenRequest.update { true }
        } else {
            viewModel.fullscreenRequest.update { false }
        }
    }

    /**
     * Created on first use in setupViews and held by the fragment, not the view.
     */
    private val summaryAdapter by lazy {
        SummaryPagerAdapter(this)
    }

    /**
     * Built with this fragment, attached in onResume and removed in onDestroyView.
     */
    private val pageChangeListener = ReaderPageChangeListener(this)
}

// Collects the flow in the lifecycle scope of the owner while it is at least started.
private inline fun <T> Flow<T>.collectWhileStarted(
    owner: LifecycleOwner,
    crossinline action: (T) -> Unit,
) {
    // repeatOnLifecycle starts collecting each time the owner reaches STARTED and cancels it when
    // the owner drops below, so the UI is not touched while stopped. With viewLifecycleOwner,
    // collection ends when the view is destroyed.
    owner.lifecycle.coroutineScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collect { action(it) }
        }
    }
}
