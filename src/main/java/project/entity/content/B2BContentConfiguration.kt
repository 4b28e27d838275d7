package project.entity.content

import com.google.firebase.firestore.PropertyName
import com.google.firebase.firestore.IgnoreExtraProperties as gA0

/**
 * Banners are shown unless the configuration explicitly sets showBanners to false.
 */
@gA0
data class B2BContentConfiguration(
    @PropertyName("showBanners") val showBanners: Boolean = true,
)
