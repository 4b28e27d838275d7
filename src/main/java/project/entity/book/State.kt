package project.entity.book

import androidx.annotation.Keep
import com.google.firebase.database.IgnoreExtraProperties

/**
 * NarrativeProgress defaults to NON; values are stored by constant name.
 */
@IgnoreExtraProperties
@Keep
enum class State {
    /**
     * Progress hasn't been created
     */
    NON,

    /**
     * User added book to "want to read" list
     */
    TO_READ,

    /**
     * User started reading the book
     */
    IN_PROGRESS,

    /**
     * User finished reading the book
     */
    FINISHED;
}
