package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BenefitsTest {

    @Test
    fun nextShowsEachBenefitUpToThePersonalPlan() {
        val screen = BenefitsFragment()
        val activity = openFromStart { screen }
        assertTrue(activity.texts().containsAll(listOf("1 of 4", "Join millions of readers")))

        repeat(3) { activity.click("Next") }
        assertEquals(3, screen.viewModel.currentPage.value)
        assertTrue(activity.texts().containsAll(listOf("4 of 4", "Your personal plan")))
        assertTrue(activity.texts().any { it.endsWith("Day 6: your progress") })
        assertFalse("Next" in activity.texts())
    }
}
