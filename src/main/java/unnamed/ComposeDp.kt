@file:JvmName("ComposeDp")

package unnamed

import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp

/** A fixed height given in dp as a float, for Java helpers that can't name the Dp value class. */
fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
