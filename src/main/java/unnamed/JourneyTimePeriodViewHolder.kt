/*
 * Holds one journey time period row. The row is inflated from its layout, and its four child views
 * are looked up once at construction, so binding code reuses these fields instead of searching
 * again.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R

class JourneyTimePeriodViewHolder(
    val adapter: JourneyTimePeriodAdapter,
    parent: ViewGroup
) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_journey_time_period, parent, false) as View) {

    val wrapperChoice: View = itemView.findViewById(R.id.wrapper_choice)
    val image: ImageView = itemView.findViewById(R.id.img_image)
    val title: TextView = itemView.findViewById(R.id.tv_title)
    val checkbox: ImageView = itemView.findViewById(R.id.iv_checkbox)
}
