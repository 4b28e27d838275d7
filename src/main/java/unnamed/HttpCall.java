/*
 * Cancelable, cloneable asynchronous call around an OkHttp Request that reports to a Callback.
 */
package unnamed;

import okhttp3.Request;

public interface HttpCall extends Cloneable {

    void cancel();

    HttpCall clone();

    void enqueue(Callback callback);

    boolean isExecuted();

    Request request();
}
