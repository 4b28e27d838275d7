/*
 * Keeps the answer selection and per-answer comment text for one entry, and turns them into
 * navigation-bar state, display items and a saved Bundle. The constructor and the init block read
 * a BackStackSavedState from the "SAVED_STATE" key, using SavedStateApi33 on API 33 and above.
 * saveState writes the same shape back under that key. A Bundle returned by saveState can
 * therefore be passed to a new instance to restore the selection, the texts, the restoring flag
 * and the answer order.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

class BackStackEntryState(
    @JvmField val entry: BackStackEntry,
    @JvmField val owner: SavedStateOwner,
    savedState: Bundle?
) : NavEntryController {

    @JvmField val id: Long = entry.id
    @JvmField var listener: NavigatorListener? = null
    @JvmField var navigator: NavViewModel? = null
    /**
     * With no saved state, the restored order is null. The saved state is decoded here and again
     * in init, because backStack is initialised before init runs.
     */
    @JvmField val backStack = TypeTag.reorderByIds(
        entry,
        if (savedState != null) {
            val restored = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) SavedStateApi33.readSavedState(savedState) as Parcelable? else savedState.getParcelable<Parcelable>("SAVED_STATE") as? BackStackSavedState
            (restored as BackStackSavedState?)?.answerOrder
        } else null
    )

    @JvmField var selectedId: Long? = null
    @JvmField val titles = LinkedHashMap<Long, String>()
    @JvmField var restoring = false

    /**
     * Runs after the field initialisers above, so the restored values replace their defaults. Only
     * non-empty texts are kept, and if several states are marked selected, the last one iterated
     * wins.
     */
    init {
        if (savedState != null) {
            val restored = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) SavedStateApi33.readSavedState(savedState) as Parcelable? else savedState.getParcelable<Parcelable>("SAVED_STATE") as? BackStackSavedState
            val d = restored as BackStackSavedState?
            if (d != null) {
                for ((entryId, state) in d.answerItemStates) {
                    if (state.selected) selectedId = entryId
                    if (state.text.isNotEmpty()) titles[entryId] = state.text
                }
                restoring = d.wasAnswerWithCommentSelectedFirst
            }
        }
    }

    override fun getLaunchMode(): EntryMode = EntryMode.SINGLE

    override fun getNavState(): NavBarState {
        val selected = selectedId
        val highlighted = if (selected != null) entry.answers.firstOrNull { it.id == selected }?.highlight == true else false
        val nav = entry.settings as NavDestination
        val hasSelection = selected != null
        val commentText = selected?.let { titles[it] } ?: ""
        val restoringFlag = restoring
        val required = nav.isMandatory()
        // A mandatory entry needs a selection; a highlighted answer may also need a comment
        val selectionOk = hasSelection || !required
        // commentRequired counts as required unless it is exactly false, so null also demands
        // text. For example, a selected highlighted answer with a blank comment makes commentOk
        // false, so the first flag is false.
        val commentOk = !(hasSelection && highlighted && nav.commentRequired != false && commentText.isBlank())
        // The second flag is true only for a mandatory entry while restoring is false.
        return NavBarState(selectionOk && commentOk, required && !restoringFlag)
    }

    override fun saveState(): Bundle {
        // Only ids in entry.answers are saved, each with "" when it has no text. Texts stored
        // under other ids are dropped.
        val map = entry.answers.associate {
            it.id to SavedEntry(titles[it.id] ?: "", selectedId == it.id)
        }
        return BundleFactory.bundleOf(Pair("SAVED_STATE", BackStackSavedState(
            answerItemStates = map,
            wasAnswerWithCommentSelectedFirst = restoring,
            answerOrder = backStack.map { it.id }
        )))
    }

    override fun getEntry(): NavEntryBase = entry

    override fun setListener(listener: NavigatorListener?) { this.listener = listener }

    override fun setNavigator(navigator: NavViewModel?) { this.navigator = navigator }

    override fun getItems(): List<AnswerItem> {
        // Returns an empty list when there is no selection or the selected id is not among
        // entry.answers.
        val currentId = selectedId ?: return emptyList()
        val answer = entry.answers.firstOrNull { it.id == currentId } ?: return emptyList()
        val withComment = answer.highlight == true
        val text = titles[currentId] ?: ""
        // Comment text is shown only for a highlighted answer. Otherwise name stays null, even if
        // text was stored.
        val comment = if (text.isNotBlank() && withComment) text else null
        val item = AnswerItem()
        item.expiresAt = currentId
        item.title = answer.title ?: ""
        item.name = comment
        return listOf(item)
    }

    override fun getId(): Long = id
}
