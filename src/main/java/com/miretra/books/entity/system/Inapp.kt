/*
 * Holds one book string, defaulting to a fixed value when omitted.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class Inapp(val book: String = "summary_1_99")
