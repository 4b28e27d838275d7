package unnamed

private suspend fun fetchChunk(
    loader: ChunkLoader,
    total: Int,
    start: Int,
) {
    // Wrapping from the last position back to the first jumps instead of scrolling.
    if (
        (loader.positionState.value as PositionTracker).currentIndex() == total - 1 &&
        start == 0
    ) {
        loader.jumpTo(0)
    } else {
        // Every other case, including a start of 0 from any index but the last, scrolls.
        loader.scrollTo(start)
    }
}
