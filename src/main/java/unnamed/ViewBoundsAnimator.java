/*
 * Takes the top-left and bottom-right corners as PointF values, rounds them to whole pixels and
 * stores them. Each setter bumps its own counter, and when the two counters are equal the stored
 * bounds go to setLeftTopRightBottom and both counters reset to zero.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

// Bounds are applied only once both corners have been updated the same number of times.
public final class ViewBoundsAnimator {
        public int bottom;
        public int leftX;
        public int pendingCount;
        public int right;
        public int targetCount;
        public int top;
        public final View view;

        public ViewBoundsAnimator (View view) {
            super();
            this.view = view;
        }

        public final void setBottomRight(PointF bottomRight) {
            this.right = (int)Math.round(bottomRight.x);
            this.bottom = (int)Math.round(bottomRight.y);
            ++this.targetCount;
            if (this.pendingCount == this.targetCount) {
                pc2 viewUtils = qnf.a;
                this.view.setLeftTopRightBottom(this.leftX, this.top, this.right, this.bottom);
                this.pendingCount = 0;
                this.targetCount = 0;
            }
        }

        public final void setTopLeft(PointF topLeftPoint) {
            this.leftX = (int)Math.round(topLeftPoint.x);
            this.top = (int)Math.round(topLeftPoint.y);
            // Calling setTopLeft then setBottomRight moves the counts from 1 and 0 to 1 and 1,
            // which applies the bounds; two top-left calls in a row need two bottom-right calls.
            ++this.pendingCount;
            if (this.pendingCount == this.targetCount) {
                pc2 viewUtils = qnf.a;
                this.view.setLeftTopRightBottom(this.leftX, this.top, this.right, this.bottom);
                this.pendingCount = 0;
                this.targetCount = 0;
            }
        }
    }
