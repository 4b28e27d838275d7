package unnamed

// Gesture that picks a rating from 1 to 5 from the horizontal press position, follows the
// drag, then reports the rating for the current item and launches the settle animation.
internal fun autoPlayCoroutine(
    cellWidth: Float,
    rating: IntStateHolder,
    items: List<OptionItem>,
    itemIndex: Int,
    onRated: (String, Int) -> Unit,
    scope: JobScope,
    isPending: ValueHolder,
    onFinished: () -> Unit,
    offset: AnimatedFloat,
    distance: Float,
    tilt: AnimatedFloat,
    fade: AnimatedFloat,
): suspend (GestureScope) -> Unit = { gestureScope ->
    val down = awaitPress(gestureScope)
    val x = Float.fromBits((down.position shr 32).toInt())
    val count = clampInt((x / cellWidth).toInt() + 1, 1, 5)
    (rating as IntStateCell).setInt(count)
    trackDrag(gestureScope, down.id, TaggedCallback(cellWidth, rating, 3))

    val state = rating as IntStateCell
    val value = state.getInt()
    if (isPending.value as Boolean) {
        // getOrNull keeps an out-of-range index from throwing; then nothing is reported and
        // isPending stays true.
        val item = items.getOrNull(itemIndex)
        if (item != null) {
            // Cleared before onRated, so each pending item is reported at most once.
            isPending.value = false
            onRated(item.key, value)
            // Ratings 1 to 3 settle with sign -1, and 4 and 5 with +1.
            val sign = if (value <= 3) -1.0f else 1.0f
            launchJob(scope, block = SettleAnimation(onFinished, offset, sign, distance, tilt, fade, null))
        }
    }
    state.setInt(0)
}
