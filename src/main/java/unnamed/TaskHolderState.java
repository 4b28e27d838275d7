/*
 * Keeps an optional Task that reset clears; describe reports the task's toString, or an empty
 * string when none is held.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class TaskHolderState extends TaskStateBase {
    public Task task;

    @Override
    public final void reset() {
        this.task = null;
    }

    @Override
    public final String describe() {
        Task current = this.task;
        String description;
        if (current == null) {
            description = "";
        } else {
            description = current.toString();
        }

        return description;
    }
}
