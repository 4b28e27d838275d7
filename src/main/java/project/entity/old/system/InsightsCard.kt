/*
 * Repetition card carrying an InsightWithBook; the item ID passed in becomes the card ID.
 */
package project.entity.old.system

import project.entity.old.book.InsightWithBook

class InsightsCard(deckId: String, itemId: String, insight: InsightWithBook) : RepetitionCard<InsightWithBook>(deckId, itemId, insight)
