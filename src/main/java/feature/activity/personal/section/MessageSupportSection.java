/*
 * A vertical section that inflates its support-message layout into itself and has no other
 * behavior.
 */
package feature.activity.personal.section;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.miretra.books.R;

public final class MessageSupportSection extends LinearLayout {
    public MessageSupportSection(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The children inflated below are stacked top to bottom.
        this.setOrientation(VERTICAL);
        View.inflate(context, R.layout.layout_message_support, this);
    }

    public MessageSupportSection(Context context) {
        this(context, null);
    }
}
