/*
 * Compound LinearLayout that inflates a fixed card layout and renders a book in one of the Book,
 * Reading or Unlock variants of FreeBookVariantState. setInfo first fills the shared book data,
 * then fills the progress bars for Reading, then picks which info block and which buttons are
 * visible for the variant. Last, it rebinds click handlers to the two public listener properties.
 * Those properties are read only when a click happens, so they can be assigned before or after
 * setInfo.
 */
package project.widget.free_book

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible

import coil.load

import com.miretra.books.R

import project.entity.old.book.Book
import project.entity.old.book.Format

import unnamed.FreeBookVariantState
import unnamed.OnReadInFormatClickListener
import unnamed.dp

class FreeBookView(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Each lazy lookup runs on first access, which happens inside setInfo, after init has already
     * inflated the layout into this view, so the ids resolve to its children.
     */
    private val ivImage: ImageView by lazy { findViewById<ImageView>(R.id.iv_image) }
    private val tvAuthor: TextView by lazy { findViewById<TextView>(R.id.tv_author) }
    private val tvTitle: TextView by lazy { findViewById<TextView>(R.id.tv_title) }

    private val wrapperBookInfo: View by lazy { findViewById<View>(R.id.wrapper_book_info) }
    private val tvKeyPointsCount: TextView by lazy { findViewById<TextView>(R.id.tv_key_points_count) }
    private val tvKeyPointsPlural: TextView by lazy { findViewById<TextView>(R.id.tv_key_points_plural) }
    private val tvKeyMinutesCount: TextView by lazy { findViewById<TextView>(R.id.tv_key_minutes_count) }
    private val tvKeyMinutesPlural: TextView by lazy { findViewById<TextView>(R.id.tv_key_minutes_plural) }
    private val tvKeyInsightsCount: TextView by lazy { findViewById<TextView>(R.id.tv_key_insights_count) }
    private val tvKeyInsightsPlural: TextView by lazy { findViewById<TextView>(R.id.tv_key_insights_plural) }

    private val wrapperReadingInfo: View by lazy { findViewById<View>(R.id.wrapper_reading_info) }
    private val ivStreakFire: View by lazy { findViewById<View>(R.id.iv_streak_fire) }
    private val tvReadingInfo: TextView by lazy { findViewById<TextView>(R.id.tv_reading_info) }
    private val pbStreak: ProgressBar by lazy { findViewById<ProgressBar>(R.id.pb_streak) }
    private val pbKeyPoints: ProgressBar by lazy { findViewById<ProgressBar>(R.id.pb_key_points) }

    private val unlockInfo: View by lazy { findViewById<View>(R.id.unlock_info) }

    private val rbsButtons: ViewGroup by lazy { findViewById<ViewGroup>(R.id.rbs_buttons) }
    private val btnStartRead: View by lazy { findViewById<View>(R.id.btn_start_read) }
    private val btnStartListen: View by lazy { findViewById<View>(R.id.btn_start_listen) }

    private val btnContinueReading: View by lazy { findViewById<View>(R.id.btn_continue_reading) }
    private val btnContinueListening: View by lazy { findViewById<View>(R.id.btn_continue_listening) }
    private val btnUnlock: View by lazy { findViewById<View>(R.id.btn_unlock) }

    /**
     * Gets the current variant state plus the requested format from the start and continue
     * buttons.
     */
    var onReadInFormatClickListener: OnReadInFormatClickListener? = null
    /**
     * Gets the book of the Unlock state when the unlock button is tapped.
     */
    var onUnlockClickListener: ((Book) -> Unit)? = null

    init {
        // Inflating with this as root attaches the layout's children directly under this
        // LinearLayout.
        inflate(context, R.layout.layout_free_book_view, this)
        orientation = VERTICAL

        val padding = 16.dp
        setPadding(padding, padding, padding, padding)
    }

    fun setInfo(freeBookVariantState: FreeBookVariantState) {
        val book = freeBookVariantState.book

        ivImage.load(book.imageUrl())
        tvAuthor.text = book.author()
        tvTitle.text = book.titleShort()

        val kpCount = book.keyPointsCount()
        tvKeyPointsCount.text = kpCount.toString()
        // The plural form is chosen by the count under the locale's rules, so a count of 1 and a
        // count of 5 can show different words.
        tvKeyPointsPlural.text = resources.getQuantityString(R.plurals.free_book_info_key_points, kpCount)

        val minCount = book.timeToListen()
        tvKeyMinutesCount.text = minCount.toString()
        // Unlike the other two labels, the minutes label is a fixed string whose text does not
        // change with minCount.
        tvKeyMinutesPlural.text = resources.getString(R.string.free_book_info_duration_min)

        val keCount = book.insightsCount()
        tvKeyInsightsCount.text = keCount.toString()
        tvKeyInsightsPlural.text = resources.getQuantityString(R.plurals.free_book_info_insights, keCount)

        val isReading = freeBookVariantState is FreeBookVariantState.Reading
        if (isReading) {
            val reading = freeBookVariantState as FreeBookVariantState.Reading
            val goals = reading.goalState
            val bookProgress = reading.bookProgress
            // The streak bar always spans 3 steps, while the key points bar spans the book's own
            // key point count.
            pbStreak.max = 3
            pbKeyPoints.max = bookProgress.keyPointsCount

            // Until the goal is achieved, the text and bar show the streak and the key points bar
            // stays empty. For example, remainingKeyPoints 1 sets the streak bar to 3 - 1 = 2 of
            // 3.
            if (!goals.achieved()) {
                ivStreakFire.isVisible = true

                val remain = goals.remainingKeyPoints()
                tvReadingInfo.text =
                    resources.getString(R.string.free_book_remaining_key_points_streak, remain)
                pbStreak.progress = 3 - remain
                pbKeyPoints.progress = 0
            } else {
                ivStreakFire.isGone = true

                // With the goal met, the text shows the points left to finish. For example, 12 key
                // points with currentKeyPoint 5 shows 7, and the key points bar shows 5 of 12.
                val remain = bookProgress.keyPointsCount - bookProgress.currentKeyPoint
                tvReadingInfo.text = resources.getString(
                    R.string.free_book_remaining_key_points_finish, remain
                )
                // Filling the streak bar to its max marks the goal as done.
                pbStreak.progress = pbStreak.max
                pbKeyPoints.progress = bookProgress.currentKeyPoint
            }
        }

        val isBook = freeBookVariantState is FreeBookVariantState.Book
        // At most one info wrapper is visible. Unlock hides both and shows unlockInfo instead.
        // Progress bars set only for Reading keep their values while hidden.
        wrapperBookInfo.isVisible = isBook
        wrapperReadingInfo.isVisible = isReading

        val isUnlock = freeBookVariantState is FreeBookVariantState.Unlock
        unlockInfo.isVisible = isUnlock

        // used as an expression so an unmatched state throws
        when (freeBookVariantState) {
            is FreeBookVariantState.Book -> {
                rbsButtons.isVisible = true

                btnContinueReading.isGone = true
                btnContinueListening.isGone = true
                btnUnlock.isGone = true
            }
            is FreeBookVariantState.Reading -> {
                rbsButtons.isGone = true

                val format = freeBookVariantState.bookProgress.format
                // Only the continue button matching the saved format is shown. A format other than
                // AUDIO or TEXT hides both.
                btnContinueListening.isVisible = format == Format.AUDIO
                btnContinueReading.isVisible = format == Format.TEXT
                btnUnlock.isGone = true
            }
            is FreeBookVariantState.Unlock -> {
                rbsButtons.isGone = true

                btnContinueReading.isGone = true
                btnContinueListening.isGone = true
                btnUnlock.isVisible = true
                // The handler captures this state's book, and a later setInfo call replaces it.
                btnUnlock.setOnClickListener {
                    onUnlockClickListener?.invoke(freeBookVariantState.book)
                }
            }
        }.run {  }

        // These handlers are rebound on every call, even for buttons that are hidden, so each
        // click reports the most recent state passed to setInfo along with a fixed format.
        btnStartListen.setOnClickListener {
            onReadInFormatClickListener?.onClick(freeBookVariantState, Format.AUDIO)
        }
        btnContinueListening.setOnClickListener {
            onReadInFormatClickListener?.onClick(freeBookVariantState, Format.AUDIO)
        }
        btnStartRead.setOnClickListener {
            onReadInFormatClickListener?.onClick(freeBookVariantState, Format.TEXT)
        }
        btnContinueReading.setOnClickListener {
            onReadInFormatClickListener?.onClick(freeBookVariantState, Format.TEXT)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
