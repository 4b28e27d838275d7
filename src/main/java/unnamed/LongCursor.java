/*
 * Reads a high and a low long per position, advanced by next.
 */
package unnamed;

public interface LongCursor {
    public DefaultProvider DEFAULT = new DefaultProvider((byte) 2);

    public long getHigh();

    public long getLow();

    public boolean next();
}
