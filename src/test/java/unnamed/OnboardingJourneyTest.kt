/*
 * Walks a new user through the onboarding journey in AppActivity under Robolectric, answering each
 * step by tapping its views or Compose controls. It then checks what the JourneyData held by the
 * Koin container records. Each test gets a freshly launched activity from the field initializers.
 * Every tap is followed by idle(), which runs the main looper and draws the window, so
 * Compose-hosted views lay out and lists bind their rows before the next lookup. step() finds the
 * journey step now attached inside the host fragment; some tests instead push screens directly
 * through AppViewModel's navigation value, and walkToNotifications answers the early steps for the
 * tests that start at the notifications step.
 */
package unnamed

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.AppActivity
import com.miretra.books.R
import feature.onboarding_journey.steps.additional_setup.JourneyAdditionalSetupFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import project.entity.book.Book
import org.junit.runner.RunWith
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import project.entity.system.JourneyData
import project.entity.user.NotificationPreferences

@RunWith(RobolectricTestRunner::class)
class OnboardingJourneyTest {

    /**
     * An empty fragment that the full-journey test registers under the after_journey screen name,
     * so that landing on it shows the journey's last Continue handed control onward.
     */
    class AfterJourney : Fragment()

    /**
     * Built in a field initializer, so JUnit's fresh instance per test gives every test its own
     * activity. setup() takes it through create, start, resume and visible, and the MAIN/LAUNCHER
     * intent launches it as a launcher tap would.
     */
    private val controller = Robolectric.buildActivity(
        AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    ).setup()

    /**
     * The same activity the controller drives, so the full-journey test can pause it through the
     * controller to send the app to the background.
     */
    private val activity = controller.get()

    /**
     * Runs what the main thread has to do, then draws the screen as a device's frame would: Compose
     * lays out the steps' views (a list that changed binds its rows anew) when it draws.
     */
    private fun idle() {
        /**
         * Running queued work first lets pending fragment transactions and navigation updates take
         * effect, so the draw below sees the current step.
         */
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.window.decorView
        /**
         * The bitmap takes the decor view's size, which must be non-zero because
         * Bitmap.createBitmap throws on a zero width or height; setup() has already laid the
         * window out.
         */
        screen.draw(Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)))
        /**
         * Work posted while drawing runs here, so callers see its result before they look up
         * views.
         */
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The cast to ExitToastFragment fails with a ClassCastException once another screen has taken
     * fcv_app, so this is read while a journey step is showing.
     */
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.fcv_app) as ExitToastFragment

    /** The step the host shows now. */
    private fun step(): Fragment = host.childFragmentManager.fragments.single { it.view?.isAttachedToWindow == true }

    private fun click(id: Int) {
        // findViewById returns the first match in the whole window. The idle after the click lets
        // the next step appear before the caller checks it.
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /** Clicks the host's control (a Compose button) that shows this text. */
    private fun clickControl(text: String) {
        // The ComposeView's first child is Compose's root view, which implements ViewRootForTest
        // and exposes the semantics tree of what idle() has composed.
        val root = (host.requireView() as ComposeView).getChildAt(0) as ViewRootForTest
        // Merging folds a button's text into its clickable node, so the node found carries both
        // the text and the click action. single() fails when no node, or more than one, shows this
        // text, and joinToString joins a node's several text parts with ", ".
        val button = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).single {
            it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text
        }
        // Invokes the node's click action directly rather than sending a touch, then idles so the
        // step change shows. The !! fails the test if the node has no action.
        button.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** The areas step's toggle of this area. */
    private fun area(name: Int): View = step().requireView().findViewById<ViewGroup>(R.id.areas_dynamic_content).let { rows ->
        (0 until rows.childCount).flatMap { r -> (rows.getChildAt(r) as ViewGroup).let { row -> (0 until row.childCount).map { row.getChildAt(it) } } }
            .single { it.findViewById<TextView>(R.id.tv_area_text).text == activity.getString(name) }
    }

    @Test
    fun aNewUserGoesThroughTheJourneyAnsweringEachStep() {
        // Saved before the first idle, so the books step later has eight enabled entries with ids
        // book1 to book8 in that order.
        GlobalContext.get().get<ContentRepository>().save((1..8).map { i ->
            Book(id = "book$i", localization = mapOf("en" to Book.LocalizedData(isEnabled = true, title = "Book $i")))
        })
        idle()
        assertTrue(step() is GenderOnboardingFragment)
        click(R.id.btn_female)

        assertTrue(step() is OnboardingAgeFragment)
        click(R.id.btn_25_34)

        assertTrue(step() is LifeGoalsFragment)
        // The age step keeps the answer marked.
        val ageStep = host.childFragmentManager.fragments.filterIsInstance<OnboardingAgeFragment>().single().requireView()
        assertTrue(ageStep.findViewById<View>(R.id.btn_25_34).isSelected)
        assertFalse(ageStep.findViewById<View>(R.id.btn_18_24).isSelected)
        // getChildAt indexes the children on screen, which match adapter positions while the list
        // is unscrolled. Taps on rows 0 and 2 end as CAREER then PRODUCTIVITY in data.lifeGoal.
        val goals = activity.findViewById<RecyclerView>(R.id.rv_choice)
        goals.getChildAt(0).performClick()
        goals.getChildAt(2).performClick()
        // The idle rebinds the tapped rows, so their selection state is current for the check
        // below.
        idle()
        assertTrue(goals.getChildAt(2).isSelected)
        clickControl(activity.getString(R.string.journey_continue))

        // Areas: one tap gives an area the first priority, two the second.
        assertTrue(step() is JourneyAreasPrioritizationFragment)
        // Leadership tapped once and Habits twice end as priorities 1 and 2 in data.areasPriority,
        // and data.areas lists Habits before Leadership.
        area(R.string.journey_area_leadership).performClick()
        repeat(2) { area(R.string.journey_area_habits).performClick() }
        idle()
        click(R.id.btn_continue)

        assertTrue(step() is OnboardingDailyGoalFragment)
        // 15 minutes leads to dailyGoal 15 and monthlyGoal 30. With no pick the journey records 10
        // and 20, so in both checked cases the monthly goal is twice the daily one.
        click(R.id.btn_15_min)
        assertTrue(activity.findViewById<View>(R.id.btn_15_min).isSelected)
        clickControl(activity.getString(R.string.journey_continue))

        assertTrue(step() is JourneyTimePeriodFragment2)
        val periods = activity.findViewById<RecyclerView>(R.id.rv_time_periods)
        // Rows 1 and 3 end as COMMUTING and EVENING in data.timePeriods.
        periods.getChildAt(1).performClick()
        periods.getChildAt(3).performClick()
        idle()
        assertTrue(periods.getChildAt(3).findViewById<View>(R.id.wrapper_choice).isSelected)
        clickControl(activity.getString(R.string.journey_continue))

        // The user allows notifications when the system asks.
        assertTrue(step() is NotificationOnboardingFragment)
        // This tap turns the dive-deeper reminder off; the preferences read at the end have
        // diveDeeper false.
        click(R.id.snv_dive_deeper)
        // Granting before Continue lets the step go on at once. Without the grant it requests
        // POST_NOTIFICATIONS and waits for the answer, as the permission test checks.
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        clickControl(activity.getString(R.string.journey_continue))

        // Two statements (the third only where the remote configuration turns it on).
        assertTrue(step() is OnboardingJourneyStatementFragment)
        assertEquals(activity.getString(R.string.journey_statement_text_1), activity.findViewById<TextView>(R.id.tv_statement).text.toString())
        clickControl(activity.getString(R.string.journey_yes))
        assertEquals(activity.getString(R.string.journey_statement_text_2), activity.findViewById<TextView>(R.id.tv_statement).text.toString())
        clickControl(activity.getString(R.string.journey_no))

        // The books: the catalog's first six, then the rest; the ones tapped are kept.
        assertTrue(step() is OnboardingBooksSelectionFragment)
        val books = activity.findViewById<RecyclerView>(R.id.rv_screen_onboarding_journey_books_selection)
        // Seven rows: the first six of the eight saved books, plus a row at position 6 showing
        // journey_books_more.
        assertEquals(7, books.adapter!!.itemCount)
        // Scrolling to the position and idling makes the list bind that row, so
        // findViewHolderForAdapterPosition can return it; the !! fails the test if it is still not
        // laid out.
        val row = { position: Int -> books.scrollToPosition(position); idle(); books.findViewHolderForAdapterPosition(position)!!.itemView }
        assertEquals(activity.getString(R.string.journey_books_more), (row(6) as TextView).text.toString())
        row(6).performClick()
        idle()
        // After the tap the list holds eight rows and position 7 is book8, so tapping rows 7 and 1
        // records book8 then book2.
        assertEquals(8, books.adapter!!.itemCount)
        row(7).performClick()
        row(1).performClick()
        idle()
        assertTrue((row(7) as android.widget.CheckedTextView).isChecked)
        clickControl(activity.getString(R.string.journey_continue))

        // The setup asks its four questions as its rows fill; once the plan is ready, Continue goes on.
        assertEquals(AdditionalQuestionsFragment::class.java, step().javaClass)
        val rows = activity.findViewById<ViewGroup>(R.id.wrapper_steps)
        for ((i, answer) in listOf(R.id.btn_yes, R.id.btn_no, R.id.btn_yes, R.id.btn_yes).withIndex()) {
            // Each round lets two seconds of the looper's clock pass so the next row and the
            // question appear. Before round i's answer (counting from 0) there are i + 1 rows, so
            // the count runs 1, 2, 3, 4.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            idle()
            assertEquals(i + 1, rows.childCount)
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.wrapper_question).visibility)
            click(answer)
        }
        // Two more seconds after the fourth answer let the last row finish, as its complete icon,
        // its answered text and the finish title show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        idle()
        assertEquals(View.VISIBLE, rows.getChildAt(3).findViewById<View>(R.id.iv_complete).visibility)
        assertEquals(activity.getString(R.string.journey_additional_question_challenge_answered), rows.getChildAt(3).findViewById<TextView>(R.id.tv_question_setup).text.toString())
        assertEquals(activity.getString(R.string.journey_additional_questions_title_finish), activity.findViewById<TextView>(R.id.tv_title).text.toString())
        // Past the last step the app goes on to the screen the container names (the code names
        // none yet; here a stand-in screen).
        GlobalContext.get().loadModules(listOf(module { factory<Screen>(named("after_journey")) { FragmentScreen { AfterJourney() } } }))
        clickControl(activity.getString(R.string.journey_continue))
        // The top-level fcv_app no longer holds the journey host, so the whole journey was left,
        // not just its step.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) is AfterJourney)

        // The answers land in the container's JourneyData; the checks below trace each tap above
        // to a field.
        val data = GlobalContext.get().get<JourneyData>()
        assertEquals(JourneyData.Gender.FEMALE, data.gender)
        assertEquals(JourneyData.Age.AGE_25_34, data.age)
        assertEquals(listOf(JourneyData.LifeGoal.CAREER, JourneyData.LifeGoal.PRODUCTIVITY), data.lifeGoal)
        assertEquals(listOf("Habits", "Leadership"), data.areas)
        assertEquals(mapOf("Habits" to 2, "Leadership" to 1), data.areasPriority)
        assertEquals(15, data.dailyGoal)
        assertEquals(30, data.monthlyGoal)
        assertEquals(listOf(JourneyData.TimePeriod.COMMUTING, JourneyData.TimePeriod.EVENING), data.timePeriods)
        // Tap order, not list order: row 7 (book8) was tapped before row 1 (book2).
        assertEquals(listOf("book8", "book2"), data.selectedBookIds)
        // The reminders are kept once the app goes to the background.
        controller.pause()
        // observe() gives an Rx source; blockingGet waits on the test thread for its value.
        val reminders = GlobalContext.get().get<NotificationPreferencesRepository>().observe().blockingGet()
        // Only diveDeeper is passed, so every other field keeps its constructor default; the one
        // switch tapped is the one change.
        assertEquals(NotificationPreferences(diveDeeper = false), reminders)
    }

    @Test
    fun theSetupWithoutQuestionsFillsItsRowsOneAfterTheOther() {
        idle()
        // A single Forward opens the setup that has no questions, directly and without the journey
        // host.
        ViewModelProvider(activity)[AppViewModel::class.java].navigation.value =
            ScreenCommands(arrayOf(com.github.terrakok.cicerone.Forward(FragmentScreen { JourneyAdditionalSetupFragment() })))
        idle()
        val rows = activity.findViewById<ViewGroup>(R.id.v_setup_progress_container)
        // All four rows exist at once here, unlike the question setup, which adds a row after each
        // answer.
        assertEquals(4, rows.childCount)
        // Twenty seconds of the looper's clock is enough for all four rows to fill, as the fourth
        // row's complete icon and the finish title show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        idle()
        assertEquals(View.VISIBLE, rows.getChildAt(3).findViewById<View>(R.id.iv_complete).visibility)
        assertEquals(activity.getString(R.string.journey_additional_questions_title_finish), activity.findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun theSetupsAnimationsStoppedWhileARowFillsAskNoFurtherQuestion() {
        idle()
        ViewModelProvider(activity)[AppViewModel::class.java].navigation.value =
            ScreenCommands(arrayOf(Forward(FragmentScreen { AdditionalQuestionsFragment() })))
        idle()
        // The Forward puts the setup at the top level of fcv_app, so it is read from the
        // activity's fragment manager rather than from the journey host.
        val setup = activity.supportFragmentManager.findFragmentById(R.id.fcv_app) as AdditionalQuestionsFragment
        activity.findViewById<View>(R.id.btn_yes).performClick()
        // Stopping the animations right after answering, before any clock passes, catches the
        // first row while it fills.
        setup.stopAnimations()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        idle()
        assertEquals(1, setup.stepsWrapper.childCount)
        assertEquals(View.GONE, setup.stepsWrapper.getChildAt(0).findViewById<View>(R.id.iv_complete).visibility)
    }

    @Test
    fun backFromAScreenOpenedOverTheJourneyAndBetweenItsStepsShowsTheStepBefore() {
        idle()
        click(R.id.btn_female)
        assertTrue(step() is OnboardingAgeFragment)

        // A screen keyed settings_notifications is pushed over the journey; back pops it, and the
        // host still shows the age step it had.
        ViewModelProvider(activity)[AppViewModel::class.java].navigation.value =
            ScreenCommands(arrayOf(Forward(FragmentScreen("settings_notifications") { ShadowlessSettingsNotificationsFragment() })))
        idle()
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(step() is OnboardingAgeFragment)

        // Back on a later step goes to the step before, whose answer can be given again.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(step() is GenderOnboardingFragment)
        // Answering again overwrites the earlier answer: the data ends as MALE and AGE_18_24, not
        // FEMALE.
        click(R.id.btn_male)
        click(R.id.btn_18_24)
        assertTrue(step() is LifeGoalsFragment)
        val data = GlobalContext.get().get<JourneyData>()
        assertEquals(JourneyData.Gender.MALE to JourneyData.Age.AGE_18_24, data.gender to data.age)

        // On the first step back warns, and a second press within two seconds leaves the app.
        repeat(3) { activity.onBackPressedDispatcher.onBackPressed() }
        idle()
        assertEquals(activity.getString(R.string.action_back_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // No clock passes between the toast and this press, so it falls inside the two-second
        // window and finishes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /** Answers the steps before the notifications step: no daily goal is picked, and no goal or period taps twice. */
    private fun walkToNotifications(): JourneyData {
        // Every test that calls this starts with the same male, 18-24 answers.
        click(R.id.btn_male)
        click(R.id.btn_18_24)
        val goals = activity.findViewById<RecyclerView>(R.id.rv_choice)
        // Row 1 tapped twice is taken back and row 3 stays, so lifeGoal ends as FAMILY alone.
        goals.getChildAt(1).performClick()
        goals.getChildAt(1).performClick()
        goals.getChildAt(3).performClick()
        idle()
        clickControl(activity.getString(R.string.journey_continue))
        // The areas get no tap and the daily goal no pick, so the daily goal keeps 10 minutes and
        // the monthly goal 20.
        click(R.id.btn_continue)
        clickControl(activity.getString(R.string.journey_continue))
        val periods = activity.findViewById<RecyclerView>(R.id.rv_time_periods)
        // Period 0 tapped twice leaves timePeriods empty.
        periods.getChildAt(0).performClick()
        periods.getChildAt(0).performClick()
        idle()
        clickControl(activity.getString(R.string.journey_continue))
        // The type comes from the function's return type, so this is the container's JourneyData.
        return GlobalContext.get().get()
    }

    @Test
    fun aSecondTapTakesAnAnswerBackAndTheDailyGoalIsTenMinutesUnlessChosen() {
        idle()
        val data = walkToNotifications()

        assertEquals(listOf(JourneyData.LifeGoal.FAMILY), data.lifeGoal)
        assertEquals(emptyList<JourneyData.TimePeriod>(), data.timePeriods)
        assertEquals(10, data.dailyGoal)
        assertEquals(20, data.monthlyGoal)
    }

    @Test
    fun theJourneyWaitsForThePermissionAnswerWhileARemindersIsOn() {
        idle()
        walkToNotifications()
        assertTrue(step() is NotificationOnboardingFragment)

        // No permission is granted here and at least one reminder is still on, so Continue
        // requests POST_NOTIFICATIONS and the step stays.
        clickControl(activity.getString(R.string.journey_continue))

        // The system asks; the step stays until the answer comes, then the journey goes on.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(android.Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        assertTrue(step() is NotificationOnboardingFragment)
        shadowOf(activity).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // The result is delivered by hand with the request's own code and permissions. 0 is
        // PackageManager.PERMISSION_GRANTED, matching the grant on the line before.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0))
        idle()
        assertTrue(step() is OnboardingJourneyStatementFragment)
    }

    @Test
    fun withEveryReminderOffTheJourneyGoesOnWithoutAsking() {
        idle()
        walkToNotifications()
        // These three taps turn every reminder off.
        click(R.id.snv_morning_learning)
        click(R.id.snv_stay_on_track)
        click(R.id.snv_dive_deeper)

        clickControl(activity.getString(R.string.journey_continue))

        // No permission request was made at all, yet the journey went on to the statements.
        assertEquals(null, shadowOf(activity).lastRequestedPermission)
        assertTrue(step() is OnboardingJourneyStatementFragment)
    }
}
