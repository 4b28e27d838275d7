/*
 * Wraps a translation service behind TranslationSource: each call adds the current locale,
 * converts the service reply into app types and returns a Result. Any thrown error becomes
 * Result.failure, except that a cancelled coroutine rethrows its cancellation instead. Download
 * tasks come from the stored settings, and syncData writes its value through the settings store.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

class TranslationRepository(
    private val translationService: TranslationService,
    private val settingsStore: AppPreferences,
    private val localeProvider: LocaleProvider
) : TranslationSource {

    override suspend fun translate(
        prompt: String,
        resumeId: String,
        levelRating: String?,
        reportProblem: Boolean
    ): Result<TranslationReply> =
        try {
            val reply = translationService.sendMessage(
                prompt = prompt,
                resumeId = resumeId,
                levelRating = levelRating,
                reportProblem = reportProblem,
                locale = localeProvider.getLocale()
            )
            // Only id, text, options and isComplete are carried into the reply.
            Result.success(TranslationReply(reply.id, reply.text, reply.options, reply.isComplete))
        } catch (e: Throwable) {
            // A cancelled caller is not reported as a failed result.
            coroutineContext.ensureActive()
            // ensureActive throws CancellationException when the coroutine is cancelled, so this
            // line is reached only for errors in an active call.
            Result.failure(e)
        }

    override fun createDownloadTask(): DownloadTask =
        settingsStore.getSettings()
            .asDownloadTask()

    override suspend fun translateRich(
        promptText: String,
        reportProblem: Boolean
    ): Result<Session> =
        try {
            val session = translationService.createSession(promptText, reportProblem, localeProvider.getLocale())
            // The current and next steps are mapped only when present; a null stays null.
            Result.success(
                Session(
                    session.id,
                    session.title,
                    session.subtitle,
                    session.description,
                    session.imageUrl,
                    session.type,
                    session.status,
                    session.current?.let { SessionStep(it.id, it.title, it.subtitle, it.description, it.imageUrl) },
                    session.next?.let { SessionStep(it.id, it.title, it.subtitle, it.description, it.imageUrl) }
                )
            )
        } catch (e: Throwable) {
            // A cancelled caller is not reported as a failed result.
            coroutineContext.ensureActive()
            Result.failure(e)
        }

    override suspend fun syncData(value: Boolean) {
        settingsStore.setIntimacyCoachInstall(value)
    }
}
