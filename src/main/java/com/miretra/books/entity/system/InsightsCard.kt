/*
 * A RepetitionCard that carries one insight with its content, keyed by a deck id and an item id.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep
import com.miretra.books.entity.book.InsightWithContent

@Keep
class InsightsCard(deckId: String, itemId: String, insight: InsightWithContent) :
    RepetitionCard<InsightWithContent>(deckId, itemId, insight)
