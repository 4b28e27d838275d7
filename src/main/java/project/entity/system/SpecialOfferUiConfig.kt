/*
 * Holds an image reference and a terms-and-policy flag; by default the image is empty and the flag
 * is true.
 */
package project.entity.system

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SpecialOfferUiConfig(
    val image: String = "",
    val showTermsAndPolicy: Boolean = true
) : Serializable
