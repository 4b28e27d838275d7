/*
 * Parcelable holder for a RootConfiguration, two policy flags, a status and two int arrays.
 * writeToParcel stores them as fields 1 to 6 inside one header block, and CREATOR is a
 * ParcelCreators built with byte 25.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableConfig extends ParcelableBase {

	public static final Parcelable.Creator<ParcelableConfig> CREATOR = new ParcelCreators((byte) 25);
	public final RootConfiguration mixes;
	public final boolean isFocusPolicy;
	public final boolean isTestFocusPolicy;
	public final int[] updateUids;
	public final int status;
	public final int[] registeredPlayers;

	public ParcelableConfig(RootConfiguration mixes, boolean isFocusPolicy, boolean isTestFocusPolicy, int[] updateUids, int status, int[] registeredPlayers) {
		super(0);
		this.mixes = mixes;
		this.isFocusPolicy = isFocusPolicy;
		this.isTestFocusPolicy = isTestFocusPolicy;
		this.updateUids = updateUids;
		this.status = status;
		this.registeredPlayers = registeredPlayers;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// The position returned here is what finishHeader needs to close the block. Any field
		// written after finishHeader would fall outside it.
		int i = Flows.beginHeader(parcel, 20293);
		// Each value is tagged with its field number, so renumbering or reordering these calls
		// changes the written format.
		Flows.writeParcelable(parcel, 1, mixes, flags);
		Flows.writeBoolean(parcel, 2, isFocusPolicy);
		Flows.writeBoolean(parcel, 3, isTestFocusPolicy);
		Flows.writeIntArray(parcel, 4, updateUids);
		Flows.writeInt(parcel, 5, status);
		Flows.writeIntArray(parcel, 6, registeredPlayers);
		Flows.finishHeader(parcel, i);
	}

}
