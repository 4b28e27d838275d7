/*
 * Names the chapter content kinds, matched against each map's "type" value.
 */
package project.entity.book.narrative

import androidx.annotation.Keep

@Keep
enum class NarrativeContentType {
    ANIMATION,
    KEY_INSIGHT
}
