package unnamed

import androidx.compose.ui.graphics.Color

// Compose UI classes that lowered code names under other names (Kotlin callers; Java callers
// import the real class).

typealias ModifierNodeElement<N> = androidx.compose.ui.node.ModifierNodeElement<N>
typealias InspectorInfo = androidx.compose.ui.platform.InspectorInfo

/** `packed` is a Compose colour's value as a long. */
val Color.packed: Long get() = value.toLong()

val Color.Companion.TRANSPARENT: Long get() = Transparent.value.toLong()
val Color.Companion.transparent: Long get() = Transparent.value.toLong()
val Color.Companion.clear: Long get() = Transparent.value.toLong()
val Color.Companion.white: Long get() = White.value.toLong()
val Color.Companion.black: Long get() = Black.value.toLong()
val Color.Companion.UNSPECIFIED: Long get() = Unspecified.value.toLong()
val Color.Companion.UNSPECIFIED_PACKED: ULong get() = Unspecified.value

/** The colour with its alpha replaced (Color.copy(alpha)). */
fun Color.Companion.withAlpha(color: Long, alpha: Float): Long =
    Color(color.toULong()).copy(alpha = alpha).value.toLong()

fun Color.Companion.equal(first: Long, second: Long): Boolean = first == second
fun Color.Companion.areEqual(first: Long, second: Long): Boolean = first == second

/** Compose's TextAlign for its value, boxed as lowered calls pass it. */
fun textAlignOf(value: Int): Any = when (value) {
    1 -> androidx.compose.ui.text.style.TextAlign.Left
    2 -> androidx.compose.ui.text.style.TextAlign.Right
    3 -> androidx.compose.ui.text.style.TextAlign.Center
    4 -> androidx.compose.ui.text.style.TextAlign.Justify
    5 -> androidx.compose.ui.text.style.TextAlign.Start
    6 -> androidx.compose.ui.text.style.TextAlign.End
    else -> androidx.compose.ui.text.style.TextAlign.Unspecified
}

/** A text unit from its packed form (unit type in the high bits, value in the low 32). */
fun textUnitOf(packed: Long): androidx.compose.ui.unit.TextUnit = when (packed and 0xFF00000000L) {
    0x100000000L -> androidx.compose.ui.unit.TextUnit(Float.fromBits(packed.toInt()), androidx.compose.ui.unit.TextUnitType.Sp)
    0x200000000L -> androidx.compose.ui.unit.TextUnit(Float.fromBits(packed.toInt()), androidx.compose.ui.unit.TextUnitType.Em)
    else -> androidx.compose.ui.unit.TextUnit.Unspecified
}

/** SpanStyle's lowered default constructor: a set bit n of mask leaves parameter n at its default. */
fun SpanStyleSpec(
    color: Long, fontSize: Long, fontWeight: androidx.compose.ui.text.font.FontWeight?,
    fontStyle: androidx.compose.ui.text.font.FontStyle?, fontSynthesis: androidx.compose.ui.text.font.FontSynthesis?,
    fontFamily: androidx.compose.ui.text.font.FontFamily?, fontFeatureSettings: String?, letterSpacing: Long,
    baselineShift: androidx.compose.ui.text.style.BaselineShift?,
    textGeometricTransform: androidx.compose.ui.text.style.TextGeometricTransform?,
    localeList: androidx.compose.ui.text.intl.LocaleList?, background: Long,
    textDecoration: androidx.compose.ui.text.style.TextDecoration?, shadow: androidx.compose.ui.graphics.Shadow?,
    mask: Int,
): androidx.compose.ui.text.SpanStyle {
    fun default(bit: Int) = (mask shr bit) and 1 != 0
    return androidx.compose.ui.text.SpanStyle(
        color = if (default(0)) Color.Unspecified else Color(color.toULong()),
        fontSize = if (default(1)) androidx.compose.ui.unit.TextUnit.Unspecified else textUnitOf(fontSize),
        fontWeight = fontWeight, fontStyle = fontStyle, fontSynthesis = fontSynthesis, fontFamily = fontFamily,
        fontFeatureSettings = fontFeatureSettings,
        letterSpacing = if (default(7)) androidx.compose.ui.unit.TextUnit.Unspecified else textUnitOf(letterSpacing),
        baselineShift = baselineShift, textGeometricTransform = textGeometricTransform, localeList = localeList,
        background = if (default(11)) Color.Unspecified else Color(background.toULong()),
        textDecoration = textDecoration, shadow = shadow,
    )
}

/** Compose's alignment (Kotlin callers; Java callers import androidx.compose.ui.Alignment). */
typealias Alignment = androidx.compose.ui.Alignment
