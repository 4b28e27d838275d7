/*
 * Serializable task status with three states. It is backed by an entries list, a companion, and a
 * serializer created lazily on first use.
 */
package unnamed;

@Serialized
public enum TaskStatus {
    FINISHED,
    IN_PROGRESS,
    NOT_STARTED;

    private static final EnumEntries $ENTRIES = new EnumEntriesList(values());
    public static final TaskStatusCompanion Companion = new TaskStatusCompanion();
    private static final LazyHolder $cachedSerializer$delegate = LazyFactory.lazy(LazyMode.PUBLICATION, new SerializerFactoryLambda((byte) 7));

    public static final LazyHolder _get_$cachedSerializer$delegate$cp() {
        return $cachedSerializer$delegate;
    }

    TaskStatus() {}
}
