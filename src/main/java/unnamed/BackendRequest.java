/*
 * Immutable value holding an iterable of events and a byte array of extras. Equality and hashing
 * compare the events with their own equals and compare the extras by content through Arrays, so
 * two requests built from separate but equal arrays match.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class BackendRequest {
    public final Iterable events;
    public final byte[] extras;

    public BackendRequest(ArrayList arrayList, byte[] byArray) {
        this.events = arrayList;
        this.extras = byArray;
    }

    /**
     * Returns a new MultiRoleWrapper created with the fixed byte 8 and false; what that object
     * builds is decided by its own code.
     */
    public static MultiRoleWrapper builder() {
        MultiRoleWrapper multiRoleWrapper = new MultiRoleWrapper((byte) 8, false);
        return multiRoleWrapper;
    }

    public final Iterable getEvents() {
        return this.events;
    }

    public final byte[] getExtras() {
        return this.extras;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof BackendRequest) {
            BackendRequest backendRequest = (BackendRequest) object;
            if (this.events.equals(backendRequest.events)) {
                // Arrays.equals compares element by element, and two null extras also count as
                // equal.
                boolean bl = Arrays.equals(this.extras, backendRequest.extras);
                if (bl) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int n = this.events.hashCode();
        // The events hash is XOR-ed with a constant and multiplied by the prime 1000003, then the
        // extras content hash is XOR-ed in, which keeps the hash consistent with equals.
        int n2 = (n ^ 0xF4243) * 1000003;
        int n3 = Arrays.hashCode(this.extras);
        return n2 ^ n3;
    }

    @Override
    public final String toString() {
        String string2 = Arrays.toString(this.extras);
        return "BackendRequest{events=" + this.events + ", extras=" + string2 + "}";
    }
}
