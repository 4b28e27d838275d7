package unnamed

/** A Compose colour, boxed: [value] is its packed form (androidx.compose.ui.graphics.Color.value). */
class Color2(@JvmField val value: Long)
