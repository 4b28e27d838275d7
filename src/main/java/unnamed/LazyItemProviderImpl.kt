/*
 * Supplies items to a lazy list. The item count comes from the interval content, keys come from a
 * key map window with the content as fallback, and drawItem composes each item inside a pinnable
 * wrapper. Equality depends only on the content.
 */
package unnamed

class LazyItemProviderImpl(
    val state: ListScrollState,
    itemContent: ListIntervalContent,

    private val intervalProvider: KeyIndexMap
) : ItemProvider {

    private val itemContent: IntervalContent = itemContent

    override val itemCount: Int get() = itemContent.intervals().size

    override fun drawItem(index: Int, pageId: Any, composer: ComposerBase?, updateCount: Int) {
        val composerState = composer as ComposerState
        composerState.openGroup(-1201380429)
        // Change flags for index, key and this provider
        val dirty = (if (composerState.changedInt(index)) 4 else 2) or updateCount or
            (if (composerState.changedValue(pageId)) 32 else 16) or
            (if (composerState.changedRef(this)) 256 else 128)
        // The item is skipped through skipGroup only when the masked flags match the pattern for
        // all three parameters unchanged and the low bit is clear.
        if (composerState.shouldCompose(dirty and 1, (dirty and 0x93) != 146)) {
            PinningHelpers.pinnableItem(
                pageId,
                index,
                state.pinnedItems,
                UiHelpers.composableLambda(1142237095, ItemContentLambda(this, index, 4.toByte()), composerState),
                composerState,
                (dirty shr 3 and 0xe) or 0xc00 or (dirty shl 3 and 0x70),
            )
        } else {
            composerState.skipGroup()
        }
        val scope = composerState.closeGroup()
        if (scope != null) {
            // The restart callback captures the same arguments, so this item can be recomposed on
            // its own.
            scope.onRestart = RecomposeLambda(15.toByte(), index, updateCount, this, pageId)
        }
    }

    override fun getItem(index: Int): Any {
        val keys = intervalProvider.keys as Array<Any?>
        val offset = index - intervalProvider.startIndex
        // Example: with startIndex 10 and three keys, indices 10 to 12 are read from the array.
        // Index 13, or a null entry, falls back to itemContent.keyAt.
        val interval = if (offset >= 0 && offset < keys.size) keys[offset] else null
        return interval ?: itemContent.keyAt(index)
    }

    override fun getIndexOf(pageId: Any?): Int {
        return intervalProvider.indexOf(pageId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyItemProviderImpl) return false
        return itemContent == other.itemContent
    }

    override fun hashCode(): Int {
        return itemContent.hashCode()
    }
}
