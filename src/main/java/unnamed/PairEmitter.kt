/*
 * Pairs each emitted value with the source's id and forwards the pair downstream; variant 0 casts
 * values to String, any other variant to Locale.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

class PairEmitter(
    private val delegate: FlowCollector<Pair<String, Any>>,
    private val source: FlagHolder2,
    private val variant: Byte
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val second = when (variant) {
            0.toByte() -> value as String
            else -> value as Locale
        }
        delegate.emit(Pair(source.id, second))
    }
}
