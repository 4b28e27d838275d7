@file:OptIn(InternalComposeApi::class)

package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn as composeFadeIn
import androidx.compose.animation.fadeOut as composeFadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.miretra.books.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Compose's runtime, layout, animation and text calls under the names the recap's lowered
// screens (RecapScreensKt) give them; the composable ones are in RecapComposables.java. Then the
// recap's states under those screens' names, and the lambdas and restart blocks they build.

/** startRestartGroup, shouldExecute (force bit first), changed by type, groups and nodes. */
fun Composer.startRestart(key: Int): Composer = startRestartGroup(key)

fun Composer.shouldExecute(force: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, force)

fun Composer.changedBoolean(value: Boolean): Boolean = changed(value)

fun Composer.changedFloat(value: Float): Boolean = changed(value)

fun Composer.changedInt(value: Int): Boolean = changed(value)

val Composer.compoundKey: Int get() = compoundKeyHash

fun Composer.currentLocals() = currentCompositionLocalMap

fun Composer.startReplace(key: Int) = startReplaceGroup(key)

/** Ends a layout node (true) or a replace group (false). */
fun Composer.endGroup(node: Boolean) = if (node) endNode() else endReplaceGroup()

fun Composer.endRestart(): RestartBlockScope? = endRestartGroup()?.let(::RestartBlockScope)

/** A restart scope: its block re-runs the function with the same arguments. */
class RestartBlockScope(private val scope: ScopeUpdateScope) {
    var block: ((Composer, Int) -> Unit)? = null
        set(value) {
            field = value
            if (value != null) scope.updateScope(value)
        }
}

typealias Palette = AppColors
typealias TypeScale = AppTypography
typealias Updaters = NodeUpdater
typealias Strings = StringResources
typealias Lambdas = ComposableLambdas
typealias IconViews = Images
typealias Controls = Buttons
typealias ItemModel2 = Dispatcher
typealias RecapFooterState = ActionItem
typealias FinalStep = SuccessTitle
typealias RecapStep = Any
typealias PopularStepLambda = ActionStepLambda
typealias UserStepLambda = ActionStepLambda

object Slots {
    @JvmField val empty: Any? = Composer.Empty
}

object Layouts {
    /** The node's compound key hash, as Updaters.set hands it on. */
    @JvmStatic
    fun setKeyHash(keyHash: Int, composer: Composer, setter: Function2<*, Int, Unit>, unused: Composer) =
        NodeUpdater.set(composer, keyHash, setter as Function2<Any?, Int, Unit>)
}

object Locals {
    @JvmField val fontResolver = LocalFontFamilyResolver
    @JvmField val density = LocalDensity
    @JvmField val layoutDirection = LocalLayoutDirection
}

object InspectionLocals {
    @JvmField val inspectionMode = LocalInspectionMode
}

object Spacing {
    @JvmStatic fun paddingSides(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        Paddings.padding(modifier, start, top, end, bottom, mask)
    @JvmStatic fun paddingSymmetric(modifier: Modifier?, horizontal: Float, vertical: Float) = Paddings.padding(modifier ?: Modifier, horizontal, vertical)
    @JvmStatic fun paddingSymmetricDefault(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) =
        Paddings.symmetric(modifier, horizontal, vertical, mask)

    /** Horizontal content padding (mask bit 1: no vertical padding). */
    @JvmStatic fun paddingValues(mask: Int, horizontal: Float) = PaddingValues(horizontal = horizontal.dp)
    @JvmStatic fun animatable(initial: Float): Animatable<Float, AnimationVector1D> = Animatable(initial)
}

object Weights {
    @JvmStatic fun weight(modifier: Modifier, weight: Float): Modifier = modifier.then(WeightModifier(weight, true))
}

object Offsets {
    @JvmStatic fun offset(modifier: Modifier, x: Float, y: Float, mask: Int): Modifier = modifier.offset(x.dp, y.dp)
}

object WindowPaddings {
    @JvmStatic fun systemBars(modifier: Modifier) = modifier.systemBarsPadding()
    @JvmStatic fun statusBars(modifier: Modifier) = modifier.statusBarsPadding()
    @JvmStatic fun safeDrawing(modifier: Modifier) = modifier.safeDrawingPadding()
}

object Decorations {
    @JvmStatic fun clip(modifier: Modifier, shape: Shape) = modifier.clip(shape)
    @JvmStatic fun border(modifier: Modifier, width: Float, color: Long, shape: Shape) = modifier.border(width.dp, Color(color.toULong()), shape)
    @JvmStatic fun clickable(modifier: Modifier, enabled: Boolean, label: String?, role: Role, onClick: () -> Unit, mask: Int) =
        modifier.clickable(enabled = enabled, onClickLabel = label, role = role, onClick = onClick)
}

object Styling {
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape) = Backgrounds.background(modifier, color, shape)
    @JvmStatic fun sp(value: Int): TextUnit = value.sp
}

/** A role by its place among Compose's roles (0 is a button). */
fun RoleValue(index: Int): Role =
    listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)[index]

/** An IntSize from its packed form (width in the high 32 bits). */
fun PackedIntPair(packed: Long) = IntSize((packed shr 32).toInt(), packed.toInt())

object Specs {
    /** A colour's packed form from its ARGB. */
    @JvmStatic fun color(argb: Long): Long = Color(argb).value.toLong()
    @JvmStatic fun <T> spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: T, mask: Int) =
        androidx.compose.animation.core.spring(if (mask and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio, stiffness, visibilityThreshold)
    @JvmStatic fun tween(duration: Int, delay: Int, easing: Any?, mask: Int): FiniteAnimationSpec<Float> =
        androidx.compose.animation.core.tween(duration, delay)
}

object Thresholds {
    val visibility = IntSize(1, 1)
}

object Transitions {
    @JvmStatic fun expandHorizontal(mask: Int): EnterTransition = expandHorizontally()
    @JvmStatic fun fadeIn(spec: FiniteAnimationSpec<Float>?, mask: Int): EnterTransition = if (spec == null) composeFadeIn() else composeFadeIn(spec)
    @JvmStatic fun fadeOut(spec: FiniteAnimationSpec<Float>?, mask: Int): ExitTransition = if (spec == null) composeFadeOut() else composeFadeOut(spec)
    @JvmStatic fun shrinkHorizontal(spec: FiniteAnimationSpec<IntSize>, towards: Alignment, targetSize: (IntSize) -> IntSize): ExitTransition =
        shrinkOut(spec, towards, true, targetSize)
}

/** Kind 22: a width shrunk to nothing, the height kept. */
class IntMapper(private val kind: Int) : (IntSize) -> IntSize {
    override fun invoke(size: IntSize) = IntSize(0, size.height)
}

object ConstraintsKit {
    /** Constraints; mask bits 0, 2, 3 leave the min width, min height and max height free. */
    @JvmStatic fun make(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int) = Constraints(
        if (mask and 1 != 0) 0 else minWidth, if (mask and 2 != 0) Constraints.Infinity else maxWidth,
        if (mask and 4 != 0) 0 else minHeight, if (mask and 8 != 0) Constraints.Infinity else maxHeight,
    )
}

fun Density.toPx(dp: Float): Int = (dp * density).toInt()

fun Density.toDp(px: Int): Float = px / density

object CollectionErrors {
    @JvmStatic fun noSuchElement(): Nothing = throw NoSuchElementException()
}

/** A text's measured size, packed (width in the high 32 bits, height in the low). */
class MeasuredText(result: TextLayoutResult) {
    @JvmField val size: Long = (result.size.width.toLong() shl 32) or result.size.height.toLong()
}

/** Compose's TextMeasurer with its cache size. */
class TextMeasuring(fontResolver: FontFamily.Resolver, density: Density, direction: LayoutDirection, cacheSize: Int) {
    private val measurer = TextMeasurer(fontResolver, density, direction, cacheSize)

    companion object {
        @JvmStatic
        fun measure(measuring: TextMeasuring, text: String, style: TextStyle, maxLines: Int, constraints: Constraints) =
            MeasuredText(measuring.measurer.measure(text, style, maxLines = maxLines, constraints = constraints))
    }
}

object FrameClock {
    @JvmStatic suspend fun awaitFrame(onFrame: (Long) -> Any?): Any? = withFrameMillis(onFrame)
}

class LongHolder {
    @JvmField var value: Long = 0L
}

/** A text placeholder of the given size, centred on the line. */
fun PlaceholderSize(width: TextUnit, height: TextUnit) = Placeholder(width, height, PlaceholderVerticalAlign.Center)

/** The readers' icon in the popular step's label. */
fun InlineIcon(placeholder: Placeholder) = InlineTextContent(placeholder) {
    Icon(painterResource(R.drawable.ic_person), null, Modifier.fillMaxSize())
}

/** A page index as the pager's state holds it. */
interface IntState {
    fun intValue(): Int
}

/** The book's steps as pages: the page reached is its state. */
class RepositoryScope {
    @JvmField val page = mutableIntStateOf(0)
    @JvmField val pageHolder = PageHolder()

    inner class PageHolder {
        @JvmField val state: IntState = object : IntState {
            override fun intValue() = page.intValue
        }
    }
}

/** Kind 1: how far segment [index] has filled, with the shown page's [progress]. */
class SegmentProgress(private val index: Int, private val owner: RepositoryScope, private val progress: Animatable<Float, AnimationVector1D>, kind: Int) : () -> Float {
    override fun invoke(): Float {
        val page = owner.pageHolder.state.intValue()
        return if (index < page) 1f else if (index == page) progress.value else 0f
    }
}

/**
 * Fills the shown page's segment over [STEP_MILLIS], then turns to the next page; the last
 * segment's end turns to the finished step. Nothing runs while not [enabled].
 */
class ProgressEffect(
    private val page: Int,
    private val stepCount: Int,
    private val enabled: Boolean,
    private val progress: Animatable<Float, AnimationVector1D>,
    private val owner: RepositoryScope,
    private val list: List<*>,
    private val scope: CoroutineScope,
    unused: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(effect: CoroutineScope) {
        if (!enabled || page >= stepCount) return
        progress.animateTo(1f, tween(STEP_MILLIS, easing = LinearEasing))
        if (page + 1 < list.size) owner.page.intValue = page + 1
    }

    companion object {
        const val STEP_MILLIS = 10_000
    }
}

/** Kinds 24 (a frame's time as it is), 25 (no stop indicator), 27/29 (cross-fade), 28 (a state's kind as its key). */
class StaticLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        24 -> value
        25 -> Unit
        27, 29 -> fade()
        else -> value?.let { it::class }
    }

    private fun fade(): ContentTransform = composeFadeIn() togetherWith composeFadeOut()
}

/** Kind 0: a book's recap is keyed by its book, so another book's recap fades in. */
class LabelLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(entry: Any?): Any? = (entry as RecapEntry).current
}

/** Kinds 16, 19, 20 (back, skip, close: the intro leaves), 17 (the scan starts), 18 (it is done). */
class StateLambda(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = kind != 17
    }
}

/** Kinds 20, 21 (close: [InitAction]), 23 (the intro's continue: [ContinueAction]). */
class HandlerLambda(private val onClick: (Any?) -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = onClick(if (kind == 23) ContinueAction else InitAction)
}

/** A step's actions: 0 keeps its passage, 1 removes it, 2 shares it. */
class ActionStepLambda(private val onClick: (Any?) -> Unit, private val item: ListItem, private val index: Int) : () -> Unit {
    override fun invoke() = onClick(
        when (index) {
            0 -> SelectItemAction(item)
            1 -> ItemInfoAction(item)
            else -> ShareAction(item)
        },
    )
}

/**
 * Kind 13: once the intro is leaving and has faded out, the recap closes; kind 14: once the scan
 * is done, the buttons show.
 */
class EffectLambda(private val kind: Int, unused: Continuation<*>?, private val first: Any, private val second: MutableState<Any?>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 13) {
            if (second.value == true) {
                delay(180)
                (first as (Any?) -> Unit)(InitAction)
            }
        } else if ((first as MutableState<Any?>).value == true) {
            second.value = true
        }
    }
}

/** The scan counts as done after [SCAN_MILLIS] of frames at the latest. */
class ReadyEffect(private val scanFinished: MutableState<Any?>, unused: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        waitTicks(SCAN_MILLIS)
        scanFinished.value = true
    }

    companion object {
        const val SCAN_MILLIS = 4_000L
    }
}

/** Kind 13: the intro's buttons show at once (no scanner is drawn). */
class FlagEffect(private val state: MutableState<Any?>, unused: Continuation<*>?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.value = true
    }
}

/** Kind 14: a frame's time since the one before. */
class FrameDelta(private val last: LongHolder, kind: Int) : (Long) -> Long {
    override fun invoke(time: Long): Long = (time - last.value).also { last.value = time }
}

/** The recap's books as cards: each shows its book, the one shown selected; a card chooses its book. */
class BookListContent(private val list: List<*>, private val title: String, private val cardHeight: Float, private val onClick: (Any?) -> Unit) :
    (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(list.map { it as Dispatcher }, key = { it.id }) { book ->
            BookCard(book, book, book.id == title, true, cardHeight, { onClick(TitleAction(book.id)) }, currentComposer, 0)
        }
    }
}

/** The book card's title and author beside its cover. */
@Composable
fun BookCardTexts(book: Dispatcher) {
    val typography = AppTheme.typography(currentComposer)
    Column(Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
        Text(book.title, style = typography.cardTitle, maxLines = 2)
        Text(book.subtitle, style = typography.cardSubtitle, maxLines = 1)
    }
}

/** The books' list over the recap, open while [RecapBook]'s list is expanded. */
@Composable
fun RecapBookList(entry: RecapEntry, onClick: (Any?) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        entry.books.forEach { book ->
            TextButton(onClick = { onClick(TitleAction(book.id)) }, enabled = book.id != entry.current) { Text(book.title) }
        }
    }
}

/**
 * A book's recap: its steps in order with their progress above, the book's list behind its title;
 * a step's segment fills and the next is reached; the finished step's Done ends it.
 */
@Composable
fun RecapBookContent(entry: RecapEntry, onClick: (Any?) -> Unit, expanded: MutableState<Any?>) {
    val steps = entry.steps
    val owner = remember(entry.current) { RepositoryScope() }
    Column(Modifier.fillMaxSize()) {
        RatingStars(Modifier.fillMaxWidth().padding(16.dp), owner, steps, expanded.value != true, currentComposer, 0)
        entry.item?.let { book ->
            TextButton(onClick = { expanded.value = expanded.value != true }) { Text(book.title) }
        }
        Column(Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState())) {
            steps.forEach { step ->
                when (step) {
                    is ActionItem -> RecapFooter(step, onClick, currentComposer, 0)
                    is PopularItem -> PopularStep(step, onClick, currentComposer, 0)
                    is RecapFooter -> UserStep(step, onClick, currentComposer, 0)
                    else -> Column {
                        FinishedStep(currentComposer, 0)
                        TextButton(onClick = { onClick(SwipeAction) }, Modifier.align(Alignment.CenterHorizontally)) {
                            Text(stringResource(R.string.recap_done))
                        }
                    }
                }
            }
        }
    }
}

/** A step's buttons: save (or, once saved, remove) and share. */
@Composable
fun StepButtons(onClick: () -> Unit, highlighted: Boolean, onEnter: () -> Unit, onLeave: () -> Unit) {
    Row {
        if (highlighted) {
            TextButton(onClick = onLeave) { Text(stringResource(R.string.recap_saved)) }
        } else {
            TextButton(onClick = onClick) { Text(stringResource(R.string.recap_save)) }
        }
        TextButton(onClick = onEnter) { Text(stringResource(R.string.recap_share)) }
    }
}

/** The scanner's text once it is done, as the stand-in player shows it. */
@Composable
fun ScannerTexts(created: String) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Text(created, Modifier.padding(16.dp), style = AppTheme.typography(currentComposer).title)
    }
}

/** The close button's cross. */
@JvmField
val closeIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_close_placeholder), stringResource(R.string.screen_close)) }

/** Selected and highlighted, the card says it is the book shown. */
fun Dispatcher.Companion.wrap(book: Dispatcher, modifier: Modifier): Modifier = modifier.semantics { selected = true }

typealias TextAlignValue = TextAlignment

/** Kind 2: a vertical alignment as an arrangement's placement of the room over. */
class AlignWrapper(private val alignment: Alignment.Vertical, kind: Int) : (Int, LayoutDirection) -> Int {
    override fun invoke(room: Int, direction: LayoutDirection) = alignment.align(0, room)
}

/** Kind 25: the room over placed at the start. */
class AlignLambda(kind: Int) : (Int, LayoutDirection) -> Int {
    override fun invoke(room: Int, direction: LayoutDirection) = Alignment.Start.align(0, room, direction)
}

/** A child placed across its parent's width by [alignment]. */
fun AlignModifier(alignment: Alignment.Horizontal): Modifier = Modifier.fillMaxWidth().wrapContentWidth(alignment)

/** An annotation of a text range: its tag names an inline content. */
class TagAnnotation(@JvmField val tag: String)

/** A range of [RichTextBuilder]'s text; [end] is unset while it is open. */
class RangeEntry(@JvmField val item: TagAnnotation, @JvmField val start: Int, @JvmField var end: Int, mask: Int)

/** Text with ranges that name inline contents (AnnotatedString's appendInlineContent). */
class RichTextBuilder {
    @JvmField val text = StringBuilder()
    @JvmField val ranges = mutableListOf<RangeEntry>()
    @JvmField val openRanges = mutableListOf<RangeEntry>()

    fun append(part: String) {
        text.append(part)
    }

    fun pop() {
        openRanges.removeAt(openRanges.size - 1).end = text.length
    }

    fun build(): AnnotatedString = buildAnnotatedString {
        append(text.toString())
        ranges.forEach { addStringAnnotation(INLINE_CONTENT_TAG, it.item.tag, it.start, if (it.end < 0) text.length else it.end) }
    }

    private companion object {
        const val INLINE_CONTENT_TAG = "androidx.compose.foundation.text.inlineContent"
    }
}

/** A colour's animation with its value boxed as Color2. */
@Composable
fun animatedColor(color: Long, label: String): State<Color2> {
    val animated = animateColorAsState(Color(color.toULong()), label = label)
    return remember(animated) { derivedStateOf { Color2(animated.value.value.toLong()) } }
}

@Composable
fun RecapFlowRow(modifier: Modifier, horizontal: Arrangement.Horizontal, vertical: Arrangement.Vertical, content: @Composable FlowRowScope.() -> Unit) =
    FlowRow(modifier, horizontal, vertical, content = content)

@Composable
fun RecapCircularProgress(modifier: Modifier, color: Long, strokeWidth: Float) =
    CircularProgressIndicator(modifier, Color(color.toULong()), strokeWidth.dp)

@Composable
fun RecapLinearProgress(progress: () -> Float, modifier: Modifier, color: Long, trackColor: Long, strokeCap: Int, gap: Float, stopIndicator: DrawScope.() -> Unit) =
    LinearProgressIndicator(
        progress, modifier, Color(color.toULong()), Color(trackColor.toULong()),
        listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[strokeCap], gap.dp, stopIndicator,
    )

@Composable
fun RecapLazyRow(modifier: Modifier, state: LazyListState, padding: PaddingValues, arrangement: Arrangement.Horizontal, fling: FlingBehavior, content: LazyListScope.() -> Unit) =
    LazyRow(modifier, state, padding, horizontalArrangement = arrangement, flingBehavior = fling, content = content)

@Composable
fun recapSnapFling(state: LazyListState, position: SnapPosition): FlingBehavior = rememberSnapFlingBehavior(state, position)

@Composable
fun RecapIconButton(onClick: () -> Unit, modifier: Modifier, content: @Composable () -> Unit) = IconButton(onClick, modifier, content = content)

// The restart blocks: each re-runs its function with the same arguments and the caller's flags.

class BookCardRestart(
    private val book: Dispatcher,
    private val dispatcher: Dispatcher,
    private val selected: Boolean,
    private val highlighted: Boolean,
    private val elevation: Float,
    private val onClick: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = BookCard(book, dispatcher, selected, highlighted, elevation, onClick, composer, changed or 1)
}

/** Kind 10: the books' card list. */
class TaggedRestart(kind: Int, private val changed: Int, private val list: List<*>, private val title: String, private val onClick: (Any?) -> Unit) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = BookCardList(list, title, onClick, composer, changed or 1)
}

class ActionButtonRestart(private val modifier: Modifier?, private val onClick: () -> Unit, private val changed: Int, private val defaults: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = ActionButton(modifier, onClick, composer, changed or 1, defaults)
}

/** Kinds 12 (a book's recap) and 13 (the intro). */
class EntryRestart(private val item: Any, private val onClick: (Any?) -> Unit, private val changed: Int, private val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        if (kind == 12) RecapBook(item as RecapEntry, onClick, composer, changed or 1) else RecapIntro(item as RecapIntroState, onClick, composer, changed or 1)
}

/** Kind 8: the recap's state. */
class StateRestart(private val state: Any, private val onClick: (Any?) -> Unit, private val changed: Int, kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = RecapState(state, onClick, composer, changed or 1)
}

/** Kind 1: the loading. */
class LoadingRestart(private val onClick: (Any?) -> Unit, private val changed: Int, kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = RecapLoading(onClick, composer, changed or 1)
}

/** Kinds 19 (the take-action step), 20 (a popular highlight), 21 (the user's highlight). */
class StepRestart(private val item: Any, private val onClick: (Any?) -> Unit, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = when (kind) {
        19 -> RecapFooter(item as ActionItem, onClick, composer, changed or 1)
        20 -> PopularStep(item as PopularItem, onClick, composer, changed or 1)
        else -> UserStep(item as RecapFooter, onClick, composer, changed or 1)
    }
}

/** The step card (its first argument a click) or the steps' progress (a modifier). */
class FiveArgRestart(private val first: Any, private val second: Any, private val third: Any, private val fourth: Any, private val changed: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = if (first is Modifier) {
        RatingStars(first, second as RepositoryScope, third as List<*>, fourth as Boolean, composer, changed or 1)
    } else {
        StepCard(first as () -> Unit, second as Boolean, third as () -> Unit, fourth as () -> Unit, composer, changed or 1)
    }
}

/** Kind 1: the finished step. */
class FinishedRestart(private val changed: Int, kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = FinishedStep(composer, changed or 1)
}
