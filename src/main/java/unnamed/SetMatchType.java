/*
 * Serializable enum of five set comparison modes; its serializer is built once in the static
 * initializer, and serializer() returns that cached object.
 */
package unnamed;

@qyc
public enum SetMatchType
{
    IS_EXACTLY,
    INCLUDES_ALL,
    INCLUDES_ANY,
    DOES_NOT_INCLUDE_ANY,
    HAS_ANY_VALUE;
    
    private static final hh4 $ENTRIES;
    public static final SetMatchTypeCompanion Companion;
    private static final je7 cachedSerializer;
    
    public static final je7 serializer() {
        return SetMatchType.cachedSerializer;
    }
    
    static {
        // Entries wrap values(), so they follow declaration order.
        $ENTRIES = new ih4(SetMatchType.values());
        Companion = new SetMatchTypeCompanion();
        cachedSerializer = pe7.a(yh7.PUBLICATION, new SerializerProvider((byte)5));
    }
}
