package unnamed

import android.view.View
import com.miretra.books.R
import feature.infographic_upsell.email.congrat.InfographicsUpsellCongratViewModel as BodyViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class InfographicsEmailCongratScreen : BaseScreenFragment3(R.layout.screen_infographics_email_congrat) {
    /**
     * Made by the dependency container on first access; the screen's view model is the built
     * infographics congrats one.
     */
    override val viewModel: BodyViewModel by viewModel()

    val scrollView: Lazy<View> = viewChild(R.id.scroll_screen_infographics_email_congrat, this)

    val closeButton: Lazy<View> = viewChild(R.id.btn_screen_infographics_email_congrat_close, this)

    val subtitleView: Lazy<View> = viewChild(R.id.tv_screen_infographics_email_congrat_subtitle, this)

    val ctaButton: Lazy<View> = viewChild(R.id.btn_screen_infographics_email_congrat_cta, this)

    override fun bindViewModel() {
        closeButton.value.setOnClickListener(CongratClickListener(this, 0))
        ctaButton.value.setOnClickListener(CongratClickListener(this, 1))
    }

    override fun onStart() {
        super.onStart()
        // The view model logs the screen each time the screen is shown.
        viewModel.onReset()
    }
}

/** The close button (0) and the call to action (1): both leave the congrats, ending the flow. */
class CongratClickListener(val screen: InfographicsEmailCongratScreen, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) = screen.onBackPressed()
}
