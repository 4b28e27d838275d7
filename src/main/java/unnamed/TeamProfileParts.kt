/*
 * Loads a team's B2B subscription and shows it on the team profile screen. TeamProfileViewModel
 * starts one load when it is created and puts the team, or the error's message, into thisFlow.
 * TeamProfileStateCollector turns each emitted value into the screen's texts, visibility and
 * colours. TeamProfileClickListener reads the flow's current value when a control is tapped. The
 * flow is the only state they share, and both readers check its type, so a message or a null value
 * never reaches the subscription fields.
 */
package unnamed

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isGone
import androidx.lifecycle.viewModelScope
import com.miretra.books.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel

/** A team's B2B subscription: its name, status (ACTIVE, TRIAL or another), seats, manager and space. */
data class TeamSubscriptionData(
    val name: String?,
    val status: String,
    val usedSeats: Int?,
    val totalSeats: Int?,
    val managerContact: String?,
    val spaceInfo: String?,
)

/** The team profile: [thisFlow] is null while it loads, then the team, or the error's message. */
class TeamProfileViewModel(teams: TeamBackend) : BaseViewModel(HeadwayContext.ACTIVITY) {
    /**
     * Typed Any? because it carries three kinds of value; readers tell them apart with is or as?
     * rather than through a sealed type.
     */
    val thisFlow = MutableStateFlow<Any?>(null)

    init {
        viewModelScope.launch {
            thisFlow.value = try {
                teams.getTeamProfile()
            } catch (e: Exception) {
                // A missing message becomes an empty string, so a failure still replaces null and
                // the collector shows the unavailable text.
                e.message.orEmpty()
            }
        }
    }
}

/** Shows the team on its screen, or that it could not be loaded. */
class TeamProfileStateCollector(private val screen: TeamProfileScreen) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        val status = screen.statusTextView.value as TextView
        // Any value that is not the team, such as the error text, sets only the status text and
        // leaves every other view as it was.
        if (value !is TeamSubscriptionData) {
            status.setText(R.string.team_profile_unavailable)
            return
        }
        val name = screen.nameTextView.value as TextView
        name.isGone = value.name == null
        name.text = value.name
        // Only ACTIVE and TRIAL count as active; that choice picks the green or orange status
        // colour and the primary or surface button tint.
        val active = value.status == "ACTIVE" || value.status == "TRIAL"
        val prefix = screen.getString(
            when (value.status) {
                "ACTIVE" -> R.string.activity_team_profile_sub_status_active
                "TRIAL" -> R.string.activity_team_profile_sub_status_trial
                else -> R.string.activity_team_profile_sub_status_inactive
            }
        )
        // Without a name the status also carries the subscription word; for example, TRIAL gives
        // the trial prefix, a space, then the subscription text.
        status.text = if (name.isGone) "$prefix ${screen.getString(R.string.activity_team_profile_subscription)}" else prefix
        status.setTextColor(ImageFormats.resolveThemeColor(status, if (active) R.attr.colorAccentGreen else R.attr.colorAccentOrange))
        (screen.seatsCountTextView.value as TextView).text =
            screen.getString(R.string.activity_team_profile_seats_count, value.usedSeats ?: 0, value.totalSeats ?: 0)
        (screen.contactManagerBtn.value as View).isGone = value.managerContact == null
        (screen.addSeatsInfoBtn.value as View).isGone = value.managerContact == null
        (screen.analyticsWrapper.value as View).isGone = value.spaceInfo == null
        val button = screen.addSeatsBtn.value as Button
        button.backgroundTintList = ColorStateList.valueOf(
            ImageFormats.resolveThemeColor(button, if (active) com.google.android.material.R.attr.colorPrimary else com.google.android.material.R.attr.colorSurface)
        )
    }
}

/** The team profile's controls: 0 add seats and 4 write to the manager, 1 how seats are added, 2 and 3 the team's space. */
class TeamProfileClickListener(private val screen: TeamProfileScreen, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Read at click time, so while the team loads or after a failure team is null and only
        // kind 1 does anything.
        val team = screen.getTheViewModel().thisFlow.value as? TeamSubscriptionData
        when (kind) {
            1 -> Toast.makeText(screen.requireContext(), R.string.team_profile_add_seats_info, Toast.LENGTH_LONG).show()
            0, 4 -> team?.managerContact?.let { screen.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$it"))) }
            else -> team?.spaceInfo?.let { screen.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        }
    }
}
