/*
 * Drives the whole app under Robolectric against a local backend server. A new user goes from the
 * first launch through the journey and the home tabs, then a book's overview, reader, highlights,
 * audio and finish, then the library, insights and achievements, and finally audio downloads.
 * Views are tapped by id and Compose nodes by their text. After each step the main looper is
 * drained and the window drawn, so posted work runs. Waits poll against wall-clock deadlines, and
 * the result is the printed backend-run lines rather than assertions.
 */
package app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.BackendServer
import com.miretra.books.R
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import unnamed.BACKEND_URL
import unnamed.ChallengesManager
import unnamed.ExitToastFragment
import project.book_audio.playback.SummaryAudioService
import unnamed.SummaryPlayerController
import unnamed.click
import unnamed.texts
import project.book_downloading.impl.BookAudioDownloadService
import project.widget.book_download_button.BookDownloadButton
import org.robolectric.android.controller.ServiceController

/**
 * A new user's way from the start through the backend's content, for the backend's note (not a
 * test: surefire runs it only when named, -Dtest=BackendRunner). The backend's stand-in runs on a
 * free port; each step prints what it was given and what came back.
 */
@RunWith(RobolectricTestRunner::class)
class BackendRunner {

    /**
     * Field initializers run in order, so the server's base URL is in the BACKEND_URL system
     * property before the activity below is built.
     */
    private val backend = BackendServer().start().also { System.setProperty(BACKEND_URL, it.baseUrl) }
    /**
     * The activity is built and set up in a field initializer, so it is already resumed when run()
     * starts.
     */
    private val controller = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
    private val activity = controller.get()

    private fun say(line: String) = println("backend-run: $line")

    /**
     * Idles, draws the whole window into a bitmap of its own size, then idles again for what the
     * draw posted. createBitmap throws on a zero width or height, so the window must already be
     * laid out.
     */
    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.window.decorView
        screen.draw(Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Sleeps 20 ms and idles on each pass until done holds, and fails with the awaited thing's
     * name after 10 seconds of wall time. Wall time matters because idling the looper does not
     * wait for work running off the main thread.
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            idle()
        }
    }

    private fun screen(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.fcv_app)

    private val host get() = screen() as ExitToastFragment

    /**
     * The journey step on screen is the one child fragment whose view is attached; single throws
     * if there is none or more than one.
     */
    private fun step(): Fragment = host.childFragmentManager.fragments.single { it.view?.isAttachedToWindow == true }

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * The host's view must be a ComposeView whose first child is the Compose root. The node whose
     * merged text equals the given text is found and its click action invoked; exactly one node
     * may match.
     */
    private fun clickControl(text: String) {
        val root = (host.requireView() as ComposeView).getChildAt(0) as ViewRootForTest
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).single {
            it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text
        }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * Each row's title is read from its title view. A list that is not on screen gives an empty
     * list, which the waits below treat as not loaded yet.
     */
    private fun texts(list: Int) = activity.findViewById<LinearLayout>(list)?.let { rows ->
        (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tv_item_home_book_title).text.toString() }
    }.orEmpty()

    private fun row(list: Int, index: Int) = activity.findViewById<LinearLayout>(list).getChildAt(index)

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Goes back through the activity's dispatcher, as the system back gesture does.
     */
    private fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    @Test
    fun run() {
        say("the backend's stand-in at ${backend.baseUrl}; a new user starts the app")
        idle()
        say("first screen: ${step().javaClass.simpleName}")
        // The journey's answers are given in order here; if a step's order or ids change, the taps
        // below no longer line up.
        click(R.id.btn_female)
        click(R.id.btn_25_34)
        // Children of a RecyclerView are the laid-out rows, so index 0 here is the first row on
        // screen.
        activity.findViewById<RecyclerView>(R.id.rv_choice).getChildAt(0).performClick()
        idle()
        clickControl(activity.getString(R.string.journey_continue))
        click(R.id.btn_continue)
        click(R.id.btn_15_min)
        clickControl(activity.getString(R.string.journey_continue))
        activity.findViewById<RecyclerView>(R.id.rv_time_periods).getChildAt(1).performClick()
        idle()
        clickControl(activity.getString(R.string.journey_continue))
        click(R.id.snv_morning_learning)
        click(R.id.snv_stay_on_track)
        click(R.id.snv_dive_deeper)
        clickControl(activity.getString(R.string.journey_continue))
        clickControl(activity.getString(R.string.journey_yes))
        clickControl(activity.getString(R.string.journey_no))

        // The journey's books step.
        say("journey step: ${step().javaClass.simpleName}")
        val books = activity.findViewById<RecyclerView>(R.id.rv_screen_onboarding_journey_books_selection)
        idleUntil("the books step's books") { books.adapter!!.itemCount > 1 }
        // Scrolls to each position so its holder is bound before it is read; mapNotNull drops rows
        // that are unbound or whose view is not a TextView.
        val titles = { (0 until books.adapter!!.itemCount).mapNotNull { position ->
            books.scrollToPosition(position)
            idle()
            (books.findViewHolderForAdapterPosition(position)?.itemView as? TextView)?.text?.toString()
        } }
        say("books step lists: ${titles()}")
        activity.findViewById<View>(R.id.btn_journey_books_more).performClick()
        idle()
        say("books step, its more books button pressed, lists: ${titles()}")
        // Picks the first and third books. Each is scrolled into view first because an unbound
        // position has no holder and the !! would throw.
        for (position in listOf(0, 2)) {
            books.scrollToPosition(position)
            idle()
            books.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            idle()
        }
        // Prints the ids the journey data kept, which shows whether the two taps were recorded.
        say("chosen (journey data): ${GlobalContext.get().get<project.entity.system.JourneyData>().selectedBookIds}")
        clickControl(activity.getString(R.string.journey_continue))
        val setupRows = activity.findViewById<ViewGroup>(R.id.wrapper_steps)
        // For each of four questions, the looper's clock moves two seconds so that delayed posts
        // due by then run, and then yes is tapped.
        repeat(4) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            idle()
            click(R.id.btn_yes)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        idle()
        say("setup rows: ${setupRows.childCount}")
        clickControl(activity.getString(R.string.journey_continue))
        // Waiting until the close button is shown covers the time the paywall takes to appear
        // after the journey.
        idleUntil("the paywall") { activity.findViewById<View>(R.id.btn_screen_paywall_onboarding_en_close)?.isShown == true }
        say("after the journey: ${screen()?.javaClass?.simpleName}; closed")
        click(R.id.btn_screen_paywall_onboarding_en_close)
        say("then: ${screen()?.javaClass?.simpleName}; skipped")
        click(R.id.btn_skip)
        say("home: ${screen()?.javaClass?.simpleName}")

        // For you.
        idleUntil("for you's recommended books") { texts(R.id.cntr_screen_home_for_you_recommended).isNotEmpty() }
        idleUntil("for you's collections") { texts(R.id.cntr_screen_home_for_you_collections).isNotEmpty() }
        say("for you: recommended ${texts(R.id.cntr_screen_home_for_you_recommended)}; collections ${texts(R.id.cntr_screen_home_for_you_collections)}; " +
            "insights error shown: ${activity.findViewById<View>(R.id.tv_screen_home_for_you_insights_error).isShown}")
        // The backend's own challenge data, printed next to what the app kept of it.
        say("the stand-in's challenges (id, enabled, position, style): ${backend.state.content["challenges"]!!.jsonArray.map { c ->
            listOf("id", "enabled", "position", "style").map { c.jsonObject[it].toString() } }}")
        idleUntil("for you's challenges") { texts(R.id.cntr_screen_home_for_you_challenges).isNotEmpty() }
        say("for you: challenges ${texts(R.id.cntr_screen_home_for_you_challenges)}; kept: " +
            "${GlobalContext.get().get<ChallengesManager>().observeChallenges().blockingFirst().map { "${it.id} ${it.index} ${it.style}" }}")

        // A challenge from for you, the library empty: its day's book comes from the catalog; the user unpaid.
        row(R.id.cntr_screen_home_for_you_challenges, 0).performClick()
        idle()
        // library() blocks for the repository's first emission, which at this point should be the
        // empty library.
        say("challenge opened, the library holding ${library().size} books: ${screen()?.javaClass?.simpleName}: ${activity.texts()}")
        readChallengeBook()
        // Once the reader has pages, the last one is shown, since the finish button is tapped from
        // there.
        val challengePager = activity.findViewById<ViewPager>(R.id.vp_summary_text)
        idleUntil("the challenge book's pages") { challengePager.adapter?.count ?: 0 > 0 }
        challengePager.currentItem = challengePager.adapter!!.count - 1
        idle()
        click(R.id.btn_finish)
        // If finishing shows a dialog, its own finish button is tapped; with no dialog showing,
        // this line does nothing.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.btn_finish)?.performClick()
        idle()
        say("finished there: ${screen()?.javaClass?.simpleName}; the challenge's progress kept: ${GlobalContext.get().get<ChallengesManager>().challengeProgress.values()}")
        // Goes back one screen at a time, idling after each, until home is the hosted screen.
        while (screen() !is unnamed.HomeFragment) back()
        row(R.id.cntr_screen_home_for_you_challenges, 0).performClick()
        idle()
        say("the challenge again: ${activity.texts()}")
        while (screen() !is unnamed.HomeFragment) back()
        // The other challenge from explore; its book not in the library either.
        click(R.id.btn_explore)
        // More than one row is needed because the second row is opened next.
        idleUntil("explore's challenges") { texts(R.id.cntr_screen_home_explore_challenges).size > 1 }
        row(R.id.cntr_screen_home_explore_challenges, 1).performClick()
        idle()
        say("explore's second challenge opened: ${screen()?.javaClass?.simpleName}: ${activity.texts()}")
        readChallengeBook()
        while (screen() !is unnamed.HomeFragment) back()
        click(R.id.btn_for_you)
        // readChallengeBook leaves the user paid, so the user is made unpaid again for the steps
        // that follow.
        GlobalContext.get().get<unnamed.SubscriptionRepository>().update(project.entity.user.SubscriptionStatus(isActive = false))

        // A collection.
        row(R.id.cntr_screen_home_for_you_collections, 0).performClick()
        idle()
        say("collection ${text(R.id.tv_screen_collection_books_title)}: ${texts(R.id.cntr_screen_collection_books)}")
        back()

        // Explore and a category.
        click(R.id.btn_explore)
        idleUntil("explore's categories") { texts(R.id.cntr_screen_home_explore_categories).isNotEmpty() }
        idleUntil("explore's books") { texts(R.id.cntr_screen_home_explore_books).isNotEmpty() }
        say("explore: categories ${texts(R.id.cntr_screen_home_explore_categories)}; books ${texts(R.id.cntr_screen_home_explore_books)}; " +
            "challenges ${texts(R.id.cntr_screen_home_explore_challenges)}")
        row(R.id.cntr_screen_home_explore_categories, 1).performClick()
        idle()
        say("category ${text(R.id.tv_screen_collection_books_title)}: ${texts(R.id.cntr_screen_collection_books)}")
        back()

        // Search.
        click(R.id.btn_for_you)
        click(R.id.btn_screen_home_for_you_search)
        val query = activity.findViewById<EditText>(R.id.et_screen_search_query)
        // Tries an empty query, one that matches and one that does not; the empty-result message
        // is printed only while it is shown.
        for (words in listOf("", "habit", "zebra")) {
            query.setText(words)
            idle()
            say("search \"$words\": ${texts(R.id.cntr_screen_search_books)}; message: \"${activity.findViewById<TextView>(R.id.tv_screen_search_empty).let { if (it.isShown) it.text else "" }}\"")
        }
        // The matching query again, whose second result is opened next.
        query.setText("habit")
        idle()

        // A book: its overview, key points, reader, highlight, audio, finish.
        row(R.id.cntr_screen_search_books, 1).performClick()
        idle()
        say("overview: ${text(R.id.tv_screen_summary_overview_title)} by ${text(R.id.tv_screen_summary_overview_author)}: ${text(R.id.tv_screen_summary_overview_text)}")
        say("overview's state: ${text(R.id.tv_screen_summary_overview_state)}")
        click(R.id.btn_screen_summary_overview_key_points)
        idleUntil("the key points") { activity.findViewById<LinearLayout>(R.id.cntr_screen_repeat_cards)?.childCount ?: 0 > 0 }
        say("key points: ${texts(R.id.cntr_screen_repeat_cards)}")
        back()

        click(R.id.btn_screen_summary_overview_read)
        say("read, unpaid: ${screen()?.javaClass?.simpleName} (the backend's books are locked); back")
        back()
        // The user made paid, as only test code may: the backend's subscription, active.
        GlobalContext.get().get<unnamed.SubscriptionRepository>().update(project.entity.user.SubscriptionStatus(isActive = true))
        click(R.id.btn_screen_summary_overview_read)
        val pager = activity.findViewById<ViewPager>(R.id.vp_summary_text)
        idleUntil("the summary's pages") { pager.adapter?.count ?: 0 > 0 }
        // Each item on the first page is either a TextView itself or holds an insight text view,
        // which is read instead.
        val first = pager.getChildAt(0).findViewById<ViewGroup>(R.id.cntr_summary_text_items)
        val lines = (0 until first.childCount).map { first.getChildAt(it).let { v -> (v as? TextView ?: v.findViewById(R.id.tv_summary_text_insight)).text } }
        say("reader: ${pager.adapter!!.count} pages; page 1: $lines")
        // A long press on the second item makes a highlight. It is printed from the device store,
        // and then its arrival on the server is awaited under the guest user.
        first.getChildAt(1).performLongClick()
        idle()
        say("device highlights: ${GlobalContext.get().get<unnamed.HighlightsStore>().observe().blockingFirst()}")
        // The supplier gives an empty map, so a guest with no highlights entry reads as having
        // none yet.
        idleUntil("the highlight on the server") { backend.state.of(BackendServer.GUEST, "highlights") { LinkedHashMap<String, Any>() }.isNotEmpty() }
        say("highlight held; the server keeps: ${backend.state.of(BackendServer.GUEST, "highlights") { LinkedHashMap<String, Any>() }.values}")

        // Robolectric only records a started service: it is made here as Android would make it.
        val started = generateSequence { shadowOf(activity.application).nextStartedService }.last { it.component?.className == SummaryAudioService::class.java.name }
        // The sequence drains every recorded service start, and the last one for the audio service
        // is used; last throws if there is none.
        Robolectric.buildService(SummaryAudioService::class.java, started).create().startCommand(0, 1)
        idle()
        click(R.id.btn_play)
        val player = GlobalContext.get().get<SummaryPlayerController>().audioPlayer
        idleUntil("the player's items") { player.mediaItemCount > 0 }
        // Waits up to five seconds for the player to be ready or to fail. Unlike idleUntil,
        // running out of time is not an error; the state is printed either way.
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end && player.playbackState != androidx.media3.common.Player.STATE_READY && player.playerError == null) {
            Thread.sleep(20)
            idle()
        }
        say("listening: ${player.mediaItemCount} items, first ${player.getMediaItemAt(0).localConfiguration?.uri}; state ${player.playbackState} " +
            "(1 idle, 2 buffering, 3 ready, 4 ended); playing ${player.isPlaying}; error ${player.playerError?.errorCodeName}")
        click(R.id.btn_pause)

        pager.currentItem = pager.adapter!!.count - 1
        idle()
        click(R.id.btn_finish)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.btn_finish)?.performClick()
        idle()
        say("after finishing: ${screen()?.javaClass?.simpleName}: ${text(R.id.tv_screen_congrat_title)}")
        // The rating bar's listener is called directly with five stars marked as from the user, as
        // a tap would do.
        activity.findViewById<android.widget.RatingBar>(R.id.rb_screen_congrat).let { it.onRatingBarChangeListener.onRatingChanged(it, 5f, true) }
        click(R.id.btn_screen_congrat_save)
        idle()
        say("then: ${screen()?.javaClass?.simpleName}")
        // The next-books screen may not appear. When it does, its list is measured with
        // unspecified specs and laid out at 1080 by 1920 so its rows exist to be read.
        val next = activity.findViewById<RecyclerView>(R.id.rv_screen_next_book_recommended_books)
        if (next != null) {
            next.measure(0, 0)
            next.layout(0, 0, 1080, 1920)
            say("next books: ${(0 until next.childCount).map { next.getChildAt(it).findViewById<TextView>(R.id.tv_item_home_book_title)?.text }}")
            click(R.id.btn_screen_next_book_close)
        }

        // The library's highlights.
        while (screen() !is unnamed.HomeFragment) {
            // The overview passed on the way back prints its state, to show how reading changed
            // it.
            if (screen() is feature.summary_overview.SummaryOverviewFragment) say("overview's state after reading: ${text(R.id.tv_screen_summary_overview_state)}")
            back()
        }
        click(R.id.btn_library)
        click(R.id.tv_screen_home_library_highlights)
        idleUntil("the highlights") { activity.findViewById<LinearLayout>(R.id.rv_screen_library_highlights)?.childCount ?: 0 > 0 }
        val highlights = activity.findViewById<LinearLayout>(R.id.rv_screen_library_highlights)
        say("library highlights: ${(0 until highlights.childCount).map { highlights.getChildAt(it).findViewById<TextView>(R.id.tv_item_home_book_title).text }}")
        back()

        // The day's insights.
        click(R.id.btn_for_you)
        click(R.id.tv_screen_home_for_you_insights)
        val insights = activity.findViewById<ViewPager>(R.id.vp_insights)
        idleUntil("the day's insights") { insights.adapter?.count ?: 0 > 0 }
        // Only the pages the pager has created as child views are read, not every page the adapter
        // holds.
        say("the day's insights: ${(0 until insights.childCount).map { insights.getChildAt(it).let { p -> p.findViewById<TextView>(R.id.tv_item_daily_insight_text).text.toString() + " (" + p.findViewById<TextView>(R.id.tv_item_daily_insight_book).text + ")" } }}")
        // The achievements as pagewise://achievements opens them (MainRouterScreen's kind 2); the link
        // itself waits for a signed-in user, and this one skipped the sign-in.
        androidx.lifecycle.ViewModelProvider(activity)[unnamed.AppViewModel::class.java].navigation.value =
            unnamed.ScreenCommands(arrayOf(com.github.terrakok.cicerone.Forward(unnamed.MainRouterScreen(2))))
        // The idle lets the activity act on the navigation command just posted.
        idle()
        // Each child of the achievements screen's items view is read as a TextView.
        say("achievements: ${(screen() as unnamed.AchievementsFragment).items.let { rows -> (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text } }}")

        download()
    }

    /**
     * Blocks for the first emission of the library from the container's repository.
     */
    private fun library() = GlobalContext.get().get<unnamed.LibraryRepository>().library().blockingFirst()

    /** The challenge's Read: the paywall while unpaid; then, made paid by this code, the reader. */
    private fun readChallengeBook() {
        GlobalContext.get().get<unnamed.SubscriptionRepository>().update(project.entity.user.SubscriptionStatus(isActive = false))
        activity.click("Read")
        say("its Read, unpaid: ${screen()?.javaClass?.simpleName}; back")
        back()
        GlobalContext.get().get<unnamed.SubscriptionRepository>().update(project.entity.user.SubscriptionStatus(isActive = true))
        activity.click("Read")
        // The library after Read: each book's id, its progress state and the challenge it is tied
        // to.
        say("its Read, made paid: ${screen()?.javaClass?.simpleName}; the library: " +
            "${library().map { "${it.book.id} ${it.progress.state} challenge ${it.progress.challengeId}" }}")
    }

    /**
     * Holds the download service once it is built, so later intents reach the same instance.
     */
    private var downloadService: ServiceController<BookAudioDownloadService>? = null

    /** Hands the download service each intent the app started it with, as Android would. */
    private fun runDownloadService() {
        val intents = generateSequence { shadowOf(activity.application).nextStartedService }.toList()
        // The first matching intent creates the service and runs start command 1; each later one
        // is handed to that service as start command 2. Intents for other services are drained and
        // dropped.
        intents.filter { it.component?.className == BookAudioDownloadService::class.java.name }.forEach { intent ->
            downloadService = downloadService?.withIntent(intent)?.startCommand(0, 2)
                ?: Robolectric.buildService(BookAudioDownloadService::class.java, intent).create().startCommand(0, 1)
        }
    }

    /** The overview's download control: the view it shows, and the progress while downloading. */
    private fun control(): String = activity.findViewById<BookDownloadButton>(R.id.btn_screen_summary_overview_download).let { button ->
        val shown = listOf(R.id.iv_book_download_button_download, R.id.wrapper_book_download_button_downloading, R.id.iv_book_download_button_downloaded)
            .single { button.findViewById<View>(it).isShown }
        // Exactly one of the three state views must be shown. Its content description names the
        // state, and the percent is added while downloading.
        button.findViewById<View>(shown).contentDescription.toString() + if (shown == R.id.wrapper_book_download_button_downloading) " ${button.state?.progress}%" else ""
    }

    /** Steps the main looper until [done], saying each new state of the control. */
    private fun watchControl(what: String, done: () -> Boolean) {
        // Records each distinct control state in the order seen, starting with the current one.
        val seen = mutableListOf(control())
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            // On timeout, the message also gives the download manager's unmet requirements and the
            // states of its current downloads.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; seen $seen; " + GlobalContext.get().get<androidx.media3.exoplayer.offline.DownloadManager>().let { "not met ${it.notMetRequirements} ${it.currentDownloads.map { d -> d.state }}" } }
            runDownloadService()
            // Runs one main-looper task per pass so that short-lived control states are caught;
            // when the looper is idle, it sleeps 5 ms so other threads can post work.
            shadowOf(Looper.getMainLooper()).let { if (it.isIdle) Thread.sleep(5) else it.runOneTask() }
            control().let { if (it != seen.last()) seen += it }
        }
        // Drains service starts once more, so a start sent during the last pass still reaches the
        // service.
        runDownloadService()
        say("$what: the control showed $seen")
    }

    /** A book downloaded from its overview, opened from the control, its audio played with the stand-in stopped; another cancelled. */
    private fun download() {
        // Robolectric's network has no validated internet, which media3's downloads wait for: the
        // device goes online, as a phone's network is, and tells those who listen.
        val connectivity = activity.getSystemService(android.net.ConnectivityManager::class.java)
        // The capabilities are marked with internet and validated, the two that the comment above
        // says downloads wait for.
        val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        listOf(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET, android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            .forEach { shadowOf(capabilities).addCapability(it) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // Every registered callback is told of the change, so listeners already waiting see the
        // validated network now.
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities) }
        while (screen() !is unnamed.HomeFragment) back()
        click(R.id.btn_for_you)
        click(R.id.btn_screen_home_for_you_search)
        activity.findViewById<EditText>(R.id.et_screen_search_query).setText("habit")
        idle()
        row(R.id.cntr_screen_search_books, 0).performClick()
        idle()
        val first = activity.findViewById<BookDownloadButton>(R.id.btn_screen_summary_overview_download)
        say("overview of ${text(R.id.tv_screen_summary_overview_title)}: control ${control()}; tapped")
        first.findViewById<View>(R.id.iv_book_download_button_download).performClick()
        // The first book's download is awaited until the button's state is Done.
        watchControl("downloading") { first.state is project.entity.system.Done }
        val cache = GlobalContext.get().get<androidx.media3.datasource.cache.Cache>()
        // Each stored download as its id after files/audio/, its state and its bytes downloaded.
        fun store() = GlobalContext.get().get<unnamed.DownloadStore>().states.value.map { (id, d) -> id.substringAfter("files/audio/") + " state " + d.state + " " + d.bytesDownloaded + " bytes" }
        say("download store: ${store()}; cached: ${cache.keys.map { it.substringAfter("files/audio/") }}")

        // Another book: its download cancelled while it runs.
        back()
        activity.findViewById<EditText>(R.id.et_screen_search_query).setText("money")
        idle()
        row(R.id.cntr_screen_search_books, 0).performClick()
        idle()
        val other = activity.findViewById<BookDownloadButton>(R.id.btn_screen_summary_overview_download)
        say("overview of ${text(R.id.tv_screen_summary_overview_title)}: control ${control()}; tapped")
        other.findViewById<View>(R.id.iv_book_download_button_download).performClick()
        // Waits only until the downloading view shows, so the cancel tap lands while the download
        // is running.
        watchControl("downloading") { other.findViewById<View>(R.id.wrapper_book_download_button_downloading).isShown }
        say("cancel tapped")
        other.findViewById<View>(R.id.wrapper_book_download_button_downloading).performClick()
        // Cancelling has finished once no stored download's id contains the book's id as a path
        // segment while the button still holds a state.
        watchControl("cancelling") { GlobalContext.get().get<unnamed.DownloadStore>().states.value.keys.none { "/${other.state?.bookId}/" in it } && other.state != null }
        say("download store: ${store()}; cached: ${cache.keys.map { it.substringAfter("files/audio/") }}")

        // With the server stopped, the new tap cannot reach it. The wait ends once anything is
        // logged under the Subscriptions tag, and the last entry's throwable is printed.
        backend.stop()
        say("the stand-in stopped; download tapped again")
        other.findViewById<View>(R.id.iv_book_download_button_download).performClick()
        watchControl("the download without the stand-in") { org.robolectric.shadows.ShadowLog.getLogsForTag("Subscriptions").isNotEmpty() }
        say("logged: ${org.robolectric.shadows.ShadowLog.getLogsForTag("Subscriptions").last().throwable}")
        back()
        activity.findViewById<EditText>(R.id.et_screen_search_query).setText("habit")
        idle()
        row(R.id.cntr_screen_search_books, 0).performClick()
        idle()
        val button = activity.findViewById<BookDownloadButton>(R.id.btn_screen_summary_overview_download)
        say("again the overview of ${text(R.id.tv_screen_summary_overview_title)}: control ${control()}; tapped")
        // The first book was downloaded, so its control shows the downloaded view, and tapping
        // that view opens the reader.
        button.findViewById<View>(R.id.iv_book_download_button_downloaded).performClick()
        idle()
        val pager = activity.findViewById<ViewPager>(R.id.vp_summary_text)
        idleUntil("the summary's pages") { pager?.adapter?.count ?: 0 > 0 }
        say("opened: ${screen()?.javaClass?.simpleName}, ${pager.adapter!!.count} pages")
        val started = generateSequence { shadowOf(activity.application).nextStartedService }.last { it.component?.className == SummaryAudioService::class.java.name }
        Robolectric.buildService(SummaryAudioService::class.java, started).create().startCommand(0, 1)
        idle()
        click(R.id.btn_play)
        val player = GlobalContext.get().get<SummaryPlayerController>().audioPlayer
        val end = System.currentTimeMillis() + 5000
        // Waits up to five seconds for real playback past position zero, or for an error, which
        // shows whether the downloaded audio plays without the server.
        while (System.currentTimeMillis() < end && !(player.isPlaying && player.currentPosition > 0) && player.playerError == null) {
            Thread.sleep(20)
            idle()
        }
        say("listening with the stand-in stopped: ${player.mediaItemCount} items, first ${player.getMediaItemAt(0).localConfiguration?.uri}; state ${player.playbackState}; " +
            "playing ${player.isPlaying} at ${player.currentPosition} ms; error ${player.playerError?.errorCodeName}")
        click(R.id.btn_pause)
        back()
        say("back on the overview: control ${control()}")
        // Destroys the download service, if one was built.
        downloadService?.destroy()
    }
}
