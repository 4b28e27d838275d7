/*
 * Gives Compose UI's Android composition locals static names; each alias is the same object as its
 * upper-case field.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** Compose UI's Android composition locals: the context, the host view, the configuration. */
public final class AndroidLocals {
    /**
     * A local holds no value itself. Reading it needs a composition, as with Composer.consume in
     * AppTheme.colors, and yields what the nearest provider set.
     */
    public static final ProvidableCompositionLocal<Context> CONTEXT = AndroidCompositionLocals_androidKt.getLocalContext();
    public static final ProvidableCompositionLocal<Context> context = CONTEXT;
    public static final ProvidableCompositionLocal<Context> localContext = CONTEXT;
    public static final ProvidableCompositionLocal<Context> LocalContext = CONTEXT;
    public static final ProvidableCompositionLocal<View> VIEW = AndroidCompositionLocals_androidKt.getLocalView();
    public static final ProvidableCompositionLocal<View> view = VIEW;
    public static final ProvidableCompositionLocal<Configuration> CONFIGURATION = AndroidCompositionLocals_androidKt.getLocalConfiguration();

    /**
     * No instances.
     */
    private AndroidLocals() {
    }
}
