package unnamed;

import android.view.MotionEvent;
import android.view.View;

import feature.book_reader.text.widgets.SummaryContent;

public final class SummaryTouchListener implements View.OnTouchListener {
    public float downX;
    public float downY;
    public final SummaryContent summary;

    public SummaryTouchListener(SummaryContent summary) {
        this.summary = summary;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent event) {
        event.getClass();
        int action = event.getAction();
        // The press point is
        // stored so the release can be compared against it.
        if (action == MotionEvent.ACTION_DOWN) {
            this.downX = event.getX();
            this.downY = event.getY();
        } else if (action == MotionEvent.ACTION_UP) {
            // The limit is 200 on each axis and includes 200 itself. A move of 150 by 200 still
            // counts as a click; 201 on either axis does not.
            float dx = Math.abs(this.downX - event.getX());
            float dy = Math.abs(this.downY - event.getY());
            // A release close to the press point counts as a click
            if (!(dx > ((float) 200)) && !(dy > ((float) 200))) {
                this.summary.getActions$book_reader().onAction.invoke(SummaryAction.CLICK);
            }
        }
        // Always returns false, so the touch is never consumed and the view's own handling still
        // runs.
        return false;
    }
}
