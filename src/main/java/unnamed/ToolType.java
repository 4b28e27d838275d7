/*
 * Keeps one int code in a value object whose equality and hash depend only on that code; the
 * static helpers let callers build, compare and name raw codes without creating an instance.
 */
package unnamed;

/** Input device tool type, backed by its int code. */
public final class ToolType {
    public final int code;

    public ToolType(int i) {
        this.code = i;
    }

    public static final ToolType box_impl(int i) {
        return new ToolType(i);
    }

    public static final boolean equals_impl0(int arg0, int arg1) {
        return arg0 == arg1;
    }

    /**
     * Codes 1 to 4 have names; any other code, such as 0 or 5, prints as Unknown.
     */
    public static String toString_impl(int code) {
        switch (code) {
            case 1:
                return "Touch";
            case 2:
                return "Mouse";
            case 3:
                return "Stylus";
            case 4:
                return "Eraser";
            default:
                return "Unknown";
        }
    }

    public final int getCode() {
        return this.code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ToolType) {
            return code == ((ToolType) obj).code;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(code);
    }

    @Override
    public final String toString() {
        return toString_impl(code);
    }
}
