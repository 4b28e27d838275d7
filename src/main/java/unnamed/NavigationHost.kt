/*
 * Wraps a text field as a renderable item: it keeps the field's state, callbacks and styling, and
 * on each composition reads the current text and passes everything to TextFieldRenderer along with
 * the action callback the caller supplies.
 */
package unnamed

import androidx.compose.runtime.Composable

class NavigationHost(

    private val textHolder: TextFieldState,
    private val selectedKind: SelectedKind,
    private val sortOrder: SortOrder,

    // Callbacks
    private val onValueChange: (String, Int) -> Unit,
    private val onDone: (String, Int) -> Unit,

    // Configuration
    private val isEnabled: Boolean,
    private val isReadOnly: Boolean,
    private val style: TextStyle,
    private val colors: ThemeColors,
    private val shape: ShapeSpec,

    private val callbackHolder: ActionCallback
) : RenderableItem {

    @Composable
    override fun RenderContent(actionCallback: ActionCallback) {
        val text = textHolder.valueState.text
        // Selected only when selectedKind equals ObjectMapper2.VARIANT_21; any other kind renders
        // unselected.
        val isSelected = selectedKind == ObjectMapper2.VARIANT_21

        TextFieldRenderer(
            text = text,
            actionCallback = actionCallback,
            sortOrder = sortOrder,
            onValueChange = onValueChange,
            onDone = onDone,
            isSelected = isSelected,
            isEnabled = isEnabled,
            isReadOnly = isReadOnly,
            style = style,
            colors = colors,
            shape = shape,
            callbackHolder = callbackHolder
        )
    }
}
