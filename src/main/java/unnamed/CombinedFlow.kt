package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * Combines flows: each time one of them emits, after all have emitted once, transform gets the
 * latest value of each. With a single flow, transform gets each value. Transforms are suspending
 * functions (a lambda class taking the values and a continuation). The kind only tells the call
 * sites apart.
 */
@Suppress("UNCHECKED_CAST")
class CombinedFlow private constructor(private val flow: Flow<Any?>, @JvmField val kind: Byte) : Flow<Any?> by flow {

    constructor(first: Flow<*>, second: Flow<*>, transform: Any, kind: Byte) : this(
        combine(first, second) { a, b -> (transform as suspend (Any?, Any?) -> Any?)(a, b) },
        kind
    )

    constructor(sources: Array<out Flow<*>>, transform: Any, kind: Byte) : this(
        combine(sources.toList() as List<Flow<Any?>>) { values -> (transform as suspend (Array<Any?>) -> Any?)(values) },
        kind
    )

    constructor(source: Flow<*>, transform: Any, kind: Byte) : this(
        source.map { (transform as suspend (Any?) -> Any?)(it) },
        kind
    )
}
