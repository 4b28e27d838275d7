package project.analytics.events.book

/** Where the insights repeated come from: a book's deck or the day's insights. */
enum class InsightsType(val value: String) {
    BOOK("book"),
    DAILY("daily"),
}
