/*
 * Runs one action on a shared receiver state, picked by the action byte. Action 0 unregisters the
 * car connection receiver. Action 1 registers it for car connection updates and then notifies the
 * state. Any other value only notifies the state.
 */
package unnamed;

import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;

public final class CarConnectionTask implements Runnable {
    public final byte action;
    public final ReceiverState owner;

    public CarConnectionTask(ReceiverState receiverState, byte b) {
        this.action = b;
        this.owner = receiverState;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.action;
        ReceiverState receiverState = this.owner;
        switch (b) {
            case 0:
                receiverState.context.unregisterReceiver(receiverState.receiver);
                return;
            case 1:
                CarConnectionReceiver carConnectionReceiver = receiverState.receiver;
                IntentFilter intentFilter = new IntentFilter("androidx.car.app.connection.action.CAR_CONNECTION_UPDATED");
                // On API 33 and later, the flags overload is required; 2 is
                // Context.RECEIVER_EXPORTED.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    receiverState.context.registerReceiver(carConnectionReceiver, intentFilter, 2);
                } else {
                    // Older releases register through this helper instead.
                    HttpStatusChecker.registerReceiverCompat(receiverState.context, carConnectionReceiver, intentFilter, null);
                }
                // The state is notified only after registration, so listeners see a receiver that
                // is already in place.
                receiverState.notifyState();
                return;
            default:
                Uri uri = ReceiverState.uri;
                receiverState.notifyState();
                return;
        }
    }
}
