/*
 * Builder-style editor that sets the name, label and timestamp on a wrapped EventMessage, calling
 * ensureMutable before each write.
 */
package unnamed;

public final class SettingsEditor extends LiteMessageBuilder {
    public SettingsEditor(LiteMessage message) {
        super(message);
    }

    public final void putName(String name) {
        ensureMutable();
        ((EventMessage) instance).setName(name);
    }

    /**
     * The title is stored through setLabel.
     */
    public final void putTitle(String title) {
        ensureMutable();
        ((EventMessage) instance).setLabel(title);
    }

    public final void putTimestamp(long timestamp) {
        ensureMutable();
        ((EventMessage) instance).setTimestamp(timestamp);
    }
}
