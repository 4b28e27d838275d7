/*
 * Final exception whose two constructors pass an int, a cause and optionally a message straight to
 * BaseCodedException.
 */
package unnamed;

public final class CodedException extends BaseCodedException {
    public CodedException(int i, Exception exc, String str) {
        super(i, exc, str);
    }

    public CodedException(Exception exc, int i) {
        super(exc, i);
    }
}
