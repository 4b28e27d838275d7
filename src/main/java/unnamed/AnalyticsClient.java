package unnamed;

import java.util.Map;

/**
 * One analytics service the app reports to. A client that registers the device's push token with
 * its service takes a new one in updateToken; the others leave it.
 */
public interface AnalyticsClient extends TokenReceiver {
    void trackEvent(EventSpec event);

    void setUserId(String userId);

    void setUserProperties(Map properties);

    void setDeviceId(String id);

    void setConfigGroupIdentifiers(String[] identifiers);

    @Override
    default void updateToken(String token) {
    }
}
