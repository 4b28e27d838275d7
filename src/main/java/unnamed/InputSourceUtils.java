package unnamed;

import android.view.InputEvent;

import java.util.List;

/**
 * Helpers that decide whether a pointer event should be treated as mouse-like input, judged by its
 * changes and its source.
 */
public abstract class InputSourceUtils {
    public static final PointerEventFilter DEFAULT_FILTER = BookMapping.POINTER_FILTER;

    /**
     * Returns true when every change has type 2, including when the list is empty. At the first
     * change of any other type the answer rests only on the event source. No further changes are
     * looked at, and a null input event gives false.
     */
    public static final boolean isPointerInput(PointerEventData pointerEvent) {
        List list = pointerEvent.changes;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (((SizedValue) list.get(i)).type != 2) {
                // 8194 is InputDevice.SOURCE_MOUSE, 1048584 is InputDevice.SOURCE_TOUCHPAD
                InputEvent event = pointerEvent.inputEvent();
                if (event != null && event.isFromSource(8194)) {
                    return true;
                }
                InputEvent event1 = pointerEvent.inputEvent();
                return event1 != null && event1.isFromSource(1048584);
            }
        }
        return true;
    }
}
