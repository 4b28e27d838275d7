/*
 * An IllegalArgumentException subtype that only carries a message.
 */
package unnamed;

public final class InvalidArgumentException extends IllegalArgumentException {

    public InvalidArgumentException(String message) {
        super(message);
    }
}
