package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The app's button for Compose screens: its label in the theme's label style, filled with the
 * theme's primary colour ([Buttons.FILLED]), outlined in it ([Buttons.OUTLINED]) or as plain text
 * ([Buttons.TEXT]); given colours replace the theme's.
 */
@Composable
fun AppButton(text: String, onClick: () -> Unit, modifier: Modifier, enabled: Boolean, colors: ButtonColors?, kind: Int) {
    val appColors = AppTheme.LocalColors.current
    val primary = Color(appColors.primary.toULong())
    val label: @Composable RowScope.() -> Unit = { Text(text, style = AppTheme.LocalTypography.current.label) }
    when (kind) {
        Buttons.OUTLINED -> OutlinedButton(
            onClick, modifier, enabled,
            colors = colors ?: ButtonDefaults.outlinedButtonColors(contentColor = primary), content = label,
        )
        Buttons.TEXT -> TextButton(
            onClick, modifier, enabled,
            colors = colors ?: ButtonDefaults.textButtonColors(contentColor = primary), content = label,
        )
        else -> Button(
            onClick, modifier, enabled,
            colors = colors ?: ButtonDefaults.buttonColors(
                containerColor = primary, contentColor = Color(appColors.onPrimary.toULong()),
            ),
            content = label,
        )
    }
}
