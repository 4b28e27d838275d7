/*
 * Kinds a summary content piece can have; Firebase stores each enum value by its name.
 */
package project.entity.book.summary

import androidx.annotation.Keep
import com.google.firebase.database.IgnoreExtraProperties

@Keep
@IgnoreExtraProperties
enum class Type {
    TITLE, TEXT, QUOTE, INSIGHT
}
