package unnamed

/**
 * The interaction source that clickable and indication modifiers share.
 * Java callers import androidx.compose.foundation.interaction.MutableInteractionSource itself.
 */
typealias InteractionSource = androidx.compose.foundation.interaction.MutableInteractionSource
