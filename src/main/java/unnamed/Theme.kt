package unnamed

import kotlinx.serialization.Serializable

/**
 * Configuration that defines the theme.
 *
 * @property accentColor The accent color.
 * @property backgroundColor The background color.
 * @property backgroundBorderColor The border color.
 * @property inputBackgroundColor The background color of inputs.
 * @property inputBorderColor The border color of inputs.
 * @property chipBackgroundColor The background color of chips.
 * @property chipTextColor The text color of chips.
 * @property secondaryTextColor The secondary text color.
 * @property titleColor The title color.
 * @property iconColor The color of icons.
 * @property iconUrl The URL of the icon.
 */
@Serializable
data class Theme(
  val accentColor: String? = null,
  val backgroundColor: String? = null,
  val backgroundBorderColor: String? = null,
  val inputBackgroundColor: String? = null,
  val inputBorderColor: String? = null,
  val chipBackgroundColor: String? = null,
  val chipTextColor: String? = null,
  val secondaryTextColor: String? = null,
  val titleColor: String? = null,
  val iconColor: String? = null,
  val iconUrl: String? = null
) {
  /**
   * The empty companion lets extensions be called as Theme.name(). Every field defaults to null,
   * so any absent key decodes to null instead of failing.
   */
  companion object
}
