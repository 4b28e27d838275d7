/*
 * Draws an optional icon before or after an optional text label inside a composition. The icon is
 * tinted with color, or with the current content color when color is null. The textStyle alignment
 * decides the icon's side, compared against IconAlignments.START and END. Each optional part opens
 * and closes its own replace group even when nothing is drawn, so both outcomes of each choice
 * emit a group.
 */
package unnamed

/**
 * Despite its name, textStyle only picks the icon side. If it is neither START nor END, only the
 * label is drawn.
 */
class LabelledIconSlot(
    val color: ComposeColor?,
    val iconPainter: Painter?,
    val text: String?,
    val textStyle: Alignment?,
    val iconSpacing: Float,
    val textSpacing: Float,
    val textStyleConfig: TextStyle,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, flags: Any?): Any {
        val contentScope = scope as ContentScope
        val changed = flags as Int
        // Only bits 0 and 4 of flags matter here: flags 16 gives 16, so shouldRun is false, while
        // 17 or 0 give a true shouldRun.
        val shouldRun = (changed and 0x11) != 16
        val composerImpl = composer as Composer
        // When shouldExecute refuses, the whole body is skipped with skipToGroupEnd.
        if (composerImpl.shouldExecute(changed and 1, shouldRun)) {
            val tint: Long
            if (color == null) {
                composerImpl.startReplaceGroup(1606145973)
                tint = (composerImpl.consume(ContentColorLocals.localContentColor) as ComposeColor).value
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceGroup(1606145043)
                composerImpl.end(false)
                tint = color.value
            }
            val leadingIcon = if (iconPainter != null && textStyle == IconAlignments.START) iconPainter else null
            val modifier = ModifierRoot.INSTANCE
            val str: String? = text
            // Spacing only applies when there is a label next to the icon
            val hasLabel = str != null && !str.isBlank()
            if (leadingIcon == null) {
                composerImpl.startReplaceGroup(-1749016420)
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceGroup(-1749016419)
                IconComponents.icon(
                    iconPainter,
                    null,
                    BrushFactory.withSize(
                        ModifierFactory.padding(modifier, 0.0f, 0.0f, if (hasLabel) iconSpacing else Float.NaN, 0.0f, 11),
                        textSpacing
                    ),
                    tint,
                    composerImpl,
                    56,
                    0
                )
                composerImpl.end(false)
            }
            // The label is drawn only when it is non-null and non-blank.
            if ((if (hasLabel) str else null) == null) {
                composerImpl.startReplaceGroup(-1748770156)
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceGroup(-1748770155)
                TextComponent.text(
                    str,
                    null,
                    0L,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    null,
                    textStyleConfig,
                    composerImpl,
                    0,
                    24960,
                    110590
                )
                composerImpl.end(false)
            }
            val trailingIcon = if (iconPainter != null && textStyle == IconAlignments.END) iconPainter else null
            if (trailingIcon == null) {
                composerImpl.startReplaceGroup(-1748621542)
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceGroup(-1748621541)
                IconComponents.icon(
                    iconPainter,
                    null,
                    BrushFactory.withSize(
                        ModifierFactory.padding(modifier, if (hasLabel) iconSpacing else Float.NaN, 0.0f, 0.0f, 0.0f, 14),
                        textSpacing
                    ),
                    tint,
                    composerImpl,
                    56,
                    0
                )
                composerImpl.end(false)
            }
        } else {
            // Skipping keeps the group structure intact without redrawing the icon or label.
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}
