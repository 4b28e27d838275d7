package unnamed;

/**
 * Maps an incoming value to an outgoing value.
 */
public interface ValueMapper {
    /**
     * Transforms an incoming value into an outgoing value.
     *
     * @param value an incoming value
     * @return an outgoing value
     */
    public Object map(Object value);
}
