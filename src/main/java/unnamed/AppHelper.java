/*
 * Serves as one multi-purpose helper: a single class implements many small callback interfaces,
 * and the byte type chosen at construction decides what provideValue and toString return. Static
 * utilities build gradient brushes from packed float offsets, clamp buffer pool sizes and parse
 * code maps from JSON. Fonts are resolved along one path: createTypeface asks buildFontFamily for
 * a family per FontVariant array, then selectFont and styleDistance pick the style that is closest
 * to the requested flags. Each logging method funnels into the static log, using a bit mask that
 * marks which arguments are defaulted.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.google.firebase.components.ComponentRegistrar;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppHelper implements FlowTransform, ByteCodec, ScaleComputer, ResponseCloser, HorizontalArrangement, EngineFactory, TimeProvider, ModelMapper, Logger2, EquivalencePolicy, ValueProvider2 {
    /**
     * Shared instances, one per type code. They use the two-argument constructor, which only
     * records the type and skips the object built by the one-argument constructor.
     */
    public static final AppHelper kind1 = new AppHelper((byte) 1, false);
    public static final AppHelper kind2 = new AppHelper((byte) 2, false);
    public static final AppHelper kind3 = new AppHelper((byte) 3, false);
    public static final AppHelper kind4 = new AppHelper((byte) 4, false);
    public static final AppHelper kind5 = new AppHelper((byte) 5, false);
    public static final AppHelper kind24 = new AppHelper((byte) 24, false);
    public static final AppHelper kind25 = new AppHelper((byte) 25, false);
    public static final AppHelper kind26 = new AppHelper((byte) 26, false);
    public static final AppHelper kind27 = new AppHelper((byte) 27, false);
    public static final AppHelper kind28 = new AppHelper((byte) 28, false);
    public static final AppHelper kind29 = new AppHelper((byte) 29, false);
    /**
     * Selects behaviour where methods switch on it: 24 to 28 pick a flag in provideValue, 4 and 8
     * give fixed names in toString, and any other value falls to the default branches.
     */
    public final byte type;

    /**
     * Records the type, then builds a ConcurrentHashMap for type 21 or a StateHolder for any other
     * type.
     */
    public AppHelper(byte type) {
        this.type = type;
        switch (this.type) {
            case 21:
                new ConcurrentHashMap<>();
                return;
            default:
                new StateHolder();
                return;
        }
    }

    /**
     * Fixes the type at 20 whatever owner and target are passed.
     */
    public AppHelper(OwnerHandle owner, TargetHandle target) {
        this.type = 20;
    }

    public AppHelper(byte type, boolean skipInit) {
        this.type = type;
    }

    /**
     * Each pair is read as (stop offset, Color2), and the colors and stops lists are filled in the
     * same order, so stops.get(i) belongs to colors.get(i).
     */
    public static GradientBrush fromPairs(Pair[] pairs) {
        Pair[] copy = Arrays.copyOf(pairs, pairs.length);
        // Start and end offsets, each packed as two float bits into one long.
        long start = ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L);
        // The end offset has 0 in the high half and +infinity in the low half. Together with the
        // zero start, this is exactly what verticalGradient builds when its mask has bits 2 and 4
        // set (mask 6).
        long end = ((long) Float.floatToRawIntBits(0.0f) << 32)
                | (Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 4294967295L);
        int length = copy.length;
        ArrayList colors = new ArrayList<>(length);
        int i = 0;
        for (int j = 0; j < length; j++) {
            Color2 color = (Color2) copy[j].getSecond();
            long value = color.value;
            colors.add(color);
        }
        int stopCount = copy.length;
        ArrayList stops = new ArrayList<>(stopCount);
        for (; i < stopCount; i++) {
            // Going through Number.floatValue accepts any numeric first element: an Integer 1
            // becomes 1.0f and a Double 0.5 becomes 0.5f. A non-Number first element fails with
            // ClassCastException.
            stops.add(Float.valueOf(((Number) copy[i].getFirst()).floatValue()));
        }
        return new GradientBrush(colors, stops, start, end);
    }

    public static void log(AppHelper helper, LogLevel level, String tag, String message, Throwable error, DefaultConfig2 config, int mask) {
        // The mask marks defaulted arguments; 0x10 selects the default config.
        if ((mask & 0x10) != 0) {
            // Callers pass 16 or 24 when the config argument is defaulted, so this branch runs for
            // them. logInfo passes DEFAULT explicitly with mask 8, which leaves bit 0x10 clear.
            DefaultConfig2.DEFAULT.getClass();
        }
    }

    public static BufferPool createBufferPool(int size) {
        // Clamps the requested size into 4096..1048576: a request of 100 becomes 4096, 2000000
        // becomes 1048576, and 65536 is kept.
        return new BufferPool(new Buffer3(), Math.min(1048576, Math.max(4096, size)));
    }

    /**
     * Bit 1 of styleFlags requests weight 700 instead of 400, and bit 2 requests italic slant 1.
     * The scan starts from font 0, so the family must hold at least one font. A candidate replaces
     * the current best only when it is strictly closer, so on a tie the earlier font wins. Example
     * with flags 3 (700 italic): a 400 upright font scores 5, a 700 upright font 2 and a 400
     * italic font 3, so the 700 upright font is returned.
     */
    public static Font selectFont(FontFamily fontFamily, int styleFlags) {
        FontStyle fontStyle = new FontStyle((styleFlags & 1) != 0 ? 700 : 400, (styleFlags & 2) != 0 ? 1 : 0);
        Font font = fontFamily.getFont(0);
        int bestDistance = styleDistance(fontStyle, font.getStyle());
        int index = 1;
        while (index < fontFamily.getSize()) {
            Font candidate = fontFamily.getFont(index);
            int distance = styleDistance(fontStyle, candidate.getStyle());
            if (distance < bestDistance) {
                font = candidate;
            } else {
                // Resetting the losing distance lets the shared assignment below keep bestDistance
                // unchanged.
                distance = bestDistance;
            }
            index++;
            bestDistance = distance;
        }
        return font;
    }

    public static CodeConfig defaultCodeConfig() {
        // Each key maps to null, the same shape parseCodes gives an item that has no subcodes.
        Pair[] codes = new Pair[5];
        codes[0] = new Pair<>(2, null);
        codes[1] = new Pair<>(4, null);
        codes[2] = new Pair<>(9, null);
        codes[3] = new Pair<>(17, null);
        codes[4] = new Pair<>(341, null);
        HashMap codeMap = MapUtils.hashMapOf(codes);
        Pair[] otherCodes = new Pair[3];
        otherCodes[0] = new Pair<>(102, null);
        otherCodes[1] = new Pair<>(190, null);
        otherCodes[2] = new Pair<>(412, null);
        HashMap otherCodeMap = MapUtils.hashMapOf(otherCodes);
        return new CodeConfig(null, codeMap, otherCodeMap, null, null, null);
    }

    public static int styleDistance(FontStyle style, FontStyle other) {
        // The weight gap is counted in whole hundreds, truncated, and a slant mismatch adds 2. For
        // example, 400 against 700 upright gives 3, and 400 against 450 gives 0 because 50/100
        // truncates.
        return Math.abs(style.getWeight() - other.getWeight()) / 100 + (style.getSlant() == other.getSlant() ? 0 : 2);
    }

    public static HashMap parseCodes(JSONObject json) {
        JSONArray items = json.optJSONArray("items");
        // A missing or empty "items" array returns null rather than an empty map.
        if (items != null && items.length() != 0) {
            HashMap codes = new HashMap<>();
            int length = items.length();
            for (int i = 0; i < length; i++) {
                JSONObject item = items.optJSONObject(i);
                if (item != null) {
                    int code = item.optInt("code");
                    // optInt yields 0 for a missing or non-numeric "code", so such items are
                    // skipped. A repeated code overwrites the earlier entry.
                    if (code != 0) {
                        JSONArray subcodeArray = item.optJSONArray("subcodes");
                        HashSet subcodes;
                        // A missing or empty subcodes array maps the code to null. An array
                        // holding only zeros still gives an empty set, because zeros are dropped
                        // one by one. Example:
                        // {"items":[{"code":5,"subcodes":[1,0,2]},{"code":0}]} yields {5=[1, 2]}.
                        if (subcodeArray != null && subcodeArray.length() > 0) {
                            subcodes = new HashSet<>();
                            int subcodeCount = subcodeArray.length();
                            for (int j = 0; j < subcodeCount; j++) {
                                int subcode = subcodeArray.optInt(j);
                                if (subcode != 0) {
                                    subcodes.add(subcode);
                                }
                            }
                        } else {
                            subcodes = null;
                        }
                        codes.put(code, subcodes);
                    }
                }
            }
            return codes;
        }
        return null;
    }

    public static GradientBrush verticalGradient(List colors, float startY, float endY, int mask) {
        // Mask bit 2 replaces startY with 0 and bit 4 replaces endY with +infinity. The high half
        // of both offsets is always 0, so only the low-half coordinate varies.
        float start = (mask & 2) != 0 ? 0.0f : startY;
        float end = (mask & 4) != 0 ? Float.POSITIVE_INFINITY : endY;
        long startOffset = ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(start) & 4294967295L);
        long endOffset = ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(end) & 4294967295L);
        return new GradientBrush(colors, null, startOffset, endOffset);
    }

    @Override
    public byte[] encode(Object obj) {
        // The cast runs first, so a non-Integer argument fails with ClassCastException before the
        // UnsupportedOperationException is thrown.
        Integer code = (Integer) obj;
        throw new UnsupportedOperationException();
    }

    @Override
    public void logPresentationError(String message) {
        log(this, LogLevel.ERROR, "Presentation", message, null, null, 16);
    }

    @Override
    public float getDefaultFloat() {
        return 0.0f;
    }

    @Override
    public void logWorkspaceDebug(String message) {
        // Mask 24 includes bit 0x10, so log takes its default-config branch here as well.
        log(this, LogLevel.DEBUG, "Workspace", message, null, null, 24);
    }

    @Override
    public long maxScale(long srcSize, long dstSize) {
        float widthScale = Float.intBitsToFloat((int) (dstSize >> 32)) / Float.intBitsToFloat((int) (srcSize >> 32));
        float heightScale = Float.intBitsToFloat((int) (dstSize & 4294967295L)) / Float.intBitsToFloat((int) (srcSize & 4294967295L));
        float max = Math.max(widthScale, heightScale);
        long scale = (((long) Float.floatToRawIntBits(max)) << 32) | (Float.floatToRawIntBits(max) & 4294967295L);
        int marker = ScaleFactors.marker;
        return scale;
    }

    @Override
    public Object getKeyFactory(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // With a null provider the lookup goes to the highest-priority installed provider. Either
        // branch throws NoSuchAlgorithmException when the algorithm is unsupported.
        if (provider == null) {
            return KeyFactory.getInstance(algorithm);
        }
        return KeyFactory.getInstance(algorithm, provider);
    }

    @Override
    public void warnEmptyEventName() {
        log(this, LogLevel.WARN, "Events", "Event name cannot be empty.", null, null, 16);
    }

    @Override
    public Instant2 now() {
        Instant now = Instant.now();
        now.getClass();
        Instant2 instant2 = Instant2.DEFAULT;
        // Passing both the epoch seconds and the nano field keeps full nanosecond precision in the
        // Instant2.
        return InstantFactory.fromEpochSeconds(now.getEpochSecond(), now.getNano());
    }

    @Override
    public void applyLayoutDirection(Timeline2 timeline2, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        // Ltr passes false as the last argument to placeSpaceBetween, and every other direction
        // passes true. applyLtrLayout always uses false.
        if (layoutDirection == LayoutDirection.Ltr) {
            CoroutineHelper.placeSpaceBetween(totalSize, sizes, outPositions, false);
        } else {
            CoroutineHelper.placeSpaceBetween(totalSize, sizes, outPositions, true);
        }
    }

    @Override
    public Object toNativeModel(Object obj) {
        SourceModel model = (SourceModel) obj;
        model.getClass();
        String key = model.key;
        String name = model.name;
        String label = model.label;
        String caption = model.caption;
        String summary = model.summary;
        String details = model.details;
        String note = model.note;
        String extra = model.extra;
        // Only extra, category and source are coerced from null to "". The other strings reach
        // NativeModel as they are, possibly null. The constructor takes the three ints first, so
        // keep the argument order below in step with NativeModel.
        if (extra == null) {
            extra = "";
        }
        List items = model.items;
        List entries = model.entries;
        int count = model.count;
        int index = model.index;
        int order = model.order;
        String tag = model.tag;
        String category = model.category;
        if (category == null) {
            category = "";
        }
        String source = model.source;
        if (source == null) {
            source = "";
        }
        return new NativeModel(count, index, order, key, name, label, caption, summary, details, note, extra, tag, category, source, items, entries);
    }

    @Override
    public boolean isSameReference(Object first, Object second) {
        // Compares identity only, so two equal but distinct objects are different here and equals
        // is never consulted.
        return first == second;
    }

    @Override
    public void logError(String tag, String message, Throwable error) {
        log(this, LogLevel.ERROR, tag, message, error, null, 16);
    }

    @Override
    public void applyLtrLayout(Timeline2 timeline2, int totalSize, int[] sizes, int[] outPositions) {
        CoroutineHelper.placeSpaceBetween(totalSize, sizes, outPositions, false);
    }

    @Override
    public Object parseStatusCode(byte[] bytes) {
        // The first three bytes are read as ASCII digits, each contributing its byte value minus
        // 48. For example, "404" is bytes 52,48,52, giving 4*100 + 0*10 + 4 = 404. Bytes beyond
        // the third are ignored and the three are not checked to be digits. Fewer than three bytes
        // throws, with the bytes decoded as US-ASCII in the message.
        if (bytes.length >= 3) {
            return Integer.valueOf((((bytes[0] - 48) * 100) + ((bytes[1] - 48) * 10)) + (bytes[2] - 48));
        }
        throw new NumberFormatException("Malformed status code ".concat(new String(bytes, TextCharsets.US_ASCII)));
    }

    @Override
    public void bindComponent(CoroutineScope coroutineScope, SuspendLambda suspendLambda) {
        // The lambda must be a ComposableContentFunction, or the cast throws. The work is queued
        // on the scope's dispatcher under DispatchKeys.BIND rather than run inline.
        coroutineScope.dispatcher.dispatch(DispatchKeys.BIND, new BindTask((ComposableContentFunction) suspendLambda, null, (byte) 8));
    }

    public Typeface createTypeface(Context context, List list, int style) {
        // The first list entry is the primary family and later entries become custom fallbacks in
        // list order, with any that load no font skipped. The typeface style comes from the
        // primary family's font closest to style. The result is null when the primary family loads
        // nothing or when anything throws, including an empty list.
        Typeface typeface = null;
        ContentResolver contentResolver = context.getContentResolver();
        try {
            FontVariant[] variants = (FontVariant[]) list.get(0);
            FontFamily fontFamily = buildFontFamily(variants, contentResolver);
            if (fontFamily != null) {
                Typeface.CustomFallbackBuilder customFallbackBuilder = new Typeface.CustomFallbackBuilder(fontFamily);
                for (int i = 1; i < list.size(); i++) {
                    FontFamily fallbackFamily = buildFontFamily((FontVariant[]) list.get(i), contentResolver);
                    if (fallbackFamily != null) {
                        customFallbackBuilder.addCustomFallback(fallbackFamily);
                    }
                }
                typeface = customFallbackBuilder.setStyle(selectFont(fontFamily, style).getStyle()).build();
            }
        } catch (Exception ignored) {
        }
        return typeface;
    }

    public FontFamily buildFontFamily(FontVariant[] variants, ContentResolver contentResolver) {
        // Starts empty so the first font that loads can create the builder, since
        // FontFamily.Builder needs a font to construct.
        FontFamily.Builder builder = null;
        for (FontVariant variant : variants) {
            Font font;
            // getFontFromTypeface always throws, so a typeface-backed variant aborts the whole
            // family. When called from createTypeface, that makes its result null.
            if (variant.isTypefaceBacked()) {
                font = getFontFromTypeface(variant);
            } else {
                try {
                    ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(variant.getUri(), "r", null);
                    if (descriptor != null) {
                        try {
                            // Weight, slant, TTC index and the optional variation settings are
                            // copied from the variant, and empty settings are not applied.
                            Font.Builder fontBuilder = new Font.Builder(descriptor).setWeight(variant.getWeight()).setSlant(variant.isItalic() ? 1 : 0).setTtcIndex(variant.getTtcIndex());
                            String variationSettings = variant.getVariationSettings();
                            if (!TextUtils.isEmpty(variationSettings)) {
                                fontBuilder.setFontVariationSettings(variationSettings);
                            }
                            font = fontBuilder.build();
                        } catch (Throwable th) {
                            try {
                                descriptor.close();
                            } catch (Throwable closeError) {
                                th.addSuppressed(closeError);
                            }
                            throw th;
                        }
                        // The descriptor is closed only after build() has read the font from it.
                        descriptor.close();
                    } else {
                        if (descriptor != null) {
                            descriptor.close();
                        }
                        font = null;
                    }
                } catch (IOException ignored) {
                    // A URI that cannot be opened skips just this variant, so the family is built
                    // from whichever variants load.
                    font = null;
                }
            }
            if (font != null) {
                if (builder == null) {
                    builder = new FontFamily.Builder(font);
                } else {
                    builder.addFont(font);
                }
            }
        }
        // Null means no variant produced a font, including when variants is empty.
        if (builder == null) {
            return null;
        }
        return builder.build();
    }

    public Font getFontFromTypeface(FontVariant variant) {
        throw new UnsupportedOperationException("Getting font from Typeface is not supported before API31");
    }

    @Override
    public void logInfo(String tag, String message) {
        // DEFAULT is passed explicitly with mask 8, so log's default-config branch does not run.
        log(this, LogLevel.INFO, tag, message, null, DefaultConfig2.DEFAULT, 8);
    }

    public List wrapComponents(ComponentRegistrar componentRegistrar) {
        // Order is preserved. A component without a name is passed through unchanged, and a named
        // one is rebuilt with a NamedComponentFactory wrapper while its types, deps, mode and
        // events are copied. The eager boolean is stored as 1 or 0.
        List arrayList = new ArrayList();
        for (RegistrarComponent component : (List<RegistrarComponent>) componentRegistrar.getComponents()) {
            String name = component.name;
            if (name != null) {
                NamedComponentFactory factory = new NamedComponentFactory((byte) 1, component, name);
                component = new RegistrarComponent(name, component.types, component.deps, component.mode, component.eager ? 1 : 0, factory, component.events);
            }
            arrayList.add(component);
        }
        return arrayList;
    }

    @Override
    public Object provideValue() {
        // Types 25 to 27 return a Long flag, 28 a Boolean flag, and 24 whatever
        // ServiceFlagReader.read returns. Type 29 and every other type take the default branch and
        // get an Integer.
        switch (this.type) {
            case 24: {
                List flags = FlagRegistry.allFlags;
                return ServiceFlagReader.read();
            }
            case 25: {
                List flags = FlagRegistry.allFlags;
                UploadFlagsSupplier.supplier.get();
                return (Long) DefaultInstance3.instance.longFlag(600000L, "measurement.sgtm.upload.retry_interval", 51).get();
            }
            case 26: {
                List flags = FlagRegistry.allFlags;
                UploadFlagsSupplier.supplier.get();
                return (Long) DefaultInstance3.instance.longFlag(240000L, "measurement.sgtm.batch.long_queuing_threshold", 40).get();
            }
            case 27: {
                List flags = FlagRegistry.allFlags;
                UploadFlagsSupplier.supplier.get();
                return (Long) DefaultInstance3.instance.longFlag(15000L, "measurement.upload.initial_upload_delay_time", 64).get();
            }
            case 28: {
                List flags = FlagRegistry.allFlags;
                TestFlagsSupplier.supplier.get();
                return (Boolean) DefaultSpecHolder.defaultSpec.booleanFlag(0, "measurement.test.boolean_flag", false).get();
            }
            default: {
                List flags = FlagRegistry.allFlags;
                UploadFlagsSupplier.supplier.get();
                // The Long is narrowed with an int cast, so a value beyond the int range would
                // wrap.
                return (int) ((Long) DefaultInstance3.instance.longFlag(500L, "measurement.upload.max_event_parameter_value_length", 19).get()).longValue();
            }
        }
    }

    @Override
    public String toString() {
        // Only types 4 and 8 have fixed names, and every other type prints Object's default
        // class@hash form.
        switch (this.type) {
            case (byte) 4:
                return "ReferentialEqualityPolicy";
            case (byte) 8:
                return "Arrangement#SpaceBetween";
            default:
                return super.toString();
        }
    }
}
