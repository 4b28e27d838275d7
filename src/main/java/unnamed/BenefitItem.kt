package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One benefit an onboarding page shows: a picture with a title and its description. */
data class BenefitItem(
    @JvmField @DrawableRes val iconRes: Int,
    @JvmField @StringRes val title: Int,
    @JvmField @StringRes val description: Int
)
