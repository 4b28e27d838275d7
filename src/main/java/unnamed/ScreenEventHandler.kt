/*
 * A single Function1 callback whose behaviour is fixed at construction by eventType; each value
 * drives a different update on the shared StateOwner.
 */
package unnamed

import kotlin.jvm.functions.Function1

class ScreenEventHandler(
    private val owner: StateOwner,
    private val eventType: Byte
) : Function1<Any?, Any?> {

    /**
     * Each branch casts the event to the type it expects, so a mismatched event throws
     * ClassCastException. Branches 2 and 3 both run the command, but only 3 returns the handler's
     * result. Any byte other than 0 to 3 is read as a Boolean active flag.
     */
    override fun invoke(event: Any?): Any? {
        when (eventType) {
            0.toByte() -> {
                val layoutInfo = event as LayoutInfo
                val layoutState = owner.layoutState()
                layoutState?.layoutInfo = layoutInfo
                return Unit
            }
            1.toByte() -> {
                val toolbarVisible = owner.toolbarVisible
                val value = event as TextValue
                val text = value.content.text
                val previous = owner.previousContent
                // If the text changed, or there is no previous content, playerLevel is reset to
                // None. The toolbar is then hidden if shown, otherwise the selection is hidden.
                // For example, "ab" becoming "abc" triggers this, while an identical text only
                // resets the ranges.
                if (text != previous?.text) {
                    val level = PlayerLevel.None
                    owner.playerLevel.value = level
                    if (toolbarVisible.value as Boolean) {
                        toolbarVisible.value = false
                    } else {
                        owner.selectionVisible.value = false
                    }
                }
                val range = RangeDefaults.EMPTY
                owner.setStartRange(range)
                owner.setEndRange(range)
                owner.onChange.invoke(value)
                val target = owner.focusTarget
                target.callback?.invalidate(target, null)
                return Unit
            }
            2.toByte() -> {
                val commandEvent = event as CommandEvent
                owner.commandHandler.handle(commandEvent.command)
                return Unit
            }
            3.toByte() -> {
                val commandEvent = event as CommandEvent
                return owner.commandHandler.handle(commandEvent.command)
            }
            else -> {
                val active = event as Boolean
                owner.activeState.value = active
                return Unit
            }
        }
    }
}
