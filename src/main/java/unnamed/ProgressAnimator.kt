/*
 * Returns at once when the index has reached count or force is set, and stops the animation only
 * when forced. Otherwise it animates to full and may then launch a SessionStepLambda.
 */
package unnamed

// Fills the remaining progress; once that animation finishes, launches the follow-up step.
class ProgressAnimator(
    private val index: Int,
    private val count: Int,
    private val force: Boolean,
    private val progress: AnimationController,
    private val session: StudySession,
    private val items: List<BaseStudyItem>,
    private val scope: CoroutineScope,
) : SuspendFunctionLambda(2) {

    override suspend fun invokeSuspend(): Any? {
        if (index >= count || force) {
            if (force) {
                progress.stop()
            }
            return Unit
        }

        val delta =
            ((1.0f - progress.value) * 10000.0f).toLong()
        if (delta <= 0L) {
            return Unit
        }

        val result = progress.animateTo(
            1.0f,
            CatchUpAnimationSpecFactory.tween(
                durationMillis = delta.toInt(),
                easing = AnimationEasings.linear
            )
        )

        // A cancelled animation launches nothing. The next step also needs navigation to be idle
        // and is skipped on the last item.
        if (result.endReason == EndReason.Finished) {
            if (!session.navigation.isInProgress() && index < items.lastIndex) {
                scope.launch(block = SessionStepLambda(session, index, 2))
            }
        }
        return Unit
    }

}
