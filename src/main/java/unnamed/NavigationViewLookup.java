/*
 * Looks up one child of the secondary navigation bar, by kind: 0 back button, 1 title, 2 secondary
 * title, 3 text button, 4 secondary icon button, 5 main icon button.
 */
package unnamed;

import android.view.View;

import com.miretra.books.R;

import kotlin.jvm.functions.Function0;

public final class NavigationViewLookup implements Function0 {
    public final View view;
    public final byte kind;

    public NavigationViewLookup(View view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return view.findViewById(R.id.btn_layout_sec_navigation_back);
            case 1:
                return view.findViewById(R.id.tv_layout_sec_navigation_title);
            case 2:
                return view.findViewById(R.id.tv_layout_sec_navigation_secondary_title);
            case 3:
                return view.findViewById(R.id.btn_layout_sec_navigation_button);
            case 4:
                return view.findViewById(R.id.btn_layout_sec_navigation_icon_secondary);
            default:
                return view.findViewById(R.id.btn_layout_sec_navigation_icon_main);
        }
    }
}
