package com.miretra.books.entity.book

import androidx.annotation.Keep
import com.google.firebase.database.IgnoreExtraProperties

/**
 * Firebase stores constants by name, so renaming one breaks saved progress.
 */
@IgnoreExtraProperties
@Keep
/**
 * Class for distinguishing book addition types
 */
enum class Source {
    /**
     * Was added by user
     */
    USER,

    DESIRES,

    /**
     * Was added by deeplink
     */
    DEEPLINK,

    /**
     * Was added from wish list
     */
    WANT_TO_READ,
}
