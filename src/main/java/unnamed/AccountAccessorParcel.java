/*
 * Parcelable record carrying an account accessor binder, account info and two option flags,
 * written as numbered fields and read back through CREATOR. getAccountAccessor turns the raw
 * binder into an interface, preferring an in-process implementation, and equality depends only on
 * the account info and that resolved accessor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class AccountAccessorParcel extends SafeParcelableBase {

	public static final Parcelable.Creator<AccountAccessorParcel> CREATOR = new AccountAccessorParcelCreator((byte)22);

	public final int version;
	public final IBinder accountAccessorBinder;
	public final AccountInfo accountInfo;
	public final boolean saveDefaultAccount;
	public final boolean fromServiceSettings;

	public AccountAccessorParcel(int version, IBinder accountAccessorBinder, AccountInfo accountInfo, boolean saveDefaultAccount, boolean fromServiceSettings) {
		super(0);
		this.version = version;
		this.accountAccessorBinder = accountAccessorBinder;
		this.accountInfo = accountInfo;
		this.saveDefaultAccount = saveDefaultAccount;
		this.fromServiceSettings = fromServiceSettings;
	}

	public final AccountAccessor getAccountAccessor() {
		// Returns null when no binder was given; a binder in the same process answers
		// queryLocalInterface with its own AccountAccessor, and any other binder is wrapped in a
		// new AccountAccessorProxy.
		IBinder iBinder = this.accountAccessorBinder;
		if (iBinder == null) return null;
		int i = BinderConstants.value;
		IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
		if (localInterface instanceof AccountAccessor) {
			return (AccountAccessor)localInterface;
		} else {
			return new AccountAccessorProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", (byte)3);
		}
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == null) return false;
		if (this == obj) {
			return true;
		} else {
			if (!(obj instanceof AccountAccessorParcel)) return false;
			AccountAccessorParcel parcel = (AccountAccessorParcel)obj;
			// version and both booleans are ignored here; accountInfo must be non-null, or this
			// throws NullPointerException.
			return this.accountInfo.equals(parcel.accountInfo) && Objects.equals(this.getAccountAccessor(), parcel.getAccountAccessor());
		}
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int i;
		// Field numbers 1 to 5 identify each value in the record; the header begun here is
		// finished after the last field.
		i = SharedUtils.beginObjectHeader(parcel, 20293);
		SharedUtils.writeInt(parcel, 1, this.version);
		SharedUtils.writeIBinder(parcel, 2, this.accountAccessorBinder);
		SharedUtils.writeParcelable(parcel, 3, this.accountInfo, flags);
		SharedUtils.writeBoolean(parcel, 4, this.saveDefaultAccount);
		SharedUtils.writeBoolean(parcel, 5, this.fromServiceSettings);
		SharedUtils.finishObjectHeader(parcel, i);
	}
}
