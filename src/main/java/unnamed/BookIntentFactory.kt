/*
 * Turns a book slug into a PendingIntent. It looks the book up through the audio store and sends
 * an open event. It then links to listening or reading when the access checker reports the book
 * available; otherwise it logs the attempted mode and links to the in-app trial.
 */
package unnamed

import android.app.PendingIntent

class BookIntentFactory(
    val repository: BookAccessRepository,
    val bookUseCase: AudioStore,
    val pendingIntentFactory: PendingIntentFactory,
    val analytics: Analytics
) {
    suspend fun createBookIntent(
        slug: String,
        isAudio: Boolean,
        trigger: String
    ): PendingIntent {
        // Any failure during the lookup, including the cast to DefaultAudioStore, becomes a
        // SubscriptionException naming the slug.
        val book = runCatching { (bookUseCase as DefaultAudioStore).getBook(slug) }
            .getOrElse { throw SubscriptionException("No Pagewise book found for id \"$slug\".", 2.toByte()) }

        val event = BookOpenEvent(trigger, 0.toByte())
        AnalyticsEvents.send(event, analytics)

        return if ((repository.accessChecker as BookAccessChecker).isAvailable(book.id)) {
            if (isAudio) {
                pendingIntentFactory.create("pagewise://listen/${book.id}")
            } else {
                pendingIntentFactory.create("pagewise://read/${book.id}")
            }
        } else {
            analytics.track(
                AnalyticsEvent(
                    if (isAudio) "listen" else "read",
                    book.id
                )
            )
            pendingIntentFactory.create("pagewise://inAppTrial")
        }
    }
}
