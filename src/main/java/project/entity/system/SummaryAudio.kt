/*
 * Holds two strings, each defaulting to co.o() when omitted.
 */
package project.entity.system

import androidx.annotation.Keep

import unnamed.co

@Keep
data class SummaryAudio(
    val recordsKeySkip: String = co.o(),
    val recordsKeyDefault: String = co.o(),
)
