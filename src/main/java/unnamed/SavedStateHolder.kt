/*
 * Holds the NPS answer and free-text query for one entry and restores them from a bundle. From
 * them it derives navigation-bar state and at most one playback item. Both saveState and init use
 * the "SAVED_STATE" key, so state is restored only when a bundle from saveState is passed back.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf

internal class SavedStateHolder(
    private val arguments: ParcelableEventRecord,
    private val repository: SavedStateOwner,
    bundle: Bundle?
) : NavEntryController {

    private var navigator: NavViewModel? = null
    private var listener: NavigatorListener? = null
    private val timestamp: Long = arguments.timestamp
    private var selection: Answer? = null
    private var query: String = ""

    override val type: EntryKind
        get() = EntryKind.NPS

    /**
     * Example: enabled, required and dismissed are true, an answer is chosen and the query is
     * blank. canProceed and needsDetails are true, so isClosable stays false until text is
     * entered, and isSubmittable is false.
     */
    override val uiState: NavBarState
        get() {
            val info = arguments.info
            val hasAnswer = selection != null
            val isQueryEmpty = query.isBlank()
            val isEnabledInfo = info.enabled
            val canProceed = hasAnswer || !isEnabledInfo
            val needsDetails = info.required && hasAnswer
            val isDetailsMandatory = needsDetails && info.dismissed == true
            val isFinished = canProceed && !(isQueryEmpty && isDetailsMandatory)
            return NavBarState(isClosable = isFinished, isSubmittable = isEnabledInfo && !needsDetails)
        }

    init {
        if (bundle != null) {
            // API 33 and above read through BundleParcels. Older releases use the untyped
            // getParcelable and a safe cast, so a value of another type restores nothing.
            val state = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) BundleParcels.readSavedState(bundle) as NpsSavedState?
            else bundle.getParcelable<Parcelable>("SAVED_STATE") as? NpsSavedState
            if (state != null) {
                selection = state.selection
                query = state.query
            }
        }
    }

    override val playbackItems: List<ItemBuilder>
        get() {
            val answer = selection ?: return emptyList()
            val chosen = answer.score
            // The query becomes the item name only when it is non-blank and info.required is set;
            // the score fills token, title and updatedAt.
            val details = query.takeIf { it.isNotBlank() && arguments.info.required }
            return listOf(ItemBuilder().apply {
                token = chosen.toString()
                title = chosen.toString()
                updatedAt = chosen.toLong()
                name = details
            })
        }

    override fun saveState(): Bundle = bundleOf("SAVED_STATE" to NpsSavedState(selection, query))

    override val args: BookmarkEntry
        get() = arguments

    override fun setListener(listener: NavigatorListener) {
        this.listener = listener
    }

    override fun setNavigator(navigator: NavViewModel) {
        this.navigator = navigator
    }

    override fun getTimestamp(): Long = timestamp
}
