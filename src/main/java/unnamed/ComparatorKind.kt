/*
 * Holds one comparison policy per kind byte and answers three questions about two list elements:
 * whether they are the same item, whether their content matches, and what change payload to
 * report. Each method switches on kind, so an instance acts as a fixed strategy, and the companion
 * offers one shared instance for each kind from 0 to 18. Kinds with no branch of their own,
 * including 18, fall to the else branches, which read both arguments as TokenEntry. Arguments are
 * cast without checks, so an element of the wrong type for the kind throws ClassCastException.
 */
package unnamed

class ComparatorKind(val kind: Byte) : UiHelpers() {
    override fun isSameItem(a: Any, b: Any): Boolean {
        // Kind 12 compares only payloads, kind 17 needs the same reference, and the other kinds
        // from 0 to 16 use equals.
        return when (kind.toInt()) {
            12 -> (a as KeyPoint).payload == (b as KeyPoint).payload
            17 -> a === b
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 13, 14, 15, 16 -> a == b
            else -> {
                val entry = a as TokenEntry
                val otherEntry = b as TokenEntry
                val value = entry.value
                val otherValue = otherEntry.value
                // A plain entry and a detailed entry never match, and neither do entries of any
                // other subclass; two detailed entries must also agree on detail.
                if (entry is PlainTokenEntry && otherEntry is PlainTokenEntry) {
                    value == otherValue
                } else {
                    entry is DetailedTokenEntry && otherEntry is DetailedTokenEntry &&
                        value == otherValue && entry.detail == otherEntry.detail
                }
            }
        }
    }

    override fun isSameContent(a: Any, b: Any): Boolean {
        // Most kinds compare an id taken from the element or from the first member of a Pair;
        // kinds 0, 2, 4 and 11 use equals, and kind 17 uses identity.
        when (kind.toInt()) {
            0 -> return a == b
            1 -> return (a as CategorySnippet).id == (b as CategorySnippet).id
            2 -> return a == b
            3 -> return (a as BookResult).id == (b as BookResult).id
            4 -> return a == b
            // Kind 5 accepts two element shapes, and mixed or unknown shapes give false.
            5 -> {
                if (a is ScopedAction && b is ScopedAction) return a.id == b.id
                return if (a is BookSaveState && b is BookSaveState) (a.entry.first as ContentBlock).id == (b.entry.first as ContentBlock).id
                else false
            }
            6 -> return ((a as Pair<*, *>).first as ContentBlock).id == ((b as Pair<*, *>).first as ContentBlock).id
            7 -> return CollectionUtils.resolveItem(a as Pair<*, *>).id == CollectionUtils.resolveItem(b as Pair<*, *>).id
            8 -> return (a as ContentBlock).id == (b as ContentBlock).id
            9 -> return (a as ItemModel).id == (b as ItemModel).id
            10 -> return (a as IdHolder).id == (b as IdHolder).id
            11 -> return a == b
            12 -> return (a as KeyPoint).id == (b as KeyPoint).id
            13 -> return (a as BookSuccess).id == (b as BookSuccess).id
            // The second values are compared after toInt, so (item 7, 2.9) and (item 7, 2) match
            // because 2.9 truncates to 2.
            14 -> {
                val pair = a as Pair<*, *>
                val otherPair = b as Pair<*, *>
                return (pair.first as ItemModel).id == (otherPair.first as ItemModel).id &&
                    (pair.second as Number).toInt() == (otherPair.second as Number).toInt()
            }
            15 -> return (a as ContentBlock).id == (b as ContentBlock).id
            16 -> return (a as OptionItem).id == (b as OptionItem).id
            17 -> return a === b
            else -> return (a as TokenEntry).value.key == (b as TokenEntry).value.key
        }
    }

    /**
     * Kinds without a branch here defer to the base class.
     */
    override fun changePayload(a: Any, b: Any): Any? {
        when (kind.toInt()) {
            // The first component wins: if both components differ, only the new first is returned,
            // and equal entries give null.
            5 -> {
                var payload: Any? = null
                if (a is BookSaveState && b is BookSaveState) {
                    val oldEntry = a.entry
                    val newEntry = b.entry
                    if (oldEntry.first != newEntry.first) payload = newEntry.first
                    else if (oldEntry.second != newEntry.second) payload = newEntry.second
                }
                return payload
            }
            6 -> {
                val oldPair = a as Pair<*, *>
                val newPair = b as Pair<*, *>
                if (oldPair.first != newPair.first) return newPair.first
                else if (oldPair.second != newPair.second) return newPair.second
                return null
            }
            // Returns the default marker when both revisions are equal and null when they differ.
            7 -> {
                return if (CollectionUtils.resolveChange(a as Pair<*, *>).revision ==
                    CollectionUtils.resolveChange(b as Pair<*, *>).revision
                ) PayloadMarker.DEFAULT else null
            }
            // Returns the new payload even when it equals the old one.
            12 -> return (b as KeyPoint).payload
            16 -> return b
            else -> return super.changePayload(a, b)
        }
    }

    companion object {
        @JvmField
        public val REFERENCE_KEYS: ComparatorKind = ComparatorKind(0)
        @JvmField
        public val ID_KEYS: ComparatorKind = ComparatorKind(1)
        @JvmField
        public val CONTENT_KEYS: ComparatorKind = ComparatorKind(2)
        @JvmField
        public val PAIR_KEYS: ComparatorKind = ComparatorKind(3)
        @JvmField
        public val STRING_KEYS: ComparatorKind = ComparatorKind(4)
        @JvmField
        public val ENTRY_KEYS: ComparatorKind = ComparatorKind(5)
        @JvmField
        public val PAIR_VALUES: ComparatorKind = ComparatorKind(6)
        @JvmField
        public val PAIR_ORDER: ComparatorKind = ComparatorKind(7)
        @JvmField
        public val NESTED_PAIRS: ComparatorKind = ComparatorKind(8)
        @JvmField
        public val PAIR_IDS: ComparatorKind = ComparatorKind(9)
        @JvmField
        public val NUMBER_KEYS: ComparatorKind = ComparatorKind(10)
        @JvmField
        public val VECTOR_KEYS: ComparatorKind = ComparatorKind(11)
        @JvmField
        public val RATIO_KEYS: ComparatorKind = ComparatorKind(12)
        @JvmField
        public val FLAG_KEYS: ComparatorKind = ComparatorKind(13)
        @JvmField
        public val PAIR_LISTS: ComparatorKind = ComparatorKind(14)
        @JvmField
        public val TYPED_PAIRS: ComparatorKind = ComparatorKind(15)
        @JvmField
        public val OPTION_KEYS: ComparatorKind = ComparatorKind(16)
        @JvmField
        public val HANDLE_KEYS: ComparatorKind = ComparatorKind(17)
        @JvmField
        public val TOKEN_KEYS: ComparatorKind = ComparatorKind(18)
    }
}
