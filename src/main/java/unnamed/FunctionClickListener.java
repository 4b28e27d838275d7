package unnamed;

import android.view.View;

public final class FunctionClickListener implements View.OnClickListener {
    public final byte variant;
    public final ItemAdapter adapter;
    public final AdapterItem item;

    public FunctionClickListener(ItemAdapter adapter, AdapterItem item, byte variant) {
        this.variant = variant;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        byte variant = this.variant;
        AdapterItem item = this.item;
        ItemAdapter adapter = this.adapter;
        switch (variant) {
            case 0:
                adapter.onItemClick.invoke(item);
                return;
            default:
                adapter.onItemClick.invoke(item);
                return;
        }
    }
}
