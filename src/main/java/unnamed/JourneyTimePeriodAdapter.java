package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miretra.books.R;

public final class JourneyTimePeriodAdapter extends BaseListAdapter {

    public UiActionHandler listener;

    public JourneyTimePeriodAdapter(UiHelpers2 uiHelpers2) {
        super(uiHelpers2);
    }

    @Override
    public final ListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new JourneyTimePeriodViewHolder(this, viewGroup);
    }

    @Override
    public final void onBindViewHolder(ListViewHolder holder, int i) {
        JourneyTimePeriodViewHolder viewHolder = (JourneyTimePeriodViewHolder) holder;

        Object obj = this.differ.currentList.get(i);
        obj.getClass();
        Payload journeyTimePeriod = (Payload) obj;
        View itemView = viewHolder.itemView;
        JourneyTimePeriodAdapter owner = viewHolder.owner;
        CoroutineLauncher.setOnClick(itemView, new ClickListenerDispatcher(owner, journeyTimePeriod, (byte) 13));
        ImageView imageView = viewHolder.image;
        Context context = imageView.getContext();
        int iconRes;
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
                Branches.unreachable();
                return;
        }
        imageView.setImageDrawable(ImageFormats.getDrawable(context, iconRes));
        TextView label = viewHolder.label;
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
                Branches.unreachable();
                return;
        }
        label.setText(labelRes);
    }
}
