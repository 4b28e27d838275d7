/*
 * Holds an error message, a timestamp in seconds and a file name derived from that timestamp;
 * toString renders the message and timestamp as JSON text.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorLog {

    public String message;

    public String fileName;
    public Long timestamp;

    @Override
    public final String toString() {
        JSONObject errorLogAsJSON = new JSONObject();
        try {
            Long timestamp = this.timestamp;
            // The no-argument constructor leaves timestamp null, and in that case the key is
            // omitted.
            if (timestamp != null) {
                errorLogAsJSON.put("timestamp", timestamp);
            }
            errorLogAsJSON.put("error_message", this.message);
        } catch (JSONException e) {
            // On a JSON error, toString falls back to Object's default text.
            errorLogAsJSON = null;
        }
        return errorLogAsJSON == null ? super.toString() : errorLogAsJSON.toString();
    }

    public ErrorLog(String str) {
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        this.timestamp = Long.valueOf(currentTimeMillis);
        this.message = str;
        // For a timestamp of 1000 seconds, the name is error_log_1000.json.
        this.fileName = new StringBuffer("error_log_").append(currentTimeMillis).append(".json").toString();
    }

    public ErrorLog() {
    }
}
