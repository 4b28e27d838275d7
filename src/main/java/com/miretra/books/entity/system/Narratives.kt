/*
 * Holds Narratives settings; every flag defaults to false, so each feature stays off unless a
 * value is supplied.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

@Keep
data class Narratives(
    val available:Boolean = false,
    val autoPlay:Boolean = false,
    val surveyUrl:String = "https://survey.example/to/placeholder",
    val backgroundEnabled:Boolean = false
)
