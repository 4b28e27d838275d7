/*
 * Enum with two event kinds: mobile install events and custom app events.
 */
package unnamed;

public enum AnalyticsEventType {
   MOBILE_INSTALL_EVENT,
   CUSTOM_APP_EVENTS;

   private AnalyticsEventType() {
   }
}
