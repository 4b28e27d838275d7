/*
 * One callback class for the notification settings screen, with action choosing the behaviour.
 * Actions 0 to 3 each handle one switch: they copy the view model's current preferences with only
 * that flag replaced, write the copy back to the preferences state, and track a ToggleEvent named
 * after that flag. Action 4 shows either the keep-it-up switch or the stay-on-track switch
 * according to a boolean. Any other action copies a full preferences object onto all four
 * switches.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import feature.notifications.NotificationsViewModel;
import project.entity.user.NotificationPreferences;
import project.widget.SettingsNotificationSwitchView;

public final class SettingsToggleAction implements Function1<Object, Unit> {
   public final byte action;

   public final ShadowlessSettingsNotificationsFragment fragment;

   public SettingsToggleAction(ShadowlessSettingsNotificationsFragment fragment, byte action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final Unit invoke(Object value) {
      // Written back as the new state when there are no current preferences to copy.
      NotificationPreferences missing = null;
      ShadowlessSettingsNotificationsFragment fragment = this.fragment;
      switch (this.action) {
         case 0: {
            // value must be a non-null Boolean, because unboxing null throws NullPointerException.
            boolean enabled = (Boolean) value;
            NotificationsViewModel viewModel = fragment.getViewModel();
            LiveDataHolder<NotificationPreferences> state = viewModel.getPreferencesState();
            NotificationPreferences current = state.getValue();
            // Only the first copy argument takes the new value, and the other three are carried
            // over from current. The event is tracked even when current was null.
            state.setValue(current != null ? current.copy(enabled, current.getKeepItUp(), current.getStayOnTrack(), current.getDiveDeeper()) : missing);
            viewModel.getAnalytics().track(new ToggleEvent(viewModel.getContext(), enabled, "MorningLearning"));
            return Unit.INSTANCE;
         }
         case 1: {
            boolean enabled = (Boolean) value;
            NotificationsViewModel viewModel = fragment.getViewModel();
            LiveDataHolder<NotificationPreferences> state = viewModel.getPreferencesState();
            NotificationPreferences current = state.getValue();
            // Same update as action 0, but the new value replaces the second flag, keep-it-up.
            state.setValue(current != null ? current.copy(current.getMorningLearning(), enabled, current.getStayOnTrack(), current.getDiveDeeper()) : missing);
            viewModel.getAnalytics().track(new ToggleEvent(viewModel.getContext(), enabled, "ShowKeepItUp"));
            return Unit.INSTANCE;
         }
         case 2: {
            boolean enabled = (Boolean) value;
            NotificationsViewModel viewModel = fragment.getViewModel();
            LiveDataHolder<NotificationPreferences> state = viewModel.getPreferencesState();
            NotificationPreferences current = state.getValue();
            // Same update, replacing the third flag, stay-on-track.
            state.setValue(current != null ? current.copy(current.getMorningLearning(), current.getKeepItUp(), enabled, current.getDiveDeeper()) : missing);
            viewModel.getAnalytics().track(new ToggleEvent(viewModel.getContext(), enabled, "StayOnTrack"));
            return Unit.INSTANCE;
         }
         case 3: {
            boolean enabled = (Boolean) value;
            NotificationsViewModel viewModel = fragment.getViewModel();
            LiveDataHolder<NotificationPreferences> state = viewModel.getPreferencesState();
            NotificationPreferences current = state.getValue();
            // Same update, replacing the fourth flag, dive-deeper.
            state.setValue(current != null ? current.copy(current.getMorningLearning(), current.getKeepItUp(), current.getStayOnTrack(), enabled) : missing);
            viewModel.getAnalytics().track(new ToggleEvent(viewModel.getContext(), enabled, "DiveDeeper"));
            return Unit.INSTANCE;
         }
         case 4: {
            // true hides keep-it-up and shows stay-on-track, and false does the reverse, so
            // exactly one of the two switches is visible.
            Boolean shown = (Boolean) value;
            ((SettingsNotificationSwitchView) fragment.keepItUpSwitch.getValue()).setVisibility(!shown.booleanValue() ? View.VISIBLE : View.GONE);
            ((SettingsNotificationSwitchView) fragment.stayOnTrackSwitch.getValue()).setVisibility(shown.booleanValue() ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
         }
         default: {
            // value must be a NotificationPreferences, or the cast throws ClassCastException. Each
            // flag sets the checked state of its own switch.
            NotificationPreferences settings = (NotificationPreferences) value;
            ((SettingsNotificationSwitchView) fragment.morningLearningSwitch.getValue()).setChecked(settings.getMorningLearning());
            ((SettingsNotificationSwitchView) fragment.keepItUpSwitch.getValue()).setChecked(settings.getKeepItUp());
            ((SettingsNotificationSwitchView) fragment.stayOnTrackSwitch.getValue()).setChecked(settings.getStayOnTrack());
            ((SettingsNotificationSwitchView) fragment.diveDeeperSwitch.getValue()).setChecked(settings.getDiveDeeper());
            return Unit.INSTANCE;
         }
      }
   }
}
