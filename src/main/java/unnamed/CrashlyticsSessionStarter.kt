/*
 * Builds and logs a session-start event. It first asks the publisher whether this session should
 * be logged and stops if not. It then gathers the installation id and auth token, the
 * data-collection state of the Performance and Crashlytics subscribers, and the sampling rate. It
 * wraps these with the session details and application info into one event, which it hands to the
 * publisher's GDT logger.
 */
package unnamed

suspend fun crashlyticsSessionStarter(
    kit: SessionFirelogPublisherImpl,
    sessionInfo: SessionStartDetails
) {
  if (!kit.shouldLogSession()) {
    return
  }
  val installationId = InstallationId.create(kit.firebaseInstallations)
  val sessionEvents = SessionEvents
  val firebaseApp = kit.firebaseApp
  val sessionsSettings = kit.sessionsSettings
  val subscribers = FirebaseSessionsDependencies.getRegisteredSubscribers()
  val fid = installationId.fid
  val authToken = installationId.authToken
  // A subscriber missing from the registered map becomes COLLECTION_SDK_NOT_INSTALLED; a present
  // one becomes enabled or disabled by its isDataCollectionEnabled flag.
  val dataCollectionStatus =
      DataCollectionStatus(
          subscribers[SessionSubscriber.Name.PERFORMANCE]
              ?.let {
                if (it.subscriber.isDataCollectionEnabled) DataCollectionState.COLLECTION_ENABLED
                else DataCollectionState.COLLECTION_DISABLED
              }
              ?: DataCollectionState.COLLECTION_SDK_NOT_INSTALLED,
          subscribers[SessionSubscriber.Name.CRASHLYTICS]
              ?.let {
                if (it.subscriber.isDataCollectionEnabled) DataCollectionState.COLLECTION_ENABLED
                else DataCollectionState.COLLECTION_DISABLED
              }
              ?: DataCollectionState.COLLECTION_SDK_NOT_INSTALLED,
          sessionsSettings.samplingRate,
      )
  val sessionData =
      SessionInfo(
          sessionInfo.sessionId,
          sessionInfo.firstSessionId,
          sessionInfo.sessionIndex,
          sessionInfo.sessionStartTimestampUs,
          dataCollectionStatus,
          fid,
          authToken,
      )
  val sessionEvent = SessionEvent(sessionData, sessionEvents.getApplicationInfo(firebaseApp))
  // Only RuntimeException is caught here; other throwables reach the caller.
  try {
    kit.eventGDTLogger.log(sessionEvent)
  } catch (e1: RuntimeException) {
    // a failed logging attempt is ignored
  }
}
