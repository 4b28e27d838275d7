package unnamed

import android.content.Intent
import androidx.lifecycle.ViewModel
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.Replace

/**
 * The launcher activity's view model: it routes the launch intent to the first screen, tells the
 * activity where to navigate ([navigation]) and what to do ([events]), and holds the loader state.
 * A signed-in account has been through the onboarding and opens home; a new user starts on the
 * onboarding's first screen.
 */
class AppViewModel(
    private val startScreen: Screen,
    private val homeScreen: Screen,
    private val sessionStore: SessionStore,
) : ViewModel() {
    @JvmField
    val navigation = ObservableData<ScreenCommands>()

    @JvmField
    val events = EventChannel<Any>()

    @JvmField
    val loader = AppLoader()

    /**
     * A fresh start opens the start screen in place of whatever the container shows and lifts the
     * loader; an intent that reaches the running activity (isFirstStart false) keeps its screen.
     */
    fun handleIntent(intent: Intent, isFirstStart: Boolean) {
        if (!isFirstStart) return
        val screen = if (sessionStore.account() != null) homeScreen else startScreen
        navigation.value = ScreenCommands(arrayOf(Replace(screen)))
        loader.hide()
    }
}
