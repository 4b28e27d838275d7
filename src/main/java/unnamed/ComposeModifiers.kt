/*
 * Gathers Compose modifier and shape calls into objects that Java can reach: SizeModifiers, Sizing
 * and Sizes for sizing, then Paddings, Backgrounds and Shapes. Many methods have several names
 * that share one body. Float arguments become Dp through .dp, and a packed colour becomes a Color
 * through its unsigned bits. Methods that take a mask test each bit with has and put a default
 * (zero, Unspecified, Center or a rectangle) in place of the given value before making a single
 * library call. The only shared state is the modifier and shape constants.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

// Compose's size, padding, background and shape modifiers as lowered code calls them: sizes in
// dp as floats, colours as packed longs. A `mask` is a lowered call's default bits: a set bit n
// gives parameter n (after the modifier) its default.

private fun Int.has(bit: Int) = (this shr bit) and 1 != 0

object SizeModifiers {
    /**
     * This field is declared first because the aliases below read it at initialisation; object
     * properties initialise in declaration order.
     */
    @JvmField val fillMaxSize: Modifier = Modifier.fillMaxSize()
    @JvmField val FILL_MAX_SIZE: Modifier = fillMaxSize
    @JvmField val FillMaxSize: Modifier = fillMaxSize
    @JvmField val FILL_MAX: Modifier = fillMaxSize
    @JvmField val fillMaxSizeElement: Modifier = fillMaxSize
    /**
     * FILL_MAX_WIDTH must stay above fillWidthModifier and base, which read it while the object
     * initialises; moved below them, they would read null.
     */
    @JvmField val FILL_MAX_WIDTH: Modifier = Modifier.fillMaxWidth()
    @JvmField val fillWidthModifier: Modifier = FILL_MAX_WIDTH
    @JvmField val base: Modifier = FILL_MAX_WIDTH
    /**
     * FILL_MAX_HEIGHT likewise stays above fillMaxHeightElement.
     */
    @JvmField val FILL_MAX_HEIGHT: Modifier = Modifier.fillMaxHeight()
    @JvmField val fillMaxHeightElement: Modifier = FILL_MAX_HEIGHT

    /**
     * fill adds fillMaxSize to the given chain, whereas the fields start from the empty Modifier.
     */
    @JvmStatic fun fill(modifier: Modifier): Modifier = modifier.fillMaxSize()
    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun fillWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun sized(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    /**
     * Widths and heights are dp values, e.g. 16f becomes 16.dp rather than 16 pixels.
     */
    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    @JvmStatic fun squareSize(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    /**
     * The two-value overload sets width and height separately, e.g. (120f, 48f) gives 120.dp by
     * 48.dp.
     */
    @JvmStatic fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)
    @JvmStatic fun sizeWH(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)
    /**
     * Only the minimum is set; the maximum keeps the library's default, Unspecified, so the height
     * has no upper bound.
     */
    @JvmStatic fun heightIn(modifier: Modifier, min: Float): Modifier = modifier.heightIn(min = min.dp)
    @JvmStatic fun heightIn(modifier: Modifier, min: Float, max: Float): Modifier = modifier.heightIn(min.dp, max.dp)
    /**
     * Delegates to Sizing.heightIn, so the mask handling lives in one place.
     */
    @JvmStatic fun heightIn(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier = Sizing.heightIn(modifier, min, max, mask)
    @JvmStatic fun sizeIn(modifier: Modifier, minWidth: Float, minHeight: Float): Modifier =
        modifier.sizeIn(minWidth = minWidth.dp, minHeight = minHeight.dp)
}

/**
 * Sizing's fields read SizeModifiers' fields, so first use of Sizing initialises SizeModifiers and
 * both hold the same instances.
 */
object Sizing {
    @JvmField val fillMaxSize: Modifier = SizeModifiers.fillMaxSize
    @JvmField val FILL_MAX_SIZE: Modifier = SizeModifiers.fillMaxSize
    @JvmField val FILL_MAX_HEIGHT: Modifier = SizeModifiers.FILL_MAX_HEIGHT

    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun fillWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    @JvmStatic fun square(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    @JvmStatic fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)
    /**
     * Worked masks: 1 gives (Unspecified, max.dp), 2 gives (min.dp, Unspecified), and 3 leaves
     * both bounds unset, adding no height constraint.
     */
    @JvmStatic fun heightIn(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.heightIn(if (mask.has(0)) androidx.compose.ui.unit.Dp.Unspecified else min.dp,
            if (mask.has(1)) androidx.compose.ui.unit.Dp.Unspecified else max.dp)
    /** A minimum height unless the content asks for less constraint (defaultMinSize; bit 0: width). */
    @JvmStatic fun heightInMin(modifier: Modifier, minHeight: Float, mask: Int): Modifier =
        modifier.defaultMinSize(minHeight = minHeight.dp)
    /**
     * wrapContentHeight lets the content measure below the incoming minimum height and centres it
     * vertically.
     */
    @JvmStatic fun wrapHeight(modifier: Modifier): Modifier = modifier.wrapContentHeight()
    @JvmStatic fun wrapSize(modifier: Modifier, alignment: Alignment?, mask: Int): Modifier = wrapContentSize(modifier, alignment, mask)
    /**
     * A null alignment acts like a set bit 0, e.g. (null, 0) and (TopStart, 1) both give Center.
     */
    @JvmStatic fun wrapContentSize(modifier: Modifier, alignment: Alignment?, mask: Int): Modifier =
        modifier.wrapContentSize(if (mask.has(0) || alignment == null) Alignment.Center else alignment)
}

/**
 * Sizes repeats Sizing's calls under its own names and adds aspectRatio; its fields share
 * SizeModifiers' instances.
 */
object Sizes {
    @JvmField val fullSize: Modifier = SizeModifiers.fillMaxSize
    @JvmField val FillMaxSize: Modifier = SizeModifiers.fillMaxSize
    @JvmField val FILL_MAX_SIZE: Modifier = SizeModifiers.fillMaxSize
    @JvmField val fullWidth: Modifier = SizeModifiers.FILL_MAX_WIDTH

    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun fillWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    @JvmStatic fun square(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    @JvmStatic fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)
    @JvmStatic fun heightIn(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier = Sizing.heightIn(modifier, min, max, mask)
    /**
     * Ratio is width over height; with matchHeightFirst the incoming height is tried first, e.g.
     * ratio 2 and height 100dp give a 200dp width when that fits.
     */
    @JvmStatic fun aspectRatio(modifier: Modifier, ratio: Float, matchHeightFirst: Boolean): Modifier = modifier.aspectRatio(ratio, matchHeightFirst)
}

object Paddings {
    /**
     * One value pads all four sides, e.g. 8f gives 8.dp on each side.
     */
    @JvmStatic fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun paddingAll(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun all(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun padding(modifier: Modifier, values: PaddingValues): Modifier = modifier.padding(values)

    /**
     * horizontal pads start and end, and vertical pads top and bottom.
     */
    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)
    @JvmStatic fun padding2(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = padding(modifier, horizontal, vertical)
    @JvmStatic fun symmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = padding(modifier, horizontal, vertical)
    @JvmStatic fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = padding(modifier, horizontal, vertical)
    @JvmStatic fun both(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = padding(modifier, horizontal, vertical)

    /**
     * A set bit gives that pair of sides zero padding, e.g. mask 2 with (16f, 8f) gives 16.dp
     * horizontally and none vertically.
     */
    @JvmStatic fun symmetric(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(if (mask.has(0)) 0.dp else horizontal.dp, if (mask.has(1)) 0.dp else vertical.dp)
    @JvmStatic fun symmetricDefaults(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = symmetric(modifier, horizontal, vertical, mask)
    @JvmStatic fun symmetricWithDefaults(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = symmetric(modifier, horizontal, vertical, mask)
    @JvmStatic fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = symmetric(modifier, horizontal, vertical, mask)
    @JvmStatic fun paddingSymmetricDefault(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = symmetric(modifier, horizontal, vertical, mask)
    @JvmStatic fun paddingWithDefaults(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = symmetric(modifier, horizontal, vertical, mask)

    /**
     * start and end follow the layout direction, so in right-to-left layouts start is the right
     * edge.
     */
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
    /**
     * Bits 0 to 3 zero start, top, end and bottom in that order; mask 5 (bits 0 and 2) keeps only
     * top and bottom.
     */
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            if (mask.has(0)) 0.dp else start.dp, if (mask.has(1)) 0.dp else top.dp,
            if (mask.has(2)) 0.dp else end.dp, if (mask.has(3)) 0.dp else bottom.dp,
        )
    @JvmStatic fun paddingDefault(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = padding(modifier, start, top, end, bottom, mask)
    @JvmStatic fun paddingEdges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = padding(modifier, start, top, end, bottom, mask)
    @JvmStatic fun sides(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = padding(modifier, start, top, end, bottom, mask)

    /** The end padding of the insets in dp for the layout direction. */
    @JvmStatic fun endPadding(values: PaddingValues, layoutDirection: LayoutDirection): Float =
        values.calculateEndPadding(layoutDirection).value
}

object Backgrounds {
    /**
     * color is a packed value like Color2.value; toULong keeps the same bits, so a negative long
     * is still a valid colour.
     */
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)
    @JvmStatic fun fill(modifier: Modifier, color: Long, shape: Shape): Modifier = background(modifier, color, shape)

    /** A brush background; bit 1 of mask leaves the shape rectangular, bit 2 the alpha whole. */
    @JvmStatic fun brushBackground(modifier: Modifier, brush: Brush, shape: Shape?, mask: Int): Modifier =
        modifier.background(brush, if (mask.has(1) || shape == null) RectangleShape else shape)
    /**
     * Alias of brushBackground; there a null shape also gives RectangleShape, whatever the mask.
     */
    @JvmStatic fun backgroundBrush(modifier: Modifier, brush: Brush, shape: Shape?, mask: Int) = brushBackground(modifier, brush, shape, mask)
}

/**
 * Shared shape constants: the four rectangle names all refer to RectangleShape, and CIRCLE and
 * PILL refer to CircleShape, which rounds each corner by half the shorter side.
 */
object Shapes {
    @JvmField val rectangle: Shape = RectangleShape
    @JvmField val Rectangle: Shape = RectangleShape
    @JvmField val RECTANGLE: Shape = RectangleShape
    @JvmField val DEFAULT: Shape = RectangleShape
    @JvmField val CIRCLE: Shape = CircleShape
    @JvmField val PILL: Shape = CircleShape

    /**
     * One radius in dp for all four corners, e.g. 12f gives 12.dp on each corner.
     */
    @JvmStatic fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
    @JvmStatic fun roundedCorner(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
    /**
     * Corners run clockwise from top start; a set bit squares that corner, e.g. mask 12 (bits 2
     * and 3) rounds only the two top corners.
     */
    @JvmStatic fun roundedCorners(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, mask: Int): RoundedCornerShape =
        RoundedCornerShape(
            if (mask.has(0)) 0.dp else topStart.dp, if (mask.has(1)) 0.dp else topEnd.dp,
            if (mask.has(2)) 0.dp else bottomEnd.dp, if (mask.has(3)) 0.dp else bottomStart.dp,
        )
    /**
     * Clipping limits drawing to the shape; modifiers placed before it in the chain, such as an
     * earlier background, are not clipped.
     */
    @JvmStatic fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
