package unnamed

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import androidx.lifecycle.coroutineScope
import com.miretra.books.R
import kotlinx.coroutines.launch

class TeamProfileScreen : ScreenState(R.layout.screen_profile_team, 4) {

    /**
     * NONE does no locking, so the model must be read from only one thread.
     */
    private val model = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(this, ViewModelOwnerProducer(this, 8), 26)
    )

    private val nameTextView = viewModelStore(R.id.tv_name_team_profile, this)
    private val statusTextView = viewModelStore(R.id.tv_status_team_profile, this)
    private val seatsCountTextView = viewModelStore(R.id.tv_seats_count_team_profile, this)
    private val contactManagerBtn = viewModelStore(R.id.btn_contact_manager_team_profile, this)
    private val addSeatsBtn = viewModelStore(R.id.btn_add_seats_team_profile, this)
    private val addSeatsInfoBtn = viewModelStore(R.id.img_btn_info_add_seats_team_profile, this)
    private val spaceWrapper = viewModelStore(R.id.wrapper_space_team_profile, this)
    private val analyticsWrapper = viewModelStore(R.id.wrapper_analytics_team_profile, this)

    override fun onCreated() {
        super.onCreated()

        val flow = MappedFlow(getTheViewModel().thisFlow, 3)

        // Tied to the view lifecycle, so collection stops when the view is destroyed, even if the
        // fragment lives on.
        val owner = viewLifecycleOwner
        owner.lifecycle.coroutineScope.launch {
            flow.collect(TeamProfileStateCollector(this@TeamProfileScreen))
        }

        (addSeatsBtn.value as Button).setOnClickListener(TeamProfileClickListener(this, 0))
        (addSeatsInfoBtn.value as ImageButton).setOnClickListener(TeamProfileClickListener(this, 1))
        (spaceWrapper.value as View).setOnClickListener(TeamProfileClickListener(this, 2))
        (analyticsWrapper.value as View).setOnClickListener(TeamProfileClickListener(this, 3))
        (contactManagerBtn.value as Button).setOnClickListener(TeamProfileClickListener(this, 4))
    }

    /**
     * Throws if the model is not a TeamProfileViewModel.
     */
    override fun getTheViewModel(): TeamProfileViewModel = model.value as TeamProfileViewModel
}
