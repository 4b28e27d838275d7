/*
 * One class serves many unrelated roles, and the byte kind passed to its constructor picks which
 * branch of the kind-switching methods runs. Shared instances are created once in static fields
 * and the static initializer. mapValue turns one data object into another according to that kind.
 * Three methods share one MIME switch: b tests whether a subtitle format is accepted, e builds a
 * decoder for it, and f returns a number for it. The rest are static helpers: value wrappers built
 * on di4, time arithmetic and timestamp parsing, quiet closing, and finding native library entries
 * inside the app's APK files.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.jvm.functions.Function1;

public final class MultiTypeMapper implements h78, zhd, fd9, ywd, lzd {
    /**
     * Each KIND_n constant is a shared instance whose kind equals n; callers use these instead of
     * calling the constructor.
     */
    public static final MultiTypeMapper KIND_0;
    public static final MultiTypeMapper KIND_1;
    public static final MultiTypeMapper KIND_10;
    public static final MultiTypeMapper KIND_11;
    public static final MultiTypeMapper KIND_12;
    public static final MultiTypeMapper KIND_14;
    public static final MultiTypeMapper KIND_15;
    public static final MultiTypeMapper KIND_16;
    public static final MultiTypeMapper KIND_17;
    public static final MultiTypeMapper KIND_18;
    public static final MultiTypeMapper KIND_19;
    public static final MultiTypeMapper KIND_2;
    public static final MultiTypeMapper KIND_20;
    public static final MultiTypeMapper KIND_21;
    public static final MultiTypeMapper KIND_22;
    public static final MultiTypeMapper KIND_3;
    /**
     * Unlike its neighbours this constant is an ErrorLog, not a MultiTypeMapper, though it uses
     * the same kind value 11 that makes toString print NoDeclaredBrand.
     */
    public static final ErrorLog NO_DECLARED_BRAND = new ErrorLog((byte) 11);
    public static final MultiTypeMapper KIND_5 = new MultiTypeMapper((byte) 5);
    public static final MultiTypeMapper KIND_6 = new MultiTypeMapper((byte) 6);
    public static final MultiTypeMapper KIND_7 = new MultiTypeMapper((byte) 7);
    public static final MultiTypeMapper KIND_8 = new MultiTypeMapper((byte) 8);
    public static final MultiTypeMapper KIND_9 = new MultiTypeMapper((byte) 9);
    /**
     * Chooses the branch in mapValue and toString; it is fixed at construction.
     */
    public final byte kind;
    public static final zt9 SHARED_HELPER = new zt9();

    /**
     * Returns a new LinkedHashMap on every call, so callers never share a map and insertion order
     * is kept.
     */
    @Override
    public Object v() {
        return new LinkedHashMap();
    }

    public static di4 wrap(ehf value) {
        return new di4(value);
    }

    /**
     * Each case casts value to the input type that case expects, so the caller must pair the
     * instance kind with the right input or a ClassCastException follows. Kinds not listed,
     * including 0, 7, 9, 11, 12 and 20 to 22, fall into default and expect an nte.
     */
    @Override
    public Object mapValue(Object value) {
        switch (this.kind) {
            case (byte) 1: {
                job source = (job) value;
                String first = source.a;
                String second = source.b;
                boolean flag = source.c;
                List items = source.d;
                return new c19(first, second, items, flag);
            }
            // The codes list is used only when source.a is true; otherwise it falls back to ze4.a.
            // For example, a = false gives disabled = true with codes = ze4.a.
            case (byte) 2: {
                hpb source = (hpb) value;
                boolean disabled = !source.a;
                List codes = source.a ? source.b : null;
                if (codes == null) {
                    codes = ze4.a;
                }
                return new y29(codes, disabled);
            }
            case (byte) 3: {
                gk3 source = (gk3) value;
                return new xq1(source.a, source.c, source.d, source.e);
            }
            case (byte) 5: {
                scc source = (scc) value;
                return new mk3(source.a, source.b, source.c, source.d, source.e, source.f, source.g, source.h);
            }
            // Each component is converted inside its own try, so a component that fails the cast
            // or the constructor is dropped instead of failing the whole mapping.
            case (byte) 6: {
                t97 source = (t97) value;
                ArrayList components = source.b;
                ArrayList mapped = new ArrayList();
                for (Object item : components) {
                    hh3 entry = null;
                    try {
                        u97 component = (u97) item;
                        entry = new hh3(component.a, component.c, component.d, component.b);
                    } catch (Exception ignored) {
                    }
                    if (entry != null) {
                        mapped.add(entry);
                    }
                }
                return new dh3(source.a, mapped);
            }
            // Dispatches on the string in source.h. The only accepted values are "text" and
            // "audio"; any other value is passed to Host.i and the method returns null.
            case (byte) 8: {
                g49 source = (g49) value;
                String type = source.h;
                if (type.equals("text")) {
                    Integer componentIndex = source.i;
                    if (componentIndex != null) {
                        return new jp5(source.a, source.b, source.c, source.d, source.e, componentIndex.intValue(), source.f, source.g);
                    }
                    // A "text" item without componentIndex goes through ErrorHelper; if that call
                    // returns, control reaches the final return null.
                    ErrorHelper.throwIllegalArgumentMessage("componentIndex is required");
                } else if (type.equals("audio")) {
                    TimeUnit unit = TimeUnit.SECONDS;
                    // Seconds become milliseconds and are then narrowed to int, so 90 becomes
                    // 90000. Values above about 2,147,483 seconds no longer fit in an int and
                    // wrap.
                    int startMillis = (int) unit.toMillis(source.f);
                    int endMillis = (int) unit.toMillis(source.g);
                    Iterable segments = source.k;
                    ArrayList mapped;
                    // A null segment list stays null in the result rather than becoming an empty
                    // list, and segments that fail conversion are skipped.
                    if (segments != null) {
                        mapped = new ArrayList();
                        for (Object item : segments) {
                            hp5 entry;
                            try {
                                f49 segment = (f49) item;
                                entry = new hp5(segment.a, (int) unit.toMillis(segment.b), (int) unit.toMillis(segment.c));
                            } catch (Exception ignored) {
                                entry = null;
                            }
                            if (entry != null) {
                                mapped.add(entry);
                            }
                        }
                    } else {
                        mapped = null;
                    }
                    return new ip5(source.a, source.b, source.c, source.d, source.e, startMillis, endMillis, source.j, mapped);
                } else {
                    Host.i("Unsupported highlight type");
                }
                return null;
            }
            case (byte) 10: {
                y49 source = (y49) value;
                nva layout = (nva) vxc.J.j(source.c);
                return new lk7(source.a, source.b, source.d, source.e, layout);
            }
            case (byte) 14: {
                ayb source = (ayb) value;
                List products = source.b;
                // Converted products are appended to the list that z50.w returns for the input
                // list; any product whose cast or conversion throws is left out.
                ArrayList mapped = z50.w(products);
                for (Object item : products) {
                    l59 entry = null;
                    try {
                        yxb product = (yxb) item;
                        i39 label = (i39) tn8.e.j(product.b);
                        entry = new l59(product.a, label, product.c, CoroutineLauncher.T(product.d, kk2.L));
                    } catch (Exception ignored) {
                    }
                    if (entry != null) {
                        mapped.add(entry);
                    }
                }
                return new m59(source.a, mapped);
            }
            // Maps the two known series values one to one. Any other value calls ErrorLog.fail
            // and, if that returns, yields null.
            case (byte) 15: {
                sj3 seriesType = (sj3) value;
                w97 mapped;
                switch (seriesType) {
                    case PRIMARY:
                        mapped = w97.PRIMARY;
                        break;
                    case SECONDARY:
                        mapped = w97.SECONDARY;
                        break;
                    default:
                        ErrorLog.fail();
                        mapped = null;
                        break;
                }
                return mapped;
            }
            case (byte) 16: {
                a69 source = (a69) value;
                return new h6d(source.a, source.b, source.c);
            }
            case (byte) 17: {
                m2c source = (m2c) value;
                return new u69(source.a, source.b, source.c, source.d);
            }
            case (byte) 18: {
                g3c source = (g3c) value;
                return new z69(source.a, source.b, source.c);
            }
            case (byte) 19: {
                z3c source = (z3c) value;
                a2c extra = source.c;
                z1c nested;
                String nestedId;
                // The nested id is read only when both source.c and its field b are non-null; a
                // break in either link gives a null id.
                if (extra != null && (nested = extra.b) != null) {
                    nestedId = nested.a;
                } else {
                    nestedId = null;
                }
                return new g79(source.a, source.b, nestedId, CoroutineLauncher.T(source.d, r5b.O));
            }
            default: {
                nte source = (nte) value;
                hm6 group = source.f;
                u02 converted;
                // Both optional parts map to null when their source is absent, so axe must accept
                // null for converted and details.
                if (group != null) {
                    Object companion = u02.e;
                    converted = new u02(group.b, group.a, CoroutineLauncher.T(group.c, r5b.f));
                } else {
                    converted = null;
                }
                iuf extra = source.e;
                gf8 details;
                if (extra != null) {
                    details = new gf8(extra.a, extra.b, extra.c);
                } else {
                    details = null;
                }
                return new axe(source.a, source.b, source.c, source.d, converted, details);
            }
        }
    }

    /**
     * Uses the composer protocol of if5: the start call with a fixed key, a run-or-skip decision,
     * a cached slot and a scope that receives a callback for a later call.
     */
    public void drawDrawable(Drawable drawable, zs2 composer, int changed) {
        if5 group = (if5) composer;
        group.Y(257732500);
        // Bit 4 is set when group.h(drawable) returns true and bit 2 otherwise, then OR'd with
        // changed. With changed = 0 that gives 4 or 2; (4 & 3) != 2 is true and (2 & 3) != 2 is
        // false, and that boolean is the second argument to O.
        int flags = (group.h(drawable) ? 4 : 2) | changed;
        if (group.O(flags & 1, (flags & 3) != 2)) {
            ls8 modifier = ted.i(is8.a, u53.e);
            boolean drawableChanged = group.h(drawable);
            Object obj = group.L();
            // The cached s8d is rebuilt and stored with g0 only when h reports the drawable, or
            // when L returns xs2.a; otherwise the object from the previous call is reused.
            if (drawableChanged || obj == xs2.a) {
                obj = new s8d(drawable, (byte) 7);
                group.g0(obj);
            }
            jv1.a(i40.T(modifier, (Function1) obj), group, 0);
        } else {
            // The branch taken when O returns false: no modifier is built and the R call stands in
            // for the drawing work.
            group.R();
        }
        // When r returns a scope, its field d gets a yad holding this mapper, the same drawable
        // and the same changed value, so the call can be repeated with the original arguments.
        ybb scope = group.r();
        if (scope != null) {
            scope.d = new yad(this, drawable, changed, (byte) 3);
        }
    }

    public MultiTypeMapper(byte b) {
        this.kind = b;
    }

    /**
     * Only kind 11 has a custom name; every other kind uses Object's default class-and-hash
     * string.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case (byte) 11:
                return "NoDeclaredBrand";
            default:
                return super.toString();
        }
    }

    /**
     * Accepts a format only when its MIME string p is one of nine subtitle types; a null p matches
     * none of them and returns false. This set must stay equal to the cases handled in e and f.
     */
    @Override
    public boolean b(w85 format) {
        String str = format.p;
        return Objects.equals(str, "text/x-ssa") || Objects.equals(str, "text/vtt") || Objects.equals(str, "application/x-mp4-vtt") || Objects.equals(str, "application/x-subrip") || Objects.equals(str, "application/x-quicktime-tx3g") || Objects.equals(str, "application/pgs") || Objects.equals(str, "application/vobsub") || Objects.equals(str, "application/dvbsubs") || Objects.equals(str, "application/ttml+xml");
    }

    /**
     * Unpacks the config's d, e and f fields with casts to Context, String and j28, so a config
     * holding other types fails here with ClassCastException.
     */
    @Override
    public mzd c(kzd config) {
        return new oc5((Context) config.d, (String) config.e, (j28) config.f, config.b, config.c);
    }

    /**
     * Builds a new decoder for each call, chosen by the format's MIME string. Formats rejected by
     * b reach ErrorHelper with the MIME string in the message, so callers should check b first.
     */
    @Override
    public axd e(w85 format) {
        String str = format.p;
        List list = format.s;
        if (str != null) {
            switch (str) {
                case "application/dvbsubs": {
                    nc4 decoder = new nc4(0);
                    // The first init-data entry must exist, so format.s needs at least one byte
                    // array. Its first two K reads give the composition page and then the
                    // ancillary page, in that order.
                    c0a initData = new c0a((byte[]) list.get(0));
                    int compositionPage = initData.K();
                    int ancillaryPage = initData.K();
                    // The two paints differ in blend mode: this one writes with SRC, replacing
                    // destination pixels, while the next fills with DST_OVER, drawing only beneath
                    // pixels already present.
                    Paint fillStrokePaint = new Paint();
                    decoder.a = fillStrokePaint;
                    fillStrokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    fillStrokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                    fillStrokePaint.setPathEffect(null);
                    Paint fillPaint = new Paint();
                    decoder.b = fillPaint;
                    fillPaint.setStyle(Paint.Style.FILL);
                    fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                    fillPaint.setPathEffect(null);
                    decoder.c = new Canvas();
                    decoder.d = new hc4(719, 575, 0, 719, 0, 575);
                    decoder.e = new gc4(0, new int[]{0, -1, -16777216, -8421505}, nc4.h(), nc4.i());
                    // The page pair read from the init data is stored last, after the paints,
                    // canvas and default objects are in place.
                    decoder.f = new mc4(compositionPage, ancillaryPage);
                    return decoder;
                }
                case "application/pgs":
                    // Apart from dvbsubs, each case only constructs its decoder; vobsub, tx3g and
                    // ssa also receive the init-data list.
                    return new w1((byte) 14);
                case "application/vobsub":
                    return new mof(list);
                case "application/x-mp4-vtt":
                    return new q54((byte) 23);
                case "application/x-quicktime-tx3g":
                    return new z0f(list);
                case "application/ttml+xml":
                    return new r0f();
                case "application/x-subrip":
                    return new fvd();
                case "text/vtt":
                    return new apf((byte) 1);
                case "text/x-ssa":
                    return new hld(list);
                default:
                    break;
            }
        }
        ErrorHelper.throwIllegalArgumentMessage(mid.E("Unsupported MIME type: ", str));
        return null;
    }

    /**
     * Returns 2 for the five types in the first group and 1 for the four in the second; an unknown
     * or null MIME string goes to ErrorHelper and, if that returns, yields 0.
     */
    @Override
    public int f(w85 format) {
        String str = format.p;
        if (str != null) {
            switch (str) {
                case "application/dvbsubs":
                case "application/pgs":
                case "application/vobsub":
                case "application/x-mp4-vtt":
                case "application/x-quicktime-tx3g":
                    return 2;
                case "application/ttml+xml":
                case "application/x-subrip":
                case "text/vtt":
                case "text/x-ssa":
                    return 1;
                default:
                    break;
            }
        }
        ErrorHelper.throwIllegalArgumentMessage(mid.E("Unsupported MIME type: ", str));
        return 0;
    }

    static {
        // The first four instances go through locals before assignment; the effect is the same as
        // direct assignment. Kinds 5 to 9 are set at their declarations.
        MultiTypeMapper multiTypeMapper = new MultiTypeMapper((byte) 0);
        KIND_0 = multiTypeMapper;
        MultiTypeMapper multiTypeMapper2 = new MultiTypeMapper((byte) 1);
        KIND_1 = multiTypeMapper2;
        MultiTypeMapper multiTypeMapper3 = new MultiTypeMapper((byte) 2);
        KIND_2 = multiTypeMapper3;
        MultiTypeMapper multiTypeMapper4 = new MultiTypeMapper((byte) 3);
        KIND_3 = multiTypeMapper4;
        KIND_10 = new MultiTypeMapper((byte) 10);
        KIND_11 = new MultiTypeMapper((byte) 11);
        KIND_12 = new MultiTypeMapper((byte) 12);
        KIND_14 = new MultiTypeMapper((byte) 14);
        KIND_15 = new MultiTypeMapper((byte) 15);
        KIND_16 = new MultiTypeMapper((byte) 16);
        KIND_17 = new MultiTypeMapper((byte) 17);
        KIND_18 = new MultiTypeMapper((byte) 18);
        KIND_19 = new MultiTypeMapper((byte) 19);
        KIND_20 = new MultiTypeMapper((byte) 20);
        KIND_21 = new MultiTypeMapper((byte) 21);
        KIND_22 = new MultiTypeMapper((byte) 22);
    }

    /**
     * These factories wrap values in di4. ofString and ofList hand their argument to nhf first,
     * while ofLong and ofDouble fill a builder from ehf.O and build it.
     */
    public static di4 ofString(String value) {
        return new di4(nhf.j(value));
    }

    /**
     * Returns one of two shared instances rather than allocating, so true always yields ai4.a and
     * false yields ai4.b.
     */
    public static di4 ofBoolean(boolean value) {
        return value ? ai4.a : ai4.b;
    }

    public static di4 ofLong(long value) {
        nhf ignored = nhf.a;
        dhf builder = ehf.O();
        builder.m(value);
        return new di4((ehf) builder.e());
    }

    /**
     * Instead of throwing, an IllegalArgumentException from nhf.z or the builder makes this return
     * the shared bi4.d.
     */
    public static ai4 ofTimestamp(int i, long j) {
        try {
            cte timestamp = nhf.z(i, j);
            yf5 builder = ehf.O();
            builder.g();
            ((ehf) builder.b).b0(timestamp);
            return new di4((ehf) builder.e());
        } catch (IllegalArgumentException unused) {
            return bi4.d;
        }
    }

    public static di4 ofDouble(double value) {
        nhf ignored = nhf.a;
        dhf builder = ehf.O();
        builder.l(value);
        return new di4((ehf) builder.e());
    }

    public static di4 ofList(List list) {
        return new di4(nhf.k(list));
    }

    /**
     * Treats start and end as milliseconds and converts their difference; TimeUnit.convert
     * truncates, so start = 0 and end = 150000 in MINUTES gives 2, not 2.5. An end before start
     * gives a negative result.
     */
    public static long elapsedTime(long start, long end, TimeUnit timeUnit) {
        return timeUnit.convert(end - start, TimeUnit.MILLISECONDS);
    }

    /**
     * A null argument is ignored and an IOException from close is swallowed, so this never throws
     * IOException.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException unused) {
            }
        }
    }

    /**
     * The base APK path always comes first, followed by any split APK paths in their original
     * order. Two splits give an array of three.
     */
    public static String[] getApkPaths(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String[] splitSourceDirs = applicationInfo.splitSourceDirs;
        if (splitSourceDirs == null || splitSourceDirs.length == 0) {
            return new String[]{applicationInfo.sourceDir};
        }
        String[] paths = new String[(splitSourceDirs.length + 1)];
        paths[0] = applicationInfo.sourceDir;
        System.arraycopy(splitSourceDirs, 0, paths, 1, splitSourceDirs.length);
        return paths;
    }

    /**
     * Matches entries of the form lib/<dir>/<libraryName>, where <dir> has no separator, and
     * collects each distinct <dir> across all APKs. libraryName goes into the regex unescaped, so
     * regex characters in it keep their regex meaning.
     */
    public static String[] findLibAbis(Context context, String libraryName) {
        Pattern compile = Pattern.compile("lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)" + File.separatorChar + libraryName);
        HashSet hashSet = new HashSet();
        for (String apkPath : getApkPaths(context)) {
            ZipFile zipFile;
            try {
                // Mode 1 is ZipFile.OPEN_READ. An APK that cannot be opened is skipped rather than
                // ending the search.
                zipFile = new ZipFile(new File(apkPath), 1);
            } catch (IOException unused) {
                continue;
            }
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                Matcher matcher = compile.matcher(entries.nextElement().getName());
                if (matcher.matches()) {
                    // For entries lib/arm64-v8a/libx.so and lib/x86/libx.so with libraryName
                    // libx.so, the set gains "arm64-v8a" and "x86"; repeats across APKs collapse
                    // in the HashSet.
                    hashSet.add(matcher.group(1));
                }
            }
            try {
                zipFile.close();
            } catch (IOException unused) {
            }
        }
        // The result order follows HashSet iteration, not APK or entry order; with no matches it
        // is an empty array.
        return (String[]) hashSet.toArray(new String[hashSet.size()]);
    }

    public static eva fromBoolean(boolean flag) {
        if (flag) {
            return xs4.P;
        }
        return jhb.K;
    }

    /**
     * Returns null both when parsing fails and when parse yields no date, so callers see one
     * outcome for either case.
     */
    public static Long parseDateMillis(SimpleDateFormat format, String text) {
        Long millis;
        try {
            Date date = format.parse(text);
            if (date != null) {
                millis = Long.valueOf(date.getTime());
            } else {
                millis = null;
            }
            return millis;
        } catch (ParseException unused) {
            return null;
        }
    }

    /**
     * The input is first rewritten using the "Z" and "+00:00" strings, then rebuilt from wsd.A(3,
     * …) and wsd.E(…) before parsing. New formatters are made on each call and pinned to UTC with
     * Locale.US.
     */
    public static Long parseTimestampMillis(String timestamp) {
        Long millis;
        String normalized = kotlin.text.c.q(timestamp, "Z", "+00:00");
        String adjusted = wsd.A(3, normalized).concat(wsd.E(normalized));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        millis = parseDateMillis(simpleDateFormat, adjusted);
        // Falls back to a pattern without fractional seconds only when the pattern with
        // milliseconds fails; if both fail the result is null.
        if (millis == null) {
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
            simpleDateFormat2.setTimeZone(TimeZone.getTimeZone("UTC"));
            millis = parseDateMillis(simpleDateFormat2, adjusted);
        }
        return millis;
    }

    /**
     * Checks the APKs in getApkPaths order and, within each, the ABIs in the caller's order, so
     * earlier ABIs take priority. The first matching entry wins.
     */
    public static il6 findNativeLibrary(Context context, String[] abis, String libraryName) {
        for (String apkPath : getApkPaths(context)) {
            ZipFile zipFile;
            int attempt = 0;
            // Tries up to five times to open each APK; after five IOExceptions zipFile is null and
            // that APK is skipped.
            while (true) {
                if (attempt >= 5) {
                    zipFile = null;
                    break;
                }
                try {
                    zipFile = new ZipFile(new File(apkPath), 1);
                    break;
                } catch (IOException unused) {
                    attempt++;
                }
            }
            if (zipFile != null) {
                // The ABI scan runs up to five rounds over the same open ZipFile, logging each
                // path it checks through q6b.e.
                for (int round = 0; round < 5; round++) {
                    for (String abi : abis) {
                        String entryPath = "lib" + File.separatorChar + abi + File.separatorChar + libraryName;
                        q6b.e("Looking for %s in APK %s...", new Object[]{entryPath, apkPath});
                        ZipEntry entry = zipFile.getEntry(entryPath);
                        // On a match the ZipFile is left open and handed to the caller inside the
                        // il6 together with the entry, so closing it becomes the caller's job.
                        if (entry != null) {
                            il6 result = new il6((byte) 4, false);
                            result.b = zipFile;
                            result.c = entry;
                            return result;
                        }
                    }
                }
                // Only an APK with no match is closed here; close errors are ignored and the
                // search moves on to the next APK.
                try {
                    zipFile.close();
                } catch (IOException unused2) {
                }
            }
        }
        // Null means no APK held the library under any of the given ABIs.
        return null;
    }

    /**
     * Converts both dates to epoch milliseconds and returns whole minutes between them, truncated
     * toward zero.
     */
    public static final long minutesBetween(Date start, Date end) {
        return elapsedTime(start.getTime(), end.getTime(), TimeUnit.MINUTES);
    }
}
