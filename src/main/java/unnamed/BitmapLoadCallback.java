/*
 * One class plays several roles, chosen by its constructor and recorded in `kind`: a bitmap-load
 * callback that fills a slot and dispatches an event, a helper that posts a settling runnable onto
 * a bottom or side sheet's view, and holders for a segment array or a bundle. The shared fields
 * change meaning with the role, so `payload` is a runnable, slot, array or string, and `host` is a
 * sheet behavior, event sink or bundle. `handled` blocks repeat posts in settleTo and suppresses
 * results in the load callbacks.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

public final class BitmapLoadCallback implements LoadCallback {

    /**
     * Role tag: 0 bottom sheet, 1 segment array, 2 bitmap load, 3 bundle, 4 side sheet.
     */
    public final byte kind;

    public final Object payload;

    public boolean handled;

    public int value;

    public Object host;

    public BitmapLoadCallback(boolean handled, int value, String payload, Bundle bundle) {
        this.kind = 3;
        this.handled = handled;
        this.value = value;
        this.payload = payload;
        // A null bundle becomes Bundle.EMPTY, so host is never null for this role.
        this.host = bundle == null ? Bundle.EMPTY : bundle;
    }

    /** Stores the target value and posts the settling runnable once while the sheet's view is attached. */
    public void settleTo(int value) {
        switch (this.kind) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.host;
                Reference reference = bottomSheetBehavior.Y;
                if (reference != null && reference.get() != null) {
                    // The target is updated even when a runnable is already pending; only the post
                    // is deduplicated.
                    this.value = value;
                    if (!this.handled) {
                        ((View) bottomSheetBehavior.Y.get()).postOnAnimation((BottomSheetRunnable) this.payload);
                        this.handled = true;
                    }
                }
                return;
            // Every kind other than 0 takes this path and casts host to SideSheetBehavior.
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.host;
                Reference reference2 = sideSheetBehavior.p;
                if (reference2 != null && reference2.get() != null) {
                    this.value = value;
                    if (!this.handled) {
                        ((View) sideSheetBehavior.p.get()).postOnAnimation((TypedRunnable) this.payload);
                        this.handled = true;
                    }
                }
                return;
        }
    }

    @Override
    public void onFailure(Throwable e) {
        // Once handled, failures are dropped without logging.
        if (!this.handled) {
            LogUtil.log("Failed to load bitmap: " + e.getMessage());
        }
    }

    @Override
    public void onSuccess(Object result) {
        Bitmap bitmap = (Bitmap) result;
        BitmapSlot slot = (BitmapSlot) this.payload;
        if (!this.handled) {
            // The event carries the stored value and the slot's id.
            slot.setBitmap(bitmap);
            ((EventSink) this.host).dispatch(new BitmapEvent(this.value, slot.getId()));
        }
    }

    public BitmapLoadCallback(SideSheetBehavior sideSheetBehavior) {
        this.kind = 4;
        this.host = sideSheetBehavior;
        this.payload = new TypedRunnable(this, (byte) 17);
    }

    public BitmapLoadCallback(int value, BitmapSlot slot, EventSink eventSink) {
        this.kind = 2;
        this.value = value;
        this.payload = slot;
        this.host = eventSink;
    }

    public BitmapLoadCallback(BottomSheetBehavior bottomSheetBehavior) {
        this.kind = 0;
        this.host = bottomSheetBehavior;
        this.payload = new BottomSheetRunnable(this, (byte) 2);
    }

    public BitmapLoadCallback(int size) {
        this.kind = 1;
        this.payload = new Segment[size];
        this.handled = false;
    }
}
