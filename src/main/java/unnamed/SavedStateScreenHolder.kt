/*
 * Holds the answer state of a smiley-scale screen: the chosen answer id and the comment text,
 * restored from and saved to a bundle under one key. getButtonState derives the navigation buttons
 * from that state and the screen's settings. getSummaryItems turns the chosen answer into a single
 * summary entry.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf

class SavedStateScreenHolder(
    private val state: SavedStateScreen,
    private val owner: SavedStateOwner,
    savedInstanceState: Bundle?
) : NavEntryController {

    private var navigatorListener: NavigatorListener? = null

    private var observerRemover: ObserverRemover? = null

    private val screenId = state.id

    private var textInput = ""

    private var selectedItemId: Long? = null

    init {
        if (savedInstanceState != null) {
            // From API 33 the state is read through SavedStateBundles; earlier versions use the
            // deprecated getParcelable with a safe cast, which yields null for a mismatched type.
            val lastSavedState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                SavedStateBundles.read(savedInstanceState) as SavedAnswerState?
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getParcelable<Parcelable>(SAVED_STATE) as? SavedAnswerState
            }

            // With no saved state the defaults stay: no selection and empty text.
            if (lastSavedState != null) {
                selectedItemId = lastSavedState.selectedAnswerId
                textInput = lastSavedState.commentFieldText
            }
        }

    }

    override fun getId() = screenId

    override fun getScale() = Scale.SMILEY_SCALE

    override fun getButtonState(): NavBarState {
        val settings = state.settings as SmileyScaleSettings
        // True when any answer in the screen's data is marked checked, whichever one is selected.
        val hasCheckedItem = hasCheckedItem()
        val hasSelectedItem = hasSelectedItem()
        val isTextBlank = textInput.isBlank()
        val isEnabled = settings.isEnabled
        val isCheckedItemSelected = hasCheckedItem && hasSelectedItem
        // A selected checked item needs a comment when the settings ask for one.
        val isCommentMissing = isTextBlank && isCheckedItemSelected && settings.isCommentRequired == true
        // Example: with settings enabled, an item selected, some answer checked, blank text and a
        // required comment, both Next and Finish are disabled, and entering text turns Next on.
        // With settings disabled, Next is on even with nothing selected and Finish is off.
        return NavBarState(
            isNextEnabled = (hasSelectedItem || !isEnabled) && !isCommentMissing,
            isFinishEnabled = isEnabled && !isCheckedItemSelected
        )
    }

    override fun didSelectTab(observerRemover: ObserverRemover) {
        this.observerRemover = observerRemover
    }

    override fun saveState() = bundleOf(
        SAVED_STATE to SavedAnswerState(selectedItemId, textInput)
    )

    override fun tap(navigatorListener: NavigatorListener) {
        this.navigatorListener = navigatorListener
    }

    override fun getSummaryItems(): List<SummaryItem> {
        // Empty when nothing is selected or the selected id is not among the screen's answers.
        val item = selectedItemId ?: return emptyList()
        val transformedItems = state.answers.firstOrNull { it.itemId == item } ?: return emptyList()
        val commentText = if (textInput.isNotBlank() && hasCheckedItem()) {
            textInput
        } else {
            null
        }
        return listOf(
            SummaryItem().apply {
                id = transformedItems.itemId
                title = transformedItems.text
                subtitle = transformedItems.text
                description = commentText
            }
        )
    }

    override fun getData() = state

    private fun hasCheckedItem() = state.answers.any { it.checked == true }

    private fun hasSelectedItem() = selectedItemId != null

    companion object {

        private const val SAVED_STATE = "SAVED_STATE"
    }

}
