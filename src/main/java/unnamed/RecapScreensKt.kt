/*
 * Composable screens that show books with covers: an intro with a scanner animation over up to
 * three covers, a loading spinner, entry screens with a horizontal card list, three kinds of step
 * footers built on one shared step card, and a segmented progress row. Most functions work the
 * same way. They compare their parameters with the stored ones and pack the results into a dirty
 * word. They skip when every parameter reads as unchanged. Otherwise they build layout nodes and
 * store a restart block that holds the same arguments. Remembered values and MutableState flags
 * such as expanded, leaving, scanFinished and buttonsVisible are read from slots in a fixed order.
 * They are created when a slot is empty, rebuilt when a captured parameter changes, and shared
 * between the layout and the lambdas and effects that capture them.
 */
@file:Suppress("UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class)

package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.rive.Fit
import com.miretra.books.R
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope

/**
 * Ten colors, each built by passing a packed Long color value through Specs.color and wrapping the
 * result in Color2.
 */
@JvmField
val lightColors: List<Color2> = listOf(
    Color2(Specs.color(4293844214L)),
    Color2(Specs.color(4294957005L)),
    Color2(Specs.color(4291618294L)),
    Color2(Specs.color(4291882194L)),
    Color2(Specs.color(4291619045L)),
    Color2(Specs.color(4294959043L)),
    Color2(Specs.color(4294891732L)),
    Color2(Specs.color(4294627312L)),
    Color2(Specs.color(4294104308L)),
    Color2(Specs.color(4292275943L))
)

/**
 * Ten more colors, built the same way as lightColors from their own packed values.
 */
@JvmField
val darkColors: List<Color2> = listOf(
    Color2(Specs.color(4284039034L)),
    Color2(Specs.color(4286199336L)),
    Color2(Specs.color(4279521914L)),
    Color2(Specs.color(4280049715L)),
    Color2(Specs.color(4279523416L)),
    Color2(Specs.color(4286203156L)),
    Color2(Specs.color(4286068535L)),
    Color2(Specs.color(4285539949L)),
    Color2(Specs.color(4284493943L)),
    Color2(Specs.color(4280837213L))
)

// Book cover card; the extra content beside the cover is animated in while selected.
fun BookCard(
    book: ItemModel2,
    dispatcher: Dispatcher,
    selected: Boolean,
    highlighted: Boolean,
    elevation: Float,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer
    composerImpl.startRestart(-484421449)
    var dirty: Int
    // Each parameter owns three bits of the flag word: book uses 0x6, dispatcher 0x30, selected
    // 0x180, highlighted 0xc00, elevation 0x6000 and onClick 0x30000. Zero caller bits mean the
    // value is compared here, giving 4 (shifted) if it differs from the stored one or 2 (shifted)
    // if it matches. Non-zero caller bits are kept without a comparison.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.changed(book)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(dispatcher)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedBoolean(selected)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changedBoolean(highlighted)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changedFloat(elevation)) 16384 else 8192)
    }
    val flags = if ((0x30000 and changed) == 0) {
        dirty or (if (composerImpl.changedInstance(onClick)) 131072 else 65536)
    } else {
        dirty
    }
    // 0x12493 selects bit 0 plus the "same" bit of every slot. 74898 is 2+16+128+1024+8192+65536,
    // the pattern in which all six slots read unchanged and bit 0 is clear. Only that exact
    // pattern lets the body be skipped.
    if (composerImpl.shouldExecute(flags and 1, (flags and 0x12493) != 74898)) {
        // All three sizes animate between two fixed values depending on selected. For the cover
        // padding that is 0 to 4, for the corner 12 to 8, and for the border width 1 to 2. The
        // label string names each animation.
        val bookCoverPadding = Animations.animateDp(
            if (selected) 4.0f else 0.0f,
            null,
            "bookCoverPadding",
            composerImpl,
            384,
            10
        )
        val bookCoverCorner = Animations.animateDp(
            if (selected) 8.0f else 12.0f,
            null,
            "bookCoverCorner",
            composerImpl,
            384,
            10
        )
        val bookCardBorderWidth = Animations.animateDp(
            if (selected) 2.0f else 1.0f,
            null,
            "bookCardBorderWidth",
            composerImpl,
            384,
            10
        )
        // The two branches open replace groups with different keys, so switching selected swaps
        // groups instead of reusing the other branch's slots. The shared endGroup closes whichever
        // group was opened.
        val borderColor: Long
        if (selected) {
            composerImpl.startReplace(-1672528610)
            borderColor = Widgets.colors(composerImpl).primary
        } else {
            composerImpl.startReplace(-1672527735)
            borderColor = Widgets.colors(composerImpl).outline
        }
        composerImpl.endGroup(false)
        // The target color is primary when selected and outline otherwise, and the change between
        // them is animated rather than instant.
        val bookCardBorderColor = ColorAnimations.animateColor(
            borderColor,
            null,
            "bookCardBorderColor",
            composerImpl,
            384,
            10
        )
        // The elevation argument is used as the card's height, not as a shadow.
        val baseModifier = Sizes.height(EmptyModifier.instance, elevation)
        // The chain applies a 12dp rounded surface background, then the animated border, then a
        // clip to the same shape. The card is clickable only while not selected, so tapping a
        // selected card does nothing. ItemModel2.wrap adds its modifier only when the card is both
        // selected and highlighted.
        val cardModifier = Decorations.clickable(
            Decorations.clip(
                Decorations.border(
                    Styling.background(
                        if (selected && highlighted) ItemModel2.wrap(book, baseModifier) else baseModifier,
                        Widgets.colors(composerImpl).surface,
                        RoundedCornerShape(12.0f.dp)
                    ),
                    (bookCardBorderWidth.value as Dp).value,
                    (bookCardBorderColor.value as Color2).value,
                    RoundedCornerShape(12.0f.dp)
                ),
                RoundedCornerShape(12.0f.dp)
            ),
            !selected,
            null,
            RoleValue(0),
            onClick,
            10
        )
        val rowAlign = Alignments.centerVertically
        val rowPolicy = RowPolicies.create(LayoutKit.start, rowAlign, composerImpl, 48)
        // The compound key hash, the current locals and the materialized modifier are all captured
        // before the node is opened, then written onto it in the setter calls below.
        val keyHash = composerImpl.compoundKey.hashCode()
        val locals = composerImpl.currentLocals()
        val materialized = ModifierMaterializer.materialize(composerImpl, cardModifier)
        // On the first composition a new UI node is created from the factory. On later passes the
        // existing node at this position is reused, and the setters below only write values that
        // differ.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(NodeFactories.uiNode)
        } else {
            composerImpl.useNode()
        }
        Updaters.set(composerImpl, rowPolicy, NodeSetters.measurePolicy)
        Updaters.set(composerImpl, locals, NodeSetters.locals)
        Updaters.set(composerImpl, keyHash, NodeSetters.keyHash)
        Updaters.finishKeyHash(composerImpl)
        Updaters.set(composerImpl, materialized, NodeSetters.modifier)
        // The cover is padded by the animated amount, kept at a 2:3 width-to-height ratio, and
        // given a surface background, a 1-wide outline border and a clip. All three use the
        // animated corner radius, so the shape shrinks and rounds in step with selection.
        val coverModifier = Decorations.clip(
            Decorations.border(
                Styling.background(
                    Sizes.aspectRatio(
                        Spacing.paddingSides(
                            Sizes.fullWidth,
                            (bookCoverPadding.value as Dp).value,
                            (bookCoverPadding.value as Dp).value,
                            0.0f,
                            (bookCoverPadding.value as Dp).value,
                            4
                        ),
                        0.6666667f,
                        true
                    ),
                    Widgets.colors(composerImpl).surface,
                    RoundedCornerShape((bookCoverCorner.value as Dp).value.dp)
                ),
                1.0f,
                Widgets.colors(composerImpl).outline,
                RoundedCornerShape((bookCoverCorner.value as Dp).value.dp)
            ),
            RoundedCornerShape((bookCoverCorner.value as Dp).value.dp)
        )
        // The cover image loads asynchronously from dispatcher.cover and is cropped to fill the
        // clipped 2:3 box.
        Images.asyncImage(dispatcher.cover, null, coverModifier, null, ContentScales.crop, composerImpl, 1572912, 1976)
        // The side content enters by expanding horizontally while fading in, and leaves by
        // shrinking horizontally while fading out.
        val enter = Transitions.expandHorizontal(13).plus(Transitions.fadeIn(null, 3))
        val end = Alignments.end
        val start = Alignments.start
        val thresholds = Thresholds.visibility
        val spring = Specs.spring(0.0f, 400.0f, PackedIntPair(4294967297L), 1)
        // 0xd and 2 is 0, so shrinkAlign is always start, and the chain below always picks
        // Alignments.centerStart as the shrink anchor.
        val shrinkAlign = if ((0xd and 2) != 0) end else start
        // The content is shown only while selected. The last argument forwards the selected bits
        // shifted right by 3, so 0x180 moves into the 0x30 position of this call's flag word.
        Visibility.animateVisibility(
            selected,
            null,
            enter,
            Transitions.shrinkHorizontal(
                spring,
                if (shrinkAlign == start) Alignments.centerStart else if (shrinkAlign == end) Alignments.centerEnd else Alignments.center,
                IntMapper(22)
            ).plus(Transitions.fadeOut(null, 3)),
            null,
            Lambdas.composable(-1997960717, FlagItemLambda(highlighted, dispatcher, 2), composerImpl),
            composerImpl,
            0x186c06 or ((flags shr 3) and 0x70)
        )
        // Closes the row node opened by startReusableNode.
        composerImpl.endGroup(true)
    } else {
        // Skipping keeps the previously emitted row and its children untouched.
        composerImpl.skipToGroupEnd()
    }
    // The restart block captures the same arguments, so this card alone can be recomposed when
    // state it read changes.
    val scope = composerImpl.endRestart()
    if (scope != null) {
        scope.block = BookCardRestart(book, dispatcher, selected, highlighted, elevation, onClick, changed)
    }
}

// Horizontal list of books; every card gets the height of the tallest title and subtitle.
fun BookCardList(list: List<*>, title: String, onClick: (Any?) -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer
    composerImpl.startRestart(-1405483183)
    var dirty: Int
    // Bit 8 of the list slot switches the check from changed to changedInstance. The same switch
    // appears wherever a list or state object is compared.
    if ((changed and 6) == 0) {
        dirty = (if (if ((changed and 8) == 0) composerImpl.changed(list) else composerImpl.changedInstance(list)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(title)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onClick)) 256 else 128)
    }
    // 0x93 selects bit 0 and the "same" bit of the list, title and onClick slots. 146 is 2+16+128,
    // all three unchanged.
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val scrollState = ScrollStates.remember(0, composerImpl, 3)
        val fontResolver = composerImpl.consume(Locals.fontResolver) as FontFamily.Resolver
        val densityKey = Locals.density
        val density = composerImpl.consume(densityKey) as Density
        val direction = composerImpl.consume(Locals.layoutDirection) as LayoutDirection
        // The text measurer is rebuilt only when the font resolver, density or layout direction
        // changes. The trailing changedInt(8) compares a constant and so never triggers a rebuild.
        val measurerChanged = composerImpl.changed(fontResolver) or composerImpl.changed(density) or
            composerImpl.changedInt(direction.ordinal) or composerImpl.changedInt(8)
        var measurerValue = composerImpl.rememberedValue()
        val empty = Slots.empty
        if (measurerChanged || measurerValue === empty) {
            measurerValue = TextMeasuring(fontResolver, density, direction, 8)
            composerImpl.updateRememberedValue(measurerValue)
        }
        val measurer = measurerValue as TextMeasuring
        val measureDensity = composerImpl.consume(densityKey) as Density
        val typographyKey = ThemeLocals.typography
        val titleStyle = (composerImpl.consume(typographyKey) as TypeScale).cardTitle
        val subtitleStyle = (composerImpl.consume(typographyKey) as TypeScale).cardSubtitle
        // listFlags == 4 means the list slot already reads "changed". Otherwise, when bit 8 is
        // set, the list is compared again here.
        val listFlags = dirty and 0xe
        // The card height is cached and recomputed only when the list, the measurer, the density
        // or either text style changes, because measuring every title is done eagerly over the
        // whole list.
        val heightChanged = (listFlags == 4 || (dirty and 8) != 0 && composerImpl.changed(list)) or
            composerImpl.changed(measurer) or composerImpl.changed(measureDensity) or
            composerImpl.changed(titleStyle) or composerImpl.changed(subtitleStyle)
        var heightValue = composerImpl.rememberedValue()
        if (heightChanged || heightValue === empty) {
            // Text is measured against a maximum width of 144dp converted to pixels, with no
            // height limit, so the measured heights match cards 144 wide.
            val constraints = ConstraintsKit.make(0, measureDensity.toPx(144.0f), 0, 0, 13)
            // The first element seeds the running maximum, so the list must hold at least one
            // item. RecapBook only calls this function when books is not empty.
            val iterator = list.iterator()
            if (!iterator.hasNext()) {
                CollectionErrors.noSuchElement()
                return
            }
            val first = iterator.next() as Dispatcher
            // The title is measured with up to 2 lines and the subtitle with 1. The low 32 bits of
            // each packed size are taken as the height, and the two heights are added.
            val firstTitleHeight = (TextMeasuring.measure(measurer, first.title, titleStyle, 2, constraints).size and 0xffffffffL).toInt()
            var tallest = (TextMeasuring.measure(measurer, first.subtitle, subtitleStyle, 1, constraints).size and 0xffffffffL).toInt() + firstTitleHeight
            // Only the largest combined title plus subtitle height is kept, so every card is sized
            // to the tallest text in the list.
            while (iterator.hasNext()) {
                val next = iterator.next() as Dispatcher
                val titleHeight = (TextMeasuring.measure(measurer, next.title, titleStyle, 2, constraints).size and 0xffffffffL).toInt()
                val textHeight = (TextMeasuring.measure(measurer, next.subtitle, subtitleStyle, 1, constraints).size and 0xffffffffL).toInt() + titleHeight
                if (tallest < textHeight) {
                    tallest = textHeight
                }
            }
            // With density 2, a tallest text of 120px gives 60 + 4 + 16 = 80dp, which is below the
            // 86dp floor, so 86 is used. A tallest text of 160px gives 80 + 20 = 100dp, which wins
            // over 86.
            val minHeight = Dp(86.0f)
            val measuredHeight = Dp(measureDensity.toDp(tallest) + 4.0f + 16.0f)
            if (minHeight.compareTo(measuredHeight) >= 0) {
                heightValue = minHeight
            } else {
                heightValue = measuredHeight
            }
            composerImpl.updateRememberedValue(heightValue)
        }
        val cardHeight = (heightValue as Dp).value
        val listModifier = Sizes.fillWidth(EmptyModifier.instance, 1.0f)
        val contentPadding = Spacing.paddingValues(2, 16.0f)
        // Cards are spaced 12 apart horizontally.
        val arrangement = SpacedArrangement(12.0f, true, AlignLambda(25))
        // Flinging snaps so that an item lines up with the start of the list.
        val fling = Effects.snapFling(scrollState, SnapPosition.Start, composerImpl)
        // The item content lambda is rebuilt when the list, title, onClick or computed height
        // changes. (dirty and 0x70) == 32 and (dirty and 0x380) == 256 test the title and onClick
        // slots for "changed".
        val contentChanged = (listFlags == 4 || (dirty and 8) != 0 && composerImpl.changedInstance(list)) or
            ((dirty and 0x70) == 32) or composerImpl.changedFloat(cardHeight) or ((dirty and 0x380) == 256)
        var content = composerImpl.rememberedValue()
        if (contentChanged || content === empty) {
            content = BookListContent(list, title, cardHeight, onClick)
            composerImpl.updateRememberedValue(content)
        }
        // The remembered content lambda is the item builder for the scrolling row, which fills the
        // full width.
        Lists.row(listModifier, scrollState, contentPadding, arrangement, null, fling, false, null, content as (Any?) -> Unit, composerImpl, 24966, 424)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestart()
    if (scope != null) {
        scope.block = TaggedRestart(10, changed, list, title, onClick)
    }
}

fun ActionButton(modifier: Modifier?, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
    var currentModifier = modifier
    val composerImpl = composer
    composerImpl.startRestart(-658006532)
    // Bit 1 of defaults means the caller left the modifier out. Its slot is then forced to 6 and
    // no comparison is made.
    val modifierDefault = defaults and 1
    var dirty: Int
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else {
        dirty = (if (composerImpl.changed(currentModifier)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onClick)) 32 else 16)
    }
    // 0x13 selects bit 0 and the "same" bits of modifier and onClick. 18 is 2+16, both unchanged.
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        // A missing modifier is replaced with the empty modifier only inside the execute branch,
        // so the restart block below captures the replaced value.
        if (modifierDefault != 0) {
            currentModifier = EmptyModifier.instance
        }
        // The button gets padding from paddingSymmetric with 12 and 36, is squared to 40, and
        // shows the close icon. ((dirty shr 3) and 0xe) moves onClick's bits from 0x70 down to
        // 0xe, because onClick is iconButton's first parameter.
        Buttons.iconButton(
            onClick,
            Sizes.square(Spacing.paddingSymmetric(currentModifier, 12.0f, 36.0f), 40.0f),
            false,
            null,
            null,
            Buttons.closeIcon,
            composerImpl,
            ((dirty shr 3) and 0xe) or 0x180000,
            60
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestart()
    if (scope != null) {
        scope.block = ActionButtonRestart(currentModifier, onClick, changed, defaults)
    }
}

fun RecapBook(item: RecapEntry, onClick: (Any?) -> Unit, composer: Composer, changed: Int) {
    // books is read from item before any group is opened and is used later to decide whether the
    // card list is emitted.
    val books = item.books
    val composerImpl = composer
    composerImpl.startRestart(-1760295384)
    val dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (if ((changed and 8) == 0) composerImpl.changed(item) else composerImpl.changedInstance(item)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val flags = if ((changed and 0x30) == 0) dirty or (if (composerImpl.changedInstance(onClick)) 32 else 16) else dirty
    if (composerImpl.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
        // The column fills the screen inside the system bar insets, plus 16 of extra padding on
        // one side.
        val columnModifier = Spacing.paddingSides(WindowPaddings.systemBars(Sizes.fullSize), 0.0f, 0.0f, 0.0f, 16.0f, 7)
        val rowAlign = Alignments.centerVertically
        // Children of the column are spaced 24 apart and aligned to the start.
        val columnPolicy = ColumnPolicies.create(
            SpacedArrangement(24.0f, false, AlignWrapper(rowAlign, 2)),
            Alignments.start,
            composerImpl,
            6
        )
        val keyHash = composerImpl.compoundKey.hashCode()
        val locals = composerImpl.currentLocals()
        val materialized = ModifierMaterializer.materialize(composerImpl, columnModifier)
        composerImpl.startReusableNode()
        val inserting = composerImpl.inserting
        val nodeFactory = NodeFactories.uiNode
        if (inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setPolicy = NodeSetters.measurePolicy
        Updaters.set(composerImpl, columnPolicy, setPolicy)
        val setLocals = NodeSetters.locals
        Updaters.set(composerImpl, locals, setLocals)
        val setKeyHash = NodeSetters.keyHash
        Updaters.set(composerImpl, keyHash, setKeyHash)
        Updaters.finishKeyHash(composerImpl)
        val setModifier = NodeSetters.modifier
        Updaters.set(composerImpl, materialized, setModifier)
        // expanded starts false and lives in the slot table, so it survives recomposition. It is
        // shared with the content lambda, which receives it, and with the visibility block and
        // spacer further down.
        var expandedValue = composerImpl.rememberedValue()
        val empty = Slots.empty
        if (expandedValue === empty) {
            expandedValue = mutableStateOf(false)
            composerImpl.updateRememberedValue(expandedValue)
        }
        val expanded = expandedValue as MutableState<Any?>
        val base = EmptyModifier.instance
        // Weight 1 makes the content box take the height left over after the card list and the
        // spacer.
        val boxModifier = Weights.weight(base, 1.0f)
        val boxPolicy = BoxPolicies.create(Alignments.topStart, false)
        val boxKeyHash = composerImpl.compoundKey.hashCode()
        val boxLocals = composerImpl.currentLocals()
        val boxMaterialized = ModifierMaterializer.materialize(composerImpl, boxModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updaters.set(composerImpl, boxPolicy, setPolicy)
        Updaters.set(composerImpl, boxLocals, setLocals)
        Layouts.setKeyHash(boxKeyHash, composerImpl, setKeyHash, composerImpl)
        Updaters.set(composerImpl, boxMaterialized, setModifier)
        // The key and label lambdas capture nothing, so they are created once and never replaced.
        var keyValue = composerImpl.rememberedValue()
        if (keyValue === empty) {
            keyValue = StaticLambda(29)
            composerImpl.updateRememberedValue(keyValue)
        }
        val contentKey = keyValue as (Any?) -> Any?
        var labelValue = composerImpl.rememberedValue()
        if (labelValue === empty) {
            labelValue = LabelLambda(0)
            composerImpl.updateRememberedValue(labelValue)
        }
        // The animated content switches on the item. (flags and 0xe) forwards the item's slot
        // bits, and BookContentLambda gets onClick and the shared expanded state.
        Widgets.animatedContent(
            item,
            null,
            contentKey,
            null,
            "RecapBook",
            labelValue as (Any?) -> Any?,
            Lambdas.composable(2015358712, BookContentLambda(onClick, expanded, 1), composerImpl),
            composerImpl,
            0x1b6180 or (flags and 0xe),
            10
        )
        val closeModifier = WindowPaddings.statusBars(base)
        // 32 in the onClick slot means "changed". Only then is the close handler rebuilt, so it
        // always wraps the current onClick.
        val onClickChanged = if ((flags and 0x70) == 32) 1 else 0
        var closeHandler = composerImpl.rememberedValue()
        if (onClickChanged != 0 || closeHandler === empty) {
            closeHandler = HandlerLambda(onClick, 20)
            composerImpl.updateRememberedValue(closeHandler)
        }
        ActionButton(closeModifier, closeHandler as () -> Unit, composerImpl, 0, 0)
        // Closes the weighted box, so the card list below is a sibling in the column, not inside
        // the box.
        composerImpl.endGroup(true)
        // An empty books list emits no card list, which also keeps BookCardList's non-empty
        // precondition. Different replace keys keep the two branches apart.
        if (!books.isEmpty()) {
            composerImpl.startReplace(1834829556)
            // item.current is passed as the list title. (flags shl 3) and 0x380 moves onClick's
            // bits from 0x70 up to 0x380, its slot in BookCardList. List and title start at zero
            // and are compared there.
            BookCardList(books, item.current, onClick, composerImpl, (flags shl 3) and 0x380)
        } else {
            composerImpl.startReplace(1045193284)
        }
        composerImpl.endGroup(false)
        // The boxed visibility fades BookListLambda in and out as expanded toggles.
        Visibility.animateVisibilityBoxed(
            expanded.value as Boolean,
            null,
            Transitions.fadeIn(null, 3),
            Transitions.fadeOut(null, 3),
            null,
            Lambdas.composable(1017780726, BookListLambda(item, onClick, 9), composerImpl),
            composerImpl,
            1600518
        )
        // While collapsed, a 56-high spacer holds the space at the bottom. When expanded it is
        // omitted.
        if (!(expanded.value as Boolean)) {
            composerImpl.startReplace(1834846940)
            Spacers.spacer(composerImpl, Sizes.height(base, 56.0f))
        } else {
            composerImpl.startReplace(1045709124)
        }
        composerImpl.endGroup(false)
        // Closes the outer column node.
        composerImpl.endGroup(true)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestart()
    if (scope != null) {
        scope.block = EntryRestart(item, onClick, changed, 12)
    }
}

fun RecapState(state: Any, onClick: (Any?) -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer
    composerImpl.startRestart(-707236993)
    var dirty: Int
    // The state slot is compared with changed or changedInstance depending on bit 8, the same way
    // as the list in BookCardList.
    if ((changed and 6) == 0) {
        dirty = (if (if ((changed and 8) == 0) composerImpl.changed(state) else composerImpl.changedInstance(state)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onClick)) 32 else 16)
    }
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        // Both lambdas capture nothing, so each is created once on the first pass.
        var keyValue = composerImpl.rememberedValue()
        val empty = Slots.empty
        if (keyValue === empty) {
            keyValue = StaticLambda(27)
            composerImpl.updateRememberedValue(keyValue)
        }
        val contentKey = keyValue as (Any?) -> Any?
        var labelValue = composerImpl.rememberedValue()
        if (labelValue === empty) {
            labelValue = StaticLambda(28)
            composerImpl.updateRememberedValue(labelValue)
        }
        // The animated content switches on state and hands onClick to StateContentLambda. (dirty
        // and 0xe) forwards the state's slot bits.
        Widgets.animatedContent(
            state,
            null,
            contentKey,
            null,
            "RecapState",
            labelValue as (Any?) -> Any?,
            Lambdas.composable(-2136030393, StateContentLambda(onClick, 2), composerImpl),
            composerImpl,
            (dirty and 0xe) or 0x1b6180,
            10
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestart()
    if (scope != null) {
        scope.block = StateRestart(state, onClick, changed, 8)
    }
}

// Intro with a scanner animation over the covers; buttons fade in once the scan is done.
fun RecapIntro(intro: RecapIntroState, onClick: (Any?) -> Unit, composer: Composer, changed: Int) {
    // The four node setters are fetched once and reused for the root box, the column, the covers
    // box and the button row.
    val setModifier = NodeSetters.modifier
    val setKeyHash = NodeSetters.keyHash
    val setLocals = NodeSetters.locals
    val setPolicy = NodeSetters.measurePolicy
    val composerImpl = composer
    composerImpl.startRestart(2069717506)
    val dirty: Int
    if ((changed and 6) == 0) {
        dirty = changed or (if (if ((changed and 8) == 0) composerImpl.changed(intro) else composerImpl.changedInstance(intro)) 4 else 2)
    } else {
        dirty = changed
    }
    val flags = if ((changed and 0x30) == 0) dirty or (if (composerImpl.changedInstance(onClick)) 32 else 16) else dirty
    if (composerImpl.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
        // leaving starts false. It drives the fade-out of the whole screen and is captured by the
        // back, skip and close handlers and by the leave effect.
        var leavingValue = composerImpl.rememberedValue()
        val empty = Slots.empty
        if (leavingValue === empty) {
            leavingValue = mutableStateOf(false)
            composerImpl.updateRememberedValue(leavingValue)
        }
        val leaving = leavingValue as MutableState<Any?>
        val targetAlpha: Float
        if (leaving.value as Boolean) {
            targetAlpha = 0.0f
        } else {
            targetAlpha = 1.0f
        }
        // The screen alpha tweens over 180 ms toward 0 while leaving is true and toward 1
        // otherwise.
        val alpha = Animations.animateFloat(targetAlpha, Specs.tween(180, 0, null, 6), "recapIntroLeave", composerImpl, 3072, 20)
        val leavingKey = leaving.value as Boolean
        val onClickFlags = flags and 0x70
        val onClickChanged = if (onClickFlags == 32) 1 else 0
        // The leave effect captures onClick and leaving. It is rebuilt only when onClick reads
        // "changed" and relaunched whenever leaving flips, because leavingKey is its key.
        var leaveEffect = composerImpl.rememberedValue()
        if (onClickChanged != 0 || leaveEffect === empty) {
            leaveEffect = EffectLambda(13, null, onClick, leaving)
            composerImpl.updateRememberedValue(leaveEffect)
        }
        Effects.launched(composerImpl, leavingKey, leaveEffect as (Any?, Any?) -> Any?)
        // The back handler captures only leaving, so it is built once.
        var backHandler = composerImpl.rememberedValue()
        if (backHandler === empty) {
            backHandler = StateLambda(leaving, 16)
            composerImpl.updateRememberedValue(backHandler)
        }
        BackHandling.handle(false, backHandler as () -> Unit, composerImpl, 48)
        // scanFinished and buttonsVisible both start false and are remembered in this order,
        // before the effects that read them.
        var scanFinishedValue = composerImpl.rememberedValue()
        if (scanFinishedValue === empty) {
            scanFinishedValue = mutableStateOf(false)
            composerImpl.updateRememberedValue(scanFinishedValue)
        }
        val scanFinished = scanFinishedValue as MutableState<Any?>
        var buttonsVisibleValue = composerImpl.rememberedValue()
        if (buttonsVisibleValue === empty) {
            buttonsVisibleValue = mutableStateOf(false)
            composerImpl.updateRememberedValue(buttonsVisibleValue)
        }
        val buttonsVisible = buttonsVisibleValue as MutableState<Any?>
        // The ready effect is keyed on Unit, so it launches once when the intro enters the
        // composition and is not restarted.
        var readyEffect = composerImpl.rememberedValue()
        if (readyEffect === empty) {
            readyEffect = ReadyEffect(scanFinished, null)
            composerImpl.updateRememberedValue(readyEffect)
        }
        Effects.launched(composerImpl, Unit, readyEffect as (Any?, Any?) -> Any?)
        // The finish effect is keyed on the current scanFinished value, so it launches again each
        // time that flag changes. It captures both scanFinished and buttonsVisible.
        val scanFinishedKey = scanFinished.value as Boolean
        var finishEffect = composerImpl.rememberedValue()
        if (finishEffect === empty) {
            finishEffect = EffectLambda(14, null, scanFinished, buttonsVisible)
            composerImpl.updateRememberedValue(finishEffect)
        }
        Effects.launched(composerImpl, scanFinishedKey, finishEffect as (Any?, Any?) -> Any?)
        val fullSize = Sizes.fullSize
        // The root box applies the animated screen alpha to everything inside it, including the
        // close button added last.
        val rootModifier = Widgets.alpha(fullSize, (alpha.value as Number).toFloat())
        val rootPolicy = BoxPolicies.create(Alignments.topStart, false)
        val rootKeyHash = composerImpl.compoundKey.hashCode()
        val rootLocals = composerImpl.currentLocals()
        val rootMaterialized = ModifierMaterializer.materialize(composerImpl, rootModifier)
        composerImpl.startReusableNode()
        val inserting = composerImpl.inserting
        val nodeFactory = NodeFactories.uiNode
        if (inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updaters.set(composerImpl, rootPolicy, setPolicy)
        Updaters.set(composerImpl, rootLocals, setLocals)
        Layouts.setKeyHash(rootKeyHash, composerImpl, setKeyHash, composerImpl)
        Updaters.set(composerImpl, rootMaterialized, setModifier)
        // The column sits inside the safe drawing insets with 16 of extra padding on one side.
        val columnModifier = Spacing.paddingSides(WindowPaddings.safeDrawing(fullSize), 0.0f, 0.0f, 0.0f, 16.0f, 7)
        val columnPolicy = ColumnPolicies.create(LayoutKit.top, Alignments.start, composerImpl, 0)
        val columnKeyHash = composerImpl.compoundKey.hashCode()
        val columnLocals = composerImpl.currentLocals()
        val columnMaterialized = ModifierMaterializer.materialize(composerImpl, columnModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updaters.set(composerImpl, columnPolicy, setPolicy)
        Updaters.set(composerImpl, columnLocals, setLocals)
        Layouts.setKeyHash(columnKeyHash, composerImpl, setKeyHash, composerImpl)
        Updaters.set(composerImpl, columnMaterialized, setModifier)
        // At most three covers are shown. Fewer covers are shown as given.
        val covers = intro.covers.take(3)
        val base = EmptyModifier.instance
        // Filling the width with weight 1 gives the cover box all the column height not taken by
        // the buttons.
        val coversModifier = Sizes.fillWidth(base, 1.0f).then(WeightModifier(1.0f, true))
        val coversPolicy = BoxPolicies.create(Alignments.center, false)
        val coversKeyHash = composerImpl.compoundKey.hashCode()
        val coversLocals = composerImpl.currentLocals()
        val coversMaterialized = ModifierMaterializer.materialize(composerImpl, coversModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updaters.set(composerImpl, coversPolicy, setPolicy)
        Updaters.set(composerImpl, coversLocals, setLocals)
        Layouts.setKeyHash(coversKeyHash, composerImpl, setKeyHash, composerImpl)
        Updaters.set(composerImpl, coversMaterialized, setModifier)
        // With 3 covers the spread is 32 / 2 = 16, and the offsets (1 - index) * 16 give 16, 0 and
        // -16. With 2 covers the spread is 32 and the offsets are 16 and -16. A single cover gets
        // spread 0 and sits centered.
        val spread = if (covers.size > 1) 32.0f / (covers.size - 1) else 0.0f
        composerImpl.startReplace(953360559)
        // Covers are drawn back to front, fanned out horizontally.
        covers.asReversed().forEachIndexed { index, cover ->
            Images.asyncImage(
                cover as String,
                null,
                Decorations.clip(
                    Styling.background(
                        Sizes.size(Offsets.offset(base, ((covers.size - 1) / 2.0f - index) * spread, 0.0f, 2), 146.0f, 217.0f),
                        (composerImpl.consume(ThemeLocals.colors) as Palette).placeholder,
                        RoundedCornerShape(8.0f.dp)
                    ),
                    RoundedCornerShape(8.0f.dp)
                ),
                null,
                ContentScales.crop,
                composerImpl,
                1572912,
                1976
            )
        }
        composerImpl.endGroup(false)
        // Both texts are read before the branch, so they are loaded even when the scanner
        // animation is not shown.
        val creatingText = Strings.get(composerImpl, R.string.recap_intro_creating)
        val createdText = Strings.get(composerImpl, R.string.recap_intro_created)
        val darkTheme = ThemeQueries.isDark(composerImpl)
        // In inspection mode the Rive scanner is not composed. Instead a one-shot effect sets up
        // buttonsVisible, so previews still show the buttons.
        if (!(composerImpl.consume(InspectionLocals.inspectionMode) as Boolean)) {
            composerImpl.startReplace(-509989210)
            val animationModifier = Sizes.fullSize
            val contain = Fit.Contain()
            val scannerAnimation = R.raw.recap_scanner
            // The scanner content lambda captures both texts, the covers and the dark theme flag.
            val scannerContent = Lambdas.composable(-669541162, ComposedContent(creatingText, createdText, covers, darkTheme), composerImpl)
            var startValue = composerImpl.rememberedValue()
            if (startValue === empty) {
                // The start and finish callbacks each capture scanFinished and are built once.
                startValue = StateLambda(scanFinished, 17)
                composerImpl.updateRememberedValue(startValue)
            }
            val onStart = startValue as () -> Unit
            var finishValue = composerImpl.rememberedValue()
            if (finishValue === empty) {
                finishValue = StateLambda(scanFinished, 18)
                composerImpl.updateRememberedValue(finishValue)
            }
            // The static $stable field of Fit.Contain is read by reflection and shifted to bit 21
            // of the flag word passed to the player.
            val containStable = Fit.Contain::class.java.getField("\$stable").getInt(null)
            // The player runs the recap_scanner raw resource through the state machine named
            // "State Machine 1", fitted with Contain, and calls onStart and the finish callback
            // from its animation.
            RiveViews.player(
                animationModifier,
                scannerAnimation,
                false,
                "State Machine 1",
                contain,
                "Inter-4228759",
                scannerContent,
                onStart,
                finishValue as () -> Unit,
                composerImpl,
                (containStable shl 21) or 0x6030006,
                438,
                604
            )
            composerImpl.endGroup(false)
        } else {
            composerImpl.startReplace(953396045)
            // This effect captures buttonsVisible, is built once and launches once with the Unit
            // key.
            var showButtonsEffect = composerImpl.rememberedValue()
            if (showButtonsEffect === empty) {
                showButtonsEffect = FlagEffect(buttonsVisible, null, 13)
                composerImpl.updateRememberedValue(showButtonsEffect)
            }
            Effects.launched(composerImpl, Unit, showButtonsEffect as (Any?, Any?) -> Any?)
            composerImpl.endGroup(false)
        }
        // Closes the covers box, so the buttons row below is the next child of the column.
        composerImpl.endGroup(true)
        // The buttons fade between 0 and 1 alpha as buttonsVisible changes.
        val buttonsAlpha = Animations.animateFloat(
            if (buttonsVisible.value as Boolean) 1.0f else 0.0f,
            null,
            "recapIntroButtons",
            composerImpl,
            3072,
            22
        )
        val buttonsModifier = Widgets.alpha(
            Spacing.paddingSymmetricDefault(Sizes.fillWidth(base, 1.0f), 16.0f, 0.0f, 2),
            (buttonsAlpha.value as Number).toFloat()
        )
        val buttonsPolicy = RowPolicies.create(SpacedArrangement(8.0f, true, AlignLambda(25)), Alignments.top, composerImpl, 6)
        val buttonsKeyHash = composerImpl.compoundKey.hashCode()
        val buttonsLocals = composerImpl.currentLocals()
        val buttonsMaterialized = ModifierMaterializer.materialize(composerImpl, buttonsModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updaters.set(composerImpl, buttonsPolicy, setPolicy)
        Updaters.set(composerImpl, buttonsLocals, setLocals)
        Layouts.setKeyHash(buttonsKeyHash, composerImpl, setKeyHash, composerImpl)
        Updaters.set(composerImpl, buttonsMaterialized, setModifier)
        // Both buttons are disabled until buttonsVisible turns true, so they cannot be pressed
        // while still invisible.
        val skipEnabled = buttonsVisible.value as Boolean
        val skipText = Strings.get(composerImpl, R.string.skip)
        var skipHandler = composerImpl.rememberedValue()
        if (skipHandler === empty) {
            skipHandler = StateLambda(leaving, 19)
            composerImpl.updateRememberedValue(skipHandler)
        }
        // The skip handler captures only leaving and is built once.
        Controls.secondaryButton(null, skipEnabled, null, skipText, null, null, skipHandler as () -> Unit, composerImpl, 12582912, 117)
        val continueWeight = WeightModifier(1.0f, true)
        val continueEnabled = buttonsVisible.value as Boolean
        val continueText = Strings.get(composerImpl, R.string.cont)
        // The continue handler is rebuilt whenever onClick reads "changed" and wraps it with
        // HandlerLambda tag 23.
        val continueChanged = if (onClickFlags == 32) 1 else 0
        var continueHandler = composerImpl.rememberedValue()
        if (continueChanged != 0 || continueHandler === empty) {
            continueHandler = HandlerLambda(onClick, 23)
            composerImpl.updateRememberedValue(continueHandler)
        }
        Controls.primaryButton(continueWeight, continueEnabled, null, continueText, null, null, continueHandler as () -> Unit, composerImpl, 0, 116)
        // The first endGroup closes the buttons row and the second closes the column.
        composerImpl.endGroup(true)
        composerImpl.endGroup(true)
        // The close button is the last child of the root box and uses the status bar insets as its
        // modifier.
        val closeModifier = WindowPaddings.statusBars(base)
        var closeHandler = composerImpl.rememberedValue()
        if (closeHandler === empty) {
            closeHandler = StateLambda(leaving, 20)
            composerImpl.updateRememberedValue(closeHandler)
        }
        // 48 fills ActionButton's onClick slot, so there the handler is not compared and reads as
        // "same". That fits a handler that is remembered once and never replaced. defaults 0 means
        // the modifier is used as given.
        ActionButton(closeModifier, closeHandler as () -> Unit, composerImpl, 48, 0)
        composerImpl.endGroup(true)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestart()
    if (scope != null) {
        scope.block = EntryRestart(intro, onClick, changed, 13)
    }
}

fun RecapLoading(onClick: (Any?) -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer
    composerImpl.startRestart(-1971417262)
    // onClick is the only parameter, so it takes the 0xe slot and is always compared, whatever the
    // caller passed.
    val dirty = changed or (if (composerImpl.changedInstance(onClick)) 4 else 2)
    // Mask 3 selects bit 0 and onClick's "same" bit. Value 2 means unchanged with no forced run.
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        // The box fills the screen inside the safe drawing insets.
        val boxModifier = WindowPaddings.safeDrawing(Sizes.fullSize)
        val boxPolicy = BoxPolicies.create(Alignments.topStart, false)
        val keyHash = composerImpl.compoundKey.hashCode()
        val locals = composerImpl.currentLocals()
        val materialized = ModifierMaterializer.materialize(composerImpl, boxModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(NodeFactories.uiNode)
        } else {
            composerImpl.useNode()
        }
        Updaters.set(composerImpl, boxPolicy, NodeSetters.measurePolicy)
        Updaters.set(composerImpl, locals, NodeSetters.locals)
        Updaters.set(composerImpl, keyHash, NodeSetters.keyHash)
        Updaters.finishKeyHash(composerImpl)
        Updaters.set(composerImpl, materialized, NodeSetters.modifier)
        val boxScope = BoxScopeObject.instance
        val center = Alignments.center
        // The spinner is centered in the box, sized 100 square, and drawn in the palette's accent
        // color.
        ProgressIndicators.circular(
            Sizes.square(boxScope.align(EmptyModifier.instance, center), 100.0f),
            (composerImpl.consume(ThemeLocals.colors) as Palette).accent,
            8.0f,
            0L,
            0,
            0.0f,
            composerImpl,
            384,
            56
        )
        // In this function onClick sits in the 0xe slot, so the "changed" test is == 4, not == 32.
        val onClickChanged = if ((dirty and 0xe) == 4) 1 else 0
        var closeHandler = composerImpl.rememberedValue()
        if (onClickChanged != 0 || closeHandler === Slots.empty) {
            closeHandler = HandlerLambda(onClick, 21)
            composerImpl.updateRememberedValue(closeHandler)
        }
        // defaults 1 marks the modifier as omitted, so ActionButton replaces the null with the
        // empty modifier.
        ActionButton(null, closeHandler as () -> Unit, composerImpl, 0, 1)
        composerImpl.endGroup(true)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestart()
    if (scope != null) {
        scope.block = LoadingRestart(onClick, changed, 1)
    }
}

fun RecapFooter(footer: RecapFooterState, onClick: (Any?) -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer
    composerImpl.startRestart(1173470451)
    // Both parameters are compared on every call, whatever the caller's bits say.
    val dirty = changed or (if (composerImpl.changed(footer)) 4 else 2) or (if (composerImpl.changedInstance(onClick)) 32 else 16)
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val columnModifier = Spacing.paddingSymmetric(Sizes.fullSize, 24.0f, 48.0f)
        val top = LayoutKit.top
        val start = Alignments.start
        val columnPolicy = ColumnPolicies.create(top, start, composerImpl, 0)
        val keyHash = composerImpl.compoundKey.hashCode()
        val locals = composerImpl.currentLocals()
        val materialized = ModifierMaterializer.materialize(composerImpl, columnModifier)
        composerImpl.startReusableNode()
        val inserting = composerImpl.inserting
        val nodeFactory = NodeFactories.uiNode
        if (inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setPolicy = NodeSetters.measurePolicy
        Updaters.set(composerImpl, columnPolicy, setPolicy)
        val setLocals = NodeSetters.locals
        Updaters.set(composerImpl, locals, setLocals)
        val setKeyHash = NodeSetters.keyHash
        Updaters.set(composerImpl, keyHash, setKeyHash)
        Updaters.finishKeyHash(composerImpl)
        val setModifier = NodeSetters.modifier
        Updaters.set(composerImpl, materialized, setModifier)
        // The text column takes all leftover height, which pushes the step card to the bottom of
        // the screen.
        val textModifier = Sizes.fillWidth(EmptyModifier.instance, 1.0f).then(WeightModifier(1.0f, true))
        val rowAlign = Alignments.centerVertically
        val textPolicy = ColumnPolicies.create(SpacedArrangement(16.0f, false, AlignWrapper(rowAlign, 2)), start, composerImpl, 6)
        val textKeyHash = composerImpl.compoundKey.hashCode()
        val textLocals = composerImpl.currentLocals()
        val textMaterialized = ModifierMaterializer.materialize(composerImpl, textModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updaters.set(composerImpl, textPolicy, setPolicy)
        Updaters.set(composerImpl, textLocals, setLocals)
        Layouts.setKeyHash(textKeyHash, composerImpl, setKeyHash, composerImpl)
        Updaters.set(composerImpl, textMaterialized, setModifier)
        val typographyKey = ThemeLocals.typography
        val labelStyle = (composerImpl.consume(typographyKey) as TypeScale).label
        val colorsKey = ThemeLocals.colors
        val labelColor = (composerImpl.consume(colorsKey) as Palette).content
        // Uppercasing with Locale.ROOT gives the same letters on every device language.
        val label = Strings.get(composerImpl, R.string.recap_step_action_label).uppercase(Locale.ROOT)
        Texts.text(label, null, labelColor, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composerImpl, 0, 0, 131066)
        val titleStyle = (composerImpl.consume(typographyKey) as TypeScale).headline
        val titleColor = (composerImpl.consume(colorsKey) as Palette).content
        Texts.text(footer.title, null, titleColor, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 0, 0, 131066)
        val bodyStyle = (composerImpl.consume(typographyKey) as TypeScale).body
        val bodyColor = (composerImpl.consume(colorsKey) as Palette).content
        Texts.text(footer.description, null, bodyColor, null, 0L, 0L, null, null, 0L, 2, false, 0, 0, null, bodyStyle, composerImpl, 0, 384, 126970)
        composerImpl.endGroup(true)
        // The footer slot is 0xe and onClick is 0x70. Each handler below is rebuilt when either
        // reads "changed".
        val onClickFlags = dirty and 0x70
        val footerFlags = dirty and 0xe
        // All three handlers use the same condition and differ only in the index given to
        // ActionStepLambda, which is 0, 1 or 2.
        val firstChanged = (if (footerFlags != 4) 0 else 1) or (if (onClickFlags == 32) 1 else 0)
        var firstValue = composerImpl.rememberedValue()
        val empty = Slots.empty
        if (firstChanged != 0 || firstValue === empty) {
            firstValue = ActionStepLambda(onClick, footer, 0)
            composerImpl.updateRememberedValue(firstValue)
        }
        val firstHandler = firstValue as () -> Unit
        val completed = footer.completed
        val secondChanged = (if (onClickFlags == 32) 1 else 0) or (if (footerFlags != 4) 0 else 1)
        var secondValue = composerImpl.rememberedValue()
        if (secondChanged != 0 || secondValue === empty) {
            secondValue = ActionStepLambda(onClick, footer, 1)
            composerImpl.updateRememberedValue(secondValue)
        }
        val secondHandler = secondValue as () -> Unit
        val thirdChanged = (if (onClickFlags == 32) 1 else 0) or (if (footerFlags == 4) 1 else 0)
        var thirdValue = composerImpl.rememberedValue()
        if (thirdChanged != 0 || thirdValue === empty) {
            thirdValue = ActionStepLambda(onClick, footer, 2)
            composerImpl.updateRememberedValue(thirdValue)
        }
        // StepCard takes onClick, highlighted, onLeave and onEnter in that order. Handler 0 is the
        // click, footer.completed is the highlight, handler 1 is onLeave and handler 2 is onEnter.
        StepCard(firstHandler, completed, secondHandler, thirdValue as () -> Unit, composerImpl, 0)
        composerImpl.endGroup(true)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestart()
    if (scope != null) {
        scope.block = StepRestart(footer, onClick, changed, 19)
    }
}

fun StepCard(
    onClick: () -> Unit,
    highlighted: Boolean,
    onLeave: () -> Unit,
    onEnter: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer
    composerImpl.startRestart(-907639993)
    // All four parameters are compared on every call, and the caller's bits are ORed in on top.
    val dirty = (if (composerImpl.changedInstance(onClick)) 4 else 2) or changed or
        (if (composerImpl.changedBoolean(highlighted)) 32 else 16) or
        (if (composerImpl.changedInstance(onLeave)) 256 else 128) or
        (if (composerImpl.changedInstance(onEnter)) 2048 else 1024)
    // 0x493 selects bit 0 and the "same" bit of each of the four slots. 1170 is 2+16+128+1024, all
    // unchanged.
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        // Items wrap onto new lines with 8 of spacing in both directions. The content lambda
        // receives onEnter before onLeave, the reverse of this function's parameter order.
        FlowLayouts.flowRow(
            Sizes.fillWidth(EmptyModifier.instance, 1.0f),
            SpacedArrangement(8.0f, true, AlignLambda(25)),
            SpacedArrangement(8.0f, true, AlignLambda(25)),
            null,
            0,
            0,
            Lambdas.composable(299537154, ComposedContent(onClick, highlighted, onEnter, onLeave), composerImpl),
            composerImpl,
            1573302,
            56
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestart()
    if (scope != null) {
        scope.block = FiveArgRestart(onClick, highlighted, onLeave, onEnter, changed)
    }
}

fun FinishedStep(composer: Composer, changed: Int) {
    val composerImpl = composer
    composerImpl.startRestart(987771442)
    // There are no parameters, so the body is skipped only when changed is 0. Any caller bit
    // forces it to run.
    if (composerImpl.shouldExecute(changed and 1, changed != 0)) {
        val columnModifier = Spacing.paddingSymmetric(Sizes.fullSize, 24.0f, 48.0f)
        val rowAlign = Alignments.centerVertically
        // The column items are spaced 8 apart.
        val columnPolicy = ColumnPolicies.create(
            SpacedArrangement(8.0f, false, AlignWrapper(rowAlign, 2)),
            Alignments.start,
            composerImpl,
            6
        )
        val keyHash = composerImpl.compoundKey.hashCode()
        val locals = composerImpl.currentLocals()
        val materialized = ModifierMaterializer.materialize(composerImpl, columnModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(NodeFactories.uiNode)
        } else {
            composerImpl.useNode()
        }
        Updaters.set(composerImpl, columnPolicy, NodeSetters.measurePolicy)
        Updaters.set(composerImpl, locals, NodeSetters.locals)
        Updaters.set(composerImpl, keyHash, NodeSetters.keyHash)
        Updaters.finishKeyHash(composerImpl)
        Updaters.set(composerImpl, materialized, NodeSetters.modifier)
        val centerHorizontally = Alignments.centerHorizontally
        // The 24-square check icon is centered horizontally inside the column.
        val iconModifier = Sizes.square(AlignModifier(centerHorizontally), 24.0f)
        val checkPainter = LayoutKit.painter(R.drawable.ic_check_round_fill, composerImpl, 0)
        val colorsKey = ThemeLocals.colors
        // The icon has an empty content description and uses the palette's content color.
        IconViews.icon(checkPainter, "", iconModifier, (composerImpl.consume(colorsKey) as Palette).content, composerImpl, 56, 0)
        val textModifier = Sizes.fillWidth(EmptyModifier.instance, 1.0f)
        val bodyStyle = (composerImpl.consume(ThemeLocals.typography) as TypeScale).body
        val textColor = (composerImpl.consume(colorsKey) as Palette).content
        // The finished text fills the width and uses TextAlignValue(3) for its alignment.
        Texts.text(
            Strings.get(composerImpl, R.string.recap_step_finished_text),
            textModifier,
            textColor,
            null,
            0L,
            0L,
            null,
            TextAlignValue(3),
            0L,
            2,
            false,
            0,
            0,
            null,
            bodyStyle,
            composerImpl,
            48,
            384,
            125944
        )
        composerImpl.endGroup(true)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestart()
    if (scope != null) {
        scope.block = FinishedRestart(changed, 1)
    }
}

fun PopularStep(item: PopularItem, onClick: (Any?) -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer
    composerImpl.startRestart(-2091051439)
    // Both parameters are compared on every call, as in RecapFooter.
    val dirty = changed or (if (composerImpl.changed(item)) 4 else 2) or (if (composerImpl.changedInstance(onClick)) 32 else 16)
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val columnModifier = Spacing.paddingSymmetric(Sizes.fullSize, 24.0f, 48.0f)
        val top = LayoutKit.top
        val start = Alignments.start
        val columnPolicy = ColumnPolicies.create(top, start, composerImpl, 0)
        val keyHash = composerImpl.compoundKey.hashCode()
        val locals = composerImpl.currentLocals()
        val materialized = ModifierMaterializer.materialize(composerImpl, columnModifier)
        composerImpl.startReusableNode()
        val inserting = composerImpl.inserting
        val nodeFactory = NodeFactories.uiNode
        if (inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setPolicy = NodeSetters.measurePolicy
        Updaters.set(composerImpl, columnPolicy, setPolicy)
        val setLocals = NodeSetters.locals
        Updaters.set(composerImpl, locals, setLocals)
        val setKeyHash = NodeSetters.keyHash
        Updaters.set(composerImpl, keyHash, setKeyHash)
        Updaters.finishKeyHash(composerImpl)
        val setModifier = NodeSetters.modifier
        Updaters.set(composerImpl, materialized, setModifier)
        val textModifier = Sizes.fillWidth(EmptyModifier.instance, 1.0f).then(WeightModifier(1.0f, true))
        val rowAlign = Alignments.centerVertically
        val textPolicy = ColumnPolicies.create(SpacedArrangement(16.0f, false, AlignWrapper(rowAlign, 2)), start, composerImpl, 6)
        val textKeyHash = composerImpl.compoundKey.hashCode()
        val textLocals = composerImpl.currentLocals()
        val textMaterialized = ModifierMaterializer.materialize(composerImpl, textModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updaters.set(composerImpl, textPolicy, setPolicy)
        Updaters.set(composerImpl, textLocals, setLocals)
        Layouts.setKeyHash(textKeyHash, composerImpl, setKeyHash, composerImpl)
        Updaters.set(composerImpl, textMaterialized, setModifier)
        // Inline person icon followed by the readers count label.
        val builder = RichTextBuilder()
        // The range opens at the builder's current length. pop closes it after the placeholder
        // character is appended, so the ic_person tag covers just that character.
        val iconRange = RangeEntry(TagAnnotation("ic_person"), builder.text.length, 0, 4)
        val ranges = builder.ranges
        ranges.add(iconRange)
        builder.openRanges.add(iconRange)
        // The appended character only holds the place. The inline content map below replaces it
        // with the 16 by 16 sp ic_person entry.
        builder.append("\ud83d\udc64")
        builder.pop()
        val labelArgs = arrayOfNulls<Any>(1)
        val locale = Locale.ROOT
        val countArgs = arrayOfNulls<Any>(1)
        // Kotlin's Random with a fixed seed always yields the same sequence, so the count depends
        // only on the id's hash and does not change across recompositions.
        val idHash = item.id.hashCode()
        // The count is derived from the id, so it stays the same for an item.
        countArgs[0] = Random(idHash).nextInt(1500, 4001) / 1000.0f
        // 2.734 formats as "2.7K". 3000 gives "3.0K", which the replace turns into "3K". 3960
        // rounds to "4.0K" and becomes "4K".
        labelArgs[0] = String.format(locale, "%.1fK", *countArgs).replace(".0K", "K")
        // The formatted count is inserted into the resource string and then uppercased with the
        // root locale.
        val popularLabel = Strings.format(R.string.recap_step_popular_label, labelArgs, composerImpl).uppercase(locale)
        builder.append(popularLabel)
        val richText = builder.build()
        val inlineContent = mapOf("ic_person" to InlineIcon(PlaceholderSize(Styling.sp(16), Styling.sp(16))))
        val typographyKey = ThemeLocals.typography
        val labelStyle = (composerImpl.consume(typographyKey) as TypeScale).label
        val colorsKey = ThemeLocals.colors
        // The label is drawn with the inline content map, so the person icon is shown in front of
        // the count text.
        Texts.annotatedText(
            richText,
            null,
            (composerImpl.consume(colorsKey) as Palette).content,
            0L,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            inlineContent,
            null,
            labelStyle,
            composerImpl,
            0,
            0,
            196602
        )
        val titleStyle = (composerImpl.consume(typographyKey) as TypeScale).title
        val titleColor = (composerImpl.consume(colorsKey) as Palette).content
        Texts.text(item.text, null, titleColor, null, 0L, 0L, null, null, 0L, 2, false, 0, 0, null, titleStyle, composerImpl, 0, 384, 126970)
        composerImpl.endGroup(true)
        // Same rebuild rule as in RecapFooter: a handler is recreated when the item or onClick
        // reads "changed", and PopularStepLambda gets index 0, 1 or 2.
        val onClickFlags = dirty and 0x70
        val itemFlags = dirty and 0xe
        val firstChanged = (if (itemFlags != 4) 0 else 1) or (if (onClickFlags == 32) 1 else 0)
        var firstValue = composerImpl.rememberedValue()
        val empty = Slots.empty
        if (firstChanged != 0 || firstValue === empty) {
            firstValue = PopularStepLambda(onClick, item, 0)
            composerImpl.updateRememberedValue(firstValue)
        }
        val firstHandler = firstValue as () -> Unit
        // item.isHighlighted is passed as the step card's highlight flag.
        val completed = item.isHighlighted
        val secondChanged = (if (onClickFlags == 32) 1 else 0) or (if (itemFlags != 4) 0 else 1)
        var secondValue = composerImpl.rememberedValue()
        if (secondChanged != 0 || secondValue === empty) {
            secondValue = PopularStepLambda(onClick, item, 1)
            composerImpl.updateRememberedValue(secondValue)
        }
        val secondHandler = secondValue as () -> Unit
        val thirdChanged = (if (onClickFlags == 32) 1 else 0) or (if (itemFlags == 4) 1 else 0)
        var thirdValue = composerImpl.rememberedValue()
        if (thirdChanged != 0 || thirdValue === empty) {
            thirdValue = PopularStepLambda(onClick, item, 2)
            composerImpl.updateRememberedValue(thirdValue)
        }
        StepCard(firstHandler, completed, secondHandler, thirdValue as () -> Unit, composerImpl, 0)
        composerImpl.endGroup(true)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestart()
    if (scope != null) {
        scope.block = StepRestart(item, onClick, changed, 20)
    }
}

fun UserStep(item: RecapFooter, onClick: (Any?) -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer
    composerImpl.startRestart(1921737811)
    // Both parameters are compared on every call, as in the other step footers.
    val dirty = changed or (if (composerImpl.changed(item)) 4 else 2) or (if (composerImpl.changedInstance(onClick)) 32 else 16)
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val columnModifier = Spacing.paddingSymmetric(Sizes.fullSize, 24.0f, 48.0f)
        val top = LayoutKit.top
        val start = Alignments.start
        val columnPolicy = ColumnPolicies.create(top, start, composerImpl, 0)
        val keyHash = composerImpl.compoundKey.hashCode()
        val locals = composerImpl.currentLocals()
        val materialized = ModifierMaterializer.materialize(composerImpl, columnModifier)
        composerImpl.startReusableNode()
        val inserting = composerImpl.inserting
        val nodeFactory = NodeFactories.uiNode
        if (inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setPolicy = NodeSetters.measurePolicy
        Updaters.set(composerImpl, columnPolicy, setPolicy)
        val setLocals = NodeSetters.locals
        Updaters.set(composerImpl, locals, setLocals)
        val setKeyHash = NodeSetters.keyHash
        Updaters.set(composerImpl, keyHash, setKeyHash)
        Updaters.finishKeyHash(composerImpl)
        val setModifier = NodeSetters.modifier
        Updaters.set(composerImpl, materialized, setModifier)
        val textModifier = Sizes.fillWidth(EmptyModifier.instance, 1.0f).then(WeightModifier(1.0f, true))
        val rowAlign = Alignments.centerVertically
        val textPolicy = ColumnPolicies.create(SpacedArrangement(16.0f, false, AlignWrapper(rowAlign, 2)), start, composerImpl, 6)
        val textKeyHash = composerImpl.compoundKey.hashCode()
        val textLocals = composerImpl.currentLocals()
        val textMaterialized = ModifierMaterializer.materialize(composerImpl, textModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updaters.set(composerImpl, textPolicy, setPolicy)
        Updaters.set(composerImpl, textLocals, setLocals)
        Layouts.setKeyHash(textKeyHash, composerImpl, setKeyHash, composerImpl)
        Updaters.set(composerImpl, textMaterialized, setModifier)
        val typographyKey = ThemeLocals.typography
        val labelStyle = (composerImpl.consume(typographyKey) as TypeScale).label
        val colorsKey = ThemeLocals.colors
        val labelColor = (composerImpl.consume(colorsKey) as Palette).content
        // The user label resource is uppercased with the root locale, like the action label in
        // RecapFooter.
        val label = Strings.get(composerImpl, R.string.recap_step_user_label).uppercase(Locale.ROOT)
        Texts.text(label, null, labelColor, null, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composerImpl, 0, 0, 131066)
        val titleStyle = (composerImpl.consume(typographyKey) as TypeScale).title
        val titleColor = (composerImpl.consume(colorsKey) as Palette).content
        Texts.text(item.title, null, titleColor, null, 0L, 0L, null, null, 0L, 2, false, 0, 0, null, titleStyle, composerImpl, 0, 384, 126970)
        composerImpl.endGroup(true)
        // The handlers follow the same rule as the other footers. UserStepLambda indices 0, 1 and
        // 2 become onClick, onLeave and onEnter of StepCard.
        val onClickFlags = dirty and 0x70
        val itemFlags = dirty and 0xe
        val firstChanged = (if (itemFlags != 4) 0 else 1) or (if (onClickFlags == 32) 1 else 0)
        var firstValue = composerImpl.rememberedValue()
        val empty = Slots.empty
        if (firstChanged != 0 || firstValue === empty) {
            firstValue = UserStepLambda(onClick, item, 0)
            composerImpl.updateRememberedValue(firstValue)
        }
        val firstHandler = firstValue as () -> Unit
        // item.completed is passed as the step card's highlight flag.
        val completed = item.completed
        val secondChanged = (if (onClickFlags == 32) 1 else 0) or (if (itemFlags != 4) 0 else 1)
        var secondValue = composerImpl.rememberedValue()
        if (secondChanged != 0 || secondValue === empty) {
            secondValue = UserStepLambda(onClick, item, 1)
            composerImpl.updateRememberedValue(secondValue)
        }
        val secondHandler = secondValue as () -> Unit
        val thirdChanged = (if (onClickFlags == 32) 1 else 0) or (if (itemFlags == 4) 1 else 0)
        var thirdValue = composerImpl.rememberedValue()
        if (thirdChanged != 0 || thirdValue === empty) {
            thirdValue = UserStepLambda(onClick, item, 2)
            composerImpl.updateRememberedValue(thirdValue)
        }
        StepCard(firstHandler, completed, secondHandler, thirdValue as () -> Unit, composerImpl, 0)
        composerImpl.endGroup(true)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestart()
    if (scope != null) {
        scope.block = StepRestart(item, onClick, changed, 21)
    }
}

// Segmented progress bar for the steps, with a star for the final step.
fun RatingStars(modifier: Modifier, owner: RepositoryScope, list: List<*>, enabled: Boolean, composer: Composer, changed: Int) {
    val composerImpl = composer
    composerImpl.startRestart(540987241)
    // All four parameters are compared on every call. 0x493 and 1170 below test their "same" bits,
    // as in StepCard.
    val dirty = changed or (if (composerImpl.changed(modifier)) 4 else 2) or (if (composerImpl.changed(owner)) 32 else 16) or
        (if (composerImpl.changed(list)) 256 else 128) or (if (composerImpl.changedBoolean(enabled)) 2048 else 1024)
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        // The coroutine scope is created once from an empty context and kept for as long as this
        // function stays in the composition.
        var scopeValue = composerImpl.rememberedValue()
        val empty = Slots.empty
        if (scopeValue === empty) {
            scopeValue = Effects.scope(EmptyCoroutineContext, composerImpl)
            composerImpl.updateRememberedValue(scopeValue)
        }
        val coroutineScope = scopeValue as CoroutineScope
        val pageHolder = owner.pageHolder
        // A new Animatable starting at 0 is created each time the page number changes, so the
        // current segment's progress restarts from empty on every page switch.
        val pageChanged = composerImpl.changedInt((pageHolder.state as IntState).intValue())
        var progressValue = composerImpl.rememberedValue()
        if (pageChanged || progressValue === empty) {
            progressValue = Spacing.animatable(0.0f)
            composerImpl.updateRememberedValue(progressValue)
        }
        val progress = progressValue as Animatable<Float, AnimationVector1D>
        val stepCount: Int
        // A trailing FinalStep is drawn as a star, not a segment, so it is left out of the count.
        // Five steps ending in a FinalStep give stepCount 4. Without one, all five count.
        if (list.lastOrNull() is FinalStep) {
            stepCount = list.size - 1
        } else {
            stepCount = list.size
        }
        val page = (pageHolder.state as IntState).intValue()
        // (dirty and 0x1c00) == 2048 tests whether enabled reads "changed".
        val keysChanged = composerImpl.changedInt(page) or composerImpl.changedInt(stepCount) or
            ((dirty and 0x1c00) == 2048) or composerImpl.changedInstance(progress)
        val ownerFlags = dirty and 0x70
        // The effect is rebuilt when the list, owner, page, step count, enabled flag, progress
        // instance or scope changes. It captures all of them.
        val effectChanged = ((dirty and 0x380) == 256) or ((ownerFlags == 32) or keysChanged) or composerImpl.changedInstance(coroutineScope)
        var effect = composerImpl.rememberedValue()
        if (effectChanged || effect === empty) {
            effect = ProgressEffect(page, stepCount, enabled, progress, owner, list, coroutineScope, null)
            composerImpl.updateRememberedValue(effect)
        }
        // The effect is relaunched whenever the page or the enabled flag changes, cancelling the
        // previous run.
        Effects.launched2(page, enabled, effect as (Any?, Any?) -> Any?, composerImpl)
        // Segments and the star sit in one row with 4 of spacing, centered vertically, inside the
        // caller's modifier.
        val rowPolicy = RowPolicies.create(SpacedArrangement(4.0f, true, AlignLambda(25)), Alignments.centerVertically, composerImpl, 54)
        val keyHash = composerImpl.compoundKey.hashCode()
        val locals = composerImpl.currentLocals()
        val materialized = ModifierMaterializer.materialize(composerImpl, modifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(NodeFactories.uiNode)
        } else {
            composerImpl.useNode()
        }
        Updaters.set(composerImpl, rowPolicy, NodeSetters.measurePolicy)
        Updaters.set(composerImpl, locals, NodeSetters.locals)
        Updaters.set(composerImpl, keyHash, NodeSetters.keyHash)
        Updaters.finishKeyHash(composerImpl)
        Updaters.set(composerImpl, materialized, NodeSetters.modifier)
        composerImpl.startReplace(-1621753379)
        // Each step is cast to RecapStep. FinalStep entries become stars and every other step
        // becomes a weighted 4-high segment, so the segments share the width equally.
        list.forEachIndexed { index, step ->
            if ((step as RecapStep) is FinalStep) {
                composerImpl.startReplace(1990833982)
                val starModifier = Sizes.square(EmptyModifier.instance, 16.0f)
                val starPainter = LayoutKit.painter(R.drawable.ic_star_fill, composerImpl, 0)
                val tint: Long
                // The star is drawn in the content color once the current page has reached its
                // index, and in the inactive color before that.
                if (index <= (pageHolder.state as IntState).intValue()) {
                    composerImpl.startReplace(1172605544)
                    tint = (composerImpl.consume(ThemeLocals.colors) as Palette).content
                } else {
                    composerImpl.startReplace(1172606697)
                    tint = (composerImpl.consume(ThemeLocals.colors) as Palette).inactive
                }
                composerImpl.endGroup(false)
                IconViews.icon(starPainter, null, starModifier, tint, composerImpl, 440, 0)
                composerImpl.endGroup(false)
            } else {
                composerImpl.startReplace(1991113633)
                val segmentModifier = Sizes.height(WeightModifier(1.0f, true), 4.0f)
                val colorsKey = ThemeLocals.colors
                val activeColor = (composerImpl.consume(colorsKey) as Palette).content
                val trackColor = (composerImpl.consume(colorsKey) as Palette).inactive
                // The segment's progress lambda captures its index, the owner and the shared
                // Animatable. It is rebuilt when the index, the owner or the progress instance
                // changes.
                val segmentChanged = composerImpl.changedInt(index) or (ownerFlags == 32) or composerImpl.changedInstance(progress)
                var segmentValue = composerImpl.rememberedValue()
                if (segmentChanged || segmentValue === empty) {
                    segmentValue = SegmentProgress(index, owner, progress, 1)
                    composerImpl.updateRememberedValue(segmentValue)
                }
                val segmentProgress = segmentValue as () -> Float
                // The stop indicator lambda captures nothing and is built once.
                var stopIndicator = composerImpl.rememberedValue()
                if (stopIndicator === empty) {
                    stopIndicator = StaticLambda(25)
                    composerImpl.updateRememberedValue(stopIndicator)
                }
                // Each segment reads its fill through the lambda, so the animation updates the bar
                // without recomposing this row.
                ProgressIndicators.linear(
                    segmentProgress,
                    segmentModifier,
                    activeColor,
                    trackColor,
                    1,
                    -4.0f,
                    stopIndicator as (Any?) -> Unit,
                    composerImpl,
                    1769472,
                    0
                )
                composerImpl.endGroup(false)
            }
        }
        composerImpl.endGroup(false)
        composerImpl.endGroup(true)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestart()
    if (scope != null) {
        scope.block = FiveArgRestart(modifier, owner, list, enabled, changed)
    }
}

// Waits for frames until the values they report add up to [ticks].
suspend fun waitTicks(ticks: Long) {
    val frameTime = LongHolder()
    // The first frame is only awaited and its reported value stored in frameTime. It does not
    // count toward ticks.
    frameTime.value = (FrameClock.awaitFrame(StaticLambda(24)) as Number).toLong()
    var remaining = ticks
    // Each later frame's reported value is subtracted until the rest reaches zero or below. With
    // ticks at zero or less the loop is skipped, but one frame is still awaited above.
    while (remaining > 0L) {
        // The same frameTime holder is passed to every FrameDelta callback.
        remaining -= (FrameClock.awaitFrame(FrameDelta(frameTime, 14)) as Number).toLong()
    }
}
