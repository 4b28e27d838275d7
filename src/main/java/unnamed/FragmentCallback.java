/*
 * Two-argument callback for a dg3 fragment, with type picking the action. Type 0 shows or hides
 * the fragment's I0 view based on the second boolean. Type 1 builds one segment view per list
 * item, pushes the list into the rf3 adapter and then refreshes the fragment. Any other type hands
 * the list to the adapter's n.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FragmentCallback implements Function2 {
    public final byte type;
    public final dg3 fragment;

    public FragmentCallback(final dg3 fragment, byte type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Unit unit = Unit.INSTANCE;
        dg3 fragment = this.fragment;
        switch (type) {
            case 0:
                ((Boolean) object).booleanValue();
                boolean visible = ((Boolean) object2).booleanValue();
                View view = (View) fragment.I0.getValue();
                // true gives VISIBLE and false gives GONE, so a hidden view takes no layout space.
                view.setVisibility(visible ? View.VISIBLE : View.GONE);
                return unit;
            case 1:
                ((List) object).getClass();
                List list = (List) object2;
                list.getClass();
                int size = list.size();
                // One rounded segment view per item
                for (int i = 1; i <= size; i++) {
                    View view2 = new View(fragment.p());
                    // Zero width with weight 1 splits the row evenly: three items get a third of
                    // the width each, less the 4-unit end margin.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.weight = 1.0f;
                    layoutParams.setMarginEnd(jz2.l(4));
                    view2.setLayoutParams(layoutParams);
                    view2.setBackground(ngf.r(view2.getContext(), com.miretra.books.R.drawable.rect_corners_fully_rounded));
                    view2.setBackgroundTintList(ColorStateList.valueOf(a8g.l(view2, com.miretra.books.R.attr.colorOnSurfaceDefault)));
                    ((ViewGroup) fragment.F0.getValue()).addView(view2);
                }
                fragment.y0(fragment.u0(fragment.w0()));
                rf3 adapter = (rf3) fragment.J0.getValue();
                adapter.getClass();
                // The adapter is replaced and notified through h only when the new list differs by
                // equals, so an unchanged list causes no refresh.
                if (!list.equals(adapter.j)) {
                    adapter.j = list;
                    adapter.h();
                }
                fragment.w0().w(fragment.x0(), false);
                fragment.l0().q(fragment.x0());
                fragment.j0();
                return unit;
            default:
                ((List) object).getClass();
                ((rf3) fragment.J0.getValue()).n((List) object2);
                return unit;
        }
    }
}
