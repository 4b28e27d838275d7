package unnamed

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R
import project.entity.book.Book

/** A book the intro challenge suggests. */
class Suggestion(val bookId: String)

class SuggestedBook(val suggestion: Suggestion, val book: Book)

/** The books of the intro challenge, in its order. */
fun IntroChallengeManager.suggestions(): Observable<List<Suggestion>> = challenge().map { it.booksIds.map(::Suggestion) }

typealias IntroChallengeOpenEvent = ScreenViewEvent

/** The intro challenge's books, a row each. */
class ChallengesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var data: List<SuggestedBook> = emptyList()

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_intro_challenge_book, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = data[position].book.title()
    }
}

/** Spaces the rows: [spacing] dp before each row but the [first]. */
class JourneyItemDecoration(private val first: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) != first) outRect.left = (spacing * view.resources.displayMetrics.density).toInt()
    }
}
