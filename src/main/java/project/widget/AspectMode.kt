package project.widget

/**
 * How a drawee view sizes itself: as its layout says, or with its width following its height by
 * the aspect ratio. The ordinal is the value of its `aspectMode` attribute.
 */
enum class AspectMode { CAN_RESIZE, SAVE_ASPECT }
