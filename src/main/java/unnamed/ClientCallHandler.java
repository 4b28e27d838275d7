/*
 * Wraps a shared one-slot RpcCall array. onStart hands off to the parent once slot 0 holds a call.
 * Otherwise it attaches a SerializationHelper to the task as a success listener, run on the
 * owner's executor. getCall returns slot 0.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class ClientCallHandler extends DelegatingCall {
    public final CallSource owner;
    public final RpcCall[] calls;
    public final Task task;

    public ClientCallHandler(CallSource owner, RpcCall[] calls, Task task) {
        this.owner = owner;
        this.calls = calls;
        this.task = task;
    }

    @Override
    public void onStart() {
        RpcCall[] calls = this.calls;
        if (calls[0] != null) {
            super.onStart();
            return;
        }

        CallbackExecutor executor = this.owner.context.executor;
        SerializationHelper next = new SerializationHelper((byte) 16);

        // This path returns straight after attaching the listener, without calling super.onStart.
        task.addOnSuccessListener(executor, next);
    }

    @Override
    public RpcCall getCall() {
        RpcCall[] calls = this.calls;
        xw1.w(calls[0] != null, "ClientCall used before onOpen() callback");
        return calls[0];
    }
}
