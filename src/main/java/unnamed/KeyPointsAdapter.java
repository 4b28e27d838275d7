/*
 * List adapter that shows one overview header row followed by one row per key point string.
 * Position 0 uses view type 0 and every later position type 1; n() creates the matching holder for
 * a type and l() binds it. Binding maps an adapter position back to an item index, numbers the row
 * from 1, and marks the row whose index equals selectedIndex as selected.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miretra.books.R;

import java.util.List;

public final class KeyPointsAdapter extends ModelAdapter {
    public final LambdaAdapter lambdaAdapter;
    public final yg1 listener;
    public List items;
    /**
     * Starts at -1 so that no row matches, since item indexes are never negative.
     */
    public int selectedIndex;

    public KeyPointsAdapter(LambdaAdapter lambdaAdapter, yg1 listener) {
        this.lambdaAdapter = lambdaAdapter;
        this.listener = listener;
        this.items = gc4.a;
        this.selectedIndex = -1;
    }

    @Override
    public final int c() {
        // One extra row for the overview header
        return this.items.size() + 1;
    }

    @Override
    public final int e(int v) {
        // Only position 0 gets type 0, the header; all others get type 1, matching the two holders
        // built in n().
        return v == 0 ? 0 : 1;
    }

    @Override
    public final void l(BaseViewHolder holder, int v) {
        if(holder instanceof KeyPointOverviewViewHolder) {
            KeyPointOverviewViewHolder overviewHolder = (KeyPointOverviewViewHolder)holder;
            View view0 = overviewHolder.itemView;
            KeyPointsAdapter owner = overviewHolder.getOwner();
            view0.setOnClickListener(new BackClickListener(owner, ((byte)9)));
            TextView textView;
            // Only a TextView root receives the overview label; any other root view keeps the
            // click listener but gets no text.
            if(view0 instanceof TextView) {
                textView = (TextView)view0;
            }
            else {
                textView = null;
            }
            if(textView != null) {
                textView.setText(view0.getContext().getString(R.string.book_reader_content_key_points_btn_overview));
                return;
            }
        }
        else if(holder instanceof KeyPointViewHolder) {
            KeyPointViewHolder keyPointViewHolder0 = (KeyPointViewHolder)holder;
            View view1 = keyPointViewHolder0.itemView;
            KeyPointsAdapter keyPointsAdapter0 = keyPointViewHolder0.getAdapter();
            // Subtracts the header count, c() minus items.size(), which is 1, so position 1 maps
            // to item 0, position 2 to item 1, and so on.
            int v1 = v - (keyPointsAdapter0.c() - keyPointsAdapter0.items.size());
            String s1 = (String)keyPointsAdapter0.items.get(v1);
            boolean z = v1 == keyPointsAdapter0.selectedIndex;
            ((TextView)keyPointViewHolder0.getPageText().getValue()).setText(String.valueOf(v1 + 1));
            TextBinder.n((TextView)keyPointViewHolder0.getTitleText().getValue(), s1);
            // Each row's listener captures its item index, not its adapter position.
            view1.setOnClickListener(new ah1(keyPointsAdapter0, v1));
            // Selection is set on every bind, so a recycled view never keeps the highlight of the
            // row it showed before.
            view1.setSelected(z);
        }
    }

    @Override
    public final BaseViewHolder n(ViewGroup viewGroup0, int v) {
        try {
            if(v != 0) {
                if(v != 1) {
                    // Any view type other than 0 or 1 fails here.
                    throw new Exception("Unsupported type");
                }
                return new KeyPointViewHolder(this, viewGroup0);
            }
            return new KeyPointOverviewViewHolder(this, viewGroup0);
        }
        catch(Throwable throwable0) {
            // Passed through rethrow so the checked exception escapes without a throws clause on
            // n().
            throw rethrow(throwable0);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
