/*
 * Two collector extensions forward access data for an authenticated request: one emits what
 * accessSource observes for the request id, and the other emits a RequestFlow built around
 * accessUpdates.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun FlowCollector<DomainResource2<Any, SubscriptionState>>.collectAccessInfo(
    request: AuthSuccess,
    repository: AccessRepository2,
): Unit =
    emitAll(repository.accessSource.observe(request.id))

suspend fun FlowCollector<DomainResource2<Any, SubscriptionState>>.collectDispatchedAccess(
    request: AuthSuccess,
    repository: AccessRepository2,
): Unit =
    emitAll(RequestFlow(UpdatesFlow(repository.accessUpdates, 28), request, 29))
