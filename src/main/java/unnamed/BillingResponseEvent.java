package unnamed;

import java.util.Collections;
import java.util.Map;

/** A response code that the billing service answered with, reported as "billing_response". */
public final class BillingResponseEvent implements EventSpec {
    public final int code;

    public BillingResponseEvent(int code) {
        this.code = code;
    }

    @Override
    public String getEventName() {
        return "billing_response";
    }

    @Override
    public Map<String, Object> getParams() {
        return Collections.singletonMap("response_code", code);
    }
}
