/*
 * Exposes mission data as deduplicated flows and as one-shot suspending fetches, with remote and
 * local sources and an API client held as dependencies. Each observe method starts from dataFlow,
 * which is the client's update stream wrapped and deduplicated. It switches to a MissionTransform
 * chosen by index through flatMapLatest, then deduplicates the output. Fetch methods go through
 * one shared MultiRoleWrapper keyed by string and return the value of its result.
 */
package unnamed

class MissionRepositoryImpl(
    val remote: MissionRemoteSource,
    val local: MissionLocalSource,
    val dataSource: ApiClient,
    appScopeProvider: AppScopeProvider
) : MissionRepository {

    /**
     * Casting requires a DefaultAppScopeProvider; any other provider throws ClassCastException at
     * construction.
     */
    val dataStore = MultiRoleWrapper((appScopeProvider as DefaultAppScopeProvider).scope)

    /**
     * A fresh adapter is built on every call, and dataSource must be a RemoteApiClient or the cast
     * throws.
     */
    fun dataFlow() = FlowUtils
        .distinct(StreamAdapter((dataSource as RemoteApiClient).updates, 26))

    override fun observeDailyMissions() = FlowUtils
        .distinct(FlowTransforms.flatMapLatest(dataFlow(), MissionTransform(0, null, this)))

    override fun observeInProgress() = FlowUtils
        .distinct(FlowTransforms.flatMapLatest(dataFlow(), MissionTransform(1, null, this)))

    override fun observeCompleted() = FlowUtils
        .distinct(FlowTransforms.flatMapLatest(dataFlow(), MissionTransform(2, null, this)))

    override fun observeClaimable() = FlowUtils
        .distinct(FlowTransforms.flatMapLatest(dataFlow(), MissionTransform(3, null, this)))

    override fun observeArchived() = FlowUtils
        .distinct(FlowTransforms.flatMapLatest(dataFlow(), MissionTransform(4, null, this)))

    override suspend fun fetchStreak(): Any? {
        return dataStore.getOrAwait("streak", StreakLoader(this, null)).value
    }

    override suspend fun fetchDailyMission(): Any? {
        return dataStore.getOrAwait("dailyMission", MissionLoader(0, null, this)).value
    }

    override suspend fun fetchWeeklyStats(): Any? {
        return dataStore.getOrAwait("weeklyStats", MissionLoader(1, null, this)).value
    }
}
