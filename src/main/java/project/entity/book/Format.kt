/*
 * Distinguishes whether a book's content is text or audio.
 */
package project.entity.book

import androidx.annotation.Keep

@Keep
enum class Format {
    TEXT, AUDIO
}
