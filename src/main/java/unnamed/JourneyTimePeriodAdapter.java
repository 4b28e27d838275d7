/*
 * List adapter that shows one row per TimePeriod. Binding a row sets a click handler that passes
 * the row's period to listener, marks the row as chosen when selected contains that period, and
 * picks the icon and label from the enum ordinal. setSelected swaps in a new selection and rebinds
 * every row.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.miretra.books.R;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;
import project.entity.system.JourneyData.TimePeriod;

public final class JourneyTimePeriodAdapter extends ListAdapter<TimePeriod, JourneyTimePeriodViewHolder> {

    /**
     * The click lambda reads this field through the holder's adapter when the click happens, so
     * reassigning it also affects rows that are already bound.
     */
    public Function1<TimePeriod, ?> listener;

    /** The periods the user chose, marked in the list. */
    public List<TimePeriod> selected = Collections.emptyList();

    public JourneyTimePeriodAdapter(Function1<TimePeriod, ?> listener) {
        // Enum constants are singletons, so identity serves for both checks. A period is never
        // seen as changed in place, only as added, removed or moved.
        super(new DiffUtil.ItemCallback<TimePeriod>() {
            @Override
            public boolean areItemsTheSame(@NonNull TimePeriod oldItem, @NonNull TimePeriod newItem) {
                return oldItem == newItem;
            }

            @Override
            public boolean areContentsTheSame(@NonNull TimePeriod oldItem, @NonNull TimePeriod newItem) {
                return oldItem == newItem;
            }
        });
        this.listener = listener;
    }

    public final void setSelected(List<TimePeriod> periods) {
        this.selected = periods;
        // Selection is not part of the item list, so the diff cannot see it changing. Rebinding
        // all rows refreshes every highlight.
        notifyDataSetChanged();
    }

    @Override
    public final JourneyTimePeriodViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new JourneyTimePeriodViewHolder(this, viewGroup);
    }

    @Override
    public final void onBindViewHolder(JourneyTimePeriodViewHolder holder, int i) {
        JourneyTimePeriodViewHolder viewHolder = holder;

        TimePeriod journeyTimePeriod = getItem(i);
        JourneyTimePeriodAdapter owner = viewHolder.getAdapter();
        CoroutineLauncher.setOnClick(viewHolder.itemView, view -> owner.listener.invoke(journeyTimePeriod));
        // The chosen state comes from the adapter's selected list rather than from the item, so it
        // follows the latest setSelected.
        viewHolder.getWrapperChoice().setSelected(selected.contains(journeyTimePeriod));
        ImageView imageView = viewHolder.getImage();
        Context context = imageView.getContext();
        int iconRes;
        // Ordinals 0 to 4 map to morning, commuting, lunch, evening and spare time. For example,
        // ordinal 1 gives the car icon and the commuting label. Any later constant throws
        // IllegalStateException in both switches, so a new period needs a case in each, in the
        // same order.
        switch (journeyTimePeriod.ordinal()) {
            case 0:
                iconRes = R.drawable.img_teacup;
                break;
            case 1:
                iconRes = R.drawable.img_car;
                break;
            case 2:
                iconRes = R.drawable.img_pizza;
                break;
            case 3:
                iconRes = R.drawable.img_sleep;
                break;
            case 4:
                iconRes = R.drawable.img_clock;
                break;
            default:
                throw new IllegalStateException("Unknown time period " + journeyTimePeriod);
        }
        imageView.setImageDrawable(ImageFormats.getDrawable(context, iconRes));
        TextView label = viewHolder.getTitle();
        int labelRes;
        switch (journeyTimePeriod.ordinal()) {
            case 0:
                labelRes = R.string.journey_time_period_morning;
                break;
            case 1:
                labelRes = R.string.journey_time_period_commuting;
                break;
            case 2:
                labelRes = R.string.journey_time_period_lunch;
                break;
            case 3:
                labelRes = R.string.journey_time_period_evening;
                break;
            case 4:
                labelRes = R.string.journey_time_period_spare_time;
                break;
            default:
                throw new IllegalStateException("Unknown time period " + journeyTimePeriod);
        }
        // Passing a resource id makes the TextView look up the string itself.
        label.setText(labelRes);
    }
}
