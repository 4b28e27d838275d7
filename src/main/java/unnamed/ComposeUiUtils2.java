/*
 * Static helpers for a Compose-style UI runtime. The text composables follow one pattern. They
 * fold each argument into per-parameter bit slots, use those bits to decide whether the body can
 * be skipped, replace defaulted arguments, emit a layout node, and store a restart record on the
 * current scope. renderLoadingState hands text that has inline content or links to
 * renderExpandableContent, and wrapLayoutContent always hands off to drawClippedContent. All text
 * paths end in buildModifierChain. The rest are standalone helpers: a layout-node coordinator
 * search, meta-data lookup, painter conversion, tint and color attribute loading, and view-tree
 * lookup, plus abstract hooks for subclasses.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;

import com.amplitude.android.plugins.AndroidContextPlugin;
import com.miretra.books.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.xmlpull.v1.XmlPullParser;

/**
 * Abstract only because of the five instance hooks near the end; every other member is static and
 * needs no instance.
 */
public abstract class ComposeUiUtils2 {

    /**
     * Marked volatile so a write from one thread is seen by readers on other threads without extra
     * locking; nothing in this class assigns either field.
     */
    public static volatile ho8 primaryInstance;
    public static volatile ho8 secondaryInstance;
    /**
     * Shared constants built once at class load; each key object pairs with a fixed string name.
     */
    public static final tqg resumeToken = new tqg("RESUME_TOKEN", (byte) 10);
    /**
     * Three attribute keys named after transport attributes: remote address, local address and SSL
     * session.
     */
    public static final zf0 remoteAddrAttr = new zf0("io.grpc.Grpc.TRANSPORT_ATTR_REMOTE_ADDR");
    public static final zf0 localAddrAttr = new zf0("io.grpc.Grpc.TRANSPORT_ATTR_LOCAL_ADDR");
    public static final zf0 sslSessionAttr = new zf0("io.grpc.Grpc.TRANSPORT_ATTR_SSL_SESSION");
    public static final vqg defaultKind = new vqg((byte) 9);

    /**
     * Wraps the text settings into one kje node and appends it after ps8.a. Argument order differs
     * from the parameter order: onTextLayout is passed after density, and the color goes before
     * onTextUpdate. Callers pass null for the placeholder list and callbacks when there is no
     * inline content.
     */
    public static final ss8 buildModifierChain(ss8 modifier, ex text, lqe style, Function1 onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, a75 density, List placeholders, Function1 onPlaceholderLayout, Function1 onTextUpdate, sje color) {
        kje node = new kje(text, style, density, onTextLayout, overflow, softWrap, maxLines, minLines, placeholders, onPlaceholderLayout, color, onTextUpdate);
        return modifier.then(ps8.a).then(node);
    }

    /**
     * Formats the id by handing the prefix and suffix shown to y50.j together with the raw value.
     */
    public static String pointerIdToString(long value) {
        return y50.j(value, "PointerId(value=", ")");
    }

    /**
     * Returns false for an empty name or for one found in the AndroidContextPlugin.c_2 collection,
     * and true otherwise.
     */
    public static boolean isEligibleName(String str) {
        // Throws NullPointerException on a null name before any check runs.
        str.getClass();
        return (str.length() == 0 || AndroidContextPlugin.c_2.contains(str)) ? false : true;
    }

    /**
     * Text composable entry point. Parameters 0 to 8 each own a three-bit slot in changed,
     * starting at bit 1, and color sits in slot 0 of changed1. Bit i of defaults marks parameter i
     * as omitted by the caller. Plain text is laid out here directly. Text with inline content or
     * links is kept in remembered state and drawn through renderExpandableContent.
     */
    public static final void renderLoadingState(ex text, ss8 modifier, lqe style, Function1 onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, Map contentMap, sje color, xs2 composerParam, int changed, int changed1, int defaults) {
        pf5 composer = (pf5) composerParam;
        composer.Y(-1343466571);
        int dirty;
        // A slot is only probed when the caller left its low two bits at zero. Slot 0 then gets 4
        // when the composer check returns true and 2 otherwise. Later slots use the same values
        // shifted left by three bits per slot, e.g. 32/16 for slot 1.
        if ((changed & 6) == 0) {
            dirty = (composer.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(style) ? 256 : 128;
        }
        // onTextLayout is parameter 3, so its default bit is 8. A defaulted parameter gets the
        // fixed slot value 0b110 (0xc00 here) instead of a probe.
        int callbackDefault = defaults & 8;
        Function1 layoutCallback;
        if (callbackDefault != 0) {
            dirty |= 0xc00;
            layoutCallback = onTextLayout;
        } else if ((changed & 0xc00) == 0) {
            layoutCallback = onTextLayout;
            dirty |= composer.h(onTextLayout) ? 2048 : 1024;
        } else {
            layoutCallback = onTextLayout;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.d(overflow) ? 16384 : 8192;
        }
        int softWrapDefault = defaults & 0x20;
        if (softWrapDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composer.g(softWrap) ? 131072 : 65536;
        }
        int maxLinesDefault = defaults & 0x40;
        if (maxLinesDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer.d(maxLines) ? 1048576 : 524288;
        }
        int minLinesDefault = defaults & 0x80;
        if (minLinesDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.d(minLines) ? 8388608 : 4194304;
        }
        int mapDefault = defaults & 0x100;
        if (mapDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer.h(contentMap) ? 67108864 : 33554432;
        }
        // The slot at bits 28 to 30 is always set to 0x30000000. That gives it a low bit that the
        // skip mask treats as unchanged, so it can never force recomposition.
        int dirtyAll = dirty | 0x30000000;
        int dirty1;
        // Bit 3 of changed1 picks which of the two composer checks is applied to color.
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (((changed1 & 8) == 0 ? composer.f(color) : composer.h(color)) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        // The skip mask keeps bit 0 and the low bit of every slot. The expected value 0x12492492
        // needs every slot's low bit set and bit 0 clear. For example, if text was probed as 4,
        // bit 1 is clear, the masked value differs, and the body runs.
        Map resolvedMap;
        // Skips the body when no parameter changed since the last composition.
        if (composer.O(dirtyAll & 1, (dirtyAll & 0x12492493) != 306783378 || (dirty1 & 3) != 2)) {
            if (callbackDefault != 0) {
                layoutCallback = null;
            }
            // Defaults are applied only inside the executing branch: softWrap true, maxLines
            // Integer.MAX_VALUE, minLines 1, no layout callback and an empty content map.
            softWrap = softWrapDefault != 0 ? true : softWrap;
            if (maxLinesDefault != 0) {
                maxLines = Integer.MAX_VALUE;
            }
            if (minLinesDefault != 0) {
                minLines = 1;
            }
            if (mapDefault != 0) {
                gf4 emptyMap = gf4.a;
                emptyMap.getClass();
                resolvedMap = emptyMap;
            } else {
                resolvedMap = contentMap;
            }
            // Called with the resolved line counts before anything is measured, so a default
            // maxLines reaches it as Integer.MAX_VALUE.
            f40.I(minLines, maxLines);
            y50.C(composer.j(wxc.a));
            composer.X(1588900273);
            composer.p(false);
            // These two flags choose between the direct node below and the remembered-state path.
            boolean hasInlineContent = gx.b(text);
            boolean hasLinks = mgc.g(text);
            a75 density = (a75) composer.j(fu2.k);
            // Each X(key) call here is matched by a p(false) on the same branch, so both branches
            // open and close their groups in balance.
            if (!hasInlineContent && !hasLinks) {
                composer.X(1589148149);
                // The placeholder list is null because this branch is only taken when there is no
                // inline content.
                v31.a(text, style, density, null, softWrap, composer);
                ss8 chain = buildModifierChain(modifier, text, style, layoutCallback, overflow, softWrap, maxLines, minLines, density, null, null, null, color);
                gv1 measurePolicy = gv1.c;
                // The composer's key, hashed to an int, is stored on the node together with the
                // measure policy, the locals and the materialized modifier.
                int keyHash = Long.hashCode(composer.T);
                ss8 materialized = f40.A(composer, chain);
                pda locals = composer.l();
                os2.l.getClass();
                // Emits the layout node and applies its properties.
                composer.a0();
                if (composer.S) {
                    composer.k(yd7.o0);
                } else {
                    composer.j0();
                }
                ere.u(composer, measurePolicy, sge.g);
                ere.u(composer, locals, sge.f);
                ere.q(composer);
                ere.u(composer, materialized, sge.e);
                ere.u(composer, keyHash, sge.i);
                // The first p(true) closes the emitted node and the following p(false) closes the
                // group opened with key 1589148149.
                composer.p(true);
                composer.p(false);
            } else {
                composer.X(1590195670);
                // True only when slot 0 holds 4. In that case the remembered state is rebuilt from
                // the new text rather than kept.
                int textChanged = (dirtyAll & 0xe) == 4 ? 1 : 0;
                Object rememberedValue = composer.L();
                mib empty = vs2.a;
                // A new text state is created on first composition (empty marker) or when text
                // changed; otherwise the earlier state and any text written into it survive.
                if (textChanged != 0 || rememberedValue == empty) {
                    rememberedValue = so2.F(text);
                    composer.g0(rememberedValue);
                }
                iy8 textState = (iy8) rememberedValue;
                ex currentText = (ex) textState.getValue();
                // The updater lambda captures the state object, so it is rebuilt whenever a
                // different state instance is remembered.
                boolean stateChanged = composer.f(textState);
                Object rememberedValue2 = composer.L();
                if (stateChanged || rememberedValue2 == empty) {
                    rememberedValue2 = new at(textState, (byte) 2);
                    composer.g0(rememberedValue2);
                }
                Function1 textUpdater = (Function1) rememberedValue2;
                // Caller slots are moved to the callee's parameter order. For example, dirtyAll >>
                // 3 & 0x38e moves modifier (slot 1) to slot 0 and onTextLayout (slot 3) to slot 2.
                // The text slot is not forwarded because the callee receives the state's text and
                // probes it itself.
                int shifted = dirtyAll << 6;
                renderExpandableContent(modifier, currentText, layoutCallback, hasInlineContent, resolvedMap, style, overflow, softWrap, maxLines, minLines, density, textUpdater, color, composer,
                        dirtyAll >> 3 & 0x38e | dirtyAll >> 12 & 0xe000 | dirtyAll << 9 & 0x70000 | 0x380000 & shifted | 0x1c00000 & shifted
                        | 0xe000000 & shifted | shifted & 0x70000000, dirtyAll >> 21 & 0x380 | dirty1 << 12 & 0xe000);
                composer.p(false);
            }
        } else {
            // In the skipped case the contentMap argument is recorded unchanged for the restart
            // record.
            composer.R();
            resolvedMap = contentMap;
        }
        // The restart record keeps the original changed and defaults words, so a rerun resolves
        // defaults the same way.
        zcb scope = composer.r();
        if (scope != null) {
            scope.d = new p31(text, modifier, style, layoutCallback, overflow, softWrap, maxLines, minLines, resolvedMap, color, changed, changed1, defaults);
        }
    }

    /**
     * Composes a plain String as text. When an executor is provided and the length passes v31.b, a
     * t31 task with the style, fonts, direction, density and softWrap is submitted first. A single
     * node is then emitted, with a lighter hqe node when neither a layout callback nor a color is
     * supplied.
     */
    public static final void fetchStringAsync(String str, ss8 modifier, lqe style, Function1 onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, sje color, xs2 composerParam, int changed, int defaults) {
        pf5 composer = (pf5) composerParam;
        composer.Y(-1040751001);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(str) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Unlike renderLoadingState, the modifier may be defaulted here; it then becomes ps8.a.
        int modifierDefault = defaults & 2;
        ss8 resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            resolvedModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.f(modifier) ? 32 : 16;
        } else {
            resolvedModifier = modifier;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(style) ? 256 : 128;
        }
        int callbackDefault = defaults & 8;
        Function1 layoutCallback;
        if (callbackDefault != 0) {
            dirty |= 0xc00;
            layoutCallback = onTextLayout;
        } else if ((changed & 0xc00) == 0) {
            layoutCallback = onTextLayout;
            dirty |= composer.h(onTextLayout) ? 2048 : 1024;
        } else {
            layoutCallback = onTextLayout;
        }
        int overflowDefault = defaults & 0x10;
        if (overflowDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.d(overflow) ? 16384 : 8192;
        }
        int softWrapDefault = defaults & 0x20;
        if (softWrapDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composer.g(softWrap) ? 131072 : 65536;
        }
        int maxLinesDefault = defaults & 0x40;
        if (maxLinesDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer.d(maxLines) ? 1048576 : 524288;
        }
        int minLinesDefault = defaults & 0x80;
        if (minLinesDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.d(minLines) ? 8388608 : 4194304;
        }
        // The slot at bits 25 to 27 is always set to static. color lives in slot 9 with default
        // bit 0x200, and bit 30 of changed selects its probe.
        int dirtyAll = dirty | 0x6000000;
        int colorDefault = defaults & 0x200;
        if (colorDefault != 0) {
            dirtyAll = dirty | 0x36000000;
        } else if ((0x30000000 & changed) == 0) {
            dirtyAll |= ((0x40000000 & changed) == 0 ? composer.f(color) : composer.h(color)) ? 536870912 : 268435456;
        }
        sje resolvedColor;
        if (composer.O(dirtyAll & 1, (dirtyAll & 0x12492493) != 306783378)) {
            if (modifierDefault != 0) {
                resolvedModifier = ps8.a;
            }
            if (callbackDefault != 0) {
                layoutCallback = null;
            }
            // A defaulted overflow becomes 1; other defaults match renderLoadingState.
            if (overflowDefault != 0) {
                overflow = 1;
            }
            if (softWrapDefault != 0) {
                softWrap = true;
            }
            if (maxLinesDefault != 0) {
                maxLines = Integer.MAX_VALUE;
            }
            if (minLinesDefault != 0) {
                minLines = 1;
            }
            if (colorDefault != 0) {
                resolvedColor = null;
            } else {
                resolvedColor = color;
            }
            f40.I(minLines, maxLines);
            // When this composition local is non-null, m67.c() is called and the method returns
            // before any node is emitted or a restart record is stored.
            if (composer.j(wxc.a) != null) {
                m67.c();
                return;
            }
            composer.X(357055103);
            composer.p(false);
            a75 density = (a75) composer.j(fu2.k);
            Executor executor = (Executor) composer.j(v31.a);
            // Nothing is submitted when there is no executor or the length check fails; layout
            // below is identical either way.
            if (executor != null && v31.b(str.length())) {
                composer.X(-1250263182);
                hd7 fontResolver = (hd7) composer.j(fu2.n);
                ay3 layoutDirection = (ay3) composer.j(fu2.h);
                // A RejectedExecutionException from a full or shut-down executor is swallowed, so
                // composition always continues to emit the node.
                try {
                    executor.execute(new t31(style, fontResolver, str, layoutDirection, density, softWrap));
                } catch (RejectedExecutionException unused) {
                }
                composer.p(false);
            } else {
                composer.X(-1248455541);
                composer.p(false);
            }
            ss8 chain;
            // Both null selects the hqe node built from the raw String. Otherwise the String is
            // wrapped in ex and the full kje chain is built, re-reading density from the
            // composition local.
            if (layoutCallback == null && resolvedColor == null) {
                composer.X(358076243);
                composer.p(false);
                chain = resolvedModifier.then(new hqe(str, style, density, overflow, softWrap, maxLines, minLines));
            } else {
                composer.X(357432497);
                chain = buildModifierChain(resolvedModifier, new ex(str), style, layoutCallback, overflow, softWrap, maxLines, minLines, (a75) composer.j(fu2.k), null, null, null, resolvedColor);
                composer.p(false);
            }
            gv1 measurePolicy = gv1.c;
            int keyHash = Long.hashCode(composer.T);
            ss8 materialized = f40.A(composer, chain);
            pda locals = composer.l();
            os2.l.getClass();
            composer.a0();
            if (composer.S) {
                composer.k(yd7.o0);
            } else {
                composer.j0();
            }
            ere.u(composer, measurePolicy, sge.g);
            ere.u(composer, locals, sge.f);
            ere.q(composer);
            ere.u(composer, materialized, sge.e);
            ere.u(composer, keyHash, sge.i);
            composer.p(true);
        } else {
            // When skipped, the incoming color is kept for the restart record.
            composer.R();
            resolvedColor = color;
        }
        zcb scope = composer.r();
        if (scope != null) {
            scope.d = new q31(str, resolvedModifier, style, layoutCallback, overflow, softWrap, maxLines, minLines, resolvedColor, changed, defaults);
        }
    }

    /**
     * Fills in defaults for a container and always delegates to drawClippedContent with
     * Integer.MAX_VALUE for both count limits and l45.a as the overflow argument.
     */
    public static final void wrapLayoutContent(ss8 modifier, cb0 boxSize, fb0 shapeSpec, y51 alignment, int maxItems, int maxLines, lr2 composableLambda, xs2 composerParam, int changed, int defaults) {
        pf5 composer = (pf5) composerParam;
        composer.Y(-1303174015);
        // A defaulted modifier marks slot 0 static with changed | 6 and is replaced by ps8.a
        // later.
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(boxSize) ? 32 : 16;
        }
        int shapeDefault = defaults & 4;
        if (shapeDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.f(shapeSpec) ? 256 : 128;
        }
        int alignmentDefault = defaults & 8;
        if (alignmentDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.f(alignment) ? 2048 : 1024;
        }
        // 0x36000 marks slots 4 and 5 (maxItems and maxLines) static, so the values passed for
        // them never trigger recomposition.
        int dirtyAll = dirty | 0x36000;
        if ((changed & 0x180000) == 0) {
            dirtyAll |= composer.h(composableLambda) ? 1048576 : 524288;
        }
        ss8 resolvedModifier;
        y51 resolvedAlignment;
        fb0 resolvedShape;
        // Same skip test as in the text composables, narrowed to slots 0 to 6: 0x92493 against
        // 0x92492.
        if (composer.O(dirtyAll & 1, (0x92493 & dirtyAll) != 599186)) {
            resolvedModifier = modifierDefault != 0 ? ps8.a : modifier;
            if (shapeDefault != 0) {
                resolvedShape = ps2.c_2;
            } else {
                resolvedShape = shapeSpec;
            }
            if (alignmentDefault != 0) {
                resolvedAlignment = mib.I;
            } else {
                resolvedAlignment = alignment;
            }
            // Slots 0 to 5 are copied in place and slot 6 is set static for the fixed overflow.
            // dirtyAll << 3 & 0x1c00000 moves the lambda from slot 6 to slot 7, which is its
            // position in drawClippedContent.
            drawClippedContent(resolvedModifier, boxSize, resolvedShape, resolvedAlignment, l45.a, composableLambda, composer,
                    dirtyAll & 0xe | 0x180000 | dirtyAll & 0x70 | dirtyAll & 0x380 | dirtyAll & 0x1c00 | 0xe000 & dirtyAll | 0x70000 & dirtyAll
                    | dirtyAll << 3 & 0x1c00000);
            // Both limits are overwritten only after the call, so the restart record below stores
            // Integer.MAX_VALUE for them.
            maxItems = Integer.MAX_VALUE;
            maxLines = Integer.MAX_VALUE;
        } else {
            composer.R();
            resolvedModifier = modifier;
            resolvedShape = shapeSpec;
            resolvedAlignment = alignment;
        }
        zcb scope = composer.r();
        if (scope != null) {
            scope.d = new f45(resolvedModifier, boxSize, resolvedShape, resolvedAlignment, maxItems, maxLines, composableLambda, changed, defaults);
        }
    }

    /**
     * Builds and caches a k45 measure policy from the box size, shape, alignment and an i45
     * overflow state, then emits one node that runs the content list. Each cached object is
     * rebuilt only when one of its inputs is marked changed or its slot still holds the empty
     * marker.
     */
    public static final void drawClippedContent(ss8 modifier, cb0 boxSize, fb0 shapeSpec, y51 alignment, l45 overflow, lr2 composableLambda, xs2 composerParam, int changed) {
        pf5 composer = (pf5) composerParam;
        composer.Y(-1956591841);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(boxSize) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(shapeSpec) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(alignment) ? 2048 : 1024;
        }
        // Slots 4 and 5 are always probed with Integer.MAX_VALUE rather than with a parameter.
        if ((changed & 0x6000) == 0) {
            dirty |= composer.d(Integer.MAX_VALUE) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.d(Integer.MAX_VALUE) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.f(overflow) ? 1048576 : 524288;
        }
        int dirtyAll = (changed & 0xc00000) == 0 ? dirty | (composer.h(composableLambda) ? 8388608 : 4194304) : dirty;
        // The skip test covers slots 0 to 7: 0x492493 against 0x492492.
        if (composer.O(dirtyAll & 1, (dirtyAll & 0x492493) != 4793490)) {
            int overflowBits = dirtyAll & 0x380000;
            // 1048576 is the value 2 in slot 6, i.e. the overflow argument was marked changed.
            int overflowChanged = overflowBits == 1048576 ? 1 : 0;
            Object rememberedValue = composer.L();
            mib empty = vs2.a;
            if (overflowChanged != 0 || rememberedValue == empty) {
                overflow.getClass();
                g45 clip = g45.Clip;
                rememberedValue = new i45();
                composer.g0(rememberedValue);
            }
            i45 overflowState = (i45) rememberedValue;
            // After >> 3, boxSize sits in slot 0. Each term probes the composer only when the slot
            // xor 0b110 exceeds 4 (unknown or with bit 3 set); otherwise it trusts the mark. For
            // example, a slot of 4 gives 4 ^ 6 = 2, so no probe, and 4 & 6 == 4 gives true.
            int shifted = dirtyAll >> 3;
            boolean argsChanged = ((shifted & 0xe ^ 6) > 4 && composer.f(boxSize) || (shifted & 6) == 4)
                    | ((shifted & 0x70 ^ 0x30) > 32 && composer.f(shapeSpec) || (shifted & 0x30) == 32)
                    | ((shifted & 0x380 ^ 0x180) > 256 && composer.f(alignment) || (shifted & 0x180) == 256)
                    | ((shifted & 0x1c00 ^ 0xc00) > 2048 && composer.d(Integer.MAX_VALUE) || (shifted & 0xc00) == 2048);
            // The policy is also rebuilt when a new overflow state instance was remembered above.
            boolean policyChanged = ((0xe000 & shifted ^ 0x6000) > 16384 && composer.d(Integer.MAX_VALUE) || (shifted & 0x6000) == 16384) | argsChanged
                    | composer.f(overflowState);
            Object rememberedValue2 = composer.L();
            if (policyChanged || rememberedValue2 == empty) {
                // The spacing values are read from boxSize and shapeSpec once, when the policy is
                // built, and stored in it.
                float spacing = boxSize.c();
                xb3 crossAlignment = new xb3(alignment);
                float crossSpacing = shapeSpec.c();
                k45 newPolicy = new k45(boxSize, shapeSpec, spacing, crossAlignment, crossSpacing, overflowState);
                composer.g0(newPolicy);
                rememberedValue2 = newPolicy;
            }
            k45 measurePolicy = (k45) rememberedValue2;
            // The content list is rebuilt when the overflow, the lambda (slot 7) or slot 5 is
            // marked changed.
            int contentChanged = (overflowBits == 1048576 ? 1 : 0) | ((dirtyAll & 0x1c00000) == 8388608 ? 1 : 0)
                    | ((dirtyAll & 0x70000) == 131072 ? 1 : 0);
            Object rememberedValue3 = composer.L();
            if (contentChanged != 0 || rememberedValue3 == empty) {
                // The list always holds exactly one entry that wraps composableLambda in d45.
                ArrayList newContents = new ArrayList<>();
                rememberedValue3 = newContents;
                d45 contentBlock = new d45(composableLambda);
                newContents.add(new lr2(-1192950673, true, contentBlock));
                overflow.getClass();
                g45 clip = g45.Clip;
                composer.g0(rememberedValue3);
            }
            List contents = (List) rememberedValue3;
            // A fresh w3 runner over the remembered list is made on every executing pass; only the
            // list itself is cached.
            w3 contentRunner = new w3(contents, (byte) 8);
            lr2 combinedContent = new lr2(1271844412, true, contentRunner);
            // The dv8 wrapper is keyed on the policy instance, so it changes only when the policy
            // is rebuilt.
            boolean policyInstanceChanged = composer.f(measurePolicy);
            Object rememberedValue4 = composer.L();
            if (policyInstanceChanged || rememberedValue4 == empty) {
                rememberedValue4 = new dv8(measurePolicy);
                composer.g0(rememberedValue4);
            }
            fb8 layoutPolicy = (fb8) rememberedValue4;
            int keyHash = Long.hashCode(composer.T);
            pda locals = composer.l();
            ss8 materialized = f40.A(composer, modifier);
            os2.l.getClass();
            composer.a0();
            if (composer.S) {
                composer.k(yd7.o0);
            } else {
                composer.j0();
            }
            ere.u(composer, layoutPolicy, sge.g);
            ere.u(composer, locals, sge.f);
            ere.u(composer, keyHash, sge.i);
            ere.q(composer);
            ere.u(composer, materialized, sge.e);
            // The content runs only after the node and its properties are set, so its children
            // attach to this node.
            combinedContent.invoke(composer, Integer.valueOf(0));
            composer.p(true);
        } else {
            composer.R();
        }
        zcb scope = composer.r();
        if (scope != null) {
            scope.d = new e45(modifier, boxSize, shapeSpec, alignment, overflow, composableLambda, changed);
        }
    }

    /**
     * Composes text that has inline content, links or both. It caches a link scope, a text getter,
     * a placeholder state and the callbacks in the composer slots, builds the modifier chain and a
     * measure policy, emits the node, and then composes the link scope and inline contents inside
     * it. Every remembered object is keyed on the slot marks of the inputs it captures.
     */
    public static final void renderExpandableContent(ss8 modifier, ex text, Function1 onTextLayout, boolean hasInlineContent, Map contentMap, lqe style, int overflow, boolean softWrap, int maxLines, int minLines, a75 density, Function1 onTextUpdate, sje color, xs2 composerParam, int changed, int changed1) {
        pf5 composer = (pf5) composerParam;
        composer.Y(-2118572703);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(text) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onTextLayout) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(hasInlineContent) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(contentMap) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.f(style) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.d(overflow) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.g(softWrap) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.d(maxLines) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.d(minLines) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            // changed1 slot 0 is density; slots 1 and 2 are always probed with null.
            dirty1 = changed1 | (composer.h(density) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.h(null) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.h(null) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.h(onTextUpdate) ? 2048 : 1024;
        }
        int dirtyAll1 = (changed1 & 0x6000) == 0 ? dirty1 | (((0x8000 & changed1) == 0 ? composer.f(color) : composer.h(color)) ? 16384 : 8192) : dirty1;
        // Both words must match: changed against 0x12492492 and changed1 slots 0 to 4 against
        // 0x2492.
        if (composer.O(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirtyAll1 & 0x2493) != 9362)) {
            boolean hasLinks = mgc.g(text);
            mib empty = vs2.a;
            upe linkScope;
            // A upe scope is made only for text that has links, and is rebuilt when text is marked
            // changed (slot 1 value 32).
            if (hasLinks) {
                composer.X(145641571);
                int textChanged = (dirty & 0x70) == 32 ? 1 : 0;
                Object rememberedScope = composer.L();
                if (textChanged != 0 || rememberedScope == empty) {
                    rememberedScope = new upe(text);
                    composer.g0(rememberedScope);
                }
                linkScope = (upe) rememberedScope;
                composer.p(false);
            } else {
                composer.X(145707228);
                composer.p(false);
                linkScope = null;
            }
            Function0 textGetter;
            // With links, the getter reads through the link scope and is rebuilt when text or that
            // scope changes; without links it captures text directly.
            if (mgc.g(text)) {
                composer.X(145905443);
                boolean getterChanged = (dirty & 0x70) == 32 | composer.f(linkScope);
                Object rememberedGetter = composer.L();
                if (getterChanged || rememberedGetter == empty) {
                    rememberedGetter = new t0(linkScope, text, (byte) 11);
                    composer.g0(rememberedGetter);
                }
                textGetter = (Function0) rememberedGetter;
                composer.p(false);
            } else {
                composer.X(146002721);
                int textChanged = (dirty & 0x70) == 32 ? 1 : 0;
                Object rememberedGetter = composer.L();
                if (textChanged != 0 || rememberedGetter == empty) {
                    rememberedGetter = new ba(text, (byte) 14);
                    composer.g0(rememberedGetter);
                }
                textGetter = (Function0) rememberedGetter;
                composer.p(false);
            }
            Pair splitSpans;
            Function1 placeholderCallback;
            // Without inline content, both lists are null, so no placeholders are passed and no
            // inline contents are composed.
            if (hasInlineContent) {
                splitSpans = gx.c(text, contentMap);
                placeholderCallback = null;
            } else {
                splitSpans = new Pair<>(null, null);
                placeholderCallback = null;
            }
            List placeholders = (List) splitSpans.a;
            List inlineContents = (List) splitSpans.b;
            iy8 placeholderState;
            // The placeholder state is created once on first composition and is not keyed on any
            // input.
            if (hasInlineContent) {
                composer.X(146318828);
                Object rememberedState = composer.L();
                if (rememberedState == empty) {
                    rememberedState = so2.F(null);
                    composer.g0(rememberedState);
                }
                placeholderState = (iy8) rememberedState;
                composer.p(false);
            } else {
                composer.X(146406588);
                composer.p(false);
                placeholderState = null;
            }
            // The placeholder callback writes into that state; it stays null when there is no
            // inline content.
            if (hasInlineContent) {
                composer.X(146499837);
                boolean stateChanged = composer.f(placeholderState);
                Object rememberedCallback = composer.L();
                if (stateChanged || rememberedCallback == empty) {
                    rememberedCallback = new at(placeholderState, (byte) 3);
                    composer.g0(rememberedCallback);
                }
                placeholderCallback = (Function1) rememberedCallback;
                composer.p(false);
            } else {
                composer.X(146571260);
                composer.p(false);
            }
            // Moves the text slot from slot 1 down to slot 0 for the later gx.a call, which takes
            // text first.
            int textFlags = dirty >> 3 & 0xe;
            v31.a(text, style, density, placeholders, softWrap, composer);
            // The chain is built from the getter's result, not from text directly, so link
            // handling can supply what is shown.
            ex displayText = (ex) textGetter.invoke();
            // The layout callback pairs the link scope with onTextLayout and is rebuilt when
            // either is marked changed.
            boolean layoutCallbackChanged = composer.h(linkScope) | (dirty & 0x380) == 256;
            Object rememberedLayoutCallback = composer.L();
            if (layoutCallbackChanged || rememberedLayoutCallback == empty) {
                rememberedLayoutCallback = new r31(linkScope, onTextLayout, (byte) 0);
                composer.g0(rememberedLayoutCallback);
            }
            ss8 chain = buildModifierChain(modifier, displayText, style, (Function1) rememberedLayoutCallback, overflow, softWrap, maxLines, minLines, density, placeholders, placeholderCallback, onTextUpdate, color);
            Object measurePolicy;
            // Without inline content, the policy gets only the links handler. With it, the br
            // policy also gets a provider that reads the placeholder state.
            if (!hasInlineContent) {
                composer.X(147779703);
                boolean scopeChanged = composer.h(linkScope);
                Object rememberedHandler = composer.L();
                if (scopeChanged || rememberedHandler == empty) {
                    rememberedHandler = new s31(linkScope, (byte) 0);
                    composer.g0(rememberedHandler);
                }
                Function0 linksHandler = (Function0) rememberedHandler;
                measurePolicy = new ur7(linksHandler);
                composer.p(false);
            } else {
                composer.X(147956465);
                boolean scopeChanged = composer.h(linkScope);
                Object rememberedHandler = composer.L();
                if (scopeChanged || rememberedHandler == empty) {
                    rememberedHandler = new s31(linkScope, (byte) 1);
                    composer.g0(rememberedHandler);
                }
                Function0 linksHandler = (Function0) rememberedHandler;
                boolean stateChanged = composer.f(placeholderState);
                Object rememberedWriter = composer.L();
                if (stateChanged || rememberedWriter == empty) {
                    rememberedWriter = new zs(placeholderState, (byte) 4);
                    composer.g0(rememberedWriter);
                }
                Function0 placeholderProvider = (Function0) rememberedWriter;
                measurePolicy = new br(linksHandler, placeholderProvider, (byte) 1);
                composer.p(false);
            }
            int keyHash = Long.hashCode(composer.T);
            pda locals = composer.l();
            ss8 materialized = f40.A(composer, chain);
            os2.l.getClass();
            composer.a0();
            if (composer.S) {
                composer.k(yd7.o0);
            } else {
                composer.j0();
            }
            ere.u(composer, measurePolicy, sge.g);
            ere.u(composer, locals, sge.f);
            ere.u(composer, keyHash, sge.i);
            ere.q(composer);
            ere.u(composer, materialized, sge.e);
            // The link scope is composed inside the emitted node; a distinct group key is used
            // when there is none so that group keys stay balanced.
            if (linkScope == null) {
                composer.X(-433557001);
            } else {
                composer.X(-291080374);
                linkScope.a(composer, 0);
            }
            composer.p(false);
            // Inline contents exist only when hasInlineContent split them out above.
            if (inlineContents == null) {
                composer.X(-433506223);
            } else {
                composer.X(-433506222);
                gx.a(text, inlineContents, composer, textFlags);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.R();
        }
        zcb scope = composer.r();
        if (scope != null) {
            scope.d = new o31(modifier, text, onTextLayout, hasInlineContent, contentMap, style, overflow, softWrap, maxLines, minLines, density, onTextUpdate, color, changed, changed1);
        }
    }

    /**
     * Walks the modifier node chain from layoutNode.b0.g along the f links and returns a dyc for
     * the first byc node found. Bit 8 in c marks a node of the wanted kind, and bit 8 in d marks
     * that such a node still exists further along the chain.
     */
    public static final dyc resolveNodeCoordinator(yd7 layoutNode, boolean enabled) {
        rs8 node = (rs8) layoutNode.b0.g;
        // When the head's d lacks bit 8, the search is skipped, found stays null, and the getClass
        // call below throws NullPointerException.
        int aggregate = node.d & 8;
        rs8 found = null;
        if (aggregate != 0) {
            search:
            for (; node != null; node = node.f) {
                if ((node.c & 8) != 0) {
                    rs8 current = node;
                    ny8 pending = null;
                    while (current != null) {
                        if (current instanceof byc) {
                            found = current;
                            break search;
                        }
                        // An rw3 node delegates to a child list headed by L; only children with
                        // bit 8 set are explored.
                        if ((current.c & 8) != 0 && current instanceof rw3) {
                            rs8 child = ((rw3) current).L;
                            int count = 0;
                            for (; child != null; child = child.f) {
                                if ((child.c & 8) != 0) {
                                    // With exactly one matching child, the search steps into it
                                    // without a stack. From the second match on, the first child
                                    // and each later one are pushed onto pending (initial capacity
                                    // 16).
                                    if (++count == 1) {
                                        current = child;
                                    } else {
                                        if (pending == null) {
                                            pending = new ny8(0, new rs8[16]);
                                        }
                                        if (current != null) {
                                            pending.b(current);
                                            current = null;
                                        }
                                        pending.b(child);
                                    }
                                }
                            }
                            if (count == 1) {
                                continue;
                            }
                        }
                        // Reached after a leaf or a multi-child fan-out; continues with the next
                        // node taken from pending, ending the inner loop when none is left.
                        current = h40.h0(pending);
                    }
                }
                // Stops the walk once no later node can match, which avoids visiting the rest of
                // the chain.
                if ((node.d & 8) == 0) {
                    break;
                }
            }
        }
        found.getClass();
        rs8 coordinator = ((rs8) (byc) found).a_2;
        zxc layoutInfo = layoutNode.y();
        // A fresh zxc is used when the layout node has none, so the returned dyc never holds null
        // here.
        zxc resolvedInfo = layoutInfo == null ? new zxc() : layoutInfo;
        return new dyc(coordinator, enabled, layoutNode, resolvedInfo);
    }

    /**
     * Copies each key and list from source into target through target.h, in the order source.a()
     * iterates.
     */
    public static final void putAllEntries(ltd target, ltd source) {
        for (Map.Entry entry : (Set<Map.Entry>) source.a()) {
            target.h((String) entry.getKey(), (List) entry.getValue());
        }
    }

    /**
     * Returns the application's manifest meta-data Bundle, or null after logging when the lookup
     * throws for any reason, including an unknown package name.
     */
    public static final Bundle getAppMetaData(Context context) {
        context.getClass();
        try {
            ApplicationInfo applicationInfo;
            // API 33 and above use the overload that takes flags from so.b(); older versions pass
            // 128, the GET_META_DATA flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), so.b());
            } else {
                applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
            }
            applicationInfo.getClass();
            return applicationInfo.metaData;
        } catch (Exception e) {
            x93.j(rgc.c.m(), ojd.E("Failed to get ApplicationInfo with error: ", e.getMessage()), null, null, 6);
            return null;
        }
    }

    /**
     * Converts an image into a painter by its kind. A bitmap becomes a g81 with its pixel size, a
     * ta4 becomes a drawable-backed ua4, and anything else is wrapped in wb6. Any non-zero
     * filterMode turns bitmap filtering on.
     */
    public static final fz9 toPainter(fb6 image, Context context, int filterMode) {
        if (image instanceof e81) {
            Bitmap bitmap = ((e81) image).a;
            ep imageBitmap = new ep(bitmap);
            // Packs width and height into one long.
            long size = (long) bitmap.getWidth() << 32 | bitmap.getHeight() & 0xffffffffL;
            // For a 100 by 50 bitmap, size is 0x0000006400000032; masking the height with
            // 0xffffffffL stops a sign extension from overwriting the width half.
            g81 painter = new g81(imageBitmap, size);
            painter.i = filterMode != 0;
            return painter;
        } else if (image instanceof ta4) {
            // mutate() gives the drawable its own state, so setting bitmap filtering here does not
            // touch other users of the same resource.
            Drawable mutate = dw6.f(image, context.getResources()).mutate();
            mutate.setFilterBitmap(!(filterMode == 0));
            return new ua4(mutate);
        } else {
            return new wb6(image);
        }
    }

    /**
     * Reports a fatal misuse through el6.c when the axis being scrolled has an unbounded maximum,
     * which is taken to be Integer.MAX_VALUE. Any other orientation than Vertical is checked on
     * the horizontal axis.
     */
    public static final void checkScrollConstraints(long constraints, ur9 orientation) {
        if (orientation == ur9.Vertical) {
            if (q03.g(constraints) == Integer.MAX_VALUE) {
                el6.c("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
                return;
            }
        } else if (q03.h(constraints) == Integer.MAX_VALUE) {
            el6.c("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
            return;
        }
    }

    public static final boolean areLongsEqual(long first, long second) {
        return first == second;
    }

    /**
     * Resolves android_minimum_fetch_interval_seconds by checking the active container first, then
     * the defaults. The result is tagged 2 for an active value, 1 for a default and 0 with an
     * empty string when neither has it.
     */
    public static final rz4 getFetchIntervalSeconds(kz4 config) {
        config.getClass();
        wv2 values = config.f;
        gv2 activeContainer = values.c;
        String value = wv2.b(activeContainer, "android_minimum_fetch_interval_seconds");
        if (value != null) {
            // Only a value from the active container is reported through values.a, along with that
            // container's c() result.
            values.a("android_minimum_fetch_interval_seconds", activeContainer.c());
            return new rz4(value, 2);
        }
        String defaultValue = wv2.b(values.d, "android_minimum_fetch_interval_seconds");
        if (defaultValue != null) {
            return new rz4(defaultValue, 1);
        }
        return new rz4("", 0);
    }

    /**
     * Platform monotonic clock that keeps counting during deep sleep; being an instance method,
     * subclasses can override it.
     */
    public long elapsedRealtimeNanos() {
        return SystemClock.elapsedRealtimeNanos();
    }

    /**
     * Hooks that subclasses implement; no static helper here calls them.
     */
    public abstract InputFilter[] applyInputFilters(InputFilter[] filters);

    public abstract TransformationMethod applyTransformation(TransformationMethod transformationMethod);

    public abstract boolean isActive();

    public abstract void setAnimating(boolean animating);

    public abstract void setHovered(boolean hovered);

    /**
     * Climbs from the view towards the root and returns the first hh9 stored under the
     * view_tree_on_back_pressed_dispatcher_owner tag, or null when none is found. A null view
     * throws before the loop.
     */
    public static final hh9 findBackPressedDispatcherOwner(View view) {
        view.getClass();
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner);
            hh9 owner;
            if (tag instanceof hh9) {
                owner = (hh9) tag;
            } else {
                owner = null;
            }
            if (owner != null) {
                return owner;
            }
            // The walk ends when the parent returned by zh3.p is not a View, such as the root's
            // parent or null.
            ViewParent parent = zh3.p(view);
            if (parent instanceof View) {
                view = (View) parent;
                continue;
            }
            view = null;
        }
        return null;
    }

    /**
     * Appends an aie node built from source; a null modifier throws NullPointerException first.
     */
    public static final ss8 appendModifier(ss8 modifier, gva source) {
        modifier.getClass();
        return modifier.then(new aie(source));
    }

    /**
     * Reads the android tint attribute at TypedArray index 1. It returns null when the attribute
     * is absent or when loading the color state list resource fails.
     */
    public static ColorStateList getTintColorStateList(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme) {
        if (hasAndroidAttribute(xmlPullParser, "tint")) {
            TypedValue typedValue = new TypedValue();
            typedArray.getValue(1, typedValue);
            int type = typedValue.type;
            // Type 2 is TypedValue.TYPE_ATTRIBUTE, an unresolved theme reference; it is rejected
            // with an exception rather than returning null.
            if (type == 2) {
                throw new UnsupportedOperationException("Failed to resolve attribute at index 1: " + typedValue);
            } else if (type < 28 || type > 31) {
                Resources resources = typedArray.getResources();
                int resourceId = typedArray.getResourceId(1, 0);
                ThreadLocal threadLocal = dn2.a;
                try {
                    return dn2.a(resources, resources.getXml(resourceId), theme);
                } catch (Exception unused) {
                    return null;
                }
            } else {
                return ColorStateList.valueOf(typedValue.data);
            }
        }
        return null;
    }

    /**
     * Like getTintColorStateList, but for any attribute and index, returning a b7. Color ints
     * become a b7 holding the data. Resource ids are loaded through b7.f. A missing attribute or a
     * failed or null load gives b7 with color 0.
     */
    public static b7 loadColorOrVector(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme, String str, int index) {
        if (hasAndroidAttribute(xmlPullParser, str)) {
            TypedValue typedValue = new TypedValue();
            typedArray.getValue(index, typedValue);
            int type = typedValue.type;
            if (type < 28 || type > 31) {
                Resources resources = typedArray.getResources();
                int resourceId = typedArray.getResourceId(index, 0);
                b7 createFromXml = null;
                try {
                    createFromXml = b7.f(resources, resourceId, theme);
                } catch (Exception unused) {
                }
                if (createFromXml != null) {
                    return createFromXml;
                }
            } else {
                int data = typedValue.data;
                return new b7(null, null, data);
            }
        }
        return new b7(null, null, 0);
    }

    /**
     * Builds the name from x77.a, then '@', then the hash code in decimal (not the hex form of
     * Object.toString), e.g. Name@12345.
     */
    public static final String defaultToString(Object obj) {
        return new StringBuilder(x77.a(jfb.a(obj.getClass()))).append('@').append(obj.hashCode()).toString();
    }

    /**
     * Picks one of two paths from the float read through a9g.y(a9g.v(measurable)). At exactly
     * 0.0F, the measurable is measured with the given constraints and the result goes to
     * onMeasured before T() and R() are called on it. Any other value skips onMeasured and passes
     * the result of l(Integer.MAX_VALUE) to P.
     */
    public static final void drawIfNotTransparent(bb8 measurable, k45 measurePolicy, long constraints, Function1 onMeasured) {
        if (a9g.y(a9g.v(measurable)) == 0.0F) {
            a9g.v(measurable);
            nha placeable = measurable.u(constraints);
            onMeasured.invoke(placeable);
            measurePolicy.getClass();
            placeable.T();
            placeable.R();
            return;
        }
        measurePolicy.getClass();
        measurable.P(measurable.l(Integer.MAX_VALUE));
    }

    /**
     * When function0 returns true, measures each child once and pairs its placeable with
     * result.f(); it returns null when function0 returns false. A null Boolean from function0
     * throws on unboxing.
     */
    public static final ArrayList mapLayoutIfEnabled(List list, Function0 function0) {
        if ((Boolean) function0.invoke()) {
            // One s97 cache is shared by every child's calculation in this pass.
            s97 cache = new s97();
            ArrayList arrayList = new ArrayList<>(list.size());
            int size = list.size();
            for (int i = 0; i < size; i++) {
                bb8 measurable = (bb8) list.get(i);
                Object parentData = measurable.B();
                // Every child must carry dqe parent data; a null value throws here.
                parentData.getClass();
                ef9 result = ((dqe) parentData).a().a(cache);
                // Constraints are built by repeating result.g() and result.e() as the two values
                // of each pair, so each child is given fixed values.
                nha placeable = measurable.u(sy1.q(result.g(), result.g(), result.e(), result.e()));
                arrayList.add(new Pair(placeable, result.f()));
            }
            return arrayList;
        }
        return null;
    }

    /**
     * Tests presence only, in the Android resource namespace; an attribute that is set to an empty
     * string still counts.
     */
    public static boolean hasAndroidAttribute(XmlPullParser xmlPullParser, String str) {
        return xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", str) != null;
    }

    /**
     * Without a theme, attributes are read with no theme resolution. With one, no default style
     * attribute or resource is applied (both 0).
     */
    public static TypedArray obtainStyledAttributes(Resources resources, Resources.Theme theme, AttributeSet attributeSet, int[] iArr) {
        if (theme == null) {
            return resources.obtainAttributes(attributeSet, iArr);
        }
        return theme.obtainStyledAttributes(attributeSet, iArr, 0, 0);
    }

    /**
     * Throws on a null logger, then passes level value 3 to ojd.a and to zh3.C along with the
     * message.
     */
    public static void logTaggedMessage(tj logger, String str) {
        logger.getClass();
        ojd.a(3);
        zh3.C(tj.Companion, str, 3);
    }
}
