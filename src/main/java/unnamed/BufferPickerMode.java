/*
 * evaluate always yields PickerResult.DEFAULT whatever the kind; kind changes only toString, where
 * kind 0 uses ClassName of the simple class name and any other kind returns "BUFFER_PICKER".
 */
package unnamed;

public final class BufferPickerMode extends FunctionReferenceBase2 {
    public final byte kind;

    public BufferPickerMode(byte kind) {
        this.kind = kind;
    }

    @Override
    public final PickerResult evaluate(ScopeContext scope) {
        switch (this.kind) {
            case 0:
                return PickerResult.DEFAULT;
            default:
                return PickerResult.DEFAULT;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return new ClassName(BufferPickerMode.class.getSimpleName()).toString();
            default:
                return "BUFFER_PICKER";
        }
    }
}
