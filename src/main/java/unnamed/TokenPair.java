/*
 * Parcelable pair of token values, compared and hashed by both fields through null-tolerant
 * Objects helpers. writeToParcel stores each value as its binder under field ids 1 and 2, inside a
 * header that is opened before them and finished after them; a missing value is written as null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class TokenPair extends ParcelableBase {
    public static final Parcelable.Creator<TokenPair> CREATOR = new TokenCreator((byte) 18);
    public final TokenValue first;
    public final TokenValue second;

    /**
     * Both fields are typed TokenValue, so each TokenSource is stored as one, and either may be
     * null.
     */
    public TokenPair(TokenSource tokenSource, TokenSource tokenSource2) {
        super(0);
        this.first = tokenSource;
        this.second = tokenSource2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TokenPair)) {
            return false;
        }
        TokenPair pair = (TokenPair) obj;
        // Equality is positional: a pair with swapped values is not equal.
        if (!Objects.equals(this.first, pair.first) || !Objects.equals(this.second, pair.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{this.first, this.second});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position is handed to finishObjectHeader to close this object's header.
        int r2 = IoUtils.beginObjectHeader(parcel, 20293);
        TokenValue tokenValue = this.first;
        IoUtils.writeBinder(parcel, 1, tokenValue == null ? null : tokenValue.asBinder());
        tokenValue = this.second;
        IoUtils.writeBinder(parcel, 2, tokenValue != null ? tokenValue.asBinder() : null);
        IoUtils.finishObjectHeader(parcel, r2);
    }
}
