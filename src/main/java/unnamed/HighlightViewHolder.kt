/*
 * Holds one highlight row: it inflates the item_highlight layout against the parent. It also finds
 * the text, key-point, share and delete views once at construction.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.miretra.books.R

class HighlightViewHolder(
    val adapter: HighlightsAdapter,
    parent: ViewGroup
) : BaseViewHolder(InflateUtils.inflate(parent, R.layout.item_highlight, parent, false) as View) {
    
    /**
     * These lookups run once per holder, so binding reuses the same view references.
     */
    val text: TextView = itemView.findViewById(R.id.tv_item_highlight_text)
    val keyPoint: TextView = itemView.findViewById(R.id.tv_item_highlight_key_point)
    val shareButton: View = itemView.findViewById(R.id.btn_item_highlight_share)
    val deleteButton: View = itemView.findViewById(R.id.btn_item_highlight_delete)
}
