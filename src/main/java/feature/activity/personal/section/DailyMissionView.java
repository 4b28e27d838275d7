/*
 * A card listing a daily mission's tasks with a completed-count badge. The constructor inflates a
 * vertical layout on a panel background and creates lazy delegates for the task list, the badge,
 * an adapter and two colors. It then attaches the adapter to the list at once. setMission passes
 * the tasks to the adapter, puts the number of complete tasks into a plural string and tints the
 * badge from the mission's allTasksDone flag. In the layout editor, a two-task sample mission is
 * shown.
 */
package feature.activity.personal.section;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miretra.books.R;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.DailyMission;
import unnamed.DailyMissionTask;
import unnamed.DailyMissionViewInitializer;
import unnamed.ImageFormats;
import unnamed.InstanceFactory;
import unnamed.LazyFactory;
import unnamed.SynchronizedLazy;
import unnamed.TaskListAdapter;
import unnamed.TimeProvider;

public final class DailyMissionView extends LinearLayout {
    public final SynchronizedLazy rvTasks$delegate;
    public final SynchronizedLazy tvCompletedCount$delegate;
    public final SynchronizedLazy tasksListAdapter$delegate;
    public final SynchronizedLazy colorInProgress$delegate;
    public final SynchronizedLazy colorCompleted$delegate;

    private final RecyclerView getRvTasks() {
        SynchronizedLazy lazy = this.rvTasks$delegate;
        return (RecyclerView) lazy.getValue();
    }

    private final TextView getTvCompletedCount() {
        SynchronizedLazy lazy = this.tvCompletedCount$delegate;
        return (TextView) lazy.getValue();
    }

    private final TaskListAdapter getTasksListAdapter() {
        SynchronizedLazy lazy = this.tasksListAdapter$delegate;
        return (TaskListAdapter) lazy.getValue();
    }

    private final int getColorInProgress() {
        SynchronizedLazy lazy = this.colorInProgress$delegate;
        // The color delegates yield a Number, which is unwrapped to int here.
        return ((Number) lazy.getValue()).intValue();
    }

    private final int getColorCompleted() {
        SynchronizedLazy lazy = this.colorCompleted$delegate;
        return ((Number) lazy.getValue()).intValue();
    }

    public final void setMission(DailyMission mission) {
        // The adapter receives the same list that is counted below.
        this.getTasksListAdapter().setTasks(mission.tasks);
        TextView tvCompletedCount = this.getTvCompletedCount();
        List tasks = mission.tasks;
        int completedCount = 0;
        // An empty list skips the loop and leaves the count at 0.
        if (!tasks.isEmpty()) {
            Iterator iterator = tasks.iterator();

            while (iterator.hasNext()) {
                DailyMissionTask it = (DailyMissionTask) iterator.next();
                // Only complete tasks count: two tasks with one complete give 1. The negative
                // check fires only if the count wraps past Integer.MAX_VALUE.
                if (it.complete && (++completedCount) < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }

        // The count both selects the plural form and fills the string's format argument.
        tvCompletedCount.setText(this.getContext().getResources().getQuantityString(R.plurals.activity_daily_mission_completed_count, completedCount, Integer.valueOf(completedCount)));
        // The tint comes from allTasksDone, not from the count above, so the badge color and the
        // badge text depend on separate fields.
        this.getTvCompletedCount().setBackgroundTintList(ColorStateList.valueOf(mission.allTasksDone ? this.getColorCompleted() : this.getColorInProgress()));
    }

    public DailyMissionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(this.getContext(), R.layout.layout_daily_mission, this);
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setBackground(ImageFormats.loadDrawable(this.getContext(), R.drawable.rect_panel_default_m));
        this.setOrientation(VERTICAL);
        this.rvTasks$delegate = LazyFactory.lazy(new DailyMissionViewInitializer(this, (byte) 0));
        this.tvCompletedCount$delegate = LazyFactory.lazy(new DailyMissionViewInitializer(this, (byte) 1));
        this.tasksListAdapter$delegate = LazyFactory.lazy(new InstanceFactory((byte) 7));
        // This line forces the list and adapter delegates, so both must be assigned before it. The
        // color delegates are assigned after it but before setMission can run in edit mode.
        this.getRvTasks().setAdapter(this.getTasksListAdapter());
        this.colorInProgress$delegate = LazyFactory.lazy(new DailyMissionViewInitializer(this, (byte) 2));
        this.colorCompleted$delegate = LazyFactory.lazy(new DailyMissionViewInitializer(this, (byte) 3));
        if (this.isInEditMode()) {
            this.setMission(new DailyMission(TimeProvider.DEFAULT.now(),
                    CollectionsKt.listOf(new DailyMissionTask[]{new DailyMissionTask("Streak", 1, 1, ""), new DailyMissionTask("Read a summary", 1, 0, "")})));
        }
    }

    public DailyMissionView(Context context) {
        this(context, null);
    }
}
