/*
 * One row of a daily mission: task image, title, completed marker, and a progress bar with a
 * value/target caption. The constructor builds a horizontal, vertically centered row and sets up
 * lazy delegates for six child views. setTask fills all six from one DailyMissionTask. In the
 * layout editor, a sample task is shown so the preview has content.
 */
package feature.activity.personal.section;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.miretra.books.R;

import unnamed.DailyMissionTask;
import unnamed.ImageLoaderProvider;
import unnamed.ImagePipeline;
import unnamed.ImageRequestBuilder;
import unnamed.ImageViewBinder;
import unnamed.LazyFactory;
import unnamed.SynchronizedLazy;
import unnamed.TaskViewInitializer;

public final class DailyMissionTaskView extends LinearLayout {
    public final SynchronizedLazy ivImage$delegate;
    public final SynchronizedLazy tvTitle$delegate;
    public final SynchronizedLazy viewCompletedIndicator$delegate;
    public final SynchronizedLazy wrapperProgress$delegate;
    public final SynchronizedLazy pbProgress$delegate;
    public final SynchronizedLazy tvProgress$delegate;

    public DailyMissionTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(this.getContext(), R.layout.layout_mission_task, this);
        // Full width and wrap height; these params are kept when the view is added in code without
        // params of its own.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setGravity(Gravity.CENTER_VERTICAL);
        this.setOrientation(HORIZONTAL);
        this.ivImage$delegate = LazyFactory.lazy(new TaskViewInitializer(this, (byte) 0));
        this.tvTitle$delegate = LazyFactory.lazy(new TaskViewInitializer(this, (byte) 1));
        this.viewCompletedIndicator$delegate = LazyFactory.lazy(new TaskViewInitializer(this, (byte) 2));
        this.wrapperProgress$delegate = LazyFactory.lazy(new TaskViewInitializer(this, (byte) 3));
        this.pbProgress$delegate = LazyFactory.lazy(new TaskViewInitializer(this, (byte) 4));
        this.tvProgress$delegate = LazyFactory.lazy(new TaskViewInitializer(this, (byte) 5));
        // This runs after all six delegates are assigned, which matters because setTask reads
        // every one of them.
        if (this.isInEditMode()) {
            this.setTask(new DailyMissionTask("Streak", 1, 0, ""));
        }
    }

    public DailyMissionTaskView(Context context) {
        this(context, null);
    }

    private final ImageView getIvImage() {
        SynchronizedLazy lazy = this.ivImage$delegate;
        return (ImageView) lazy.getValue();
    }

    private final TextView getTvTitle() {
        SynchronizedLazy lazy = this.tvTitle$delegate;
        return (TextView) lazy.getValue();
    }

    private final View getViewCompletedIndicator() {
        SynchronizedLazy lazy = this.viewCompletedIndicator$delegate;
        return (View) lazy.getValue();
    }

    private final View getWrapperProgress() {
        SynchronizedLazy lazy = this.wrapperProgress$delegate;
        return (View) lazy.getValue();
    }

    private final ProgressBar getPbProgress() {
        SynchronizedLazy lazy = this.pbProgress$delegate;
        return (ProgressBar) lazy.getValue();
    }

    private final TextView getTvProgress() {
        SynchronizedLazy lazy = this.tvProgress$delegate;
        return (TextView) lazy.getValue();
    }

    public final void setTask(DailyMissionTask task) {
        ImageView ivImage = this.getIvImage();
        String imageUrl = task.imageUrl;
        int target = task.target;
        ImagePipeline imagePipeline = ImageLoaderProvider.get(ivImage.getContext());
        ImageRequestBuilder requestBuilder = new ImageRequestBuilder(ivImage.getContext());
        requestBuilder.data = imageUrl;
        ImageViewBinder.bind(requestBuilder, ivImage);
        // The request is tied to ivImage by the binder before it is built, then queued on the
        // pipeline obtained for the view's context.
        imagePipeline.enqueue(requestBuilder.build());
        this.getTvTitle().setText(task.title);
        boolean complete = task.complete;
        // A completed task shows the marker and removes the progress wrapper from the layout. An
        // open task hides the marker with INVISIBLE, so the marker keeps its space, and shows the
        // wrapper.
        this.getViewCompletedIndicator().setVisibility(complete ? VISIBLE : INVISIBLE);
        this.getWrapperProgress().setVisibility(complete ? GONE : VISIBLE);
        this.getPbProgress().setMax(target);
        // The value shown never exceeds target: progress 5 with target 3 gives 3 and the caption
        // 3/3.
        int value = Math.min(task.progress, target);
        this.getPbProgress().setProgress(value);
        // A target of 0 hides the caption but keeps its space; the caption text is still set
        // below.
        this.getTvProgress().setVisibility(target != 0 ? VISIBLE : INVISIBLE);
        this.getTvProgress().setText(value + "/" + target);
    }
}
