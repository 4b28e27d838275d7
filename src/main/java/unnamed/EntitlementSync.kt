/*
 * Chooses which flow each FlowCollector receives and forwards all of it with emitAll. Each method
 * picks either a live source reached through the HomeViewModel passed in, or a SingleValueFlow
 * built from null. The three enabled-based methods pass their source through
 * FlowOperators.mapValues with a ValueTransform. They then wrap the result in a HandledFlow whose
 * FlowHandler gets the same last argument as that transform: 0 for preferences, 2 for logger
 * entries and 1 for user state.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class EntitlementSync(
    val something: HomeViewModel
) {

    // Emits the account state only when the types include a B2B team member.
    suspend fun emitAccountState(collector: FlowCollector<Any?>, types: List<EntitlementType>) {
        val flow: Flow<Any?> = if (types.contains(EntitlementType.B2B_TEAM_MEMBER)) {
            something.accountRepository.getStateFlow()
        } else {
            SingleValueFlow(null, 3)
        }
        // emitAll suspends the caller until the chosen flow completes or collection is cancelled.
        collector.emitAll(flow)
    }

    suspend fun emitPreferenceChanges(collector: FlowCollector<Any?>, enabled: Boolean) {
        val flow: Flow<Any?> = if (!enabled) {
            SingleValueFlow(null, 3)
        } else {
            val mapped = FlowOperators.mapValues(something.preferences.observeChanges(), ValueTransform(2, null, 0))
            HandledFlow(mapped, FlowHandler(2, null, 0))
        }
        collector.emitAll(flow)
    }

    suspend fun emitLoggerEntries(collector: FlowCollector<Any?>, enabled: Boolean) {
        val flow: Flow<Any?> = if (!enabled) {
            SingleValueFlow(null, 3)
        } else {
            val mapped = FlowOperators.mapValues(something.logger.observeEntries(), ValueTransform(2, null, 2))
            HandledFlow(mapped, FlowHandler(2, null, 2))
        }
        collector.emitAll(flow)
    }

    suspend fun emitUserState(collector: FlowCollector<Any?>, enabled: Boolean) {
        val flow: Flow<Any?> = if (!enabled) {
            SingleValueFlow(null, 3)
        } else {
            // Unlike the other sources, the user state is wrapped in a WrappedFlow before mapping.
            val userState = something.settings.getUserState()
            val mapped = FlowOperators.mapValues(WrappedFlow(userState, 4), ValueTransform(2, null, 1))
            HandledFlow(mapped, FlowHandler(2, null, 1))
        }
        collector.emitAll(flow)
    }
}
