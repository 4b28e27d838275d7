package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * [RefreshCoordinator] launches boundary and refresh work on a [CoroutineScope] and marks both boundaries
 * as [RequestState.REQUIRES_REFRESH] when an initial refresh is due.
 */
internal class RefreshCoordinator(
    val scope: CoroutineScope,
    val source: RefreshState2,
) {

    val stateHolder = InvokerHolder(
        2.toByte(),
    )

    @Suppress("PropertyName")
    val _refresh = AtomicStateFlow(
        false,
    )

    fun dispatchRefresh(
        holder: InvokerHolder,
        loadType: LoadType,
        pagingState: PagingSnapshot,
    ) {
        // Work is launched only when requestAll reports true. APPEND runs one action, and every
        // other load type runs the other.
        val requested = holder.requestAll(
            load = WeTaggedLambda(loadType, pagingState, 13.toByte()),
        )

        when {
            requested -> when (loadType) {
                LoadType.APPEND -> scope.launch(
                    block = DispatchLambda(this, null, 17.toByte()),
                )

                else -> scope.launch(
                    block = ScopedAction2(this, null, 19.toByte()),
                )
            }

            else -> Unit
        }
    }

    /**
     * When the initial refresh is to be launched, marks both [LoadType.APPEND] and [LoadType.PREPEND]
     * as requiring a refresh and publishes the updated state.
     */
    suspend fun refreshIfNeeded(): RefreshAction = when (val result = RefreshAction.LAUNCH_INITIAL_REFRESH) {
        RefreshAction.LAUNCH_INITIAL_REFRESH -> {
            // Both boundaries are marked and published under one lock, so observers never see only
            // one of them requiring a refresh.
            synchronized(stateHolder.lock) {
                val state = stateHolder.state

                state.setRequirement(
                    type = LoadType.APPEND,
                    requestState = RequestState.REQUIRES_REFRESH,
                )

                state.setRequirement(
                    type = LoadType.PREPEND,
                    requestState = RequestState.REQUIRES_REFRESH,
                )

                // Publishing happens after both updates, so a single emission carries the APPEND
                // and PREPEND changes together.
                stateHolder.stateFlow.value = stateHolder.state.snapshot()
            }

            result
        }

        else -> result
    }
}
