/*
 * Forwards strings to the container, cast to ServiceHost, after making sure the component is
 * initialized.
 */
package unnamed;

public final class StringSink extends ServiceComponent {
    public StringSink(ServiceContainer container) {
        super(container);
    }

    public final void submit(String str) {
        ensureInitialized();
        ((ServiceHost) this.container).handleString(str);
    }
}
