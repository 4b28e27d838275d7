package unnamed

data class AIChatColors(
    val accent: vk2?,
    val background: vk2?,
    val backgroundBorder: vk2?,
    val inputBackground: vk2?,
    val inputBorder: vk2?,
    val chipBackground: vk2?,
    val chipText: vk2?,
    val secondaryText: vk2?,
    val title: vk2?,
    val icon: vk2?
) {
    /**
     * Arguments are positional and all share one type, so reordering them silently swaps colors. A
     * null theme gives all-null colors.
     */
    constructor(theme: Theme?) : this(
        theme?.accentColor.toColorOrNull(),
        theme?.backgroundColor.toColorOrNull(),
        theme?.backgroundBorderColor.toColorOrNull(),
        theme?.inputBackgroundColor.toColorOrNull(),
        theme?.inputBorderColor.toColorOrNull(),
        theme?.chipBackgroundColor.toColorOrNull(),
        theme?.chipTextColor.toColorOrNull(),
        theme?.secondaryTextColor.toColorOrNull(),
        theme?.titleColor.toColorOrNull(),
        theme?.iconColor.toColorOrNull()
    )
}
