/*
 * Stateless ModuleProvider exposed through one shared instance, though its public constructor
 * still allows more.
 */
package unnamed;

public final class EmptyKey
        implements ModuleProvider {
    public static final EmptyKey instance = new EmptyKey();

    public EmptyKey() {
    }
}
