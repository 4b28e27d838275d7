/*
 * Data class pairing a slide offset function with a motion spec; its string form is labelled
 * "Slide".
 */
package unnamed

public data class SlideSpec(
    public val slideOffset: Function1<*, *>,
    public val animationSpec: MotionSpec<*>,
) {
    override fun toString(): String {
        return "Slide(slideOffset=$slideOffset, animationSpec=$animationSpec)"
    }
}
