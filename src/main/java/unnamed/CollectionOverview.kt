package unnamed

/** The overview of a collection: its label, its picture for the light and the dark theme, and its text. */
data class CollectionOverview(
    val label: String,
    val imageLightThemeUrl: String,
    val imageDarkThemeUrl: String,
    val description: String,
)
