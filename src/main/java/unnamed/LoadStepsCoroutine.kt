/*
 * Walks the input steps in order and, for each one, has the handler either move to or process the
 * target at that step's index.
 */
package unnamed

class LoadStepsCoroutine(
    private val inputSteps: Array<StepHandlerInput>,
    private val initialHandler: StepHandler,
    private val initialTarget: StepTarget
) {
    suspend operator fun invoke() {
        var handler: StepHandler = initialHandler
        var target: StepTarget = initialTarget

        inputSteps.forEachIndexed { index, stepType ->
            when (stepType) {
                StepHandlerInput.SKIP -> {
                    // Only this step is passed over, and index stays the array position for the
                    // steps after it.
                    return@forEachIndexed
                }

                StepHandlerInput.MOVE -> {
                    handler.moveTo(target, index)
                }

                StepHandlerInput.PROCESS -> {
                    handler.process(target, index)
                }
            }
        }
    }

}
