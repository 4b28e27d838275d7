/*
 * Drives an audio player screen for a book reader and wires its views to the view model. bindViews
 * starts one coroutine per view-model flow in the view lifecycle's scope and writes each value
 * into text, images, sliders or visibility. Each click listener forwards straight to a view-model
 * handler. A bottom sheet with queue, recent and highlights tabs slides over the player. Its slide
 * offset fades the player and reveals the tabs, its state changes go to the view model, and the
 * expanded state enables a back-press callback. The sheet's peek height is computed in onStart,
 * after the parent has been laid out.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import com.miretra.books.R
import java.text.NumberFormat
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class ReaderAudioFragment : BaseScreenFragment<Nothing?>(R.layout.screen_book_reader_audio) {

    /**
     * The parameters come from the activity's BookReaderActivityViewModel slug plus
     * ListStatus.COMPLETED and true, so that activity view model must be obtainable the first time
     * viewModel is read.
     */
    private val viewModel: ReaderAudioViewModel by shortcutViewModel {
        val activityVm = requireActivity().provideViewModel<BookReaderActivityViewModel>()
        parametersOf(activityVm.slug, ListStatus.COMPLETED, true)
    }

    /**
     * Each view below is looked up by its id through viewLifecycleValue, with this fragment passed
     * as the owner.
     */
    private val toolbarWrapper: View by viewLifecycleValue(R.id.wrapper_screen_summary_reader_audio_toolbar, this)
    private val closeButton: ImageView by viewLifecycleValue(R.id.btn_screen_summary_reader_audio_close, this)
    private val aiVoicesButton: View by viewLifecycleValue(R.id.btn_screen_summary_reader_audio_ai_voices, this)
    private val playerWrapper: View by viewLifecycleValue(R.id.wrapper_screen_summary_reader_audio_player, this)
    private val bookImage: ImageView by viewLifecycleValue(R.id.iv_screen_summary_reader_audio_book, this)
    private val keyPointNumber: TextView by viewLifecycleValue(R.id.tv_screen_summary_reader_audio_key_point_number, this)
    private val keyPointTitle: TextView by viewLifecycleValue(R.id.tv_screen_summary_reader_audio_key_point_title, this)
    private val voiceoverButton: View by viewLifecycleValue(R.id.btn_screen_summary_reader_audio_voiceover, this)
    private val voiceoverView: View by viewLifecycleValue(R.id.ev_screen_summary_reader_audio_voiceover, this)
    private val speedButton: View by viewLifecycleValue(R.id.btn_screen_summary_reader_audio_speed, this)
    private val speedText: TextView by viewLifecycleValue(R.id.tv_screen_summary_reader_audio_speed, this)
    private val keyPointPosition: TextView by viewLifecycleValue(R.id.tv_screen_summary_reader_audio_key_point_position, this)
    private val progressSliderBottom: Slider by viewLifecycleValue(R.id.slider_screen_summary_reader_audio_key_point_progress_bottom, this)
    private val keyPointProgressView: View by viewLifecycleValue(R.id.hop_screen_summary_reader_audio_key_point_progress, this)
    private val progressSliderTop: Slider by viewLifecycleValue(R.id.slider_screen_summary_reader_audio_key_point_progress_top, this)
    private val keyPointDuration: TextView by viewLifecycleValue(R.id.tv_screen_summary_reader_audio_key_point_duration, this)
    private val previousButton: View by viewLifecycleValue(R.id.btn_screen_summary_reader_audio_previous, this)
    private val seekBackwardButton: View by viewLifecycleValue(R.id.btn_screen_summary_reader_audio_seek_backward, this)
    private val playButton: View by viewLifecycleValue(R.id.btn_screen_summary_reader_audio_play, this)
    private val pauseButton: View by viewLifecycleValue(R.id.btn_screen_summary_reader_audio_pause, this)
    private val seekForwardButton: View by viewLifecycleValue(R.id.btn_screen_summary_reader_audio_seek_forward, this)
    private val nextButton: View by viewLifecycleValue(R.id.btn_screen_summary_reader_audio_next, this)
    private val highlightAddButton: View by viewLifecycleValue(R.id.btn_screen_summary_reader_audio_highlight_add, this)

    private val bottomSheetWrapper: View by viewLifecycleValue(R.id.wrapper_screen_summary_reader_audio_bottom_sheet, this)
    private val bottomSheetButton: View by viewLifecycleValue(R.id.btn_screen_summary_reader_audio_bottom_sheet, this)
    private val bottomSheetTabs: TabLayout by viewLifecycleValue(R.id.tl_screen_summary_reader_audio_bottom_sheet, this)
    private val queueWrapper: View by viewLifecycleValue(R.id.wrapper_screen_summary_reader_audio_bottom_sheet_queue, this)
    private val queueList: RecyclerView by viewLifecycleValue(R.id.rv_screen_summary_reader_audio_bottom_sheet_queue, this)
    private val queueEmptyView: View by viewLifecycleValue(R.id.view_screen_summary_reader_audio_bottom_sheet_queue_empty, this)
    private val recentWrapper: View by viewLifecycleValue(R.id.wrapper_screen_summary_reader_audio_bottom_sheet_recent, this)
    private val recentList: RecyclerView by viewLifecycleValue(R.id.rv_screen_summary_reader_audio_bottom_sheet_recent, this)
    private val recentEmptyView: View by viewLifecycleValue(R.id.view_screen_summary_reader_audio_bottom_sheet_recent_empty, this)
    private val highlightsWrapper: View by viewLifecycleValue(R.id.wrapper_screen_summary_reader_audio_bottom_sheet_highlights, this)
    private val highlightsList: RecyclerView by viewLifecycleValue(R.id.rv_screen_summary_reader_audio_bottom_sheet_highlights, this)
    private val highlightsEmptyView: View by viewLifecycleValue(R.id.view_screen_summary_reader_audio_bottom_sheet_highlights_empty, this)

    private val finishWrapper: View by viewLifecycleValue(R.id.wrapper_screen_summary_reader_audio_finish, this)
    private val finishButton: View by viewLifecycleValue(R.id.btn_screen_summary_reader_audio_finish, this)

    /**
     * BottomSheetBehavior.from throws IllegalArgumentException unless bottomSheetWrapper's layout
     * params carry a BottomSheetBehavior, so the layout must attach one to that view.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<View> by ViewLifecycleLazy(this) {
        BottomSheetBehavior.from(bottomSheetWrapper)
    }

    /**
     * Holds the popup window that onDestroyView dismisses.
     */
    private val popupMenuHolder: QueueMenuHolder by ViewLifecycleLazy(this) { QueueMenuHolder() }

    /**
     * When the parent fragment is a BookReaderSummaryFragment, the default inflater is cloned into
     * that parent's reader context, so views inflate against that context. Any other parent, or no
     * parent, keeps the default inflater.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val rf = parentFragment as? BookReaderSummaryFragment
        return rf?.let {
            val context = it.getReaderContext()
            super.onGetLayoutInflater(savedInstanceState).cloneInContext(context)
        } ?: super.onGetLayoutInflater(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()

        // Fit the bottom sheet once its parent is laid out
        updateBottomSheetOffset()
    }

    /**
     * popupWindow is null if no popup was opened. Dismissing it here keeps a popup from staying on
     * screen after the view is destroyed.
     */
    override fun onDestroyView() {
        // Dispose of popup window
        with(popupMenuHolder) {
            this.popupWindow?.dismiss()
        }

        super.onDestroyView()
    }

    /**
     * One ScreenTransition instance serves all four directions, whatever the value of isReturning.
     */
    override fun setupTransitions(isReturning: Boolean) {
        val transition = ScreenTransition()
        enterTransition = transition
        returnTransition = transition
        reenterTransition = transition
        exitTransition = transition
    }

    override fun createSystemBarStyle(): SystemBarStyle? = null

    override fun setupAccessibilityDelegates() {
        super.setupAccessibilityDelegates()

        // Accessibility actions for the toolbar, player and finish containers
        toolbarWrapper.applyAction { setAccessibilityAction(AccessibilityAction.TOOLBAR) }
        playerWrapper.applyAction { setAccessibilityAction(AccessibilityAction.PLAYER) }
        finishWrapper.applyAction { setAccessibilityAction(AccessibilityAction.FINISH) }
    }

    /**
     * Each launch below collects a single flow until the view lifecycle is destroyed, at which
     * point its LifecycleCoroutineScope is cancelled. Every call to bindViews therefore starts a
     * fresh set of collectors for the current view.
     */
    @SuppressLint("RestrictedApi")
    override fun bindViews() {
        // Chevron when connected, cross otherwise
        closeButton.setImageResource(
            when {
                // isConnected is read only once, at bind time, so the icon does not follow later
                // changes to it.
                viewModel.isConnected -> R.drawable.ic_chevron_down
                else -> R.drawable.ic_cross
            }
        )

        // Handle close button click
        closeButton.setOnClickListener { viewModel.onCloseClick() }

        // Handle AI voices button click
        aiVoicesButton.setOnClickListener { viewModel.onAIVoiceoversClick() }

        // Observe media playing state
        val isPlayingFlow = viewModel.isPlayingFlow
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            isPlayingFlow.collect { state ->
                voiceoverButton.isSelected = state
            }
        }

        // Observe book image using derived state
        val bookFlow = viewModel.playbackStateFlow
            .map(ReaderInteractionCoordinator::getBook)
            .distinctUntilChanged()
        // Because distinctUntilChanged runs upstream, the same book does not trigger a reload. A
        // null book, or a book with no image, shows the placeholder instead.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            bookFlow.collect { book ->
                val url = book?.image
                if (url != null) {
                    bookImage.load(url)
                } else {
                    bookImage.setImageResource(R.drawable.bg_placeholder)
                }
            }
        }

        // Observe key point number
        val progressLabelFlow = viewModel.sessionStateFlow
            .mapNotNull(ReaderSessionState::progressLabel)
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            progressLabelFlow.collect { text ->
                keyPointNumber.text = text.getString(requireContext())
            }
        }

        // Observe key point range
        val rangeFlow = viewModel.rangeFlow
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            rangeFlow.collect { range ->
                // Update key point offsets
                keyPointPosition.text = range.timestamp.position.formatTime()
                keyPointDuration.text = range.duration.formatTime()
            }
        }

        // Observe summary data
        val summaryFlow = viewModel.summaryFlow
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            summaryFlow.collect { summary ->
                // Update key point title
                keyPointTitle.text = summary.title.getString(requireContext())
            }
        }

        // Handle voiceover button click
        voiceoverButton.setOnClickListener {
            viewModel.onVoiceoverPlayToggle()
        }

        // Handle speed button click
        speedButton.setOnClickListener { viewModel.onSpeedChangeClick() }

        // The format follows the default locale. For example, a scale of 1.25 shows as "1.25" in a
        // US locale and as "1,25" in a German one.
        val numberFormat = NumberFormat.getInstance()

        // Observe scale
        val scaleState = viewModel.scaleState
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            scaleState.collect { scale ->
                speedText.text = numberFormat.format(scale)
            }
        }

        // Disable top slider interaction
        progressSliderTop.isEnabled = false

        // Both sliders show progress as a fraction
        val maxValue = 1F
        // valueFrom keeps the Slider default of 0, so both sliders hold a fraction in 0..1.
        progressSliderBottom.valueTo = maxValue
        progressSliderTop.valueTo = maxValue

        // Tracks whether the user is dragging the top slider
        val touchState = SliderTouchState(0)

        progressSliderTop.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
                // The progress collector below checks for 0 before moving the top slider. While
                // this value is 1, playback updates leave the top slider's thumb where the user
                // put it.
                touchState.value = 1
            }

            override fun onStopTrackingTouch(slider: Slider) {
                touchState.value = 0
            }
        })

        // Only user changes are mirrored to the bottom slider. Values set by the progress
        // collector arrive with fromUser false, so they do not echo back.
        progressSliderTop.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                progressSliderBottom.value = value
            }
        }

        // Update playback progress
        val speedFlow = viewModel.speedFlow
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            speedFlow.collect { audioState ->
                val duration = audioState.duration

                // Progress is position over duration, for example 30000 / 120000 = 0.25. A zero
                // duration gives 0, which avoids a NaN or infinite value from the division.
                val percent = if (duration > 0) {
                    audioState.position.progress.toFloat() / duration
                } else {
                    0F
                }

                // A Slider rejects values outside valueFrom..valueTo, so the fraction is clamped
                // first; for example, 1.2 becomes 1.
                progressSliderBottom.value = percent.coerceIn(progressSliderBottom.valueFrom, progressSliderBottom.valueTo)

                // Leave the top slider alone while the user drags it
                if (touchState.value == 0) {
                    progressSliderTop.value = percent.coerceIn(progressSliderTop.valueFrom, progressSliderTop.valueTo)
                }
            }
        }

        // Handle previous click
        previousButton.setOnClickListener { viewModel.onPreviousClick() }

        // Handle backward click
        seekBackwardButton.setOnClickListener { viewModel.onSeekBackwardClick() }

        // Handle play click
        playButton.setOnClickListener {
            viewModel.onPlayClick()
        }

        // Handle pause click
        pauseButton.setOnClickListener {
            viewModel.onPauseClick()
        }

        // Handle forward click
        seekForwardButton.setOnClickListener { viewModel.onSeekForwardClick() }

        // Handle next click
        nextButton.setOnClickListener { viewModel.onNextClick() }

        // Toggle play and pause buttons
        val playerStateFlow = viewModel.playerStateFlow
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Exactly one of the play and pause buttons is visible for each state value.
            playerStateFlow.collect { isPlaying ->
                playButton.isVisible = !isPlaying
                pauseButton.isVisible = isPlaying
            }
        }

        // Handle highlight add click
        highlightAddButton.setOnClickListener {
            // Save quick highlight
            viewModel.onAddHighlightClick()
        }

        // Enable highlight adding when available
        val highlightAvailableFlow = viewModel.highlightAvailableFlow
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            highlightAvailableFlow.collect { isAvailable ->
                highlightAddButton.isEnabled = isAvailable
            }
        }

        // Setup window insets
        ViewCompat.setOnApplyWindowInsetsListener(bottomSheetWrapper) { _, insets ->
            bottomSheetBehavior.expandedOffset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            insets
        }

        // Handle bottom sheet close click
        bottomSheetButton.setOnClickListener { viewModel.onBottomSheetCloseClick() }

        // Fade out the player as the sheet slides up
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            // Each slide step recomputes the player's alpha from the sheet's current offset.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                updatePlayerAlpha(slideOffset)
            }
        })

        // Report bottom sheet state changes
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The raw BottomSheetBehavior state constant is passed through unchanged.
                viewModel.onBottomSheetStateChanged(newState)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

        // Back press closes the bottom sheet while it is expanded
        val callback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                viewModel.onBottomSheetCloseClick()
            }
        }

        // Add back callback
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, callback)

        // Toggle back button capture based on state
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Any other state, including dragging, settling or collapsed, disables the
                // callback again.
                callback.isEnabled = newState == BottomSheetBehavior.STATE_EXPANDED
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

        // Update alpha using most recent state
        updatePlayerAlpha(slideOffset = bottomSheetBehavior.calculateSlideOffset())

        // Reveal the tabs as the sheet slides up
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The slide offset falls below 0 between the hidden and collapsed positions, so it
                // is clamped. For example, 0.5 gives alpha 0.5 and -0.3 gives 0.
                bottomSheetTabs.alpha = slideOffset.coerceIn(0F, 1F)
            }
        })

        // Show the list of the selected tab
        bottomSheetTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab positions 0, 1 and 2 map to queue, recent and highlights. Selecting any
                // other position hides all three.
                queueWrapper.isVisible = tab.position == 0
                recentWrapper.isVisible = tab.position == 1
                highlightsWrapper.isVisible = tab.position == 2
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // Setup queue list
        queueList.setHasFixedSize(true)

        // Create queue adapter
        val queueAdapter = QueueAdapter(
            onClick = viewModel::onQueueItemClick,
            onMenuClick = viewModel::onQueueItemMenuOpen,
            onLibraryAddClick = viewModel::onQueueLibraryAdd,
            onLibraryRemoveClick = viewModel::onQueueLibraryRemove,
            onRemoveClick = viewModel::onQueueItemRemove,
        )

        // Submit queue adapter to list
        queueList.adapter = queueAdapter

        val queueState = viewModel.queueState
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            queueState.collect { items ->
                queueEmptyView.isVisible = items.isEmpty()
                queueAdapter.submitList(items)
            }
        }

        // Setup swipe-to-delete callback
        val channel = QueueItemCallback(queueAdapter, this)

        // Apply to recycler
        ItemTouchHelper(channel).attachToRecyclerView(queueList)

        // Setup recent list
        recentList.setHasFixedSize(true)

        // Create recent adapter
        val recentAdapter = RecentAdapter(
            onClick = viewModel::onRecentItemClick,
            onRateClick = viewModel::onRateAction,
            onMenuClick = viewModel::onRecentItemMenuOpen,
            onShareClick = viewModel::onShareAction,
            onMarkReadClick = viewModel::onMarkFinishedAction,
            onRemoveClick = viewModel::onRecentItemRemove,
        )

        // Submit recent adapter to list
        recentList.adapter = recentAdapter

        val recentFlow = viewModel.recentFlow
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            recentFlow.collect { items ->
                recentEmptyView.isVisible = items.isEmpty()
                recentAdapter.submitList(items)
            }
        }

        // Setup highlights list
        highlightsList.setHasFixedSize(true)

        // Create highlights adapter
        val highlightsAdapter = HighlightsAdapter(
            onPlayClick = { highlight ->
                viewModel.onHighlightPlayClick(highlight)
            },
            onDeleteClick = { highlight ->
                viewModel.onHighlightDeleteClick(highlight)
            },
        )

        // Submit highlights adapter to list
        highlightsList.adapter = highlightsAdapter

        val highlightFlow = viewModel.highlightFlow
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            highlightFlow.collect { highlights ->
                // Update empty view visibility
                highlightsEmptyView.isVisible = highlights.isEmpty()
                // Unlike the queue and recent lists, the highlights list is also hidden whenever
                // it has no items.
                highlightsList.isVisible = highlights.isNotEmpty()
                highlightsAdapter.submitList(highlights)
            }
        }

        // Show the finish container on completion
        val isFinishedFlow = viewModel.sessionStateFlow
            .map(ReaderSessionState::isFinished)
            .distinctUntilChanged()
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            isFinishedFlow.collect { isFinished ->
                finishWrapper.isVisible = isFinished
            }
        }

        // Handle finish click
        finishButton.setOnClickListener { viewModel.onFinishClick() }
    }

    /**
     * Returns the element at i cast to BookSaveState. It returns null when i is out of range or
     * when the element is of another type.
     */
    private fun getItemOrNull(i: Int, list: List<*>): BookSaveState? =
        list.getOrNull(i) as? BookSaveState

    private fun updatePlayerAlpha(slideOffset: Float) {
        // Slide callbacks and the bind-time call can run when the fragment has no view; returning
        // early avoids touching playerWrapper then.
        if (view == null) return

        // The fade completes by offset 0.8. For example, offset 0 gives alpha 1, 0.4 gives 1 - 0.5
        // = 0.5, and anything at or above 0.8 gives 0. Negative offsets clamp to 0 and keep the
        // player opaque.
        val alpha = 1F - (slideOffset.coerceIn(0F, 0.8F) / 0.8F).coerceIn(0F, 1F)
        playerWrapper.alpha = alpha
    }

    private fun updateBottomSheetOffset() {
        // If the parent is not a View, nothing is set and the peek height keeps its previous
        // value.
        bottomSheetWrapper.parent?.let { it as? View }
            ?.let { parent ->
                parent.post {
                    // post runs this after the pending layout pass, so both heights are measured.
                    // The collapsed sheet then fills the space below the player; for example, a
                    // parent of 2000 with the player bottom at 1400 gives a peek height of 600.
                    bottomSheetBehavior.peekHeight = parent.height - playerWrapper.bottom
                }
            }
    }
}
