package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Coroutine block that hands every value of the source to the target through a collector of the given kind.
internal fun collectInto(
    source: Flow<Any?>,
    target: CollectTarget,
    kind: Byte,
): suspend CoroutineScope.() -> Unit = {
    source.collect(TargetCollector(target, kind))
}
