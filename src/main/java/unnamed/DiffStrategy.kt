/*
 * Supplies per-item-type comparison callbacks for list diffing: each shared instance in the
 * companion carries a kind byte, and every override switches on that byte, casts both items to the
 * matching type and compares them. areContentsSame mostly compares an identifying field such as
 * id, bookId or key, while isSameItem mostly compares whole items with their equals. onCompare
 * builds a payload describing what changed for a few kinds and defers to the superclass for all
 * others. An item whose runtime type doesn't match the cast for the kind throws
 * ClassCastException, so each instance must only be given lists of its own item type.
 */
package unnamed

import kotlin.Pair

/**
 * Item comparison rules for list diffing; [kind] selects the item type and rules applied.
 */
class DiffStrategy(val kind: Byte) : ViewEffectUtils() {

    /**
     * Each kind from 0 to 18 has exactly one shared instance here; kind 18 has no branch of its
     * own and is handled by the else case of every method, as would any other byte.
     */
    companion object {

        val CHANGE_ITEMS = DiffStrategy(5)

        val SNAPSHOT_ITEMS = DiffStrategy(8)

        val BOOK_SNIPPET_ITEMS = DiffStrategy(9)

        val PAIR_ALT_ITEMS = DiffStrategy(7)

        val HIGHLIGHT_ITEMS = DiffStrategy(3)

        val STATE_RECORD_ITEMS = DiffStrategy(12)

        val MODEL_ITEMS = DiffStrategy(16)

        val ID_RECORD_ITEMS = DiffStrategy(10)

        val SIMPLE_ENTRY_ITEMS = DiffStrategy(0)

        val KEYED_ELEMENT_ITEMS = DiffStrategy(18)

        val VALUE_ENTRY_ITEMS = DiffStrategy(2)

        val SNAPSHOT_ALT_ITEMS = DiffStrategy(15)

        val ID_ENTRY_ITEMS = DiffStrategy(13)

        val DAILY_MISSION_TASK_ITEMS = DiffStrategy(11)

        val STRING_ITEMS = DiffStrategy(4)

        val PAIR_ITEMS = DiffStrategy(6)

        val KEYED_ENTRY_ITEMS = DiffStrategy(1)

        val BOOK_SNIPPET_PAIR_ITEMS = DiffStrategy(14)

        val ENTRY_TYPE_ITEMS = DiffStrategy(17)
    }

    /**
     * For most kinds this checks only an identifying field, so two items with the same id but
     * different other fields still return true.
     */
    override fun areContentsSame(oldItem: Any?, newItem: Any?): Boolean {
        when (kind) {
            // Kinds 0, 2, 4 and 11 use full equality both here and in isSameItem, so the two
            // methods always agree for them.
            0 -> {
                oldItem as SimpleEntry
                newItem as SimpleEntry
                return oldItem == newItem
            }
            1 -> {
                oldItem as KeyedEntry
                newItem as KeyedEntry
                return oldItem.id == newItem.id
            }
            2 -> {
                oldItem as ValueEntry
                newItem as ValueEntry
                return oldItem == newItem
            }
            3 -> {
                oldItem as Highlight
                newItem as Highlight
                return oldItem.id == newItem.id
            }
            4 -> {
                oldItem as String
                newItem as String
                return oldItem == newItem
            }
            5 -> {
                oldItem as Change
                newItem as Change

                // Only same-subtype pairs are compared; an IdChange against a PairChange, or any
                // other Change subtype, falls through to false.
                if (oldItem is IdChange && newItem is IdChange)
                    return oldItem.id == newItem.id

                if (oldItem is PairChange && newItem is PairChange) {
                    // Destructuring takes only the first component, so pairs whose first elements
                    // share an id match even when their second elements differ.
                    val (a) = oldItem.pair
                    val (b) = newItem.pair
                    return a.id == b.id
                }

                return false
            }
            6 -> {
                oldItem as Pair<ItemSnapshot, *>
                newItem as Pair<ItemSnapshot, *>
                return oldItem.first.id == newItem.first.id
            }
            7 -> {
                oldItem as Pair<*, *>
                newItem as Pair<*, *>

                // Equality is decided on the identity property of what PairUtils.identityOf
                // returns, not on the pairs themselves.
                val oldId = PairUtils.identityOf(oldItem)
                val newId = PairUtils.identityOf(newItem)
                return oldId.identity == newId.identity
            }
            8 -> {
                oldItem as ItemSnapshot
                newItem as ItemSnapshot
                return oldItem.id == newItem.id
            }
            9 -> {
                oldItem as BookSnippet
                newItem as BookSnippet
                return oldItem.bookId == newItem.bookId
            }
            10 -> {
                oldItem as IdRecord
                newItem as IdRecord
                return oldItem.id == newItem.id
            }
            11 -> {
                oldItem as DailyMissionTask
                newItem as DailyMissionTask
                return oldItem == newItem
            }
            12 -> {
                oldItem as StateRecord
                newItem as StateRecord
                return oldItem.key == newItem.key
            }
            13 -> {
                oldItem as IdEntry
                newItem as IdEntry
                return oldItem.id == newItem.id
            }
            14 -> {
                oldItem as Pair<BookSnippet, Int>
                newItem as Pair<BookSnippet, Int>

                // Both the bookId and the Int must match; for example the same book with 3 and
                // then 4 gives false.
                if (oldItem.first.bookId != newItem.first.bookId)
                    return false

                return oldItem.second == newItem.second
            }
            15 -> {
                oldItem as ItemSnapshot
                newItem as ItemSnapshot
                return oldItem.id == newItem.id
            }
            16 -> {
                oldItem as ItemModel
                newItem as ItemModel
                return oldItem.id == newItem.id
            }
            17 -> {
                oldItem as EntryType
                newItem as EntryType
                // Reference identity is used in both methods for kind 17, so two distinct
                // instances with equal contents count as different.
                return oldItem === newItem
            }
            else -> {
                oldItem as KeyedElement
                newItem as KeyedElement
                // Only key.value is compared here, whereas isSameItem compares the whole key and
                // more.
                return oldItem.key.value == newItem.key.value
            }
        }
    }

    /**
     * For most kinds this relies on each type's equals, making it the stricter of the two checks.
     */
    override fun isSameItem(oldItem: Any?, newItem: Any?): Boolean {
        when (kind) {
            0 -> {
                oldItem as SimpleEntry
                newItem as SimpleEntry
                return oldItem == newItem
            }
            1 -> {
                oldItem as KeyedEntry
                newItem as KeyedEntry
                return oldItem == newItem
            }
            2 -> {
                oldItem as ValueEntry
                newItem as ValueEntry
                return oldItem == newItem
            }
            3 -> {
                oldItem as Highlight
                newItem as Highlight
                return oldItem == newItem
            }
            4 -> {
                oldItem as String
                newItem as String
                return oldItem == newItem
            }
            5 -> {
                oldItem as Change
                newItem as Change
                return oldItem == newItem
            }
            6 -> {
                oldItem as Pair<ItemSnapshot, *>
                newItem as Pair<ItemSnapshot, *>
                return oldItem == newItem
            }
            7 -> {
                oldItem as Pair<*, *>
                newItem as Pair<*, *>
                return oldItem == newItem
            }
            8 -> {
                oldItem as ItemSnapshot
                newItem as ItemSnapshot
                return oldItem == newItem
            }
            9 -> {
                oldItem as BookSnippet
                newItem as BookSnippet
                return oldItem == newItem
            }
            10 -> {
                oldItem as IdRecord
                newItem as IdRecord
                return oldItem == newItem
            }
            11 -> {
                oldItem as DailyMissionTask
                newItem as DailyMissionTask
                return oldItem == newItem
            }
            12 -> {
                oldItem as StateRecord
                newItem as StateRecord
                // StateRecord compares only state here and only key in areContentsSame, so neither
                // method looks at both fields.
                return oldItem.state == newItem.state
            }
            13 -> {
                oldItem as IdEntry
                newItem as IdEntry
                return oldItem == newItem
            }
            14 -> {
                oldItem as Pair<BookSnippet, Int>
                newItem as Pair<BookSnippet, Int>
                return oldItem == newItem
            }
            15 -> {
                oldItem as ItemSnapshot
                newItem as ItemSnapshot
                return oldItem == newItem
            }
            16 -> {
                oldItem as ItemModel
                newItem as ItemModel
                return oldItem == newItem
            }
            17 -> {
                oldItem as EntryType
                newItem as EntryType
                return oldItem === newItem
            }
            else -> {
                oldItem as KeyedElement
                newItem as KeyedElement

                val a = oldItem.key
                val b = newItem.key

                // Key-only elements match on equal keys alone; delegating wrappers need equal keys
                // and equal delegates; any other pairing, including one of each subtype, returns
                // false.
                if (oldItem is KeyOnlyElement && newItem is KeyOnlyElement)
                    return a == b

                if (oldItem is DelegatingWrapper && newItem is DelegatingWrapper)
                    if (a == b)
                        return oldItem.delegate == newItem.delegate

                return false
            }
        }
    }

    /**
     * The returned object is the change payload; null means no payload is produced for that pair.
     */
    override fun onCompare(oldItem: Any?, newItem: Any?): Any? {
        when (kind) {
            5 -> {
                oldItem as Change
                newItem as Change

                // The first component is checked before the second, so when both differ only the
                // new first component is returned; for example (a1, b1) to (a2, b2) yields a2.
                // Pairs that are identical, or Change items of other subtypes, give null.
                if (oldItem is PairChange && newItem is PairChange) {
                    val (a, b) = oldItem.pair
                    val (c, d) = newItem.pair

                    if (a != c)
                        return c

                    if (b != d)
                        return d
                }

                return null
            }
            6 -> {
                oldItem as Pair<ItemSnapshot, *>
                newItem as Pair<ItemSnapshot, *>

                // Same order as kind 5: a changed first component wins over a changed second one,
                // and unchanged pairs give null.
                val (a, b) = oldItem
                val (c, d) = newItem

                if (a != c)
                    return c

                if (b != d)
                    return d

                return null
            }
            7 -> {
                oldItem as Pair<*, *>
                newItem as Pair<*, *>

                val oldInfo = PairUtils.snapshotOf(oldItem)
                val newInfo = PairUtils.snapshotOf(newItem)

                // MATCH is returned only when the two snapshots' contents are equal; differing
                // contents give null.
                if (oldInfo.contents != newInfo.contents)
                    return null

                return DiffPayloads.MATCH
            }
            12 -> {
                oldItem as StateRecord
                newItem as StateRecord
                // The new state is returned whether or not it differs from the old one.
                return newItem.state
            }
            16 -> {
                oldItem as ItemModel
                newItem as ItemModel
                // The whole new model is the payload, so the receiver rebinds from it without
                // seeing which field changed.
                return newItem
            }
            else -> {
                // All kinds without a branch above, including 18, take the superclass result.
                return super.onCompare(oldItem, newItem)
            }
        }
    }
}
