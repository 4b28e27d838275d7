/*
 * Passes a CompoundButton check change on to one of two owning views, picked by type. Type 0
 * forwards the event to the listener a Chip keeps in its field v. Any other type treats the view
 * as a SettingsNotificationSwitchView, copies the new state onto it and then calls its Kotlin
 * listener with the boolean.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import kotlin.jvm.functions.Function1;

import project.widget.SettingsNotificationSwitchView;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final byte type;
    public final View view;

    public CheckedChangeListener(View view, byte type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        View target = view;
        switch (type) {
            case 0: {
                Chip chip = (Chip) target;
                CompoundButton.OnCheckedChangeListener listener = chip.v;
                if (listener != null) {
                    listener.onCheckedChanged(compoundButton, isChecked);
                }
                return;
            }
            default: {
                SettingsNotificationSwitchView switchView = (SettingsNotificationSwitchView) target;
                compoundButton.getClass();
                // The switch view is updated before its listener runs, so the listener is called
                // after the checked state has already changed.
                switchView.setChecked(isChecked);
                Function1 listener = switchView.onCheckedChangeListener;
                if (listener != null) {
                    listener.invoke(isChecked);
                }
                return;
            }
        }
    }
}
