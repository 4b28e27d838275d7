/*
 * Registry implementation with no state, exposed as one shared INSTANCE created at class load.
 */
package unnamed;

public final class EmptyRegistry implements Registry
{
    public static final EmptyRegistry INSTANCE;
    
    static {
        INSTANCE = new EmptyRegistry();
    }
}
