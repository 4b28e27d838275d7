/*
 * Collects static helpers that share no state: a composable thank-you panel, share-text builders
 * that join a localized message with a tracking URI, text-input helpers for composing underlines
 * and remembered field values, a walk that reports vertically scrollable semantics nodes,
 * index-range checks that throw with formatted messages, and a C-style byte escaper.
 * traverseScrollableContainers starts traverseScrollableRoot, which calls itself once for each
 * scrollable node it finds. The position checks build their messages through badPositionIndex or
 * its Fallback twin. The two check families differ only in the formatter they call.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;

import app.rive.core.CommandQueue;

import com.miretra.books.R;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.SortedSet;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlin.collections.EmptyList;

public abstract class AppUtil {
    public static CommandQueue commandQueue;

    /**
     * Draws a full-width box that holds a centered column and a cross button. The column has an
     * icon, a title and, only when completed is false, a subtitle. The cross button is pinned
     * top-end with 16 dp padding and calls onUpgradeClick. completed picks the icon: ic_check when
     * true, ic_email otherwise.
     */
    public static final void showCsatThanks(boolean completed, Function0 onUpgradeClick, Composer composer, int changedFlags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-225993534);
        // Change bits for each parameter: completed uses bits 1-3 (4 = changed, 2 = same) and
        // onUpgradeClick uses bits 4-6 (32 = changed, 16 = same), merged with the caller's
        // changedFlags. Example: both unchanged and changedFlags 0 gives 2 | 16 = 18.
        int dirty = (composerImpl.changed(completed) ? 4 : 2) | changedFlags | (composerImpl.changedInstance(onUpgradeClick) ? 32 : 16);
        // (dirty & 0x13) == 18 means both parameters are known unchanged and bit 0 is clear, so
        // the body may be skipped. Any other pattern makes it run.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier boxModifier = BrushFactory.fillMaxWidth(modifier, 1.0F);
            ArrangementValues4x4 boxPolicy = BoxLayoutFactory.measurePolicy(AlignmentValues.TopStart, false);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext locals = composerImpl.currentLocals();
            Modifier boxMaterialized = NodeApplier.materializeModifier(composerImpl, boxModifier);
            ComposeUiNode.INSTANCE.getClass();
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            ComposeNodeLifecycleCallback constructor = NodeFactory.CONSTRUCTOR;
            // The layout node is created only while the composer is inserting new content; on
            // recomposition the existing node is reused.
            if (inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = NodeKeys.SET_MEASURE_POLICY;
            // Measure policy, locals, key hash and modifier are written onto the node before its
            // children are emitted.
            CommonUtils3.set(composerImpl, boxPolicy, setMeasurePolicy);
            NodeSetter setLocals = NodeKeys.SET_LOCALS;
            CommonUtils3.set(composerImpl, locals, setLocals);
            Integer boxKeyHash = keyHash;
            NodeSetter setKeyHash = NodeKeys.SET_KEY_HASH;
            CommonUtils3.set(composerImpl, boxKeyHash, setKeyHash);
            CommonUtils3.commitKeyHash(composerImpl);
            NodeSetter setModifier = NodeKeys.SET_MODIFIER;
            CommonUtils3.set(composerImpl, boxMaterialized, setModifier);
            // The column fills the width and applies window insets. It then adds 24 dp horizontal
            // padding, 24 dp top padding and 40 dp bottom padding.
            Modifier columnModifier = ModifierFactory.paddingEdges(ModifierFactory.paddingSymmetric(BindingExtensions.insetsPadding(BrushFactory.fillMaxWidth(modifier, 1.0F)), 24.0F, 0.0F, 2), 0.0F, 24.0F, 0.0F, 40.0F, 5);
            HorizontalAlignment centerHorizontally = AlignmentValues.CenterHorizontally;
            LayoutPolicy layoutPolicy = RowLayoutFactory.measurePolicy(new RoundedShape(12.0F, true, new Assertions((byte) 25)), centerHorizontally, composerImpl, 54);
            int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext columnLocals = composerImpl.currentLocals();
            Modifier columnMaterialized = NodeApplier.materializeModifier(composerImpl, columnModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            CommonUtils3.set(composerImpl, layoutPolicy, setMeasurePolicy);
            CommonUtils3.set(composerImpl, columnLocals, setLocals);
            StringBuilders.applyKeyHash(columnKeyHash, composerImpl, setKeyHash, composerImpl);
            CommonUtils3.set(composerImpl, columnMaterialized, setModifier);
            Modifier iconSize = BrushFactory.size(modifier, 72.0F);
            CompositionLocal localColors = ThemeLocals.colors;
            // The icon gets a 72 dp circle filled with the theme's accentBackground plus 24 dp
            // inner padding, so the drawn icon is 72 - 2 * 24 = 24 dp.
            Modifier iconModifier = ModifierFactory.paddingAll(Dimens.background(iconSize, ((HeadwayColors) composerImpl.consume(localColors)).accentBackground, CornerSizeFactory.CIRCLE), 24.0F);
            IconKt.icon(Analytics2.painterResource(completed ? R.drawable.ic_check : R.drawable.ic_email, composerImpl, 0), null, iconModifier, ((HeadwayColors) composerImpl.consume(localColors)).accent, composerImpl, 56, 0);
            Modifier titleModifier = BrushFactory.fillMaxWidth(modifier, 1.0F);
            String title = StringResources.stringResource(composerImpl, R.string.csat_thanks_title);
            CompositionLocal localTypography = ThemeLocals.typography;
            TextStyle titleStyle = ((Typography) composerImpl.consume(localTypography)).headline;
            TextComponent.text(title, titleModifier, ((HeadwayColors) composerImpl.consume(localColors)).textPrimary, null, 0L, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 48, 0,
                    130040);
            // Both branches open a replace group with its own key, so the slot table keeps the
            // subtitle and no-subtitle layouts apart when completed flips.
            if (!completed) {
                composerImpl.startReplaceGroup(-851750750);
                Modifier subtitleModifier = BrushFactory.fillMaxWidth(modifier, 1.0F);
                String subtitle = StringResources.stringResource(composerImpl, R.string.csat_thanks_subtitle);
                TextStyle subtitleStyle = ((Typography) composerImpl.consume(localTypography)).body;
                TextComponent.text(subtitle, subtitleModifier, ((HeadwayColors) composerImpl.consume(localColors)).textSecondary, null, 0L, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, subtitleStyle, composerImpl, 48,
                        0, 130040);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-851541252);
                composerImpl.end(false);
            }
            // Closes the column. The cross button below is a sibling inside the outer box, so
            // align(TopEnd) places it against the box, not the column.
            composerImpl.end(true);
            Alignment topEnd = AlignmentValues.TopEnd;
            SharedHelpers.renderSpinnerWithColor(ModifierFactory.paddingAll(PaddingCalculator.INSTANCE.align(modifier, topEnd), 16.0F), false, Analytics2.painterResource(R.drawable.ic_cross, composerImpl, 0), 0L, onUpgradeClick, composerImpl,
                    0x200 | dirty << 12 & 0x70000, 26);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A non-null scope means this group can be restarted. The lambda captures the same
        // arguments so this function can be re-run on its own.
        ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ComposableRestartLambda(completed, onUpgradeClick, changedFlags, (byte) 1));
        }
    }

    /**
     * Creates the channel with low importance. id identifies the channel and name is the label
     * shown to the user.
     */
    public static void createNotificationChannel(NotificationManager notificationManager, String id, String name) {
        // Calling again with an existing id does not change the channel's importance.
        notificationManager.createNotificationChannel(new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW));
    }

    /**
     * Runs the action registered under key with an ActionLambda. If the runner suspends, the
     * COROUTINE_SUSPENDED marker is passed back so the caller suspends too; otherwise the runner's
     * result is dropped and Unit is returned.
     */
    public static final Object runSuspendAction(ActionRunner actionRunner, String key, Continuation continuation) {
        Object result = actionRunner.runAction(key, new ActionLambda((byte) 25), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Non-empty annotations take priority and are returned through CollectionsKt.k0. Otherwise a
     * non-collapsed composition range yields one underline span. Null or empty annotations
     * together with a null or collapsed range give an empty list. Example: composition 2..5 with
     * null annotations gives one underlined range from 2 to 5.
     */
    public static final List buildComposingAnnotations(TextRange composition, SemanticsArray annotations) {
        if (annotations != null && annotations.size != 0) {
            return CollectionsKt.k0(annotations.asList());
        }
        if (composition != null) {
            long packed = composition.packedValue;
            // A collapsed range, where start equals end, has nothing to underline.
            if (!TextRange.isCollapsed(packed)) {
                TextDecoration underline = TextDecoration.UNDERLINE;
                SpanStyle style = new SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, underline, null, 61439);
                int start = TextRange.start(packed);
                int end = TextRange.end(packed);
                return kotlin.collections.a.c(new AnnotatedRange(start, end, style));
            }
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Returns null when the state has no styled text. Otherwise it pairs a new StyledText built
     * from it with the current length of state.text.
     */
    public static final StyledRange copyStyledText(TextInputState state) {
        StyledText styledText = state.styledText;
        if (styledText != null) {
            StyledText copy = new StyledText(styledText, false);
            return new StyledRange(copy, state.text.length());
        }
        return null;
    }

    /**
     * Returns true only when the collection carries an ordering equal to comparator: a SortedSet's
     * own comparator (natural ordering when it has none) or a SortedCollection's comparator. Any
     * other collection returns false, even if its elements happen to be in order.
     */
    public static boolean isSameOrdering(Comparator comparator, Collection collection) {
        // The getClass() calls throw NullPointerException on a null argument before any work is
        // done.
        comparator.getClass();
        collection.getClass();
        Comparator ordering;
        if (collection instanceof SortedSet) {
            SortedSet sortedSet = (SortedSet) collection;
            ordering = sortedSet.comparator();
            if (ordering == null) {
                ordering = NaturalOrdering.INSTANCE;
            }
        } else {
            if (!(collection instanceof SortedCollection)) {
                return false;
            }
            ordering = ((SortedCollection) collection).comparator;
        }
        return comparator.equals(ordering);
    }

    /**
     * Builds the overview share message: share_overview_web filled with title and author, a blank
     * line, then the share URI. Query parameters are appended in the order user, chapter,
     * utm_adset=overview, slug. user, chapter and slug are left out when null.
     */
    public static final String shareOverviewText(Context context, ShareTarget target, ShareContent content, ValueHolder chapterHolder, String userId) {
        context.getClass();
        target.getClass();
        content.getClass();
        Uri.Builder builder = CommonHelpers.buildShareUri(target);
        builder.getClass();
        if (userId != null) {
            builder.appendQueryParameter("user", userId.toString());
        }
        // chapterHolder.value is read as an Integer; null leaves the chapter parameter out.
        Integer chapter = (Integer) chapterHolder.value;
        if (chapter != null) {
            builder.appendQueryParameter("chapter", chapter.toString());
        }
        builder.appendQueryParameter("utm_adset", "overview");
        String slug = content.slug;
        if (slug != null) {
            builder.appendQueryParameter("slug", slug.toString());
        }
        return context.getString(R.string.share_overview_web, content.title, content.author) + "\n\n" + builder.build();
    }

    /**
     * Builds the URI the same way as shareOverviewText but tagged utm_adset=highlight. The message
     * formats the attributed quote and the title into share_content_web.
     */
    public static final String shareHighlightText(Context context, ShareTarget target, ShareContent content, ValueHolder chapterHolder, String quote, String userId) {
        context.getClass();
        target.getClass();
        content.getClass();
        quote.getClass();
        Uri.Builder builder = CommonHelpers.buildShareUri(target);
        builder.getClass();
        if (userId != null) {
            builder.appendQueryParameter("user", userId.toString());
        }
        Integer chapter = (Integer) chapterHolder.value;
        if (chapter != null) {
            builder.appendQueryParameter("chapter", chapter.toString());
        }
        builder.appendQueryParameter("utm_adset", "highlight");
        String slug = content.slug;
        if (slug != null) {
            builder.appendQueryParameter("slug", slug.toString());
        }
        // The attribution " ~ author" is appended unless StringsKt.N returns true for the author.
        // Example: quote Q with author A becomes "Q ~ A".
        StringBuilder quoteBuilder = new StringBuilder(quote);
        String author = content.author;
        if (!StringsKt.N(author)) {
            quoteBuilder.append(" ~ ");
            quoteBuilder.append(author);
        }
        // Argument order matters: the attributed quote fills the first placeholder of
        // share_content_web and the title fills the second.
        Object[] formatArgs = new Object[2];
        formatArgs[0] = quoteBuilder.toString();
        StringBuilder resultBuilder = new StringBuilder();
        formatArgs[1] = content.title;
        return resultBuilder.append(context.getString(R.string.share_content_web, formatArgs)).append("\n\n").append(builder.build())
                .toString();
    }

    /**
     * Identical to shareHighlightText except that utm_adset is set to insight.
     */
    public static final String shareInsightText(Context context, ShareTarget target, ShareContent content, ValueHolder chapterHolder, String quote, String userId) {
        context.getClass();
        target.getClass();
        content.getClass();
        quote.getClass();
        Uri.Builder builder = CommonHelpers.buildShareUri(target);
        builder.getClass();
        if (userId != null) {
            builder.appendQueryParameter("user", userId.toString());
        }
        Integer chapter = (Integer) chapterHolder.value;
        if (chapter != null) {
            builder.appendQueryParameter("chapter", chapter.toString());
        }
        builder.appendQueryParameter("utm_adset", "insight");
        String slug = content.slug;
        if (slug != null) {
            builder.appendQueryParameter("slug", slug.toString());
        }
        StringBuilder quoteBuilder = new StringBuilder(quote);
        String author = content.author;
        if (!StringsKt.N(author)) {
            quoteBuilder.append(" ~ ");
            quoteBuilder.append(author);
        }
        Object[] formatArgs = new Object[2];
        formatArgs[0] = quoteBuilder.toString();
        StringBuilder resultBuilder = new StringBuilder();
        formatArgs[1] = content.title;
        return resultBuilder.append(context.getString(R.string.share_content_web, formatArgs)).append("\n\n").append(builder.build())
                .toString();
    }

    /**
     * Builds an invite message with no content parameters. Only user, chapter and
     * utm_adset=profile are added, and the text and URI are joined by a single newline instead of
     * a blank line.
     */
    public static final String shareInviteText(Context context, ShareTarget target, ValueHolder chapterHolder, String userId) {
        context.getClass();
        target.getClass();
        Uri.Builder builder = CommonHelpers.buildShareUri(target);
        builder.getClass();
        if (userId != null) {
            builder.appendQueryParameter("user", userId.toString());
        }
        Integer chapter = (Integer) chapterHolder.value;
        if (chapter != null) {
            builder.appendQueryParameter("chapter", chapter.toString());
        }
        builder.appendQueryParameter("utm_adset", "profile");
        return context.getString(R.string.share_friends_invite) + "\n" + builder.build();
    }

    /**
     * If bit 0 of defaultMask is set, the caller omitted initialText and it defaults to the empty
     * string. The selection starts collapsed at the end of the text; for example, "abc" gives
     * range 3..3.
     */
    public static final TextFieldValueState rememberTextFieldValue(String initialText, Composer composer, int changedFlags, int defaultMask) {
        if ((defaultMask & 1) != 0) {
            initialText = "";
        }
        int length = initialText.length();
        long selection = Analytics2.textRange(length, length);
        Object[] inputs = new Object[0];
        Savers saver = Savers.TEXT_FIELD_VALUE;
        // For each key the caller's flags decide the outcome. Bits 2 (same) skip the check and 4
        // (different) force invalid. 0 (unknown) or a value with bit 3 set makes the composer
        // compare the value. The second key reads the same pattern shifted into 0x70.
        int invalid = ((changedFlags & 0xe ^ 6) > 4 && ((ComposerImpl) composer).changed(initialText) || (changedFlags & 6) == 4 ? 1 : 0)
                | ((changedFlags & 0x70 ^ 0x30) > 32 && ((ComposerImpl) composer).changed(selection) || (changedFlags & 0x30) == 32 ? 1 : 0);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Object factory = composerImpl.rememberedValue();
        // The factory is rebuilt when a key changed or nothing was remembered yet, so the initial
        // value follows the latest text.
        if (invalid != 0 || factory == ComposerConstants.EMPTY) {
            factory = new TextFieldValueFactory(initialText, selection, (byte) 1);
            composerImpl.updateRememberedValue(factory);
        }
        // rememberSaveable gets an empty inputs array and the TEXT_FIELD_VALUE saver, so the value
        // survives saved-state recreation. The factory supplies the initial value only when
        // nothing is restored.
        return (TextFieldValueState) SaveableState.rememberSaveable(inputs, saver, (Function0) factory, composerImpl, 48);
    }

    // Depth-first walk over the semantics tree, reporting every visible node that can scroll vertically.
    public static final void traverseScrollableRoot(SemanticsNodeHolder node, int depth, EntryCallback onEntry) {
        // An explicit stack, with initial room for 16 nodes, walks the non-scrollable nodes.
        // Recursion happens only at scrollable ones.
        SemanticsArray stack = new SemanticsArray(0, new SemanticsNodeHolder[16]);
        List children = node.getChildren(false, false);
        while (true) {
            // Pushes the current child list. The inner loop pops from the end, so the last child
            // of each list is visited first.
            stack.addAll(stack.size, children);
            while (true) {
                int size = stack.size;
                if (size == 0) {
                    return;
                }
                size--;
                SemanticsNodeHolder semanticsNodeHolder = (SemanticsNodeHolder) stack.removeAt(size);
                boolean transparent = ScrollHelper.isTransparent(semanticsNodeHolder);
                NodeChain semanticsConfig = semanticsNodeHolder.config;
                PropertyMap props = semanticsConfig.props;
                // A transparent or hidden node is dropped together with its whole subtree.
                if (!transparent && !props.contains(SemanticsProps.HIDDEN)) {
                    LayoutModifierNodeCoordinator coordinator = semanticsNodeHolder.coordinator();
                    if (coordinator == null) {
                        // Every visible semantics node here must have a layout coordinator; a
                        // missing one raises the error built by Errors.illegalState.
                        throw Errors.illegalState("Expected semantics node to have a coordinator.");
                    }
                    Bounds boundsInRoot = ImageFormats.toBounds(Async.boundsInRoot(coordinator, true));
                    // Nodes with zero width or height (for example left 10, right 10) are skipped
                    // with their subtree.
                    if (boundsInRoot.left < boundsInRoot.right && boundsInRoot.top < boundsInRoot.bottom) {
                        SemanticsKey scrollByKey = ScrollKeys.SCROLL_BY;
                        Object scrollByValue = semanticsConfig.props.get(scrollByKey);
                        Object rangeValue = null;
                        if (scrollByValue == null) {
                            scrollByValue = null;
                        }
                        Function2 function2 = (Function2) scrollByValue;
                        Object range = props.get(SemanticsProps.VERTICAL_SCROLL_RANGE);
                        if (range != null) {
                            rangeValue = range;
                        }
                        ScrollState scrollState = (ScrollState) rangeValue;
                        // A node counts as a vertical scroller only if it has a SCROLL_BY action
                        // and a VERTICAL_SCROLL_RANGE whose maxValue is above 0.
                        if (function2 != null && scrollState != null && ((Number) scrollState.maxValue.invoke()).floatValue() > 0.0F) {
                            int childDepth = 1 + depth;
                            // The node is reported before its descendants, one level deeper than
                            // its nearest scrollable ancestor. Depth does not grow through
                            // non-scrollable nodes. Example: root 0, a list inside it 1, a list
                            // nested in that list 2.
                            onEntry.invoke(new ScrollEntry(semanticsNodeHolder, childDepth, boundsInRoot, coordinator));
                            // The recursive call handles this node's subtree. The loop then moves
                            // on without pushing its children onto this stack.
                            traverseScrollableRoot(semanticsNodeHolder, childDepth, onEntry);
                            continue;
                        }
                        // For a non-scrollable node, the outer loop pushes its children onto the
                        // stack.
                        children = semanticsNodeHolder.getChildren(false, false);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Starts at depth 0, so the root itself is never reported and top-level scrollers get depth 1.
     */
    public static void traverseScrollableContainers(SemanticsNodeHolder root, EntryCallback onEntry) {
        traverseScrollableRoot(root, 0, onEntry);
    }

    /**
     * Accepts 0 <= index < size. Example: index 5 with size 3 gives "index (5) must be less than
     * size (3)". A negative index is reported first, even when size is also negative.
     */
    public static void checkElementIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        String message;
        if (index >= 0) {
            if (size < 0) {
                // 15 is the length of "negative size: ", so the builder fits the prefix plus the
                // digits of size. A negative size with a non-negative index goes to
                // Logger2.throwIllegalArgument instead of an IndexOutOfBoundsException.
                int capacity = String.valueOf(size).length() + 15;
                Logger2.throwIllegalArgument(StringBuilders.appendInt(size, "negative size: ", new StringBuilder(capacity)));
                return;
            }
            message = CommonHelpers.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = CommonHelpers.lenientFormat("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Accepts 0 <= start <= end <= size. Problems are reported in this order: bad start, then bad
     * end, then end before start. Example: start 4, end 2, size 10 gives "end index (2) must not
     * be less than start index (4)".
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        String message;
        if (start < 0 || end < start || end > size) {
            if (start < 0 || start > size) {
                message = badPositionIndex(start, size, "start index");
            } else if (end < 0 || end > size) {
                message = badPositionIndex(end, size, "end index");
            } else {
                message = CommonHelpers.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Only builds the message; callers throw it. A negative index is reported before size is
     * examined. A negative size goes to Logger2.throwIllegalArgument, and null is returned if that
     * call comes back.
     */
    public static String badPositionIndex(int index, int size, String description) {
        if (index < 0) {
            return CommonHelpers.lenientFormat("%s (%s) must not be negative", description, index);
        }
        if (size >= 0) {
            return CommonHelpers.lenientFormat("%s (%s) must not be greater than size (%s)", description, index, size);
        }
        int length = String.valueOf(size).length();
        Logger2.throwIllegalArgument(StringBuilders.appendInt(size, "negative size: ", new StringBuilder(length + 15)));
        return null;
    }

    /**
     * Shifts codes 0-4 up by one (0 -> 1 ... 4 -> 5). Every other value, including negatives, maps
     * to 0.
     */
    public static int mapOrdinal(int protoOrdinal) {
        return protoOrdinal != 0 ? protoOrdinal != 1 ? protoOrdinal != 2 ? protoOrdinal != 3 ? protoOrdinal != 4 ? 0 : 5 : 4 : 3 : 2 : 1;
    }

    // Escapes bytes as a C-style literal; non-printable bytes become three-digit octal escapes.
    public static String escapeBytes(byte[] input) {
        // The capacity is only a lower bound; escaped bytes grow the builder.
        StringBuilder builder = new StringBuilder(input.length);
        for (int i = 0; i < input.length; i++) {
            byte b = input[i];
            // 34, 39 and 92 are the ASCII double quote, single quote and backslash, and each is
            // escaped with a backslash.
            if (b != 34) {
                if (b != 39) {
                    if (b != 92) {
                        switch (b) {
                            case 7:
                                builder.append("\\a");
                                break;
                            case 8:
                                builder.append("\\b");
                                break;
                            case 9:
                                builder.append("\\t");
                                break;
                            case 10:
                                builder.append("\\n");
                                break;
                            case 11:
                                builder.append("\\v");
                                break;
                            case 12:
                                builder.append("\\f");
                                break;
                            case 13:
                                builder.append("\\r");
                                break;
                            default:
                                // Printable ASCII is copied as is. Bytes 128-255 are negative in
                                // Java, so they fail this test and are escaped in octal.
                                if (b >= 32 && b <= 126) {
                                    builder.append((char) b);
                                    break;
                                }
                                // Writes three octal digits taken from the byte's low 8 bits; the
                                // masks drop the sign-extended high bits. Example: byte -1 (0xFF)
                                // gives \377 and byte 0 gives \000.
                                builder.append('\\');
                                builder.append((char) (((b >>> 6) & 3) + 48));
                                builder.append((char) (((b >>> 3) & 7) + 48));
                                builder.append((char) ((b & 7) + 48));
                                break;
                        }
                    } else {
                        builder.append("\\\\");
                    }
                } else {
                    builder.append("\\'");
                }
            } else {
                builder.append("\\\"");
            }
        }
        return builder.toString();
    }

    /**
     * Same checks and messages as checkElementIndex, formatted with StringFormatter.format instead
     * of CommonHelpers.lenientFormat.
     */
    public static void checkElementIndexFallback(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        String message;
        if (index >= 0) {
            if (size < 0) {
                int capacity = String.valueOf(size).length() + 15;
                Logger2.throwIllegalArgument(StringBuilders.appendInt(size, "negative size: ", new StringBuilder(capacity)));
                return;
            }
            message = StringFormatter.format("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = StringFormatter.format("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Same rules and order as checkPositionIndexes, with messages taken from
     * badPositionIndexFallback.
     */
    public static void checkPositionIndexesFallback(int start, int end, int size) {
        String message;
        if (start < 0 || end < start || end > size) {
            if (start < 0 || start > size) {
                message = badPositionIndexFallback(start, size, "start index");
            } else if (end < 0 || end > size) {
                message = badPositionIndexFallback(end, size, "end index");
            } else {
                message = StringFormatter.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Twin of badPositionIndex that formats with StringFormatter.format.
     */
    public static String badPositionIndexFallback(int index, int size, String description) {
        if (index < 0) {
            return StringFormatter.format("%s (%s) must not be negative", description, index);
        }
        if (size >= 0) {
            return StringFormatter.format("%s (%s) must not be greater than size (%s)", description, index, size);
        }
        int length = String.valueOf(size).length();
        Logger2.throwIllegalArgument(StringBuilders.appendInt(size, "negative size: ", new StringBuilder(length + 15)));
        return null;
    }
}
