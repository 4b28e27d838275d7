/*
 * Holds content switches for a B2B setup; banners stay shown unless the stored field says false.
 */
package project.entity.content

import com.google.firebase.firestore.PropertyName
import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
data class B2BContentConfiguration(
    @PropertyName("showBanners") val showBanners: Boolean = true,
)
