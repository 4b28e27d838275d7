package unnamed;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

public abstract class AbstractSelectableScrollView extends HorizontalScrollView implements AdapterView.OnItemSelectedListener {
    /**
     * Calls the HorizontalScrollView constructor with the given Context.
     */
    protected AbstractSelectableScrollView(Context context) {
        super(context);
    }
}
