/*
 * Builds a ViewConfig starting from its default instance, with a setter that calls copyOnWrite
 * before setting the options.
 */
package unnamed;

public final class ViewConfigBuilder extends MessageBuilder {
    public ViewConfigBuilder() {
        super(ViewConfig.getDefaultInstance());
    }

    public final void setOptions(ViewOptions options) {
        copyOnWrite();
        ((ViewConfig) this.instance).setOptions(options);
    }
}
