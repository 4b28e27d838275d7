package unnamed

import com.miretra.books.R
import feature.onboarding_personalization.PersonalizationInviteViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The invitation to personalize the app: the view model tracks the experiment's group when shown. */
class PersonalizationInviteScreen : BaseScreenFragment3(R.layout.screen_personalization_invite) {
    override val viewModel: PersonalizationInviteViewModel by viewModel()
}
