/*
 * A parcelable request that carries a version, an Android account, a mode and a signed-in Google
 * account. It is written with numbered fields, and CREATOR supplies the matching reader.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInAccountRequest extends SafeParcelableBase {
   public static final Parcelable.Creator<SignInAccountRequest> CREATOR = new IndexedParcelCreator((byte) 21);
   public final int version;
   public final Account account;
   public final int mode;
   public final GoogleSignInAccount signInAccount;

   public SignInAccountRequest(int version, Account account, int mode, GoogleSignInAccount signInAccount) {
      super(0);
      this.version = version;
      this.account = account;
      this.mode = mode;
      this.signInAccount = signInAccount;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // beginObjectHeader returns a start position that finishObjectHeader needs. All field writes
      // must sit between those two calls, and the ids 1 to 4 must match what the reader expects.
      int headerStart = MiscUtils.beginObjectHeader(parcel, 20293);
      MiscUtils.writeIntField(parcel, 1, this.version);
      MiscUtils.writeParcelable(parcel, 2, this.account, flags);
      MiscUtils.writeIntField(parcel, 3, this.mode);
      MiscUtils.writeParcelable(parcel, 4, this.signInAccount, flags);
      MiscUtils.finishObjectHeader(parcel, headerStart);
   }
}
