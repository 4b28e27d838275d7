/*
 * Forwards back-gesture callbacks to a single callback function: onBackStarted passes the
 * backCallback lambda and onBackInvoked passes null.
 */
package unnamed;

public final class BackCallbackHandler extends ProgressBaseController {
    public CallbackFunction callback;
    public final NodeLambda backCallback;

    public BackCallbackHandler(CallbackFunction callbackFunction) {
        this.callback = callbackFunction;
        this.backCallback = new NodeLambda(this, (byte) 25);
    }

    @Override
    public final void onBackInvoked() {
        this.callback.invoke(null);
    }

    @Override
    public final void onBackStarted() {
        this.callback.invoke(this.backCallback);
    }
}
