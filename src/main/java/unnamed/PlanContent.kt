package unnamed

data class PlanContent(
  val state: ReadingStatus,
  val title: String,
  val flails: List<Flail>,
  val learningItems: List<ContentSlot>,
  val recap: ContentSlot?,
  val stepsTotal: Int,
  val stepsFinished: Int,
  val steps: List<PlanStep>,
) {
  /** Index of the first unlocked step, or null when the plan is finished or no step is unlocked. */
  val currentStepIndex: Int?
    get() =
      if (state == ReadingStatus.FINISHED) {
        // A finished plan has no current step, even if a step is still unlocked.
        null
      } else {
        // StaticStep never counts. For [Static, locked Content, unlocked Item] this gives 2, and
        // no match (-1) becomes null.
        steps
          .indexOfFirst { step ->
            when (step) {
              is ContentStep -> step.state == LockState.UNLOCKED
              is ItemStep -> step.state == LockState.UNLOCKED
              is StaticStep -> false
            }
          }
          .takeIf { it != -1 }
      }
}
