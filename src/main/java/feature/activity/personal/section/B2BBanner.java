/*
 * A banner view that only inflates its layout into itself, with no state or behavior beyond that.
 */
package feature.activity.personal.section;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.miretra.books.R;

public final class B2BBanner extends FrameLayout {
    public B2BBanner(Context context, AttributeSet attrs) {
        super(context, attrs);

        View.inflate(context, R.layout.layout_b2b_banner, this);
    }

    public B2BBanner(Context context) {
        this(context, null);
    }
}
