/*
 * List adapter that creates TaskViewHolder rows and binds each TaskItem to its row's task view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class TaskListAdapter extends ListAdapterBase {
	@Override
	public final void bindHolder(ScreenHost holder, int position) {
		TaskViewHolder taskHolder = (TaskViewHolder) holder;
		Object item = getItem(position);
		// A null item throws NullPointerException here, before the cast.
		item.getClass();
		TaskItem task = (TaskItem) item;
		// The divider is hidden on the first row (position 0) and shown on every later row.
		taskHolder.divider.setVisibility(taskHolder.adapterPosition() > 0 ? View.VISIBLE : View.GONE);
		taskHolder.taskView.setTask(task);
	}

	@Override
	public final ScreenHost createHolder(ViewGroup parent, int viewType) {
		return new TaskViewHolder(parent);
	}

	public TaskListAdapter(ItemDiffCallback callback) {
		super(callback);
	}
}
