/*
 * Forwards emitted values to collector only when they have content; otherwise it calls markEmpty
 * on recentlyReadRepository with onEmpty. Index 1 treats the value as a Boolean, and every other
 * index treats it as a List.
 */
package unnamed

import kotlin.Unit

class ListEmptinessCollector(
    val collector: Emitter,
    val recentlyReadRepository: HomeFeedBuilder,
    val onEmpty: ListEmptyHandler,
    val index: Byte,
) : Emitter {
    override suspend fun emit(value: Any?) = when (index.toInt()) {
        0 -> {
            if ((value as List<*>).isEmpty()) recentlyReadRepository.markEmpty(onEmpty)
            value.takeIf(predicate = List<*>::isNotEmpty)?.let { collector.emit(value = it) }
            Unit
        }
        1 -> {
            (value as Boolean).takeIf(predicate = false::equals)?.let { recentlyReadRepository.markEmpty(onEmpty) }
            value.takeIf(predicate = true::equals)?.let { collector.emit(value = it) }
            Unit
        }
        else -> {
            val list = value as List<*>
            if (list.isEmpty())
                recentlyReadRepository.markEmpty(onEmpty)
            else
                collector.emit(value)
            Unit
        }
    }
}
