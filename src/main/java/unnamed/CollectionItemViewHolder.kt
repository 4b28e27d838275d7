/*
 * Inflates the collection item layout from the parent's context without attaching it to the
 * parent, and keeps the listener as a property.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miretra.books.R

class CollectionItemViewHolder(val listener: ListAdapter2, parent: ViewGroup) :
  BaseViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_collection_in_section, parent, false) as View
  )
