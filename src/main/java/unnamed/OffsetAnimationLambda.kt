/*
 * Supplies the size animation spec and the current size for a size transition, reading the sizes
 * from matrix. Index 0 takes a state pair and returns a spec; any other index takes one state and
 * returns its size as a PackedSize.
 */
package unnamed

class OffsetAnimationLambda(
    val matrix: MultiCaseHolder,
    val center: Long,
    val index: Byte,
) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = when (index.toInt()) {
        0 -> {
            val pair = it as PairState
            var initialSize = center
            // For the current state, the measured size is used unless it equals the fixed
            // constant, in which case center is used. Other states read their recorded target
            // size, and a missing entry gives 0L.
            if (pair.initialState() == matrix.transition.currentState()) {
                // Prefer the measured size once it is known.
                if (!PackedSize.areEqual(matrix.measuredSize, -9223372034707292160L)) {
                    initialSize = matrix.measuredSize
                }
            } else {
                val initialState = matrix.transition.targetSizes.get(pair.initialState()) as PlaybackProgress?
                initialSize = if (initialState != null) (initialState.value as PackedSize).packed else 0L
            }
            val targetState = matrix.transition.targetSizes.get(pair.targetState()) as PlaybackProgress?
            val targetSize = if (targetState != null) (targetState.value as PackedSize).packed else 0L
            val transformer = matrix.sizeTransform.value as SizeTransformer?
            val spec = if (transformer != null) {
                transformer.sizeAnimation.invoke(PackedSize(initialSize), PackedSize(targetSize)) as SizeAnimationSpec?
            } else {
                null
            }
            // A spring spec is the fallback when there is no size transformer or the transformer
            // returns null.
            spec ?: AnimationSpecs.springSpec(0.0f, 400.0f, null, 5)
        }
        else -> {
            var size = 0L
            if (it == matrix.transition.currentState()) {
                size = if (PackedSize.areEqual(matrix.measuredSize, -9223372034707292160L)) center else matrix.measuredSize
            } else {
                val state = matrix.transition.targetSizes.get(it) as PlaybackProgress?
                if (state != null) {
                    size = (state.value as PackedSize).packed
                }
            }
            PackedSize(size)
        }
    }
}
