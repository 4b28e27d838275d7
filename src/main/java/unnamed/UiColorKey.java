/*
 * Fifteen fixed colour-role keys. Ordinals follow declaration order, so inserting or reordering
 * constants shifts them.
 */
package unnamed;

public enum UiColorKey {
    Divider,
    ProgressBarBackground,
    SurveyBackgroundDim,
    IconButton,
    AnswerBackground,
    Pressed,
    ButtonDisabled,
    ButtonTextDisabled,
    ShapeNotSelected,
    ShapeSelected,
    OutlinedButtonTextDisabled,
    OutlinedButtonBorderDisabled,
    InputHint,
    LanguageSelectorBorder,
    SelectedLanguageItemBackground;

    UiColorKey() {
    }
}
