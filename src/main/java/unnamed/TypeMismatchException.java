/*
 * ClassCastException subclass; the no-argument form leaves the message null.
 */
package unnamed;

public class TypeMismatchException extends ClassCastException {
    public TypeMismatchException() {
    }

    public TypeMismatchException(String message) {
        super(message);
    }
}
