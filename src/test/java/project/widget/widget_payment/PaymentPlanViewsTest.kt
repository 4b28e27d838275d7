/*
 * Covers the payment plan cards and their container. planView builds a VerticalPaymentPlanView
 * whose attribute set holds all five text colours plus any extra pairs given. The tests check what
 * the card shows from its attributes, what bind does to it, and how toggle behaves. They also
 * check that the container keeps one card checked and picks a default card, and that two variant
 * cards refuse payment info until configured.
 */
package project.widget.widget_payment

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.miretra.books.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import project.billing.entities.Subscription

@RunWith(RobolectricTestRunner::class)
class PaymentPlanViewsTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * The one subscription the tests bind or configure; its title "Monthly" and price "$9.99" are
     * what the bound card is expected to show.
     */
    private val monthly = Subscription(
        "sku_month", "Monthly", "", "$9.99", 9_990_000, "USD", "", 0, "P1M", "", false
    )

    /** Every text colour; a card given none throws, as TextView takes no null colours. */
    private val colors = listOf(
        R.attr.planAccentedInfoColor, R.attr.planBadgeTextColor, R.attr.planSecondaryTitleColor,
        R.attr.planSubtitleColor, R.attr.planTitleColor,
    )

    private fun planView(vararg attrs: Pair<Int, String>): VerticalPaymentPlanView {
        val builder = Robolectric.buildAttributeSet()
        (colors.map { it to "#FF000000" } + attrs).forEach { (attr, value) -> builder.addAttribute(attr, value) }
        return VerticalPaymentPlanView(activity, builder.build())
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)

    @Test
    fun planCardShowsItsAttributesAndThenTheBoundSubscription() {
        val card = planView(
            R.attr.planTitle to "Yearly",
            R.attr.planSubtitle to "12 months",
            R.attr.planBadge to "Best value",
            R.attr.planTitleColor to "#FF112233",
            R.attr.planChecked to "true",
        )
        activity.setContentView(card)

        assertEquals("Yearly", card.text(R.id.payment_plan_title).text.toString())
        assertEquals("12 months", card.text(R.id.payment_plan_subtitle).text.toString())
        assertEquals(View.VISIBLE, card.text(R.id.payment_plan_badge).visibility)
        assertEquals(0xFF112233.toInt(), card.text(R.id.payment_plan_title).currentTextColor)
        // planChecked sets both the checked and the activated state of the card.
        assertTrue(card.isChecked)
        assertTrue(card.isActivated)

        // Inside the block, subscription is the bound one, so the title and subtitle come from it.
        card.bind(monthly) {
            title = subscription.title
            subtitle = subscription.price
            accentedInfo = "Save 20%"
        }

        assertEquals("Monthly", card.title)
        assertEquals("$9.99", card.text(R.id.payment_plan_subtitle).text.toString())
        // Binding starts from a fresh info: the badge from XML is dropped and hidden, keeping its space.
        assertEquals(View.INVISIBLE, card.text(R.id.payment_plan_badge).visibility)
        assertEquals(View.VISIBLE, card.text(R.id.payment_plan_accented_info).visibility)
        // An empty block sets no accented info, so that line turns GONE, unlike the badge, which
        // stays INVISIBLE.
        card.bind(monthly) {}
        assertEquals(View.GONE, card.text(R.id.payment_plan_accented_info).visibility)
    }

    @Test
    fun aCardWithoutTextColoursFailsToBuild() {
        assertThrows(NullPointerException::class.java) {
            VerticalPaymentPlanView(activity, Robolectric.buildAttributeSet().build())
        }
    }

    @Test
    fun toggleLeavesTheCheckedStateAlone() {
        val card = planView()
        // A card without planChecked starts unchecked and stays so after toggle; inside a
        // container it is a click that checks a card, as the container test shows.
        card.toggle()
        assertFalse(card.isChecked)
    }

    @Test
    fun containerKeepsOneCardChecked() {
        val container = PaymentPlansContainer(activity, null)
        val first = planView()
        val second = planView(R.attr.planChecked to "true")
        val third = planView()
        container.addView(first)
        container.addView(second)
        container.addView(third)
        // Only plan cards are taken in.
        container.addView(TextView(activity))
        activity.setContentView(container)

        assertEquals(3, container.childCount)
        // The checked state that the second card got from its attribute survives being added.
        assertEquals(listOf(false, true, false), listOf(first, second, third).map { it.isChecked })

        // Clicking the third card checks it and unchecks the second, leaving exactly one card
        // checked.
        third.performClick()
        assertEquals(listOf(false, false, true), listOf(first, second, third).map { it.isChecked })
    }

    @Test
    fun containerChecksTheFirstCardWhenNoneIsChecked() {
        val container = PaymentPlansContainer(activity, null)
        val first = planView()
        val second = planView()
        container.addView(first)
        container.addView(second)
        activity.setContentView(container)
        // Measure and layout run before the assertions; with no card given planChecked, the first
        // card is checked after them.
        container.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        container.layout(0, 0, 400, container.measuredHeight)

        assertTrue(first.isChecked)
        assertFalse(second.isChecked)
    }

    @Test
    fun variantCardsReadTheirAttributesAndRefusePaymentInfoBeforeConfiguring() {
        // This variant reads unprefixed attributes such as title, checked and the colour
        // attributes, rather than the plan ones.
        val variant = VerticalPaymentPlanVariantView(
            activity,
            Robolectric.buildAttributeSet()
                .addAttribute(R.attr.title, "Weekly")
                .addAttribute(R.attr.secondarySubtitle, "then $4.99")
                .addAttribute(R.attr.checked, "true")
                .addAttribute(R.attr.badgeTextColor, "#FF000000")
                .addAttribute(R.attr.titleColor, "#FF000000")
                .addAttribute(R.attr.subtitleColor, "#FF000000")
                .addAttribute(R.attr.secondaryTitleColor, "#FF000000")
                .addAttribute(R.attr.secondarySubtitleColor, "#FF000000")
                .build()
        )
        assertEquals("Weekly", variant.text(R.id.title_textView).text.toString())
        assertEquals(View.VISIBLE, variant.text(R.id.secondarySubtitle_textView).visibility)
        assertTrue(variant.isChecked)
        // Reading payment info before configure throws the error Kotlin raises when a lateinit
        // property is read before it is set.
        assertThrows(UninitializedPropertyAccessException::class.java) { variant.getPaymentInfo() }

        // configure stores the subscription as payment info and, as the next check shows, hides
        // the secondary subtitle, which the block does not set.
        variant.configure(monthly) { title = "Monthly" }
        assertEquals(monthly, variant.getPaymentInfo())
        assertEquals(View.GONE, variant.text(R.id.secondarySubtitle_textView).visibility)

        val variant2 = VerticalPaymentPlanVariant2View(
            activity,
            colors.fold(Robolectric.buildAttributeSet()) { b, attr -> b.addAttribute(attr, "#FF000000") }
                .addAttribute(R.attr.planTitle, "Quarterly").build()
        )
        assertEquals("Quarterly", variant2.title)
        assertThrows(UninitializedPropertyAccessException::class.java) { variant2.paymentInfo }
    }
}
