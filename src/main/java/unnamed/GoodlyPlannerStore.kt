/*
 * Reports and streams two feature flags. checkGoodlyPlannerActive activates the planner feature
 * through the data source and, only on success, saves it in the user state store. mergeFlows maps
 * each user-state emission through a retrieve function and hands each result to an update
 * function, all under an error catcher. It then merges that chain with the store's own observed
 * flow.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.coroutineContext

class GoodlyPlannerStore(
    private val dataSource: FeatureRepository,
    private val stateStore: UserFeatureRepository,
    private val dependencies: ApiClient,
) : GoodlyPlannerUseCase {

    /**
     * The Boolean result is boxed and typed as Serializable. Any Throwable yields false, including
     * a failed cast of either repository.
     */
    suspend fun checkGoodlyPlannerActive(): Serializable {
        return try {
            val activated = (dataSource as FeatureRepositoryImpl).activateFeature("Goodly_Planner")
            if (activated) {
                (stateStore as UserFeatureRepositoryImpl).saveFeature(
                    GoodsPlannerFeature.GOODS_PLANNER, true
                )
                true
            } else false
        } catch (e: Throwable) {
            // CoroutineChecks.checkActive runs on the current context before false is returned.
            CoroutineChecks.checkActive(coroutineContext)
            false
        }
    }

    fun mergeFlows(
        function: suspend () -> Any?,
        function1: suspend (Boolean) -> Unit,
        function2: () -> cz4,
    ): cz4 {

        // Builds the refreshing flow on top of the user state, then merges it with the observed one
        val dispatchingFlow = FlowErrorCatcher(
            FlowSideEffect(
                FlowMapper((dependencies as FirebaseAuthWrapper).userStateFlow, function, 28),
                function1,
                3
            ),
            MultiCaseSuspendLambda(3, null, 8),
            1
        )

        // The refresh chain and the observed store flow feed one merged flow.
        val listOf = arrayOf<cz4>(dispatchingFlow, function2())
        return FlowWrappers.wrap(FlowMerger.merge(listOf))
    }

    fun goodlyPlannerState(): MultiCaseFlow {
        val cz = mergeFlows(
            dataSource::retrieveIsGoodlyPlannerActive,
            stateStore::updateGoodlyPlannerState,
            stateStore::observeIsGoodlyPlannerActive
        )
        // Unlike infographicsPurchaseState, the planner stream is also wrapped in MultiCaseFlow.
        return MultiCaseFlow(cz, 3)
    }

    fun infographicsPurchaseState(): cz4 {
        val flow = mergeFlows(
            dataSource::retrieveIsInfographicsPurchaseActive,
            stateStore::updateInfographicsPurchaseState,
            stateStore::observeIsInfographicsPurchaseActive
        )
        return flow
    }
}
