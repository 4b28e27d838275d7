package unnamed

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.miretra.books.R
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Screen
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import project.presentation.BaseViewModel
import project.billing.entities.Purchase
import project.billing.entities.Subscription

/**
 * The plainest screen of a paywall or offer view model that stood without one: its [title], the
 * plans the view model gives with their prices (a line each), subscribe and close.
 */
abstract class PlainPaywallScreen(@StringRes private val title: Int) : BaseFragment(R.layout.screen_plain_paywall) {

    override fun setUpContent() {
        val root = requireView()
        root.findViewById<TextView>(R.id.tv_plain_paywall_title).setText(title)
        root.findViewById<View>(R.id.btn_plain_paywall_close).setOnClickListener { onBackPressed() }
        root.findViewById<View>(R.id.btn_plain_paywall_subscribe).setOnClickListener { onSubscribe() }
        root.findViewById<View>(R.id.btn_plain_paywall_other).setOnClickListener { onOtherPlan() }
    }

    /** Shows the other-plan button, which calls [onOtherPlan]. */
    fun showOtherPlan() {
        requireView().findViewById<View>(R.id.btn_plain_paywall_other).visibility = View.VISIBLE
    }

    open fun onOtherPlan() {}

    /** Buys [plan] through the app's billing, in place of [oldSku] when given. */
    fun buy(plan: Purchase?, oldSku: String? = null) = buy(plan?.sku, oldSku)

    fun buy(sku: String?, oldSku: String? = null) {
        sku?.let { get<BillingManager>().purchase(it, oldSku) }
    }

    /** The view model's one-off commands: [PaywallFinished] leaves, a screen takes this one's place. */
    override fun onViewReady() {
        val viewModel = viewModel as? BaseViewModel ?: return
        // Collected once started, so a command sent as the view model was made runs after this screen's transaction.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.registry.collect { command ->
                    when (command) {
                        PaywallFinished -> onBackPressed()
                        is Screen -> ViewModelProvider(requireActivity())[AppViewModel::class.java].navigation.value = ScreenCommands(arrayOf(Replace(command)))
                    }
                }
            }
        }
    }

    fun setSubscribeText(text: CharSequence) {
        requireView().findViewById<TextView>(R.id.btn_plain_paywall_subscribe).text = text
    }

    /** The subscribe button was tapped. */
    open fun onSubscribe() {}

    /** Shows [plans], the missing ones left out. */
    fun showPlans(vararg plans: Purchase?) =
        showText(plans.filterNotNull().joinToString("\n") { "${it.title}: ${if (it is Subscription) OfferPaywalls.price(this, it) else it.price}" })

    /** Shows [text] where the plans go. */
    fun showText(text: CharSequence) {
        requireView().findViewById<TextView>(R.id.tv_plain_paywall_plans).text = text
    }
}
