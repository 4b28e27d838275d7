/*
 * Static wrappers that forward to newer Android platform calls on views, text, accessibility and
 * app search. Most methods pass their arguments straight through. getRangeForRect and
 * createJoinSpec also build the helper objects those calls need.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.appsearch.JoinSpec;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

public abstract class AccessibilityCompat {

    public static AccessibilityNodeInfo.AccessibilityAction getScrollInDirectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }

    public static float getAxisVelocity(VelocityTracker velocityTracker, int axis) {
        return velocityTracker.getAxisVelocity(axis);
    }

    /**
     * Writes the node's window-relative bounds into the caller's rect instead of returning a new
     * one.
     */
    public static void getBoundsInWindow(AccessibilityNodeInfo accessibilityNodeInfo, Rect rect) {
        accessibilityNodeInfo.getBoundsInWindow(rect);
    }

    public static CharSequence getContainerTitle(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getContainerTitle();
    }

    /**
     * Granularity 1 walks segments through a SegmentFinderAdapter over the view's text and layout;
     * any other value walks grapheme clusters measured with the layout's paint. The lambda passes
     * each candidate area and its segment bounds to the caller's RangeCallback. The returned array
     * is whatever TextView.getRangeForRect yields.
     */
    public static int[] getRangeForRect(final TextLayoutInfo textLayout, RectF rectF, int granularity, RangeCallback callback) {
        SegmentFinder segmentFinder;
        if (granularity == 1) {
            SegmentSource sourceObject = new SegmentSource(textLayout.view.getText(), textLayout.getLayout(), (byte) 6);
            segmentFinder =
                new SegmentFinderAdapter(sourceObject);
        } else {
            segmentFinder = new GraphemeClusterSegmentFinder(
                textLayout.view.getText(), textLayout.paint);
        }
        return textLayout.view.getRangeForRect(rectF, segmentFinder,
            (area, segmentBounds) -> callback.invoke(area, segmentBounds));
    }

    /**
     * The limits are scaled per input device, axis and source, not taken as one global value.
     */
    public static int getMaxFlingVelocity(ViewConfiguration viewConfiguration, int inputDeviceId, int axis, int source) {
        return viewConfiguration.getScaledMaximumFlingVelocity(inputDeviceId, axis, source);
    }

    public static int getMinFlingVelocity(ViewConfiguration viewConfiguration, int inputDeviceId, int axis, int source) {
        return viewConfiguration.getScaledMinimumFlingVelocity(inputDeviceId, axis, source);
    }

    public static boolean isAccessibilityDataSensitive(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isAccessibilityDataSensitive();
    }

    public static boolean isRequestFromAccessibilityTool(AccessibilityManager accessibilityManager) {
        return accessibilityManager.isRequestFromAccessibilityTool();
    }

    public static void setAccessibilityDataSensitive(AccessibilityEvent accessibilityEvent, boolean sensitive) {
        accessibilityEvent.setAccessibilityDataSensitive(sensitive);
    }

    public static void setAccessibilityDataSensitive(AccessibilityNodeInfo accessibilityNodeInfo, boolean sensitive) {
        accessibilityNodeInfo.setAccessibilityDataSensitive(sensitive);
    }

    public static void setLineHeight(TextView textView, int unit, float lineHeight) {
        textView.setLineHeight(unit, lineHeight);
    }

    /**
     * Turns identity sharing off, so the launched activity is not given the caller's identity
     * through these options.
     */
    public static void disableShareIdentity(ActivityOptions activityOptions) {
        activityOptions.setShareIdentityEnabled(false);
    }

    /**
     * The two getClass calls throw NullPointerException on a null context or holder before
     * anything is built. The join matches on the property "appFunctionStaticMetadataQualifiedId"
     * against a nested search whose spec comes from Hashes.hash of the context and the holder's
     * qualified name. At most 10 joined results are kept per parent.
     */
    public static JoinSpec createJoinSpec(Context context, final MetadataHolder metadataHolder) {
        context.getClass();
        metadataHolder.getClass();
        return new JoinSpec.Builder("appFunctionStaticMetadataQualifiedId").
            setNestedSearch("", Hashes.hash(context, metadataHolder.qualifiedName)).setMaxJoinedResultCount(0xA)
            .setAggregationScoringStrategy(0).build();
    }
}
