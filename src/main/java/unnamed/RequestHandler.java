/*
 * A per-format contract for support checks, handling and priority, with a shared default.
 */
package unnamed;

public interface RequestHandler {
    public static final TaggedHandler DEFAULT = new TaggedHandler((byte) 5);

    boolean canHandle(b65 format);

    njd handle(b65 format);

    int priority(b65 format);
}
