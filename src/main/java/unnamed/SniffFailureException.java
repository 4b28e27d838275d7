/*
 * A parse failure that keeps an immutable copy of sniff failures and appends them to its message
 * whenever any exist.
 */
package unnamed;

import java.util.AbstractCollection;

public final class SniffFailureException extends InputParseException {

    public final ImmutableItems sniffFailures;

    public SniffFailureException(String str, SniffFailures failures) {
        super(str, null, false, 1);
        this.sniffFailures = ImmutableItems.copyOf(failures);
    }

    @Override
    public final String getMessage() {
        String message = super.getMessage();
        AbstractCollection failures = this.sniffFailures;
        // With no failures the message is unchanged; otherwise they follow on a new line in the
        // collection's string form.
        if (failures.isEmpty()) {
            return message;
        }
        return new StringBuilder(message).append("\nsniff failures: ").append(failures).toString();
    }
}
