package unnamed;

import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

public abstract class AbstractSelectableScrollView extends HorizontalScrollView implements AdapterView.OnItemSelectedListener {
    /**
     * Calls the HorizontalScrollView constructor with a null Context.
     */
    protected AbstractSelectableScrollView() {
        super(null);
    }
}
