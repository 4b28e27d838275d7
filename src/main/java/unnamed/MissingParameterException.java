/*
 * Exception carrying a message; its constructor also passes the list to EmptyOptions.validate.
 */
package unnamed;

public final class MissingParameterException extends Exception {
    public MissingParameterException(String message, EmptyList2 list) {
        super(message);
        EmptyOptions.validate(list);
    }
}
