/*
 * Acts as a suspend function object that ignores its receiver and metadata. It forwards the
 * request and value, together with its captured scope, item list and seen set, to
 * CollectOperations.collectAll and returns that result.
 */
package unnamed

import java.util.ArrayList
import java.util.LinkedHashSet

class SuspendCollectLambda(
    val scope: ScopeHolder,
    val items: ArrayList<Any?>,
    val seen: LinkedHashSet<Any?>
) : suspend (QueryScope, RequestBuilder, Any?, QueryMetadata) -> Any? {
    override suspend fun invoke(
        receiver: QueryScope,
        request: RequestBuilder,
        value: Any?,
        metadata: QueryMetadata
    ): Any? {
        return CollectOperations.collectAll(items, scope, seen, request, value)
    }
}
