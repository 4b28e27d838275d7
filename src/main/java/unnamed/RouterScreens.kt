/*
 * Backs a whole set of screens with one fragment, whose layout shows only a title taken from a
 * string resource. Each subclass does nothing but fix which resource that is. The file also holds
 * a stats value with fields exposed to Java, and a serializable singleton that can travel in
 * fragment arguments.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.miretra.books.R

/**
 * A screen that the routers (MainRouterScreen) name and that the code holds nowhere: its title
 * shows, nothing more.
 */
open class PlainScreen(@StringRes private val title: Int) : Fragment(R.layout.screen_plain) {
    /**
     * The title is set only after the view is inflated from screen_plain, which the Fragment
     * constructor names. No arguments are read, so a screen looks the same however it is opened.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_screen_plain_title).setText(title)
    }
}

/**
 * The framework recreates fragments through a no-argument constructor. Each subclass has one
 * because it passes its resource straight to PlainScreen.
 */
class AboutFragment : PlainScreen(R.string.screen_about)
class AccountFragment : PlainScreen(R.string.screen_account)
class BookFragment : PlainScreen(R.string.screen_book)
/**
 * Both book screens show the same title, so they look identical.
 */
class OpenBookFragment : PlainScreen(R.string.screen_book)
class CategoriesFragment : PlainScreen(R.string.screen_categories)
class EmailConfirmFragment : PlainScreen(R.string.screen_email_confirm)
class EmailInputFragment : PlainScreen(R.string.screen_email_input)
class EmailSentFragment : PlainScreen(R.string.screen_email_sent)
class EmailVerifyFragment : PlainScreen(R.string.screen_email_verify)
class InsightsFragment : PlainScreen(R.string.screen_insights)
class PlanDetailsFragment : PlainScreen(R.string.screen_plan_details)
/**
 * Both auth handler screens share one title as well.
 */
class AuthHandlerFragment : PlainScreen(R.string.screen_auth_handler)
class AuthHandlerFragmentAlt : PlainScreen(R.string.screen_auth_handler)
class LanguageFragment : PlainScreen(R.string.screen_language)
class FlowOnboardingWoFragment : PlainScreen(R.string.screen_onboarding)
/**
 * The splash screen shows the app's own name instead of a screen title.
 */
class SplashFragment : PlainScreen(R.string.app_name)
class SessionPaywallFragment : PlainScreen(R.string.screen_paywall_session)
class TrialOfferPaywallFragment : PlainScreen(R.string.screen_paywall_trial_offer)
class FeaturedPaywallFragment : PlainScreen(R.string.screen_paywall_featured)
class PaywallOnboardingProFragment : PlainScreen(R.string.screen_paywall_pro)
class PaywallOnboardingDiscountedProFragment : PlainScreen(R.string.screen_paywall_discounted_pro)

/** What a reading added before it began: key points, minutes and insights (BookListFragmentProvider). */
data class ReadingStats(@JvmField val keyPoints: Int, @JvmField val minutes: Int, @JvmField val insights: Int)

/** The first action of FlowOnboardingWoFragment, handed in its arguments as "INITIAL_ACTION". */
object FlowOnboardingStart : java.io.Serializable
