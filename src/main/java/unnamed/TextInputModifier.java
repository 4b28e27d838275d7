/*
 * Registers itself as the text field state's modifier node while attached. It keeps the latest
 * measure event in a state holder that starts out null.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class TextInputModifier extends ModifierNode implements TextLayoutAware, Marker, EventListener {

    public TextFieldState textFieldState;

    public PlayerState2 textInputService;

    public KeyboardOptions keyboardOptions;
    public final MutableState sizeState;

    public TextInputModifier(
            TextFieldState textFieldState,
            PlayerState2 textInputService,
            KeyboardOptions keyboardOptions
    ) {
        this.textFieldState = textFieldState;
        this.textInputService = textInputService;
        this.keyboardOptions = keyboardOptions;
        this.sizeState = MiscUtils.createStateHolder(null);

    }
    @Override
    public final void onAttach() {
        TextFieldState state = textFieldState;
        // An already registered node triggers Assertions.check with the message, and this node is
        // then stored in its place.
        if (state.modifierNode != null) {
            Assertions.check("Expected textInputModifierNode to be null");
        }
        state.modifierNode = this;
    }
    @Override
    public final void onDetach() {
        // Removal is left to the state's detach, which receives this node.
        textFieldState.detach(this);
    }

    @Override
    public final void onEvent(MeasureEvent event) {
        sizeState.setValue(event);
    }
}
