/*
 * The round progress indicator that progress rings are laid out with: a material circular
 * indicator whose track and indicator colours the owning view sets.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public class ProgressIndicator extends CircularProgressIndicator {
    public ProgressIndicator(Context context) {
        super(context);
    }

    public ProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
