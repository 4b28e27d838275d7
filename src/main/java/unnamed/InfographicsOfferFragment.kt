package unnamed

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.miretra.books.R
import platform.widget.pager_indicator.PagerIndicator

class InfographicsOfferFragment : BaseFragment(R.layout.screen_infographics_offer, 6) {
    // region :: Properties

    val viewModelLazy: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.NONE, ScopedViewModelFactory(this, FragmentOwnerSource(this, 5), 17))
    val contentWrapper: LazyView = FragmentViews.bind(R.id.wrapper_screen_infographics_offer_content, this)
    val closeButton: LazyView = FragmentViews.bind(R.id.btn_screen_infographics_offer_close, this)
    val viewPager: LazyView = FragmentViews.bind(R.id.vp_screen_infographics_offer, this)
    val pageIndicator: LazyView = FragmentViews.bind(R.id.pi_screen_infographics_offer, this)
    val titleText: LazyView = FragmentViews.bind(R.id.tv_screen_infographics_offer_title, this)
    val benefitText: LazyView = FragmentViews.bind(R.id.tv_screen_infographics_offer_benefit_main, this)
    val giftWrapper: LazyView = FragmentViews.bind(R.id.wrapper_screen_infographics_offer_gift, this)
    val priceText: LazyView = FragmentViews.bind(R.id.tv_screen_infographics_offer_price, this)
    val ctaButton: LazyView = FragmentViews.bind(R.id.btn_screen_infographics_offer_cta, this)

    // endregion

    // region :: Internal Methods

    override fun applyInsets() {
        super.applyInsets()
        // Runs the base inset handling first, then applies insets to the content wrapper.
        ViewInsets.applyTo(contentWrapper.value as View, InsetsCallback(25))
    }

    override fun bindViews() {
        (closeButton.value as View).setOnClickListener(InfographicsOfferClickListener(this, 0))

        // The pager and the indicator share one adapter, and the infographics collector fills it.
        val infographicsAdapter = InfographicsAdapter()
        (viewPager.value as ViewPager).adapter = infographicsAdapter
        (pageIndicator.value as PagerIndicator).setupWithViewPager(viewPager.value as ViewPager, IndicatorSettings())

        val infographics = getViewModel().infographics
        // Collection is scoped to the view's lifecycle, not to the fragment instance.
        val owner = viewLifecycleOwner
        KtUtils.launch(
            ScopeProviders.lifecycleScope(owner.lifecycle), null, null,
            AdapterCollector(owner, infographics, null, infographicsAdapter), 3
        )

        // The title is rendered with its highlighted part in colorPrimary.
        TextStyling.setHighlightedText(
            titleText.value as TextView, R.string.inapp_infographics_offer_title, R.attr.colorPrimary
        )

        val mainBenefit = getViewModel().mainBenefit
        val benefitView = benefitText.value as TextView
        val benefitOwner = viewLifecycleOwner
        KtUtils.launch(
            ScopeProviders.lifecycleScope(benefitOwner.lifecycle), null, null,
            TextCollector(benefitOwner, mainBenefit, null, benefitView, 1), 3
        )

        // The gift and price collectors share one class; the last argument, 0 or 1, selects the
        // behaviour.
        val gift = getViewModel().gift
        val giftOwner = viewLifecycleOwner
        KtUtils.launch(
            ScopeProviders.lifecycleScope(giftOwner.lifecycle), null, null,
            InfographicsOfferCollector(giftOwner, gift, null, this, 0), 3
        )

        val price = getViewModel().price
        val priceOwner = viewLifecycleOwner
        KtUtils.launch(
            ScopeProviders.lifecycleScope(priceOwner.lifecycle), null, null,
            InfographicsOfferCollector(priceOwner, price, null, this, 1), 3
        )

        (ctaButton.value as View).setOnClickListener(InfographicsOfferClickListener(this, 1))
    }

    /**
     * Sent through the view model together with its event context.
     */
    override fun trackScreenView() {
        val model = getViewModel()
        model.sendEvent(model.eventContext, InfographicsOfferViewed)
    }

    // endregion

    override fun getViewModel(): InfographicsOfferViewModel = viewModelLazy.value as InfographicsOfferViewModel
}
