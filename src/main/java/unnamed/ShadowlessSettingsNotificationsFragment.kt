package unnamed

import android.view.View
import com.miretra.books.R
import project.widget.SecNavigationView
import project.widget.SettingsNotificationSwitchView

class ShadowlessSettingsNotificationsFragment :
    BaseFragment(R.layout.screen_settings_notifications, 6) {

    /**
     * This is created on first access of viewModel, with no locking.
     */
    private val viewModelLazy =
        lazy(LazyThreadSafetyMode.NONE, LazyViewModelFactory(this, FragmentProducer(this, 3), 21))

    private val toolbar: SecNavigationView by bindView(R.id.toolbar_screen_settings_notifications, this)

    private val scrollView: View by bindView(R.id.sv_screen_settings_notifications, this)

    private val morningLearningSwitch: SettingsNotificationSwitchView
        by bindView(R.id.snv_screen_settings_notifications_morning_learning, this)

    private val keepItUpSwitch: SettingsNotificationSwitchView
        by bindView(R.id.snv_screen_settings_notifications_keep_it_up, this)

    private val stayOnTrackSwitch: SettingsNotificationSwitchView
        by bindView(R.id.snv_screen_settings_notifications_stay_on_track, this)

    private val diveDeeperSwitch: SettingsNotificationSwitchView
        by bindView(R.id.snv_screen_settings_notifications_dive_deeper, this)

    override fun setupViews() {
        super.setupViews()
        RecyclerUtils.applyInsets(scrollView, InsetsAction(15))
    }

    override fun bindViewModel() {
        with(toolbar) {
            setOnBtnBackClickListener(ClickAction(this@ShadowlessSettingsNotificationsFragment, 10))
        }

        // The number passed with each action selects which setting that switch changes.
        morningLearningSwitch.setOnCheckedChangeListener(SettingsToggleAction(this, 0))
        keepItUpSwitch.setOnCheckedChangeListener(SettingsToggleAction(this, 1))
        stayOnTrackSwitch.setOnCheckedChangeListener(SettingsToggleAction(this, 2))
        diveDeeperSwitch.setOnCheckedChangeListener(SettingsToggleAction(this, 3))

        // Observing with viewLifecycleOwner detaches these observers when the view is destroyed,
        // even if the fragment lives on.
        viewModel.notificationSettings.observe(viewLifecycleOwner, ObserverAdapter(SettingsToggleAction(this, 4), 4))

        viewModel.remindersState.observe(viewLifecycleOwner, ObserverAdapter(SettingsToggleAction(this, 5), 4))
    }

    override fun navigateBack() {
        val model = viewModel
        // Back navigation goes out as an event from the view model instead of being handled here.
        model.emit(model.events, NotificationsBackEvent)
    }

    override fun setupInsets(force: Boolean) {
        // The argument is ignored, and the base setup always runs with true.
        super.setupInsets(true)
    }

    override val viewModel: NotificationsViewModel
        get() = viewModelLazy.value as NotificationsViewModel
}
