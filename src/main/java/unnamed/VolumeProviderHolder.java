/*
 * Holds volume settings and lazily builds a platform VolumeProvider from them. On Android R and
 * later it builds the API 30 implementation, and on earlier versions the legacy one. The provider
 * is created on the first getVolumeProvider call and reused afterwards, and its constructor
 * receives the settings as they stand at that first call.
 */
package unnamed;

import android.media.VolumeProvider;
import android.os.Build;
import android.os.Handler;

public final class VolumeProviderHolder {
    public VolumeProvider volumeProvider;
    public final Handler handler;
    /**
     * Unlike the other settings this field is not final, so it can change after construction. The
     * provider receives the value it holds when the provider is built.
     */
    public int currentVolume;
    public final VolumeCallback callback;
    public final int volumeControl;
    public final String tag;
    public final int maxVolume;

    public VolumeProviderHolder(int volumeControl, int maxVolume, int currentVolume, String tag,
                                Handler handler, VolumeCallback callback) {
        super();
        this.handler = handler;
        this.callback = callback;
        this.volumeControl = volumeControl;
        this.maxVolume = maxVolume;
        this.currentVolume = currentVolume;
        this.tag = tag;
    }

    public final VolumeProvider getVolumeProvider() {
        VolumeProvider volumeProvider = this.volumeProvider;
        if (volumeProvider == null) {
            // Only the R path passes the tag, and the legacy provider gets just the control type,
            // max and current volume.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                volumeProvider = new VolumeProviderApi30(this, this.volumeControl, this.maxVolume, this.currentVolume, this.tag);
            } else {
                int maxVolume = this.maxVolume;
                int currentVolume = this.currentVolume;
                volumeProvider = new VolumeProviderLegacy(this, this.volumeControl, maxVolume, currentVolume);
            }
            // Storing the provider makes later calls return the same instance. Because the field
            // is public and not final, setting it to null makes the next call build a fresh
            // provider.
            this.volumeProvider = volumeProvider;
        }
        return this.volumeProvider;
    }
}
