package unnamed

import project.analytics.events.book.InsightsType

/** The insights repetition shown, for a book's deck or the day's insights. */
class InsightsScreenEvent(context: AnalyticsContext, private val type: InsightsType) : Action(context) {
    override fun getEventName(): String = context.value + "_view"

    override fun properties(): Map<String, Any> = super.properties() + ("type" to type.value)
}

/** The decks kept on the device that are in use and hold cards. */
fun RepetitionManagerImpl.observeDecks() = decksToRepeat()

/** The route to the words of the vocabulary deck. */
object VocabularyScreen

/** The route to the insight cards of [book]'s deck. */
class InsightsCardsScreen(val book: project.entity.book.Book)
