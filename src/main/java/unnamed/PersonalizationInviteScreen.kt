package unnamed

import com.miretra.books.R
import feature.onboarding_personalization.PersonalizationInviteViewModel
import feature.onboarding_personalization_explanation.PersonalizationExplanationViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The invitation to personalize the app: the view model tracks the experiment's group when shown. */
class PersonalizationInviteScreen : BaseScreenFragment3(R.layout.screen_personalization_invite) {
    override val viewModel: PersonalizationInviteViewModel by viewModel()
}

/** What personalizing the app gives; the view model tracks it once shown. */
class PersonalizationExplanationScreen : BaseScreenFragment3(R.layout.screen_onboarding_plain) {
    override val viewModel: PersonalizationExplanationViewModel by viewModel()

    override fun setUpContent() {
        requireView().findViewById<android.widget.TextView>(R.id.tv_onboarding_plain_text).setText(R.string.personalization_explanation_text)
        requireView().findViewById<android.view.View>(R.id.btn_onboarding_plain_next).setOnClickListener { onBackPressed() }
    }
}
