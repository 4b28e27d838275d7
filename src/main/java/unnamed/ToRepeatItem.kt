package unnamed

data class ToRepeatItem(
    val id: String,
    val repeatTime: ProgressLocaleParam = TimeProvider.now(),
    val progress: Int = 0,
    val hidden: Boolean = false,
    val word: WordEntry? = null,
    val insight: Insight? = null,
)
