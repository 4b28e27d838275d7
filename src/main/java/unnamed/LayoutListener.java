/*
 * Global-layout listener whose kind byte selects the target and its behavior: a dropdown spinner,
 * a spinner dropdown, a cascading popup, a wheel picker, or, for any other value, a standard
 * popup. Kind 0 and kind 3 unregister themselves after their work is done. The other kinds stay
 * registered and, on each layout pass, re-show their popup while the anchor is visible and dismiss
 * it otherwise.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final byte kind;
    public final Object target;

    public LayoutListener(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final void onGlobalLayout() {
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            case 0: {
                DropdownSpinner spinner = (DropdownSpinner) obj;
                // Shows the popup only if it is not already open, then unregisters so this case
                // does its work once.
                if (!spinner.getInternalPopup().isOpen()) {
                    spinner.popup.showAligned(spinner.getTextDirection(), spinner.getTextAlignment());
                }
                ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
                // When the observer is null, the listener is not removed.
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                }
                return;
            }
            case 1: {
                SpinnerDropdown dropdown = (SpinnerDropdown) obj;
                View spinnerView = dropdown.spinnerView;
                // Keeps the dropdown only while the spinner is attached and part of it is visible
                // on screen; otherwise it is dismissed.
                if (spinnerView.isAttachedToWindow() && spinnerView.getGlobalVisibleRect(dropdown.visibleRect)) {
                    // Content width is measured before showing, so the popup is placed with its
                    // current size.
                    dropdown.measureContentWidth();
                    dropdown.showPopup();
                } else {
                    dropdown.dismiss();
                }
                return;
            }
            case 2: {
                CascadingPopup popup = (CascadingPopup) obj;
                ArrayList showingMenus = popup.showingMenus;
                // Acts only on an open cascade with at least one menu. The first menu's modal flag
                // decides for the whole cascade, and modal cascades are left alone.
                if (popup.isOpen() && showingMenus.size() > 0 && !((ShownMenu) showingMenus.get(0)).window.modal) {
                    View view = popup.shownAnchor;
                    if (view != null && view.isShown()) {
                        for (ShownMenu menu : (ArrayList<ShownMenu>) showingMenus) {
                            menu.window.showPopup();
                        }
                    } else {
                        popup.dismiss();
                    }
                }
                return;
            }
            case 3: {
                WheelPickerFragment picker = (WheelPickerFragment) obj;
                // Waits until the content view exists and a row has been laid out, because the row
                // height is taken from the first child; until then the listener stays registered.
                if (picker.contentView != null && picker.pickerList().getChildCount() > 0) {
                    picker.pickerList().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Seven rows tall, padded so the first and last rows can reach the middle
                    int rowHeight = picker.pickerList().getChildAt(0).getHeight();
                    int totalHeight = rowHeight * 7;
                    View view = picker.pickerList();
                    ViewGroup.LayoutParams layoutParams = picker.pickerList().getLayoutParams();
                    layoutParams.height = totalHeight;
                    view.setLayoutParams(layoutParams);
                    // For example, a row height of 40 gives a list 280 tall with 120 of padding at
                    // top and bottom, so the first row can sit at 120 to 160, centred on 140.
                    int padding = (totalHeight - rowHeight) / 2;
                    picker.pickerList().setPadding(0, padding, 0, padding);
                    // Turning off clip-to-padding lets rows draw inside the padding while
                    // scrolling.
                    picker.pickerList().setClipToPadding(false);
                }
                return;
            }
            default: {
                StandardPopup popup = (StandardPopup) obj;
                ListPopup window = popup.window;
                // Only an open, non-modal popup is re-shown or dismissed.
                if (popup.isOpen() && !window.modal) {
                    View view = popup.shownAnchor;
                    if (view != null && view.isShown()) {
                        window.showPopup();
                    } else {
                        popup.dismiss();
                    }
                }
                return;
            }
        }
    }
}
