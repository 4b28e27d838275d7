/*
 * Lists the two deck kinds; @Keep keeps the enum from being removed when minified.
 */
package project.entity.book

import androidx.annotation.Keep

@Keep
enum class DeckType {
    INSIGHTS, VOCABULARY
}
