/*
 * Shows strings in a scrolling wheel built from an inflated RecyclerView, with a snap helper and a
 * scroll listener attached when the view is created. The adapter exists only after setupView, so
 * setWheelData and setNewValue do nothing until setupView has been called. setNewValue stores the
 * value's index and jumps the list straight to it.
 */
package com.talsano.surveys.presentation.date.micro

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import unnamed.WheelAdapter
import unnamed.WheelScrollListener
import unnamed.WheelSnapHelper

private const val INITIAL_WHEEL_POSITION = 0

class MicroWheelPickerView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    var wheelAdapter: WheelAdapter? = null
    var selectedIndex = INITIAL_WHEEL_POSITION

    val recyclerView: RecyclerView =
        View.inflate(context, R.layout.view_micro_wheel_picker, this)
            .findViewById(R.id.view_micro_wheel_picker_recycler)
    /**
     * The cast needs the inflated layout to give the RecyclerView a LinearLayoutManager, or
     * creating this view throws.
     */
    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
    val snapHelper = WheelSnapHelper(0).also { it.attachToRecyclerView(recyclerView) }

    var onValueChanged: ((String) -> Unit)? = null

    init {
        recyclerView.addOnScrollListener(WheelScrollListener(this, 1))
    }

    fun setWheelData(data: List<String>) {
        wheelAdapter?.apply {
            // The list is copied, so later changes to the caller's list don't change the adapter's
            // items.
            items = ArrayList(data)
            notifyDataSetChanged()
        }
    }

    fun setupView(colorScheme: MicroColorScheme) {
        wheelAdapter = WheelAdapter(colorScheme)
        recyclerView.adapter = wheelAdapter
    }

    fun setNewValue(newValue: String) {
        wheelAdapter?.items?.let { items ->
            selectedIndex = items.indexOf(newValue)
            layoutManager.scrollToPosition(selectedIndex)
        }
    }
}
