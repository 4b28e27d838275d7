/*
 * Creates decode tasks that all share one PermitPool of 4, made per factory; equality ignores the
 * pool, so any two factories compare equal and hash alike.
 */
package unnamed;

public final class PoolFactory implements SessionFactory {
    
    public final PermitPool pool;
    
    public PoolFactory() {
        this.pool = new PermitPool(4);
    }
    
    @Override
    public final DecodeTask create(ResourceKey key, DecodeOptions options) {
        return new PooledDecodeTask(key.getSource(), options, pool);
    }
    
    @Override
    public final boolean equals(Object o) {
        return o instanceof PoolFactory;
    }
    
    @Override
    public final int hashCode() {
        return PoolFactory.class.hashCode();
    }
}
