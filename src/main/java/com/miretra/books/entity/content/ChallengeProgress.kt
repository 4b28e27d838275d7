package com.miretra.books.entity.content

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import java.util.Calendar
import java.util.TimeZone

@IgnoreExtraProperties
@Keep
data class ChallengeProgress(
    var id: String = "",
    var finished: Boolean = false,
    var updatedAt: Double = 0.0,
    var finishedBooks: List<String> = listOf(),
    var day: Int = 0
) {

    /*
    Update date
    */
    private fun updateDate() {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // Seconds since epoch, keeping milliseconds as a fraction, e.g. 1500 ms becomes 1.5.
        updatedAt = calendar.timeInMillis / 1000.toDouble()
    }

    /*
    Fill finishedBooks with the first books up to the current day when none are recorded
    */
    fun checkBooks(books: List<String>) {
        if (day != 0) {
            if (finishedBooks.isEmpty()) {
                // slice throws if day exceeds books.size; day 2 gives the first two ids.
                val resultBooks = books.slice(0 until day)
                finishedBooks = resultBooks
            }
        }
    }

    /*
    Get current day for challenge
    */
    fun currentDay(books: List<String>): Int {
        checkBooks(books)
        // -1 when no book is finished, so the next day starts at 0.
        val lastIndex = books.withIndex().findLast { finishedBooks.contains(it.value) }?.index ?: -1
        val result =
            if (lastIndex + 1 < books.size)
                // Next book after the furthest finished one.
                lastIndex + 1
            else
                books.indexOfFirst { !finishedBooks.contains(it) }

        // After the last book, the first unfinished one instead; -1 when all are finished.
        return result
    }

    /*
    Return count of the finished books
    */
    fun dayCount() = finishedBooks.size

    /*
    Finish challenge book
    */
    fun finishBook(bookId: String) {
        // distinct stops a repeated finish counting twice in dayCount.
        finishedBooks = finishedBooks.plus(bookId).distinct()
        updateDate()
    }

    /*
    Finish challenge
    */
    fun markFinished(finished: Boolean) {
        this.finished = finished
        this.updateDate()
    }

    /*
    Need to read book in this challenge
    */
    fun needToRead(bookId: String, books: List<String>): Boolean {
        return !this.finishedBooks.contains(bookId) && books.contains(bookId)
    }
}
