/*
 * Draws one answer row inside a composable content lambda. It picks a colour, then emits a leading
 * icon, the text and a trailing icon in that order, each only when present. The icon appears on at
 * most one side, chosen by iconSide, and spacing between icon and text is used only when the text
 * is non-blank. When the composer reports no changes, the whole body is skipped.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Row content: an optional icon placed before or after an optional text label.
 */
class AnswerLabel(
    @JvmField val tint: Color?,
    @JvmField val icon: IconAsset?,
    @JvmField val text: String?,
    @JvmField val iconSide: IconSide?,
    @JvmField val spacing: Float,
    @JvmField val iconSize: Float,
    @JvmField val textStyle: LabelTextStyle?
) : ContentLambda {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as ContentScope
        val composer = p2 as Composer
        val changed = p3 as Int
        // hasChanges is false only when changed masked by 0x11 equals 16; for example, changed 16
        // gives false, while 17 or 0 give true.
        val hasChanges = (changed and 0x11) != 16
        val forceBit = changed and 1
        val composerImpl = composer as Composer
        if (composerImpl.shouldRender(forceBit, hasChanges)) {
            val tint = this.tint
            val color: Long
            // A null tint falls back to the content colour read from the composer, so the icons
            // then follow that colour.
            if (tint == null) {
                composerImpl.startGroup(1606145973)
                color = (composerImpl.read(LocalColors.contentColor) as Color).value
                composerImpl.endGroup(false)
            } else {
                composerImpl.startGroup(1606145043)
                composerImpl.endGroup(false)
                color = tint.value
            }
            val icon = this.icon
            val side = this.iconSide
            val noIcon: IconAsset? = null
            // An icon whose side is neither LEADING nor TRAILING, or whose iconSide is null, is
            // drawn on neither side.
            val leadingIcon = if (icon != null && side == IconSides.LEADING) icon else null
            val modifier = EmptyModifier.instance
            val text = this.text
            val spacing = this.spacing
            val iconSize = this.iconSize
            if (leadingIcon == null) {
                composerImpl.startGroup(-1749016420)
                composerImpl.endGroup(false)
            } else {
                composerImpl.startGroup(-1749016419)
                // The icon gets spacing in its padding only next to non-blank text; otherwise NaN
                // is passed in that slot. The leading and trailing icons put it in different
                // slots.
                IconView.draw(
                    icon, null,
                    Sizing.size(
                        Padding.padding(modifier, 0.0f, 0.0f, if (text != null && !text.isBlank()) spacing else Float.NaN, 0.0f, 11),
                        iconSize
                    ),
                    color, composerImpl, 56, 0
                )
                composerImpl.endGroup(false)
            }
            // Null or blank text is not drawn, and the same test drops the spacing on both icons.
            if ((if (text != null && !text.isBlank()) text else null) == null) {
                composerImpl.startGroup(-1748770156)
                composerImpl.endGroup(false)
            } else {
                composerImpl.startGroup(-1748770155)
                LabelText.draw(
                    text, null, 0L, null, 0L, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle,
                    composerImpl, 0, 24960, 110590
                )
                composerImpl.endGroup(false)
            }
            if ((if (icon != null && side == IconSides.TRAILING) icon else noIcon) == null) {
                composerImpl.startGroup(-1748621542)
                composerImpl.endGroup(false)
            } else {
                composerImpl.startGroup(-1748621541)
                IconView.draw(
                    icon, null,
                    Sizing.size(
                        Padding.padding(modifier, if (text != null && !text.isBlank()) spacing else Float.NaN, 0.0f, 0.0f, 0.0f, 14),
                        iconSize
                    ),
                    color, composerImpl, 56, 0
                )
                composerImpl.endGroup(false)
            }
        } else {
            // On this path nothing is read or drawn, so tint, icon and text are not consulted.
            composerImpl.skipGroup()
        }
        return Unit
    }
}
