package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import project.widget.SettingsNotificationSwitchView;

public final class SettingsToggleAction implements Function1 {
   public final byte action;

   public final NotificationSettingsFragment fragment;

   public SettingsToggleAction(NotificationSettingsFragment fragment, byte action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      byte action = this.action;
      SettingsState missing = null;
      NotificationSettingsFragment fragment = this.fragment;
      switch (action) {
         case 0: {
            boolean enabled = (Boolean) value;
            NotificationSettingsViewModel viewModel = fragment.getViewModel();
            ObservableData state = viewModel.settingsState;
            SettingsState current = (SettingsState) state.getValue();
            state.setValue(current != null ? SettingsState.copy(current, enabled, false, false, false, 14) : missing);
            viewModel.analytics.track(new ToggleEvent(viewModel.userId, enabled, "MorningLearning"));
            return Unit.INSTANCE;
         }
         case 1: {
            boolean enabled = (Boolean) value;
            NotificationSettingsViewModel viewModel = fragment.getViewModel();
            ObservableData state = viewModel.settingsState;
            SettingsState current = (SettingsState) state.getValue();
            state.setValue(current != null ? SettingsState.copy(current, false, enabled, false, false, 13) : missing);
            viewModel.analytics.track(new ToggleEvent(viewModel.userId, enabled, "ShowKeepItUp"));
            return Unit.INSTANCE;
         }
         case 2: {
            boolean enabled = (Boolean) value;
            NotificationSettingsViewModel viewModel = fragment.getViewModel();
            ObservableData state = viewModel.settingsState;
            SettingsState current = (SettingsState) state.getValue();
            state.setValue(current != null ? SettingsState.copy(current, false, false, enabled, false, 11) : missing);
            viewModel.analytics.track(new ToggleEvent(viewModel.userId, enabled, "StayOnTrack"));
            return Unit.INSTANCE;
         }
         case 3: {
            boolean enabled = (Boolean) value;
            NotificationSettingsViewModel viewModel = fragment.getViewModel();
            ObservableData state = viewModel.settingsState;
            SettingsState current = (SettingsState) state.getValue();
            state.setValue(current != null ? SettingsState.copy(current, false, false, false, enabled, 7) : missing);
            viewModel.analytics.track(new ToggleEvent(viewModel.userId, enabled, "DiveDeeper"));
            return Unit.INSTANCE;
         }
         case 4: {
            Boolean shown = (Boolean) value;
            ((SettingsNotificationSwitchView) fragment.keepItUpSwitch.getValue()).setVisibility(!shown.booleanValue() ? 0 : 8);
            ((SettingsNotificationSwitchView) fragment.stayOnTrackSwitch.getValue()).setVisibility(shown.booleanValue() ? 0 : 8);
            return Unit.INSTANCE;
         }
         default: {
            SettingsState settings = (SettingsState) value;
            ((SettingsNotificationSwitchView) fragment.morningLearningSwitch.getValue()).setChecked(settings.morningLearning);
            ((SettingsNotificationSwitchView) fragment.keepItUpSwitch.getValue()).setChecked(settings.keepItUp);
            ((SettingsNotificationSwitchView) fragment.stayOnTrackSwitch.getValue()).setChecked(settings.stayOnTrack);
            ((SettingsNotificationSwitchView) fragment.diveDeeperSwitch.getValue()).setChecked(settings.diveDeeper);
            return Unit.INSTANCE;
         }
      }
   }
}
