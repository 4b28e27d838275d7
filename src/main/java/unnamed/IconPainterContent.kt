/*
 * Lays out a box sized from number and padded with the default tooltip padding, then runs the
 * passed content inside it with two composition locals provided. One is a Color built from the raw
 * bits of variant. The other is a field of the current typography object, picked by an enum
 * ordinal through a fixed thirty-case table.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

@Composable
fun IconPainterContent(
    number: Float,
    variant: Long,
    iconResId: @Composable () -> Unit
) {
    val modifierBuilder = ModifierFactory.withPadding(
        SizeModifiers.withSize(8, 40.0f, number),
        TooltipSupport.DefaultPadding
    )
    Box(modifier = modifierBuilder, contentAlignment = zy7.f) {
        val typography = rne.a.current
        // Resolve the text style for the typography token
        val color = when (f6a.d.ordinal) {
            // Ordinals 0 to 29 each map to one field in a fixed, non-alphabetical order (ordinal 3
            // reads a, ordinal 0 reads j); any ordinal past 29 reaches the throwing else branch.
            0 -> typography.j
            1 -> typography.k
            2 -> typography.l
            3 -> typography.a
            4 -> typography.b
            5 -> typography.c
            6 -> typography.d
            7 -> typography.e
            8 -> typography.f
            9 -> typography.m
            10 -> typography.n
            11 -> typography.o
            12 -> typography.g
            13 -> typography.h
            14 -> typography.i
            15 -> typography.y
            16 -> typography.z
            17 -> typography.A
            18 -> typography.p
            19 -> typography.q
            20 -> typography.r
            21 -> typography.s
            22 -> typography.t
            23 -> typography.u
            24 -> typography.B
            25 -> typography.C
            26 -> typography.D
            27 -> typography.v
            28 -> typography.w
            29 -> typography.x
            else -> throw NoWhenBranchMatchedException()
        }
        // variant.toULong() keeps the Long's bits unchanged as the packed colour value, so a
        // negative Long still yields a colour.
        CompositionLocalProvider(
            o03.a provides Color(variant.toULong()),
            hae.a provides color,
            content = iconResId
        )
    }
}
