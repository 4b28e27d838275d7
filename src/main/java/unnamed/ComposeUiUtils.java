package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.view.View;

import com.miretra.books.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;

import org.json.JSONObject;

/**
 * Abstract and holding only static members, so it acts as a namespace: the static fields below are
 * shared by every caller in the process, and the final ones are built once by the static
 * initializer.
 */
public abstract class ComposeUiUtils {
    public static ep sharedStore;
    public static tl sharedRegistry;
    public static u82 sharedConfig;
    /**
     * Built in the static initializer from the name "Auth.GOOGLE_SIGN_IN_API", a c4g builder and a
     * yo5 key; being final, every reader gets that same instance.
     */
    public static final p40 googleSignInApi;
    /**
     * An lr2 built with the constant -1301473183, false and a vr2 content object; like the other
     * finals it is created once when the class loads.
     */
    public static final lr2 defaultLambda;
    /**
     * Used at the end of computeDiff to sort the diagonals collected from all sub-ranges before
     * the result is built.
     */
    public static final f65 segmentComparator;
    public static final jz9 defaultFactory;
    /**
     * Three jyc values, each made from a name, a boolean and a third object:
     * accessibilityClassName is the only one built with true and with an anc instance, while
     * testTagsAsResourceId and credentialRequest take sj7 instances with different byte tags.
     */
    public static final jyc testTagsAsResourceId;
    public static final jyc accessibilityClassName;
    public static final jyc credentialRequest;

    static {
        // Runs once when the class loads; clientKey and clientBuilder are created before
        // googleSignInApi because its constructor takes both, and the remaining fields do not
        // depend on each other.
        yo5 clientKey = new yo5((byte) 9);
        c4g clientBuilder = new c4g((byte) 6);
        googleSignInApi = new p40("Auth.GOOGLE_SIGN_IN_API", clientBuilder, clientKey);
        vr2 defaultContent = new vr2((byte) 14);
        defaultLambda = new lr2(-1301473183, false, defaultContent);
        segmentComparator = new f65((byte) 18);
        defaultFactory = new jz9();
        testTagsAsResourceId = new jyc("TestTagsAsResourceId", false, new sj7((byte) 20));
        anc classNameMerge = new anc((byte) 12);
        accessibilityClassName = new jyc("AccessibilityClassName", true, classNameMerge);
        credentialRequest = new jyc("CredentialRequest", false, new sj7((byte) 21));
    }

    /**
     * Returns the bitmap's memory size in bytes. It prefers Bitmap.getAllocationByteCount and
     * falls back to an estimate from width, height and config only when that call throws. A
     * recycled bitmap is rejected first with an IllegalStateException whose message lists the
     * bitmap, its width, height and config, so no size is ever reported for it.
     */
    public static final int getAllocationSize(Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            String message = "Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.getWidth() + " x "
                    + bitmap.getHeight() + "] + " + bitmap.getConfig();
            throw new IllegalStateException(message.toString());
        }
        try {
            return bitmap.getAllocationByteCount();
        } catch (Exception e) {
            // Fallback estimate of bytes per pixel: ALPHA_8 counts 1, RGB_565 and ARGB_4444 count
            // 2, RGBA_F16 counts 8, and any other config counts 4, including a null config, since
            // null matches none of the tests. Example: a 100 x 50 RGB_565 bitmap gives 5000 pixels
            // x 2 = 10000 bytes.
            int width = bitmap.getWidth();
            int pixels = bitmap.getHeight() * width;
            Bitmap.Config config = bitmap.getConfig();
            return pixels * (config == Bitmap.Config.ALPHA_8 ? 1
                    : config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444 ? 2
                    : config == Bitmap.Config.RGBA_F16 ? 8 : 4);
        }
    }

    /**
     * Measures the tight bounds of sequence between start and end with paint. When
     * metric-affecting spans split that range, each run is measured with its own adjusted paint
     * and the runs are placed side by side. Otherwise one getTextBounds call on the caller's paint
     * gives the result.
     */
    public static final Rect measureTextBounds(TextPaint paint, CharSequence sequence, int start, int end) {
        if (sequence instanceof Spanned) {
            Spanned spanned = (Spanned) sequence;
            // nextSpanTransition from start - 1 returns end only when no MetricAffectingSpan
            // starts or ends inside the range, so text carrying only non-metric spans such as
            // colors takes the single-call path below. Example: "abcd" with a StyleSpan on [2, 4)
            // and range [0, 4) has a transition at 2, so the per-run loop is used.
            if (spanned.nextSpanTransition(start - 1, end, MetricAffectingSpan.class) != end) {
                // bounds starts as an empty rect at the origin, so the result always has left 0,
                // top no greater than 0 and bottom no less than 0, even if every run lies entirely
                // above or below the baseline.
                Rect bounds = new Rect();
                Rect partBounds = new Rect();
                TextPaint spanPaint = new TextPaint();
                int nextSpanTransition;
                // Each pass measures one run [start, nextSpanTransition); start then jumps to the
                // end of that run, and the loop stops when it reaches end.
                for (; start < end; start = nextSpanTransition) {
                    nextSpanTransition = spanned.nextSpanTransition(start, end, MetricAffectingSpan.class);
                    MetricAffectingSpan[] spans = spanned.getSpans(start, nextSpanTransition, MetricAffectingSpan.class);
                    // spanPaint is reset from the caller's paint at the start of every run, so a
                    // span's changes in one run never carry into the next run.
                    spanPaint.set(paint);
                    for (MetricAffectingSpan span : spans) {
                        // Spans whose start equals their end are skipped, so a zero-length span
                        // that getSpans returns at a run boundary does not change the run's paint.
                        if (spanned.getSpanStart(span) != spanned.getSpanEnd(span)) {
                            span.updateMeasureState(spanPaint);
                        }
                    }
                    // Horizontally only each run's width counts: widths are added onto
                    // bounds.right, while top and bottom keep the extremes over all runs. Example:
                    // runs 30 and 20 pixels wide give right = 50, and tops of -12 and -15 give top
                    // = -15.
                    spanPaint.getTextBounds(sequence, start, nextSpanTransition, partBounds);
                    int right = bounds.right;
                    bounds.right = partBounds.width() + right;
                    bounds.top = Math.min(bounds.top, partBounds.top);
                    bounds.bottom = Math.max(bounds.bottom, partBounds.bottom);
                }
                return bounds;
            }
        }
        Rect bounds = new Rect();
        paint.getTextBounds(sequence, start, end, bounds);
        return bounds;
    }

    /**
     * Bitmap.getConfig returns null when the bitmap's internal format is none of the public
     * configs; this maps that case to ARGB_8888, so callers always get a non-null config.
     */
    public static final Bitmap.Config getConfigOrDefault(Bitmap bitmap) {
        Bitmap.Config config = bitmap.getConfig();
        return config == null ? Bitmap.Config.ARGB_8888 : config;
    }

    /**
     * Delivers an unhandled coroutine exception. Each handler in g83.a is called in list order,
     * and a handler that throws is reported to the current thread's uncaught-exception handler
     * without ending the loop. After the loop, fn4.a is called with the exception and a yz3 built
     * from the context, and the exception itself then goes to that same uncaught-exception
     * handler.
     */
    public static final void reportCoroutineException(Throwable exception, CoroutineContext context) {
        for (f83 handler : (List<f83>) g83.a) {
            try {
                handler.a0(exception, context);
            } catch (Throwable handlerException) {
                Throwable handlerFailure;
                // A handler that rethrows the exception it was given is reported unchanged. Any
                // other handler failure is wrapped in a RuntimeException that carries the
                // handler's throwable as its cause, and fn4.a is called with the wrapper and the
                // original exception.
                if (exception == handlerException) {
                    handlerFailure = exception;
                } else {
                    handlerFailure = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
                    fn4.a(handlerFailure, exception);
                }
                Thread thread = Thread.currentThread();
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = thread.getUncaughtExceptionHandler();
                // Each call to the uncaught-exception handler sits in its own try that swallows
                // any Throwable, so a failing handler neither breaks the loop nor stops the final
                // report below.
                try {
                    uncaughtExceptionHandler.uncaughtException(thread, handlerFailure);
                } catch (Throwable ignored) {
                }
            }
        }
        // The fn4.a call is guarded too; if it throws, the original exception still reaches the
        // uncaught-exception handler afterwards.
        try {
            fn4.a(exception, new yz3(context));
        } catch (Throwable ignored) {
        }
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = thread.getUncaughtExceptionHandler();
        try {
            uncaughtExceptionHandler.uncaughtException(thread, exception);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Deletes the characters between start and end, given in either order, by replacing them with
     * an empty string through buffer.c, and then recomputes the range kept in buffer.g against the
     * deleted span.
     */
    public static final void deleteTextRange(ile buffer, int start, int end) {
        buffer.d = false;
        // The range is read before the deletion, so the adjustment below starts from its old
        // position; a null range skips the adjustment entirely.
        cqe range = buffer.g;
        // min and max let callers pass a backwards selection. Example: start 8 and end 3 delete
        // [3, 8).
        int min = Math.min(start, end);
        int max = Math.max(start, end);
        buffer.c(min, max, "");
        if (range != null) {
            // whc.c takes the deleted span, 0 and the range's a, and returns a long from which
            // cqe.g and cqe.f read the two ends used below. When cqe.d is true for that long, the
            // range is cleared with f(null) instead of being re-applied.
            long adjusted = whc.c(min, max, 0, range.a);
            if (cqe.d(adjusted)) {
                buffer.f(null);
                return;
            }
            buffer.e(cqe.g(adjusted), cqe.f(adjusted), null);
        }
    }

    /**
     * Replaces the text between start and end with sequence, but first trims the characters that
     * already match at both ends, so only the part that differs is edited; the cursor then lands,
     * collapsed, just after the whole inserted sequence. Example: text "hello", range [0, 5),
     * sequence "help": prefix "hel" matches and 'p' differs from 'o', so only [3, 5) becomes "p"
     * and the cursor goes to 0 + 4 = 4.
     */
    public static final void replaceTextRange(ile buffer, int start, int end, CharSequence sequence) {
        ae2 text = buffer.b;
        int min = Math.min(start, end);
        int max = Math.max(start, end);
        int prefix = 0;
        int from = min;
        // Common-prefix scan: from (in the old text) and prefix (in sequence) advance together
        // while the characters match, stopping at max or at the end of sequence.
        for (; from < max && prefix < sequence.length() && sequence.charAt(prefix) == text.charAt(from); prefix++, from++) {
        }
        int length;
        // Common-suffix scan from the back. The guards max > from and length > prefix keep it from
        // reusing characters the prefix already matched. Example: replacing "aa" in [0, 2) with
        // "aaa" matches a prefix of 2 and no suffix, so a single "a" is inserted at [2, 2).
        for (length = sequence.length(); max > from && length > prefix && sequence.charAt(length - 1) == text.charAt(max - 1); length--, max--) {
        }
        // When nothing differs, no edit is issued; f(null) runs and v is set to null instead.
        if (from == max && prefix == length) {
            buffer.f(null);
            buffer.v = null;
        } else {
            // When nothing was trimmed, sequence is passed as is; otherwise only
            // subSequence(prefix, length) goes in for [from, max). The trailing 0, false and 24
            // are constants passed to ile.d.
            ile.d(buffer, from, max, prefix == 0 && length == sequence.length() ? sequence : sequence.subSequence(prefix, length),
                    0, false, 24);
        }
        // The cursor uses the untrimmed min and the full length of sequence, so trimming never
        // moves where it ends up.
        int cursor = sequence.length() + min;
        buffer.g(ysh.c(cursor, cursor));
    }

    /**
     * Returns true only when screen.Y is false and the active network reports isConnected. A null
     * ConnectivityManager or a null active NetworkInfo makes the getClass() call throw
     * NullPointerException, and the catch turns that, like any other exception, into false.
     */
    public static final boolean isNetworkAvailable(ea5 screen) {
        try {
            if (!screen.Y) {
                Object systemService = screen.X().getSystemService("connectivity");
                systemService.getClass();
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) systemService).getActiveNetworkInfo();
                activeNetworkInfo.getClass();
                if (activeNetworkInfo.isConnected()) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Classifies a color as dark by weighted luminance. A color equal to nm2.f returns false at
     * once. For any other color, the channels read by nm2.g, nm2.f and nm2.d pass through the
     * color space's transfer object and are weighted 0.2126, 0.7152 and 0.0722, and the color
     * counts as dark when the clamped sum is at most 0.5.
     */
    public static final boolean isDarkColor(long color) {
        if (!a5f.a(color, nm2.f)) {
            an2 colorSpace = nm2.e(color);
            // When the color space's b differs from 12884901888L, al6.a is called with a message
            // naming the supplied space; if that call returns, the luminance is still computed
            // below.
            if (!a8g.i(colorSpace.b, 12884901888L)) {
                al6.a("The specified color must be encoded in an RGB color space. The supplied color space is "
                        .concat(a8g.I(colorSpace.b)));
            }
            // Relative luminance of the color in its RGB space.
            hcc transfer = ((lcc) colorSpace).p;
            double red = transfer.d(nm2.g(color));
            double green = transfer.d(nm2.f(color));
            // Example: transformed channels R = 1, G = 0, B = 0 give 0.2126, so that color counts
            // as dark, while G = 1 alone gives 0.7152 and does not.
            float luminance = (float) (transfer.d(nm2.d(color)) * 0.0722 + (green * 0.7152 + red * 0.2126));
            // The value is clamped into [0, 1] before the test; because the test is <=, exactly
            // 0.5 still counts as dark.
            if (luminance < 0.0F) {
                luminance = 0.0F;
            }
            if ((luminance > 1.0F ? 1.0F : luminance) <= 0.5) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isHardwareConfig(Bitmap.Config config) {
        return config == Bitmap.Config.HARDWARE;
    }

    /**
     * An entry passes when entry.a is null or in allowed, and entry.b is null or not in allowed.
     * Example: with allowed = {X}, an entry with a = X and b = Y passes, one with a = Y fails, and
     * one with a = null and b = X fails.
     */
    public static final boolean isEntryAllowed(xk9 entry, Set allowed) {
        // A null allowed set throws NullPointerException here, before any entry field is read.
        allowed.getClass();
        wk9 required = entry.a;
        if (required == null || allowed.contains(required)) {
            wk9 excluded = entry.b;
            if (excluded == null || !allowed.contains(excluded)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Chains an id7 wrapping block onto modifier through then and returns the combined chain;
     * pulsingEffect-free callers such as scaleModifier use it with ps8.a as the start.
     */
    public static final ss8 applyModifier(ss8 modifier, ke5 block) {
        return modifier.then(new id7(block));
    }

    /**
     * Takes value's bits outside mask and bits' bits inside it. Example: value 0xB2, bits 0x05 and
     * mask 0x0F give 0xB0 | 0x05 = 0xB5. findEntryIndex uses this to rewrite the chain link held
     * in an entry's low bits while the hash bits above stay.
     */
    public static int mergeBits(int value, int bits, int mask) {
        return value & ~mask | bits & mask;
    }

    /**
     * Multiplies size + 1 by 4 below 32 and by 2 from 32 on. Example: 10 gives 11 x 4 = 44, and 40
     * gives 41 x 2 = 82.
     */
    public static int computeCapacity(int size) {
        return (size + 1) * (size < 32 ? 4 : 2);
    }

    /**
     * Decorates modifier with a draw block driven by an endlessly restarting progress from 0 to 1,
     * unless the effect is disabled. Bits of defaults select default arguments: 4 makes pulseSize
     * 24, 8 takes padding from am3.K, and 0x20 ignores enabled and keeps the effect on. Example:
     * showOfferContent passes 56 = 8 | 16 | 32, so its own pulseSize 14 stays while padding and
     * enabled take defaults.
     */
    public static final ss8 pulsingEffect(ss8 modifier, long color, yfc shape, float pulseSize, bv9 padding, boolean enabled, xs2 composer, int changed, int defaults) {
        modifier.getClass();
        pf5 impl = (pf5) composer;
        // This impl.X(41212509) call is matched by impl.p(false) on both return paths below,
        // including the early return for a disabled effect.
        impl.X(41212509);
        if ((defaults & 4) != 0) {
            pulseSize = 24.0F;
        }
        zu9 paddingValues;
        if ((defaults & 8) != 0) {
            zu9.a.getClass();
            paddingValues = am3.K;
        } else {
            paddingValues = padding;
        }
        // A disabled effect returns modifier as given, so no animation is started and no cached
        // value is read.
        if ((defaults & 0x20) != 0 ? false : !enabled) {
            impl.p(false);
            return modifier;
        }
        ay3 density = (ay3) impl.j(fu2.h);
        hd7 layoutDirection = (hd7) impl.j(fu2.n);
        // Change test for pulseSize from changed's 0xc00 bits: bits 0 let impl.c(pulseSize)
        // decide, 0x800 counts as changed, and 0x400 or 0xc00 count as unchanged; a density change
        // forces a rebuild either way. Example: bits 0 give (0 ^ 0xc00) = 3072 > 2048, so impl.c
        // is consulted.
        boolean sizeChanged = ((changed & 0x1c00 ^ 0xc00) > 2048 && impl.c(pulseSize) || (changed & 0xc00) == 2048) | impl.f(density);
        Object sizeValue = impl.L();
        mib empty = vs2.a;
        // The pixel size is rebuilt through density.h0 only when pulseSize or density changed or
        // the cached value is still vs2.a; otherwise the cached Number is reused.
        if (sizeChanged || sizeValue == empty) {
            sizeValue = density.h0(pulseSize);
            impl.g0(sizeValue);
        }
        float sizePx = ((Number) sizeValue).floatValue();
        // Padding is rebuilt when padding, density or the layout direction changes, because two of
        // the four values are resolved through b(layoutDirection) and c(layoutDirection).
        boolean paddingChanged = ((0xe000 & changed ^ 0x6000) > 16384 && impl.f(paddingValues) || (changed & 0x6000) == 16384) | impl.f(density)
                | impl.d(layoutDirection.ordinal());
        Object paddingValue = impl.L();
        if (paddingChanged || paddingValue == empty) {
            // The array order is b(direction), d(), c(direction), a(), and the four reads below
            // rely on exactly that order.
            paddingValue = new Float[]{density.h0(paddingValues.b(layoutDirection)), density.h0(paddingValues.d()),
                    density.h0(paddingValues.c(layoutDirection)), density.h0(paddingValues.a())};
            impl.g0(paddingValue);
        }
        Float[] paddingsPx = (Float[]) paddingValue;
        float startPx = paddingsPx[0].floatValue();
        float topPx = paddingsPx[1].floatValue();
        float endPx = paddingsPx[2].floatValue();
        float bottomPx = paddingsPx[3].floatValue();
        // Progress runs from 0 to 1 under the label "pulsing_transition", with a8g.J(1000, 0,
        // id4.a, 2) as its spec and ikb.Restart as repeat mode, so each cycle starts again from 0
        // rather than running backwards.
        dh6 progress = prg.t(prg.N("pulsing_transition", impl, 0), 0.0F, 1.0F, a8g.s(a8g.J(1000, 0, id4.a, 2), ikb.Restart, 4),
                "progress_fraction", impl, 29112, 0);
        // The draw block captures every resolved input, so it is rebuilt whenever any padding
        // value, the shape, the progress object, the size in pixels or the color changes;
        // otherwise the cached oza is reused.
        boolean drawChanged = impl.c(startPx) | impl.c(endPx) | impl.c(topPx) | impl.c(bottomPx)
                | ((changed & 0x380 ^ 0x180) > 256 && impl.f(shape) || (changed & 0x180) == 256) | impl.f(progress) | impl.c(sizePx);
        boolean anyChanged = ((changed & 0x70 ^ 0x30) > 32 && impl.e(color) || (changed & 0x30) == 32) | drawChanged;
        Object drawBlock = impl.L();
        if (anyChanged || drawBlock == empty) {
            oza pulse = new oza(startPx, endPx, topPx, bottomPx, shape, sizePx, progress, color);
            impl.g0(pulse);
            drawBlock = pulse;
        }
        // h40.U attaches the cached block to modifier; the impl.p(false) after it pairs with the
        // impl.X call at the start of the method.
        ss8 result = h40.U(modifier, (Function1) drawBlock);
        impl.p(false);
        return result;
    }

    /**
     * Calls source.l(Long.MAX_VALUE) before reading source.b(), then passes b() and its c to
     * sc2.h; a null source throws NullPointerException at getClass before anything else runs.
     */
    public static final String getFormattedDuration(akd source) {
        source.getClass();
        source.l(Long.MAX_VALUE);
        return sc2.h(source.b(), source.b().c);
    }

    /**
     * Returns one a4a per context and product: the cached instance is reused while impl.f reports
     * neither the context read from hn.b nor product as changed and the cached value is not vs2.a.
     * Several screens below call it, so during a run of the body they get the same formatter for
     * the same product.
     */
    public static final a4a rememberPriceFormatter(twd product, xs2 composer) {
        zc4 localContext = hn.b;
        pf5 impl = (pf5) composer;
        Context context = (Context) impl.j(localContext);
        boolean changed = impl.f(context) | impl.f(product);
        Object formatter = impl.L();
        if (changed || formatter == vs2.a) {
            formatter = new a4a(context, product);
            impl.g0(formatter);
        }
        return (a4a) formatter;
    }

    // Unlinks the matching entry from its bucket chain and returns its index, or -1.
    public static int findEntryIndex(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        // table maps a bucket to a 1-based entry index, with 0 meaning an empty bucket; each
        // entries value keeps the hash bits outside mask together with the 1-based index of the
        // next entry inside mask. Example: mask 7 and hash 45 give bucket 45 & 7 = 5 and hash
        // prefix 45 & ~7 = 40.
        int hash = so2.R(key);
        int bucket = hash & mask;
        int next = getUnsignedElement(bucket, table);
        if (next != 0) {
            int hashMask = ~mask;
            int hashPrefix = hash & hashMask;
            int previous = -1;
            while (true) {
                // Links are stored one above the array index so 0 can mean empty bucket or end of
                // chain; the decrement turns a link into the index used for entries, keys and
                // values.
                next--;
                int entry = entries[next];
                // The hash-prefix test runs first; keys are then compared with Objects.equals, so
                // a null key matches a null key, and values are compared only when a values array
                // is given.
                if ((entry & hashMask) == hashPrefix && Objects.equals(key, keys[next]) && (values == null || Objects.equals(value, values[next]))) {
                    int nextInChain = entry & mask;
                    // A match at the head of a chain is unlinked by pointing the bucket at its
                    // successor; a later match is unlinked by rewriting the predecessor's link
                    // with mergeBits, which keeps the predecessor's hash bits.
                    if (previous == -1) {
                        setElement(bucket, nextInChain, table);
                        return next;
                    }
                    entries[previous] = mergeBits(entries[previous], nextInChain, mask);
                    return next;
                }
                int nextInChain = entry & mask;
                // A zero link ends the chain without a match, so -1 is returned.
                if (nextInChain == 0) {
                    return -1;
                }
                previous = next;
                next = nextInChain;
            }
        }
        return -1;
    }

    /**
     * Turns items into selection modes: an fk9 adds its c unless that is NONE, an hk9 adds SINGLE,
     * and null items and other types add nothing, so the result can be shorter than items; the
     * list to fill comes from y50.w(items).
     */
    public static final ArrayList collectOptionModes(List items) {
        ArrayList modes = y50.w(items);
        for (qk9 item : (List<qk9>) items) {
            Objects.checkIndex(0, 3);
            jl9 mode = null;
            if (item != null) {
                if (item instanceof fk9) {
                    jl9 selection = ((fk9) item).c;
                    if (selection != jl9.NONE) {
                        mode = selection;
                    }
                } else if (item instanceof hk9) {
                    mode = jl9.SINGLE;
                }
            }
            if (mode != null) {
                modes.add(mode);
            }
        }
        return modes;
    }

    /**
     * The first matching case wins. With no connection, bwf.g0 gets onNoConnection. An exact
     * equals match on the email-in-use message shows its layout. A social sign-in shows the
     * first-attempt layout, or the second-attempt one, which alone receives onSecondAttempt.
     * Anything else falls back to showSystemErrorDialog. The message must match exactly, including
     * the final period, and a null message throws NullPointerException at equals once the network
     * check passes.
     */
    public static final ki showAuthErrorDialog(ea5 screen, String message, boolean isSocialAuth, boolean isFirstAttempt, Function0 onNoConnection, Function0 onSecondAttempt) {
        screen.getClass();
        if (!isNetworkAvailable(screen)) {
            return bwf.g0(screen, onNoConnection);
        }
        if (message.equals("The email address is already in use by another account.")) {
            return prg.T(screen, R.layout.dialog_error_email_in_use_2, new qa2((byte) 20));
        }
        if (isSocialAuth) {
            if (isFirstAttempt) {
                return prg.T(screen, R.layout.dialog_error_social_auth_attempt_first, new qa2((byte) 25));
            }
            return prg.T(screen, R.layout.dialog_error_social_auth_attempt_second, new x82(onSecondAttempt, (byte) 3));
        }
        return showSystemErrorDialog(screen);
    }

    /**
     * Picks a dialog for a failed sign-in from the error strings. After the connectivity check,
     * the no-user, invalid-password and blocked messages are tested in that order against the
     * element CollectionsKt.T picks from errors, using kotlin.text.c.s with false. The first match
     * wins, and without one the system error dialog is shown.
     */
    public static final void showSignInErrorDialog(ea5 screen, List errors, Function0 onNoConnection, Function0 onFirstAction, Function0 onSecondAction) {
        errors.getClass();
        if (!isNetworkAvailable(screen)) {
            bwf.g0(screen, onNoConnection);
            return;
        }
        String userError = (String) CollectionsKt.T(errors);
        int blockedCount = 0;
        if (userError != null && kotlin.text.c.s(userError,
                "There is no user record corresponding to this identifier. The user may have been deleted.", false)) {
            prg.T(screen, R.layout.dialog_error_no_user_with_email, new qa2((byte) 24));
            return;
        }
        String passwordError = (String) CollectionsKt.T(errors);
        if (passwordError != null && kotlin.text.c.s(passwordError, "The password is invalid or the user does not have a password.", false)) {
            prg.T(screen, R.layout.dialog_error_invalid_password, new qa2((byte) 23));
            return;
        }
        String blockError = (String) CollectionsKt.T(errors);
        if (blockError != null && kotlin.text.c.s(blockError,
                "We have blocked all requests from this device due to unusual activity. Try again later.", false)) {
            // For the blocked case every error in the list is tested and counted: a count of
            // exactly 1 shows dialog_error_too_many_tries, and any other count shows
            // dialog_error_too_many_tries_2, both with the two action callbacks. Example: a list
            // holding the blocked message twice counts 2 and gets the second layout.
            if (!errors.isEmpty()) {
                Iterator iterator = errors.iterator();
                blockedCount = 0;
                while (iterator.hasNext()) {
                    if (kotlin.text.c.s((String) iterator.next(),
                            "We have blocked all requests from this device due to unusual activity. Try again later.",
                            false) && ++blockedCount < 0) {
                        kotlin.collections.b.m();
                        throw null;
                    }
                }
            }
            if (blockedCount == 1) {
                prg.T(screen, R.layout.dialog_error_too_many_tries, new ay2(onFirstAction, onSecondAction, (byte) 3));
                return;
            }
            prg.T(screen, R.layout.dialog_error_too_many_tries_2, new ay2(onFirstAction, onSecondAction, (byte) 2));
            return;
        }
        showSystemErrorDialog(screen);
    }

    /**
     * Shows the generic unexpected-error layout with a qa2 tagged 26 and returns what prg.T
     * returns; a null screen throws NullPointerException at getClass.
     */
    public static final ki showSystemErrorDialog(ea5 screen) {
        screen.getClass();
        return prg.T(screen, R.layout.dialog_error_system_unexpected, new qa2((byte) 26));
    }

    /**
     * Strips an option tree of the parts the allowed set rules out, returning what remains, or
     * null when nothing is left. An ak9 is replaced by the pruned form of its a. A yj9 keeps its
     * inner item only when its gate b passes isEntryAllowed. An fk9 survives only if at least one
     * option's f passes. Null and other types come back unchanged.
     */
    public static final qk9 pruneDisallowed(qk9 item, Set allowed) {
        Objects.checkIndex(0, 4);
        if (item == null) {
            return item;
        }
        if (!(item instanceof yj9)) {
            if (item instanceof ak9) {
                return pruneDisallowed(((ak9) item).a, allowed);
            }
            if (item instanceof fk9) {
                List options = ((fk9) item).a;
                // An empty option list removes the whole fk9. Otherwise the do-while returns null
                // if no option passes and stops at the first one that does, after which the item
                // is returned unchanged with all its options, including those whose f fails.
                if (options != null && options.isEmpty()) {
                    return null;
                }
                Iterator iterator = options.iterator();
                do {
                    if (!iterator.hasNext()) {
                        return null;
                    }
                } while (!isEntryAllowed(((el9) iterator.next()).f, allowed));
            }
            return item;
        }
        yj9 gated = (yj9) item;
        qk9 inner = gated.a;
        // A failing gate drops the inner item without inspecting it; a passing gate recurses, so
        // nested gates and wrappers are all checked down to the first other type.
        if (!isEntryAllowed(gated.b, allowed)) {
            inner = null;
        }
        if (inner != null) {
            return pruneDisallowed(inner, allowed);
        }
        return null;
    }

    /**
     * Reads table as whichever of byte[], short[] or int[] createHashArray built, masking byte and
     * short values so they come back unsigned. Example: a stored (byte) 200, which Java holds as
     * -56, reads as 200.
     */
    public static int getUnsignedElement(int index, Object table) {
        if (table instanceof byte[]) {
            return ((byte[]) table)[index] & 0xff;
        }
        if (table instanceof short[]) {
            return ((short[]) table)[index] & 0xffff;
        }
        return ((int[]) table)[index];
    }

    /**
     * Writes into the same three array kinds, keeping only the low 8 or 16 bits for byte and short
     * tables, so values above 255 or 65535 read back changed there.
     */
    public static void setElement(int index, int value, Object table) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) value;
        } else {
            if (table instanceof short[]) {
                ((short[]) table)[index] = (short) value;
                return;
            }
            ((int[]) table)[index] = value;
        }
    }

    /**
     * Returns a bitmap of the drawable's intrinsic size. A BitmapDrawable whose bitmap already has
     * that size yields that bitmap without scaling; one of another size is scaled with filtering
     * into a new bitmap; any other drawable is drawn into a new ARGB_8888 bitmap.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                if (intrinsicWidth == bitmapDrawable.getBitmap().getWidth()
                        && intrinsicHeight == bitmapDrawable.getBitmap().getHeight()) {
                    Bitmap bitmap = bitmapDrawable.getBitmap();
                    bitmap.getClass();
                    return bitmap;
                }
                Bitmap bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), intrinsicWidth, intrinsicHeight, true);
                bitmap.getClass();
                return bitmap;
            }
            // A BitmapDrawable without a bitmap reaches ox1.o with the message and then returns
            // null.
            ox1.o("bitmap is null");
            return null;
        }
        // The current bounds are saved first and restored after drawing, because the drawable is
        // set to 0, 0, width, height to fill the new bitmap; afterwards it has its old bounds
        // again.
        Rect bounds = drawable.getBounds();
        bounds.getClass();
        int left = bounds.left;
        int top = bounds.top;
        int right = bounds.right;
        int bottom = bounds.bottom;
        // Bitmap.createBitmap throws IllegalArgumentException for a width or height of 0 or less,
        // so a drawable reporting -1 for a missing intrinsic size fails here.
        Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        bitmap.getClass();
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(new Canvas(bitmap));
        drawable.setBounds(left, top, right, bottom);
        return bitmap;
    }

    /**
     * Builds a padded title item through bwf.a whose click calls onAction through a cached l0
     * tagged 3. dirty keeps modifier's state as 4 (changed) or 2 (unchanged) and onAction's as 32
     * or 16, and impl.O gets true as its second argument unless dirty & 0x13 equals 18. Example:
     * modifier unchanged and onAction changed give 2 | 32 = 34, and 34 & 0x13 = 2, so the second
     * argument is true.
     */
    public static final void showTitleBar(ss8 modifier, Function1 onAction, xs2 composer, int changed) {
        onAction.getClass();
        pf5 impl = (pf5) composer;
        impl.Y(1569501623);
        int dirty = (impl.f(modifier) ? 4 : 2) | changed | (impl.h(onAction) ? 32 : 16);
        int changedFlag = 1;
        if (impl.O(dirty & 1, (dirty & 0x13) != 18)) {
            ss8 padded = ly1.G(modifier, 16.0F, 8.0F);
            // The click lambda is rebuilt only when onAction's bits read 32, that is, reported
            // changed; otherwise the cached l0 is reused.
            int actionChanged = (dirty & 0x70) != 32 ? 0 : changedFlag;
            Object onClick = impl.L();
            if (actionChanged != 0 || onClick == vs2.a) {
                onClick = new l0(onAction, (byte) 3);
                impl.g0(onClick);
            }
            bwf.a(0, 0, impl, padded, (Function0) onClick);
        } else {
            impl.R();
        }
        // impl.r() may return null; when it does not, its d receives a kj7 built from modifier,
        // onAction and the original changed value.
        zcb scope = impl.r();
        if (scope != null) {
            scope.d = new kj7(modifier, onAction, changed, (byte) 4);
        }
    }

    /**
     * Shows banner.a's text b as a clickable full-width item inside a box, sized by banner.e and
     * banner.d and flagged by banner.b. A null text returns straight after storing a b1 in
     * scope.d, with nothing drawn. The constant 0x30 is always ORed into dirty, so dirty & 0x13
     * carries 16 for modifier whatever the caller passed.
     */
    public static final void showPriceBanner(qj9 banner, ss8 modifier, xs2 composer, int changed) {
        banner.getClass();
        pf5 impl = (pf5) composer;
        impl.Y(-3795519);
        int dirty = ((changed & 6) == 0 ? (impl.h(banner) ? 4 : 2) | changed : changed) | 0x30;
        zcb scope;
        Function2 restart;
        ss8 usedModifier;
        if (impl.O(dirty & 1, (dirty & 0x13) != 18)) {
            dl9 content = banner.a;
            String text = content.b;
            if (content.a != null) {
                bi9.b.getClass();
            }
            if (text == null) {
                scope = impl.r();
                if (scope != null) {
                    restart = new b1(banner, changed);
                    scope.d = restart;
                    return;
                }
                return;
            }
            Function1 handler = (Function1) impl.j(xv2.a);
            ps8 base = ps8.a;
            ss8 fillWidth = vfd.c(base, 1.0F);
            fb8 measurePolicy = hv1.c(mib.i, false);
            int compositeKey = Long.hashCode(impl.T);
            pda locals = impl.l();
            ss8 materialized = f40.A(impl, fillWidth);
            os2.l.getClass();
            // This sequence builds one layout node: after impl.a0(), impl.k(yd7.o0) runs when
            // impl.S is true and impl.j0() otherwise, then the measure policy, locals, composite
            // key and modifier are written through the sge setters with ere.u, and impl.p(true)
            // later ends the node. The other screen methods repeat the same sequence.
            impl.a0();
            if (impl.S) {
                impl.k(yd7.o0);
            } else {
                impl.j0();
            }
            ere.u(impl, measurePolicy, sge.g);
            ere.u(impl, locals, sge.f);
            ere.u(impl, compositeKey, sge.i);
            ere.q(impl);
            ere.u(impl, materialized, sge.e);
            Integer width = banner.e;
            // A null width or maxHeight becomes Float.NaN before reaching vfd.n and vfd.f, while
            // vfd.c(..., 1.0F) is applied in both cases.
            ss8 sized = vfd.c(vfd.n(base, width != null ? width.intValue() : Float.NaN), 1.0F);
            Integer maxHeight = banner.d;
            ss8 bounded = vfd.f(sized, 0.0F, maxHeight != null ? maxHeight.intValue() : Float.NaN, 1);
            boolean flag = banner.b;
            // The k0 click lambda is rebuilt when the text or the handler read from xv2.a changes.
            boolean textChanged = impl.f(text) | impl.f(handler);
            Object onClick = impl.L();
            if (textChanged || onClick == vs2.a) {
                onClick = new k0(text, handler);
                impl.g0(onClick);
            }
            i52.a(bounded, null, text, flag, null, null, "Inter-4228759", null, (Function0) onClick, null, impl, 100663296, 0, 5872);
            impl.p(true);
            // The object stored in scope.d below receives usedModifier, which is base when the
            // body ran and the caller's modifier when impl.R() ran instead.
            usedModifier = base;
        } else {
            impl.R();
            usedModifier = modifier;
        }
        scope = impl.r();
        if (scope == null) {
            return;
        }
        restart = new hw(banner, usedModifier, changed, (byte) 0);
        scope.d = restart;
    }

    /**
     * Shows the formatted price with a "billed yearly" phrase inside one string from
     * upgrade_offer_price_billed, drawing the phrase in highlightColor and the rest in textColor.
     * The price text comes from rememberPriceFormatter(...).b(product.a(), null).
     */
    public static final void showBilledYearlyText(int changed, xs2 composer, ss8 modifier, twd product) {
        pf5 impl = (pf5) composer;
        impl.Y(188769871);
        int dirty = (impl.h(product) ? 4 : 2) | changed;
        int position = 0;
        if (impl.O(dirty & 1, (dirty & 0x13) != 18)) {
            Object[] formatArgs = new Object[2];
            formatArgs[0] = rememberPriceFormatter(product, impl).b(product.a(), null);
            String billedYearly = x93.D(impl, R.string.upgrade_offer_billed_yearly);
            formatArgs[1] = billedYearly;
            String text = x93.C(R.string.upgrade_offer_price_billed, formatArgs, impl);
            zc4 colorsLocal = zqe.a;
            long highlightColor = ((qn5) impl.j(colorsLocal)).g;
            ss8 padded = ly1.H(modifier, 16.0F, 0.0F, 2);
            lqe textStyle = ((uo5) impl.j(zqe.b)).j;
            long textColor = ((qn5) impl.j(colorsLocal)).f;
            // The styled text is rebuilt only when text, billedYearly or highlightColor changes,
            // since the span's position and color depend on all three.
            boolean textChanged = impl.f(text) | impl.f(billedYearly) | impl.e(highlightColor);
            Object annotated = impl.L();
            if (textChanged || annotated == vs2.a) {
                StringBuilder builder = new StringBuilder(16);
                new ArrayList<>();
                ArrayList styles = new ArrayList<>();
                new ArrayList<>();
                builder.append(text);
                // StringsKt.P locates billedYearly inside the formatted text; a negative result
                // becomes null, so no highlight span is added when the phrase does not occur.
                // Example: text "$59.99 billed yearly" and phrase "billed yearly" give start 7 and
                // end 7 + 13 = 20.
                int found = StringsKt.P(text, 6, billedYearly);
                Number index = found;
                if (found < 0) {
                    index = null;
                }
                if (index != null) {
                    int startIndex = index.intValue();
                    kkd spanStyle = new kkd(highlightColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                            65534);
                    int endIndex = billedYearly.length() + startIndex;
                    styles.add(new bx(spanStyle, startIndex, endIndex, 8));
                }
                String plain = builder.toString();
                ArrayList ranges = new ArrayList<>(styles.size());
                int size = styles.size();
                // Each bx entry becomes a final range through a(builder.length()), so every range
                // is resolved against the full text length.
                for (; position < size; position++) {
                    ranges.add(((bx) styles.get(position)).a(builder.length()));
                }
                annotated = new ex(plain, ranges);
                impl.g0(annotated);
            }
            mpe.c((ex) annotated, padded, textColor, 0L, 0L, new hje(3), 0L, 0, false, 0, 0, null, null, textStyle, impl, 0, 0, 261112);
        } else {
            impl.R();
        }
        zcb scope = impl.r();
        if (scope != null) {
            scope.d = new acd(product, modifier, changed, (byte) 10);
        }
    }

    /**
     * Lays out content through o7h.c with a measure policy from hv1.c(alignment, propagate). Bit 2
     * of defaults makes alignment mib.d and bit 4 makes propagate false, and each also ORs that
     * parameter's fixed bits (0x30 and 0x180) into dirty instead of asking impl.f or impl.g.
     */
    public static final void showCard(ss8 modifier, ni alignment, boolean propagate, lr2 content, xs2 composer, int changed, int defaults) {
        pf5 impl = (pf5) composer;
        impl.Y(380139498);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int alignmentDefault = defaults & 2;
        if (alignmentDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= impl.f(alignment) ? 32 : 16;
        }
        int propagateDefault = defaults & 4;
        if (propagateDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= impl.g(propagate) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.h(content) ? 2048 : 1024;
        }
        boolean unchanged = false;
        // 0x493 covers bit 0 and the unchanged bit of each of the four parameters, so impl.O gets
        // false only when every parameter reports unchanged (2 + 16 + 128 + 1024 = 1170). Example:
        // showDivider passes changed 3072 and defaults 6, which gives 0x400 + 0x10 + 0x80, so the
        // test reaches 1170 only when modifier also reports 2.
        if (impl.O(dirty & 1, (dirty & 0x493) != 1170)) {
            if (alignmentDefault != 0) {
                alignment = mib.d;
            }
            if (propagateDefault != 0) {
                propagate = false;
            }
            fb8 measurePolicy = hv1.c(alignment, propagate);
            // The content block is rebuilt when the measure policy object changes or content's
            // bits read 2048; the callers in this class pass 0xc00 there, which is 3072, so
            // content alone never triggers a rebuild for them.
            boolean contentChanged = (dirty & 0x1c00) == 2048 ? true : unchanged;
            boolean anyChanged = impl.f(measurePolicy) | contentChanged;
            Object block = impl.L();
            if (anyChanged || block == vs2.a) {
                block = new kj7(measurePolicy, content, (byte) 15);
                impl.g0(block);
            }
            // Only modifier's change bits, dirty & 0xe, are forwarded to o7h.c.
            o7h.c(modifier, (Function2) block, impl, dirty & 0xe);
        } else {
            impl.R();
        }
        ni usedAlignment = alignment;
        zcb scope = impl.r();
        if (scope != null) {
            // The uv1 stored in scope.d gets the alignment and propagate values as resolved above,
            // together with the original changed and defaults.
            scope.d = new uv1(modifier, usedAlignment, propagate, content, changed, defaults);
        }
    }

    /**
     * Draws text on a bubble in color with rounded corner 7 and inner spacing 10 and 6, followed
     * in the same column, aligned by mib.M, by the tail drawable at 16 by 7 tinted with that same
     * color.
     */
    public static final void showChartBubble(String text, long color, ss8 modifier, xs2 composer, int changed) {
        pf5 impl = (pf5) composer;
        impl.Y(-2131428819);
        // All three parameters are tested at once, text as 4/2, color as 32/16 and modifier as
        // 256/128, and impl.O gets false only when dirty & 0x93 is 146 (2 + 16 + 128).
        int dirty = changed | (impl.f(text) ? 4 : 2) | (impl.e(color) ? 32 : 16) | (impl.f(modifier) ? 256 : 128);
        if (impl.O(dirty & 1, (dirty & 0x93) != 146)) {
            x51 alignment = mib.M;
            jn2 measurePolicy = hn2.a(ps2.c_2, alignment, impl, 48);
            int compositeKey = Long.hashCode(impl.T);
            pda locals = impl.l();
            ss8 materialized = f40.A(impl, modifier);
            os2.l.getClass();
            impl.a0();
            if (impl.S) {
                impl.k(yd7.o0);
            } else {
                impl.j0();
            }
            ere.u(impl, measurePolicy, sge.g);
            ere.u(impl, locals, sge.f);
            ere.u(impl, compositeKey, sge.i);
            ere.q(impl);
            ere.u(impl, materialized, sge.e);
            yfc shape = zfc.a(7.0F);
            ps8 base = ps8.a;
            ss8 bubble = ly1.G(zh3.e(base, color, shape), 10.0F, 6.0F);
            lqe textStyle = ((uo5) impl.j(zqe.b)).m;
            mpe.b(text, bubble, ((qn5) impl.j(zqe.a)).b, null, 0L, 0L, null, new hje(3), 0L, 0, false, 0, 0, null, textStyle, impl,
                    dirty & 0xe, 0, 130040);
            ss8 tailSize = vfd.j(base, 16.0F, 7.0F);
            // dirty << 6 & 0x1c00 moves color's bits from the 0x70 group into the 0x1c00 group and
            // 0x1b8 adds fixed bits. Example: color reported changed (32) becomes 2048.
            v96.b(a40.U(R.drawable.ic_upgrade_offer_chart_bubble_tail, impl, 0), null, tailSize, color, impl,
                    dirty << 6 & 0x1c00 | 0x1b8, 0);
            impl.p(true);
        } else {
            impl.R();
        }
        zcb scope = impl.r();
        if (scope != null) {
            scope.d = new jbf(text, color, modifier, changed);
        }
    }

    /**
     * Shows text uppercased with the locale held in the jw7 read from fu2.p rather than
     * Locale.ROOT, so locale case rules apply; in a Turkish locale, for example, "i" becomes the
     * dotted capital İ.
     */
    public static final void showUppercaseLabel(String text, ss8 modifier, xs2 composer, int changed) {
        pf5 impl = (pf5) composer;
        impl.Y(-2073269460);
        int dirty = changed | (impl.f(text) ? 4 : 2) | (impl.f(modifier) ? 32 : 16);
        if (impl.O(dirty & 1, (dirty & 0x13) != 18)) {
            lqe textStyle = ((uo5) impl.j(zqe.b)).r;
            long textColor = ((qn5) impl.j(zqe.a)).g;
            String upper = text.toUpperCase(((jw7) impl.j(fu2.p)).a);
            upper.getClass();
            mpe.b(upper, modifier, textColor, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, impl, dirty & 0x70, 0, 131064);
        } else {
            impl.R();
        }
        zcb scope = impl.r();
        if (scope != null) {
            scope.d = new zu6(text, modifier, changed, (byte) 1);
        }
    }

    /**
     * Draws the discount artwork on a fixed 164 by 62 area through md2.a. The cached dbf receives
     * a text measurer, discount, three styles built from typography entries a, n and g with
     * a40.K(88), a40.K(56) and a40.K(16), and the upgrade_offer_artwork_off label uppercased with
     * the locale from fu2.p.
     */
    public static final void showArtworkCard(int discount, int changed, xs2 composer, ss8 modifier) {
        pf5 impl = (pf5) composer;
        impl.Y(-1354963238);
        int dirty = (impl.d(discount) ? 4 : 2) | changed | (impl.f(modifier) ? 32 : 16);
        boolean changedFlag = true;
        if (impl.O(dirty & 1, (dirty & 0x13) != 18)) {
            wpe measurer = pfc.g(impl);
            long textColor = ((qn5) impl.j(zqe.a)).D;
            zc4 typographyLocal = zqe.b;
            lqe largeStyle = lqe.a(((uo5) impl.j(typographyLocal)).a, textColor, a40.K(88), null, null, 0L, 0L, null, 0, 16777212);
            lqe mediumStyle = lqe.a(((uo5) impl.j(typographyLocal)).n, textColor, a40.K(56), null, null, 0L, 0L, null, 0, 16777212);
            lqe smallStyle = lqe.a(((uo5) impl.j(typographyLocal)).g, textColor, a40.K(16), null, null, a40.J(2.56), 0L, null, 0, 16777084);
            String offLabel = x93.D(impl, R.string.upgrade_offer_artwork_off).toUpperCase(((jw7) impl.j(fu2.p)).a);
            offLabel.getClass();
            ss8 sized = vfd.j(modifier, 164.0F, 62.0F);
            // discount counts as changed only when its bits read 4; the measurer, each style
            // object and the label are compared with impl.f, so a new style object also rebuilds
            // the draw block.
            boolean anyChanged = impl.f(measurer) | ((dirty & 0xe) != 4 ? false : changedFlag) | impl.f(largeStyle) | impl.f(mediumStyle)
                    | impl.f(offLabel) | impl.f(smallStyle);
            Object drawBlock = impl.L();
            if (anyChanged || drawBlock == vs2.a) {
                dbf draw = new dbf(measurer, discount, largeStyle, mediumStyle, offLabel, smallStyle);
                impl.g0(draw);
                drawBlock = draw;
            }
            md2.a(sized, (Function1) drawBlock, impl, 0);
        } else {
            impl.R();
        }
        zcb scope = impl.r();
        if (scope != null) {
            scope.d = new k51(discount, modifier, changed, (byte) 4);
        }
    }

    /**
     * Delegates to showCard with a full-width modifier shaped by jz2.f(..., 1.3432835F, false) and
     * fva.g_2 as content. The changed value 3072 fixes content's bits, and defaults 6 selects
     * default alignment and propagate; here only modifier's bits (changed & 3) decide whether
     * impl.O gets false.
     */
    public static final void showDivider(ss8 modifier, xs2 composer, int changed) {
        pf5 impl = (pf5) composer;
        impl.Y(76902923);
        if (impl.O(changed & 1, (changed & 3) != 2)) {
            showCard(jz2.f(vfd.c(modifier, 1.0F), 1.3432835F, false), null, false, fva.g_2, impl, 3072, 6);
        } else {
            impl.R();
        }
        zcb scope = impl.r();
        if (scope != null) {
            scope.d = new z0(modifier, changed, (byte) 5);
        }
    }

    /**
     * Builds the exit-offer column: title, description, showDivider, price line, billed-yearly
     * line, a save-percent claim button and a skip button. Both buttons report to onEvent through
     * cached o3d lambdas tagged 15 and 16.
     */
    public static final void showExitOffer(jia offer, Function1 onEvent, xs2 composer, int changed) {
        pf5 impl = (pf5) composer;
        impl.Y(1550916541);
        int offerDirty = changed | (impl.h(offer) ? 4 : 2);
        // onEvent is checked with impl.h only when the caller left its bits at 0; otherwise the
        // caller's bits are kept as given.
        int dirty = (changed & 0x30) == 0 ? offerDirty | (impl.h(onEvent) ? 32 : 16) : offerDirty;
        if (impl.O(dirty & 1, (dirty & 0x13) != 18)) {
            ps8 base = ps8.a;
            ss8 column = ly1.J(vfd.c(base, 1.0F), 0.0F, 24.0F, 0.0F, 0.0F, 13);
            x51 alignment = mib.M;
            jn2 measurePolicy = hn2.a(ps2.c_2, alignment, impl, 48);
            int compositeKey = Long.hashCode(impl.T);
            pda locals = impl.l();
            ss8 materialized = f40.A(impl, column);
            os2.l.getClass();
            impl.a0();
            if (impl.S) {
                impl.k(yd7.o0);
            } else {
                impl.j0();
            }
            ere.u(impl, measurePolicy, sge.g);
            ere.u(impl, locals, sge.f);
            ere.u(impl, compositeKey, sge.i);
            ere.q(impl);
            ere.u(impl, materialized, sge.e);
            ss8 titleModifier = ly1.H(vfd.c(base, 1.0F), 16.0F, 0.0F, 2);
            zc4 typographyLocal = zqe.b;
            lqe titleStyle = ((uo5) impl.j(typographyLocal)).f;
            mpe.b(x93.D(impl, R.string.upgrade_offer_exit_title), titleModifier, 0L, null, 0L, 0L, null, new hje(3), 0L, 0, false,
                    0, 0, null, titleStyle, impl, 48, 0, 130044);
            ss8 descriptionModifier = ly1.J(vfd.c(base, 1.0F), 16.0F, 8.0F, 16.0F, 0.0F, 8);
            lqe descriptionStyle = ((uo5) impl.j(typographyLocal)).j;
            mpe.b(x93.D(impl, R.string.upgrade_offer_exit_description), descriptionModifier, 0L, null, 0L, 0L, null, new hje(3), 0L, 0,
                    false, 0, 0, null, descriptionStyle, impl, 48, 0, 130044);
            showDivider(ly1.J(base, 0.0F, 24.0F, 0.0F, 0.0F, 13), impl, 6);
            ss8 priceModifier = ly1.J(base, 0.0F, 24.0F, 0.0F, 0.0F, 13);
            lqe priceStyle = ((uo5) impl.j(typographyLocal)).f;
            // formatArgs is allocated here but filled only below, just before the claim text is
            // formatted.
            Object[] formatArgs = new Object[1];
            twd product = offer.c;
            mpe.b(rememberPriceFormatter(product, impl).b(product.a(), ik2.K), priceModifier, 0L, null, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                    null, priceStyle, impl, 48, 0, 131068);
            showBilledYearlyText(48, impl, ly1.J(base, 0.0F, 4.0F, 0.0F, 0.0F, 13), product);
            ss8 claimModifier = ly1.J(vfd.c(base, 1.0F), 16.0F, 20.0F, 16.0F, 0.0F, 8);
            // The save percentage comes from az1.f applied to offer.a's g() price and the a()
            // price of product, which is offer.c.
            formatArgs[0] = az1.f(offer.a.g(), product.a());
            String claimText = x93.C(R.string.upgrade_offer_exit_save_percent, formatArgs, impl);
            // Both button lambdas depend only on onEvent, so they are rebuilt together when its
            // bits read 32.
            int eventBits = dirty & 0x70;
            int claimChanged = eventBits == 32 ? 1 : 0;
            Object onClaim = impl.L();
            mib empty = vs2.a;
            if (claimChanged != 0 || onClaim == empty) {
                onClaim = new o3d(onEvent, (byte) 15);
                impl.g0(onClaim);
            }
            f8h.h(claimModifier, false, null, claimText, null, null, null, (Function0) onClaim, impl, 6, 118);
            ss8 skipModifier = ly1.G(vfd.c(base, 1.0F), 16.0F, 8.0F);
            ((pn5) impl.j(zqe.c)).getClass();
            nz1 skipColors = nz1.b(pn5.b(impl), nm2.f, ((qn5) impl.j(zqe.a)).g, 0L, 12);
            String skipText = x93.D(impl, R.string.upgrade_offer_exit_skip);
            int skipChanged = eventBits == 32 ? 1 : 0;
            Object onSkip = impl.L();
            if (skipChanged != 0 || onSkip == empty) {
                onSkip = new o3d(onEvent, (byte) 16);
                impl.g0(onSkip);
            }
            f8h.c(skipModifier, false, skipColors, skipText, null, null, (Function0) onSkip, impl, 6, 114);
            impl.p(true);
        } else {
            impl.R();
        }
        zcb scope = impl.r();
        if (scope != null) {
            scope.d = new fbf(offer, onEvent, changed, (byte) 1);
        }
    }

    /**
     * Shows the offer in a sheet through gs8.a with corner 16, colors l and f from the color local
     * and a sheet state from gs8.f. Dismissal calls onEvent through the cached o3d tagged 20, and
     * the sheet content is an ebf of offer and onEvent wrapped by sc2.D with constant -723004196's
     * sibling key 809889982.
     */
    public static final void showOfferSheet(jia offer, Function1 onEvent, xs2 composer, int changed) {
        pf5 impl = (pf5) composer;
        impl.Y(-723004196);
        int dirty = (impl.h(offer) ? 4 : 2) | changed | (impl.h(onEvent) ? 32 : 16);
        int unchangedFlag = 0;
        if (impl.O(dirty & 1, (dirty & 0x13) != 18)) {
            int eventChanged = (dirty & 0x70) == 32 ? 1 : unchangedFlag;
            Object dismissValue = impl.L();
            if (eventChanged != 0 || dismissValue == vs2.a) {
                dismissValue = new o3d(onEvent, (byte) 20);
                impl.g0(dismissValue);
            }
            Function0 onDismiss = (Function0) dismissValue;
            g7d sheetState = gs8.f(6, impl, 2);
            yfc shape = zfc.a(16.0F);
            zc4 colorsLocal = zqe.a;
            gs8.a(onDismiss, null, sheetState, 0.0F, false, shape, ((qn5) impl.j(colorsLocal)).l, ((qn5) impl.j(colorsLocal)).f, 0L, fva.f, null, null,
                    sc2.D(809889982, new ebf(offer, onEvent), impl), impl, 0, 6938);
        } else {
            impl.R();
        }
        zcb scope = impl.r();
        if (scope != null) {
            scope.d = new acd(offer, onEvent, changed, (byte) 9);
        }
    }

    /**
     * Builds the login opt-in card: a rounded, bordered card with 16 padding holding a row of a
     * text column and an image, then a Google button and an email button that both report to
     * onAuth.
     */
    public static final void showLoginOptIn(ss8 modifier, p08 state, Function1 onAuth, xs2 composer, int changed) {
        onAuth.getClass();
        pf5 impl = (pf5) composer;
        impl.Y(-1194773336);
        // impl.O gets false only when modifier's bits (4/2) and onAuth's bits (256/128) both read
        // unchanged, that is, when dirty & 0x83 equals 130.
        int dirty = changed | (impl.f(modifier) ? 4 : 2) | (impl.h(onAuth) ? 256 : 128);
        if (impl.O(dirty & 1, (dirty & 0x83) != 130)) {
            impl.X(-1420900706);
            ss8 cardSize = vfd.c(ly1.F(modifier, 16.0F), 1.0F);
            yfc shape = zfc.a(16.0F);
            zc4 colorsLocal = zqe.a;
            ss8 card = io6.l(r99.a(zh3.e(cardSize, ((qn5) impl.j(colorsLocal)).l, shape), 1.0F, ((qn5) impl.j(colorsLocal)).m, shape), shape);
            impl.p(false);
            ss8 cardContent = ly1.F(card, 16.0F);
            ab0 arrangement = ps2.c_2;
            x51 alignment = mib.L;
            jn2 columnPolicy = hn2.a(arrangement, alignment, impl, 0);
            int columnKey = Long.hashCode(impl.T);
            pda columnLocals = impl.l();
            ss8 columnModifier = f40.A(impl, cardContent);
            os2.l.getClass();
            impl.a0();
            boolean inserting = impl.S;
            n46 factory = yd7.o0;
            if (inserting) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            rr2 setMeasurePolicy = sge.g;
            ere.u(impl, columnPolicy, setMeasurePolicy);
            rr2 setLocals = sge.f;
            ere.u(impl, columnLocals, setLocals);
            Integer boxedKey = columnKey;
            rr2 setCompositeKey = sge.i;
            ere.u(impl, boxedKey, setCompositeKey);
            ere.q(impl);
            rr2 setModifier = sge.e;
            ere.u(impl, columnModifier, setModifier);
            ps8 base = ps8.a;
            ss8 rowSize = vfd.c(base, 1.0F);
            fgc rowPolicy = egc.a(new db0(12.0F, true, new e42((byte) 25)), mib.I, impl, 6);
            int rowKey = Long.hashCode(impl.T);
            pda rowLocals = impl.l();
            ss8 rowModifier = f40.A(impl, rowSize);
            impl.a0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            ere.u(impl, rowPolicy, setMeasurePolicy);
            ere.u(impl, rowLocals, setLocals);
            y50.z(rowKey, impl, setCompositeKey, impl);
            ere.u(impl, rowModifier, setModifier);
            // The weights 6 and 4 are constants, so the greater-than-zero checks always pass and
            // the Float.MAX_VALUE caps never apply; the text column gets 6 and the image 4 within
            // the row spaced 12.
            float textWeight = 6.0F;
            if (!(6.0F > 0.0)) {
                zk6.a("invalid weight; must be greater than zero");
            }
            qe7 textWeighted = new qe7(6.0F > Float.MAX_VALUE ? Float.MAX_VALUE : textWeight, true);
            jn2 textPolicy = hn2.a(new db0(8.0F, true, new e42((byte) 25)), alignment, impl, 6);
            int textKey = Long.hashCode(impl.T);
            pda textLocals = impl.l();
            ss8 textModifier = f40.A(impl, textWeighted);
            impl.a0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            ere.u(impl, textPolicy, setMeasurePolicy);
            ere.u(impl, textLocals, setLocals);
            y50.z(textKey, impl, setCompositeKey, impl);
            ere.u(impl, textModifier, setModifier);
            // The suptitle is uppercased with Locale.ROOT, unlike showUppercaseLabel, so it does
            // not follow the device locale's case rules.
            String supTitle = x93.D(impl, R.string.home_login_opt_in_infographics_suptitle).toUpperCase(Locale.ROOT);
            supTitle.getClass();
            zc4 typographyLocal = zqe.b;
            lqe supTitleStyle = ((uo5) impl.j(typographyLocal)).t;
            mpe.b(supTitle, null, ((qn5) impl.j(colorsLocal)).a, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, supTitleStyle, impl, 0, 0, 131066);
            String title = x93.D(impl, R.string.home_login_opt_in_infographics_title);
            lqe titleStyle = ((uo5) impl.j(typographyLocal)).g;
            mpe.b(title, null, ((qn5) impl.j(colorsLocal)).f, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, impl, 0, 0, 131066);
            impl.p(true);
            long imageBackground = ((qn5) impl.j(colorsLocal)).l;
            float imageWeight = 4.0F;
            if (!(4.0F > 0.0)) {
                zk6.a("invalid weight; must be greater than zero");
            }
            ss8 imageWeighted = new qe7(4.0F > Float.MAX_VALUE ? Float.MAX_VALUE : imageWeight, true).then(new vkf());
            boolean backgroundChanged = impl.e(imageBackground);
            // The image's background draw block, an xn tagged 4, is rebuilt only when the
            // background color l changes.
            Object drawBlock = impl.L();
            mib empty = vs2.a;
            if (backgroundChanged || drawBlock == empty) {
                drawBlock = new xn((byte) 4, imageBackground);
                impl.g0(drawBlock);
            }
            ss8 imageModifier = h40.V(imageWeighted, (Function1) drawBlock);
            lm3.a(a40.U(R.drawable.img_home_login_opt_in_infographics, impl, 0), imageModifier, null, c53.b, 0.0F, null, impl, 24632,
                    104);
            impl.p(true);
            ss8 googleModifier = ly1.J(vfd.c(base, 1.0F), 0.0F, 12.0F, 0.0F, 0.0F, 13);
            String googleText = x93.D(impl, R.string.auth_btn_google);
            fz9 googleIcon = a40.U(R.drawable.ic_google, impl, 0);
            long unspecified = nm2.g;
            nm2 iconTint = new nm2(unspecified);
            // The two button lambdas wrap onAuth with different l0 tags, 22 for the Google button
            // and 23 for the email button, and both are rebuilt when onAuth's bits read 256.
            int authBits = dirty & 0x380;
            int googleChanged = authBits == 256 ? 1 : 0;
            Object onGoogle = impl.L();
            if (googleChanged != 0 || onGoogle == empty) {
                onGoogle = new l0(onAuth, (byte) 22);
                impl.g0(onGoogle);
            }
            f8h.i(googleModifier, false, null, googleText, googleIcon, null, iconTint, (Function0) onGoogle, impl, 1605638, 38);
            ss8 emailModifier = ly1.J(vfd.c(base, 1.0F), 0.0F, 12.0F, 0.0F, 0.0F, 13);
            String emailText = x93.D(impl, R.string.auth_btn_email);
            fz9 emailIcon = a40.U(R.drawable.ic_email, impl, 0);
            int emailChanged = authBits == 256 ? 1 : 0;
            Object onEmail = impl.L();
            if (emailChanged != 0 || onEmail == empty) {
                onEmail = new l0(onAuth, (byte) 23);
                impl.g0(onEmail);
            }
            f8h.d(emailModifier, false, null, emailText, emailIcon, null, (Function0) onEmail, impl, 32774, 102);
            impl.p(true);
        } else {
            impl.R();
        }
        zcb scope = impl.r();
        if (scope != null) {
            scope.d = new j0((byte) 23, changed, modifier, state, onAuth);
        }
    }

    /**
     * Hosts content in a tr8 whose view v gets the caller's parent composition context. The host
     * is created per view and density and is handed to t40.J with a cached wr6. It stays in step
     * with onDismiss, position, offset and layout direction through an is8 passed to t40.Q on
     * every run of the body.
     */
    public static final void showHostedContent(Function0 onDismiss, long offset, hs8 position, ru properties, lr2 content, xs2 composer, int changed) {
        pf5 impl = (pf5) composer;
        impl.Y(766784632);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.h(onDismiss) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.e(offset) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.f(position) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // properties is compared with impl.f unless the caller set 0x1000, in which case
            // impl.h is used.
            dirty |= ((changed & 0x1000) == 0 ? impl.f(properties) : impl.h(properties)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= impl.h(content) ? 16384 : 8192;
        }
        if (impl.O(dirty & 1, (dirty & 0x2493) != 9362)) {
            View view = (View) impl.j(hn.f);
            ay3 density = (ay3) impl.j(fu2.h);
            hd7 layoutDirection = (hd7) impl.j(fu2.n);
            nf5 parentContext = so2.L(impl);
            iy8 currentContent = so2.M(content, impl);
            // The UUID comes from lm3.B with no inputs and a yw6 factory that is built only while
            // its cached value is vs2.a.
            Object[] inputs = new Object[0];
            Object idFactory = impl.L();
            mib empty = vs2.a;
            if (idFactory == empty) {
                idFactory = new yw6((byte) 24);
                impl.g0(idFactory);
            }
            UUID id = (UUID) lm3.B(inputs, (Function0) idFactory, impl, 48);
            Object scopeValue = impl.L();
            // The coroutine scope from t40.Z is built only while its cached value is vs2.a and
            // reused afterwards, so every host built at this call site receives the same scope.
            if (scopeValue == empty) {
                scopeValue = t40.Z(kotlin.coroutines.g.a, impl);
                impl.g0(scopeValue);
            }
            l83 coroutineScope = (l83) scopeValue;
            boolean hostChanged = impl.f(view) | impl.f(density);
            Object hostValue = impl.L();
            hd7 usedDirection;
            // The host is rebuilt only when view or density changes; layout direction goes into
            // usedDirection in both branches for the update below, while properties is only read
            // when a host is created.
            if (!hostChanged && hostValue != empty) {
                usedDirection = layoutDirection;
            } else {
                tr8 created = new tr8(onDismiss, position, offset, view, usedDirection = layoutDirection, density, id, properties, coroutineScope);
                hostValue = created;
                // The host's content is built from currentContent, the value so2.M returns for
                // content, wrapped in a cq3 and an lr2 with constant -1051373467.
                cq3 wrapped = new cq3(currentContent, (byte) 2);
                lr2 hostedContent = new lr2(-1051373467, true, wrapped);
                qr8 hostView = created.v;
                // The parent context, the hosted content and G = true are all set on the host view
                // before hostView.d() runs.
                hostView.setParentCompositionContext(parentContext);
                hostView.w.setValue(hostedContent);
                hostView.G = true;
                hostView.d();
                impl.g0(hostValue);
            }
            tr8 host = (tr8) hostValue;
            boolean disposeChanged = impl.h(host);
            Object onDispose = impl.L();
            if (disposeChanged || onDispose == empty) {
                onDispose = new wr6(host, (byte) 24);
                impl.g0(onDispose);
            }
            t40.J(host, (Function1) onDispose, impl);
            // The update lambda is rebuilt when host changes, when onDismiss (4), position (256)
            // or offset (32) report changed, or when the direction's ordinal changes.
            boolean updateChanged = impl.h(host) | (dirty & 0xe) == 4 | (dirty & 0x380) == 256 | (dirty & 0x70) == 32 | impl.d(usedDirection.ordinal());
            Object update = impl.L();
            if (updateChanged || update == empty) {
                update = new is8(host, onDismiss, position, offset, usedDirection);
                impl.g0(update);
            }
            t40.Q((Function0) update, impl);
        } else {
            impl.R();
        }
        zcb scope = impl.r();
        if (scope != null) {
            scope.d = new js8(onDismiss, offset, position, properties, content, changed);
        }
    }

    /**
     * Shows text and value in a showCard sized 360 by vfd.n and shaped by jz2.f(..., 1.125F,
     * false), with an hbf of text and value as content wrapped by sc2.D.
     */
    public static final void showInfoCard(int value, int changed, xs2 composer, ss8 modifier, String text) {
        pf5 impl = (pf5) composer;
        impl.Y(-585183151);
        // 0x180 is always ORed into dirty, so the test against 146 with mask 0x93 depends on value
        // (4/2) and text (32/16) alone.
        int dirty = (impl.d(value) ? 4 : 2) | changed | (impl.f(text) ? 32 : 16) | 0x180;
        if (impl.O(dirty & 1, (dirty & 0x93) != 146)) {
            modifier = ps8.a;
            showCard(jz2.f(vfd.n(modifier, 360.0F), 1.125F, false), null, false, sc2.D(-122860101, new hbf(text, value, (byte) 0), impl), impl,
                    3072, 6);
        } else {
            impl.R();
        }
        zcb scope = impl.r();
        if (scope != null) {
            scope.d = new ibf(value, changed, modifier, text);
        }
    }

    /**
     * Shows a clickable cover, an optional progress bar and a title in a column spaced 8. The
     * progress count is item.g, plus one when item.b is IN_PROGRESS. Example: g = 2 while in
     * progress gives 3 and shows the bar; g = 0 otherwise gives 0, hides the bar and adds a 4-high
     * h40.H after the title instead.
     */
    public static final void showProgressItem(ri7 item, Function1 onClick, ss8 modifier, xs2 composer, int changed) {
        item.getClass();
        onClick.getClass();
        pf5 impl = (pf5) composer;
        impl.Y(-985311890);
        int dirty = changed | (impl.f(item) ? 4 : 2) | (impl.h(onClick) ? 32 : 16) | (impl.f(modifier) ? 256 : 128);
        if (impl.O(dirty & 1, (dirty & 0x93) != 146)) {
            jn2 measurePolicy = hn2.a(new db0(8.0F, true, new e42((byte) 25)), mib.L, impl, 6);
            int compositeKey = Long.hashCode(impl.T);
            pda locals = impl.l();
            ss8 materialized = f40.A(impl, modifier);
            os2.l.getClass();
            impl.a0();
            if (impl.S) {
                impl.k(yd7.o0);
            } else {
                impl.j0();
            }
            ere.u(impl, measurePolicy, sge.g);
            ere.u(impl, locals, sge.f);
            ere.u(impl, compositeKey, sge.i);
            ere.q(impl);
            ere.u(impl, materialized, sge.e);
            ps8 base = ps8.a;
            ss8 coverSize = jz2.f(vfd.c(base, 1.0F), 0.6666667F, false);
            zc4 colorsLocal = zqe.a;
            ss8 cover = io6.l(r99.a(zh3.e(coverSize, ((qn5) impl.j(colorsLocal)).l, zfc.a(6.0F)), 1.0F, ((qn5) impl.j(colorsLocal)).m, zfc.a(6.0F)),
                    zfc.a(6.0F));
            ldc role = new ldc(5);
            int itemBits = dirty & 0xe;
            // The click lambda depends on both onClick (32) and item (4), so a change to either
            // rebuilds the ej5.
            int clickChanged = ((dirty & 0x70) == 32 ? 1 : 0) | (itemBits == 4 ? 1 : 0);
            Object onClickItem = impl.L();
            mib empty = vs2.a;
            if (clickChanged != 0 || onClickItem == empty) {
                onClickItem = new ej5(onClick, item, (byte) 11);
                impl.g0(onClickItem);
            }
            ss8 clickableCover = androidx.compose.foundation.b.c(cover, false, null, role, (Function0) onClickItem, 11);
            a8g.a(item.c, null, clickableCover, null, c53.a, impl, 1572912, 1976);
            lwa status = item.b;
            lwa inProgress = lwa.IN_PROGRESS;
            int count = item.g;
            int progressCount = status == inProgress ? count + 1 : count;
            if (progressCount > 0) {
                impl.X(-415610847);
                ss8 barModifier = vfd.d(vfd.c(base, 1.0F), 4.0F);
                long activeColor = ((qn5) impl.j(colorsLocal)).a;
                long trackColor = ((qn5) impl.j(colorsLocal)).i;
                // The ej7 progress lambda is rebuilt when item's bits read 4 or progressCount
                // changes.
                boolean progressChanged = itemBits == 4 | impl.d(progressCount);
                Object progressValue = impl.L();
                if (progressChanged || progressValue == empty) {
                    progressValue = new ej7(progressCount, item, (byte) 0);
                    impl.g0(progressValue);
                }
                Function0 progress = (Function0) progressValue;
                Object indicatorValue = impl.L();
                if (indicatorValue == empty) {
                    indicatorValue = new qm6((byte) 23);
                    impl.g0(indicatorValue);
                }
                // The qm6 lambda takes no inputs and is created only once, while its cached value
                // is vs2.a.
                jwa.c(progress, barModifier, activeColor, trackColor, 1, -4.0F, (Function1) indicatorValue, impl, 1769520, 0);
                impl.p(false);
            } else {
                impl.X(-415325430);
                impl.p(false);
            }
            lqe titleStyle = ((uo5) impl.j(zqe.b)).j;
            long titleColor = ((qn5) impl.j(colorsLocal)).f;
            mpe.b(item.e, null, titleColor, null, 0L, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle, impl, 0, 24960, 110586);
            if (progressCount <= 0) {
                impl.X(-1537412427);
                h40.H(impl, vfd.d(base, 4.0F));
            } else {
                impl.X(-415117110);
            }
            impl.p(false);
            impl.p(true);
        } else {
            impl.R();
        }
        zcb scope = impl.r();
        if (scope != null) {
            scope.d = new j0(item, onClick, modifier, changed);
        }
    }

    /**
     * Builds a column with header first, then an inner column spaced 4 and padded by ly1.J(ps8.a,
     * 0, 12, 0, 16, 5) showing formatter.a() in style o and formatter.b(price, ik2.K) in style n.
     */
    public static final void showPriceRow(twd product, wra price, ss8 modifier, lr2 header, xs2 composer, int changed) {
        pf5 impl = (pf5) composer;
        impl.Y(-108618058);
        int dirty = changed | (impl.h(product) ? 4 : 2) | (impl.h(price) ? 32 : 16) | (impl.f(modifier) ? 256 : 128);
        if (impl.O(dirty & 1, (dirty & 0x493) != 1170)) {
            x51 alignment = mib.M;
            jn2 columnPolicy = hn2.a(ps2.c_2, alignment, impl, 48);
            int columnKey = Long.hashCode(impl.T);
            pda columnLocals = impl.l();
            ss8 columnModifier = f40.A(impl, modifier);
            os2.l.getClass();
            impl.a0();
            boolean inserting = impl.S;
            n46 factory = yd7.o0;
            if (inserting) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            rr2 setMeasurePolicy = sge.g;
            ere.u(impl, columnPolicy, setMeasurePolicy);
            rr2 setLocals = sge.f;
            ere.u(impl, columnLocals, setLocals);
            Integer boxedKey = columnKey;
            rr2 setCompositeKey = sge.i;
            ere.u(impl, boxedKey, setCompositeKey);
            ere.q(impl);
            rr2 setModifier = sge.e;
            ere.u(impl, columnModifier, setModifier);
            // header is invoked with changed value 6 before the formatter is fetched, so it always
            // comes first in the column.
            header.invoke(impl, Integer.valueOf(6));
            // One formatter per product, from rememberPriceFormatter, serves both texts.
            a4a formatter = rememberPriceFormatter(product, impl);
            ss8 padded = ly1.J(ps8.a, 0.0F, 12.0F, 0.0F, 16.0F, 5);
            jn2 textPolicy = hn2.a(new db0(4.0F, true, new e42((byte) 25)), alignment, impl, 54);
            int textKey = Long.hashCode(impl.T);
            pda textLocals = impl.l();
            ss8 textModifier = f40.A(impl, padded);
            impl.a0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            ere.u(impl, textPolicy, setMeasurePolicy);
            ere.u(impl, textLocals, setLocals);
            y50.z(textKey, impl, setCompositeKey, impl);
            ere.u(impl, textModifier, setModifier);
            zc4 typographyLocal = zqe.b;
            lqe titleStyle = ((uo5) impl.j(typographyLocal)).o;
            zc4 colorsLocal = zqe.a;
            long titleColor = ((qn5) impl.j(colorsLocal)).g;
            mpe.b(formatter.a(), null, titleColor, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, impl, 0, 0, 131066);
            lqe priceStyle = ((uo5) impl.j(typographyLocal)).n;
            long priceColor = ((qn5) impl.j(colorsLocal)).f;
            mpe.b(formatter.b(price, ik2.K), null, priceColor, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, priceStyle, impl, 0, 0,
                    131066);
            impl.p(true);
            impl.p(true);
        } else {
            impl.R();
        }
        zcb scope = impl.r();
        if (scope != null) {
            scope.d = new li(product, price, modifier, header, changed, (byte) 14);
        }
    }

    /**
     * Places two showPriceRow cards of weight 1 each in a row spaced 8, for offer.a and offer.b,
     * inside a box that also holds the arrow drawable aligned by mib.i.
     */
    public static final void showUpgradeOffer(jia offer, ss8 modifier, xs2 composer, int changed) {
        pf5 impl = (pf5) composer;
        impl.Y(-1185418721);
        int dirty = (impl.h(offer) ? 4 : 2) | changed;
        if (impl.O(dirty & 1, (dirty & 0x13) != 18)) {
            ss8 fillWidth = vfd.c(modifier, 1.0F);
            fb8 boxPolicy = hv1.c(mib.d, false);
            int boxKey = Long.hashCode(impl.T);
            pda boxLocals = impl.l();
            ss8 boxModifier = f40.A(impl, fillWidth);
            os2.l.getClass();
            impl.a0();
            boolean inserting = impl.S;
            n46 factory = yd7.o0;
            if (inserting) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            rr2 setMeasurePolicy = sge.g;
            ere.u(impl, boxPolicy, setMeasurePolicy);
            rr2 setLocals = sge.f;
            ere.u(impl, boxLocals, setLocals);
            Integer boxedKey = boxKey;
            rr2 setCompositeKey = sge.i;
            ere.u(impl, boxedKey, setCompositeKey);
            ere.q(impl);
            rr2 setModifier = sge.e;
            ere.u(impl, boxModifier, setModifier);
            yfc shape = zfc.a(12.0F);
            ps8 base = ps8.a;
            ss8 rowSize = jy3.C(vfd.c(base, 1.0F), yv6.Min);
            fgc rowPolicy = egc.a(new db0(8.0F, true, new e42((byte) 25)), mib.I, impl, 6);
            int rowKey = Long.hashCode(impl.T);
            pda rowLocals = impl.l();
            ss8 rowModifier = f40.A(impl, rowSize);
            impl.a0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            ere.u(impl, rowPolicy, setMeasurePolicy);
            ere.u(impl, rowLocals, setLocals);
            y50.z(rowKey, impl, setCompositeKey, impl);
            ere.u(impl, rowModifier, setModifier);
            twd currentProduct = offer.a;
            // The first card shows offer.a's g() price and the second offer.b's a() price.
            wra currentPrice = currentProduct.g();
            if (!(1.0F > 0.0)) {
                zk6.a("invalid weight; must be greater than zero");
            }
            ss8 weighted = new qe7(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            dw4 fillModifier = vfd.b;
            ss8 weightedFill = weighted.then(fillModifier);
            zc4 colorsLocal = zqe.a;
            ss8 currentBackground = zh3.e(weightedFill, ((qn5) impl.j(colorsLocal)).y, shape);
            long borderColor = ((qn5) impl.j(colorsLocal)).m;
            // The first card is filled with color y and passed to h40.T with an xn tagged 6 using
            // border color m. The second is filled with l and given a 1-wide r99.a border in m.
            // Only the second gets a header built from offer (g08 tagged 27); the first uses
            // fva.e.
            showPriceRow(currentProduct, currentPrice, h40.T(currentBackground, new xn((byte) 6, borderColor)), fva.e, impl, 3072);
            twd upgradeProduct = offer.b;
            wra upgradePrice = upgradeProduct.a();
            if (!(1.0F > 0.0)) {
                zk6.a("invalid weight; must be greater than zero");
            }
            showPriceRow(upgradeProduct, upgradePrice,
                    r99.a(zh3.e(new qe7(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true).then(fillModifier),
                    ((qn5) impl.j(colorsLocal)).l, shape), 1.0F, ((qn5) impl.j(colorsLocal)).m, shape),
                    sc2.D(-1221747095, new g08(offer, (byte) 27), impl), impl, 3072);
            impl.p(true);
            z51 arrowAlignment = mib.i;
            ss8 arrowModifier = tv1.a.a(base, arrowAlignment);
            lm3.a(a40.U(R.drawable.ic_upgrade_offer_arrow, impl, 0), arrowModifier, null, null, 0.0F, null, impl, 56, 120);
            impl.p(true);
        } else {
            impl.R();
        }
        zcb scope = impl.r();
        if (scope != null) {
            scope.d = new acd(offer, modifier, changed, (byte) 7);
        }
    }

    /**
     * Builds the full offer screen in a box. A 468-high gradient runs from nm2.b(a, 0.2F) to
     * nm2.f, and a column then holds the showCard content, a pulsing claim button, a price line
     * and a pair of links. The claim button is enabled only when offer is non-null, and the price
     * line is emitted only then.
     */
    public static final void showOfferContent(jia offer, Function1 onEvent, xs2 composer, int changed) {
        pf5 impl = (pf5) composer;
        impl.Y(1610110363);
        int offerDirty = changed | (impl.h(offer) ? 4 : 2);
        int dirty = (changed & 0x30) == 0 ? offerDirty | (impl.h(onEvent) ? 32 : 16) : offerDirty;
        if (impl.O(dirty & 1, (dirty & 0x13) != 18)) {
            dw4 fullSize = vfd.c;
            zc4 colorsLocal = zqe.a;
            ss8 background = zh3.e(fullSize, ((qn5) impl.j(colorsLocal)).c, io6.g);
            z51 boxAlignment = mib.d;
            fb8 boxPolicy = hv1.c(boxAlignment, false);
            int boxKey = Long.hashCode(impl.T);
            pda boxLocals = impl.l();
            ss8 boxModifier = f40.A(impl, background);
            os2.l.getClass();
            impl.a0();
            boolean inserting = impl.S;
            n46 factory = yd7.o0;
            if (inserting) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            rr2 setMeasurePolicy = sge.g;
            ere.u(impl, boxPolicy, setMeasurePolicy);
            rr2 setLocals = sge.f;
            ere.u(impl, boxLocals, setLocals);
            Integer boxedKey = boxKey;
            rr2 setCompositeKey = sge.i;
            ere.u(impl, boxedKey, setCompositeKey);
            ere.q(impl);
            rr2 setModifier = sge.e;
            ere.u(impl, boxModifier, setModifier);
            ps8 base = ps8.a;
            ss8 gradientArea = vfd.d(vfd.c(base, 1.0F), 468.0F);
            nm2[] gradientColors = new nm2[2];
            long tint = nm2.b(((qn5) impl.j(colorsLocal)).a, 0.2F);
            gradientColors[0] = new nm2(tint);
            long transparent = nm2.f;
            gradientColors[1] = new nm2(transparent);
            hv1.a(zh3.d(gradientArea, t28.A(kotlin.collections.b.h(gradientColors), 0.0F, 0.0F, 14), null, 6), impl, 0);
            ss8 contentArea = h40.t0(fullSize);
            jn2 columnPolicy = hn2.a(ps2.c_2, mib.L, impl, 0);
            int columnKey = Long.hashCode(impl.T);
            pda columnLocals = impl.l();
            ss8 columnModifier = f40.A(impl, contentArea);
            impl.a0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            ere.u(impl, columnPolicy, setMeasurePolicy);
            ere.u(impl, columnLocals, setLocals);
            y50.z(columnKey, impl, setCompositeKey, impl);
            // showCard's modifier comes from a83.e with the column modifier, 1.0F and true;
            // defaults 6 leave alignment and propagate at their defaults, and its content is an
            // ebf of onEvent and offer.
            showCard(a83.e(impl, columnModifier, setModifier, 1.0F, true), null, false, sc2.D(-707470583, new ebf(onEvent, offer), impl), impl, 3072, 6);
            // pulsingEffect gets pulseSize 14, color a through nm2.b(..., 0.8F), corner 8 and
            // defaults 56; bits 8 and 0x20 are set, so padding and enabled take their defaults,
            // while bit 4 is clear and 14 is kept.
            ss8 pulsing = pulsingEffect(ly1.F(vfd.c(base, 1.0F), 16.0F), nm2.b(((qn5) impl.j(colorsLocal)).a, 0.8F), zfc.a(8.0F), 14.0F, null, false,
                    impl, 3078, 56);
            fb8 buttonPolicy = hv1.c(boxAlignment, false);
            int buttonKey = Long.hashCode(impl.T);
            pda buttonLocals = impl.l();
            ss8 buttonBox = f40.A(impl, pulsing);
            impl.a0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            ere.u(impl, buttonPolicy, setMeasurePolicy);
            ere.u(impl, buttonLocals, setLocals);
            y50.z(buttonKey, impl, setCompositeKey, impl);
            ere.u(impl, buttonBox, setModifier);
            ss8 buttonModifier = vfd.c(base, 1.0F);
            boolean enabled = offer != null;
            String claimText = x93.D(impl, R.string.upgrade_offer_claim);
            int eventBits = dirty & 0x70;
            int claimChanged = eventBits == 32 ? 1 : 0;
            Object onClaim = impl.L();
            mib empty = vs2.a;
            if (claimChanged != 0 || onClaim == empty) {
                onClaim = new o3d(onEvent, (byte) 17);
                impl.g0(onClaim);
            }
            f8h.h(buttonModifier, enabled, null, claimText, null, null, null, (Function0) onClaim, impl, 6, 116);
            impl.p(true);
            // A null offer skips the price line entirely; the two branches use different impl.X
            // constants and each ends with impl.p(false).
            if (offer == null) {
                impl.X(-1117520369);
                impl.p(false);
            } else {
                impl.X(-1117520368);
                ss8 priceModifier = ly1.H(vfd.c(base, 1.0F), 16.0F, 0.0F, 2);
                lqe priceStyle = ((uo5) impl.j(zqe.b)).k;
                long priceColor = ((qn5) impl.j(colorsLocal)).g;
                // The price text is oh0.w applied to the formatter for offer.b, converted with
                // toString().
                mpe.b(oh0.w(rememberPriceFormatter(offer.b, impl)).toString(), priceModifier, priceColor, null, 0L, 0L, null, new hje(3), 0L, 0, false, 0, 0,
                        null, priceStyle, impl, 48, 0, 130040);
                impl.p(false);
            }
            ss8 linksModifier = ly1.J(vfd.c(base, 1.0F), 16.0F, 8.0F, 16.0F, 0.0F, 8);
            // The two link lambdas use o3d tags 18 and 19 and, like the claim lambda tagged 17,
            // are rebuilt when onEvent's bits read 32.
            int firstChanged = eventBits == 32 ? 1 : 0;
            Object firstLink = impl.L();
            if (firstChanged != 0 || firstLink == empty) {
                firstLink = new o3d(onEvent, (byte) 18);
                impl.g0(firstLink);
            }
            Function0 onFirstLink = (Function0) firstLink;
            int secondChanged = eventBits == 32 ? 1 : 0;
            Object secondLink = impl.L();
            if (secondChanged != 0 || secondLink == empty) {
                secondLink = new o3d(onEvent, (byte) 19);
                impl.g0(secondLink);
            }
            cg6.f(6, impl, linksModifier, onFirstLink, (Function0) secondLink);
            impl.p(true);
            impl.p(true);
        } else {
            impl.R();
        }
        zcb scope = impl.r();
        if (scope != null) {
            scope.d = new fbf(offer, onEvent, changed, (byte) 0);
        }
    }

    /**
     * Shows the offer content and, when offer is non-null and state.b is true, the offer sheet as
     * well. Both receive onEvent's bits from dirty with 8 ORed in.
     */
    public static final void showOfferPager(m7f state, Function1 onEvent, xs2 composer, int changed) {
        state.getClass();
        onEvent.getClass();
        pf5 impl = (pf5) composer;
        impl.Y(-31213185);
        int dirty = (impl.h(state) ? 4 : 2) | changed | (impl.h(onEvent) ? 32 : 16);
        if (impl.O(dirty & 1, (dirty & 0x13) != 18)) {
            jia offer = state.a;
            int childChanged = dirty & 0x70 | 8;
            showOfferContent(offer, onEvent, impl, childChanged);
            // Both conditions must hold for the sheet; the two branches use different impl.X
            // constants and share the impl.p(false) after them.
            if (offer != null && state.b) {
                impl.X(68906295);
                showOfferSheet(offer, onEvent, impl, childChanged);
            } else {
                impl.X(2136148963);
            }
            impl.p(false);
        } else {
            impl.R();
        }
        zcb scope = impl.r();
        if (scope != null) {
            scope.d = new acd(state, onEvent, changed, (byte) 8);
        }
    }

    /**
     * Bit 8 of defaults picks fraction 0.5, otherwise 1.0, and a gbf of start, end and fraction is
     * chained onto ps8.a through applyModifier. Example: defaults 8 with start 0.9 and end 1.1
     * gives gbf(0.9, 1.1, 0.5).
     */
    public static ss8 scaleModifier(int defaults, float start, float end) {
        float fraction = (defaults & 8) != 0 ? 0.5F : 1.0F;
        gbf scale = new gbf(start, end, fraction);
        return applyModifier(ps8.a, scale);
    }

    // Splits each range around a snake found by searching from both ends, collecting the diagonals.
    public static g14 computeDiff(bvg callback) {
        // callback.y() sizes the old side and callback.x() the new side, as the initial range
        // shows: a and b bound the old side, c and d the new side.
        int oldSize = callback.y();
        int newSize = callback.x();
        ArrayList diagonals = new ArrayList<>();
        ArrayList stack = new ArrayList<>();
        i14 initial = new i14();
        initial.a = 0;
        initial.b = oldSize;
        initial.c = 0;
        initial.d = newSize;
        stack.add(initial);
        // Both search arrays are indexed by diagonal k plus mid and must fit every k the largest
        // range can reach. Example: sizes 3 and 2 give max = (6 / 2) x 2 + 1 = 7 and mid = 3.
        int max = (oldSize + newSize + 1) / 2 * 2 + 1;
        int[] forward = new int[max];
        int mid = max / 2;
        int[] backward = new int[max];
        // Ranges that yield no snake are parked in rangePool and reused for later left halves, so
        // fewer range objects are allocated.
        ArrayList rangePool = new ArrayList<>();
        // Ranges are popped from a stack, depth first, until every sub-range has been searched.
        while (!stack.isEmpty()) {
            i14 range = (i14) stack.remove(stack.size() - 1);
            j14 snake;
            search: {
                // A range with an empty side on either axis has no common diagonal, so it yields
                // no snake and is recycled.
                if (range.b() >= 1 && range.a() >= 1) {
                    int oldLength = range.b();
                    // maxD bounds how many edit steps d the loop tries, half the combined length
                    // rounded up. Example: lengths 4 and 3 give maxD = (4 + 3 + 1) / 2 = 4.
                    int maxD = (range.a() + oldLength + 1) / 2;
                    int oldStart = range.a;
                    int center = 1 + mid;
                    // Seeding slot 1 + mid lets the first step, with d = 0 and k = 0, read its
                    // starting x as the range's old start from forward[k + 1 + mid]; backward is
                    // seeded the same way with the old end.
                    forward[center] = oldStart;
                    backward[center] = range.b;
                    for (int d = 0; d < maxD; d++) {
                        int checkInForward;
                        // The overlap is tested during the forward pass when the size difference
                        // delta is odd and during the backward pass when it is even, because only
                        // then can both frontiers meet on one diagonal after the same d.
                        if (Math.abs(range.b() - range.a()) % 2 == 1) {
                            checkInForward = 1;
                        } else {
                            checkInForward = 0;
                        }
                        int delta = range.b() - range.a();
                        int minK = -d;
                        int k = minK;
                        while (true) {
                            if (k > d) {
                                snake = null;
                                break;
                            }
                            int startX;
                            int x;
                            // The step comes from k - 1, moving x on by one, unless k is the
                            // lowest diagonal or k + 1 had reached further; then it comes from k +
                            // 1 and keeps x. This picks the predecessor that reached furthest.
                            if (k != minK && (k == d || forward[k + 1 + mid] <= forward[k - 1 + mid])) {
                                startX = forward[k - 1 + mid];
                                x = startX + 1;
                            } else {
                                startX = forward[k + 1 + mid];
                                x = startX;
                            }
                            int newStart = range.c;
                            // y follows from k = (x - oldStart) - (y - newStart); startY is one
                            // less than y when the step came from k + 1 without moving x, so the
                            // snake records where that step began.
                            int y = x - range.a + newStart - k;
                            int startY;
                            if (d != 0 && x == startX) {
                                startY = y - 1;
                            } else {
                                startY = y;
                            }
                            // The walk follows the diagonal while callback.o(x, y) reports
                            // matching items, and the furthest x is stored for diagonal k.
                            for (; x < range.b && y < range.d && callback.o(x, y); x++, y++) {
                            }
                            forward[k + mid] = x;
                            if (checkInForward != 0) {
                                int backwardK = delta - k;
                                // The forward frontier on k meets the backward one on backwardK =
                                // delta - k when backward's x is at or before this x; the snake
                                // then runs from (startX, startY) to (x, y) with e false.
                                if (backwardK >= minK + 1 && backwardK <= d - 1 && backward[backwardK + mid] <= x) {
                                    snake = new j14();
                                    snake.a = startX;
                                    snake.b = startY;
                                    snake.c = x;
                                    snake.d = y;
                                    snake.e = false;
                                    break;
                                }
                            }
                            k += 2;
                        }
                        if (snake != null) {
                            break search;
                        }
                        int checkInBackward = (range.b() - range.a()) % 2 == 0 ? 1 : 0;
                        int backDelta = range.b() - range.a();
                        int backK = minK;
                        while (true) {
                            if (backK > d) {
                                snake = null;
                                break;
                            }
                            int startBackX;
                            int backX;
                            // Mirror of the forward step: coming from backK - 1 lowers x by one,
                            // coming from backK + 1 keeps it, and backward holds x positions
                            // walked from the range's end.
                            if (backK != minK && (backK == d || backward[backK + 1 + mid] >= backward[backK - 1 + mid])) {
                                startBackX = backward[backK - 1 + mid];
                                backX = startBackX - 1;
                            } else {
                                startBackX = backward[backK + 1 + mid];
                                backX = startBackX;
                            }
                            // backY is derived from the range end the same way y is derived from
                            // the start.
                            int backY = range.d - (range.b - backX - backK);
                            int startBackY = d != 0 && backX == startBackX ? backY + 1 : backY;
                            // The walk goes backwards while callback.o(backX - 1, backY - 1)
                            // reports matching items.
                            for (; backX > range.a && backY > range.c && callback.o(backX - 1, backY - 1); backX--, backY--) {
                            }
                            backward[backK + mid] = backX;
                            if (checkInBackward != 0) {
                                int forwardK = backDelta - backK;
                                // On overlap the snake runs from (backX, backY) to (startBackX,
                                // startBackY) and is flagged e = true.
                                if (forwardK >= minK && forwardK <= d && forward[forwardK + mid] >= backX) {
                                    snake = new j14();
                                    snake.a = backX;
                                    snake.b = backY;
                                    snake.c = startBackX;
                                    snake.d = startBackY;
                                    snake.e = true;
                                    break;
                                }
                            }
                            backK += 2;
                        }
                        if (snake != null) {
                            break search;
                        }
                    }
                }
                // Reached when the range had an empty side or no d up to maxD produced a snake.
                snake = null;
            }
            if (snake != null) {
                // Only a snake with positive a() adds a diagonal. When its x and y extents differ,
                // a forward snake's extra step sits at its start: y is bumped when y moved
                // further, x otherwise, while a backward snake (e true) keeps its start. Example:
                // a forward snake from (2, 3) to (5, 7) has yLength 4 > xLength 3, so its diagonal
                // starts at (2, 4).
                if (snake.a() > 0) {
                    int endY = snake.d;
                    int startY = snake.b;
                    int yLength = endY - startY;
                    int endX = snake.c;
                    int startX = snake.a;
                    int xLength = endX - startX;
                    diagonals.add(yLength != xLength
                            ? snake.e ? new f14(startX, startY, snake.a()) : yLength > xLength ? new f14(startX, ++startY, snake.a()) : new f14(++startX, startY, snake.a())
                            : new f14(startX, startY, xLength));
                }
                // The range is split at the snake: the left part spans from the range start to the
                // snake start, and the right part, reusing range itself, from the snake end to the
                // range end.
                i14 left;
                if (rangePool.isEmpty()) {
                    left = new i14();
                } else {
                    left = (i14) rangePool.remove(rangePool.size() - 1);
                }
                left.a = range.a;
                left.c = range.c;
                left.b = snake.a;
                left.d = snake.b;
                // left is pushed before range, so the right part is popped and searched next.
                stack.add(left);
                range.b = range.b;
                range.d = range.d;
                range.a = snake.c;
                range.c = snake.d;
                stack.add(range);
            } else {
                rangePool.add(range);
            }
        }
        // Diagonals come out in search order, not position order, so they are sorted with
        // segmentComparator before g14 is built from the callback, the diagonals and both search
        // arrays.
        Collections.sort(diagonals, segmentComparator);
        return new g14(callback, diagonals, forward, backward);
    }

    /**
     * Allocates a bucket table for a power-of-two size from 2 to 2^30 with the narrowest element
     * type that fits: up to 256 gives byte[], up to 65536 short[], larger int[]. Example: 256
     * gives byte[256], 512 gives short[512], and 300, not a power of two, reaches ox1.o with the
     * message and returns null.
     */
    public static Object createHashArray(int size) {
        // Integer.highestOneBit(size) == size holds only for powers of two and for 0, which size
        // >= 2 excludes.
        if (size >= 2 && size <= 1073741824 && Integer.highestOneBit(size) == size) {
            if (size <= 256) {
                return new byte[size];
            } else if (size <= 65536) {
                return new short[size];
            } else {
                return new int[size];
            }
        } else {
            ox1.o(cf7.j(size, "must be power of 2 between 2^1 and 2^30: "));
            return null;
        }
    }

    /**
     * Wraps source in an s25 with a qa2 transform tagged 29 and returns that inside a vk1 tagged
     * 3.
     */
    public static final f25 createSourceFlow(wnd source) {
        qa2 transform = new qa2((byte) 29);
        s25 flow = new s25((byte) 0, null, transform, source);
        return new vk1(flow, (byte) 3);
    }

    /**
     * Sets up decoding of a stream of JSON values of one type: the bytes are read as UTF-8 through
     * a 16384-char buffer into an x7b lexer. The mode comes from the first token, where a token
     * for which v() returns 8 is consumed and selects ARRAY_WRAPPED and anything else
     * WHITESPACE_SEPARATED.
     */
    public static final vz2 decodeFromJsonStream(i57 json, r12 stream, l2f type) {
        stream.getClass();
        j12 reader = new j12(stream, null);
        l2f resolvedType = of6.l(type);
        // The serializer is looked up in json.b for the type resolved by of6.l.
        KSerializer serializer = (KSerializer) dw6.H(json.b, resolvedType);
        sm3 defaultMode = sm3.WHITESPACE_SEPARATED;
        jfc charReader = new jfc();
        charReader.a_2 = new jf2(reader, Charsets.UTF_8);
        char[] buffer = new char[16384];
        q57 configuration = json.a;
        x7b lexer = new x7b(charReader, buffer, configuration);
        sm3 mode;
        if (lexer.v() == 8) {
            lexer.g((byte) 8);
            mode = sm3.ARRAY_WRAPPED;
        } else {
            mode = sm3.WHITESPACE_SEPARATED;
        }

        Object iterator;
        // Ordinal 0 makes a qu2 iterator and ordinal 1 an l67; ordinal 2 reaches ox1.i with a
        // message that the format must be determined first, and any other reaches p.a(). Only
        // WHITESPACE_SEPARATED and ARRAY_WRAPPED are assigned above.
        int ordinal = mode.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    p.a();
                    return null;
                }

                ox1.i("AbstractJsonLexer.determineFormat must be called beforehand.");
                return null;
            }

            iterator = new l67(json, lexer, serializer);
        } else {
            iterator = new qu2(json, lexer, serializer);
        }

        // Apart from the first-token check, nothing is decoded here; the iterator goes into a tc0
        // tagged 2, which is passed to gzc.c.
        return gzc.c(new tc0(iterator, (byte) 2));
    }

    /**
     * Draws a text layout at x and y - layout.d, then restores the draw context. When brush is
     * non-null and color equals 16L, of6.w paints the paragraph with that brush; otherwise the
     * paragraph's i(...) is called with a color from thc.k.
     */
    public static final void drawTextLayer(oa4 drawScope, ppe layout, float x, float y) {
        float top = y - layout.d;
        // x and top are packed into one long, x's float bits in the high 32 and top's in the low
        // 32, and are unpacked again for transform.J. Example: x = 1.0f puts 0x3F800000 in the
        // high half.
        long offset = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(top) & 4294967295L;
        long color = nm2.g;
        ope input = layout.a;
        kkd spanStyle = input.b.a;
        u4d shadow = spanStyle.n;
        pke decoration = spanStyle.m;
        zh3 drawStyle = spanStyle.o;
        h70 drawContext = drawScope.o0();
        // The draw context's size is read before any change, and the finally block passes it to
        // y50.B, so that call runs even when drawing throws.
        long savedSize = drawContext.q();
        drawContext.j().h();

        try {
            i70 transform = (i70) drawContext.b;
            transform.J(Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) (offset & 4294967295L)));
            // A clip of the layout size c, split into its high and low ints, is added only when
            // layout.d() is true and input.f is not 3.
            if (layout.d() && input.f != 3) {
                long size = layout.c;
                i70.f(transform, (int) (size >> 32), (int) (size & 4294967295L), 16);
            }

            lqe textStyle = input.b;
            lx1 brush = textStyle.b();
            float alpha = Float.NaN;
            if (brush != null && color == 16L) {
                iv8 paragraph = layout.b_2;
                s82 canvas = drawScope.o0().j();
                // alpha is NaN here, so the style's own alpha from a.a.m() is used.
                float resolvedAlpha = Float.isNaN(alpha) ? textStyle.a.a.m() : alpha;
                paragraph.getClass();
                of6.w(paragraph, canvas, brush, resolvedAlpha, shadow, decoration, drawStyle);
            } else {
                layout.b_2.i(drawScope.o0().j(), thc.k(color == 16L ? textStyle.c() : color, alpha), shadow, decoration, drawStyle);
            }
        } finally {
            y50.B(drawContext, savedSize);
        }

    }

    /**
     * Canvas.enableZ and disableZ exist from API level 29, so callers must only reach this on such
     * platforms.
     */
    public static void setCanvasZ(Canvas canvas, boolean enabled) {
        if (enabled) {
            canvas.enableZ();
        } else {
            canvas.disableZ();
        }
    }

    /**
     * Reads four optional strings. JSONObject.optString with a null fallback gives null for a
     * missing key, so any s0d field may be null, while a key holding JSON null comes back as the
     * string "null" on Android.
     */
    public static s0d parseVersionInfo(JSONObject object) {
        object.getClass();
        String branch = object.optString("branch", null);
        String source = object.optString("source", null);
        String version = object.optString("version", null);
        String versionId = object.optString("versionId", null);
        return new s0d(branch, source, version, versionId, (byte) 8);
    }
}
