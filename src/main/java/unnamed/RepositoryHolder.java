/*
 * Creates an AppDatabase from the given factory and seven EvictionCallback instances with distinct
 * bytes from 18 to 24, all fixed at construction.
 */
package unnamed;

public final class RepositoryHolder {
    public final AppDatabase database;
    public final EvictionCallback firstCallback;
    public final EvictionCallback secondCallback;
    public final EvictionCallback thirdCallback;
    public final EvictionCallback fourthCallback;
    public final EvictionCallback fifthCallback;
    public final EvictionCallback sixthCallback;
    public final EvictionCallback seventhCallback;

    /**
     * Each holder builds its own AppDatabase from the factory. The callbacks receive only their
     * byte, not the database or the factory.
     */
    public RepositoryHolder(DatabaseFactory factory) {
        this.database = new AppDatabase(factory);
        this.firstCallback = new EvictionCallback((byte) 18);
        this.secondCallback = new EvictionCallback((byte) 19);
        this.thirdCallback = new EvictionCallback((byte) 20);
        this.fourthCallback = new EvictionCallback((byte) 21);
        this.fifthCallback = new EvictionCallback((byte) 22);
        this.sixthCallback = new EvictionCallback((byte) 23);
        this.seventhCallback = new EvictionCallback((byte) 24);
    }
}
