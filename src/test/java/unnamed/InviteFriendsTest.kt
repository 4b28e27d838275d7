/*
 * Installs a package in Robolectric's package manager before the invite screen opens. It then
 * checks which share buttons show and what intent each click starts.
 */
package unnamed

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import com.miretra.books.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InviteFriendsTest {

    @Test
    fun theInviteIsSharedToAnInstalledAppOrThroughTheChooser() {
        val activity = openFromStart(before = {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = "com.whatsapp"
                applicationInfo = ApplicationInfo().apply { packageName = "com.whatsapp" }
            })
        }) { InviteFriendsFragment() }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btn_share_viber).visibility)

        activity.click("WhatsApp")
        // nextStartedActivity removes and returns the oldest started intent, so each click's
        // intent is read in order.
        val whatsApp = shadowOf(activity).nextStartedActivity
        // The direct share targets the installed package, with the invite text as a plain text
        // extra.
        assertEquals(listOf(Intent.ACTION_SEND, "com.whatsapp", "Read and listen to book summaries with me."), listOf(whatsApp.action, whatsApp.`package`, whatsApp.getStringExtra(Intent.EXTRA_TEXT)))

        activity.click("More")
        val chooser = shadowOf(activity).nextStartedActivity
        // More wraps the share in a chooser instead of naming a package.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)

        activity.click("Close")
        assertFalse(activity.screen() is InviteFriendsFragment)
    }
}
