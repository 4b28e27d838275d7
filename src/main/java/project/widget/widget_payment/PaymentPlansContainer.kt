/*
 * Manages payment plan views so that one is selected at a time, like a radio group. Each added
 * checkable child gets a shared click listener that calls selectChild, which checks the clicked
 * view and unchecks the rest. After every layout pass, the first child is checked if none is.
 */
package project.widget.widget_payment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import unnamed.OnSelectedChangeListener
import unnamed.PaymentPlanCheckable

class PaymentPlansContainer constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val selectionListener = View.OnClickListener { view ->
        selectChild(view)
    }

    // No listener is ever stored: the getter always returns null and the setter ignores its value
    var onSelectedChangeListener: OnSelectedChangeListener?
        get() = null
        set(_ ) = Unit

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // Only PaymentPlanCheckable children reach super.addView; other views are not attached.
        if (child is PaymentPlanCheckable) {
            // The child is not attached yet, so selectChild unchecks every existing child and
            // leaves this one checked. For example, adding A checked and then B checked leaves
            // only B checked.
            if (child.isChecked){
                selectChild(child)
            }
            child.setOnClickListener(selectionListener);
            super.addView(child, index, params);
        }
    }

    /**
     * Passing null, or a view that is not a child, unchecks every checkable child.
     */
    private fun selectChild(view: View?){
        for (i in 0 until childCount) {
            val child = getChildAt(i);
            if (child is PaymentPlanCheckable) {
                val checkable = (child as PaymentPlanCheckable)
                val isSelectedChild = (child == view)
                checkable.isChecked = isSelectedChild
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        if (childCount == 0) return

        val selectedChild: View? = (
            0 until childCount).firstNotNullOfOrNull {
                val child = getChildAt(it)
                if (child is PaymentPlanCheckable && child.isChecked)
                    child else null
            }

        if (selectedChild == null) {
            (getChildAt(0) as? PaymentPlanCheckable)?.let {
                selectChild(it as View)
            }
        }
    }
}
