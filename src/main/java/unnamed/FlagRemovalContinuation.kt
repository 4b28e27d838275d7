package unnamed

/**
 * Syncs the pending value of [flagName] through the cache until the synced result matches
 * the pending value and that value can be removed from [TargetingSurveyRepository.pendingRequests].
 * Stops as soon as no value is pending.
 */
internal suspend fun TargetingSurveyRepository.removeFlagWhenStable(flagName: String, width: String, flagResult: Metadata2) {
    while (true) {
        val mutex = pendingRequests[flagName] ?: return
        // Retries if the synced result differs or the pending value was replaced; two-argument
        // remove drops only this exact entry.
        if (cache.getOrAwait(flagName, CacheFlagSync(this, flagName, mutex, width, flagResult)) == mutex &&
            pendingRequests.remove(flagName, mutex)
        ) return
    }
}
