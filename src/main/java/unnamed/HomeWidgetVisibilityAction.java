/*
 * Analytics action recording that a home-screen widget was hidden or shown again, sent under the
 * event name home_widget_visibility_action.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HomeWidgetVisibilityAction extends Action {
   public final String widgetId;
   public final boolean hide;
   public final String widgetType;

   public HomeWidgetVisibilityAction(AnalyticsContext context, String widgetId, String widgetType, boolean hide) {
      super(context);
      // Each getClass call throws NullPointerException at once if that reference argument is null.
      context.getClass();
      widgetId.getClass();
      widgetType.getClass();
      this.widgetId = widgetId;
      this.widgetType = widgetType;
      this.hide = hide;
   }

   @Override
   public final Map getAnalyticsProperties() {
      Map baseProperties = super.getAnalyticsProperties();
      // The base entries are copied first. The three widget entries then follow in insertion order
      // and replace any base entries with the same keys.
      Map properties = new LinkedHashMap(baseProperties);
      String action;
      // hide true gives "hide"; false gives "unhide".
      if (this.hide) {
         action = "hide";
      } else {
         action = "unhide";
      }

      properties.put("action", action);
      properties.put("widget_id", this.widgetId);
      properties.put("widget_type", this.widgetType);
      return properties;
   }

   @Override
   public final String getEventName() {
      return "home_widget_visibility_action";
   }
}
