package unnamed

/**
 * Animates along the host's orientation and writes the consumed amount back on that axis of [hostState].
 */
internal fun dragAnimationCoroutine(
  carouselHost: ScrollDispatcher,
  hostState: DragState,
  offset: Long
): suspend (DragScope) -> Unit = { scope ->
  val block = DragAnimationBlock(carouselHost, scope)
  val animator = carouselHost.animator
  val start = hostState.value
  val velocity = carouselHost.applyDirection(
    if (carouselHost.orientation == Orientation.Horizontal) PackedVector.x(offset) else PackedVector.y(offset)
  )
  val result = animator.animate(block, velocity)
  val consumed = carouselHost.applyDirection((result as Number).toFloat())
  hostState.value = if (carouselHost.orientation == Orientation.Horizontal) {
    // Horizontal: consumed goes to x and y is written as 0.
    PackedVector.copy(start, 2, consumed, 0.0f)
  } else {
    // Vertical: consumed goes to y and x is written as 0.
    PackedVector.copy(start, 1, 0.0f, consumed)
  }
}
