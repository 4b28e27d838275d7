/*
 * Collects edge insets per inset type and applies them through abstract setters that subclasses
 * implement. Types are single-bit flags from 1 to 512, and w20.indexOf maps each to a slot in
 * ten-entry arrays. setInset stores one EdgeInsets into every slot whose bit is in the mask. The
 * constructor captures each type's rectangles from the snapshot. applyInsets combines the first
 * two slots into the system inset and forwards the gesture, mandatory and tappable slots when they
 * are set.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public abstract class InsetsHolder {
    /**
     * Allocated on the first setInset; while it is still null, applyInsets does nothing.
     */
    public EdgeInsets[] insetsArray;
    public final InsetsSnapshot state;
    public final Rect[][] rectsByType = new Rect[10][];
    public final Rect[][] rectsByTypeSecondary = new Rect[10][];

    public void setInset(int i, EdgeInsets edgeInsets) {
        if (insetsArray == null) {
            insetsArray = new EdgeInsets[10];
        }
        // Visits all ten single-bit types; a mask of 0x11 stores the insets under both type 1 and
        // type 16.
        for (int i2 = 1; i2 <= 512; i2 <<= 1) {
            if ((i & i2) != 0) {
                insetsArray[w20.indexOf(i2)] = edgeInsets;
            }
        }
    }

    public abstract void setDisplayCutoutInset(EdgeInsets edgeInsets);

    public abstract void setMandatoryInset(EdgeInsets edgeInsets);

    public abstract void setSystemGesturesInset(EdgeInsets edgeInsets);

    public abstract void setSystemInset(EdgeInsets edgeInsets);

    public abstract void setTappableElementInset(EdgeInsets edgeInsets);

    public InsetsHolder() {
        this(new InsetsSnapshot((InsetsSnapshot) null));
    }

    public InsetsHolder(InsetsSnapshot state) {
        this.state = state;
        // initRects is called from the constructor, so an override runs before the subclass's
        // fields are initialized.
        initRects(state);
    }

    public void initRects(InsetsSnapshot snapshot) {
        for (int i = 1; i <= 512; i <<= 1) {
            int index = w20.indexOf(i);
            List<Rect> rects = snapshot.impl.rectsFor(i);
            // Each array is sized to its list, so it holds exactly that type's rectangles.
            this.rectsByType[index] = (Rect[]) rects.toArray(new Rect[rects.size()]);
            // Type 8 has no secondary rects
            if (i != 8) {
                List<Rect> hiddenRects = snapshot.impl.rectsIgnoringVisibilityFor(i);
                this.rectsByTypeSecondary[index] = (Rect[]) hiddenRects.toArray(new Rect[hiddenRects.size()]);
            }
        }
    }

    public final void applyInsets() {
        EdgeInsets[] edgeInsetsArr = this.insetsArray;
        if (edgeInsetsArr != null) {
            EdgeInsets edgeInsets = edgeInsetsArr[0];
            EdgeInsets edgeInsets2 = edgeInsetsArr[1];
            InsetsSnapshot snapshot = this.state;
            // An unset slot falls back to the snapshot's insets for that type, so both arguments
            // to max are filled.
            if (edgeInsets2 == null) {
                edgeInsets2 = snapshot.impl.insetsFor(2);
            }
            if (edgeInsets == null) {
                edgeInsets = snapshot.impl.insetsFor(1);
            }
            setSystemInset(EdgeInsets.max(edgeInsets, edgeInsets2));
            // Gesture, mandatory and tappable insets have no fallback and are forwarded only when
            // set.
            EdgeInsets gestures = this.insetsArray[w20.indexOf(16)];
            if (gestures != null) {
                setSystemGesturesInset(gestures);
            }
            EdgeInsets mandatory = this.insetsArray[w20.indexOf(32)];
            if (mandatory != null) {
                setMandatoryInset(mandatory);
            }
            EdgeInsets tappable = this.insetsArray[w20.indexOf(64)];
            if (tappable != null) {
                setTappableElementInset(tappable);
            }
        }
    }

    public abstract InsetsSnapshot getState();
}
