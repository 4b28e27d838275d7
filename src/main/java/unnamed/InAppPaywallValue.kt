package unnamed

import androidx.core.content.ContextCompat
import com.miretra.books.R

/** The in-app paywall's badge colours, read on first use: kind 0 the background, 1 the text. */
class InAppPaywallValue(private val screen: InAppPaywallScreen, private val kind: Int) : () -> Int {
    override fun invoke(): Int = ContextCompat.getColor(
        screen.requireContext(),
        if (kind == 0) R.color.paywall_badge_background else R.color.paywall_badge_text
    )
}
