/*
 * Builds a CursorAnchorInfo for the input method from the text value, offset mapping, layout
 * result and two rectangles stored in its fields, then sends it through the InputMethodManager of
 * the wrapped view. One builder, one float matrix buffer and one Matrix are reused across calls,
 * and each is reset before use. A call does nothing unless the input method is active for the view
 * and all five inputs are set; in that case updateScheduled keeps its value. Each update sent
 * carries the transform matrix and the selection. Depending on the matching flags it also carries
 * an insertion marker, composing-text character bounds and, on newer API levels, editor and
 * visible text bounds.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

public final class CursorAnchorUpdater {
    public final CursorAnchorInfo.Builder anchorInfoBuilder;
    public final Object lock;
    public final float[] matrixBuffer;
    public final Matrix transformMatrix;
    public final MultiRoleWrapper viewHolder;
    public final TextFieldSession textFieldSession;
    public boolean monitoringEnabled;
    /**
     * Cleared only after an update is actually sent.
     */
    public boolean updateScheduled;
    public TextState2 textFieldValue;
    public OffsetTranslator offsetMapping;
    public Result3 textLayoutResult;
    public BoundsRect cursorRect;
    public BoundsRect visibleBounds;
    public boolean insertionMarkerEnabled;
    public boolean composingEnabled;
    public boolean includeEditorBounds;
    public boolean includeTextBounds;

    public CursorAnchorUpdater(TextFieldSession textFieldSession, MultiRoleWrapper viewHolder) {
        this.textFieldSession = textFieldSession;
        this.viewHolder = viewHolder;
        this.lock = new Object();
        this.anchorInfoBuilder = new CursorAnchorInfo.Builder();
        this.matrixBuffer = MatrixUtils.create();
        this.transformMatrix = new Matrix();
    }

    public final void updateCursorAnchorInfo2() {
        MultiRoleWrapper viewHolder = this.viewHolder;
        InputMethodManager inputMethodManager = viewHolder.getInputMethodManager();
        View view = (View) viewHolder.primary;
        // All five inputs are dereferenced below without further null checks, so they are required
        // together.
        if (inputMethodManager.isActive(view) && this.textFieldValue != null && this.offsetMapping != null && this.textLayoutResult != null && this.visibleBounds != null && this.cursorRect != null) {
            float[] buffer = this.matrixBuffer;
            MatrixUtils.reset(buffer);
            // The layout transform is applied only when coordinates exist and are attached;
            // otherwise the buffer stays at the reset matrix.
            PositionedLayout value = (PositionedLayout) this.textFieldSession.state.layoutCoordinates.getValue();
            if (value != null) {
                if (!value.isAttached()) {
                    value = null;
                }
                if (value != null) {
                    value.applyTransform(buffer);
                }
            }
            BoundsRect bounds = this.cursorRect;
            // Offsets the matrix by the negated top-left corner of cursorRect; for example, a rect
            // at left 10 and top 40 gives a translation of (-10, -40).
            float f = -bounds.left;
            BoundsRect bounds2 = this.cursorRect;
            MatrixUtils.translate(buffer, f, -bounds2.top);
            Matrix transformMatrix = this.transformMatrix;
            MatrixConversions.copyInto(transformMatrix, buffer);
            TextState2 textState2 = this.textFieldValue;
            long selection = textState2.selection;
            OffsetTranslator offsetMapping = this.offsetMapping;
            Result3 textLayoutResult = this.textLayoutResult;
            BoundsRect visibleBounds = this.visibleBounds;
            BoundsRect cursorRect = this.cursorRect;
            boolean insertionMarkerEnabled = this.insertionMarkerEnabled;
            boolean composingEnabled = this.composingEnabled;
            boolean includeEditorBounds = this.includeEditorBounds;
            boolean includeTextBounds = this.includeTextBounds;
            CursorAnchorInfo.Builder anchorInfoBuilder = this.anchorInfoBuilder;
            anchorInfoBuilder.reset();
            anchorInfoBuilder.setMatrix(transformMatrix);
            PackedRange composition = textState2.composition;
            // Selection is a packed long whose start and end are unpacked here; a negative start
            // suppresses the insertion marker below.
            int start = PackedRange.start(selection);
            int end = PackedRange.end(selection);
            anchorInfoBuilder.setSelectionRange(start, end);
            if (insertionMarkerEnabled && start >= 0) {
                int startTransformed = offsetMapping.toTransformed(start);
                BoundsRect cursorRectInScaledPixels = textLayoutResult.cursorRect(startTransformed);
                // The cursor x is clamped to the layout width held in the high 32 bits of size;
                // with a width of 200, an x of -3 becomes 0 and 250 becomes 200.
                float xCoordinateRelativeToGivenBoundary = RangeMath.coerceIn(cursorRectInScaledPixels.left, 0.0F, (int) (textLayoutResult.size >> 32));
                float topY = cursorRectInScaledPixels.top;
                float bottomY = cursorRectInScaledPixels.bottom;
                boolean isTopVisible = RectChecks.contains(visibleBounds, xCoordinateRelativeToGivenBoundary, topY);
                boolean isBottomVisible = RectChecks.contains(visibleBounds, xCoordinateRelativeToGivenBoundary, bottomY);
                boolean directionRtl = textLayoutResult.direction(startTransformed) == TextDirection.Rtl;
                // Bits 1, 2 and 4 match CursorAnchorInfo FLAG_HAS_VISIBLE_REGION,
                // FLAG_HAS_INVISIBLE_REGION and FLAG_IS_RTL; a top inside visibleBounds with the
                // bottom outside gives 1 | 2 = 3.
                int flags = 0;
                if (isTopVisible || isBottomVisible) {
                    flags = 0 | 1;
                }
                int flags2 = flags;
                if (!isTopVisible || !isBottomVisible) {
                    flags2 |= 2;
                }
                int flags3 = flags2;
                if (directionRtl) {
                    flags3 = flags2 | 4;
                }
                flags2 = flags3;
                // The bottom y is passed as both the baseline and the bottom of the marker line.
                anchorInfoBuilder.setInsertionMarkerLocation(xCoordinateRelativeToGivenBoundary, topY, bottomY, bottomY, flags2);
            }
            if (composingEnabled) {
                int composingEnd = -1;
                int composingStart;
                // A missing composition leaves both ends at -1, which fails the range check, so no
                // composing text is reported.
                if (composition != null) {
                    composingStart = PackedRange.start(composition.packedValue);
                } else {
                    composingStart = -1;
                }
                if (composition != null) {
                    composingEnd = PackedRange.end(composition.packedValue);
                }
                if (composingStart >= 0 && composingStart < composingEnd) {
                    CharSequence substring = textState2.annotatedText.text.subSequence(composingStart, composingEnd);
                    anchorInfoBuilder.setComposingText(composingStart, substring);
                    int composingStartTransformed = offsetMapping.toTransformed(composingStart);
                    int composingEndTransformed = offsetMapping.toTransformed(composingEnd);
                    // Four floats are stored per transformed character: left, top, right and
                    // bottom. A composition mapped to 3..7 needs 16 floats.
                    int nOfRectInfo = (composingEndTransformed - composingStartTransformed) * 4;
                    float[] addCharacterBounds = new float[nOfRectInfo];
                    textLayoutResult.paragraphs.fillBoundingBoxes(RangePacking.pack(composingStartTransformed, composingEndTransformed), addCharacterBounds);
                    for (int i = composingStart; i < composingEnd; i++) {
                        int iTransformed = offsetMapping.toTransformed(i);
                        // Original offsets are indexed through their transformed positions, so
                        // each toTransformed(i) must fall within [composingStartTransformed,
                        // composingEndTransformed) or the array read goes out of bounds.
                        int counterRectInfo = (iTransformed - composingStartTransformed) * 4;
                        
                        float boundingLeft = addCharacterBounds[counterRectInfo];
                        float boundingTop = addCharacterBounds[counterRectInfo + 1];
                        float boundingRight = addCharacterBounds[counterRectInfo + 2];
                        float boundingBottom = addCharacterBounds[counterRectInfo + 3];
                        // Bit 1 is set only when the box overlaps visibleBounds under strict
                        // comparisons, so a box that only touches an edge counts as not visible.
                        int flags4 = ((visibleBounds.left < boundingRight ? 1 : 0) & (boundingLeft < visibleBounds.right ? 1 : 0)) & ((visibleBounds.top < boundingBottom ? 1 : 0) & (boundingTop < visibleBounds.bottom ? 1 : 0));
                        // Bit 2 is added unless both the top-left and bottom-right corners lie
                        // inside visibleBounds.
                        if (!(RectChecks.contains(visibleBounds, boundingLeft, boundingTop) && RectChecks.contains(visibleBounds, boundingRight, boundingBottom))) {
                            flags4 |= 2;
                        }
                        if (textLayoutResult.direction(iTransformed) == TextDirection.Rtl) {
                            flags4 |= 4;
                        }
                        anchorInfoBuilder.addCharacterBounds(i, boundingLeft, boundingTop, boundingRight, boundingBottom, flags4);
                    }
                }
            }
            // Editor bounds need API 33 and visible character bounds need API 34; older levels
            // skip them even when the flags are on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && includeEditorBounds) {
                CursorAnchorApi33.setEditorBounds(anchorInfoBuilder, cursorRect);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && includeTextBounds) {
                UiHelpers2.addVisibleCharacterBounds(anchorInfoBuilder, textLayoutResult, visibleBounds);
            }
            CursorAnchorInfo cursorAnchorInfo = anchorInfoBuilder.build();
            viewHolder.getInputMethodManager().updateCursorAnchorInfo(view, cursorAnchorInfo);
            this.updateScheduled = false;
        }
    }
}
