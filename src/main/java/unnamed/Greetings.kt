package unnamed

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.miretra.books.R
import project.presentation.BaseViewModel

/** Whether a paywall, once bought, greets the user before home (remote config "greetings_android"). */
data class Greetings(val showGreetings: Boolean = false)

/** Whether a landing shows its content fixed (remote config "landing_content_android"). */
data class LandingContent(val showFixedContent: Boolean = false)

/** The route of the greetings the older paywalls open once bought. */
object GreetingsNavigation {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun toGreetings(from: BaseViewModel): Screen = FragmentScreen("greetings") { GreetingsFragment() }
}

/** The greetings after a purchase: a word of welcome; continue goes home, as the paywalls go on once bought. */
class GreetingsFragment : BaseFragment(R.layout.screen_greetings) {
    override fun setUpContent() {
        requireView().findViewById<View>(R.id.btn_greetings_continue).setOnClickListener {
            ViewModelProvider(requireActivity())[AppViewModel::class.java].navigation.value = ScreenCommands(arrayOf(Replace(HomeScreens.home())))
        }
    }
}
