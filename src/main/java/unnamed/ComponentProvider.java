/*
 * Supplies a component from a factory. The kind 0 branch and every other kind both call create()
 * on the factory, so kind never changes the result.
 */
package unnamed;

public final class ComponentProvider implements ComponentSource {
    public final ComponentFactory factory;
    public final byte kind;

    public ComponentProvider(ComponentFactory factory, byte kind) {
        this.kind = kind;
        this.factory = factory;
    }

    @Override
    public final Component get() {
        byte kind = this.kind;
        ComponentFactory factory = this.factory;
        switch (kind) {
            case 0:
                return factory.create();
            default:
                return factory.create();
        }
    }
}
