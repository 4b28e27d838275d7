/*
 * Applies one PlayerState2 update chosen by the kind byte fixed at construction, casting the
 * argument to the type that branch needs, so a mismatched argument throws ClassCastException. Kind
 * 3 returns the action runner's result, and every other kind returns Unit.
 */
package unnamed

class ViewModelActionHandler(private val viewModel: PlayerState2, private val kind: Byte) : (Any?) -> Any? {
    override operator fun invoke(it: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val coordinates = it as Coordinates
                // Nothing is stored when there is no current selection.
                viewModel.getSelection()?.coordinates = coordinates
            }

            1 -> {
                it as TextState2

                var word = it.content

                val sentence = viewModel.volumeLevel

                // Reset the selection state once the text itself changed.
                if (word.text != sentence?.text) {
                    viewModel.selectionMode.value = SelectionMode.None

                    // Exactly one toggle is cleared: primary if it is set, otherwise secondary; a
                    // null primaryToggle value makes this cast throw.
                    if (viewModel.primaryToggle.value as Boolean) {
                        viewModel.primaryToggle.value = false
                    } else {
                        viewModel.secondaryToggle.value = false
                    }
                }

                // Start and end positions are reset for every TextState2, even when the text is
                // unchanged.
                val range = TimeRange.UNDETERMINED
                viewModel.setStartPosition(range)
                viewModel.setEndPosition(range)

                viewModel.onChange.invoke(it)

                val controller = viewModel.controller
                controller.session?.update(controller, null)
            }

            2 -> viewModel.actionRunner.run((it as ActionRequest).action)

            3 -> {
                it as ActionRequest

                return viewModel.actionRunner.run(it.action)
            }

            else -> {
                // Any kind other than 0 to 3 lands here and requires a Boolean argument.
                viewModel.inUse.value = it as Boolean
            }

        }
        return Unit
    }
}
