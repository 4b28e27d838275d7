package unnamed;

import java.util.Map;

/** One analytics service the app reports to. */
public interface AnalyticsClient {
    void trackEvent(EventSpec event);

    void setUserId(String userId);

    void setUserProperties(Map properties);

    void setDeviceId(String id);

    void setConfigGroupIdentifiers(String[] identifiers);
}
