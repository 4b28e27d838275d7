/*
 * Acts as a one-argument Kotlin function whose behaviour is chosen by kind. Kind 0 returns a
 * DisposableWrapper around the manager, and kind 1 calls manager.update() and returns Unit. Any
 * other kind computes the bounding box of the current selection and clips it through UiUtils2
 * against the given coordinates. That box spans both handle x positions, runs from the smaller
 * transformed line top down to the larger handle y plus a font-based margin, and is Bounds.EMPTY
 * when no usable layout state exists. The result is null whenever the manager's layout state or
 * its active session is absent at the end.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionRangeMapper implements Function1 {
    public final byte kind;
    public final SelectionManager manager;

    public SelectionRangeMapper(SelectionManager manager, byte kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object p1) {
        byte kind = this.kind;
        SelectionManager manager = this.manager;
        switch (kind) {
            case 0: {
                EffectScope scope = (EffectScope) p1;
                return new DisposableWrapper(manager, (byte) 6);
            }
            case 1: {
                DelayMillisHolder it = (DelayMillisHolder) p1;
                manager.update();
                return Unit.INSTANCE;
            }
            default: {
                Coordinates coordinates = (Coordinates) p1;
                LayoutState state = manager.layoutState;
                Bounds clipped = null;
                Bounds bounds;
                if (state != null) {
                    // A disposed layout state is treated like a missing one, which yields
                    // Bounds.EMPTY.
                    if (state.isDisposed) {
                        state = null;
                    }
                    if (state != null) {
                        OffsetTracker tracker = manager.offsetTracker;
                        // The selection packs its start in the high 32 bits and its end in the low
                        // 32, so 0x0000000500000009 gives start 5 and end 9.
                        long selection = manager.getCurrentValue().selection;
                        int start = (int) (selection >> 32);
                        // The start offset is passed to track before the end offset.
                        tracker.track(start);
                        OffsetTracker endTracker = manager.offsetTracker;
                        int end = (int) (manager.getCurrentValue().selection & 0xffffffffL);
                        endTracker.track(end);
                        LayoutState startState = manager.layoutState;
                        long endPosition = 0L;
                        Coordinates startCoordinates;
                        long startPosition;
                        // Handle positions are packed longs with float x bits high and float y
                        // bits low; without a session the value stays 0L, which decodes as (0.0,
                        // 0.0).
                        if (startState != null && (startCoordinates = startState.getActiveSession()) != null) {
                            startPosition = startCoordinates.transformPosition(manager.getHandlePosition(true));
                        } else {
                            startPosition = 0L;
                        }
                        LayoutState endState = manager.layoutState;
                        if (endState != null) {
                            Coordinates endCoordinates = endState.getActiveSession();
                            if (endCoordinates != null) {
                                endPosition = endCoordinates.transformPosition(manager.getHandlePosition(false));
                            }
                        }
                        LayoutState startTopState = manager.layoutState;
                        float endTop = 0.0F;
                        Coordinates startTopCoordinates;
                        float startTop;
                        if (startTopState != null && (startTopCoordinates = startTopState.getActiveSession()) != null) {
                            LayoutSnapshot snapshot = state.getSelection();
                            float lineTop = snapshot != null ? snapshot.layout.getCursorRect(start).top : 0.0F;
                            // Packs (0.0, lineTop) into a long, transforms it, and keeps the low
                            // 32 bits as the transformed y, so only the vertical part of the line
                            // top is used.
                            startTop = Float.intBitsToFloat((int) (startTopCoordinates.transformPosition((long) Float.floatToRawIntBits(0.0F)
                                    << 32 | Float.floatToRawIntBits(lineTop) & 0xffffffffL) & 0xffffffffL));
                        } else {
                            startTop = 0.0F;
                        }
                        LayoutState endTopState = manager.layoutState;
                        if (endTopState != null) {
                            Coordinates endTopCoordinates = endTopState.getActiveSession();
                            if (endTopCoordinates != null) {
                                LayoutSnapshot snapshot = state.getSelection();
                                float lineTop = snapshot != null ? snapshot.layout.getCursorRect(end).top : 0.0F;
                                endTop = Float.intBitsToFloat((int) (endTopCoordinates.transformPosition((long) Float.floatToRawIntBits(0.0F) << 32
                                        | Float.floatToRawIntBits(lineTop) & 0xffffffffL) & 0xffffffffL));
                            }
                        }
                        // The high halves of the packed positions hold the float bits of each
                        // handle's x coordinate.
                        int startX = (int) (startPosition >> 32);
                        int endX = (int) (endPosition >> 32);
                        float left = Math.min(Float.intBitsToFloat(startX), Float.intBitsToFloat(endX));
                        float right = Math.max(Float.intBitsToFloat(startX), Float.intBitsToFloat(endX));
                        float top = Math.min(startTop, endTop);
                        // The low halves hold each handle's y, and the lower edge starts from the
                        // larger of the two.
                        float maxY = Math.max(Float.intBitsToFloat((int) (startPosition & 0xffffffffL)),
                                Float.intBitsToFloat((int) (endPosition & 0xffffffffL)));
                        // Extends the box below the lowest handle by 25 times the font size value,
                        // for example 50 for a value of 2.
                        float bottom = state.delegate.fontSize.getValue() * 25.0F + maxY;
                        bounds = new Bounds(left, top, right, bottom);
                    } else {
                        bounds = Bounds.EMPTY;
                    }
                } else {
                    bounds = Bounds.EMPTY;
                }
                // Clipping needs an active session; without one the method returns null rather
                // than the unclipped bounds.
                LayoutState current = manager.layoutState;
                if (current != null) {
                    Coordinates currentCoordinates = current.getActiveSession();
                    if (currentCoordinates != null) {
                        clipped = UiUtils2.clipToBounds(bounds, currentCoordinates, coordinates);
                    }
                }
                return clipped;
            }
        }
    }
}
