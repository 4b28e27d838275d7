/*
 * Base view model for the payment landing screen that tracks an optional source string through
 * analytics events and a UserSettingsManager taken lazily from Koin. setSource stores the source
 * and calls trackSource, which requests a sync. loadInitial tracks an event, requests a delete for
 * the source, then navigates to PaymentLandingFlow. trackAndSave requests an update, then tracks
 * an event. trackSource is the only method subclasses can override.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;
import kotlin.Lazy;
import org.koin.java.KoinJavaComponent;
import project.analytics.events.HeadwayContext;

public abstract class PaymentLandingViewModel extends BaseOfferViewModel {
   /**
    * inject defers the Koin lookup until getValue, which runs only when a source is non-null.
    */
   public final Lazy analyticsTracker = KoinJavaComponent.inject(UserSettingsManager.class);
   public String pendingSource;

   public PaymentLandingViewModel(SavedStateHandle args) {
      super(HeadwayContext.PAYMENT_LANDING, args);
      args.getClass();
   }

   @Override
   public final ScreenPresenter createPresenter() {
      return new SessionEventPresenter(this.getEventSink(), this.baseContext);
   }

   @Override
   public final void loadInitial() {
      String source = this.pendingSource;
      AnalyticsContext context = this.baseContext;
      // The event is tracked even when the source is null; only the delete request depends on it.
      this.getEventSink().track(new AnalyticsEvent6(context, source));
      String currentSource = this.pendingSource;
      if (currentSource != null) {
         ((UserSettingsManager)this.analyticsTracker.getValue()).requestDelete(currentSource);
      }

      this.navigate(context, PaymentLandingFlow.INSTANCE);
   }

   /**
    * Call this before loadInitial or trackAndSave, since both read pendingSource and skip their
    * settings request while it is null.
    */
   public final void setSource(String source) {
      this.pendingSource = source;
      this.trackSource(source);
   }

   public final void trackAndSave() {
      String source = this.pendingSource;
      if (source != null) {
         ((UserSettingsManager)this.analyticsTracker.getValue()).requestUpdate(source);
      }

      this.getEventSink().track(new AnalyticsEvent9(this.baseContext, (byte)13));
   }

   public void trackSource(String source) {
      if (source != null) {
         ((UserSettingsManager)this.analyticsTracker.getValue()).requestSync(source);
      }

   }
}
