/*
 * Forwards an Android back-invoked event to one of several targets kept in the single jsonApi
 * field. The jsonSource byte picks the cast and call: 0 runs an optional Function0, 1 and 2 call
 * delegate handlers, and any other value runs a ToolbarRunnable.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;

public final class BackInvokeCallback implements OnBackInvokedCallback {

	public final byte jsonSource;

	public BackInvokeCallback(Object target, byte jsonSource) {
		this.jsonSource = jsonSource;
		this.jsonApi = target;
	}

	public final void onBackInvoked() {
		switch (jsonSource) {
			case 0:
				Function0 function0 = (Function0)jsonApi;
				if (function0 != null) {
					function0.invoke();
				}
				return;
			case 1:
				((ActivityDelegate)jsonApi).handleBackInvoked();
				return;
			case 2:
				((BackTarget)jsonApi).handleBack();
				return;
		}
		((ToolbarRunnable)jsonApi).run();
	}
	public final Object jsonApi;
}
