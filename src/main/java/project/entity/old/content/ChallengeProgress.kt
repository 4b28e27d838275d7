/*
 * Records progress through an ordered list of book ids: which ids are finished, whether the whole
 * challenge is finished, and when it last changed. Callers pass in the book list, and finishBook
 * and markFinished refresh updatedAt.
 */
package project.entity.old.content

import java.util.Calendar
import java.util.TimeZone

import kotlin.collections.CollectionsKt

import com.google.firebase.firestore.IgnoreExtraProperties
import unnamed.Yz1
import unnamed.rH
import unnamed.v70

@IgnoreExtraProperties
data class ChallengeProgress(
    var id: String = "",
    var finished: Boolean = false,
    var updatedAt: Double = 0.0,
    var finishedBooks: List<String> = v70.a,
    var day: Int = 0,
) {

    fun checkBooks(books: List<String>) {
        // A day of 0 leaves finishedBooks untouched; otherwise it is seeded only while it is still
        // empty.
        if (day == 0) return

        if (finishedBooks.isEmpty()) {
            finishedBooks = CollectionsKt.f0(books, Yz1.g(0, day))
        }
    }

    // Index of the first unfinished book, clamped to the list bounds.
    fun currentDay(books: List<String>): Int {
        checkBooks(books)

        return Yz1.c(
            books.indexOfFirst { !finishedBooks.contains(it) }.let { if (it == -1) rH.h(books) else it },
            0,
            rH.h(books)
        )
    }

    fun needToRead(bookId: String, books: List<String>): Boolean {
        return !finishedBooks.contains(bookId) && books.contains(bookId)
    }

    fun markFinished(finished: Boolean) {
        this.finished = finished
        updateDate()
    }


    fun finishBook(bookId: String) {
        finishedBooks = CollectionsKt.F(CollectionsKt.X(bookId, finishedBooks))
        updateDate()
    }

    fun updateDate() {
        // Epoch seconds with the milliseconds kept as a fraction: 1500 ms since the epoch gives
        // 1.5.
        updatedAt =
            Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                .timeInMillis
                .toDouble() / 1000
    }

}
