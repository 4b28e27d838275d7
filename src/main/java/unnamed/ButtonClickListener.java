/*
 * Runs a stored action when a view is clicked, sharing one listener class across several widgets.
 * Each instance holds the action and a kind byte set at construction. The kind only chooses which
 * widget class's DEFAULT_STATE is read into a local first. Kinds 0 to 2 read BookDownloadButton, 3
 * to 5 ReaderStartButtons, 6 and 7 RenewSubscription, 8 RenewSubscriptionOnCancelView, and any
 * other value SectionTitle.
 */
package unnamed;

import android.view.View;

import feature.activity.personal.section.RenewSubscription;
import feature.payment.subs.cancel_flow.manage_subscription.view.RenewSubscriptionOnCancelView;

import kotlin.jvm.functions.Function0;

import project.widget.book_download_button.BookDownloadButton;
import project.widget.reader_start_buttons.ReaderStartButtons;
import project.widget.section_title.SectionTitle;

/**
 * Click listener that invokes the given action; {@code kind} tells which widget created it.
 */
public final class ButtonClickListener implements android.view.View.OnClickListener {
    /**
     * Discriminator fixed by the constructor. Values outside 0 to 8 are accepted and handled by
     * the default branch.
     */
    public final byte kind;
    public final Function0 action;

    public ButtonClickListener(Function0 function0, byte b) {
        this.kind = b;
        this.action = function0;
    }

    @Override
    public final void onClick(View view) {
        // Whatever the kind, each click calls action.invoke() exactly once and then returns, so
        // every branch behaves the same for the caller.
        Function0 function0 = this.action;
        switch (kind) {
            case 0:
                int i = BookDownloadButton.DEFAULT_STATE;
                function0.invoke();
                return;
            case 1:
                int i2 = BookDownloadButton.DEFAULT_STATE;
                function0.invoke();
                return;
            case 2:
                int i3 = BookDownloadButton.DEFAULT_STATE;
                function0.invoke();
                return;
            case 3:
                int i4 = ReaderStartButtons.DEFAULT_STATE;
                function0.invoke();
                return;
            case 4:
                int i5 = ReaderStartButtons.DEFAULT_STATE;
                function0.invoke();
                return;
            case 5:
                int i6 = ReaderStartButtons.DEFAULT_STATE;
                function0.invoke();
                return;
            case 6:
                int i7 = RenewSubscription.DEFAULT_STATE;
                function0.invoke();
                return;
            case 7:
                int i8 = RenewSubscription.DEFAULT_STATE;
                function0.invoke();
                return;
            case 8:
                int i9 = RenewSubscriptionOnCancelView.DEFAULT_STATE;
                function0.invoke();
                return;
            default:
                int i10 = SectionTitle.DEFAULT_STATE;
                function0.invoke();
                return;
        }
    }
}
