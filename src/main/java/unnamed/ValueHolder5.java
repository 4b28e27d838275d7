package unnamed;

/**
 * Adds a mutable long to the base result; the int goes unchanged to ReadResult.
 */
public class ValueHolder5 extends ReadResult
{
    public long value;

    public ValueHolder5(final int n) {
        super(n);
    }
}
