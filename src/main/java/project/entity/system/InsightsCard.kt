/*
 * Repetition card carrying an InsightWithBook, handing deck and item ids to RepetitionCard.
 */
package project.entity.system

import project.entity.book.InsightWithBook

class InsightsCard(
    deckId: String,
    itemId: String,
    insight: InsightWithBook,
) : RepetitionCard<InsightWithBook>(deckId, itemId, insight)
