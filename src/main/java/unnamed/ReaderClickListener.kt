/*
 * Routes a click on the reader audio screen to one of twelve actions, chosen by the type byte
 * fixed at construction, so one listener class serves many buttons. Each branch reads the
 * fragment's view model and either calls it, calls its readerHost cast to BookPlaybackConnector,
 * or shows a dialog through DialogUtils with a lambda carrying the needed state. Branch 1 toggles
 * a popup: it dismisses the stored PopupWindow, or builds, places and shows a new one and stores
 * it on the shared holder. Any other byte, negatives included, sets the sheet behavior state to 3.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import androidx.lifecycle.viewModelScope
import com.miretra.books.R

class ReaderClickListener(
    val fragment: ReaderAudioFragment,
    val type: Byte
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type.toInt()) {
            0 -> {
                (fragment.viewModel.readerHost as BookPlaybackConnector).endSession(
                    "player_screen",
                    true
                )
            }
            1 -> {
                val popup = fragment.popupMenuHolder.value
                val anchor = popup.anchor
                val popupWindow = popup.popupWindow
                // A stored window is dismissed instead of stacking a second popup, so the same
                // button opens and closes it.
                if (popupWindow != null) {
                    popupWindow.dismiss()
                } else {
                    val inflate = LayoutInflater.from(anchor.context)
                        .inflate(R.layout.popup_book_reader_ai_voices, null)
                    // This one width drives the measure pass, the window size and the horizontal
                    // offset below, so they must stay in step.
                    val width = Dimens.dp(232)
                    // The popup must be
                    // measured before the caret width below can be read.
                    inflate.measure(
                        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    val caret: View = inflate.findViewById(R.id.iv_popup_book_reader_ai_voices_caret)
                    val marginLayoutParams = caret.layoutParams as ViewGroup.MarginLayoutParams
                    // The popup's right edge lines up with the anchor's, so this puts the caret under the anchor's center
                    marginLayoutParams.marginStart = (width - (anchor.width / 2)) - (caret.measuredWidth / 2)
                    // Example: width 600 px, anchor 100 px and caret 20 px give a start margin of
                    // 600 - 50 - 10 = 540.
                    caret.layoutParams = marginLayoutParams
                    // false makes the window not focusable.
                    val popupWindow2 = PopupWindow(inflate, width, ViewGroup.LayoutParams.WRAP_CONTENT, false)
                    // The window isn't focusable, so outside touches are how it gets closed.
                    popupWindow2.setOutsideTouchable(true)
                    popupWindow2.setElevation(6.0f)
                    popupWindow2.setAnimationStyle(R.style.BookReaderAiVoicesPopupAnimation)
                    popupWindow2.setTouchInterceptor(ReferenceErrorAreaPlacement(popup, 0))
                    popupWindow2.setOnDismissListener(PopupWindowDismissListener(popup))
                    // The x offset anchor.width - width pulls the popup left, e.g. 100 - 600 =
                    // -500, so both right edges match.
                    popupWindow2.showAsDropDown(anchor, anchor.width - width, Dimens.dp(8))
                    popup.popupWindow = popupWindow2
                    val dispatcherOwner = anchor.findViewTreeOnBackPressedDispatcherOwner()
                    if (dispatcherOwner != null) {
                        // The back callback is added only when the anchor finds a dispatcher
                        // owner; otherwise back presses don't reach the popup.
                        dispatcherOwner.onBackPressedDispatcher.addCallback(popup.backCallback)
                    }
                }
            }
            2 -> {
                val tag = view.tag
                val voiceover = if (tag is Voiceover) tag else null
                // Only views tagged with a Voiceover open the chooser; other clicks do nothing.
                if (voiceover != null) {
                    val voiceovers = fragment.viewModel.voiceovers
                    // Both references bind to the current view model, so the dialog reports
                    // display and selection back to it.
                    val shownAction = ShownAction(0, fragment.viewModel, ReaderViewModel::class.java, "onVoiceoversDialogShownAction", "onVoiceoversDialogShownAction()V", 0, 9)
                    val selectAction = SelectAction(1, fragment.viewModel, ReaderViewModel::class.java, "onVoiceoverDialogSelectAction", "onVoiceoverDialogSelectAction(Lproject/entity/Voiceover;)V", 0, 6)
                    DialogUtils.showDialog(fragment, R.layout.dialog_book_reader_voiceover_choose, VoiceoverDialogLambda(voiceover, voiceovers, fragment, shownAction, selectAction, 4), 6)
                }
            }
            3 -> {
                // The speed flow's value must be a Number, or this cast throws ClassCastException.
                val playbackSpeed = (fragment.viewModel.playbackSpeed.value as Number).toFloat()
                val changeSpeedFunction = ChangeSpeedFunction(2, fragment.viewModel, ReaderViewModel::class.java, "changePlaybackSpeed", "changePlaybackSpeed(FLjava/lang/String;)V", 0, 4)
                DialogUtils.showDialog(fragment, R.layout.dialog_book_reader_playback_speed_adjust, SpeedDialogLambda(playbackSpeed, fragment, changeSpeedFunction, 1), 6)
            }
            4 -> {
                val readerViewModel = fragment.viewModel
                val value = readerViewModel.uiState.value
                // Steps back one item, clamped at 0: at position 0 the target -1 becomes 0.
                readerViewModel.moveTo((value.position - 1).coerceIn(0, value.count))
            }
            5 -> {
                val bookPlaybackConnector = fragment.viewModel.readerHost as BookPlaybackConnector
                bookPlaybackConnector.runWhenConnected(PlaybackLambda(bookPlaybackConnector, 0))
            }
            6 -> {
                val readerViewModel = fragment.viewModel
                val bookId = readerViewModel.bookSource.currentBookId()
                if (bookId != null) {
                    // The book opens only when a current id exists, but onOpenBookClick runs
                    // either way.
                    readerViewModel.readerHost.openBook(bookId, null, null, readerViewModel.screenSource)
                }
                readerViewModel.onOpenBookClick()
            }
            7 -> {
                fragment.viewModel.onRewindClick()
            }
            8 -> {
                fragment.viewModel.onForwardClick()
            }
            9 -> {
                val bookPlaybackConnector2 = fragment.viewModel.readerHost as BookPlaybackConnector
                bookPlaybackConnector2.runWhenConnected(PlaybackLambda(bookPlaybackConnector2, 1))
            }
            10 -> {
                val readerViewModel = fragment.viewModel
                val value = readerViewModel.uiState.value
                // coerceAtLeast keeps the upper bound from dropping below 0 when count is 0, since
                // coerceIn throws if max < min; with count 5 and position 4, 5 clamps to 4.
                val next = (value.position + 1).coerceIn(0, (value.count - 1).coerceAtLeast(0))
                readerViewModel.moveTo(next)
            }
            11 -> {
                val readerViewModel = fragment.viewModel
                val bookId = readerViewModel.bookSource.currentBookId()
                var highlightResult: ResultChannel? = null
                if (bookId != null) {
                    // The coroutine and the dialog get the same channel, and both are started only
                    // when a book id exists.
                    highlightResult = Dimens.newResultChannel(0, 7, null)
                    readerViewModel.viewModelScope.launch(block = HideGreenInfoUseCase2(highlightResult, readerViewModel, bookId, null, 12))
                }
                if (highlightResult != null) {
                    val highlightState = fragment.viewModel.highlightState.value
                    val highlightsEnabled = fragment.viewModel.highlightsEnabled
                    val syncEnabled = fragment.viewModel.syncEnabled
                    DialogUtils.showDialog(fragment, R.layout.dialog_highlight_audio_add, HighlightAddLambda(highlightState, highlightResult, highlightsEnabled, syncEnabled), 2)
                }
            }
            else -> {
                fragment.sheetBehavior().setState(3)
            }
        }
    }
}
