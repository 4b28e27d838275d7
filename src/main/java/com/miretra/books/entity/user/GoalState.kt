/*
 * Daily goal progress in milliseconds; defaults date it via DateUtils.today() with a 15-minute
 * goal and zero progress.
 */
package com.miretra.books.entity.user

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.util.concurrent.TimeUnit
import unnamed.DateUtils

@Keep
@JsonClass(generateAdapter = true)
data class GoalState(
    val date: Long = DateUtils.today(),
    val goal: Long = TimeUnit.MINUTES.toMillis(15),
    val progress: Long = 0
)
