/*
 * Serializable set of sound URLs for the streak sound, turned into a player by createPlayer. Both
 * constructors fall back to the same fixed map, built with n48.e, when no map is supplied.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;

@alc
public final class StreakSoundSource implements SoundPlayerFactory {

    public static final StreakSoundSourceCompanion Companion = new StreakSoundSourceCompanion();

    /**
     * The single child serializer, for soundUrls, comes from fb7.a wrapping a
     * MapSerializerFactory.
     */
    public static final ab7[] childSerializers = {fb7.a(re7.PUBLICATION, new MapSerializerFactory((byte) 6))};

    @Override
    public final SoundPlayer createPlayer() {
        // Each call builds a new LocalizedStrings over the stored map itself.
        return new LocalizedStrings(this.soundUrls);
    }

    public final Map soundUrls;

    // Deserialization constructor: bit 0 of seenMask tells whether soundUrls was present.
    public StreakSoundSource(Map soundUrls, int seenMask) {
        super();
        if ((seenMask & 1) == 0) {
            // A clear bit means the serialized form omitted soundUrls, so the default map is
            // rebuilt here. It matches the no-argument constructor's map entry for entry, so the
            // default reads back the same either way.
            this.soundUrls = n48.e(new Pair<>("", "https://static.example/mobile_assets/streak/sound/en/achieved.aac"),
                    new Pair<>("", "https://static.example/mobile_assets/streak/sound/de/achieved.aac"),
                    new Pair<>("", "https://static.example/mobile_assets/streak/sound/es/achieved.aac"),
                    new Pair<>("", "https://static.example/mobile_assets/streak/sound/fr/achieved.aac"),
                    new Pair<>("", "https://static.example/mobile_assets/streak/sound/it/achieved.aac"),
                    new Pair<>("", "https://static.example/mobile_assets/streak/sound/pt/achieved.aac"),
                    new Pair<>("", "https://static.example/mobile_assets/streak/sound/pl/achieved.aac"),
                    new Pair<>("", "https://static.example/mobile_assets/streak/sound/ja/achieved.aac"));
        } else {
            // A present map is stored as given.
            this.soundUrls = soundUrls;
        }
    }

    public StreakSoundSource() {
        // For direct creation a fresh default map is built per instance, identical to the one used
        // when deserializing without soundUrls.
        this.soundUrls = n48.e(new Pair<>("", "https://static.example/mobile_assets/streak/sound/en/achieved.aac"),
                new Pair<>("", "https://static.example/mobile_assets/streak/sound/de/achieved.aac"),
                new Pair<>("", "https://static.example/mobile_assets/streak/sound/es/achieved.aac"),
                new Pair<>("", "https://static.example/mobile_assets/streak/sound/fr/achieved.aac"),
                new Pair<>("", "https://static.example/mobile_assets/streak/sound/it/achieved.aac"),
                new Pair<>("", "https://static.example/mobile_assets/streak/sound/pt/achieved.aac"),
                new Pair<>("", "https://static.example/mobile_assets/streak/sound/pl/achieved.aac"),
                new Pair<>("", "https://static.example/mobile_assets/streak/sound/ja/achieved.aac"));
    }

}
