package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block on [binder]: [kind] 0 binds the previous position, 1 the next one,
 * any other value runs an empty scroll at default priority.
 */
class SurveyStepCoroutine(
    private val binder: ContentBinder,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> {
                val current = (binder.state.animatable as AnimatableState).current()
                // At position 0 nothing is bound. Likewise with count 5 and current 4, kind 1 does
                // nothing, since 5 is not below 5.
                if (current - 1 >= 0) binder.bindAt(current - 1)
            }
            1 -> {
                val current = (binder.state.animatable as AnimatableState).current()
                if (current + 1 < binder.count()) binder.bindAt(current + 1)
            }
            else -> binder.scroll(ScrollPriority.Default) { }
        }
    }
}
