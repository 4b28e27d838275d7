package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * A flow of source's values passed through a suspending transform (a lambda class taking the value
 * and a continuation). The kind only tells the call sites apart.
 */
@Suppress("UNCHECKED_CAST")
class MergedSource private constructor(private val flow: Flow<Any?>, @JvmField val kind: Byte) : Flow<Any?> by flow {

    constructor(source: Flow<*>, transform: Any, kind: Byte) : this(
        source.map { (transform as suspend (Any?) -> Any?)(it) },
        kind
    )
}
