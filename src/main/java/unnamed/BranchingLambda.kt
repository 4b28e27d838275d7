/*
 * Function1 whose kind picks one of two jobs. Kind 0 registers items with a kd7 scope, giving each
 * entry an index-based key and content type. Any other kind drives a DelayedContentState: a list
 * updates the requested and displayed phases, and a missing list starts loading once.
 */
package unnamed

class BranchingLambda(
    @JvmField val items: List<*>?,
    @JvmField val listSet: TextListSet,
    @JvmField val onClick: Function1<*, *>,
    @JvmField val kind: Byte,
) : Function1<Any?, Any?> {
    override fun invoke(target: Any?): Any? {
        // Only 0 is checked, so every other byte value runs the delayed-content branch.
        val branch = this.kind
        val onClick = this.onClick
        val listSet = this.listSet
        val items = this.items
        when (branch.toInt()) {
            0 -> {
                val scope = target as kd7
                val keySelector = ItemFieldSelector(9.toByte())
                val typeSelector = ItemFieldSelector(10.toByte())
                // The kind 0 branch needs a non-null items list, and it registers exactly
                // items.size entries.
                val size = items!!.size
                val key = IndexedItemLambda(keySelector, items, 12.toByte())
                val contentType = IndexedItemLambda(typeSelector, items, 13.toByte())
                val content = LearningItemContent(items, listSet, onClick, 0.toByte())
                scope.b0(size, key, contentType, rp2(802480018, true, content))
                return Unit
            }
            else -> {
                val state = target as DelayedContentState
                val scope = state.scope
                val requested = state.requested
                // Example: with clock 1200 and displayedAt 1000, elapsed is 200, which is under
                // 500, so DelayedContentSwitch gets the 200. A displayedAt of -1 always takes the
                // immediate path.
                if (items != null) {
                    val content = ItemsContentLambda(items, listSet, onClick)
                    val composable = rp2(1959703262, true, content)
                    val displayedAt = state.displayedAt
                    requested.setValue(ContentReady(composable))
                    val displayed = state.displayed
                    if (displayed.getValue() != (requested.getValue() as ContentPhase)) {
                        val elapsed = (state.clock.invoke() as Number).toLong() - displayedAt.v()
                        // Content shown less than 500 ms ago is replaced with a delay.
                        if (elapsed < 500L && displayedAt.v() != -1L) {
                            xze.Z(scope, null, null, DelayedContentSwitch(state, elapsed, composable, null, 0.toByte()), 3)
                        } else {
                            displayed.setValue(ContentReady(composable))
                        }
                    }
                } else if ((requested.getValue() as ContentPhase) !is ContentLoading) {
                    requested.setValue(ContentLoading())
                    xze.Z(scope, null, null, StateSuspendLambda(state, null, 5.toByte()), 3)
                }
                return Unit
            }
        }
    }
}
