package unnamed

import android.view.View

/**
 * What the age screen does with its view model's state; kind 3: the chosen age range marks its
 * button selected and the others not.
 */
class AgeStateLambda(private val screen: OnboardingAgeFragment, private val kind: Byte) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val buttons = listOf(screen.btn18To24, screen.btn25To34, screen.btn35To44, screen.btn45To54, screen.btn55)
        val selected = (value as Age).ordinal
        buttons.forEachIndexed { index, button -> (button.value as View).isSelected = index == selected }
    }
}
