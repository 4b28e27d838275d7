/*
 * Gson type adapter factory that returns its single stored adapter when the requested raw type
 * matches the class set for its kind.
 */
package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Returns the adapter for exactly {@link Number} (kind 0) or for {@link Calendar} and
 * {@link GregorianCalendar} (other kinds), and null for any other type.
 */
public final class NumberOrCalendarFactory implements TypeAdapterFactory {
    public final TypeAdapter adapter;
    public final byte kind;

    public NumberOrCalendarFactory(TypeAdapter adapter, byte kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override @SuppressWarnings("unchecked")
    public final TypeAdapter create(Gson gson, TypeToken type) {
        return switch (this.kind) {
            case 0 -> {
                TypeAdapter typedAdapter = null;
                // Compares with ==, so subclasses such as Integer do not match and get null.
                if (type.rawType == Number.class) {
                    typedAdapter = adapter;
                }
                yield typedAdapter;
            }
            default -> {
                Class<?> typeClass = type.rawType;
                TypeAdapter typedAdapter = null;
                // Other Calendar subclasses do not match and get null.
                if (typeClass == Calendar.class || typeClass == GregorianCalendar.class) {
                    typedAdapter = adapter;
                }
                yield typedAdapter;
            }
        };
    }

    @Override public String toString() {
        return switch (this.kind) {
            // Only kind 1 builds a descriptive string; kind 0 and kinds above 1 fall back to
            // Object's toString, even though kinds above 1 match calendars in create.
            case 1 -> "Factory[type=" + (Calendar.class.getName() + "+" + GregorianCalendar.class.getName()) + ",adapter=" + adapter + "]";
            default -> super.toString();
        };
    }
}
