/*
 * Collects the channel masks that a device's audio profiles report, skipping any profile whose
 * encapsulation type is 1 or whose encoding AudioFormats does not accept, and returns them as an
 * immutable collection.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioProfile;

import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

public abstract class AudioCapabilities {
    public static final ValueCollection defaultFormats = ImmutableValues.of(12);

    public static ImmutableValues getSupportedChannelMasks(AudioDeviceInfo audioDeviceInfo) {
        List<AudioProfile> audioProfiles = audioDeviceInfo.getAudioProfiles();
        // The tree set drops a mask that several profiles report more than once, and keeps the
        // masks in reverse order of the key that KeyExtractor yields.
        TreeSet channelMasks = new TreeSet<>(Comparator.comparing(new KeyExtractor((byte) 0)).reversed());
        for (AudioProfile audioProfile : audioProfiles) {
            // skips encapsulated and unsupported formats
            if (audioProfile.getEncapsulationType() == 1 || !AudioFormats.isSupportedEncoding(audioProfile.getFormat())) {
                continue;
            }
            for (int i : audioProfile.getChannelMasks()) {
                channelMasks.add(i);
            }
        }
        return ImmutableValues.copyOf(channelMasks);
    }
}
