/*
 * Shows a team profile screen whose views are updated from the view model's non-null state flow
 * and whose buttons and wrappers report clicks through numbered listeners.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import androidx.lifecycle.coroutineScope
import com.miretra.books.R
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class TeamProfileScreen : BaseScreenFragment3(R.layout.screen_profile_team) {

    /**
     * Resolved through Koin on the first access of value, so getTheViewModel creates it lazily.
     */
    private val model: Lazy<TeamProfileViewModel> = viewModel()

    val nameTextView = viewChild<View>(R.id.tv_name_team_profile, this)
    val statusTextView = viewChild<View>(R.id.tv_status_team_profile, this)
    val seatsCountTextView = viewChild<View>(R.id.tv_seats_count_team_profile, this)
    val contactManagerBtn = viewChild<View>(R.id.btn_contact_manager_team_profile, this)
    val addSeatsBtn = viewChild<View>(R.id.btn_add_seats_team_profile, this)
    val addSeatsInfoBtn = viewChild<View>(R.id.img_btn_info_add_seats_team_profile, this)
    val spaceWrapper = viewChild<View>(R.id.wrapper_space_team_profile, this)
    val analyticsWrapper = viewChild<View>(R.id.wrapper_analytics_team_profile, this)

    /**
     * Each of the five clickable views gets a TeamProfileClickListener holding this screen and its
     * own number from 0 to 4.
     */
    override fun onViewCreated() {
        super.onViewCreated()

        // Nulls are dropped, so the state collector only ever receives non-null values.
        val flow = getTheViewModel().thisFlow.filterNotNull()

        val owner = viewLifecycleOwner
        // Collection runs in the view lifecycle's scope, so it is cancelled when the view is
        // destroyed and starts again with each new view.
        owner.lifecycle.coroutineScope.launch {
            flow.collect(TeamProfileStateCollector(this@TeamProfileScreen))
        }

        (addSeatsBtn.value as Button).setOnClickListener(TeamProfileClickListener(this, 0))
        (addSeatsInfoBtn.value as ImageButton).setOnClickListener(TeamProfileClickListener(this, 1))
        (spaceWrapper.value as View).setOnClickListener(TeamProfileClickListener(this, 2))
        (analyticsWrapper.value as View).setOnClickListener(TeamProfileClickListener(this, 3))
        (contactManagerBtn.value as Button).setOnClickListener(TeamProfileClickListener(this, 4))
    }

    fun getTheViewModel(): TeamProfileViewModel = model.value
}
