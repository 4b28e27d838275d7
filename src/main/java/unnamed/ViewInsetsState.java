/*
 * Captures a view's padding and margins at construction as two Spacing values. Equality, hash and
 * text form all depend on both values.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class ViewInsetsState {
    public final Spacing margins;
    public final Spacing paddings;

    public ViewInsetsState(View view) {
        // Fails fast with a NullPointerException when view is null.
        view.getClass();
        Spacing spacing = new Spacing(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        // When the layout params are absent or carry no margins, margins become Spacing.EMPTY.
        Spacing spacing2 = marginLayoutParams != null ? new Spacing(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin) : Spacing.EMPTY;
        this.paddings = spacing;
        this.margins = spacing2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ViewInsetsState) {
                ViewInsetsState viewInsetsState = (ViewInsetsState) obj;
                if (this.paddings.equals(viewInsetsState.paddings) && this.margins.equals(viewInsetsState.margins)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash uses both fields, like equals, so equal states always hash alike: it is
        // paddings times 31 plus margins.
        return this.margins.hashCode() + (this.paddings.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The text form labels the value ViewState, not with the class's own name.
        StringBuilder sb = new StringBuilder("ViewState(paddings=");
        sb.append(this.paddings);
        sb.append(", margins=");
        sb.append(this.margins);
        sb.append(')');
        return sb.toString();
    }
}
