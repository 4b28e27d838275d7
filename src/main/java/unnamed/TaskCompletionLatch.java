/*
 * Releases a CountDownLatch when a task finishes, whatever the outcome: success, failure,
 * cancellation and completion each count it down once. With the default count of 1, the first
 * callback opens the latch and later ones change nothing. The second constructor lets several
 * listeners share a latch created elsewhere.
 */
package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.concurrent.CountDownLatch;

public final class TaskCompletionLatch implements OnSuccessListener, OnFailureListener, OnCanceledListener, OnCompleteListener {
    public final CountDownLatch latch;

    public TaskCompletionLatch() {
        this.latch = new CountDownLatch(1);
    }

    @Override
    public final void onCanceled() {
        this.latch.countDown();
    }

    @Override
    public final void onComplete(Task task) {
        InstanceIdState state = FirebaseInstanceId.i;
        this.latch.countDown();
    }

    @Override
    public final void onFailure(Exception exc) {
        this.latch.countDown();
    }

    @Override
    public final void onSuccess(Object obj) {
        this.latch.countDown();
    }

    public TaskCompletionLatch(CountDownLatch latch) {
        this.latch = latch;
    }
}
