package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One benefit an onboarding page shows: a picture with a title and its description. */
data class BenefitItem(
    @JvmField @DrawableRes val iconRes: Int,
    @JvmField @StringRes val title: Int,
    @JvmField @StringRes val description: Int
) {
    /** The page's visual where it is more than a picture (the benefits' pages). */
    var visual: BenefitVisual? = null

    constructor(visual: BenefitVisual, @StringRes title: Int, @StringRes description: Int) :
        this((visual as? MascotArt)?.image ?: 0, title, description) {
        this.visual = visual
    }
}

/** A benefit page's visual: the mascot's picture, or the personal plan's days, each with its text. */
sealed interface BenefitVisual

class MascotArt(@DrawableRes val image: Int) : BenefitVisual

class DayAnimation(val dayTexts: Map<String, Int>) : BenefitVisual
