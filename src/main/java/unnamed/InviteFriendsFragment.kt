/*
 * Shows an invite screen with one share button per messaging app plus a general share button, each
 * forwarding a package name, or none, to InviteFriendsViewModel.onShare. App-specific buttons are
 * hidden unless their package appears in the device's installed app list. shareInvite builds the
 * text intent that carries the invite message. Closing posts InviteFriendsClose to the view
 * model's navigation channel.
 */
package unnamed

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.miretra.books.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class InviteFriendsFragment : BaseScreenFragment3(R.layout.screen_invite_friends) {
    override val viewModel by viewModel<InviteFriendsViewModel>()

    override fun setupViews() {
        view?.applyWindowInsets(InsetsCallback(15))

        btnClose.setOnClickListener { viewModel.onBack() }
        tvInviteFriendsTitle.setHighlightedText(R.string.invite_friends_title, R.attr.colorPrimary)
        btnShareWhatsApp.setOnClickListener { viewModel.onShare("com.whatsapp") }
        btnShareDefaultMessage.setOnClickListener {
            viewModel.onShare("com.google.android.apps.messaging")
        }
        btnShareInstagram.setOnClickListener { viewModel.onShare("com.instagram.android") }
        btnShareTelegram.setOnClickListener { viewModel.onShare("org.telegram.messenger") }
        btnShareFacebookMessenger.setOnClickListener { viewModel.onShare("com.facebook.orca") }
        btnShareViber.setOnClickListener { viewModel.onShare("com.viber.voip") }
        // No package is passed, leaving the choice of app to the chooser. This button's visibility
        // is never changed below.
        btnShareDefaultDialog.setOnClickListener { viewModel.onShare() }

        // The list is read only here, so an app installed or removed while the screen is open does
        // not change which buttons show.
        val installedApps = InstalledApps(requireContext()).allAppsList

        btnShareWhatsApp.isVisible = installedApps.contains("com.whatsapp")
        btnShareDefaultMessage.isVisible =
                installedApps.contains("com.google.android.apps.messaging")
        btnShareInstagram.isVisible = installedApps.contains("com.instagram.android")
        btnShareTelegram.isVisible = installedApps.contains("org.telegram.messenger")
        btnShareFacebookMessenger.isVisible = installedApps.contains("com.facebook.orca")
        btnShareViber.isVisible = installedApps.contains("com.viber.voip")

        // The coroutine runs in the fragment's lifecycleScope, not the view lifecycle's, with a
        // block built by FragmentCoroutines from this fragment.
        lifecycleScope.launch(block = FragmentCoroutines(this, null, 27))
    }

    override fun onClose() {
        val model = screenViewModel
        model.post(model.navigation, InviteFriendsClose)
    }

    override val screenViewModel: InviteFriendsViewModel
        get() = viewModel

    /** Shares the invite as a text message to the app of [packageName], or through the chooser. */
    fun shareInvite(packageName: String?) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_friends_message))
        // With a package set, Android delivers the intent only within that app. Without one, the
        // system chooser opens with no title.
        startActivity(if (packageName != null) send.setPackage(packageName) else Intent.createChooser(send, null))
    }

    private val btnClose: View by bindView(R.id.btn_close, this)
    /**
     * The title is resolved through lazyViewModelStore rather than bindView, with the same
     * id-and-fragment arguments.
     */
    private val tvInviteFriendsTitle: TextView by lazyViewModelStore(R.id.tv_invite_friends_title, this)
    private val btnShareWhatsApp: View by bindView(R.id.btn_share_whats_app, this)
    private val btnShareDefaultMessage: View by bindView(R.id.btn_share_default_message, this)
    private val btnShareInstagram: View by bindView(R.id.btn_share_instagram, this)
    private val btnShareTelegram: View by bindView(R.id.btn_share_telegram, this)
    private val btnShareFacebookMessenger: View by bindView(R.id.btn_share_facebook_messenger, this)
    private val btnShareViber: View by bindView(R.id.btn_share_viber, this)
    private val btnShareDefaultDialog: View by bindView(R.id.btn_share_default_dialog, this)
}
