/*
 * Holds one ApiRequest's result: the connection it came over, a JSON body and an error record. The
 * first constructor sets no error and the third sets no body, and both delegate to the
 * five-argument constructor. toString reports the status code beside the body and the error.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ApiResponse {

    public final HttpURLConnection connection;
    public final ParcelableStatusRecord error;
    public final JSONObject graphObject;
    public final JSONObject primaryObject;

    public static final int DEFAULT_CODE = 0;

    /**
     * The raw response text is not kept; only the parsed graphObject is stored, with no array and
     * no error.
     */
    public ApiResponse(ApiRequest request, HttpURLConnection connection, String rawResponse, JSONObject graphObject) {
        this(request, connection, graphObject, (JSONArray) null, (ParcelableStatusRecord) null);
    }

    public ApiResponse(ApiRequest request, HttpURLConnection connection, JSONObject graphObject, JSONArray graphObjectArray, ParcelableStatusRecord error) {
        // Throws NullPointerException when request is null; the request is otherwise not stored.
        request.getClass();
        this.connection = connection;
        this.graphObject = graphObject;
        this.error = error;
        // primaryObject always mirrors graphObject, so both are null for an error response.
        this.primaryObject = graphObject;
    }

    public ApiResponse(ApiRequest request, HttpURLConnection connection, ParcelableStatusRecord error) {
        this(request, connection, (JSONObject) null, (JSONArray) null, error);
    }

    @Override
    public final String toString() {
        String str = "unknown";
        try {
            HttpURLConnection connection = this.connection;
            // A null connection reports 200, and an IOException from getResponseCode leaves the
            // text "unknown".
            str = String.format(Locale.US, "%d", Arrays.copyOf(new Object[]{Integer.valueOf(connection != null ? connection.getResponseCode() : HttpURLConnection.HTTP_OK)}, 1));
        } catch (IOException unused) {
        }
        StringBuilder sb = new StringBuilder();
        sb.append("{Response: ");
        sb.append(" responseCode: ");
        sb.append(str);
        sb.append(", graphObject: ");
        sb.append(this.graphObject);
        sb.append(", error: ");
        sb.append(this.error);
        sb.append("}");
        return sb.toString();
    }
}
