package unnamed;

import android.view.View;
import com.miretra.books.R;
import kotlin.jvm.functions.Function0;
import project.widget.reader_start_buttons.ReaderStartButtons;

/** Finds one of the start buttons' views: 0 the default read wrapper, 1 its read button, 2 listen, 3 the primary read button. */
public final class ReaderStartButtonsViewLookup implements Function0<View> {
    private static final int[] IDS = {R.id.wrapper_reed_default, R.id.btn_reed_default, R.id.btn_listen, R.id.btn_reed_primary};
    private final ReaderStartButtons view;
    private final byte index;

    public ReaderStartButtonsViewLookup(ReaderStartButtons view, byte index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public View invoke() {
        return view.findViewById(IDS[index]);
    }
}
