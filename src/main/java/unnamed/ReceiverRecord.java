/*
 * Pairs a local receiver with its intent filter and carries two mutable flags; toString prints
 * both parts and appends DEAD when the dead flag is set.
 */
package unnamed;

import android.content.IntentFilter;

public final class ReceiverRecord {
    public boolean active;
    public boolean dead;
    public final IntentFilter filter;
    public final LocalReceiver receiver;

    public ReceiverRecord(LocalReceiver receiver, IntentFilter filter) {
        this.filter = filter;
        this.receiver = receiver;
    }

    @Override
    public final String toString() {
        // 128 is only the starting capacity; longer output still grows the builder.
        StringBuilder stringBuilder = new StringBuilder((int)128);
        stringBuilder.append("Receiver{");
        stringBuilder.append(this.receiver);
        stringBuilder.append(" filter=");
        stringBuilder.append(this.filter);
        if (this.dead) {
            stringBuilder.append(" DEAD");
        }
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
