/*
 * Tracks progress through a challenge's ordered book list: finished book ids, a done flag and a
 * day counter. Queries take the book list as an argument, and every mutation refreshes updatedAt.
 */
package project.entity.content

import com.google.firebase.firestore.IgnoreExtraProperties
import java.util.Calendar
import java.util.TimeZone

@IgnoreExtraProperties
data class ChallengeProgress(
    var id: String = "",
    var finished: Boolean = false,
    var updatedAt: Double = 0.0,
    var finishedBooks: List<String> = emptyList(),
    var day: Int = 0
) {
    /**
     * When only day is set, this seeds finishedBooks with the first day books; for example, day 2
     * gives books[0] and books[1]. A day above books.size makes slice throw.
     */
    fun checkBooks(books: List<String>) {
        if (day != 0 && finishedBooks.isEmpty()) {
            finishedBooks = books.slice((0 until day))
        }
    }

    // Index of the first book not yet finished, or -1 when every book is finished
    fun currentDay(books: List<String>): Int {
        checkBooks(books)
        return books.indexOfFirst { !finishedBooks.contains(it) }.coerceAtMost(books.lastIndex)
    }

    fun needToRead(bookId: String, books: List<String>): Boolean {
        return !finishedBooks.contains(bookId) && books.contains(bookId)
    }

    fun finishBook(bookId: String) {
        // toSet drops a repeated id and keeps first-seen order, but updatedAt still changes.
        finishedBooks = finishedBooks.plus(bookId).toSet().toList()
        updateDate()
    }

    fun markFinished(finishedState: Boolean) {
        finished = finishedState
        updateDate()
    }

    fun updateDate() {
        updatedAt = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis.toDouble() / 1000
    }
}
