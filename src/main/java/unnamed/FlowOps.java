package unnamed;

import android.os.Bundle;

import java.util.Map;

/** Helpers the code calls under this name. */
public final class FlowOps {
    private FlowOps() {
    }

    /**
     * The event's properties as a Bundle, for the trackers that take one: texts stay texts, whole
     * numbers go as longs, other numbers as doubles, anything else as its text; absent values are
     * left out.
     */
    public static Bundle toBundle(EventSpec event) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : event.getProperties().entrySet()) {
            Object value = entry.getValue();
            if (value == null) {
                continue;
            }
            if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
                bundle.putLong(entry.getKey(), ((Number) value).longValue());
            } else if (value instanceof Number) {
                bundle.putDouble(entry.getKey(), ((Number) value).doubleValue());
            } else {
                bundle.putString(entry.getKey(), value.toString());
            }
        }
        return bundle;
    }
}
