/*
 * Groups static helpers with an abstract callback base. The companion holds Tink AES-GCM key
 * serialization objects and output-prefix conversions, Android bitmap and color-space creation,
 * theme-driven motion springs and easing curves, float packing into longs, flow-collecting
 * launchers, tt7 logging wrappers and a bundle reader. Most helpers stand alone; the shown links
 * are createColorBitmap calling toBitmapConfig, both launchers calling resolveChannelConfig, and
 * resolveMotionEasing calling matchesFunction and parseControlPoint. Instance members are hooks
 * for subclasses, where transformOuter unwraps an hw8 pair before delegating to transformPair.
 */
package unnamed

import android.animation.TimeInterpolator
import android.content.Context
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.animation.AnimationUtils
import android.view.animation.PathInterpolator
import com.miretra.books.R
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.Arrays
import java.util.regex.Pattern
import kotlin.Unit
import kotlin.coroutines.CoroutineContext

/**
 * Subclasses supply value, error, item, result and subscribe callbacks plus transformPair; reset
 * is a no-op unless overridden, and transformOuter adds an hw8 unwrapping step around
 * transformPair.
 */
abstract class Logger4 {

    companion object {

        @JvmField
        val DEFAULT_HOLDER: hh2 = hh2(null)

        /**
         * Each white point is an nbf built from two floats in the order given; all are created
         * once with the companion.
         */
        @JvmField
        val WHITE_POINT_C: nbf = nbf(0.31006f, 0.31616f)

        @JvmField
        val WHITE_POINT_D50: nbf = nbf(0.34567f, 0.3585f)

        @JvmField
        val WHITE_POINT_D60: nbf = nbf(0.32168f, 0.33767f)

        @JvmField
        val WHITE_POINT_D65: nbf = nbf(0.31271f, 0.32902f)

        @JvmField
        val ILLUMINANT_D50_XYZ: FloatArray = floatArrayOf(0.964212f, 1.0f, 0.825188f)

        /**
         * Built once at class load from an nzb and an iba, each constructed with its own selector
         * byte.
         */
        @JvmField
        val REGISTRY_CONFIG: a7a = let {
            val left = nzb(3.toByte())
            val right = iba(6.toByte())
            return@let a7a(left, right)
        }

        /**
         * Parameters and keys each get a serializer bound to a class (tdg, jdg) and a parser bound
         * to the Tink AesGcmKey type URL; both parsers use the identical URL string, so parameters
         * and keys are looked up under one type.
         */
        @JvmField
        val PARAMETERS_SERIALIZER: vyg = vyg(tdg::class.java, hdg(6.toByte()))

        @JvmField
        val PARAMETERS_PARSER: pyg =
            pyg("type.googleapis.com/google.crypto.tink.AesGcmKey", edg(6.toByte()))

        @JvmField
        val KEY_SERIALIZER: qwg = qwg(jdg::class.java, ldg(6.toByte()))

        @JvmField
        val KEY_PARSER: iwg =
            iwg("type.googleapis.com/google.crypto.tink.AesGcmKey", kdg(6.toByte()))

        /**
         * If motionSpringFastSpatial does not resolve in the theme, attributes come from the
         * Motion_Material3_Spring_Standard_Fast_Spatial style; otherwise they come from the
         * resource the attribute points to. Both reads use tqa.q as the attribute set.
         */
        @JvmStatic
        fun loadMaterialSpring(context: Context): n7d {
            val value = exg.H(context.theme, R.attr.motionSpringFastSpatial)
            val styledAttributes =
                if (value == null) context.obtainStyledAttributes(
                    null,
                    tqa.q,
                    0,
                    R.style.Motion_Material3_Spring_Standard_Fast_Spatial
                ) else context.obtainStyledAttributes(value.resourceId, tqa.q)
            val builder = n7d()

            try {
                // Float.MIN_VALUE is the smallest positive float and serves as the missing marker,
                // so a style whose stiffness is exactly that value is reported as missing too;
                // index 1 is read as stiffness and index 0 as damping.
                val stiffness: Float =
                    styledAttributes.getFloat(1, Float.MIN_VALUE)
                if (stiffness == Float.MIN_VALUE) {
                    throw IllegalArgumentException("A MaterialSpring style must have stiffness value.")
                } else {
                    val dampingRatio: Float =
                        styledAttributes.getFloat(0, Float.MIN_VALUE)
                    if (dampingRatio == Float.MIN_VALUE) {
                        throw IllegalArgumentException("A MaterialSpring style must have a damping value.")
                    }

                    // Only reached when both values were found; stiffness goes to builder.b and
                    // damping to builder.a.
                    builder.b(stiffness)
                    builder.a(dampingRatio)
                }
            } finally {
                // Runs even while an IllegalArgumentException is leaving the method, so the typed
                // array is recycled on every path.
                styledAttributes.recycle()
            }

            return builder
        }

        /**
         * A non-null d wraps h in a ContextualItem; a null d returns h itself.
         */
        @JvmStatic
        fun decorateIfPresent(d: AnalyticsContext?, h: ScreenArgs): ScreenArgs {
            return if (d != null) ContextualItem(d, h) else h
        }

        @JvmStatic
        fun launchCollecting(
            upstream: cz4,
            scope: x53,
            started: isc
        ): bua {
            // Capacity, overflow, upstream and coroutine context all come from
            // resolveChannelConfig, so a fusible ib2 upstream is collected through its fused flow
            // with its own buffer settings.
            val config = resolveChannelConfig(upstream)
            // r3e.c receives 1, the resolved capacity and the resolved overflow.
            val sharedFlow = r3e.c(1, config.b, config.d as BufferOverflow)
            // Only hsc.a selects a63.DEFAULT; every other started value selects a63.UNDISPATCHED.
            val coroutineStart =
                if (started == hsc.a) a63.DEFAULT else a63.UNDISPATCHED
            // The launched job runs ji with the started value, the resolved upstream and the
            // shared flow, plus r3e.e as its fourth argument; the caller gets the flow and the job
            // back together in a bua.
            val job = xze.Y(
                scope,
                config.e as CoroutineContext,
                coroutineStart,
                ji(started, config.c as cz4, sharedFlow, r3e.e, null)
            )
            return bua(sharedFlow, job)
        }

        @JvmStatic
        fun launchCollectingWithValue(
            upstream: cz4,
            scope: x53,
            started: isc,
            initialValue: Any?
        ): dua {
            // Same launch path as launchCollecting, but the target comes from csf.i(initialValue)
            // and initialValue itself goes to ji where launchCollecting passes r3e.e; the result
            // is a dua.
            val config = resolveChannelConfig(upstream)
            val stateFlow = csf.i(initialValue)
            val coroutineStart =
                if (started == hsc.a) a63.DEFAULT else a63.UNDISPATCHED
            val job = xze.Y(
                scope,
                config.e as CoroutineContext,
                coroutineStart,
                ji(started, config.c as cz4, stateFlow, initialValue, null)
            )
            return dua(stateFlow, job)
        }

        @JvmStatic
        fun toBitmapConfig(config: Int): Bitmap.Config {
            // Codes 0 to 4 select a config; every other code, negative ones included, falls back
            // to ARGB_8888, so 7 and -1 both give ARGB_8888.
            return when (config) {
                0 -> Bitmap.Config.ARGB_8888
                1 -> Bitmap.Config.ALPHA_8
                2 -> Bitmap.Config.RGB_565
                3 -> Bitmap.Config.RGBA_F16
                4 -> Bitmap.Config.HARDWARE
                else -> Bitmap.Config.ARGB_8888
            }
        }

        /**
         * Behaves exactly like decorateIfPresent: ContextualItem(d, h) for non-null d, h
         * otherwise.
         */
        @JvmStatic
        fun decorateOrSelf(d: AnalyticsContext?, h: ScreenArgs): ScreenArgs {
            return if (d != null) ContextualItem(d, h) else h
        }

        @JvmStatic
        fun ensureMutableList(offset: Long, target: Any?): p2g {
            // The stored value is cast to p2g and viewed as h3g; a false flag a sends it through
            // the growth path, while a true flag returns the existing list unchanged.
            var list = x3g.m(offset, target) as p2g
            if (!(list as h3g).a) {
                val size: Int = (list as h3g).c
                // grow the backing list: start at 10, otherwise double
                val grown = (list as h3g).b(
                    if (size == 0) 10 else size shl 1
                )
                // The replacement from b is written back into target at the same offset before it
                // is returned, so later reads see it; e.g. a size of 6 yields a replacement built
                // with 12.
                x3g.c(target, offset, grown)
                list = grown
            }
            return list
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun serializeOutputPrefix(variant: s9g): o9g {
            // Maps three variants to prefix types: m to c, n to f and o to e; any other variant
            // throws GeneralSecurityException.
            return when {
                variant == s9g.m -> {
                    o9g.c
                }

                variant === s9g.n -> {
                    o9g.f
                }

                variant === s9g.o -> {
                    o9g.e
                }

                else -> throw GeneralSecurityException("Unable to serialize variant: $variant")
            }
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun parseOutputPrefix(prefixType: o9g): s9g {
            // Both d and f parse to the shared n variant, so the mapping is not one-to-one: d
            // parses to n, and serializing n gives f, not d.
            val sharedVariant: s9g = s9g.n
            return when {
                prefixType === o9g.c -> {
                    s9g.m
                }

                prefixType === o9g.d -> {
                    sharedVariant
                }

                prefixType === o9g.e -> {
                    s9g.o
                }

                prefixType === o9g.f -> {
                    sharedVariant
                }

                else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: $prefixType")
            }
        }

        @JvmStatic
        fun appendKeyInfo(formatType: Int, site: mdh, builder: StringBuilder): Boolean {
            // Only formatType 1 with a site other than mdh.a appends, in the form a().b():c(), and
            // true reports that text was appended; any other formatType, e.g. 2, returns false and
            // leaves builder untouched.
            if (formatType - 1 != 0 || site === mdh.a) {
                return false
            } else {
                builder.append(site.a())
                builder.append('.')
                builder.append(site.b())
                builder.append(':')
                builder.append(site.c())
                return true
            }
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun validateAesGcmParams(params: tdg) {
            // Tag size is checked before IV size, so params with a 12-byte tag and an 8-byte IV
            // report only the tag; valid params return without a value.
            val tagSize: Int = params.c
            val ivSize: Int = params.b
            if (tagSize != 16) {
                throw GeneralSecurityException(
                    String.format(
                        "Invalid tag size in bytes %d. Currently Tink only supports serialization of AES GCM keys with tag size equal to 16 bytes.",
                        params.c
                    )
                )
            } else if (ivSize != 12) {
                throw GeneralSecurityException(
                    String.format(
                        "Invalid IV size in bytes %d. Currently Tink only supports serialization of AES GCM keys with IV size equal to 12 bytes.",
                        ivSize
                    )
                )
            }
        }

        @JvmStatic
        fun createColorBitmap(width: Int, height: Int, configCode: Int): zn {
            val source = kl2.e
            toBitmapConfig(configCode)
            val bitmapConfig = toBitmapConfig(configCode)
            // kl2.e maps directly to sRGB; each other listed kl2 constant maps to one named
            // platform color space, and unlisted values go through the conversion in the else
            // branch.
            val colorSpace: ColorSpace = if (source == kl2.e) ColorSpace.get(ColorSpace.Named.SRGB)
            else {
                when {
                    source == kl2.q -> ColorSpace.get(ColorSpace.Named.ACES)
                    source == kl2.r -> ColorSpace.get(ColorSpace.Named.ACESCG)
                    source == kl2.o -> ColorSpace.get(ColorSpace.Named.ADOBE_RGB)
                    source == kl2.j -> ColorSpace.get(ColorSpace.Named.BT2020)
                    source == kl2.i -> ColorSpace.get(ColorSpace.Named.BT709)
                    source == kl2.t -> ColorSpace.get(ColorSpace.Named.CIE_LAB)
                    source == kl2.s -> ColorSpace.get(ColorSpace.Named.CIE_XYZ)
                    source == kl2.k -> ColorSpace.get(ColorSpace.Named.DCI_P3)
                    source == kl2.l -> ColorSpace.get(ColorSpace.Named.DISPLAY_P3)
                    source == kl2.g -> ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB)
                    source == kl2.h -> ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB)
                    source == kl2.f -> ColorSpace.get(ColorSpace.Named.LINEAR_SRGB)
                    source == kl2.m -> ColorSpace.get(ColorSpace.Named.NTSC_1953)
                    source == kl2.p -> ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB)
                    source == kl2.n -> ColorSpace.get(ColorSpace.Named.SMPTE_C)
                    else -> {
                        // newer platforms may convert the color space directly
                        val sdk = Build.VERSION.SDK_INT
                        var platformSpace: ColorSpace? = null
                        // API 34 and up try e8g.I first; jag.n0 is consulted only when that gives
                        // null and the API level is at least 36.
                        if (sdk >= 34) {
                            platformSpace = e8g.I(source)
                        }
                        if (platformSpace == null && sdk >= 36) {
                            platformSpace = jag.n0(source)
                        }

                        // With no platform result, a non-null source is rebuilt from its own
                        // fields, and a null source falls back to sRGB.
                        platformSpace ?: if (source != null) {
                            val name = source.a
                            val whitePoint: FloatArray = source.d.a()
                            val transfer: xhe? = source.g
                            // transfer.a is passed last, in the slot
                            // ColorSpace.Rgb.TransferParameters uses for the exponent g, while
                            // transfer.b to transfer.g fill a to f.
                            val transferParameters: ColorSpace.Rgb.TransferParameters? = if (transfer != null) {
                                ColorSpace.Rgb.TransferParameters(
                                    transfer.b,
                                    transfer.c,
                                    transfer.d,
                                    transfer.e,
                                    transfer.f,
                                    transfer.g,
                                    transfer.a
                                )
                            } else null
                            val transform: FloatArray = source.i
                            if (transferParameters != null) {
                                val rgb = ColorSpace.Rgb(
                                    name,
                                    source.h,
                                    whitePoint,
                                    transferParameters
                                )
                                // The space built from primaries and white point is kept when the
                                // source transform starts with NaN or already equals the derived
                                // one; otherwise a space built from the source's own transform is
                                // used.
                                if (transform[0].isNaN() || Arrays.equals(rgb.transform, transform)) {
                                    rgb
                                } else {
                                    ColorSpace.Rgb(name, transform, transferParameters)
                                }
                            } else {
                                // Without transfer parameters, the jl2 wrappers around source.l
                                // and source.o (selectors 0 and 1) supply the two transfer
                                // functions in OETF, EOTF order, and source.e and source.f the
                                // value range.
                                ColorSpace.Rgb(
                                    name,
                                    source.h,
                                    whitePoint,
                                    jl2(source.l, 0.toByte()),
                                    jl2(source.o, 1.toByte()),
                                    source.e,
                                    source.f
                                )
                            }
                        } else {
                            ColorSpace.get(ColorSpace.Named.SRGB)
                        }
                    }
                }
            }
            // The bitmap is created with alpha enabled and no display metrics, then wrapped in zn.
            val bitmap: Bitmap = Bitmap.createBitmap(null, width, height, bitmapConfig, true, colorSpace)
            return zn(bitmap)
        }

        @JvmStatic
        fun makeRect(offset: Long, size: Long): kza {
            // both longs pack two floats: high bits first, low bits second
            val leftBits: Int = (offset shr 32).toInt()
            // Example: offset packing 10f and 20f with size packing 30f and 40f gives left 10, top
            // 20, right 40 and bottom 60, since the size halves are added to the origin halves.
            val left: Float = Float.fromBits(leftBits)
            val topBits: Int = (offset and 4294967295L).toInt()
            val top: Float = Float.fromBits(topBits)
            val right: Float = Float.fromBits((size shr 32).toInt()) + Float.fromBits(leftBits)
            val bottom: Float = Float.fromBits((size and 4294967295L).toInt()) + Float.fromBits(topBits)
            return kza(left, top, right, bottom)
        }

        @JvmStatic
        fun packFloats(x: Float, y: Float): Long {
            // The mask keeps y's bits out of the high half: a negative y has its sign bit set, so
            // its Int sign-extends to a Long whose upper 32 bits would otherwise overwrite x;
            // makeRect reads the halves back in the same order.
            val packed: Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 4294967295L)
            return packed
        }

        @JvmStatic
        fun unwrapBitmap(image: zn?): Bitmap? {
            // Since image is typed zn?, the check fails only for null, which is logged through
            // w27.i and returns null.
            if (image is zn) {
                return image.a
            }
            w27.i("Unable to obtain android.graphics.Bitmap")
            return null
        }

        @JvmStatic
        fun wrapInFlow(source: ou8): dua {
            // Pairs source with a null job, unlike the launch helpers, which pass the job they
            // start.
            return dua(source, null)
        }

        @JvmStatic
        fun resolveChannelConfig(upstream: cz4): ei4 {
            val channelDefault: Int = fb2.b
            // Default capacity is max(1, fb2.b) - 1, e.g. 63 when fb2.b is 64 and 0 when fb2.b is
            // 1 or less.
            var capacity: Int = (if (1 >= channelDefault) 1 else channelDefault) - 1
            if (upstream is ib2<*>) {
                val overflow: BufferOverflow = upstream.c
                val fused: cz4? = upstream.i()
                // Only an ib2 whose i() returns a flow is unwrapped; otherwise the upstream is
                // used as is, with SUSPEND and kotlin.coroutines.g.a.
                if (fused != null) {
                    val requested: Int = upstream.b
                    // keep an explicit buffer size; otherwise fall back to the default or to none
                    if (requested != -3 && requested != -2 && requested != 0) {
                        // Traces: requested 5 gives 5; -2 or -3 with SUSPEND keep the default; -2
                        // or -3 with any other overflow give 0; 0 gives 0 whatever the overflow.
                        // Other values, such as -1, are copied unchanged.
                        capacity = requested
                    } else if (overflow != BufferOverflow.SUSPEND || requested == 0) {
                        capacity = 0
                    }
                    // The returned config carries the upstream's own context and overflow along
                    // with the fused flow.
                    val context: CoroutineContext = upstream.a
                    return ei4(capacity, overflow, fused, context)
                }
            }
            return ei4(capacity, BufferOverflow.SUSPEND, upstream, kotlin.coroutines.g.a)
        }

        @JvmStatic
        fun requireUnit(unit: Unit) {}

        /**
         * The logger must be a zt7, or the cast throws; message goes out at DEBUG with no detail.
         */
        @JvmStatic
        fun logDebug(logger: tt7, message: String) {
            (logger as zt7).a(me2.DEBUG, message, null)
        }

        @JvmStatic
        fun areEqual(first: Long, second: Long): Boolean {
            return first == second
        }

        @JvmStatic
        fun logError(logger: tt7, message: String, detail: String?, error: Throwable?, flags: Int) {
            var detailText: String? = detail
            // Bit 2 of flags discards detail, so only the stack trace, if any, remains.
            if ((flags and 2) != 0) {
                detailText = null
            }

            // Detail resolves as: neither present gives null, only one gives that one, both give
            // detail, a newline, then the trace; e.g. flags 2 with detail x and an error yields
            // just the trace.
            val trace: String? = error?.let { Log.getStackTraceString(it) }
            (logger as zt7).a(
                me2.ERROR,
                message,
                if (trace == null) detailText else if (detailText == null) trace else "$detailText\n$trace"
            )
        }

        @JvmStatic
        fun readContextFromBundle(bundle: Bundle): v33? {
            // A missing context_value means no context at all: null is returned and no other key
            // is read.
            val value: String? = bundle.getString("context_value")
            return if (value != null) {
                val isIntermediate: Boolean = bundle.getBoolean("context_is_intermediate")
                val id: String? = bundle.getString("context_extra_id")
                val title: String? = bundle.getString("context_extra_title")
                val slug: String? = bundle.getString("context_extra_slug")
                // containsKey is checked because getInt yields 0 for a missing key, which would
                // look the same as a stored 0.
                val index: Int? =
                    if (bundle.containsKey("context_extra_index")) bundle.getInt("context_extra_index") else null
                // The extra object exists only when at least one of id, title, slug or index is
                // present.
                val extra: a33? = if (id == null && title == null && slug == null && index == null) null else a33(
                    id,
                    title,
                    slug,
                    index
                )
                v33(value, isIntermediate, extra)
            } else null
        }

        @JvmStatic
        fun registerMeasurementReceiver(context: Context) {
            // When w71.a() already returns an instance, nothing is created or registered.
            if (w71.a() != null) {
                w71.a()
            } else {
                val listener = w71(context)
                val disabled = o63.a
                // o63.a is consulted as a set of disabled entries: a disabled w71 class skips
                // registration, and a disabled listener instance skips only the registering call.
                // Failures go to o63.a with the listener or the class and are not rethrown.
                if (!disabled.contains(w71::class.java)) {
                    try {
                        if (!disabled.contains(listener)) {
                            try {
                                // si2.i gets the listener's field b as the context, and s receives
                                // the listener with a filter for the
                                // com.parse.bolts.measurement_event action.
                                si2.i(listener.b as Context).s(listener, IntentFilter("com.parse.bolts.measurement_event"))
                            } catch (error: Throwable) {
                                o63.a(listener, error)
                            }
                        }
                    } catch (error: Throwable) {
                        o63.a(w71::class.java, error)
                    }
                }

                // The set is read again here, so if it now holds w71's class, the new listener is
                // not stored in w71.c.
                if (!o63.a.contains(w71::class.java)) {
                    try {
                        w71.c = listener
                    } catch (error: Throwable) {
                        o63.a(w71::class.java, error)
                    }
                }

                w71.a()
            }
        }

        @JvmStatic
        fun parseControlPoint(parts: Array<String>, index: Int): Float {
            // parseFloat trims surrounding whitespace, so entries like " 0.4" from a comma split
            // still parse; non-numeric text throws NumberFormatException. Bounds are inclusive: 0
            // and 1 pass, 1.2 fails the require with IllegalArgumentException.
            val f = java.lang.Float.parseFloat(parts[index])
            require(f >= 0.0f && f <= 1.0f) {
                "Motion easing control point value must be between 0 and 1; instead got: $f"
            }
            return f
        }

        @JvmStatic
        fun logInfo(logger: tt7, message: String) {
            (logger as zt7).a(me2.INFO, message, null)
        }

        @JvmStatic
        fun lazySingleton(type: Class<*>): ab7 {
            // Builds an ab7 through fb7.a in SYNCHRONIZED mode around a j70 made from type and
            // selector byte 23.
            return fb7.a(re7.SYNCHRONIZED, j70(type, 23.toByte()))
        }

        @JvmStatic
        fun matchesFunction(value: String, name: String): Boolean {
            // Example: "path(M 0,0)" matches path, while "path" without parentheses or
            // "cubic-bezier(...)" does not.
            return value.startsWith("$name(") && value.endsWith(")")
        }

        @JvmStatic
        fun splitCommaList(value: String?): List<String> {
            // Null and empty input both return gc4.a; otherwise each comma piece is trimmed and
            // kept, empty ones included, so "a, ,b" gives a, an empty string and b.
            if (value != null && value.length != 0) {
                val parts = value.split(",")
                val collection = ArrayList<String>(
                    kk2.n(parts, 10)
                )
                for (part in parts) {
                    collection.add(part.trim())
                }
                return collection
            } else {
                return gc4.a
            }
        }

        @JvmStatic
        fun resolveMotionEasing(
            context: Context,
            attribute: Int,
            interpolator: TimeInterpolator?
        ): TimeInterpolator? {
            val value = TypedValue()
            // resolveAttribute follows references; an attribute missing from the theme returns the
            // caller's fallback interpolator unchanged.
            if (!context.theme.resolveAttribute(attribute, value, true)) {
                return interpolator
            } else return if (value.type != 3) {
                aw1.o("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.")
                null
            } else {
                val easing = "${value.string}"
                // A string in neither function form is taken as a reference, and value.resourceId
                // is loaded as an interpolator resource.
                when {
                    matchesFunction(easing, "cubic-bezier") || matchesFunction(easing, "path") -> {
                        if (matchesFunction(easing, "cubic-bezier")) {
                            // For "cubic-bezier(0.3, 0, 0, 1)" the substring skips the name and
                            // opening parenthesis and drops the closing one, leaving "0.3, 0, 0,
                            // 1", which splits into the control points x1, y1, x2, y2.
                            val points: Array<String> = Pattern.compile(",").split(
                                easing.substring("cubic-bezier".length + 1, easing.length - 1)
                            )
                            if (points.size == 4) {
                                PathInterpolator(
                                    parseControlPoint(points, 0),
                                    parseControlPoint(points, 1),
                                    parseControlPoint(points, 2),
                                    parseControlPoint(points, 3)
                                )
                            } else {
                                // Any count other than four, e.g. three points, is reported via
                                // cp4.d with the count and yields null.
                                cp4.d(
                                    points.size,
                                    "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: "
                                )
                                null
                            }
                        } else if (matchesFunction(easing, "path")) {
                            val pathData: String =
                                easing.substring("path".length + 1, easing.length - 1)
                            // The text between the parentheses goes to h70.x, whose result becomes
                            // the path of the PathInterpolator.
                            PathInterpolator(h70.x(pathData))
                        } else {
                            aw1.o("Invalid motion easing type: $easing")
                            null
                        }
                    }

                    else -> AnimationUtils.loadInterpolator(context, value.resourceId)
                }
            }
        }
    }

    open fun reset() {}
    abstract fun onValue(value: Any)
    abstract fun onError(error: Throwable)
    abstract fun onItem(consumer: xj8)
    abstract fun onResult(consumer: hk8)
    /**
     * An hw8 is unwrapped: its a part is transformed with its b as context and rewrapped with that
     * same context, and a null result drops the whole pair. Any other wrapper goes straight to
     * transformPair with a null context.
     */
    open fun transformOuter(wrapper: ProviderWrapper): ProviderWrapper? {
        if (wrapper is hw8<*, *>) {
            val pair: hw8<*, *> = wrapper
            val context = pair.b
            val inner = transformPair(context, pair.a)
            return if (inner != null) {
                hw8<Any, Any?>(context, inner)
            } else null
        }
        return transformPair(null, wrapper)
    }

    abstract fun onSubscribe(source: mbd, consumer: xj8)
    abstract fun transformPair(d: AnalyticsContext?, provider: ProviderWrapper): ProviderWrapper?

}
