/*
 * Stateless Provider2 implementation exposed through one shared instance.
 */
package unnamed;

public final class EmptyDefinition implements Provider2 {
    public static final EmptyDefinition INSTANCE = new EmptyDefinition();
}
