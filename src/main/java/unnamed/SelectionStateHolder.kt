/*
 * Keeps the multiple-choice answers for one page: the set of selected item ids and the free text
 * typed for them, both keyed by item id. Construction restores the display order and any saved
 * selections and texts from a Bundle, and saveState writes them back under the same key.
 * bottomBarState uses them to decide whether the page may proceed, and collectAnswers turns them
 * into answer objects in display order.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

class SelectionStateHolder(
    val source: FinestIndexedPage,
    val savedStateOwner: UninitializedMessage,
    savedState: Bundle?
) : ScrollTimer {

    val key: Long = source.pageId
    val selectedIds: LinkedHashSet<Long> = LinkedHashSet()
    val labels: LinkedHashMap<Long, String> = LinkedHashMap()
    var listener: ConfigRequest? = null
    val order: List<DivInputValidator>

    init {
        // order is built before selections are restored, and a saved order, when present, is
        // passed to FlowUtils.orderItems together with the page.
        val savedIds = savedState?.getSavedState()?.order
        order = FlowUtils.orderItems(source, savedIds)

        savedState?.getSavedState()?.let { saved: TimestampBoundMutableState ->
            for ((id, value) in saved.states) {
                val longValue = (id as Number).toLong()
                val state = value as ParcelableIntValue
                val isSelected = state.isSelected
                val text = state.label
                if (isSelected) selectedIds.add(longValue)
                // Empty texts are not stored. saveState writes an empty string for items without a
                // label, so a save-and-restore round trip leaves labels unchanged.
                if (text.isNotEmpty()) labels[longValue] = text
            }
        }
    }

    override fun selectionMode(): MeadowConfig {
        return MeadowConfig.MULTIPLE
    }

    override fun bottomBarState(): BottomBarListener {
        val componentsSelectedWithText = source.items
            .filter { component -> component.id in selectedIds && component.hasTextInput == true }
        val allTextsFilled = componentsSelectedWithText.all { component ->
            val text = labels[component.id]
            text != null && text.isNotBlank()
        }

        val rules = source.rules as SelectionRules
        val noSelection = selectedIds.isEmpty()
        val requiresSelection = rules.requiresSelection()
        // The bar is hidden in two cases: nothing is selected while the rules require a selection,
        // or the rules require text and some selected text-input item has a missing or blank
        // label. For example, selecting one text item and typing only spaces hides the bar.
        val showBottomBar = !(noSelection && requiresSelection) &&
                !(rules.requiresText == true && !allTextsFilled)

        return BottomBarListener(showBottomBar, false)
    }

    /**
     * Every page item is written, selected or not, with its label or an empty string, along with
     * the ids in the current order so that the same order can be restored.
     */
    override fun saveState(): Bundle =
        AndroidHelpers.bundleOf(
            "SAVED_STATE" to TimestampBoundMutableState(
                source.items.associate { component ->
                    component.id to ParcelableIntValue(
                        labels[component.id] ?: "",
                        selectedIds.contains(component.id)
                    )
                },
                order.map { it.id }
            )
        )

    override fun page(): PageModel = source
    override fun setListener(request: ConfigRequest?) {
        listener = request
    }

    override fun onEvent(event: GameTileExpandListener?) { /* no-op */ }

    /**
     * Answers follow order, not the order in which items were selected.
     */
    override fun collectAnswers(): List<GameTileExpandAction> =
        order
            .filter { component ->
                component.id in selectedIds
            }
            .map { component ->
                val hasTextInput = component.hasTextInput == true
                // userInput stays null unless the item takes text input and its text is not blank.
                val jump = (labels[component.id] ?: "").takeIf {
                    hasTextInput && it.isNotBlank()
                }

                GameTileExpandAction().apply {
                    contentId = component.id
                    content = component.title ?: ""
                    userInput = jump
                }
            }

    override fun pageId(): Long = key
}

@Suppress("DEPRECATION")
private fun Bundle.getSavedState(): TimestampBoundMutableState? {
    val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        BundleReader.readSavedState(this) as Parcelable?
    } else {
        getParcelable<Parcelable>("SAVED_STATE") as? TimestampBoundMutableState
    }
    return parcelable as TimestampBoundMutableState?
}
