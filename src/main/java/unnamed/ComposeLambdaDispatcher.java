/*
 * Maps a one-byte kind, set at construction, to one of about twenty three-argument callbacks, most
 * of them Compose UI bodies. Each callback casts the stored payload to the type its branch
 * expects. The three arguments change meaning with the kind: composable branches receive the
 * composer as the second argument and change flags as the third, while the others receive text
 * offsets, layout inputs, answer ids or a share target. Each branch reads only its payload and
 * arguments, and no state is shared between branches. Most branches return Unit, but some return a
 * Boolean, a Modifier, a renderer or a layout result.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.util.Size;
import android.view.View;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.core.content.FileProvider;

import app.rive.ViewModelInstance;

import com.miretra.books.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A single class serves many call sites: the kind byte selects the behaviour, so adding a branch
 * means choosing an unused kind value and matching the payload type that branch casts to.
 */
public final class ComposeLambdaDispatcher implements ComposeFunction3 {

    /**
     * Chooses the switch branch in invoke; any value without its own case, including negative
     * bytes, falls to the default branch, which expects a SelectionManager payload.
     */
    public final byte kind;

    /**
     * Cast inside invoke to the type the chosen branch needs; a payload of another type fails
     * there with a ClassCastException rather than at construction.
     */
    public final Object payload;

    /**
     * Always selects kind 9; only the host is kept as payload, and the playback controller
     * argument is not stored.
     */
    public ComposeLambdaDispatcher(final RendererHost payload, final PlaybackController playbackController) {
        this.kind = 9;
        this.payload = payload;
    }

    /**
     * The caller must pair each kind with the payload type its branch casts to, because nothing is
     * checked here.
     */
    public ComposeLambdaDispatcher(final Object payload, final byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * The result type depends on the kind: Unit for most composable bodies, a Boolean for the
     * selection branches 7 and 18, a Modifier for 19 and the default branch, a ListCellRenderer
     * for 9, the layout result for 3, and null when a share or enum lookup fails.
     */
    @Override
    public final Object invoke(final Object first, final Object second, final Object third) {
        // Sentinel that rememberedValue returns for a slot not yet written; the remember blocks
        // below compare against it to build a value only once.
        final ComposerEmpty empty = ComposerCompanion.EMPTY;
        final ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        switch (this.kind) {
            case 0: {
                final ShortsInfographic infographic = (ShortsInfographic) this.payload;
                final int changed = (Integer) third;
                final ComposerImpl nc = (ComposerImpl) second;
                // The body is skipped through skipToGroupEnd only when the composer allows it;
                // (changed & 0x11) equals 16 only when bit 16 is set and bit 0 is clear, so for
                // example changed 16 permits skipping and changed 17 forces execution.
                if (nc.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    final FillModifier modifier = SizeModifiers.FILL_MAX_SIZE;
                    final String s = infographic.color;
                    final String s0 = infographic.id;
                    ColorUtil parsed = null;
                    // Color.parseColor throws IllegalArgumentException for an unparseable string,
                    // which leaves parsed null and selects the palette fallback.
                    try {
                        parsed = new ColorUtil(ColorFactory.fromColorInt(Color.parseColor(s)));
                    } catch (IllegalArgumentException e) {
                        // Not a valid color string; a palette color is picked below.
                    }
                    final long n2;
                    if (parsed != null) {
                        n2 = parsed.value;
                    } else {
                        final List colors = InfographicColors.LIFE_CATEGORY_COLORS;
                        final int hashCode = s0.hashCode();
                        final int size = colors.size();
                        // Java's % keeps the sign of the dividend, so a negative hash code gives a
                        // negative index here; for example hash -7 with 5 colors gives -2.
                        final int index = hashCode % size;
                        // Floor modulo, so negative hash codes still give a valid index
                        n2 = ((ColorUtil) colors.get(index + (size & (((index ^ size) & (-index | index)) >> 31)))).value;
                    }
                    // Draws the chosen color as a full-size rectangle background through the error
                    // placeholder composable.
                    ErrorPlaceholder.render(BorderModifier.background(modifier, n2, HttpStatusChecker.RECTANGLE), nc, 0);
                } else {
                    nc.skipToGroupEnd();
                }
                return (Object) Unit.INSTANCE;
            }
            case 1: {
                final ShortsKeyIdea keyIdea = (ShortsKeyIdea) this.payload;
                final int changed = (Integer) third;
                final ComposerImpl nc = (ComposerImpl) second;
                if (nc.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    final FillModifier c = SizeModifiers.FILL_MAX_SIZE;
                    final CompositionLocalKey colorsKey = ThemeLocals.COLORS;
                    // The background is read from the theme composition local, so a theme change
                    // recomposes this body.
                    final long a = ((HeadwayColors) nc.consume(colorsKey)).background;
                    final ShapeSpec shape = HttpStatusChecker.RECTANGLE;
                    ErrorPlaceholder.render(BorderModifier.background(c, a, shape), nc, 0);
                    // Only the first part of the key idea supplies the image source; an empty
                    // parts list yields null and no image.
                    final Dispatcher title = (Dispatcher) CollectionsKt.firstOrNull(keyIdea.parts);
                    final String c2 = (title != null) ? title.text : null;
                    if (c2 != null && c2.length() != 0) {
                        // The two branches use different replace-group keys so the composer keeps
                        // the image slots separate from the empty branch when the title text
                        // appears or disappears.
                        nc.startReplaceGroup(2101582883);
                        DisplayUtils.loadImage(c2, c, nc, 48);
                        // A 70% alpha copy of the theme background is layered over the loaded
                        // image, in that order, so the overlay sits above it.
                        ErrorPlaceholder.render(BorderModifier.background(c, ColorUtil.copyWithAlpha(((HeadwayColors) nc.consume(colorsKey)).background, 0.7F), shape), nc, 0);
                        nc.end(false);
                    } else {
                        nc.startReplaceGroup(2101743370);
                        nc.end(false);
                    }
                } else {
                    nc.skipToGroupEnd();
                }
                return (Object) Unit.INSTANCE;
            }
            case 2: {
                final ChatColors chatColors = (ChatColors) this.payload;
                final int changed = (Integer) third;
                final ComposerImpl nc = (ComposerImpl) second;
                if (nc.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    BaseScreenFragment2.render(chatColors, nc, 0);
                } else {
                    nc.skipToGroupEnd();
                }
                return (Object) Unit.INSTANCE;
            }
            case 3: {
                final SectionSpy sectionSpy = (SectionSpy) this.payload;
                final MeasureScope scope = (MeasureScope) first;
                final MeasureSpanProvider measureable = (MeasureSpanProvider) second;
                final Constraints constraints = (Constraints) third;
                final float spacing = ((Dp) sectionSpy.spacing.getValue()).value;
                // The spacing is held in a Dp state and converted to whole pixels with the scope's
                // density before it becomes a constraint.
                final int spacingPx = scope.roundToPx(spacing);
                final Placeable placeable = measureable.createResult(ConstraintsUtil.constrain(constraints.value,
                        ConstraintsUtil.create(0, Integer.MAX_VALUE, spacingPx, Dp.isEqual(spacing, 0.0F) ? Integer.MAX_VALUE : spacingPx)));
                // The layout takes the placeable's own measured size, and the placement block
                // places that same placeable.
                return MeasureScope.layout(scope, placeable.width, placeable.height, new PlacementBlock(placeable, (byte) 0));
            }
            case 4: {
                final ArrayList strings = (ArrayList) this.payload;
                final ViewModelInstance instance = (ViewModelInstance) first;
                final ComposerImpl nc = (ComposerImpl) second;
                int changed = (Integer) third;
                // When bits 1 and 2 carry no information from the caller, the instance is compared
                // here: bit 8 selects identity comparison via changedInstance, and the result sets
                // 4 for changed or 2 for unchanged.
                if ((changed & 6) == 0) {
                    changed |= ((changed & 8) == 0 ? nc.changed(instance) : nc.changedInstance(instance)) ? 4 : 2;
                }
                // Skipping needs (changed & 0x13) to equal 18, meaning bit 16 set, bit 0 clear and
                // the instance marked unchanged; for example changed 0 with an unchanged instance
                // becomes 2, which is not 18, so the body runs.
                if (nc.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    // Each pair writes its first element as the property name and its second as
                    // the value; later pairs with the same name overwrite earlier ones because
                    // setString is called in list order.
                    for (final Pair pair : (ArrayList<Pair>) strings) {
                        instance.setString((String) pair.getFirst(), (String) pair.getSecond());
                    }
                } else {
                    nc.skipToGroupEnd();
                }
                return (Object) Unit.INSTANCE;
            }
            case 5: {
                final BookRateMultipleUiState state = (BookRateMultipleUiState) this.payload;
                final int changed = (Integer) third;
                final ComposerImpl nc = (ComposerImpl) second;
                if (nc.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    final StateValue stats = state.stats;
                    // Each badge receives a value from stats.previous first and one from
                    // stats.current second; the key points and minutes badges both read the
                    // previous side from the same object.
                    final ReadingStats keyPointsStats = stats.previous;
                    final ReadingStats pagesReadStats = stats.previous;
                    final ReadingStats insightsReadStats = stats.current;
                    final CompositionLocalKey colorsKey = ThemeLocals.COLORS;
                    // Every colour is read through consume on the colors local, so the three
                    // badges recompose together when the theme changes.
                    BaseScreenFragment4.BenefitBadge(keyPointsStats.keyPoints, insightsReadStats.keyPoints, ((HeadwayColors) nc.consume(colorsKey)).primaryContainer, ((HeadwayColors) nc.consume(colorsKey)).primary, R.plurals.book_rate_stats_key_points_label, nc, 0);
                    BaseScreenFragment4.BenefitBadge(pagesReadStats.minutes, insightsReadStats.minutes, ((HeadwayColors) nc.consume(colorsKey)).successContainer, ((HeadwayColors) nc.consume(colorsKey)).success, R.plurals.book_rate_stats_minutes_label, nc, 0);
                    BaseScreenFragment4.BenefitBadge(pagesReadStats.insights, insightsReadStats.insights, ((HeadwayColors) nc.consume(colorsKey)).errorContainer, ((HeadwayColors) nc.consume(colorsKey)).error, R.plurals.book_rate_stats_insights_label, nc, 0);
                } else {
                    nc.skipToGroupEnd();
                }
                return (Object) Unit.INSTANCE;
            }
            case 6: {
                final FlexTagItem item = (FlexTagItem) this.payload;
                final int changed = (Integer) third;
                final ComposerImpl nc = (ComposerImpl) second;
                if (nc.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    final TextStyle j = ((TextStyleHolder) nc.consume(ThemeLocals.TYPOGRAPHY)).body;
                    // The title string resource is resolved in composition, so a locale change
                    // yields the new text on recomposition; the trailing integers are the caller's
                    // change and default masks for the many optional text parameters.
                    TextComponent.text(StringResources.resolve(nc, item.titleRes), null, 0L, null, 0L, 0L, null, null, 0L, 2, false, 1, 0, null, j, nc, 0, 24960, 110590);
                } else {
                    nc.skipToGroupEnd();
                }
                return (Object) Unit.INSTANCE;
            }
            case 7: {
                final TextInputSession state0 = (TextInputSession) this.payload;
                int start = (Integer) first;
                int end = (Integer) second;
                final boolean relativeToOriginal = (Boolean) third;
                // Offsets that are not relative to the original text are mapped back through the
                // offset mapping, so later comparisons and the new range always use original-text
                // positions.
                if (!relativeToOriginal) {
                    start = state0.offsetMapping.toOriginal(start);
                }
                if (!relativeToOriginal) {
                    end = state0.offsetMapping.toOriginal(end);
                }
                boolean handled = true;
                if (state0.enabled) {
                    final long selection = state0.value.selection;
                    // The selection is packed in one long with the start in the high 32 bits and
                    // the end in the low 32; an identical range returns false without touching any
                    // state.
                    if (start != (int) (selection >> 32) || end != (int) (selection & 0xffffffffL)) {
                        // Both ends may equal the text length, since the range is a cursor
                        // position and the upper check is inclusive; an out-of-range request hides
                        // the handles and reports unhandled.
                        if (Math.min(start, end) >= 0 && Math.max(start, end) <= state0.value.annotatedString.text.length()) {
                            // Only a non-collapsed range given in transformed positions enters
                            // selection mode; a collapsed cursor or an original-relative request
                            // hides the handles instead.
                            if (!relativeToOriginal && start != end) {
                                state0.selectionManager.enterSelectionMode(true);
                            } else {
                                final SelectionManager manager = state0.selectionManager;
                                manager.setHandlesVisible(false);
                                manager.setHandleState(HandleState.None);
                            }
                            // The new value keeps the annotated text unchanged and only replaces
                            // the selection, passed to the delegate's change callback rather than
                            // written into state directly.
                            state0.delegate.onValueChange.invoke(new EditValue(state0.value.annotatedString, Analytics2.textRange(start, end), null));
                        } else {
                            final SelectionManager manager = state0.selectionManager;
                            manager.setHandlesVisible(false);
                            manager.setHandleState(HandleState.None);
                            handled = false;
                        }
                    } else {
                        handled = false;
                    }
                } else {
                    handled = false;
                }
                return (Object) handled;
            }
            case 8: {
                final DailyInsightsFragment fragment = (DailyInsightsFragment) this.payload;
                final SharedInsight insight = (SharedInsight) first;
                final View previewView = (View) second;
                final MainActivity activity = fragment.getHostActivity();
                if (activity != null) {
                    // With no background colours loaded, the image falls back to a transparent
                    // background; otherwise the colour at the normalized current page is used.
                    final List list = (List) fragment.getViewModel().backgroundColors.current();
                    final Integer color;
                    if (list != null) {
                        color = ((Number) list.get(fragment.normalizePosition(fragment.getCurrentPage()))).intValue();
                    } else {
                        color = null;
                    }
                    final int bgColor = color != null ? color : Color.TRANSPARENT;
                    final File externalCacheDir = activity.getApplicationContext().getExternalCacheDir();
                    // The external cache directory is preferred and the internal cache is used
                    // when it is unavailable; the file name is fixed, so each share replaces the
                    // previous image.
                    final File file = new File(Strings.join((externalCacheDir == null
                            ? activity.getApplicationContext().getCacheDir()
                            : externalCacheDir).getAbsolutePath(), "/instagram_share_bg.png"));
                    file.setWritable(false, false);
                    // Fit the view into a 1080x1920 story image, centered on the background color
                    final Size targetSize = new Size(1080, 1920);
                    final Size viewSize = new Size(previewView.getWidth(), previewView.getHeight());
                    // The view is first scaled to the target width, then shrunk further if its
                    // height would overflow; for a 540x1200 view the scale is 2, the height would
                    // be 2400, so the scale becomes 2 x 1920/2400 = 1.6, giving 864x1920.
                    float scale = (float) targetSize.getWidth() / viewSize.getWidth();
                    final float scaledHeight = viewSize.getHeight() * scale;
                    if (scaledHeight > targetSize.getHeight()) {
                        scale *= targetSize.getHeight() / scaledHeight;
                    }
                    final Size scaledSize = new Size((int) (previewView.getWidth() * scale), (int) (previewView.getHeight() * scale));
                    final Bitmap.Config config = Bitmap.Config.ARGB_8888;
                    final Bitmap viewBitmap = Bitmap.createBitmap(scaledSize.getWidth(), scaledSize.getHeight(), config);
                    final Canvas viewCanvas = new Canvas(viewBitmap);
                    // The canvas is scaled rather than the view resized, so the view draws at its
                    // normal layout size into the smaller or larger bitmap.
                    viewCanvas.scale(scale, scale);
                    previewView.draw(viewCanvas);
                    final Bitmap shareBitmap = Bitmap.createBitmap(targetSize.getWidth(), targetSize.getHeight(), config);
                    final Canvas shareCanvas = new Canvas(shareBitmap);
                    shareCanvas.drawColor(bgColor);
                    // The scaled view is centred on the target bitmap; for the 864x1920 example
                    // the left offset is (1080 - 864) / 2 = 108 and the top offset 0.
                    shareCanvas.drawBitmap(viewBitmap, (targetSize.getWidth() - scaledSize.getWidth()) / 2.0F,
                            (targetSize.getHeight() - scaledSize.getHeight()) / 2.0F, null);
                    // Any earlier image is removed before the new PNG is written, and the stream
                    // is closed by try-with-resources even when compress fails.
                    if (file.exists()) {
                        file.delete();
                    }
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        shareBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    } catch (IOException e) {
                        // A write failure escapes as the original IOException through sneakyThrow,
                        // so the share and the analytics event below do not happen.
                        throw sneakyThrow(e);
                    }
                    // The content authority is the application package name with ".provider"
                    // appended, and it must match the authority the strategy was configured with
                    // for the URI to resolve.
                    final FilePathStrategy strategy = FileProvider.b(0, activity, activity.getApplicationContext().getPackageName() + ".provider");
                    final String canonicalPath;
                    try {
                        // On a canonical-path failure the method reports the file and returns
                        // null, skipping the share intent and the analytics event.
                        canonicalPath = file.getCanonicalPath();
                    } catch (IOException e) {
                        Errors.invalidFile(file, "Failed to resolve canonical path for ");
                        return null;
                    }
                    // Pick the most specific configured root that contains the file
                    Map.Entry root = null;
                    // A root matches only when the file path starts with the root path plus a
                    // slash, and a longer matching root replaces a shorter one; for roots "/a" and
                    // "/a/b", the file "/a/b/x.png" picks "/a/b".
                    for (final Map.Entry candidate : (Set<Map.Entry>) strategy.roots.entrySet()) {
                        final String rootPath = ((File) candidate.getValue()).getPath();
                        if (FileProvider.d(canonicalPath).startsWith(FileProvider.d(rootPath).concat("/"))
                                && (root == null || rootPath.length() > ((File) root.getValue()).getPath().length())) {
                            root = candidate;
                        }
                    }
                    // A file outside every configured root cannot be exposed, so failure is
                    // reported and null returned before any URI is built.
                    if (root == null) {
                        Failures.fail(Strings.concat("Failed to find configured root that contains ", canonicalPath));
                        return null;
                    }
                    final String rootPath = ((File) root.getValue()).getPath();
                    // One extra character is skipped when the root lacks a trailing slash; with
                    // root "/a/b" and file "/a/b/x.png" the relative path becomes "x.png".
                    final String relativePath = rootPath.endsWith("/") ? canonicalPath.substring(rootPath.length())
                            : canonicalPath.substring(rootPath.length() + 1);
                    // The root name is encoded fully, while the relative path keeps its slashes
                    // unencoded so nested directories stay separate path segments.
                    final String encodedPath = Uri.encode((String) root.getKey()) + "/" + Uri.encode(relativePath, "/");
                    final Uri uri = new Uri.Builder().scheme("content").authority(strategy.authority).encodedPath(encodedPath).build();
                    // The receiving app can only read
                    // this one URI.
                    activity.grantUriPermission("com.instagram.android", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    final Intent intent0 = new Intent("com.instagram.share.ADD_TO_STORY").setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            .setDataAndType(uri, "image/png")
                            .putExtra("source_application", activity.getApplicationContext().getPackageName())
                            .putExtra("content_url", "https://share.example/story");
                    // The intent is started only when some activity resolves it, so a missing
                    // target app silently skips the share but still logs the event below.
                    if (activity.getPackageManager().resolveActivity(intent0, 0) != null) {
                        activity.startActivityForResult(intent0, 0);
                    }
                }
                // The analytics event is logged whenever a host activity is absent or the share
                // path reaches here, using the insight's source and item key.
                final DailyInsightsViewModel viewModel = fragment.getViewModel();
                viewModel.analytics.log(new InsightSharedEvent(viewModel.analyticsContext, insight.source, insight.item.key()));
                return (Object) Unit.INSTANCE;
            }
            case 9: {
                final ComposerImpl nc = (ComposerImpl) second;
                ((Integer) third).intValue();
                // Both groups must be ended in reverse order, and the changed and rememberedValue
                // calls must keep this sequence across compositions because the composer matches
                // slots by position.
                nc.startReplaceGroup(-353972293);
                nc.startReplaceGroup(1257603829);
                final TypeMapper mapper = TypeMapper.DEFAULT;
                nc.end(false);
                final boolean mapperChanged = nc.changed(mapper);
                Object rendererValue = nc.rememberedValue();
                // A new renderer is created only on first composition or when the default mapper
                // reference changes; otherwise the remembered instance is returned unchanged.
                if (mapperChanged || rendererValue == empty) {
                    rendererValue = new ListCellRenderer();
                    nc.updateRememberedValue(rendererValue);
                }
                final ListCellRenderer renderer = (ListCellRenderer) rendererValue;
                nc.end(false);
                return renderer;
            }
            case 10: {
                final PlaybackProgress progress = (PlaybackProgress) this.payload;
                final int changed = (Integer) third;
                final ComposerImpl nc = (ComposerImpl) second;
                if (nc.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // The playing flag is read from state during composition, so a change in
                    // playback state recomposes this body.
                    MediaUtils2.render((Boolean) progress.playing.getValue(), nc, 0);
                } else {
                    nc.skipToGroupEnd();
                }
                return (Object) Unit.INSTANCE;
            }
            case 11: {
                final LibraryFilter filter = (LibraryFilter) this.payload;
                final int changed = (Integer) third;
                final ComposerImpl nc = (ComposerImpl) second;
                if (nc.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Padding of 10 horizontally and 6 vertically surrounds the filter title,
                    // drawn in the label style and secondary text colour.
                    final Modifier modifier4 = PaddingModifiers.padding(modifierCompanion, 10.0F, 6.0F);
                    final TextStyle j2 = ((TextStyleHolder) nc.consume(ThemeLocals.TYPOGRAPHY)).label;
                    final long b3 = ((HeadwayColors) nc.consume(ThemeLocals.COLORS)).textSecondary;
                    TextComponent.text(filter.title, modifier4, b3, null, 0L, 0L, null, null, 0L, 2, false, 1, 0, null, j2, nc, 48, 24960, 110584);
                } else {
                    nc.skipToGroupEnd();
                }
                return (Object) Unit.INSTANCE;
            }
            case 12: {
                final JourneyStep event = (JourneyStep) this.payload;
                final ViewModelInstance instance = (ViewModelInstance) first;
                final ComposerImpl nc = (ComposerImpl) second;
                int changed = (Integer) third;
                if ((changed & 6) == 0) {
                    changed |= ((changed & 8) == 0 ? nc.changed(instance) : nc.changedInstance(instance)) ? 4 : 2;
                }
                // The same skip rule as the other Rive branch applies: the body is skipped only
                // when bit 16 is set, bit 0 is clear and the instance is unchanged.
                if (nc.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    // The dark-theme flag and the localized strings are pushed on every execution,
                    // so a theme or locale change reaches the animation on recomposition.
                    instance.setBoolean("darkTheme", ThemeUtils.isDarkTheme(nc));
                    instance.setString("inAMonthText", StringResources.resolve(nc, R.string.journey_mixed_format_in_month));
                    instance.setString("todayText", StringResources.resolve(nc, R.string.journey_mixed_format_today));
                    instance.setString("summariesText", StringResources.resolve(nc, R.string.journey_mixed_format_summaries));
                    final int number;
                    // Each of the four known step ordinals maps to a fixed number shown as text;
                    // any other ordinal calls the no-match handler and returns null without
                    // setting numberText.
                    switch (event.ordinal()) {
                        case 0:
                            number = 13;
                            break;
                        case 1:
                            number = 28;
                            break;
                        case 2:
                            number = 41;
                            break;
                        case 3:
                            number = 54;
                            break;
                        default:
                            WhenBranches.noMatch();
                            return null;
                    }
                    instance.setString("numberText", String.valueOf(number));
                } else {
                    nc.skipToGroupEnd();
                }
                return (Object) Unit.INSTANCE;
            }
            case 13: {
                final ActionCallback action = (ActionCallback) this.payload;
                final int changed = (Integer) third;
                final ComposerImpl nc = (ComposerImpl) second;
                if (nc.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // The wrapped composable is called with this composer and change flags of 0,
                    // so it makes its own skip decisions.
                    action.invoke(nc, Integer.valueOf(0));
                } else {
                    nc.skipToGroupEnd();
                }
                return (Object) Unit.INSTANCE;
            }
            case 14: {
                final LifeCategoriesState state1 = (LifeCategoriesState) this.payload;
                final int changed = (Integer) third;
                final ComposerImpl nc = (ComposerImpl) second;
                if (nc.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Each category emits one row node, so the number of rows always equals the
                    // list size.
                    for (final LifeCategory lifeCategory : (List<LifeCategory>) state1.categories) {
                        final VerticalAlignment alignment = Alignments.CENTER_VERTICALLY;
                        // Items in the row are spaced 6 apart and centred vertically; the measure
                        // policy is rebuilt through a composable call each iteration.
                        final MeasurePolicy measurePolicy = RowPolicies.measurePolicy(new SpacedArrangement(6.0F, true, new HorizontalAlign((byte) 25)), alignment, nc, 54);
                        final int hashCode = Long.hashCode(nc.compoundKeyHash);
                        final CompositionLocalMap currentCompositeKeyHash = nc.currentCompositionLocalMap();
                        final Modifier xo2 = NodeApplier.materialize(nc, modifierCompanion);
                        // The node must be started before its properties are written and ended
                        // only after its children, because the setters and children attach to the
                        // current node.
                        nc.startReusableNode();
                        // On first insertion a new layout node is created; on later compositions
                        // the existing node is reused and only changed properties are rewritten.
                        if (nc.inserting) {
                            nc.createNode(NodeFactories.LAYOUT_NODE);
                        } else {
                            nc.useNode();
                        }
                        NodeWriter.set(nc, measurePolicy, NodeKeys.SET_MEASURE_POLICY);
                        NodeWriter.set(nc, currentCompositeKeyHash, NodeKeys.SET_LOCALS);
                        NodeWriter.set(nc, hashCode, NodeKeys.SET_KEY_HASH);
                        // Refreshes the stored key hash on the node after the preceding writes.
                        NodeWriter.updateKeyHash(nc);
                        NodeWriter.set(nc, xo2, NodeKeys.SET_MODIFIER);
                        final Modifier xo3 = SizeModifiers.size(modifierCompanion, 24.0F);
                        // The 24-unit icon is emitted before the title, so it appears first in the
                        // row.
                        BorderStroke.image(Analytics2.painter(lifeCategory.iconRes, nc, 0), xo3, null, null, 0.0F, null, nc, 440, 120);
                        final TextStyle j3 = ((TextStyleHolder) nc.consume(ThemeLocals.TYPOGRAPHY)).body;
                        final long f = ((HeadwayColors) nc.consume(ThemeLocals.COLORS)).textPrimary;
                        TextComponent.text(StringResources.resolve(nc, lifeCategory.titleRes), null, f, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, j3, nc, 0, 0, 131066);
                        // Ending with true closes the layout node opened by startReusableNode,
                        // matching it once per category.
                        nc.end(true);
                    }
                } else {
                    nc.skipToGroupEnd();
                }
                return (Object) Unit.INSTANCE;
            }
            case 15: {
                final MatrixSavedState state2 = (MatrixSavedState) this.payload;
                final Long questionId = (Long) first;
                final Long answerId = (Long) second;
                final String value = (String) third;
                final LinkedHashMap map = state2.answers;
                // A question id with no existing entry is ignored, so answers for unknown
                // questions are dropped, but the listener below still runs.
                final AnswerItemState itemState = (AnswerItemState) map.get(questionId);
                if (itemState != null) {
                    // The answer id and text are added to the existing options map through
                    // MapUtils.plus; an answer id that is already present takes the new text.
                    map.put(questionId, AnswerItemState.copy(itemState, null, false, MapUtils.plus(itemState.options, new Pair<>(answerId, value)), 3));
                }
                // The listener runs after every call, whether or not an answer was recorded.
                final NavigatorListener navigateToTour = state2.listener;
                if (navigateToTour != null) {
                    navigateToTour.invoke();
                }
                return (Object) Unit.INSTANCE;
            }
            case 16: {
                final Answer2 answer = (Answer2) this.payload;
                final int changed = (Integer) third;
                final ComposerImpl nc = (ComposerImpl) second;
                if (nc.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    final Modifier modifier12 = SizeModifiers.size(modifierCompanion, 24.0F);
                    // Correctness selects both the icon resource and, below, the tint, so the
                    // check icon is always green-toned success and the cross always the error
                    // colour.
                    final Painter painter2 = Analytics2.painter(answer.isCorrect ? R.drawable.ic_check_round_fill : R.drawable.ic_cross_fill, nc, 0);
                    final long tint;
                    if (answer.isCorrect) {
                        // Separate group keys for the two tint branches keep their
                        // composition-local reads in distinct slots when correctness flips.
                        nc.startReplaceGroup(1099855618);
                        tint = ((HeadwayColors) nc.consume(ThemeLocals.COLORS)).success;
                    } else {
                        nc.startReplaceGroup(1099856611);
                        tint = ((HeadwayColors) nc.consume(ThemeLocals.COLORS)).error;
                    }
                    nc.end(false);
                    ZodErrors.render(painter2, null, modifier12, tint, nc, 440, 0);
                } else {
                    nc.skipToGroupEnd();
                }
                return (Object) Unit.INSTANCE;
            }

            case 17: {
                final FloatAnimatable rating = (FloatAnimatable) this.payload;
                final int changed = (Integer) third;
                final ComposerImpl nc = (ComposerImpl) second;
                if (nc.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Five stars, filled up to the current rating
                    for (int i = 1; i < 6; i++) {
                        final Modifier modifier13 = SizeModifiers.size(modifierCompanion, 40.0F);
                        final Painter painter3 = Analytics2.painter(R.drawable.ic_star_fill, nc, 0);
                        final long tint;
                        // The animatable is read as an integer each time, so a partial value is
                        // truncated and a star fills only once the rating reaches its whole
                        // number.
                        if (i <= ((AnimatableState) rating).getIntValue()) {
                            nc.startReplaceGroup(855086262);
                            nc.end(false);
                            tint = ColorFactory.fromArgbLong(4294952704L);
                        } else {
                            nc.startReplaceGroup(855087446);
                            tint = ((HeadwayColors) nc.consume(ThemeLocals.COLORS)).inactive;
                            nc.end(false);
                        }
                        ZodErrors.render(painter3, null, modifier13, tint, nc, 440, 0);
                    }
                } else {
                    nc.skipToGroupEnd();
                }
                return (Object) Unit.INSTANCE;
            }
            case 18: {
                final ReadingSession session = (ReadingSession) this.payload;
                final int start = (Integer) first;
                final int end = (Integer) second;
                final boolean untransformed = (Boolean) third;
                final EditState textState = session.textState;
                final TextSnapshot snapshot;
                // Untransformed requests measure against the raw buffer and transformed ones
                // against the visual snapshot, so the range check and selection comparison use the
                // same text the offsets refer to.
                if (untransformed) {
                    snapshot = textState.buffer.snapshot();
                } else {
                    snapshot = textState.visualSnapshot();
                }
                final long selection = snapshot.selection;
                boolean handled = true;
                // The enable and range checks come first here; an enabled, in-range request that
                // matches the current selection still returns true, unlike the equivalent case in
                // the kind 7 branch.
                if (session.enabled && Math.min(start, end) >= 0 && Math.max(start, end) <= snapshot.text.length()) {
                    if (start != (int) (selection >> 32) || end != (int) (selection & 0xffffffffL)) {
                        final long range = Analytics2.textRange(start, end);
                        // A non-collapsed visual range shows the selection toolbar; a collapsed
                        // cursor or any untransformed request hides it.
                        if (!untransformed && start != end) {
                            session.selectionState.updateToolbar(ToolbarState.Selection);
                        } else {
                            session.selectionState.updateToolbar(ToolbarState.None);
                        }
                        final EditState target = session.textState;
                        // The selection is applied on the same coordinate space it was measured
                        // in, untransformed or visual.
                        if (untransformed) {
                            target.selectUntransformed(range);
                        } else {
                            target.selectVisual(range);
                        }
                    }
                } else {
                    handled = false;
                }
                return (Object) handled;
            }
            case 19: {
                final PointerTarget handler = (PointerTarget) this.payload;
                final ComposerImpl nc = (ComposerImpl) second;
                ((Integer) third).intValue();
                nc.startReplaceGroup(-102778667);
                Object scopeValue = nc.rememberedValue();
                // The coroutine scope is created once and kept for the lifetime of this
                // composition slot, so pointer handling launched from it survives recompositions.
                if (scopeValue == empty) {
                    scopeValue = Effects.createScope(kotlin.coroutines.g.a, nc);
                    nc.updateRememberedValue(scopeValue);
                }
                final CoroutineScope2 scope2 = (CoroutineScope2) scopeValue;
                Object stateValue = nc.rememberedValue();
                if (stateValue == empty) {
                    // Created once with a null value; it is shared by the cleanup effect and the
                    // pointer handler, which read and write it.
                    stateValue = StateFactory.mutableStateOf(null);
                    nc.updateRememberedValue(stateValue);
                }
                final BooleanState booleanState17 = (BooleanState) stateValue;
                // The latest payload is passed through an updated-state holder, so the handler
                // reaches a newer payload without needing a new payload object as a key.
                final BooleanState booleanState18 = StateFactory.rememberUpdated(handler, nc);
                final boolean keyChanged = nc.changed(null);
                Object cleanupValue = nc.rememberedValue();
                if (keyChanged || cleanupValue == empty) {
                    // The cleanup is keyed on null, so it is built on first composition and reused
                    // after; it is given the shared state created above.
                    cleanupValue = new StateCleanup(booleanState17, (byte) 15);
                    nc.updateRememberedValue(cleanupValue);
                }
                Effects.disposableEffect(null, (Function1) cleanupValue, nc);
                // All three checks run on every composition, with a non-short-circuit or, so the
                // composer consumes the same slots each time before deciding whether to rebuild
                // the handler.
                final boolean inputChanged = nc.changedInstance(scope2) | nc.changed(null) | nc.changed(booleanState18);
                Object handlerValue = nc.rememberedValue();
                if (inputChanged || handlerValue == empty) {
                    handlerValue = new PointerInputHandler(scope2, booleanState17, booleanState18);
                    nc.updateRememberedValue(handlerValue);
                }
                // The pointerInput key is null, so the input coroutine restarts only when the
                // handler instance changes.
                final Modifier result = PointerModifiers.pointerInput(modifierCompanion, null, (PointerInputEventHandler) handlerValue);
                nc.end(false);
                return result;
            }
            default: {
                final SelectionManager state = (SelectionManager) this.payload;
                final Modifier modifier = (Modifier) first;
                final ComposerImpl nc = (ComposerImpl) second;
                ((Integer) third).intValue();
                nc.startReplaceGroup(1980580247);
                // The timeline is read from a composition local and then used as the key for the
                // offset updater below.
                final Timeline2 timeline = (Timeline2) nc.consume(UiLocals.TIMELINE);
                Object offsetValue = nc.rememberedValue();
                if (offsetValue == empty) {
                    // The offset starts at a packed value of 0 and is held in state so both
                    // callbacks see the same updates.
                    offsetValue = StateFactory.mutableStateOf(new PackedOffset(0L));
                    nc.updateRememberedValue(offsetValue);
                }
                final BooleanState booleanState19 = (BooleanState) offsetValue;
                final boolean stateChanged = nc.changedInstance(state);
                Object callbackValue = nc.rememberedValue();
                // The callback is rebuilt only when the selection manager instance changes,
                // compared by identity.
                if (stateChanged || callbackValue == empty) {
                    callbackValue = new NavViewModel(state, booleanState19, (byte) 15);
                    nc.updateRememberedValue(callbackValue);
                }
                final Function0 callback = (Function0) callbackValue;
                final boolean timelineChanged = nc.changed(timeline);
                Object updaterValue = nc.rememberedValue();
                // The updater is rebuilt only when the timeline changes, so it always writes
                // offsets for the current timeline into the shared state.
                if (timelineChanged || updaterValue == empty) {
                    updaterValue = new OffsetUpdater(timeline, booleanState19, (byte) 1);
                    nc.updateRememberedValue(updaterValue);
                }
                final Function1 callback2 = (Function1) updaterValue;
                final DispatcherSpec dispatcher2 = DispatchersHolder.DEFAULT;
                // composed defers building the final modifier to each element it is applied to,
                // combining the two callbacks there.
                final Modifier result = NodeApplier.composed(modifier, new ComposeLambda(callback, callback2, (byte) 13));
                nc.end(false);
                return result;
            }
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the checked exception is thrown unchanged; the
        // RuntimeException return type exists only so callers can write throw sneakyThrow(e) and
        // end the branch.
        throw (T) thrown;
    }
}
