/*
 * Holds an alpha value together with an animation spec, compared by value.
 */
package unnamed

data class Fade(val alpha: Float, val animationSpec: AnimationSpec)
