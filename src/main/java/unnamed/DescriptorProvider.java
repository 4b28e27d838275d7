/*
 * Returns a value chosen by the byte i. Most cases build a serializer: enum serializers, singleton
 * wrappers around an element serializer, class or object serializers, and key-value serializers.
 * Others return Unit, fixed defaults or false, three throw IllegalStateException, and one builds a
 * disk cache sized to its volume. Each call builds a new object unless a shared instance is
 * returned, so a caller that needs one instance must keep the result.
 */
package unnamed;

import android.os.StatFs;

import java.io.File;
import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

public final class DescriptorProvider implements Function0 {
    public final byte i;

    public DescriptorProvider(byte i) {
        this.i = i;
    }

    @Override
    public final Object invoke() {
        // Several codes give equal results: 0 and 3, 1 and 4, 23 to 26, and Unit for 8, 13, 14, 15
        // and 28. Editing one of them does not change its twins.
        switch (this.i) {
            case 0:
                // Pairs the two enum constants, in declaration order, with the serial names "or"
                // and "and". The name and annotation arrays must match the length of values().
                return EnumSerializers.createEnumSerializer("com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator",
                        SurveyLogicOperator.values(), new String[] { "or", "and" }, new Annotation[][]{null, null});
            case 1:
                return new SingletonSerializer(PrimitiveSerializer.instance);
            case 2:
                return new SingletonSerializer(ObjectSerializerV6.instance);
            case 3:
                return EnumSerializers.createEnumSerializer("com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator",
                        SurveyLogicOperator.values(), new String[] { "or", "and" }, new Annotation[][]{null, null});
            case 4:
                return new SingletonSerializer(PrimitiveSerializer.instance);
            case 5:
                return new SingletonSerializer(ItemSerializer.instance);
            case 6:
                return new ClassSerializer(
                        Reflection.getOrCreateKotlinClass(ConfigModel.class),
                        new Annotation[]{new SerialNameAnnotation((byte) 14)}
                );
            case 7:
                return new SingletonSerializer(ValueSerializer.instance);
            case 8:
                return Unit.INSTANCE;
            case 9:
                return new SingletonSerializer(SectionSerializer.instance);
            case 10:
                return new SingletonSerializer(new ClassSerializer(
                        Reflection.getOrCreateKotlinClass(RemoteConfigItem.class),
                        new Annotation[0]
                ));
            case 11:
                // Serializes a single object instance under the given serial name, so decoding
                // always yields that same instance.
                return new ObjectInstanceSerializer(
                        "project.remote_config.firebase_remote_config.config.TabFirebaseConfig.Section.Banners.Banner.GiftHeadway",
                        GiftBanner.INSTANCE,
                        new Annotation[0]
                );
            case 12:
                return new ObjectInstanceSerializer(
                        "project.remote_config.firebase_remote_config.config.TabFirebaseConfig.Section.Banners.Banner.Infographics",
                        InfographicsBanner.INSTANCE,
                        new Annotation[0]
                );
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return ThemeDefaults.instance;
            case 17:
                return DefaultTheme.create();
            case 18:
                // Codes 18 to 20 never return; each call raises IllegalStateException with its own
                // message.
                throw new IllegalStateException("No color provided");
            case 19:
                throw new IllegalStateException("No font provided");
            case 20:
                throw new IllegalStateException("No button provided");
            case 21:
                return false;
            case 22:
                return new Placeholder();
            case 23:
                ValueSerializer s1 = ValueSerializer.instance;
                // The same value serializer is used for both keys and values.
                return new KeyValueSerializer(s1, s1);
            case 24:
                s1 = ValueSerializer.instance;
                return new KeyValueSerializer(s1, s1);
            case 25:
                s1 = ValueSerializer.instance;
                return new KeyValueSerializer(s1, s1);
            case 26:
                s1 = ValueSerializer.instance;
                return new KeyValueSerializer(s1, s1);
            case 27:
                FileSystem fileSystem = CoilDefaults.fileSystem;
                EmptyCoroutineContext coroutineContext = EmptyCoroutineContext.INSTANCE;
                // The directory sits under the shared cache root; mkdir below creates it if it is
                // absent and changes nothing if it already exists.
                Path dir = CoilDefaults.cacheDirectory.e("coil3_disk_cache");
                // Starting size, kept when anything in the block below throws.
                long maxSize = 10485760;
                // 2% of the volume, kept between 10 MB and 250 MB; falls back to 10 MB on failure
                try {
                    File file = dir.toFile();
                    file.mkdir();
                    String s = file.getAbsolutePath();
                    StatFs stats = new StatFs(s);
                    long count = stats.getBlockCountLong();
                    // Total volume bytes. For example, 64 GiB gives 2% of about 1.37 GB, which is
                    // clamped down to 262144000, while a 256 MiB volume gives about 5.4 MB, which
                    // is raised to 10485760.
                    double d = stats.getBlockSizeLong() * count;
                    maxSize = MathUtils.clamp((long) (0.02 * d), 10485760L, 262144000L);
                } catch (Exception ignored) {}
                return new CoilDiskCache(maxSize, dir, fileSystem, coroutineContext);
            case 28:
                return Unit.INSTANCE;
            // Every code not listed, from 29 up, builds the visibility enum serializer with the
            // names "hidden" and "visible".
            default:
                return EnumSerializers.createEnumSerializer("feature.home.widgets_provider.VisibilityState",
                        WidgetVisibility.values(), new String[] { "hidden", "visible" }, new Annotation[][]{null, null});
        }
    }
}
