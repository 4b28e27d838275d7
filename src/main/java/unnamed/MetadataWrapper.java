/*
 * Passes the wrapped metadata to MetadataWrapperBase and adds nothing else.
 */
package unnamed;

public final class MetadataWrapper extends MetadataWrapperBase {
    public MetadataWrapper(WrappedMetadata metadata) {
        super(metadata);
    }
}
