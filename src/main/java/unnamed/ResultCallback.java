/*
 * Callback contract for fetches and actions that take a tracking context, with or without a map,
 * plus one final outcome-or-failure report.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;

public interface ResultCallback {

    Object fetch(TrackingContext trackingContext);
    Object fetchWithParams(TrackingContext trackingContext, Map map);

    Unit onAction(TrackingContext trackingContext, ActionPayload actionPayload);
    Unit onUpdate(TrackingContext trackingContext, Map map);

    void onResult(RequestOutcome result, RequestFailure error);
}
