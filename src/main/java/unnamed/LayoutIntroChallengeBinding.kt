/*
 * Fills a parent view group with a subtitle and a goal list and keeps references to them. There is
 * no separate bind, so a binding comes only from inflating.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.miretra.books.R

/** The views of layout_intro_challenge, a merge layout inflated into its card. */
class LayoutIntroChallengeBinding private constructor(
    private val rootView: View,
    @JvmField val subtitle: TextView,
    @JvmField val goalsList: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): LayoutIntroChallengeBinding {
            // The children attach to parent, so the lookups that follow search parent, and parent
            // becomes the binding's root. A missing subtitle or goal list throws
            // NullPointerException.
            inflater.inflate(R.layout.layout_intro_challenge, parent)
            return LayoutIntroChallengeBinding(
                parent,
                ViewBindings.findChildViewById(parent, R.id.subtitle)!!,
                ViewBindings.findChildViewById(parent, R.id.goals_list)!!,
            )
        }
    }
}
