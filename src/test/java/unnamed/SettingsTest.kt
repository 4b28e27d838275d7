package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ReturningUserApp::class)
class SettingsTest {

    @Test
    fun theSettingsLinkOpensTheSettingsAndTheNotificationSettingsBehindThem() {
        val activity = openLink("pagewise://settings")
        assertTrue(activity.screen() is MenuFragment)
        // take(4) checks only the leading texts, in the order in which texts() returns them.
        assertEquals(listOf("Settings", "Free plan", "Notifications", "Invite friends"), activity.texts().take(4))

        activity.click("Notifications")

        assertTrue(activity.screen() is ShadowlessSettingsNotificationsFragment)
    }
}
