package unnamed

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import feature.home.repetition.ToRepeatFragment
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The launcher activity's view model: it routes the launch intent to the first screen, tells the
 * activity where to navigate ([navigation]) and what to do ([events]), and holds the loader state.
 * A new user starts on the onboarding's first screen; the launch's deep links and a signed-in
 * user's main screen are [launch]'s (LaunchViewModel), whose destinations open here.
 */
class AppViewModel(
    private val startScreen: Screen,
    private val homeScreen: Screen,
    private val sessionStore: SessionStore,
    private val launch: LaunchViewModel,
) : ViewModel() {
    @JvmField
    val navigation = ObservableData<ScreenCommands>()

    @JvmField
    val events = EventChannel<Any>()

    @JvmField
    val loader: AppLoader = launch.loader

    init {
        addCloseable { launch.viewModelScope.cancel() }
        viewModelScope.launch {
            launch.events.events.collect { queued -> commandsFor(queued.context, queued.event)?.let { navigation.value = ScreenCommands(it) } }
        }
    }

    /**
     * A fresh start of a new user opens the start screen in place of whatever the container shows;
     * then the launch handles the intent (forced on a fresh start, so a signed-in user lands on the
     * main screen when the intent names nothing else).
     */
    fun handleIntent(intent: Intent, isFirstStart: Boolean) {
        if (isFirstStart && sessionStore.account() == null) {
            navigate(Replace(startScreen))
            loader.hide()
        }
        launch.handleIntent(intent, isFirstStart)
    }

    private fun navigate(command: Command) {
        navigation.value = ScreenCommands(arrayOf(command))
    }

    /** The main screen as the only one: back to the root, which it replaces. */
    private fun home() = arrayOf(BackTo(null), Replace(homeScreen))

    /** The screen each of the launch's destinations opens (MainRouterScreen's kinds); one that no screen of the app shows opens none. */
    private fun commandsFor(context: AnalyticsContext, destination: Provider2): Array<Command>? = when (destination) {
        is SignedInDestination, HomeDestination -> home()
        is TabDestination, ProfileDestination, DiscoverDestination -> home()
        is ReaderDestination -> arrayOf(Forward(summaryReaderScreen(destination.book, destination.readerFormat())))
        PaywallDestination -> arrayOf(Forward(PaymentScreens.inApp()))
        SearchDestination -> arrayOf(Forward(searchScreen()))
        RepetitionDestination -> arrayOf(Forward(FragmentScreen("to_repeat") { ToRepeatFragment() }))
        NotificationsDestination -> forward(context, 22)
        SettingsDestination -> forward(context, 21)
        GoalsDestination -> forward(context, 14)
        StreakDestination -> arrayOf(Forward(FragmentScreen("streak") { StreakFragment() }))
        AchievementsDestination -> forward(context, 2)
        ChallengesDestination -> forward(context, 6)
        SpecialOfferDestination, is PromoDestination -> forward(context, 23)
        is CategoryDestination -> forward(context, 5)
        is PromoSignInDestination, is InviteSignInDestination -> forward(context, 19)
        else -> null
    }

    /** The screen of MainRouterScreen's kind, with the launch's analytics context in its arguments. */
    private fun forward(context: AnalyticsContext, kind: Int): Array<Command> =
        arrayOf(Forward(ContextualItem(context, MainRouterScreen(kind.toByte()))))
}
