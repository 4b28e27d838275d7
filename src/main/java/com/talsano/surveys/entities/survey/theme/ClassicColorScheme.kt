/*
 * Holds the seven colour values of a classic survey theme as a ColorScheme subtype. Each value is
 * an Int marked with the HexColor annotations from the serialization package, and overlay is the
 * only optional one.
 */
package com.talsano.surveys.entities.survey.theme

import com.talsano.surveys.infrastructure.serialization.HexColor
import com.talsano.surveys.infrastructure.serialization.NullableHexColor
import unnamed.wz4

data class ClassicColorScheme(
    @wz4(name = "bg_primary")
    @HexColor
    val backgroundPrimary: Int,

    @wz4(name = "bg_secondary")
    @HexColor
    val backgroundSecondary: Int,

    @wz4(name = "accent")
    @HexColor
    val accent: Int,

    @wz4(name = "text_primary")
    @HexColor
    val textPrimary: Int,

    @wz4(name = "text_secondary")
    @HexColor
    val textSecondary: Int,

    @wz4(name = "text_accent")
    @HexColor
    val textAccent: Int,

    @NullableHexColor
    @wz4(name = "overlay")
    val overlay: Int?
) : ColorScheme() {

    /**
     * Values are interpolated as decimal Ints, not hex: an accent of 0xFF0000 prints as
     * accent=16711680, and a missing overlay prints as overlay=null.
     */
    override fun toString(): String =
        "ClassicColorScheme{backgroundPrimary=$backgroundPrimary, backgroundSecondary=$backgroundSecondary, " +
            "accent=$accent, textPrimary=$textPrimary, textSecondary=$textSecondary, " +
            "textAccent=$textAccent, overlay=$overlay}"
}
