package project.entity.content

import com.google.firebase.firestore.PropertyName as Yu1
import com.google.firebase.firestore.IgnoreExtraProperties as gA0

/**
 * Banners are shown unless the configuration explicitly sets showBanners to false.
 */
@gA0
data class B2BContentConfiguration(
    @Yu1("showBanners") val showBanners: Boolean = true,
)
