package feature.summary_reader.reader

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.gson.Gson
import com.miretra.books.R
import dev.chrisbanes.insetter.applyInsetter
import feature.summary_reader.databinding.ScreenSummaryReaderBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import project.entity.book.Format
import project.entity.book.State
import unnamed.LibraryManager
import unnamed.congratScreen
import unnamed.openScreen
import project.entity.book.Highlight
import project.book_audio.playback.SummaryAudioService
import project.entity.system.Theme
import unnamed.AudioPlayer
import unnamed.BaseFragment
import unnamed.PopupMessage
import unnamed.ReaderExit
import unnamed.SnackbarContainerView
import unnamed.SummaryAudioFragmentFactory
import unnamed.SummaryTextFragmentFactory
import unnamed.book
import unnamed.createBottomSheet
import unnamed.exitScreen
import unnamed.getDrawableCompat
import unnamed.progress
import unnamed.runSafely
import unnamed.setVisible
import unnamed.showChallengeProgress
import unnamed.transform
import unnamed.viewBinding
import unnamed.visibleOrGone
import unnamed.visibleOrInvisible

/**
 * Hosts a book's summary in one of two child screens, text or audio, and switches between them
 * when the view model's format changes. It starts the summary audio service on attach and stops
 * it, together with the shared player, when the fragment is destroyed. It also turns view model
 * events into exits, shares, dialogs and popups.
 */
class SummaryReaderFragment : BaseFragment(R.layout.screen_summary_reader) {

    /**
     * The book and the "extra_format" argument must be present when the view model is first read,
     * or the `!!` throws; the challenge id may be null.
     */
    override val viewModel: SummaryReaderViewModel by viewModel {
        parametersOf(
            book()!!,
            arguments!!.getSerializable("extra_format") as Format,
            arguments!!.getString("extra_challenge_id")
        )
    }
    private val binding by viewBinding(ScreenSummaryReaderBinding::bind)

    /**
     * The injected player is shared, so this screen only adds and removes its listener and
     * prepares or stops playback on it.
     */
    private val audioPlayer: AudioPlayer by inject()

    /**
     * Read once, on the first call, from the reading settings; a theme change made while this
     * fragment lives is not picked up here.
     */
    private val darkTheme: Theme? by lazy { viewModel.preferences.readingSettings().theme }

    override fun hasDarkTheme(): Boolean {
        // Without a saved reading theme the base class decides; otherwise the result is false only
        // for Theme.LIGHT.
        return when (darkTheme) {
            null -> super.hasDarkTheme()
            else -> darkTheme != Theme.LIGHT
        }
    }

    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val audioIcon by lazy { getDrawableCompat(requireContext(), R.drawable.ic_audio) }
    private val textIcon by lazy { getDrawableCompat(requireContext(), R.drawable.ic_text) }

    override fun getEmptyView(): View? = null
    override fun getCoordinatorView(): View? = null

    /**
     * Built on themedContext so snackbars follow the reader theme; themedContext must already be
     * non-null here.
     */
    override fun createSnackbarContainer(): SnackbarContainerView {
        return SnackbarContainerView(themedContext!!)
    }

    /**
     * Cloning the inflater into themedContext makes this layout and its child screens inflate with
     * the reader theme rather than the activity's.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        return super.onGetLayoutInflater(savedInstanceState)
            .cloneInContext(themedContext)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The book goes to the service as JSON under the "books" extra, and the start runs through
        // runSafely, as the stop in onDestroy does.
        val book = book()!!
        val intent = Intent(context, SummaryAudioService::class.java).putExtra(
            "books",
            Gson().toJson(book)
        )
        runSafely { context.startService(intent) }
    }

    override fun onStart() {
        super.onStart()
        // The listener is attached only between onStart and onStop, so the play and pause buttons
        // are updated only while the screen is started.
        audioPlayer.addListener(playerListener)
    }

    override fun onStop() {
        super.onStop()
        audioPlayer.removeListener(playerListener)
    }

    override fun onBackPressed() {
        // Leaving is not done here; the view model decides, and the exit happens when the registry
        // emits ReaderExit.
        viewModel.handleBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Stops the audio service and the player together with the screen
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // The observer is on the fragment lifecycle, not the view lifecycle, so this
                    // runs once, when the fragment itself is destroyed, while it still has a
                    // context.
                    val context = requireContext()
                    runSafely { context.stopService(Intent(context, SummaryAudioService::class.java)) }
                    // The jobs are cancelled before the stop so they no longer act on the player. The
                    // player is the app's summary player, kept for the next reader.
                    audioPlayer.positionJob?.cancel(null)
                    audioPlayer.timerJob?.cancel(null)
                    audioPlayer.exoPlayer.stop()
                }
            })
            btnFinish.setOnClickListener {
                viewModel.finishSummary()
            }

            val defaultFormat = arguments!!.getSerializable("extra_format") as Format
            cntrStateControl.apply {
                // XOR of "format is TEXT" and "modes inverted", where a null inverted flag counts
                // as false. TEXT and not inverted gives 1, TEXT and inverted gives 0, AUDIO and
                // not inverted gives 0. The position is set without animation here and animated in
                // bindViewModel.
                setIndicatorPosition(if ((defaultFormat == Format.TEXT) xor (viewModel.modeInverted.value == true)) 1 else 0, false)
                setOnClickListener {
                    viewModel.toggleFormat()
                }
            }
            btnPlay.setOnClickListener {
                // The buttons only drive the player; which one is visible is set by
                // playerListener.
                audioPlayer.exoPlayer.play()
            }
            btnPause.setOnClickListener {
                audioPlayer.exoPlayer.pause()
            }

            finishLabel.applyInsetter {
                type(navigationBars = true) {
                    padding(bottom = true)
                }
            }
            pbPages.applyInsetter {
                type(navigationBars = true) {
                    padding(bottom = true)
                }
            }
        }
    }

    /** The view model's routes: leaving the reader, sharing the goal reached. */
    override fun observeViewModel() {
        // Collection is tied to the view lifecycle and stops when the view is destroyed. Any event
        // that is not a Pair, or whose second value matches no branch, is ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.registry.collect { event ->
                when (val route = (event as? Pair<*, *>)?.second) {
                    // A finished book is rated next (the congratulations), as the first commit's
                    // BookListFragmentProvider routes the end of a reading.
                    ReaderExit -> {
                        val book = book()!!
                        // blockingFirst waits on the calling thread until the progress stream
                        // emits its first value.
                        val finished = get<LibraryManager>().observeProgress(book).blockingFirst().state == State.FINISHED
                        // The activity is taken before exitScreen, so the congratulations screen
                        // is opened through it and not through this fragment.
                        val host = requireActivity()
                        exitScreen { if (finished) host.openScreen(congratScreen(book)) }
                    }
                    is SummaryReaderViewModel.GoalShare -> {
                        val share = Intent(Intent.ACTION_SEND)
                            .setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, getString(R.string.reading_goal_share, route.days))
                        runSafely { startActivity(Intent.createChooser(share, null)) }
                    }
                }
            }
        }
    }

    override fun bindViewModel() = with(binding) {
        observe(viewModel.formatState) { format ->
            cntrAudioControl.visibleOrGone(format == Format.TEXT)
            pbPages.visibleOrGone(format == Format.TEXT)

            cntrStateControl.setIndicatorPosition(if ((format == Format.TEXT) xor (viewModel.modeInverted.value == true)) 1 else 0, true)

            val fragments = childFragmentManager.fragments
            val visibleFragment = fragments.firstOrNull { it.isVisible }
            // Child screens are tagged with format.name, so each format is created once and then
            // shown or hidden.
            val requestedFragment = childFragmentManager.findFragmentByTag(format.name)
            // When the requested screen is already the visible one, no transaction is run.
            if (visibleFragment != null && requestedFragment != null) {
                if (visibleFragment == requestedFragment) return@observe
            }
            childFragmentManager.beginTransaction().run {
                val newFragment =
                    when (format) {
                        Format.TEXT -> {
                            val book = book()!!
                            // The highlight is optional, passed as JSON and decoded only when
                            // present.
                            val highlight = arguments!!.getString("extra_highlight")?.let {
                                Gson().fromJson(it, Highlight::class.java)
                            }
                            SummaryTextFragmentFactory(
                                highlight,
                                book
                            )
                        }
                        Format.AUDIO -> SummaryAudioFragmentFactory(
                            book()!!
                        )
                    }
                // Switching TEXT to AUDIO the first time adds the audio screen and hides the text
                // one. Switching back to TEXT finds the text screen by tag, shows it and hides the
                // audio one.
                if (requestedFragment != null) {
                    show(requestedFragment)
                } else {
                    add(
                        R.id.cntr_reader_tab,
                        newFragment.create(childFragmentManager.fragmentFactory), format.name
                    )
                }
                if (visibleFragment != null) hide(visibleFragment)
                // commitNow applies the change at once, so the next emission sees the updated
                // isVisible state.
                commitNow()
            }
        }

        observe(viewModel.progressLiveData) { progress ->
            pbPages.max = progress.maxProgress()
            // progressCount is treated as zero-based. With max 10 and count 9 the bar shows 10 and
            // finishLabel becomes visible.
            pbPages.progress = progress.progressCount() + 1
            finishLabel.setVisible(progress.maxProgress() == progress.progressCount() + 1)
        }

        observe(viewModel.playPosition) { data ->
            val lastPlayPosition =
                if (data.first.progressCount == data.second.keyPointNumber) data.second.lastPlayPosition else 0L
            audioPlayer.prepare(data.first.progressCount, lastPlayPosition)
        }
        observe(viewModel.controlsVisible) { visible ->
            cntrControls.visibleOrInvisible(visible)
        }

        observe(viewModel.finishDialogState) { finishFinal ->
            if (finishFinal) {
                // Without goal progress, no dialog is shown and the screen exits directly.
                viewModel.goalStateLive.value?.progress()?.let { finishProgress ->
                    val activity = requireActivity()
                    val context = themedContext!!
                    val dialogView = activity.layoutInflater.cloneInContext(context)
                        .inflate(R.layout.dialog_summary_close, null, false)
                    // Each lookup throws with the resource name if the dialog layout lacks that
                    // view.
                    val btnContinue = ViewBindings.findChildViewById<MaterialButton>(dialogView, R.id.btn_continue)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + dialogView.resources.getResourceName(R.id.btn_continue)
                        )
                    val btnFinishDialog = ViewBindings.findChildViewById<MaterialButton>(dialogView, R.id.btn_finish)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + dialogView.resources.getResourceName(R.id.btn_finish)
                        )
                    val cpDailyGoal =
                        ViewBindings.findChildViewById<CircularProgressIndicator>(dialogView, R.id.cp_daily_goal)
                            ?: throw NullPointerException(
                                "Missing required view with ID: " + dialogView.resources.getResourceName(R.id.cp_daily_goal)
                            )
                    // The dialog layout's root must be a FrameLayout, or this cast throws.
                    val root = dialogView as FrameLayout
                    val dialog = createBottomSheet(R.style.Dialog_Alert_BottomSheet, activity, root)

                    // toInt truncates the goal progress.
                    cpDailyGoal.progress = finishProgress.toInt()
                    // A tap on the sheet outside the buttons counts as continuing.
                    root.setOnClickListener {
                        dialog.dismiss()
                        viewModel.onCloseDialogContinue()
                    }
                    btnFinishDialog.setOnClickListener {
                        dialog.dismiss()
                        viewModel.onCloseDialogFinish()
                    }
                    btnContinue.setOnClickListener {
                        dialog.dismiss()
                        viewModel.onCloseDialogContinue()
                    }
                    // The view model is told only after every listener is set.
                    viewModel.onCloseDialogShown()
                } ?: run {
                    exitScreen {}
                }
            }
        }

        observe(viewModel.goalAchieved) {
            // The shown streak counts the current one plus one, so a current count of 4 shows 5.
            // When no streak is loaded, it shows 1.
            val streak = viewModel.streaks.value?.current?.count?.plus(1)
            val context = themedContext!!
            val onShare = { viewModel.onShareGoal() }
            // Inflated with holder's layout parameters but not attached; PopupMessage places the
            // card in holder.
            val popupView = LayoutInflater.from(context).inflate(R.layout.popup_goal_achieved, holder, false)
            val btnShare = ViewBindings.findChildViewById<MaterialButton>(popupView, R.id.btn_share)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + popupView.resources.getResourceName(R.id.btn_share)
                )
            val tvStreak = ViewBindings.findChildViewById<TextView>(popupView, R.id.tv_streak)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + popupView.resources.getResourceName(R.id.tv_streak)
                )
            val card = popupView as MaterialCardView
            // A tap on the card and a tap on the share button both call onShareGoal.
            card.setOnClickListener { onShare() }
            tvStreak.text = (streak ?: 1).toString()
            btnShare.setOnClickListener { onShare() }

            // Auto-hides after three seconds and can be swiped away
            val popup = PopupMessage(holder, card)
            popup.duration = 3000L
            val behavior = SwipeDismissBehavior<View>()
            popup.layoutParams.setBehavior(behavior)
            behavior.setListener(PopupDismissListener())
            popup.show()
        }

        observe(viewModel.challengeUpdate) {
            // Style and transformed challenge are both null when no challenge is loaded; closing
            // the progress display calls onChallengeClosed.
            showChallengeProgress(
                this@SummaryReaderFragment,
                it,
                viewModel.challenge.value?.style,
                viewModel.challenge.value?.let { challenge ->
                    transform(challenge)
                }, viewModel::onChallengeClosed
            )
        }

        observe(viewModel.modeInverted) { inverted ->
            if (inverted) {
                cntrStateControl.startIcon = textIcon
                cntrStateControl.endIcon = audioIcon
                // postInvalidate redraws the control with the new icons.
                cntrStateControl.postInvalidate()
            } else {
                cntrStateControl.startIcon = audioIcon
                cntrStateControl.endIcon = textIcon
                cntrStateControl.postInvalidate()
            }
        }
    }

    /**
     * Created with the fragment, so it already exists when onStart first adds it. Play shows while
     * the player is not set to play when ready, and pause shows while it is.
     */
    private val playerListener = object : Player.Listener {
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            binding.btnPlay.setVisible(!playWhenReady)
            binding.btnPause.setVisible(playWhenReady)
        }
    }
}
