/*
 * Passes each upstream value to delegate after a mapping chosen by mode. Mode 0 emits a
 * PurchaseInfo's isActive() result. Mode 1 emits a DatabaseUser's createdAt. Any other mode emits
 * the non-null words of a RepeatDeck's visible entries.
 */
package unnamed

class MappingCollector2(
    private val delegate: Emitter,
    private val mode: Byte
) : Emitter {
    override suspend fun emit(value: Any?) {
        when (mode.toInt()) {
            0 -> {
                val info = value as PurchaseInfo
                delegate.emit(info.isActive())
            }
            1 -> {
                val user = value as DatabaseUser?
                if (user != null) {
                    val date = user.createdAt
                    delegate.emit(date)
                }
            }
            else -> {
                val deck = value as RepeatDeck
                val list = deck.filterVisible()
                val filtered = ArrayList<WordEntry>()
                for (element in list) {
                    val item = element.word
                    if (item != null) {
                        filtered.add(item)
                    }
                }
                delegate.emit(filtered)
            }
        }
    }
}
