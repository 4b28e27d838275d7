/*
 * Fragment that shows an infographics offer. Its views are bound lazily by id, and a ViewPager is
 * wired to a page indicator. In onViewReady it starts coroutines that collect the view model's
 * pages, benefit, product and period flows into the views. These coroutines run on the view
 * lifecycle owner's scope, so they are cancelled when the view is destroyed. The close and
 * call-to-action buttons share OfferClickListener, told apart by the codes 0 and 1. onPrepare
 * tells the view model that preparation is done by posting AfterPrepare to its events.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import androidx.viewpager.widget.ViewPager
import com.miretra.books.R
import kotlinx.coroutines.launch
import platform.widget.pager_indicator.PagerIndicator

class InfographicsOfferScreen :
    BaseScreenFragment<InfographicsViewModel>(R.layout.screen_infographics_offer) {

    /**
     * LazyThreadSafetyMode.NONE leaves the first access unsynchronized, so this must only be read
     * from one thread.
     */
    override val viewModel: InfographicsViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(this, FragmentOwnerProducer(this, 6), 18)
    )

    private val contentWrapper: View by bindView(R.id.wrapper_screen_infographics_offer_content, this)

    private val closeButton: View by bindView(R.id.btn_screen_infographics_offer_close, this)

    private val viewPager: ViewPager by bindView(R.id.vp_screen_infographics_offer, this)

    private val pagerIndicator: PagerIndicator by bindView(R.id.pi_screen_infographics_offer, this)

    private val titleView: TextView by bindView(R.id.tv_screen_infographics_offer_title, this)

    private val benefitView: TextView by bindView(R.id.tv_screen_infographics_offer_benefit_main, this)

    val giftWrapper: View by bindView(R.id.wrapper_screen_infographics_offer_gift, this)

    val priceView: TextView by bindView(R.id.tv_screen_infographics_offer_price, this)

    private val ctaButton: View by bindView(R.id.btn_screen_infographics_offer_cta, this)

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super.onDestroyView, handing the content wrapper to ClipOutlineReset while
        // the view is released.
        RecyclerUtils.applyTo(contentWrapper, ClipOutlineReset(1))
    }

    override fun onViewReady() {
        closeButton.setOnClickListener(OfferClickListener(this, 0))

        val adapter = InfographicsPagerAdapter()
        viewPager.setAdapter(adapter)
        pagerIndicator.attach(viewPager, PageChangeListener())

        // Each flow is collected on the view lifecycle's scope
        val pages = viewModel.pages
        val pagesOwner = viewLifecycleOwner
        // The collector receives the adapter created above, so page lists collected here reach
        // that pager adapter.
        pagesOwner.lifecycle.coroutineScope.launch(block = PagesCollector(pagesOwner, pages, null, adapter))
        // The title is set once and synchronously; it does not come from a flow.
        titleView.setColoredText(R.string.inapp_infographics_offer_title, R.attr.colorPrimary)

        val benefit = viewModel.benefit
        val benefitText = benefitView
        val benefitOwner = viewLifecycleOwner
        benefitOwner.lifecycle.coroutineScope.launch(
            block = TextCollector(benefitOwner, benefit, null, benefitText, 1)
        )

        val product = viewModel.product
        val productOwner = viewLifecycleOwner
        productOwner.lifecycle.coroutineScope.launch(
            block = OfferCollector(productOwner, product, null, this@InfographicsOfferScreen, 0)
        )

        // Product and period use the same OfferCollector with this screen as target, told apart by
        // the last argument, 0 or 1.
        val period = viewModel.period
        val periodOwner = viewLifecycleOwner
        periodOwner.lifecycle.coroutineScope.launch(
            block = OfferCollector(periodOwner, period, null, this@InfographicsOfferScreen, 1)
        )
        ctaButton.setOnClickListener(OfferClickListener(this, 1))
    }

    override fun onPrepare() {
        val model = viewModel
        // postEvent is given the view model's own events stream together with the AfterPrepare
        // event.
        model.postEvent(model.events, AfterPrepare)
    }
}
