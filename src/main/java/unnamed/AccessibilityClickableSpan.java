/*
 * A clickable text span that, when tapped, asks the node wrapper's accessibility provider to
 * perform the stored action. It passes its own span id in a Bundle under
 * ACCESSIBILITY_CLICKABLE_SPAN_ID, so the handler can tell which span was tapped.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {
    public final int action;
    public final int spanId;
    public final AccessibilityNodeWrapper nodeWrapper;

    public AccessibilityClickableSpan(int i, AccessibilityNodeWrapper nodeWrapper, int i2) {
        this.spanId = i;
        this.nodeWrapper = nodeWrapper;
        this.action = i2;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        this.nodeWrapper.provider.performAction(this.action, bundle);
    }
}
