/*
 * Checks the challenge paywall's texts and how it reacts to a change in the subscription. One
 * challenge is saved before the paywall opens. The test first expects its title, the three prices
 * and the open state. It then pushes a subscription that is active but not auto-renewing, drains
 * the main looper, and expects the last text to switch to the closed message.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import project.entity.content.Challenge
import project.entity.content.Style
import project.entity.user.SubscriptionStatus

/** The challenge paywall: the challenges delivered, its three products; a subscription canceled ends its sale. */
@RunWith(RobolectricTestRunner::class)
class ChallengePaywallTest {

    @Test
    fun theChallengesShowAndACanceledSubscriptionEndsTheSale() {
        val activity = openFromStart(before = {
            GlobalContext.get().get<ChallengesManager>().save(
                listOf(Challenge(id = "habits", index = 0, title = "Habits", imageUrl = "", style = Style.GROWTH_CHALLENGE, booksIds = listOf("b1"), boosts = emptyList()))
            )
        }) { ChallengePaywallFragment() }
        // The three products appear as one text joined by newlines, and "Open to join" comes last.
        assertEquals(listOf("Join the challenge", "Habits", "Yearly \$59.99\n3 months \$29.00\nMonthly \$12.99", "Open to join"), activity.texts())

        // Active but not renewing is the case the paywall treats as a canceled subscription.
        GlobalContext.get().get<SubscriptionRepository>().update(SubscriptionStatus(isActive = true, isAutoRenewing = false))
        // The screen reacts on the main looper, so the queued work is run before the texts are
        // read again.
        idle()

        assertEquals("Closed: your subscription does not renew", activity.texts().last())
    }
}
