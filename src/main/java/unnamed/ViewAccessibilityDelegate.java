/*
 * Tells accessibility services what kind of control a custom view is. Kind 3 marks a progress
 * indicator (announced as a progress bar); kind 0 marks a button.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class ViewAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final int kind;

    public ViewAccessibilityDelegate(byte kind) {
        this.kind = kind;
    }

    public ViewAccessibilityDelegate(int kind) {
        this.kind = kind;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        switch (kind) {
            case 3:
                info.setClassName(ProgressBar.class.getName());
                break;
            default:
                info.setClassName(Button.class.getName());
                break;
        }
    }
}
