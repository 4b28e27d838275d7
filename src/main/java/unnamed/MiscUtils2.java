/*
 * Static helpers of unrelated kinds. Two are Compose screens: a feedback section with selectable
 * options and a submit button, and a modal content sheet. Others replace spans in editable text,
 * derive scroll metrics from two child views, escape byte sequences C-style, launch Android
 * intents while swallowing failures, convert enrollment entries, and build a primitive set and a
 * CMAC primitive from key material. The methods share no state; each reads only its arguments and
 * the composer or activity it is given.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.miretra.books.R;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.crypto.Mac;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public abstract class MiscUtils2 implements PrfPrimitive {
    /**
     * Draws a title, a flow of options built from list and a submit button; pressing submit runs a
     * remembered action built from the selection state, resources and function1. changed and
     * defaults carry the caller's change and default bits, and bit 4 of defaults means titleRes
     * was not supplied.
     */
    public static final void showFeedbackSection(final List list, final Function1 function1, int titleRes, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1390256808);
        // Each parameter gets a pair of change bits, the higher value of each pair meaning
        // changed: list uses the lowest pair, function1 uses 16/32 unless the caller already set
        // them, and titleRes uses 128/256.
        int dirty = changed | (composerImpl.changed(list) ? 4 : 2);
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changedInstance(function1) ? 32 : 16;
        }
        int flags = dirty | (((defaults & 4) == 0 && composerImpl.changedInt(titleRes)) ? 256 : 128);
        // When shouldExecute allows skipping, the else branch jumps over the whole group and the
        // previously composed output is kept.
        if (composerImpl.shouldExecute(flags & 1, (flags & 147) != 146)) {
            composerImpl.startDefaults();
            // On recomposition with valid defaults the default block is skipped, and a defaulted
            // titleRes has its change bits cleared so it does not count as changed.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    flags &= -897;
                }
            } else if ((defaults & 4) != 0) {
                // title falls back to the default feedback title
                flags &= -897;
                titleRes = R.string.shorts_options_feedback_title;
            }
            composerImpl.endDefaults();
            ColorTokens colorTokens = ColorTokens.INSTANCE;
            CoroutineContext2 sectionModifier = NodeChainKt.padding(NodeChainKt.paddingSymmetric(colorTokens, 16, 0.0f, 2), 0.0f, 8, 0.0f, 24, 5);
            LayoutMeasurePolicy measurePolicy = RowLayoutFactory.measurePolicy(new RoundedShape(16, true, new Assertions((byte) 25)), AlignmentValues.START, composerImpl, 6);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ValueContext localMap = composerImpl.getCurrentCompositionLocalMap();
            CoroutineContext2 materializedModifier = ListUtils.materializeModifier(composerImpl, sectionModifier);
            ComposerCache.Companion.getClass();
            // A node is created only while inserting and reused otherwise; its measure policy,
            // composition locals, key hash and modifier are then updated in that order.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(NodeFactory.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            CommonUtils3.updateNode(composerImpl, measurePolicy, NodeKeys.setMeasurePolicy);
            CommonUtils3.updateNode(composerImpl, localMap, NodeKeys.setCompositionLocalMap);
            CommonUtils3.updateNode(composerImpl, keyHash, NodeKeys.setCompositeKeyHash);
            CommonUtils3.applyCompositeKeyHash(composerImpl);
            CommonUtils3.updateNode(composerImpl, materializedModifier, NodeKeys.setModifier);
            Resources resources = (Resources) composerImpl.consume(CompositionLocals.localResources);
            TextStyle textStyle = ((AppTypography) composerImpl.consume(ThemeLocals.localTypography)).bodyStyle;
            CompositionLocalKey colorsLocal = ThemeLocals.localColors;
            TextComponent.text(PaintFactory.stringResource(composerImpl, titleRes), null, ((HeadwayColors) composerImpl.consume(colorsLocal)).onSurfaceDefault, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 0, 0, 131066);
            // The selection set is created once, starting empty, and kept across recompositions;
            // EMPTY marks a slot that has never been written.
            Object remembered = composerImpl.rememberedValue();
            SlotMarker empty = InputHandler.EMPTY;
            if (remembered == empty) {
                remembered = MiscUtils.mutableStateOf(EmptyItemSet.INSTANCE);
                composerImpl.updateRememberedValue(remembered);
            }
            final BooleanState booleanState = (BooleanState) remembered;
            // The option flow receives the same selection state the button reads, so choices made
            // inside it control hasSelection and what submit sends.
            PluginExceptions.flowRow(null, new RoundedShape(8, true, new Assertions((byte) 25)), new RoundedShape(8, true, new Assertions((byte) 25)), null, 0, 0, ComposableLambdaKt.composableLambda(-2077692883, new ComposeLambda(list, booleanState, (byte) 14), composerImpl), composerImpl, 1573296, 57);
            CoroutineContext2 buttonModifier = SizeModifiers.fillMaxWidth(NodeChainKt.padding(colorTokens, 0.0f, 8, 0.0f, 0.0f, 13), 1.0f);
            // True only once the selection set holds at least one option; with nothing chosen it
            // is false.
            boolean hasSelection = !((Set) booleanState.getValue()).isEmpty();
            composerImpl.consume(ThemeLocals.localButtons);
            // Primary button colors, with one color overridden by the theme's primary color at 20
            // percent alpha.
            ButtonDefaults buttonColors = ButtonDefaults.copy(ButtonStyles.primaryColors(composerImpl), 0L, Color2.withAlpha(((HeadwayColors) composerImpl.consume(colorsLocal)).primary, 0.2f), 11);
            String submitText = PaintFactory.stringResource(composerImpl, R.string.submit);
            // The submit action is rebuilt when function1's bits read 32 (set above when its
            // instance changed) or the resources object changed, so it never calls an outdated
            // callback; otherwise the remembered one is reused.
            boolean invalid = ((flags & 112) == 32) | composerImpl.changedInstance(resources);
            Object onSubmit = composerImpl.rememberedValue();
            if (invalid || onSubmit == empty) {
                onSubmit = new MultiAction((byte) 20, booleanState, resources, function1);
                composerImpl.updateRememberedValue(onSubmit);
            }
            SharedHelpers.primaryButton(buttonModifier, hasSelection, buttonColors, submitText, null, null, null, (Function0) onSubmit, composerImpl, 6, 112);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restarter stores every argument, so a recomposition of this scope calls the
            // function again with the same values.
            scope.updateBlock = new FeedbackSectionRestarter(list, function1, titleRes, changed, defaults);
        }
    }

    /**
     * Shows a modal sheet whose content lambda receives list and function1, with function0 as the
     * sheet's first argument and a sheet state remembered across recompositions. Only list and
     * function1 feed the change bits.
     */
    public static final void showContentDialog(final int changed, Composer composer, final List list, Function0 function0, Function1 function1) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1251002373);
        int dirty = (composerImpl.changed(list) ? 4 : 2) | changed | (composerImpl.changedInstance(function1) ? 32 : 16);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            SuspendTask4 sheetState = InterpolationUtils.rememberSheetState(0, composerImpl, 3);
            CompositionLocalKey colorsLocal = ThemeLocals.localColors;
            // Background and content colors both come from the theme's color local.
            InterpolationUtils.modalSheet(function0, null, sheetState, 0.0f, false, null, ((HeadwayColors) composerImpl.consume(colorsLocal)).background, ((HeadwayColors) composerImpl.consume(colorsLocal)).onBackground, 0L, UiHelpers2.keyTemplateLarge, null, null, ComposableLambdaKt.composableLambda(586084967, new ContentDialogLambda(list, function1, (byte) 1), composerImpl), composerImpl, 6, 6970);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ContentDialogRestarter(list, function1, function0, changed);
        }
    }

    /**
     * Puts span over start to end with flag 33 (SPAN_EXCLUSIVE_EXCLUSIVE) after removing every
     * span of the same class with exactly that range and flag, so repeated calls leave one such
     * span instead of stacking. Same-class spans with other bounds or flags are kept.
     */
    public static void replaceExclusiveSpan(SpannableStringBuilder spannableStringBuilder, Object span, int start, int end) {
        for (Object existing : spannableStringBuilder.getSpans(start, end, span.getClass())) {
            if (spannableStringBuilder.getSpanStart(existing) == start && spannableStringBuilder.getSpanEnd(existing) == end && spannableStringBuilder.getSpanFlags(existing) == 33) {
                spannableStringBuilder.removeSpan(existing);
            }
        }
        spannableStringBuilder.setSpan(span, start, end, 33);
    }

    /**
     * Returns 0 when G() is zero, the state has no items or either view is null. Without smooth it
     * returns the inclusive difference of the views' R() values, e.g. 3 and 7 give 5. With smooth
     * it returns the pixels from the start of view to the end of view2, capped at the helper's
     * total space.
     */
    public static int countItemsBetween(RecyclerState state, LayoutOrientationHelper helper, View view, View view2, androidx.recyclerview.widget.a layoutManager, boolean smooth) {
        if (layoutManager.G() != 0 && state.getItemCount() != 0 && view != null && view2 != null) {
            if (!smooth) {
                return Math.abs(androidx.recyclerview.widget.a.R(view) - androidx.recyclerview.widget.a.R(view2)) + 1;
            }
            int distance = helper.getDecoratedEnd(view2) - helper.getDecoratedStart(view);
            return Math.min(helper.getTotalSpace(), distance);
        }
        return 0;
    }

    /**
     * Same guard as countItemsBetween. itemsBefore is the smaller R() value, or with reverse the
     * number of items past the larger one; e.g. 20 items and R() values 10 and 14 give 10 forward
     * and 5 in reverse. Without smooth that count is the result.
     */
    public static int computeOffsetBetween(RecyclerState state, LayoutOrientationHelper helper, View view, View view2, androidx.recyclerview.widget.a layoutManager, boolean smooth, boolean reverse) {
        if (layoutManager.G() == 0 || state.getItemCount() == 0 || view == null || view2 == null) {
            return 0;
        }
        int minPosition = Math.min(androidx.recyclerview.widget.a.R(view), androidx.recyclerview.widget.a.R(view2));
        int maxPosition = Math.max(androidx.recyclerview.widget.a.R(view), androidx.recyclerview.widget.a.R(view2));
        // Smooth example: view starts at -30 and view2 ends at 470 across R() values 10 to 14, so
        // the average size is 500 / 5 = 100; with itemsBefore 10 and start padding 0 the result is
        // 1000 + 30 = 1030.
        int itemsBefore = reverse ? Math.max(0, (state.getItemCount() - maxPosition) - 1) : Math.max(0, minPosition);
        // average item size times items before, plus the first view's offset
        return !smooth ? itemsBefore : Math.round((itemsBefore * (((float) Math.abs(helper.getDecoratedEnd(view2) - helper.getDecoratedStart(view))) / (Math.abs(androidx.recyclerview.widget.a.R(view) - androidx.recyclerview.widget.a.R(view2)) + 1))) + (helper.getStartAfterPadding() - helper.getDecoratedStart(view)));
    }

    /**
     * Same guard again. Without smooth it returns the item count; with smooth it estimates total
     * size as average item size times item count, e.g. 500 pixels over 5 items with 50 items gives
     * 5000, truncated by the int cast.
     */
    public static int computeItemSpan(RecyclerState state, LayoutOrientationHelper helper, View view, View view2, androidx.recyclerview.widget.a layoutManager, boolean smooth) {
        return (layoutManager.G() == 0 || state.getItemCount() == 0 || view == null || view2 == null) ? 0 : !smooth ? state.getItemCount() : (int) (((float) (helper.getDecoratedEnd(view2) - helper.getDecoratedStart(view))) / (Math.abs(androidx.recyclerview.widget.a.R(view) - androidx.recyclerview.widget.a.R(view2)) + 1) * state.getItemCount());
    }

    /**
     * Double quote, apostrophe and backslash get a backslash, bytes 7 to 13 get letter escapes,
     * and printable ASCII 32 to 126 passes through. Every other byte becomes a backslash and three
     * octal digits.
     */
    public static String escapeBytes(ByteSequence byteString) {
        StringBuilder sb = new StringBuilder(byteString.size());
        for (int i = 0; i < byteString.size(); i++) {
            byte value = byteString.byteAt(i);
            if (value == 34) {
                sb.append("\\\"");
            } else if (value == 39) {
                sb.append("\\'");
            } else if (value != 92) {
                switch (value) {
                    case 7:
                        sb.append("\\a");
                        break;
                    case 8:
                        sb.append("\\b");
                        break;
                    case 9:
                        sb.append("\\t");
                        break;
                    case 10:
                        sb.append("\\n");
                        break;
                    case 11:
                        sb.append("\\v");
                        break;
                    case 12:
                        sb.append("\\f");
                        break;
                    case 13:
                        sb.append("\\r");
                        break;
                    default:
                        if (value >= 32 && value <= 126) {
                            sb.append((char) value);
                            break;
                        } else {
                            // three-digit octal escape
                            sb.append('\\');
                            // value is a signed byte widened with sign extension, and the masks
                            // keep only its low eight bits; e.g. byte -56 (0xC8) gives digits 3,
                            // 1, 0, so \310, and byte 127 gives \177.
                            sb.append((char) (((value >>> 6) & 3) + 48));
                            sb.append((char) (((value >>> 3) & 7) + 48));
                            sb.append((char) ((value & 7) + 48));
                            break;
                        }
                }
            } else {
                sb.append("\\\\");
            }
        }
        return sb.toString();
    }

    public static long getAnimatorDuration(Animator animator) {
        // getTotalDuration includes start delay and repeats, and is Animator.DURATION_INFINITE for
        // an endlessly repeating animation.
        return animator.getTotalDuration();
    }

    public static final int identityHash(HashableNode node) {
        // Ignores any hashCode override; the value depends only on which object node is.
        return System.identityHashCode(node);
    }

    public static void dispatchPointerCapture(Window.Callback callback, boolean hasCapture) {
        callback.onPointerCaptureChanged(hasCapture);
    }

    /**
     * Opens a translation app's store listing through a market URI; if starting it throws, for
     * example because no app handles the intent, the exception is swallowed and nothing happens.
     */
    public static final void openTranslateListing(HostActivity activity) {
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.google.android.apps.translate")));
        } catch (Exception unused) {
        }
    }

    /**
     * Opens the store's subscription management page through whatever handles the web link,
     * ignoring failures the same way.
     */
    public static final void openSubscriptions(HostActivity activity) {
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions")));
        } catch (Exception unused) {
        }
    }

    /**
     * SENDTO with a bare mailto URI limits handlers to email apps, and EXTRA_EMAIL expects a
     * String array, hence the one-element array. Any exception while starting is swallowed.
     */
    public static final void sendFeedbackEmail(HostActivity activity, String recipient, String subject, String body) {
        try {
            Intent intent = new Intent("android.intent.action.SENDTO");
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra("android.intent.extra.EMAIL", new String[]{recipient});
            intent.putExtra("android.intent.extra.SUBJECT", subject);
            intent.putExtra("android.intent.extra.TEXT", body);
            activity.startActivity(intent);
        } catch (Exception unused) {
        }
    }

    /**
     * animator must be an AnimatorSet; any other Animator makes the cast throw ClassCastException.
     */
    public static void setAnimatorPlayTime(Animator animator, long playTime) {
        ((AnimatorSet) animator).setCurrentPlayTime(playTime);
    }

    /**
     * Converts entries in order and returns a new empty list for null or empty input. An entry
     * with a non-empty identifier becomes a KeyedEnrollmentInfo; otherwise one with details
     * becomes a DetailedEnrollmentInfo. Null entries and entries with neither are dropped, so the
     * result can be shorter than list.
     */
    public static ArrayList toItemList(List list) {
        if (list == null || list.isEmpty()) {
            return new ArrayList();
        }
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            EnrollmentEntry entry = (EnrollmentEntry) obj;
            EnrollmentInfo info = null;
            if (entry != null) {
                if (!TextUtils.isEmpty(entry.identifier)) {
                    String uid = entry.uid;
                    String displayName = entry.displayName;
                    long timestamp = entry.timestamp;
                    String identifier = entry.identifier;
                    FlowOps.checkNotEmpty(identifier);
                    info = new KeyedEnrollmentInfo(timestamp, uid, displayName, identifier);
                } else {
                    EnrollmentDetails details = entry.details;
                    if (details != null) {
                        String uid2 = entry.uid;
                        String displayName2 = entry.displayName;
                        long timestamp2 = entry.timestamp;
                        info = new DetailedEnrollmentInfo(uid2, displayName2, timestamp2, details);
                    }
                }
            }
            if (info != null) {
                arrayList.add(info);
            }
        }
        return arrayList;
    }

    /**
     * Every ENABLED entry becomes a primitive via factory and is filed under its key's output
     * prefix, and the primary entry becomes a primitive separately. A key that is neither
     * PrefixedKey nor LegacyPrefixedKey throws GeneralSecurityException. A prefix not 0 or 5 bytes
     * long, or a keyset without a valid primary, goes to Preconditions.fail and returns null.
     */
    public static PrimitiveSet createKeysetHandle(EventSink keyset, VttDecoder factory) throws GeneralSecurityException {
        if (KeysetValidator.hasValidPrimary(keyset)) {
            // enabled primitives grouped by output prefix
            HashMap map = new HashMap();
            for (int i = 0; i < ((List) keyset.entries).size(); i++) {
                KeysetEntry entry = keyset.getEntry(i);
                if (entry.status == KeyStatusType.ENABLED) {
                    KeyPrimitive primitive = (KeyPrimitive) factory.getPrimitive(entry);
                    BundleFactory keyData = entry.key;
                    ByteArrayValue prefix;
                    if (keyData instanceof PrefixedKey) {
                        prefix = ((PrefixedKey) keyData).getOutputPrefix();
                    } else {
                        if (!(keyData instanceof LegacyPrefixedKey)) {
                            throw new GeneralSecurityException(ArgumentValidator.concat("Cannot get output prefix for key of class ", keyData.getClass().getName(), " with parameters ", String.valueOf(keyData.getParameters())));
                        }
                        prefix = ((LegacyPrefixedKey) keyData).getOutputPrefix();
                    }
                    int id = entry.id;
                    PrimitiveEntry primitiveEntry = new PrimitiveEntry(primitive, id);
                    byte[] prefixBytes = prefix.data;
                    if (prefixBytes.length != 0 && prefixBytes.length != 5) {
                        Preconditions.fail("PrefixMap only supports 0 and 5 byte prefixes");
                        return null;
                    }
                    List arrayList;
                    // Entries whose prefixes compare equal share one list in keyset order; e.g.
                    // two enabled keys with the same 5-byte prefix give one two-element list.
                    if (map.containsKey(prefix)) {
                        arrayList = (List) map.get(prefix);
                    } else {
                        arrayList = new ArrayList();
                        map.put(prefix, arrayList);
                    }
                    arrayList.add(primitiveEntry);
                }
            }
            keyset.getPrimaryKeyId();
            // The primary is built apart from the map, so PrimitiveSet receives it directly
            // without a prefix lookup.
            KeyPrimitive primaryPrimitive = (KeyPrimitive) factory.getPrimitive(keyset.getPrimaryEntry());
            int primaryId = keyset.getPrimaryEntry().id;
            PrimitiveEntry primaryEntry = new PrimitiveEntry(primaryPrimitive, primaryId);
            PrefixMap prefixMap = new PrefixMap(map);
            return new PrimitiveSet(primaryEntry, prefixMap);
        }
        Preconditions.fail("keyset doesn't contain a valid primary key");
        return null;
    }

    /**
     * Always builds an AesCmacPrimitive from the key bytes. When a Conscrypt provider exists and
     * supports AESCMAC, a provider-backed VttDecoder is built from the same bytes and both are
     * returned in a kind-7 VttDecoder; otherwise the plain primitive is returned.
     */
    public static PrfPrimitive createAead(MacKeyHolder key) {
        FrameLogger keyMaterial = key.keyMaterial;
        AesCmacPrimitive cmac = new AesCmacPrimitive(((ByteArrayValue) keyMaterial.value).toByteArray());
        try {
            // prefer the Conscrypt implementation when available
            Provider provider = BundleFactory.getConscryptProvider();
            if (provider == null) {
                throw new GeneralSecurityException("Conscrypt not available");
            }
            // Only a probe: Mac.getInstance throws NoSuchAlgorithmException, a
            // GeneralSecurityException, when the provider lacks AESCMAC, which reaches the
            // fallback below.
            Mac.getInstance("AESCMAC", provider);
            VttDecoder conscryptCmac = new VttDecoder(((ByteArrayValue) keyMaterial.value).toByteArray(), provider);
            return new VttDecoder(cmac, conscryptCmac, (byte) 7);
        } catch (GeneralSecurityException unused) {
            return cmac;
        }
    }
}
