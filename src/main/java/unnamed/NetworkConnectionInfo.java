/*
 * Value object that pairs a network type with a mobile subtype and provides field-based equality,
 * hashing and a readable string form.
 */
package unnamed;

public final class NetworkConnectionInfo extends NetworkConnectionInfoBase {
    public final NetworkType networkType;
    public final MobileSubtype mobileSubtype;

    public NetworkConnectionInfo(NetworkType type, MobileSubtype subtype) {
        this.networkType = type;
        this.mobileSubtype = subtype;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NetworkConnectionInfoBase)) {
            return false;
        }
        NetworkConnectionInfo info = (NetworkConnectionInfo) obj;
        // Each field is compared in a null-safe way: two nulls are equal, while a null against a
        // non-null value is unequal.
        if (this.networkType != null ? this.networkType.equals(info.networkType) : info.networkType == null) {
            if (this.mobileSubtype == null) {
                if (info.mobileSubtype != null) {
                    return false;
                }
            } else if (!this.mobileSubtype.equals(info.mobileSubtype)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash mixes in 1000003. With both fields null it is (1000003 ^ 0) * 1000003, which
        // overflows int to -721379959, and then ^ 0 leaves it unchanged.
        int result = 1000003;
        int base = this.networkType == null ? 0 : this.networkType.hashCode();
        int hash = (result ^ base) * 1000003;
        int subHash = this.mobileSubtype == null ? 0 : this.mobileSubtype.hashCode();
        return hash ^ subHash;
    }

    @Override
    public String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }

}
