/*
 * Handles clicks in a cancellation flow, choosing what to do by the action byte fixed at
 * construction. Action 0 closes the host. Action 1 opens a three-product bottom sheet for the
 * product stored in the clicked view's tag. Any other value submits the flow state's analytics
 * context with empty parameters.
 */
package unnamed;

import android.view.View;

import com.miretra.books.R;

public final class FlowButtonListener implements View.OnClickListener {
    public final byte action;
    public final CancelFlowHost host;

    public FlowButtonListener(CancelFlowHost host, byte action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0: {
                CancelFlowHost host = this.host;
                host.close();
                break;
            }
            case 1: {
                CancelFlowHost host = this.host;
                ProductItem product = null;
                // The product comes from the view tag, so a missing tag or one that is not a
                // ProductItem makes this click do nothing.
                Object tag = it.getTag();
                if (tag instanceof ProductItem)
                    product = (ProductItem) tag;
                if (product != null) {
                    CancelFlowState state = host.getFlowState();
                    AnalyticsContext context = state.analyticsContext;
                    AnalyticsTracker tracker = state.tracker;
                    // An analytics event with code 13 is sent before the sheet opens, using the
                    // flow state's context and tracker.
                    EventDispatch.send(new EventRecord(context, (byte) 13), tracker);
                    FlowCallback onClose = new FlowCallback(host, (byte) 19);
                    Dialogs.showBottomSheet(host, R.layout.dialog_cancel_flow_three_products,
                            new ProductDialogAction(product, onClose, (byte) 18), 6);
                }
                break;
            }
            default: {
                CancelFlowHost host = this.host;
                BaseViewModel viewModel = host.getFlowState();
                viewModel.submit(viewModel.analyticsContext, EmptyParams.INSTANCE);
                break;
            }
        }
    }
}
