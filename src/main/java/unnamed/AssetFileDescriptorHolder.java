/*
 * Wraps an Android AssetFileDescriptor as a ph5 subtype, holding it in a final field that the
 * getter returns unchanged.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;

public final class AssetFileDescriptorHolder extends ph5 {
    public final AssetFileDescriptor descriptor;

    public AssetFileDescriptorHolder(AssetFileDescriptor assetFileDescriptor) {
        this.descriptor = assetFileDescriptor;
    }

    public final AssetFileDescriptor getFileDescriptor() {
        return this.descriptor;
    }
}
