/*
 * A Provider2 implementation with no state of its own, shared through INSTANCE.
 */
package unnamed;

public final class ObjectSingleton implements Provider2 {
    
    public static final ObjectSingleton INSTANCE = new ObjectSingleton();
    
}
