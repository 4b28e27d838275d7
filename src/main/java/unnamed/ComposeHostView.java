/*
 * A view that hosts a composition. Subclasses draw by overriding Content; a plain instance draws
 * the content set with setContent, and nothing until then. The composition is created when the
 * view is attached and, by default, disposed when it leaves its window.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.AbstractComposeView;

import kotlin.jvm.functions.Function2;

public class ComposeHostView extends AbstractComposeView {
    private final MutableState content = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    private boolean shouldCreateComposition;

    public ComposeHostView(Context context) {
        this(context, null, 0);
    }

    /**
     * The last argument marks defaulted arguments as the library's default constructor does: bit 4
     * leaves the default style attribute at 0, which is the only style these views have.
     */
    public ComposeHostView(Context context, AttributeSet attrs, int defaults) {
        super(context, attrs, 0);
    }

    @Override
    public void Content(Composer composer, int changed) {
        composer.startReplaceGroup(420213850);
        Function2 block = (Function2) content.getValue();
        if (block != null) {
            block.invoke(composer, 0);
        }
        composer.endReplaceGroup();
    }

    /** Sets the content and creates the composition now if the view is already attached. */
    public final void setContent(Function2 block) {
        shouldCreateComposition = true;
        content.setValue(block);
        if (isAttachedToWindow()) {
            createComposition();
        }
    }

    @Override
    protected boolean getShouldCreateCompositionOnAttachedToWindow() {
        return shouldCreateComposition || getClass() != ComposeHostView.class;
    }
}
