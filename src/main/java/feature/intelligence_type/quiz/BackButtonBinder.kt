/*
 * Applies each incoming back-button state to the quiz screen by showing or hiding the back button
 * according to shouldShowBackButton.
 */
package feature.intelligence_type.quiz

import unnamed.BackButtonState
import unnamed.ScreenIntelligenceTypeQuizBinding
import unnamed.ViewExtensions

class BackButtonBinder(
    val binding: ScreenIntelligenceTypeQuizBinding
) :
    (BackButtonState) -> Unit {
    override fun invoke(value: BackButtonState) {
        ViewExtensions.setVisible(binding.btnBack, value.shouldShowBackButton, false, 0, 14)
    }
}
