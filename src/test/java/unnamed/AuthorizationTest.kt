/*
 * Opens the settings screen for a returning user and goes through the sign-in screen's options.
 * Google sign-in is unavailable on the device and its failure toast is checked. SSO and email each
 * lead to their own fragment.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = ReturningUserApp::class)
class AuthorizationTest {

    @Test
    fun theSettingsSignInOffersTheProvidersAndTheEmailLogin() {
        val activity = openLink("pagewise://settings")
        activity.click("Sign in")
        val screen = activity.screen() as AuthorizationFragment

        activity.click("Continue with Google")
        // With no provider on the device, the button only shows this toast.
        assertEquals("This sign-in is not available on this device.", ShadowToast.getTextOfLatestToast())

        // A token that no server issued is given straight to the view model to reach the failed
        // sign-in path. The idle lets its result arrive before the toast is read.
        screen.viewModel.signIn(SignInParams(AuthProvider.GOOGLE), "a token no server issued")
        idle()
        assertEquals("Could not sign in. Try again later.", ShadowToast.getTextOfLatestToast())

        activity.click("Continue with SSO")
        assertTrue(activity.screen() is B2bSsoLoginFragment)
        // Back returns to the sign-in screen, so the email button can be clicked.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()

        activity.click("Continue with email")
        assertTrue(activity.screen() is LoginEmailFragment)
    }
}
