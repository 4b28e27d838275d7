package feature.home.profile

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R
import feature.home.HomeBooksAdapter
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.viewModel
import project.entity.system.Streak
import project.entity.user.SubscriptionStatus
import unnamed.BaseFragment

/**
 * The profile tab: the account, the subscription level, today's goal, the reading streak, the
 * unlocked achievements and the books read last.
 */
class ProfileFragment : BaseFragment(R.layout.screen_home_profile) {

    override val viewModel: ProfileViewModel by viewModel()

    private val books = HomeBooksAdapter()

    override fun setUpContent() {
        requireView().findViewById<RecyclerView>(R.id.rv_screen_home_profile_books).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = books
        }
    }

    override fun bindViewModel() {
        val view = requireView()
        val account = view.findViewById<TextView>(R.id.tv_screen_home_profile_account)
        val level = view.findViewById<TextView>(R.id.tv_screen_home_profile_level)
        val goal = view.findViewById<TextView>(R.id.tv_screen_home_profile_goal)
        val streak = view.findViewById<TextView>(R.id.tv_screen_home_profile_streak)
        val achievements = view.findViewById<TextView>(R.id.tv_screen_home_profile_achievements)

        viewModel.profileLive.observe(viewLifecycleOwner) {
            val profile = it as ProfileAccount
            account.text = when {
                !profile.isSignedIn -> getString(R.string.home_profile_signed_out)
                profile.isAnonymous || profile.email == null -> getString(R.string.home_profile_guest)
                else -> profile.email
            }
        }
        viewModel.levelLive.observe(viewLifecycleOwner) {
            level.setText(if ((it as SubscriptionStatus).isActive) R.string.home_profile_premium else R.string.home_profile_free)
        }
        viewModel.goalStateLive.observe(viewLifecycleOwner) {
            goal.text = getString(
                R.string.home_profile_goal,
                TimeUnit.MILLISECONDS.toMinutes(it.goalMillis - it.remainingMillis()),
                TimeUnit.MILLISECONDS.toMinutes(it.goalMillis),
            )
        }
        viewModel.streakLive.observe(viewLifecycleOwner) {
            val days = (it as Streak).count
            streak.text = resources.getQuantityString(R.plurals.home_profile_streak, days, days)
        }
        viewModel.achievementsLive.observe(viewLifecycleOwner) {
            achievements.text = getString(R.string.home_profile_achievements, (it as List<*>).size)
        }
        viewModel.booksLive.observe(viewLifecycleOwner) { items -> books.books = items.map { it.book } }
    }
}
