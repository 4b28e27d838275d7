package com.common.utils.time

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Clock times as dates on 1 January 1970 (default time zone), so that two of them compare by the
 * time of day alone.
 */
object TimeOfDay {

    /** The current clock time, to the minute. */
    @JvmStatic
    fun now(): Date {
        val calendar = Calendar.getInstance()
        return at("${calendar.get(Calendar.HOUR_OF_DAY)}:${calendar.get(Calendar.MINUTE)}")
    }

    /** The clock time given as "H:mm"; the epoch when it cannot be parsed. */
    @JvmStatic
    fun at(time: String): Date = try {
        SimpleDateFormat("HH:mm", Locale.US).parse(time) ?: Date(0)
    } catch (e: Exception) {
        Date(0)
    }
}
