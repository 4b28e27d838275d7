/*
 * Subclasses build their screen by calling row and button, which each create a view and append it
 * to the items container under the title that setUpContent sets; open pushes another fragment
 * screen into the activity's fcv_app container.
 */
package unnamed

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.miretra.books.R

/** A screen of the engagement part: a title over a list of rows and buttons. */
abstract class EngagementScreen(@StringRes private val title: Int) : BaseFragment(R.layout.screen_engagement) {

    /**
     * The container is looked up again on each access, so it throws IllegalStateException before
     * the view exists or after it is destroyed; row and button both need it.
     */
    val items: LinearLayout get() = requireView().findViewById(R.id.ll_screen_engagement_items)

    override fun setUpContent() {
        requireView().findViewById<TextView>(R.id.tv_screen_engagement_title).setText(title)
    }

    fun row(text: CharSequence): TextView =
        TextView(requireContext()).apply {
            this.text = text
            setTextColor(requireContext().getColor(R.color.start_on_option))
            // setPadding takes raw pixels, so this 16 is not scaled to the screen's density.
            setPadding(0, 16, 0, 16)
            items.addView(this)
        }

    fun button(@StringRes text: Int, onClick: () -> Unit): Button =
        Button(requireContext()).apply {
            setText(text)
            setOnClickListener { onClick() }
            items.addView(this)
        }

    /** Opens [screen] over this one; back returns here. */
    fun open(screen: FragmentScreen) = AppNavigator(requireActivity(), R.id.fcv_app).applyCommands(arrayOf(Forward(screen)))
}
