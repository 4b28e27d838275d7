/*
 * Default widget behaviour on top of WidgetHost. refresh reports an analytics request for the
 * widget and the visible list, then queues a RefreshEvent on the widget's store entry when one
 * exists, invalidates that entry and applies a config. dispatch only reports the request.
 */
package unnamed;

import java.util.List;

public interface WidgetActions extends WidgetHost {
   default void refresh(ProductState widget, List visibleWidgets) {
      // These getClass calls throw NullPointerException on null arguments before any work starts.
      widget.getClass();
      visibleWidgets.getClass();
      AnalyticsTracker.submit(this.createRequestWith(widget, visibleWidgets), scope());
      WidgetState widgetState = store();
      String widgetId = widget.getId();
      widgetState.getClass();
      widgetId.getClass();
      WidgetEntry entry = (WidgetEntry) widgetState.entries.get(widgetId);
      // When no entry is stored for the id, no event is queued, but invalidation and apply still
      // run.
      if (entry != null) {
         entry.events.add(new RefreshEvent());
      }

      store().invalidate(widget.getId());
      this.apply(widget, new SerializerConfig((byte) 1));
   }

   default void dispatch(ProductState widget) {
      widget.getClass();
      AnalyticsTracker.submit(this.createRequest(widget), scope());
   }

   AnalyticsEvent3 createRequest(ProductState widget);

   AnalyticsEvent3 createRequestWith(ProductState widget, List visibleWidgets);
}
