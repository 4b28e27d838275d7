/*
 * Static helpers for notification action builders and accessibility events. Two of them pass a
 * zero hint to a Notification.Action.Builder. The third reads text-change and selection data from
 * a semantics node's configuration and merges matching flags into an AccessibilityEvent.
 */
package unnamed;

import android.app.Notification;
import android.view.accessibility.AccessibilityEvent;

public abstract class AccessibilityHelper {

    public static void applyEmphasis(Notification.Action.Builder builder) {
        builder.setEmphasisHint(0);
    }

    public static void applyStyleHint(Notification.Action.Builder builder) {
        builder.setStyleHint(0);
    }

    /**
     * Builds a flag mask: 1 when a selection entry exists, 4 when the recorded change has
     * selectionChanged, and 2 when it has textChanged. Missing entries add nothing.
     */
    public static final void applyTextChangeTypes(SemanticsNode node, AccessibilityEvent accessibilityEvent) {
        SemanticsConfiguration config = node.config;
        int type = 0;
        SemanticsKey textChangeKey = SemanticsKeys.TEXT_CHANGE;
        Object value = config.props.get(textChangeKey);
        TextChangeState change = (TextChangeState) (value != null ? value : null);
        SemanticsKey textSelectionKey = SemanticsKeys.SELECTION;
        Object value1 = config.props.get(textSelectionKey);
        TextSelection textSelection = (TextSelection) (value1 != null ? value1 : null);

        if (textSelection != null) {
            type |= 1;
        }

        if (change != null && change.selectionChanged) {
            type |= 4;
        }

        if (change != null && change.textChanged) {
            type |= 2;
        }

        // ORs the mask into the event's existing types, so flags set earlier are kept. For
        // example, a selection plus a text change gives 1|2 = 3.
        accessibilityEvent.setTextChangeTypes(accessibilityEvent.getTextChangeTypes() | type);
    }
}
