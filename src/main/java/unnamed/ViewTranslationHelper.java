/*
 * Stateless singleton, created at class load, that installs or removes the shared
 * TranslationCallbackImpl as a view's translation callback.
 */
package unnamed;

import android.view.View;

public final class ViewTranslationHelper {
    public static final ViewTranslationHelper INSTANCE;

    public final void clearTranslation(View view) {
        // setViewTranslationCallback and clearViewTranslationCallback exist only from Android API
        // 31, so callers must check the SDK level first.
        view.clearViewTranslationCallback();
    }

    public final void applyTranslation(View view) {
        TranslationCallbackImpl callback = TranslationCallbackImpl.INSTANCE;
        callback = TranslationCallbackImpl.INSTANCE;
        view.setViewTranslationCallback(callback);
    }

    static {
        ViewTranslationHelper instance = new ViewTranslationHelper();
        INSTANCE = instance;
    }
}
