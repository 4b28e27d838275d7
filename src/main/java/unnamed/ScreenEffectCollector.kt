/*
 * Applies values from a PlayerFragment's flows to that fragment's screen, with the byte kind fixed
 * at construction deciding how each value is cast and handled. An instance must therefore collect
 * only a flow whose values match its kind, or the cast throws ClassCastException. Kind 0 pushes or
 * replaces tabs, the dialog kinds first suspend on viewModel.awaitReady and then show a tagged
 * dialog, and the view kinds set the visibility or state of the fragment's views. Kind 10 builds
 * an alert dialog and stores it on the host.
 */
package unnamed

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ScreenEffectCollector(val host: PlayerFragment, val kind: Byte) : FlowCollector<Any?> {

    // kind selects which of the fragment's flows this collector handles
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            // Push and replace both forward the command's target and extras, and differ only in
            // the navigation helper they call.
            0 -> when (val command = value as TabNavigation) {
                is TabNavigationPush -> pushTab(host, command.target, command.extras)
                is TabNavigationReplace -> replaceTab(host, command.target, command.extras)
            }
            1 -> {
                val key = value as NoticeKey
                host.viewModel.awaitReady()
                // The key's string form is used as the dialog tag.
                showDialogTagged(NoticeDialog(), host.o(), key.toString())
            }
            2 -> {
                val info = value as MessageInfo
                host.viewModel.awaitReady()
                showDialogTagged(MessageDialog(), host.o(), info.id)
            }
            3 -> {
                val flag = value as Boolean
                host.viewModel.awaitReady()
                showDialogTagged(ToggleDialog(), host.o(), flag.toString())
            }
            4 -> {
                val info = value as ContentInfo
                host.viewModel.awaitReady()
                showDialogTagged(ContentDialog(), host.o(), info.id)
            }
            5 -> {
                val promo = value as PromoInfo
                host.viewModel.awaitReady()
                // Nothing is shown when host.o0() returns true.
                if (!host.o0()) {
                    // Only act when the dialog was actually shown
                    if (showDialogTagged(PromoDialog(), host.o(), promo.id)) {
                        val viewModel = host.viewModel
                        // onPromoShown runs in the view model's scope as a separate coroutine, so
                        // emit returns without waiting for it.
                        viewModel.viewModelScope.launch { viewModel.onPromoShown(promo) }
                        val source = viewModel.promoSource
                        // postUpdate is given a lambda that returns the promoSource read just
                        // before the call.
                        postUpdate({ source }, viewModel.updates)
                    }
                }
            }
            6 -> {
                val visible = value as Boolean
                // GONE rather than INVISIBLE, so the hidden overlay also takes no layout space.
                host.overlayView.visibility = if (visible) View.VISIBLE else View.GONE
            }
            7 -> {
                host.latestBookView.setState(value as LatestBookState)
            }
            8 -> {
                host.miniPlayerView.setState(value as MiniPlayerState)
            }
            // Both offer buttons are always hidden or shown together, bound to the same offer but
            // wired to different callbacks.
            9 -> when (val state = value as OfferButtonState) {
                is OfferButtonHidden -> {
                    host.offerButtonOldView.visibility = View.GONE
                    host.offerButtonView.visibility = View.GONE
                }
                is OfferButtonShown -> {
                    host.offerButtonOldView.visibility = View.VISIBLE
                    host.offerButtonOldView.bind(state.offer)
                    // Click listeners are replaced on every Shown value, so they always call the
                    // latest state's callbacks.
                    host.offerButtonOldView.setOnClickListener { state.onOldButtonClick() }
                    host.offerButtonView.visibility = View.VISIBLE
                    host.offerButtonView.bind(state.offer)
                    host.offerButtonView.setOnClickListener { state.onButtonClick() }
                }
            }
            10 -> {
                val request = value as AlertRequest
                val dialog = createAlertDialog(host, request.title, request.message)
                // Dismissal is forwarded to the request, and the dialog is kept in
                // host.alertDialog.
                dialog.setOnDismissListener { request.onDismiss() }
                host.alertDialog = dialog
            }
            else -> {
                // Any kind other than 0 through 10 lands here, ignores the value, and shows an
                // untagged PromptDialog.
                host.viewModel.awaitReady()
                if (!host.o0()) {
                    if (showDialog(PromptDialog(), host.o())) {
                        val viewModel = host.viewModel
                        viewModel.viewModelScope.launch { viewModel.onPromptShown() }
                    }
                }
            }
        }
    }
}
