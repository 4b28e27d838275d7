/*
 * Serializable interface whose encoding is delegated to SerializerImpl, reachable through
 * Companion.
 */
package unnamed;

@Serializable(with = SerializerImpl.class)
public interface SerializableType {
    public static final SerializerHolder Companion = SerializerHolder.INSTANCE;
}
