package project.entity.content

import unnamed.Yu1
import unnamed.gA0

/**
 * Banners are shown unless the configuration explicitly sets showBanners to false.
 */
@gA0
data class B2BContentConfiguration(
    @Yu1("showBanners") val showBanners: Boolean = true,
)
