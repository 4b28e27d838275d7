/*
 * Collects unrelated helpers under one abstract class. Precondition checks build their messages
 * with lenientFormat, which fills %s placeholders and never fails on an argument whose toString
 * throws. Atomic field helpers set, compare-and-set and swap the listener, waiter and value fields
 * of task objects. Compose functions build a plan-selection payment screen: PaymentScreen keeps
 * the selected index and lays out BenefitItem rows, two PlanCard entries and a continue button.
 * Smaller helpers cover legal-text spans, caret coordinates, a SQLite row count, moving the
 * WorkManager database files, a Flow adapter and default drag callbacks that subclasses complete.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;

import com.miretra.books.R;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public abstract class PaymentUiHelpers {
    /**
     * Does nothing when z is true. Otherwise obj is substituted into str's first %s and the result
     * goes to Checks.throwIllegalArgument.
     */
    public static void requireStateWithMessage(Object obj, String str, boolean z) {
        if (z) {
            return;
        }
        Checks.throwIllegalArgument(CoreUtils.lenientFormat(str, obj));
    }

    /**
     * A signed byte at or below -65 lies in 0x80..0xBF, which is the UTF-8 continuation range. So
     * true means b is ASCII or a lead byte. For example 0xC3 is -61 and gives true, while 0xA9 is
     * -87 and gives false.
     */
    public static boolean isNotUtf8Continuation(byte b) {
        return b > -65;
    }

    /**
     * str is passed unformatted, unlike the sibling helpers, so any %s in it reaches
     * Checks.throwIllegalState as literal text.
     */
    public static void requireConditionWithMessage(String str, boolean z) {
        if (z) {
            return;
        }
        Checks.throwIllegalState(str);
    }

    /**
     * Only a null value fails. Then obj fills the %s in str and the message goes to
     * Checks.throwNullPointer.
     */
    public static void requireNonNullWithMessage(CheckedValue value, String str, Object obj) {
        if (value != null) {
            return;
        }
        Checks.throwNullPointer(CoreUtils.lenientFormat(str, obj));
    }

    /**
     * Valid element indexes are 0 through size - 1, so index == size fails here, unlike
     * checkPositionIndex. For example index 3 with size 3 gives "index (3) must be less than size
     * (3)".
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            String message;
            // A negative index is reported first, before size is looked at, so index -1 with size
            // -5 still gives the negative-index message.
            if (index < 0) {
                message = CoreUtils.lenientFormat("%s (%s) must not be negative", "index", Integer.valueOf(index));
            } else {
                if (size < 0) {
                    // The 15 extra characters are the length of the "negative size: " prefix, so
                    // the builder is sized to hold the whole message.
                    int capacity = String.valueOf(size).length() + 15;
                    Checks.throwIllegalArgument(InlineHelpers.buildWithInt(size, "negative size: ", new StringBuilder(capacity)));
                    return;
                }
                message = CoreUtils.lenientFormat("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * A position may equal size because it marks a gap between elements. For size 3, positions
     * 0..3 pass and 4 fails.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            IndexChecks.throwIndexOutOfBounds(badPositionIndex(index, size, "index"));
        }
    }

    /**
     * Accepts any range with 0 <= start <= end <= size; an empty range with start == end is
     * allowed. When the range is invalid, the message names the first problem in this order: a bad
     * start, then a bad end, then end before start.
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        String message;
        if (start < 0 || end < start || end > size) {
            if (start >= 0 && start <= size) {
                if (end >= 0 && end <= size) {
                    // Reached only when start and end are each inside [0, size] on their own, so
                    // the only fault left is their order. For example start 4, end 2, size 5 gives
                    // "end index (2) must not be less than start index (4)".
                    message = CoreUtils.lenientFormat("end index (%s) must not be less than start index (%s)", new Object[]{Integer.valueOf(end), Integer.valueOf(start)});
                } else {
                    message = badPositionIndex(end, size, "end index");
                }
            } else {
                message = badPositionIndex(start, size, "start index");
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Builds the message for an index already known to be outside [0, size]. desc names the index
     * in the text, for example "start index (7) must not be greater than size (5)".
     */
    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return CoreUtils.lenientFormat("%s (%s) must not be negative", new Object[]{desc, Integer.valueOf(index)});
        }
        if (size >= 0) {
            return CoreUtils.lenientFormat("%s (%s) must not be greater than size (%s)", new Object[]{desc, Integer.valueOf(index), Integer.valueOf(size)});
        }
        // A negative size is passed to Checks.throwIllegalArgument with a "negative size: "
        // message rather than turned into a position message. The null return follows that call.
        int length = String.valueOf(size).length();
        Checks.throwIllegalArgument(InlineHelpers.buildWithInt(size, "negative size: ", new StringBuilder(length + 15)));
        return null;
    }

    /**
     * The failure goes through ThrowHelper.throwIllegalArgumentDefault with no message or
     * argument.
     */
    public static void checkState(boolean z) {
        if (!z) {
            ThrowHelper.throwIllegalArgumentDefault();
        }
    }

    /**
     * Placeholders are filled left to right until either the arguments or the %s markers run out.
     * Surplus markers stay as literal text, and the rest of the template is appended after the
     * loop. For example ("%s of %s", 1) gives "1 of %s".
     */
    public static String lenientFormat(String str, Object... objArr) {
        int length = objArr.length;
        int length2 = str.length();
        // The builder guesses 16 characters per argument on top of the template length. A wrong
        // guess only costs a resize.
        StringBuilder sb = new StringBuilder(length2 + (length * 16));
        int argIndex = 0;
        int start = 0;
        int length3;
        while (true) {
            length3 = objArr.length;
            if (argIndex >= length3) {
                break;
            }
            int placeholder = str.indexOf("%s", start);
            if (placeholder == -1) {
                break;
            }
            sb.append(str, start, placeholder);
            sb.append(lenientToString(objArr[argIndex]));
            // The search resumes just past the two-character marker, so a substituted value that
            // itself contains %s is never scanned again.
            start = placeholder + 2;
            argIndex++;
        }
        sb.append((CharSequence) str, start, str.length());
        // Arguments without a placeholder are appended in square brackets.
        if (argIndex < length3) {
            // Example: ("x=%s", 1, 2, 3) fills one marker and then appends " [2, 3]", giving "x=1
            // [2, 3]". The separator becomes ", " after the first extra argument.
            String separator = " [";
            while (argIndex < objArr.length) {
                sb.append(separator);
                sb.append(lenientToString(objArr[argIndex]));
                argIndex++;
                separator = ", ";
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * Never propagates an exception from toString. A throwing object is logged at WARNING and
     * rendered as "<Class@hexIdentityHash threw ExceptionClass>", so a broken argument cannot hide
     * the message being built.
     */
    public static String lenientToString(Object obj) {
        if (obj == null) {
            return "null";
        }
        try {
            return obj.toString();
        } catch (Exception e) {
            String name = obj.getClass().getName();
            // System.identityHashCode is used rather than hashCode, because hashCode could throw
            // in the same way toString just did.
            String hexString = Integer.toHexString(System.identityHashCode(obj));
            int length = name.length();
            int length1 = String.valueOf(hexString).length();
            String string = StringJoins.appendAndBuild(new StringBuilder(length + 1 + length1), name, "@", hexString);
            Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(string), (Throwable) e);
            String name2 = e.getClass().getName();
            int capacity = string.length() + 8;
            int length2 = name2.length();
            StringBuilder sb2 = new StringBuilder(capacity + length2 + 1);
            StringJoins.appendAll(sb2, "<", string, " threw ", name2);
            return sb2.append(">").toString();
        }
    }

    /**
     * lazySet gives an ordered write that is not published at once. This suits a node that other
     * threads cannot reach yet or that only its owner relinks.
     */
    public void setNext(WaiterNode waiter, WaiterNode next) {
        AtomicFields.waiterNext.lazySet(waiter, next);
    }

    public void setThread(WaiterNode waiter, Thread thread) {
        AtomicFields.waiterThread.lazySet(waiter, thread);
    }

    /**
     * Succeeds only if the task's listener head is still expect when the call runs. Callers retry
     * with a fresh read when it returns false.
     */
    public boolean compareAndSetFirst(SettableTask task, ListenerNode expect, ListenerNode update) {
        return CoreUtils.compareAndSet(AtomicFields.listeners, task, expect, update);
    }

    /**
     * Swaps ListenerNode.TOMBSTONE into the listener head in one atomic step and returns the old
     * head, so the caller alone gets every node queued before the swap.
     */
    public ListenerNode getAndClearFirst(SettableTask task) {
        ListenerNode tombstone = ListenerNode.TOMBSTONE;
        return (ListenerNode) AtomicFields.listeners.getAndSet(task, tombstone);
    }

    /**
     * Despite the name, this compares and sets the task's waiters field, the head of the waiter
     * list.
     */
    public boolean compareAndSetNext(TaskBase task, WaiterNode expect, WaiterNode update) {
        return CoreUtils.compareAndSet(AtomicFields.waiters, task, expect, update);
    }

    /**
     * Atomically puts WaiterNode.TOMBSTONE in the waiters field and hands back the previous waiter
     * chain for the caller to process.
     */
    public WaiterNode getAndClearNext(SettableTask task) {
        WaiterNode tombstone = WaiterNode.TOMBSTONE;
        return (WaiterNode) AtomicFields.waiters.getAndSet(task, tombstone);
    }

    /**
     * Uses the same compare-and-set path on the task's value field. Object references are
     * compared, not equals.
     */
    public boolean compareAndSetItem(TaskBase task, Object expect, Object update) {
        return CoreUtils.compareAndSet(AtomicFields.value, task, expect, update);
    }

    /**
     * Draws one row with a 20-unit check icon and a text line. The row fills the width with 16
     * horizontal padding. Bit 1 of defaults means the modifier was omitted and the plain Modifier
     * companion is used.
     */
    public static final void BenefitItem(int changed, int defaults, Composer2 composer2, Modifier modifier, String text) {
        Composer composer = (Composer) composer2;
        composer.startRestartGroup(2047673793);
        // Each parameter has its own bit slot in changed: text uses bits 1-3 and modifier bits
        // 4-6. 4 marks a changed text and 2 an unchanged one. 0x30 set by the caller means the
        // modifier is static and needs no comparison.
        int flags = changed | (composer.changed(text) ? 4 : 2);
        int modifierDefault = defaults & 2;
        Modifier modifier2;
        if (modifierDefault != 0) {
            flags |= 0x30;
            modifier2 = modifier;
        } else if ((changed & 0x30) == 0) {
            modifier2 = modifier;
            flags |= composer.changed(modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }

        // 0x13 masks the force bit plus the low bits of both slots, and 18 is 2 + 16, meaning both
        // parameters unchanged. So the body runs if anything changed or a recompose is forced, and
        // otherwise skips to the group end.
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            if (modifierDefault != 0) {
                modifier2 = modifierCompanion;
            }
            Modifier rowModifier = Features.paddingSymmetricDefault(Sizing.fillMaxWidth(modifier2, 1.0f), 16.0f, 0.0f, 2);
            RowAlignment centerVertically = Alignments.centerVertically;
            RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, composer, 48);
            int compoundKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            Modifier materialized = ComposeTreeBuilder.materialize(composer, rowModifier);
            UiNodeHolder.COMPANION.getClass();
            // Starting the node, creating or reusing it, then the setter calls, all in this order,
            // are how the composer matches this row to the existing UI node. Reordering them would
            // break that match.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdater.update(composer, rowPolicy, NodeSetters.measurePolicy);
            NodeUpdater.update(composer, localMap, NodeSetters.localMap);
            NodeUpdater.update(composer, compoundKeyHash, NodeSetters.keyHash);
            NodeUpdater.finishUpdate(composer);
            NodeUpdater.update(composer, materialized, NodeSetters.modifier);
            Painter checkIcon = ThemeAccess.painterResource(R.drawable.ic_check, composer, 0);
            LocalKey colorsKey = ThemeLocals.colors;
            long tint = ((ColorPalette) composer.consume(colorsKey)).iconAccent;
            Icons.icon(checkIcon, null, Sizing.size(modifierCompanion, 20.0f), tint, composer, 440, 0);
            TextStyleSpec bodyMedium = ((TypeScale) composer.consume(ThemeLocals.typography)).bodyMedium;
            long textColor = ((ColorPalette) composer.consume(colorsKey)).textMain;
            // flags & 0xe passes on the text slot's changed state to the text call, and 0x30 marks
            // the padding modifier as static.
            Texts.text(text, Features.paddingEachDefault(modifierCompanion, 8.0f, 0.0f, 0.0f, 0.0f, 14), textColor, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium,
                    composer, flags & 0xe | 0x30, 0, 131064);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // The restart block re-invokes this function with the same arguments when its state is
            // invalidated. modifier2 is the original modifier here, not the resolved default.
            recomposeScope.block = new TextRowRestart(text, modifier2, changed, defaults, (byte) 2);
        }
    }

    /**
     * Draws a selectable plan card: an optional upper-cased badge at the top end, a title, then a
     * row with subtitle, an optional struck-through old price and the price. Bits in defaults mark
     * omitted arguments: 4 label, 0x20 oldPrice, 0x40 title, 0x80 subtitle, 0x100 price. Omitted
     * text arguments become null, and title, subtitle and price then fall back to values from
     * PriceFormatter.
     */
    public static final void PlanCard(Modifier modifier, UiState uiState, String label, boolean selected, String oldPrice, String title, String subtitle, String price, Function0 function0, Composer2 composer2, int changed, int defaults) {
        PriceDisplay priceDisplay = PriceDisplay.DEFAULT;
        Composer composer = (Composer) composer2;
        composer.startRestartGroup(931116533);
        int flags;
        // Each of the ten parameters owns a three-bit slot in changed. Where the caller has not
        // set a slot, the composer compares the value and writes "different" (the higher bit) or
        // "same" (the lower bit).
        if ((changed & 6) == 0) {
            flags = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.changedInstance(uiState) ? 32 : 16;
        }
        int labelDefault = defaults & 4;
        String labelText;
        if (labelDefault != 0) {
            flags |= 0x180;
            labelText = label;
        } else if ((changed & 0x180) == 0) {
            labelText = label;
            flags |= composer.changed(label) ? 256 : 128;
        } else {
            labelText = label;
        }
        if ((changed & 0xc00) == 0) {
            // Bit 0x1000 set by the caller selects an instance comparison of priceDisplay instead
            // of an equality check.
            flags |= ((changed & 0x1000) == 0 ? composer.changed(priceDisplay) : composer.changedInstance(priceDisplay)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            flags |= composer.changedBoolean(selected) ? 16384 : 8192;
        }
        int oldPriceDefault = defaults & 0x20;
        String oldPriceText;
        if (oldPriceDefault != 0) {
            flags |= 0x30000;
            oldPriceText = oldPrice;
        } else if ((0x30000 & changed) == 0) {
            oldPriceText = oldPrice;
            flags |= composer.changed(oldPrice) ? 131072 : 65536;
        } else {
            oldPriceText = oldPrice;
        }
        int titleDefault = defaults & 0x40;
        String titleText;
        if (titleDefault != 0) {
            flags |= 0x180000;
            titleText = title;
        } else if ((0x180000 & changed) == 0) {
            titleText = title;
            flags |= composer.changed(title) ? 1048576 : 524288;
        } else {
            titleText = title;
        }
        int subtitleDefault = defaults & 0x80;
        String subtitleText;
        if (subtitleDefault != 0) {
            flags |= 0xc00000;
            subtitleText = subtitle;
        } else if ((0xc00000 & changed) == 0) {
            subtitleText = subtitle;
            flags |= composer.changed(subtitle) ? 8388608 : 4194304;
        } else {
            subtitleText = subtitle;
        }
        int priceDefault = defaults & 0x100;
        if (priceDefault != 0) {
            flags |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            flags |= composer.changed(price) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            flags |= composer.changedInstance(function0) ? 536870912 : 268435456;
        }
        String priceText;
        // 0x12492493 keeps the force bit and the low bit of every slot. 306783378 (0x12492492)
        // means every slot reports "same" with no force. Only then is the body skipped.
        if (composer.shouldExecute(flags & 1, (flags & 0x12492493) != 306783378)) {
            if (labelDefault != 0) {
                labelText = null;
            }
            if (oldPriceDefault != 0) {
                oldPriceText = null;
            }
            if (titleDefault != 0) {
                titleText = null;
            }
            if (subtitleDefault != 0) {
                subtitleText = null;
            }
            if (priceDefault != 0) {
                priceText = null;
            } else {
                priceText = price;
            }
            Context context = (Context) composer.consume(AndroidLocals.context);
            // The formatter is remembered and rebuilt only when the context or uiState differs
            // from the last composition, or on first entry, so unchanged cards reuse it.
            boolean invalid = composer.changed(context) | composer.changed(uiState);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerCompanion.EMPTY) {
                remembered = new PriceFormatter(context, uiState);
                composer.updateRememberedValue(remembered);
            }
            PriceFormatter formatter = (PriceFormatter) remembered;
            // Explicit arguments win. A null title, subtitle or price is filled in from the
            // formatter, and PriceTexts.subtitle derives the subtitle from the same formatter.
            String shownTitle = titleText == null ? formatter.title() : titleText;
            String shownSubtitle = subtitleText == null ? PriceTexts.subtitle(formatter) : subtitleText;
            String shownPrice = priceText == null ? formatter.priceLabel(priceDisplay) : priceText;
            RoundedShape shape = CornerShapes.rounded(8.0f);
            long borderColor;
            if (selected) {
                // Each branch opens a replace group with its own key and closes it right away.
                // Toggling selected then swaps the group instead of misaligning the remembered
                // slots after it.
                composer.startReplaceGroup(1449814856);
                borderColor = ThemeAccess.colors(composer).accent;
            } else {
                composer.startReplaceGroup(1449816103);
                borderColor = ThemeAccess.colors(composer).outline;
            }
            composer.end(false);
            RoundedShape badgeShape = CornerShapes.roundedCorners(0.0f, 6.0f, 0.0f, 6.0f, 5);
            long badgeColor;
            if (selected) {
                composer.startReplaceGroup(1449820700);
                badgeColor = ThemeAccess.colors(composer).primary;
            } else {
                composer.startReplaceGroup(1449821575);
                badgeColor = ThemeAccess.colors(composer).outline;
            }
            composer.end(false);
            long badgeTextColor;
            if (selected) {
                composer.startReplaceGroup(1449823838);
                badgeTextColor = ThemeAccess.colors(composer).onPrimary;
            } else {
                composer.startReplaceGroup(1449824773);
                badgeTextColor = ThemeAccess.colors(composer).textPrimary;
            }
            composer.end(false);
            String upperCase;
            // The null branch still opens and closes an empty group, so both cases take up the
            // same structure in the slot table.
            if (labelText == null) {
                composer.startReplaceGroup(1994941535);
                composer.end(false);
                upperCase = null;
            } else {
                composer.startReplaceGroup(1449826274);
                // Upper-casing uses the locale read from the composition, not the device default,
                // so badge text follows the locale the UI provides.
                upperCase = labelText.toUpperCase(((downloadUtil) composer.consume(PlatformLocals.locale)).locale);
                upperCase.getClass();
                composer.end(false);
            }
            // Modifier order matters: minimum height 68, clip to the 8-radius shape, surface
            // background, then a 2-unit border in borderColor. Clipping before the background
            // keeps the fill inside the rounded corners. The outer call also receives function0.
            Modifier cardModifier = androidx.compose.foundation.b.c(Borders.border(Backgrounds.background(Clipping.clip(Sizing.heightInMin(modifier, 68.0f, 1), shape), ThemeAccess.colors(composer).surface, Clipping.RECTANGLE),
                    2.0f, borderColor, shape), false, null, null, function0, 15);
            BoxPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            Modifier materialized = ComposeTreeBuilder.materialize(composer, cardModifier);
            UiNodeHolder.COMPANION.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeConstructors.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter measurePolicySetter = NodeSetters.measurePolicy;
            NodeUpdater.update(composer, boxPolicy, measurePolicySetter);
            NodeSetter localMapSetter = NodeSetters.localMap;
            NodeUpdater.update(composer, localMap, localMapSetter);
            Integer integer = hashCode;
            NodeSetter keyHashSetter = NodeSetters.keyHash;
            NodeUpdater.update(composer, integer, keyHashSetter);
            NodeUpdater.finishUpdate(composer);
            NodeSetter modifierSetter = NodeSetters.modifier;
            NodeUpdater.update(composer, materialized, modifierSetter);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // The badge appears only when a label survives the defaults. It is aligned top-end
            // inside the card box, drawn on badgeColor with badgeShape, and padded 8 by 4.
            if (upperCase != null) {
                composer.startReplaceGroup(-1686043199);
                TextStyleSpec labelStyle = ThemeAccess.typography(composer).labelSmall;
                BoxAlignment corner = Alignments.topEnd;
                Texts.text(upperCase, Features.paddingSymmetric(Backgrounds.background(BoxScopeHolder.INSTANCE.align(modifierCompanion, corner), badgeColor, badgeShape), 8.0f, 4.0f), badgeTextColor, null, 0L, 0L, null, null, 0L, 2,
                        false, 1, 0, null, labelStyle, composer, 0, 24960, 110584);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1685760665);
                composer.end(false);
            }
            Modifier columnModifier = Features.paddingAll(modifierCompanion, 12.0f);
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.startHorizontally, composer, 0);
            int hashCode1 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap2 = composer.currentLocalMap();
            Modifier materialized2 = ComposeTreeBuilder.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.update(composer, columnPolicy, measurePolicySetter);
            NodeUpdater.update(composer, localMap2, localMapSetter);
            // InlineHelpers.setKeyHash takes the place of the explicit key-hash update and
            // finishUpdate pair seen on the outer box. It runs between the local map and modifier
            // updates, like the outer sequence.
            InlineHelpers.setKeyHash(hashCode1, composer, keyHashSetter, composer);
            NodeUpdater.update(composer, materialized2, modifierSetter);
            TextStyleSpec titleStyle = ThemeAccess.typography(composer).titleMedium;
            Texts.text(shownTitle, null, ThemeAccess.colors(composer).textPrimary, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 131066);
            Modifier rowModifier = SpacerHelpers.spacerThenFillWidth(modifierCompanion, 4.0f, composer, modifierCompanion, 1.0f);
            RowAlignment centerVertically = Alignments.centerVertically;
            RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, composer, 48);
            int hashCode2 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap3 = composer.currentLocalMap();
            Modifier materialized3 = ComposeTreeBuilder.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.update(composer, rowPolicy, measurePolicySetter);
            NodeUpdater.update(composer, localMap3, localMapSetter);
            InlineHelpers.setKeyHash(hashCode2, composer, keyHashSetter, composer);
            NodeUpdater.update(composer, materialized3, modifierSetter);
            TextStyleSpec subtitleStyle = ThemeAccess.typography(composer).bodySmall;
            Texts.text(shownSubtitle, null, ThemeAccess.colors(composer).textPrimary, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 131066);
            // A weight-1 spacer takes the leftover row width and pushes the old price and price to
            // the trailing edge.
            Spacers.spacer(composer, new LayoutWeight(1.0f, true));
            if (oldPriceText != null) {
                composer.startReplaceGroup(775568101);
                TextStyleSpec oldPriceStyle = ThemeAccess.typography(composer).bodySmall;
                // flags >> 15 & 0xe moves the oldPrice slot (bits 16-18) down to the text call's
                // first slot. 0x30000000 marks another argument static.
                Texts.text(oldPriceText, null, ThemeAccess.colors(composer).textSecondary, null, 0L, 0L, TextDecorations.strikeThrough, null, 0L, 0, false, 0, 0, null, oldPriceStyle, composer,
                        flags >> 15 & 0xe | 0x30000000, 0, 130554);
                Spacers.spacer(composer, Sizing.width(modifierCompanion, 4.0f));
                composer.end(false);
            } else {
                composer.startReplaceGroup(775791053);
                composer.end(false);
            }
            TextStyleSpec priceStyle = ThemeAccess.typography(composer).bodySmall;
            Texts.text(shownPrice, null, ThemeAccess.colors(composer).textSecondary, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, priceStyle, composer, 0, 0, 131066);
            // Closes the inner row, the column and the box, which the three startReusableNode
            // calls opened.
            ComposeHelpers.endNodes(composer, true, true, true);
        } else {
            composer.skipToGroupEnd();
            priceText = price;
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // The restart block captures the resolved label, old price, title, subtitle and price
            // texts with the original changed and defaults. Default bits still set make those
            // slots null again on the next run.
            recomposeScope.block = new PlanCardRestart(modifier, uiState, labelText, selected, oldPriceText, titleText, subtitleText, priceText, function0, changed, defaults);
        }
    }

    /**
     * Renders priceLine's rich text in the body-medium style and priceLine's resolved color and
     * alignment. The text always fills the width; the modifier argument is not read when drawing.
     */
    public static final void PriceTag(PriceTagState priceLine, Modifier modifier, Composer2 composer2, int changed) {
        priceLine.getClass();
        Composer composer = (Composer) composer2;
        composer.startRestartGroup(1788532639);
        // 0x30 pre-marks the modifier slot as static, so only priceLine is compared. 4 means it is
        // a different instance and 2 the same.
        int flags = ((changed & 6) == 0 ? (composer.changedInstance(priceLine) ? 4 : 2) | changed : changed) | 0x30;
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            TextValue2 textValue2 = priceLine.text;
            TextStyleSpec bodyMedium = ((TypeScale) composer.consume(ThemeLocals.typography)).bodyMedium;
            long color = RichTexts.resolveColor(priceLine.color, composer);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            RichTexts.richText(textValue2, bodyMedium, color, Sizing.fillMaxWidth(modifierCompanion, 1.0f), priceLine.alignment, composer, 0, 0);
            // Once the body has run, the restart block is built with the companion modifier rather
            // than the argument.
            modifier = modifierCompanion;
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new PriceRowRestart(priceLine, modifier, changed);
        }
    }

    /**
     * Shows a modal bottom sheet whose content lambda captures products and both callbacks.
     * function0 is also given to the sheet itself as its first argument.
     */
    public static final void ProductOptions(TwoProducts products, Function0 function0, Function1 function1, Composer2 composer2, int i) {
        products.getClass();
        function0.getClass();
        function1.getClass();
        Composer composer = (Composer) composer2;
        composer.startRestartGroup(-1063618572);
        int flags = (composer.changedInstance(products) ? 4 : 2) | i;
        if ((i & 0xc00) == 0) {
            flags |= composer.changedInstance(function1) ? 2048 : 1024;
        }
        // 0x493 masks the force bit and the low bit of three parameter slots. 1170 (0x492) is the
        // all-"same" pattern, so any reported difference or a forced recompose runs the body.
        if (composer.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
            SheetStateHolder sheetState = BottomSheets.rememberSheetState(6, composer, 2);
            LocalKey colorsKey = ThemeLocals.colors;
            // Sheet background and content colors come from the theme palette. The sheet state is
            // remembered, so it survives recomposition while the sheet stays in the composition.
            BottomSheets.modalSheet(function0, null, sheetState, 0.0f, false, null, ((ColorPalette) composer.consume(colorsKey)).sheetBackground, ((ColorPalette) composer.consume(colorsKey)).textMain, 0L, ProductLambdas.dragHandle, null, null,
                    ComposableLambdas.remember(-660857262, new ProductSheetContent(products, function0, function1, (byte) 14), composer), composer, 6, 6970);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new ProductSheetRestart((byte) 5, i, products, function0, function1);
        }
    }

    /**
     * Holds the selected plan index and builds the whole screen: a header with title and close
     * button, three benefit rows, two plan cards and a continue button. Tapping a card changes
     * only the index. The continue action reads the current index and reports through onDetails.
     */
    public static final void PaymentScreen(TwoProducts options, Function0 onSelect, Function1 onDetails, Composer2 composer2, int i) {
        PriceDisplay language = PriceDisplay.DEFAULT;
        Composer composer = (Composer) composer2;
        composer.startRestartGroup(-837121583);
        // All four slots are compared on every call, whatever bits the caller set. options and the
        // callbacks are compared as instances, and the price display by equality.
        int flags = i | (composer.changedInstance(options) ? 4 : 2) | (composer.changed(language) ? 32 : 16) | (composer.changedInstance(onSelect) ? 256 : 128)
                | (composer.changedInstance(onDetails) ? 2048 : 1024);
        if (composer.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
            Object remembered = composer.rememberedValue();
            Alignments empty = ComposerCompanion.EMPTY;
            // The selection starts at 0, so the first plan is selected on first display. Later
            // compositions get the same state object back, which keeps the user's choice.
            if (remembered == empty) {
                remembered = new MutableIntStateImpl(0);
                composer.updateRememberedValue(remembered);
            }
            MutableIntStateRef selectedPlanIndex = (MutableIntStateRef) remembered;
            String bestLabel = ResourceHelpers.string(composer, R.string.payment_general_best);
            Object[] objArr = new Object[1];
            UiState firstOption = options.first;
            UiState secondOption = options.second;
            objArr[0] = PriceMath.savingsPercent(firstOption, secondOption);
            // The badge text joins the "best" string and a formatted "save" string with a bullet.
            // The save percentage comes from comparing the two options with
            // PriceMath.savingsPercent.
            String bestSaveLabel = ComposeHelpers.join(bestLabel, " \u2022 ", ResourceHelpers.formattedString(R.string.payment_general_save, objArr, composer));
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier columnModifier = Sizing.fillMaxWidth(companion, 1.0f);
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.startHorizontally, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            Modifier materialized = ComposeTreeBuilder.materialize(composer, columnModifier);
            UiNodeHolder.COMPANION.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeConstructors.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter measurePolicySetter = NodeSetters.measurePolicy;
            NodeUpdater.update(composer, columnPolicy, measurePolicySetter);
            NodeSetter localMapSetter = NodeSetters.localMap;
            NodeUpdater.update(composer, localMap, localMapSetter);
            Integer integer = hashCode;
            NodeSetter keyHashSetter = NodeSetters.keyHash;
            NodeUpdater.update(composer, integer, keyHashSetter);
            NodeUpdater.finishUpdate(composer);
            NodeSetter modifierSetter = NodeSetters.modifier;
            NodeUpdater.update(composer, materialized, modifierSetter);
            Modifier headerModifier = Features.paddingEachDefault(Sizing.fillMaxWidth(companion, 1.0f), 16.0f, 24.0f, 8.0f, 0.0f, 8);
            RowAlignment centerVertically = Alignments.centerVertically;
            RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, composer, 48);
            int hashCode1 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap2 = composer.currentLocalMap();
            Modifier materialized2 = ComposeTreeBuilder.materialize(composer, headerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.update(composer, rowPolicy, measurePolicySetter);
            NodeUpdater.update(composer, localMap2, localMapSetter);
            InlineHelpers.setKeyHash(hashCode1, composer, keyHashSetter, composer);
            NodeUpdater.update(composer, materialized2, modifierSetter);
            String choosePlan = ResourceHelpers.string(composer, R.string.payment_general_choose_plan);
            TextStyleSpec titleStyle = ((TypeScale) composer.consume(ThemeLocals.typography)).titleLarge;
            long titleColor = ((ColorPalette) composer.consume(ThemeLocals.colors)).textMain;
            Texts.text(choosePlan, new LayoutWeight(1.0f, true), titleColor, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 131064);
            // flags >> 6 & 0xe moves the onSelect slot (bits 7-9) into the icon button's first
            // slot, so the button's click handler is onSelect.
            IconButtons.iconButton(onSelect, null, false, null, null, ProductLambdas.closeIcon, composer, flags >> 6 & 0xe | 0x180000, 62);
            composer.end(true);
            Spacers.spacer(composer, Sizing.height(companion, 16.0f));
            String benefit1 = ResourceHelpers.string(composer, R.string.payments_benefit_1);
            String oldPrice = null;
            // Defaults value 2 marks the modifier as omitted, so the first benefit row gets no top
            // padding. The next rows pass 48 (0x30) to mark their 8-unit top-padding modifier as
            // static.
            BenefitItem(0, 2, composer, null, benefit1);
            String benefit2 = ResourceHelpers.string(composer, R.string.payments_benefit_2);
            BenefitItem(48, 0, composer, Features.paddingEachDefault(companion, 0.0f, 8.0f, 0.0f, 0.0f, 13), benefit2);
            String benefit3 = ResourceHelpers.string(composer, R.string.payments_benefit_3);
            BenefitItem(48, 0, composer, Features.paddingEachDefault(companion, 0.0f, 8.0f, 0.0f, 0.0f, 13), benefit3);
            Modifier firstCardModifier = Features.paddingSymmetric(SpacerHelpers.spacerThenFillWidth(companion, 18.0f, composer, companion, 1.0f), 16.0f, 6.0f);
            UiState firstPlan = options.first;
            PriceMode priceMode = secondOption.priceMode();
            // The first card's struck-through old price comes from the second option's price mode.
            // It stays null when that option has none, and PlanCard then draws no old price.
            if (priceMode != null) {
                oldPrice = priceMode.format(language);
            }
            MutableIntStateImpl selectionState = (MutableIntStateImpl) selectedPlanIndex;
            boolean firstSelected = selectionState.intValue() == 0;
            // Remembered values are handed back in call order, so the remember calls here and for
            // the second card must keep their order. The SelectIndexAction objects are built once
            // and reused.
            Object remembered1 = composer.rememberedValue();
            if (remembered1 == empty) {
                remembered1 = new SelectIndexAction(selectedPlanIndex, (byte) 2);
                composer.updateRememberedValue(remembered1);
            }
            Function0 selectFirst = (Function0) remembered1;
            // flags << 6 & 0x1c00 moves the price-display slot (bits 4-6) into PlanCard's bits
            // 10-12 for the same parameter. 0x30000006 marks the card modifier and the click
            // action as static.
            int cardFlags = flags << 6 & 0x1c00 | 0x30000006;
            // Defaults 448 (0x1C0) omit title, subtitle and price, so those come from the plan's
            // formatter. The label and old price are passed explicitly.
            PlanCard(firstCardModifier, firstPlan, bestSaveLabel, firstSelected, oldPrice, null, null, null, selectFirst, composer, cardFlags, 448);
            Modifier secondCardModifier = Features.paddingSymmetric(Sizing.fillMaxWidth(companion, 1.0f), 16.0f, 6.0f);
            UiState secondPlan = options.second;
            boolean secondSelected = selectionState.intValue() == 1;
            Object remembered2 = composer.rememberedValue();
            MutableIntStateRef selection;
            if (remembered2 == empty) {
                remembered2 = new SelectIndexAction(selection = selectedPlanIndex, (byte) 3);
                composer.updateRememberedValue(remembered2);
            } else {
                selection = selectedPlanIndex;
            }
            // Defaults 484 (0x1E4) also omit label and old price, so the second card has no badge
            // and no struck-through price.
            PlanCard(secondCardModifier, secondPlan, null, secondSelected, null, null, null, null, (Function0) remembered2, composer, cardFlags, 484);
            Modifier buttonModifier = Features.paddingSymmetric(Sizing.fillMaxWidth(companion, 1.0f), 16.0f, 24.0f);
            String continueLabel = ResourceHelpers.string(composer, R.string.cont);
            // The continue action is rebuilt when the options instance changes or when the
            // onDetails slot reports a difference (bits equal to 2048). Otherwise the remembered
            // action, tied to the same selection state, is reused.
            boolean invalid = composer.changedInstance(options) | (flags & 0x1c00) == 2048;
            Object remembered3 = composer.rememberedValue();
            if (invalid || remembered3 == empty) {
                remembered3 = new ContinueAction(options, onDetails, selection, (byte) 21);
                composer.updateRememberedValue(remembered3);
            }
            Buttons.primaryButton(buttonModifier, false, null, continueLabel, null, null, null, (Function0) remembered3, composer, 6, 118);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new ProductListRestart(options, onSelect, onDetails, i, (byte) 10);
        }
    }

    /**
     * The two link words are inserted into the auth_legal template. Each word then gets a click
     * span bound to its callback and a style span. Both cover the text from the offset StringsKt.L
     * returns for the word, running the word's length.
     */
    public static final SpannableString buildLegalText(Context context, Function0 onPrivacy, Function0 onTerms) {
        String string = context.getString(R.string.privacy_policy);
        string.getClass();
        String string2 = context.getString(R.string.terms);
        string2.getClass();
        SpannableString spannableString = new SpannableString(context.getString(R.string.auth_legal, new Object[]{string, string2}));
        // Offsets are searched in the formatted result, not in the template, because the inserted
        // words sit at positions that depend on the translation.
        int privacyStart = StringsKt.L(spannableString, string, 0, false, 6);
        spannableString.setSpan(new LinkClickSpan(onPrivacy, (byte) 0), privacyStart, string.length() + privacyStart, 0);
        spannableString.setSpan(new LinkStyleSpan(), privacyStart, string.length() + privacyStart, 0);
        int termsStart = StringsKt.L(spannableString, string2, 0, false, 6);
        spannableString.setSpan(new LinkClickSpan(onTerms, (byte) 1), termsStart, string2.length() + termsStart, 0);
        spannableString.setSpan(new LinkStyleSpan(), termsStart, string2.length() + termsStart, 0);
        return spannableString;
    }

    /**
     * Returns the caret's x and y packed into one long, x in the high 32 bits and y in the low 32.
     * An offset on a line at or past lineCount yields the packed unspecified value.
     */
    public static final long caretPosition(TextLayout layout, int i, boolean z, boolean z2) {
        int i2 = i;
        ParagraphSet paragraphs = layout.paragraphs;
        long size = layout.size;
        int line = paragraphs.lineForOffset(i2);
        if (line >= paragraphs.lineCount) {
            // Packed unspecified position.
            return 9205357640488583168L;
        }
        // The direction test uses offset i when exactly one of z and z2 is true. Otherwise it uses
        // the previous offset, held at 0, so for i = 0 both paths read offset 0. x is then clamped
        // to [0, width], where width is the high half of size.
        float x = Ranges.coerceIn(layout.horizontalPosition(i2, layout.paragraphDirection((z && !z2) || (!z && z2) ? i : Math.max(i - 1, 0)) == layout.bidiRunDirection(i2)), 0.0f, (int) (size >> 32));
        // y is the bottom of the caret's line, clamped to [0, height], where height is the low 32
        // bits of size.
        float y = Ranges.coerceIn(paragraphs.lineBottom(line), 0.0f, (int) (size & 4294967295L));
        long xBits = ((long) Float.floatToRawIntBits(x)) << 32;
        // The mask keeps only y's 32 float bits, so the sign extension of a negative int cannot
        // spill into the x half.
        long yBits = ((long) Float.floatToRawIntBits(y)) & 4294967295L;
        return xBits | yBits;
    }

    /**
     * SQLite's changes() reports how many rows the last completed insert, update or delete on this
     * connection changed. That makes the result meaningful only right after such a statement, on
     * the same connection.
     */
    public static final int getChangedRowCount(SqlConnection sqlConnection) {
        sqlConnection.getClass();
        SqlStatement statement = sqlConnection.prepare("SELECT changes()");
        long count;
        try {
            // A single step yields the one result row, and column 0 holds the count.
            statement.step();
            count = statement.getLong(0);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                // On failure the statement is closed with the original error passed along, and the
                // error is rethrown. The normal path closes it below with no error.
                ResourceHelpers.closeFinally(statement, e);
            }
        }
        ResourceHelpers.closeFinally(statement, null);
        // The count is narrowed from long to int.
        return (int) count;
    }

    /**
     * Tests only whether the key is present in the node's semantic properties. The value stored
     * under it is never read.
     */
    public static final boolean hasExpectedState(SemanticNode node) {
        SemanticConfig config = node.config();
        SemanticKey key = SemanticKeys.expectedState;
        return config.props.contains(key);
    }

    /**
     * When the WorkManager database exists in the default database directory, it and its sidecar
     * files (one per suffix in WorkDatabasePaths.EXTRA_FILES) are moved to the same names under
     * the no-backup files directory. Nothing happens when the main file is absent.
     */
    public static final void migrateWorkDatabase(Context context) {
        context.getClass();
        File databasePath = context.getDatabasePath("androidx.work.workdb");
        databasePath.getClass();
        if (databasePath.exists()) {
            androidx.work.Logger logs = androidx.work.Logger.get();
            String[] extraFiles = WorkDatabasePaths.EXTRA_FILES;
            logs.getClass();
            File databasePath2 = context.getDatabasePath("androidx.work.workdb");
            databasePath2.getClass();
            File targetFile = new File(context.getNoBackupFilesDir(), "androidx.work.workdb");
            String[] extraFiles1 = WorkDatabasePaths.EXTRA_FILES;
            // The LinkedHashMap is sized for the suffix count, never below 16. It keeps insertion
            // order, so sidecars are handled first and the main database file, added through
            // MapHelpers.plus, comes last.
            int capacity = MapSizing.capacity(extraFiles1.length);
            int initialCapacity = capacity < 16 ? 16 : capacity;
            Map map = new LinkedHashMap<>(initialCapacity);
            for (String suffix : extraFiles1) {
                map.put(new File(StringJoins.concat(databasePath2.getPath(), suffix)), new File(StringJoins.concat(targetFile.getPath(), suffix)));
            }
            for (Map.Entry entry : (Set<Map.Entry>) MapHelpers.plus(map, new Pair<>(databasePath2, targetFile)).entrySet()) {
                File file = (File) entry.getKey();
                File file2 = (File) entry.getValue();
                // Sources that do not exist are skipped, so a missing sidecar does not stop the
                // others. The outcome of each move depends only on File.renameTo; an existing
                // target is not deleted here first.
                if (file.exists()) {
                    if (file2.exists()) {
                        androidx.work.Logger logs2 = androidx.work.Logger.get();
                        String[] extraFiles2 = WorkDatabasePaths.EXTRA_FILES;
                        file2.toString();
                        logs2.getClass();
                    }
                    if (file.renameTo(file2)) {
                        file.toString();
                        file2.toString();
                    } else {
                        file.toString();
                        file2.toString();
                    }
                    androidx.work.Logger logs2 = androidx.work.Logger.get();
                    String[] extraFiles2 = WorkDatabasePaths.EXTRA_FILES;
                    logs2.getClass();
                }
            }
        }
    }

    /**
     * Opens the dialog_two_products layout in a bottom sheet. Its DialogConfig carries the
     * products and the callback to run on a choice.
     */
    public static final void showTwoProductsDialog(ScreenHost screen, TwoProducts products, Function1 function1) {
        screen.getClass();
        UiHelpers.showBottomSheet(screen, R.layout.dialog_two_products, new DialogConfig(products, function1, (byte) 13), 6);
    }

    /**
     * The callback is wrapped in a suspend block and exposed as a channel-backed Flow. Its buffer
     * uses capacity -2 with BufferOverflow.SUSPEND, so a fast producer suspends rather than drops
     * values when the buffer fills.
     */
    public static final Flow toFlow(Function2 function2) {
        SuspendBlock block = new SuspendBlock(function2, null, (byte) 28);
        return ComposeUtils.buffer(new ChannelFlowSource(block, (byte) 4), -2, BufferOverflow.SUSPEND);
    }

    public int clampVertical(View view, int i) {
        // By default the view stays at its current top, so vertical drags do not move it.
        return view.getTop();
    }

    public int getHorizontalDragRange(View view) {
        // A range of 0 reports no horizontal drag range.
        return 0;
    }

    public int getDragOffset() {
        return 0;
    }

    public void onCaptured(View view, int i) {}

    /**
     * Subclasses must supply horizontal clamping, state and position callbacks, release handling
     * and the capture decision.
     */
    public abstract int clampHorizontal(View view, int i);

    public abstract void onDragStateChanged(int state);

    public abstract void onPositionChanged(View view, int i, int i1);

    public abstract void onReleased(View view, float f, float f1);

    /**
     * Returning true lets the given view be captured for dragging, with i passed through from the
     * caller.
     */
    public abstract boolean tryCapture(View view, int i);
}
