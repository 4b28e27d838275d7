/*
 * Lays out its children in a vertical column and, when its parent is a FlexboxLayout, sets every
 * child's gravity from the parent's current flex lines on each layout pass before the normal
 * layout runs. With any other parent, or none, the children keep the gravity they already have.
 */
package feature.book_reader.text.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.google.android.flexbox.FlexboxLayout;

import java.util.Iterator;
import java.util.List;

import unnamed.FlexLine;
import unnamed.ChildViewSequence;

public final class WrapAwareColumn extends LinearLayout {
    public WrapAwareColumn(Context context) {
        this(context, null);
    }

    public WrapAwareColumn(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
    }

    @Override // android.widget.LinearLayout, android.view.ViewGroup, android.view.View
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        ViewParent parent = getParent();
        FlexboxLayout flexboxLayout = parent instanceof FlexboxLayout ? (FlexboxLayout) parent : null;
        if (flexboxLayout != null) {
            int indexOfChild = flexboxLayout.indexOfChild(this);
            List<FlexLine> flexLines = flexboxLayout.getFlexLines();
            // Children align to the start when this column opens a flex line, otherwise to the end
            int gravity = Gravity.END;
            if (!flexLines.isEmpty()) {
                Iterator<FlexLine> it = flexLines.iterator();
                while (it.hasNext()) {
                    // A line whose firstIndex equals this view's index in the flexbox means the
                    // line starts with this column.
                    if (it.next().firstIndex == indexOfChild) {
                        gravity = Gravity.START;
                        break;
                    }
                }
            }
            // The cast requires every child to use LinearLayout.LayoutParams, or it throws
            // ClassCastException.
            for (Iterator iterator = new ChildViewSequence(this).iterator(); iterator.hasNext(); ) {
                View view = (View) iterator.next();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                ((LinearLayout.LayoutParams) layoutParams).gravity = gravity;
            }
        }
        // Runs after the gravity loop, so the values written there take effect in this same pass.
        super.onLayout(changed, left, top, right, bottom);
    }
}
