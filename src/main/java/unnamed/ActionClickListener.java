/*
 * One click handler for three journey screen controls, chosen by the action byte given at
 * construction: 0 closes the journey, 1 updates the view model from its current UI state, and any
 * other value opens the three-product bottom sheet.
 */
package unnamed;

import android.view.View;

import com.miretra.books.R;

public final class ActionClickListener implements View.OnClickListener {
   public final byte action;
   public final JourneyFragment fragment;
   
   public ActionClickListener(JourneyFragment fragment, byte action) {
      super();
      this.action = action;
      this.fragment = fragment;
   }
   
   @Override
   public final void onClick(View view) {
      JourneyFragment fragment = this.fragment;
      JourneyViewModel viewModel;
      switch (this.action) {
         case 0:
            fragment.closeJourney();
            break;
         case 1:
            viewModel = fragment.getViewModel();
            UiState state = (UiState) viewModel.uiStateFlow.getValue();
            // Skips the update until the state flow holds a value.
            if (state != null) {
               ViewModelHelper.update(viewModel, state, null, null, 6);
            }
            break;
         default:
            SubsTriple products = null;
            Object tag = view.getTag();
            // The products come from the clicked view's tag; a view without a SubsTriple tag does
            // nothing, and the analytics event is logged before the sheet opens.
            if (tag instanceof SubsTriple) {
               products = (SubsTriple) tag;
            }
            if (products != null) {
               viewModel = fragment.getViewModel();
               EventLogger.log(new AnalyticsEvent(viewModel.eventSource, (byte) 13), viewModel.getParams());
               DialogCallback callback = new DialogCallback(fragment, (byte) 3);
               UiHelpersKt.showBottomSheet(fragment, R.layout.dialog_three_products,
                     new DialogConfig(products, callback, (byte) 10), 6);
            }
      }
   }
}
