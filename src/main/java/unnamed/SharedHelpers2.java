/*
 * Collects static helpers used across the app. Two composable functions emit a row of two tabs,
 * and each tab's label and underline. Other helpers run a filter pass over items gathered from
 * ancestors, build view parent sequences and produce clickable legal text. It also maps between
 * integers and work-scheduling enums, decodes byte arrays written with ObjectInputStream framing,
 * and parses canonical CBOR recursively, rejecting non-minimal lengths and unordered map keys.
 * Precondition checks build index messages and report failures through Logger2 and related
 * helpers, while the instance methods do compare-and-set, get-and-set and lazy writes on future
 * state through the updaters in FutureUpdaters.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;

import com.miretra.books.R;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;

public abstract class SharedHelpers2 {
    /**
     * Nothing happens when expression is true; otherwise the message goes to
     * Logger2.reportFailure, and that call decides whether the caller continues.
     */
    public static void checkArgument(String errorMessage, boolean expression) {
        if (expression) {
            return;
        }
        Logger2.reportFailure(errorMessage);
    }

    // Row with the "For you" and "Saved" tabs of the shorts screen.
    public static final void shortsTabRow(ShortsTab selectedTab, Function1 onTabSelected, UiModifier modifier,
            ComposeContext composer, int changed) {
        // The restart group opened here is closed by endRestartGroup at the end of the method, and
        // that scope is then given a way to rerun this call.
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(847746377);
        // Each argument adds one of two bits: selectedTab's ordinal gives 4 when changed or 2 when
        // not, onTabSelected gives 32 or 16, and modifier gives 256 or 128, all merged with the
        // caller's changed bits.
        int dirty = (impl.changedInt(selectedTab.ordinal()) ? 4 : 2) | changed
                | (impl.changedInstance(onTabSelected) ? 32 : 16) | (impl.changed(modifier) ? 256 : 128);
        // The mask 0x93 keeps bit 0 and the three not-changed bits 2, 16 and 128, so the masked
        // value equals 146 only when all three arguments are unchanged and bit 0 is clear; a new
        // selectedTab, for example, replaces 2 with 4, the masked value drops to 144 and
        // shouldExecute is told the body may need to run.
        if (impl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // The row fills the whole width of the given modifier, takes the row style and
            // symmetric padding arguments 0 and 10, and the arrangement below spaces the tabs 24
            // apart.
            UiModifier rowModifier = PaddingModifiers.paddingSymmetric(
                    ModifierExtensions.applyRowStyle(SizeModifiers.fillWidth(modifier, 1.0F)), 0.0F, 10.0F, 1);
            RowPolicy measurePolicy = RowPolicies.measure(
                    new SpacedArrangement(24.0F, true, new Assertions((byte) 26)), Alignments.ROW_ALIGNMENT, impl, 6);
            int keyHash = Long.hashCode(impl.compositeKeyHash);
            LocalValueMap localMap = impl.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(impl, rowModifier);
            // Emits the row's layout node: a fresh node is created while the composer is
            // inserting, otherwise the existing one is reused, and the measure policy, locals, key
            // hash and modifier are then written onto it in that order; endGroup(true) below
            // closes this node.
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(NodeFactories.LAYOUT_NODE);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, measurePolicy, NodeSetters.SET_MEASURE_POLICY);
            NodeUpdater.set(impl, localMap, NodeSetters.SET_LOCALS);
            NodeUpdater.set(impl, keyHash, NodeSetters.SET_KEY_HASH);
            NodeUpdater.syncKeyHash(impl);
            NodeUpdater.set(impl, materialized, NodeSetters.SET_MODIFIER);
            String forYouLabel = StringResources.get(impl, R.string.shorts_tab_for_you);
            boolean forYouSelected = selectedTab == ShortsTab.ForYou;
            ComposerEmpty empty = ComposeConstants.EMPTY;
            Function0 onSavedClick = null;
            Function0 onForYouClick;
            // With no callback the tab gets a null click handler; otherwise the remembered
            // TabClickLambda is rebuilt only when onTabSelected changed or the slot still holds
            // the EMPTY marker, so recompositions with the same callback pass the same lambda
            // instance.
            if (onTabSelected == null) {
                // Each branch opens a group with its own key, so the remembered slot is only read
                // in the branch that wrote it.
                impl.startReplaceGroup(1743449328);
                impl.endGroup(false);
                onForYouClick = null;
            } else {
                impl.startReplaceGroup(1743449329);
                boolean changedCallback = impl.changed(onTabSelected);
                Object remembered = impl.rememberedValue();
                if (changedCallback || remembered == empty) {
                    remembered = new TabClickLambda(onTabSelected, (byte) 16);
                    impl.updateRememberedValue(remembered);
                }
                onForYouClick = (Function0) remembered;
                impl.endGroup(false);
            }
            // The For you tab counts as selected when selectedTab is ForYou, and its click handler
            // is the lambda prepared above.
            shortsTab(forYouLabel, forYouSelected, onForYouClick, impl, 0);
            String savedLabel = StringResources.get(impl, R.string.shorts_tab_saved);
            boolean savedSelected = selectedTab == ShortsTab.Saved;
            // Same remembering pattern for the Saved tab with its own group keys; here the single
            // endGroup after the branch closes whichever group was opened.
            if (onTabSelected == null) {
                impl.startReplaceGroup(1743624881);
            } else {
                impl.startReplaceGroup(1743624882);
                boolean changedCallback = impl.changed(onTabSelected);
                Object remembered = impl.rememberedValue();
                if (changedCallback || remembered == empty) {
                    remembered = new TabClickLambda(onTabSelected, (byte) 17);
                    impl.updateRememberedValue(remembered);
                }
                onSavedClick = (Function0) remembered;
            }
            impl.endGroup(false);
            shortsTab(savedLabel, savedSelected, onSavedClick, impl, 0);
            // Closes the row node opened by startReusableNode, after both tabs have been emitted
            // inside it.
            impl.endGroup(true);
        } else {
            // Reached when shouldExecute returns false; the composer skips this group and keeps
            // what it emitted before.
            impl.skipToGroupEnd();
        }
        RestartScope scope = impl.endRestartGroup();
        // A null scope means there is nothing to restart; otherwise the scope stores a
        // TabRowRestarter holding the same arguments and changed bits, so the row can be composed
        // again on its own.
        if (scope != null) {
            scope.update = new TabRowRestarter((byte) 28, changed, selectedTab, modifier, onTabSelected);
        }
    }

    // Single tab: a label with an underline shown while the tab is selected.
    public static final void shortsTab(String title, boolean selected, Function0 onClick, ComposeContext composer,
            int changed) {
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startRestartGroup(-2144895992);
        // Change bits here are 4 or 2 for title, 32 or 16 for selected and 256 or 128 for onClick,
        // and the 0x93 test on the next line works the same way as in shortsTabRow.
        int dirty = changed | (impl.changed(title) ? 4 : 2) | (impl.changedBoolean(selected) ? 32 : 16)
                | (impl.changedInstance(onClick) ? 256 : 128);
        if (impl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            IntrinsicMode intrinsicMode = IntrinsicMode.Max;
            UiModifier clickModifier = EmptyModifier.INSTANCE;
            // The column is sized to the maximum intrinsic height of its children.
            UiModifier heightModifier = IntrinsicModifiers.intrinsicHeight(clickModifier, intrinsicMode);
            UiModifier baseModifier;
            // Without onClick the column is not clickable; with it, only clickModifier is replaced
            // by the call that receives onClick, while baseModifier stays the empty modifier in
            // both branches, so the underline below never carries the click.
            if (onClick == null) {
                baseModifier = clickModifier;
            } else {
                baseModifier = clickModifier;
                clickModifier = androidx.compose.foundation.b.b(baseModifier, null, null, false, null, onClick, 28);
            }
            // Intrinsic height comes first and the click modifier is chained after it.
            UiModifier columnModifier = heightModifier.then(clickModifier);
            HorizontalAlignment alignment = Alignments.COLUMN_ALIGNMENT;
            // Children are stacked from the top and aligned by COLUMN_ALIGNMENT.
            ColumnPolicy measurePolicy = ColumnPolicies.measure(Arrangements.TOP, alignment, impl, 48);
            int keyHash = Long.hashCode(impl.compositeKeyHash);
            LocalValueMap localMap = impl.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(impl, columnModifier);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(NodeFactories.LAYOUT_NODE);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, measurePolicy, NodeSetters.SET_MEASURE_POLICY);
            NodeUpdater.set(impl, localMap, NodeSetters.SET_LOCALS);
            NodeUpdater.set(impl, keyHash, NodeSetters.SET_KEY_HASH);
            NodeUpdater.syncKeyHash(impl);
            NodeUpdater.set(impl, materialized, NodeSetters.SET_MODIFIER);
            // The label style is the tabLabel entry of the theme typography read from the
            // composition.
            TextAppearance textStyle = ((AppTypography) impl.consume(ThemeLocals.TYPOGRAPHY)).tabLabel;
            long textColor;
            LocalKey colorsKey;
            // A selected tab uses the primary color and an unselected one uses primary at alpha
            // 0.6; both branches read the same COLORS key, which the underline reuses.
            if (selected) {
                impl.startReplaceGroup(1901664955);
                colorsKey = ThemeLocals.COLORS;
                textColor = ((AppColors) impl.consume(colorsKey)).primary;
            } else {
                impl.startReplaceGroup(1901666212);
                colorsKey = ThemeLocals.COLORS;
                textColor = ColorUtils.withAlpha(((AppColors) impl.consume(colorsKey)).primary, 0.6F);
            }
            impl.endGroup(false);
            // Only title's change bits, dirty & 0xe, are forwarded to the text call.
            TextComposables.text(title, null, textColor, null, 0L, 0L, null, null, 0L, 0, false, 1, 0, null,
                    textStyle, impl, dirty & 0xe, 27648, 106490);
            // The underline exists only while selected: a box 2 high that fills the column width,
            // with edge padding (0, 4, 0, 0), painted in the primary color with a rounded shape of
            // 1.
            if (selected) {
                impl.startReplaceGroup(1901667615);
                BoxComposables.box(BackgroundModifiers.background(
                        SizeModifiers.height(SizeModifiers.fillWidth(
                                PaddingModifiers.paddingEdges(baseModifier, 0.0F, 4.0F, 0.0F, 0.0F, 13), 1.0F), 2.0F),
                        ((AppColors) impl.consume(colorsKey)).primary, CornerShapes.rounded(1.0F)), impl, 0);
                impl.endGroup(false);
            } else {
                // An empty group keeps the unselected branch's group structure in step with the
                // selected one.
                impl.startReplaceGroup(-1177710576);
                impl.endGroup(false);
            }
            impl.endGroup(true);
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope scope = impl.endRestartGroup();
        // As in shortsTabRow, the scope gets a TabRestarter with the original arguments, so this
        // tab can be recomposed alone.
        if (scope != null) {
            scope.update = new TabRestarter(title, selected, onClick, changed, (byte) 0);
        }
    }

    // Collects the items of the ancestors, applies the registered filters and drops leading,
    // repeated and trailing separators.
    public static final BuildFilteredResult buildFilteredList(final Source source) {
        // The visitor is built from itemCollector and a reference to FilterList.addFilter, then
        // handed to traverseAncestors with FilterAll.KEY; filterList.items and filterList.filters
        // are read only after that call returns.
        FilterList filterList = new FilterList();
        MethodReference addFilter = new MethodReference(1, filterList, FilterList.class, "addFilter",
                "addFilter$foundation(Lkotlin/jvm/functions/Function1;)V", 0, (byte) 1);
        LambdaHolder itemCollector = new LambdaHolder(filterList, (byte) 8);
        LambdaHolder visitor = new LambdaHolder(itemCollector, addFilter);
        SerializationExceptionsKt.traverseAncestors(source, FilterAll.KEY, visitor);
        MutableItemList result = new MutableItemList();
        MutableItemList items = filterList.items;
        Object[] itemArray = items.content;
        int itemCount = items.size;
        Object none = null;
        // atStart stays 1 until the first non-separator item is seen, accepted or not, and
        // previous holds the last item actually added to result, so separators are judged against
        // the output rather than the input.
        int i = 0;
        int atStart = 1;
        MenuItem previous = null;
        MenuSeparator separator;
        while (true) {
            separator = MenuSeparator.INSTANCE;
            if (i >= itemCount) {
                break;
            }
            MenuItem item = (MenuItem) itemArray[i];
            handled: {
                // A separator met while atStart is still 1 is dropped without touching any state;
                // for example, [sep, sep, A] yields just [A].
                if (atStart == 0 || item != separator) {
                    rejected: {
                        // A separator directly after an added separator is dropped. A
                        // non-separator item must pass every filter in order, and the first filter
                        // that returns false rejects it without running the rest.
                        if (item != separator || previous != separator) {
                            if (item != separator) {
                                MutableItemList filters = filterList.filters;
                                Object[] filterArray = filters.content;
                                int filterCount = filters.size;
                                for (int j = 0; j < filterCount; j++) {
                                    if (!(Boolean) ((Function1) filterArray[j]).invoke(item)) {
                                        break rejected;
                                    }
                                }
                            }
                            // Accepted items, including separators that follow an added item, are
                            // appended and become previous.
                            result.add(item);
                            atStart = 0;
                            previous = item;
                            break handled;
                        }
                    }
                    // Rejected items and repeated separators clear atStart but leave previous
                    // unchanged; with [X rejected, sep, A] the separator is still kept because
                    // previous is null, giving [sep, A].
                    atStart = 0;
                }
            }
            i++;
        }
        // Consecutive separators can never both be added, so the output ends in at most one
        // separator and removing one last element is enough; for [sep, A, sep, sep, B, sep] the
        // result is [A, sep, B].
        if ((MenuItem) (!result.isEmpty() ? result.content[result.size - 1] : none) == separator) {
            result.removeAt(result.size - 1);
        }
        // The list view is created once and stored on result, so later reads of listView return
        // the same wrapper.
        ItemListView listView = result.listView;
        if (listView == null) {
            listView = new ItemListView(result);
            result.listView = listView;
        }
        return new BuildFilteredResult(listView);
    }

    public static final InspectorProperties viewFlow(final View view) {
        ViewFlowSequence block = new ViewFlowSequence(view, null);
        return new InspectorProperties(block, (byte) 5);
    }

    public static final Sequence parentSequence(final View view) {
        ViewParent parent = view.getParent();
        NextParentFunction next = NextParentFunction.INSTANCE;
        // A view without a parent yields the empty sequence; otherwise the sequence starts from a
        // provider of the parent and advances with NextParentFunction.
        if (parent == null) {
            return EmptySequence.INSTANCE;
        }
        return new GrowInfo(new ParentProvider(parent, (byte) 28), next);
    }

    public static int getLayoutDirection(final Locale locale) {
        return TextUtils.getLayoutDirectionFromLocale(locale);
    }

    public static final SpannableString buildLegalText(final Context context, Function0 function0, Function0 function1) {
        // Both labels are formatted into the auth_legal template, and then each label's offset,
        // returned by StringsKt.L searching from index 0, marks where its spans start, with the
        // label length giving the end.
        final String string = context.getString(R.string.privacy_policy);
        String string2 = context.getString(R.string.terms);
        final SpannableString spannableString = new SpannableString(context.getString(R.string.auth_legal, string, string2));
        int indexOfSelf = StringsKt.L(spannableString, string, 0, false, 6);
        // Each label range gets two spans over the same bounds: a LinkSpan running the matching
        // callback (function0 for the privacy label, function1 for the terms label) and a
        // NoUnderlineSpan.
        spannableString.setSpan(new LinkSpan(function0, (byte) 0), indexOfSelf, string.length() + indexOfSelf, 0);
        spannableString.setSpan(new NoUnderlineSpan(), indexOfSelf, string.length() + indexOfSelf, 0);
        int indexOfTerms = StringsKt.L(spannableString, string2, 0, false, 6);
        spannableString.setSpan(new LinkSpan(function1, (byte) 1), indexOfTerms, string2.length() + indexOfTerms, 0);
        spannableString.setSpan(new NoUnderlineSpan(), indexOfTerms, string2.length() + indexOfTerms, 0);
        return spannableString;
    }

    /**
     * 0 maps to EXPONENTIAL and 1 to LINEAR; any other value is reported through
     * Logger2.reportIllegalArgument and null is returned.
     */
    public static final BackoffPolicy toBackoffPolicy(final int n) {
        if (n != 0) {
            if (n == 1) {
                return BackoffPolicy.LINEAR;
            }
            Logger2.reportIllegalArgument(StringFormatter.concat("Could not convert ", n, " to BackoffPolicy"));
            return null;
        }
        return BackoffPolicy.EXPONENTIAL;
    }

    /**
     * Values 0 to 4 map to NOT_REQUIRED, CONNECTED, UNMETERED, NOT_ROAMING and METERED in that
     * order.
     */
    public static final NetworkType toNetworkType(final int n) {
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    if (n != 3) {
                        if (n != 4) {
                            // 5 maps to TEMPORARILY_UNMETERED only on API level R or newer; on
                            // older versions it is reported like any unknown value.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && n == 5) {
                                return NetworkType.TEMPORARILY_UNMETERED;
                            }
                            Logger2.reportIllegalArgument(StringFormatter.concat("Could not convert ", n, " to NetworkType"));
                            return null;
                        }
                        return NetworkType.METERED;
                    }
                    return NetworkType.NOT_ROAMING;
                }
                return NetworkType.UNMETERED;
            }
            return NetworkType.CONNECTED;
        }
        return NetworkType.NOT_REQUIRED;
    }

    /**
     * 0 maps to RUN_AS_NON_EXPEDITED_WORK_REQUEST and 1 to DROP_WORK_REQUEST; other values are
     * reported and null is returned.
     */
    public static final OutOfQuotaPolicy toOutOfQuotaPolicy(final int n) {
        if (n == 0) {
            return OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST;
        }
        if (n == 1) {
            return OutOfQuotaPolicy.DROP_WORK_REQUEST;
        }
        Logger2.reportIllegalArgument(StringFormatter.concat("Could not convert ", n, " to OutOfQuotaPolicy"));
        return null;
    }

    /**
     * Maps 0 to ENQUEUED and 1 to 5 to RUNNING, SUCCEEDED, FAILED, BLOCKED and CANCELLED; other
     * values are reported and null is returned.
     */
    public static final WorkState toWorkState(final int n) {
        if (n != 0) {
            if (n == 1) {
                return WorkState.RUNNING;
            }
            if (n == 2) {
                return WorkState.SUCCEEDED;
            }
            if (n == 3) {
                return WorkState.FAILED;
            }
            if (n == 4) {
                return WorkState.BLOCKED;
            }
            if (n != 5) {
                Logger2.reportIllegalArgument(StringFormatter.concat("Could not convert ", n, " to State"));
                return null;
            }
            return WorkState.CANCELLED;
        }
        else {
            return WorkState.ENQUEUED;
        }
    }

    public static final boolean hasFlag(final WorkInfoHolder workInfoHolder) {
        AttributeSet attributes = workInfoHolder.getAttributes();
        AttributeKey key = AttributeKeys.FLAG;
        // Only the presence of the FLAG key matters; the value stored under it is never read.
        return attributes.entries.containsKey(key);
    }

    // Applies the configuration's font weight adjustment, or returns null when there is none.
    public static Typeface adjustFontWeight(Configuration configuration, Typeface typeface) {
        // Applies only on API level S or newer, when the adjustment is set (Integer.MAX_VALUE
        // marks it undefined), is non-zero, and a typeface was given.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && configuration.fontWeightAdjustment != Integer.MAX_VALUE
                && configuration.fontWeightAdjustment != 0 && typeface != null) {
            int weight = typeface.getWeight();
            // The new weight is the typeface weight plus the adjustment, clamped to 1..1000, and
            // the italic flag is kept; weight 400 with adjustment 300 gives 700, while adjustment
            // 700 would give 1100, clamped to 1000.
            return Typeface.create(typeface, NumberUtils.clamp(configuration.fontWeightAdjustment + weight, 1, 1000),
                    typeface.isItalic());
        }
        return null;
    }

    public static final int stateToInt(final WorkState se) {
        // Returns the ordinal itself for ordinals 0 through 5; any other ordinal reaches
        // UnexpectedBranch.fail, and 0 is returned if that call returns.
        int ordinal = se.ordinal();
        if (ordinal != 0) {
            int n = 1;
            if (ordinal != 1) {
                n = 2;
                if (ordinal != 2) {
                    n = 3;
                    if (ordinal != 3) {
                        n = 4;
                        if (ordinal != 4) {
                            if (ordinal == 5) {
                                return 5;
                            }
                            UnexpectedBranch.fail();
                            return 0;
                        }
                    }
                }
            }
            return n;
        }
        return 0;
    }

    // Reads a count followed by (uri, flag) pairs; I/O errors are printed and the entries read so far are kept.
    public static final LinkedHashSet deserializeUriSet(final byte[] array) throws IOException {
        try {
            final LinkedHashSet set = new LinkedHashSet<>();
            // An empty array gives an empty set without creating any stream.
            if (array.length == 0) {
                return set;
            }
            ByteArrayInputStream byteStream = new ByteArrayInputStream(array);
            finished: {
                Throwable failure;
                propagate: {
                    Throwable ioFailure;
                    ioError: {
                        ObjectInputStream objectStream;
                        try {
                            try {
                                // Creating the ObjectInputStream reads and checks the stream
                                // header, so a bad header already fails here as an IOException.
                                objectStream = new ObjectInputStream(byteStream);
                            } catch (IOException e) {
                                ioFailure = e;
                                break ioError;
                            }
                        } catch (Throwable e) {
                            failure = e;
                            break propagate;
                        }
                        try {
                            // The data is a count followed by that many pairs of a UTF string and
                            // a boolean. Each parsed Uri is paired with its flag, and the
                            // LinkedHashSet keeps insertion order and skips entries equal to one
                            // already added.
                            final int int1 = objectStream.readInt();
                            for (int i = 0; i < int1; ++i) {
                                final Uri parse = Uri.parse(objectStream.readUTF());
                                final boolean boolean1 = objectStream.readBoolean();
                                set.add(new UriWithFlag(boolean1, Objects.requireNonNull(parse)));
                            }
                        } catch (Throwable readError) {
                            try {
                                throw readError;
                            } catch (Throwable rethrown) {
                                try {
                                    try {
                                        // After a read error the object stream is closed with the
                                        // error attached and the error is rethrown. An IOException
                                        // then takes the ioError path and is printed, while any
                                        // other throwable takes the propagate path.
                                        SerializationExceptionsKt.closeFinally(objectStream, readError);
                                        throw rethrown;
                                    } catch (IOException closeError) {
                                        ioFailure = closeError;
                                        break ioError;
                                    }
                                } catch (Throwable closeError) {
                                    failure = closeError;
                                    break propagate;
                                }
                            }
                        }
                        try {
                            try {
                                // A normal close jumps to finished; a close that throws
                                // IOException joins the printed path as well.
                                objectStream.close();
                                break finished;
                            } catch (IOException e) {
                                ioFailure = e;
                            }
                        } catch (Throwable e) {
                            failure = e;
                            break propagate;
                        }
                    }
                    try {
                        // For a count of 3 with only 2 entries present, the third readUTF hits the
                        // end of the stream, the EOFException is printed here and the returned set
                        // holds 2 entries.
                        ioFailure.printStackTrace();
                        break finished;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                try {
                    // Non-I/O failures close the byte stream with the failure attached and are
                    // rethrown, and sneakyThrow lets them leave the method even when they are
                    // checked.
                    throw failure;
                } finally {
                    SerializationExceptionsKt.closeFinally(byteStream, failure);
                }
            }
            // Reached after success or after a printed I/O error; the byte stream is closed and
            // the set is returned.
            byteStream.close();
            return set;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Reads two length-prefixed int arrays and builds the request from them (second array first).
    public static final NetworkRequestHolder deserializeIntArrays(final byte[] array) throws IOException {
        try {
            // An empty array gives a holder wrapping null instead of reading any stream.
            if (array.length == 0) {
                return new NetworkRequestHolder(null);
            }
            final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(array);
            Throwable failure;
            propagate: {
                ObjectInputStream objectInputStream;
                try {
                    objectInputStream = new ObjectInputStream(byteArrayInputStream);
                } catch (Throwable e) {
                    failure = e;
                    break propagate;
                }
                NetworkRequestHolder buildNetworkRequest;
                try {
                    // The data is a count and that many ints for the first array, then a count and
                    // ints for the second. A negative count makes the array allocation throw
                    // NegativeArraySizeException, which is passed on like any other failure.
                    final int int1 = objectInputStream.readInt();
                    final int[] array2 = new int[int1];
                    int j = 0;
                    for (int i = 0; i < int1; ++i) {
                        array2[i] = objectInputStream.readInt();
                    }
                    final int int2 = objectInputStream.readInt();
                    final int[] array3 = new int[int2];
                    for (; j < int2; ++j) {
                        array3[j] = objectInputStream.readInt();
                    }
                    buildNetworkRequest = PriceFormat.buildNetworkRequest(array3, array2);
                } catch (Throwable readError) {
                    try {
                        throw readError;
                    } catch (Throwable rethrown) {
                        try {
                            // Unlike deserializeUriSet, nothing is printed here: every failure
                            // closes the streams with the error attached and is rethrown.
                            SerializationExceptionsKt.closeFinally(objectInputStream, readError);
                            throw rethrown;
                        } catch (Throwable closeError) {
                            failure = closeError;
                            break propagate;
                        }
                    }
                }
                try {
                    objectInputStream.close();
                } catch (Throwable e) {
                    failure = e;
                    break propagate;
                }
                byteArrayInputStream.close();
                return buildNetworkRequest;
            }
            try {
                throw failure;
            } finally {
                SerializationExceptionsKt.closeFinally(byteArrayInputStream, failure);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void checkElementIndex(int index, final int size) {
        // Accepts 0 <= index < size; for index 5 and size 3 the message is index (5) must be less
        // than size (3), and for index -1 it is index (-1) must not be negative.
        if (index >= 0 && index < size) {
            return;
        }
        String message;
        if (index >= 0) {
            if (size < 0) {
                // A negative size with a non-negative index is reported through Logger2 instead of
                // building an index message; the extra capacity of 15 is the length of the
                // negative size: prefix.
                int capacity = String.valueOf(size).length() + 15;
                Logger2.reportIllegalArgument(TextBuilders.appendNumber(size, "negative size: ", new StringBuilder(capacity)));
                return;
            }
            message = FormatUtils.format("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = FormatUtils.format("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    public static void checkPositionIndex(final int i, final int i1) {
        // Unlike an element index, a position may equal the size: i of 3 with i1 of 3 passes,
        // while 4 does not.
        if (i >= 0 && i <= i1) {
            return;
        }
        Assertions.failIndexOutOfBounds(formatPositionMessage(i, i1, "index"));
    }

    public static void checkPositionIndexes(final int i, final int j, final int i1) {
        // Accepts 0 <= start <= end <= size, with i as start, j as end and i1 as size.
        if (i >= 0 && j >= i && j <= i1) {
            return;
        }
        String format;
        // A bad start is reported first, then an end outside 0..size, and only then an end below
        // start; for (2, 1, 5) both are in range, so the message is end index (1) must not be less
        // than start index (2).
        if (i >= 0 && i <= i1) {
            if (j < 0 || j > i1) {
                format = formatPositionMessage(j, i1, "end index");
            }
            else {
                format = FormatUtils.format("end index (%s) must not be less than start index (%s)", j, i);
            }
        }
        else {
            format = formatPositionMessage(i, i1, "start index");
        }
        throw new IndexOutOfBoundsException(format);
    }

    public static String formatPositionMessage(final int i, final int i1, final String s) {
        // A negative index is reported before anything else, and a non-negative size gives the
        // greater-than-size message.
        if (i < 0) {
            return FormatUtils.format("%s (%s) must not be negative", s, i);
        }
        if (i1 >= 0) {
            return FormatUtils.format("%s (%s) must not be greater than size (%s)", s, i, i1);
        }
        // A negative size is reported through Logger2 with the same 15-character prefix sizing,
        // and null is returned if that call returns.
        int length = String.valueOf(i1).length();
        Logger2.reportIllegalArgument(TextBuilders.appendNumber(i1, "negative size: ", new StringBuilder(length + 15)));
        return null;
    }

    public static void checkNotNull(final CheckedReference reference, final String s, final Object obj) {
        // Only a null reference triggers the report, with s used as the format template for obj.
        if (reference != null) {
            return;
        }
        Logger2.reportNullPointer(FormatUtils.format(s, obj));
    }

    public static void checkState(final boolean b) {
        if (b) {
            return;
        }
        FilterContext.failState();
    }

    public static boolean casWithRetry(final AtomicReferenceFieldUpdater atomicReferenceFieldUpdater,
            final AtomicTarget targetObject, final Object expectedValue, final Object newValue) {
        // Retries compareAndSet while the field still holds expectedValue; false is returned only
        // after a read shows some other value.
        do {
            if (atomicReferenceFieldUpdater.compareAndSet(targetObject, expectedValue, newValue)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(targetObject) == expectedValue
                || atomicReferenceFieldUpdater.get(targetObject) == expectedValue);
        return false;
    }

    // Parses one canonically encoded CBOR value; map keys must be strictly ascending and unique.
    public static final CborValue parseCbor(CborReader reader) throws CborParseException {
        CborHeader header;
        try {
            // An IOException while reading the header is wrapped in CborParseException, and a null
            // header means no input is left.
            header = reader.readHeader();
        } catch (IOException e) {
            throw new CborParseException(e);
        }
        if (header == null) {
            throw new CborParseException("Parser being asked to parse an empty input stream");
        }
        try {
            byte additionalInfo = header.additionalInfo;
            byte majorType = header.majorType;
            int i = 0;
            // majorType holds the CBOR major type in its top three bits: 0x80 (-128 as a signed
            // byte) is an array, 0xA0 (-96) a map, 0xC0 (-64) a tag, 0xE0 (-32) a simple value
            // read as a boolean, 0 and 32 unsigned and negative integers, 64 a byte string and 96
            // a text string.
            if (majorType != -128) {
                if (majorType != -96) {
                    if (majorType == -64) {
                        throw new CborParseException("Tags are currently unsupported");
                    }
                    if (majorType != -32) {
                        if (majorType != 0 && majorType != 32) {
                            if (majorType != 64) {
                                if (majorType != 96) {
                                    // The message names the major type by its number, taken from
                                    // the top three bits shifted down.
                                    int type = majorType >> 5 & 7;
                                    int capacity = String.valueOf(type).length() + 27;
                                    String message = new StringBuilder(capacity).append("Unidentifiable major type: ")
                                            .append(type).toString();
                                    throw new CborParseException(message);
                                }
                                reader.expectMajorType((byte) 96);
                                byte[] bytes = reader.readBytes();
                                Charset charset = StandardCharsets.UTF_8;
                                String text = new String(bytes, charset);
                                // The canonical length check uses the byte count of the decoded
                                // text when it is encoded again as UTF-8.
                                checkCanonicalLength(additionalInfo, text.getBytes(charset).length);
                                return new CborTextString(text);
                            }
                            reader.expectMajorType((byte) 64);
                            byte[] bytes = reader.readBytes();
                            int length = bytes.length;
                            // Byte strings are checked against their raw length and then wrapped
                            // as a ByteChunk over the whole array range.
                            checkCanonicalLength(additionalInfo, length);
                            ByteChunk chunk = ByteChunks.copyOf(bytes, 0, length);
                            return new CborByteString(chunk);
                        }
                        long value = reader.readInteger();
                        // For negative integers the encoded argument is -1 - value, which ~value
                        // gives; for -25 that is 24, so one additional byte (info 24) is
                        // canonical.
                        checkCanonicalLength(additionalInfo, value > 0L ? value : ~value);
                        return new CborInteger(value);
                    }
                    boolean flag = reader.readBoolean();
                    return new CborBoolean(flag);
                }
                long mapLength = reader.readMapLength();
                // Maps and arrays with more than 1000 entries are refused before any allocation,
                // so the count fits the arrays sized from it.
                if (mapLength > 1000L) {
                    throw new CborParseException("Parser being asked to read a large CBOR map");
                }
                checkCanonicalLength(additionalInfo, mapLength);
                int entryCount = (int) mapLength;
                ValuePair[] entries = new ValuePair[entryCount];
                CborValue previousKey = null;
                int index = 0;
                while (index < mapLength) {
                    CborValue key = parseCbor(reader);
                    // Each key is parsed before its value and must compare strictly greater than
                    // the previous key, so both unordered keys and equal adjacent keys fail here.
                    if (previousKey != null && key.compareTo(previousKey) <= 0) {
                        String message = "Keys in CBOR Map not in strictly ascending natural order:\nPrevious key: "
                                + previousKey.toString() + "\nCurrent key: " + key.toString();
                        throw new TaggedException(message, 0);
                    }
                    CborValue entryValue = parseCbor(reader);
                    entries[index] = new ValuePair(key, entryValue, (byte) 11);
                    index++;
                    previousKey = key;
                }
                TreeMap map = new TreeMap<>();
                for (; i < entryCount; i++) {
                    ValuePair entry = entries[i];
                    // The TreeMap also refuses any key it already holds before the entries are
                    // copied into a SortedValueMap.
                    if (map.containsKey((CborValue) entry.first)) {
                        throw new TaggedException("Attempted to add duplicate key to canonical CBOR Map.", 0);
                    }
                    map.put((CborValue) entry.first, (CborValue) entry.second);
                }
                SortedValueMap sortedMap = SortedValueMap.copyOf(map);
                return new CborMap(sortedMap);
            }
            long arrayLength = reader.readArrayLength();
            if (arrayLength > 1000L) {
                throw new CborParseException("Parser being asked to read a large CBOR array");
            }
            checkCanonicalLength(additionalInfo, arrayLength);
            CborValue[] elements = new CborValue[(int) arrayLength];
            // Array elements are parsed recursively in order, and each call consumes its own
            // header.
            for (; i < arrayLength; i++) {
                elements[i] = parseCbor(reader);
            }
            ValueListImpl list = ValueLists.of(elements);
            return new CborArray(list);
        } catch (IOException | RuntimeException e) {
            // IOExceptions and RuntimeExceptions raised anywhere in the body, nested calls
            // included, are wrapped in CborParseException.
            throw new CborParseException(e);
        }
    }

    // Rejects values that were encoded with more additional bytes than needed.
    public static final void checkCanonicalLength(byte additionalInfo, long value) throws TaggedException {
        // Additional info values 24, 25, 26 and 27 mean the argument follows in 1, 2, 4 and 8
        // bytes, and each case rejects a value that would have fit in fewer bytes; value 100 with
        // info 25, for example, fails because it is below 256. Info values 0 to 23 and any others
        // pass without a check.
        switch (additionalInfo) {
            case 24:
                if (value >= 24L) {
                    break;
                }
                CborErrors.throwNonCanonical(" after add info could have been represented in 0 additional bytes, but used 1",
                        String.valueOf(value).length() + 91, value);
                return;
            case 25:
                if (value >= 256L) {
                    break;
                }
                CborErrors.throwNonCanonical(" after add info could have been represented in 0-1 additional bytes, but used 2",
                        String.valueOf(value).length() + 93, value);
                return;
            case 26:
                if (value >= 65536L) {
                    break;
                }
                CborErrors.throwNonCanonical(" after add info could have been represented in 0-2 additional bytes, but used 4",
                        String.valueOf(value).length() + 93, value);
                return;
            case 27:
                if (value >= 4294967296L) {
                    break;
                }
                CborErrors.throwNonCanonical(" after add info could have been represented in 0-4 additional bytes, but used 8",
                        String.valueOf(value).length() + 93, value);
                return;
            default:
                break;
        }
    }

    /**
     * Works like the other checkArgument, but the reported message is errorMessageTemplate
     * formatted with errorMessageArg.
     */
    public static void checkArgument(Object errorMessageArg, String errorMessageTemplate, boolean expression) {
        if (expression) {
            return;
        }
        Logger2.reportIllegalArgument(FormatUtils.format(errorMessageTemplate, errorMessageArg));
    }

    public ListenerNode getAndClearListeners(ListenableFutureBase future) {
        // Swaps the listener list head for TOMBSTONE and returns the previous head, so the list is
        // handed out once and later compare-and-set calls expecting the old head fail.
        ListenerNode tombstone = ListenerNode.TOMBSTONE;
        return (ListenerNode) FutureUpdaters.LISTENERS.getAndSet(future, tombstone);
    }

    public boolean casValue(FutureStateHolder future, Object expect, Object update) {
        AtomicReferenceFieldUpdater updater = FutureUpdaters.VALUE;
        // A failed compareAndSet is retried while the field still equals expect; false means
        // another value was seen.
        do {
            if (updater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (updater.get(future) == expect);
        return false;
    }

    public void putThread(WaiterNode waiter, Thread thread) {
        // lazySet is an ordered write that other threads see eventually, without the full cost of
        // a volatile write.
        FutureUpdaters.THREAD.lazySet(waiter, thread);
    }

    /**
     * Uses the same ordered lazy write for the waiter's next link.
     */
    public void putNext(WaiterNode waiter, WaiterNode next) {
        FutureUpdaters.NEXT.lazySet(waiter, next);
    }

    public boolean casWaiters(FutureStateHolder future, WaiterNode expect, WaiterNode update) {
        AtomicReferenceFieldUpdater updater = FutureUpdaters.WAITERS;
        do {
            if (updater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (updater.get(future) == expect);
        return false;
    }

    public boolean casListeners(ListenableFutureBase future, ListenerNode expect, ListenerNode update) {
        AtomicReferenceFieldUpdater updater = FutureUpdaters.LISTENERS;
        do {
            if (updater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (updater.get(future) == expect);
        return false;
    }

    public WaiterNode getAndClearWaiters(ListenableFutureBase future) {
        // Like getAndClearListeners, this replaces the waiter list with WaiterNode.TOMBSTONE and
        // returns the old head.
        WaiterNode tombstone = WaiterNode.TOMBSTONE;
        return (WaiterNode) FutureUpdaters.WAITERS.getAndSet(future, tombstone);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the throwable leaves as it is whatever its type; the
        // RuntimeException return type lets callers write throw sneakyThrow(e) as a statement that
        // never completes.
        throw (T) thrown;
    }
}
