/*
 * Holds the inflated collection-header row and looks up its label, image and description views
 * once, at construction, so binding code can reuse them.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.miretra.books.R

class CollectionHeaderViewHolder(parent: ViewGroup) : n0b(
    LayoutInflaterHelper.inflate(parent, R.layout.layout_collection_header, parent, false) as View
) {
    /**
     * The theme is read once from the parent's context when the holder is created, so a later
     * theme change is not reflected in this holder.
     */
    val isDarkTheme: Boolean = SharedHelpers.isDarkTheme(parent.getContext())
    val tvLabel: TextView = itemView.findViewById(R.id.tv_layout_collection_header_label)
    val ivImage: ImageView = itemView.findViewById(R.id.iv_layout_collection_header)
    val tvDescription: TextView = itemView.findViewById(R.id.tv_layout_collection_header_description)
}
