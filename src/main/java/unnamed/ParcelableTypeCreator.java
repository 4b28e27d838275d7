/*
 * Rebuilds one of many parcelable classes from a Parcel, with the byte type fixed at construction
 * choosing the class in both createFromParcel and newArray, so each code must map to the same
 * class in both switches. Codes 0 to 20 read values in a fixed sequence that has to mirror the
 * writer exactly, since nothing in the stream marks where one value ends. Code 9 and codes 21
 * onward instead read a framed record: ParcelFieldReader.validateHeader yields an end position,
 * each field is a header int followed by its data, ids a case does not handle go to skipField, and
 * ensureAtEnd is called with that end once the loop stops.
 */
package unnamed;

import android.accounts.Account;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

/**
 * One creator for many parcelable types; the type code picks which one is built.
 */
public final class ParcelableTypeCreator implements Parcelable.Creator {
    /**
     * Selects the class both methods build; values 0 to 28 have their own cases and every other
     * byte, negative ones included, falls to the default case that builds UserProfile.
     */
    public final byte type;

    public ParcelableTypeCreator(byte type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each case consumes the values its class wrote, in the same order; reading one value too
        // many or too few shifts every later read from the parcel, so a new field must sit at the
        // same position on both the writing and the reading side.
        switch (this.type) {
            case 0: {
                // Calling getClass on the parcel throws NullPointerException for a null parcel
                // before any read is attempted; the other cases that open with this call get the
                // same check.
                parcel.getClass();
                String first = parcel.readString();
                String second = parcel.readString();
                // The strings are passed in read order, so the first one stored becomes the first
                // constructor argument.
                return new LabelValue(first, second);
            }
            case 1: {
                parcel.getClass();
                int count = parcel.readInt();
                // The list is sized from the stored count; a count of 0 skips the loop, while a
                // negative count makes the ArrayList constructor throw IllegalArgumentException
                // before any element is read.
                ArrayList entries = new ArrayList(count);
                // readInto adds one created element to the list and returns the next index
                for (int i = 0; i != count; i = ParcelListHelper.readInto(ListEntry.CREATOR, parcel, entries, i, 1)) {
                }
                // Optional value stored as a presence int followed by the value: ints 1 then 40
                // give slop 40, while a single 0 leaves slop null and consumes nothing more.
                Integer slop = null;
                if (parcel.readInt() != 0) {
                    slop = parcel.readInt();
                }
                return new EntryList(entries, slop);
            }
            case 2: {
                parcel.getClass();
                long id = parcel.readLong();
                // Enum values are stored by name; valueOf throws IllegalArgumentException for a
                // name the enum lacks and NullPointerException for a null string, so renaming a
                // constant breaks parcels written under the old name.
                AnswerType answerType = AnswerType.valueOf(parcel.readString());
                // Unlike the optional operators in cases 14 to 19, this operator has no presence
                // int in front of it, so a name string is always expected here.
                GroupOperator operator = GroupOperator.valueOf(parcel.readString());
                int count = parcel.readInt();
                ArrayList rules = new ArrayList(count);
                for (int i = 0; i != count; i = ParcelListHelper.readInto(ChoiceDisplayRule.CREATOR, parcel, rules, i, 1)) {
                }
                return new ChoiceDisplayLogic(id, answerType, operator, rules);
            }
            case 3: {
                // The PositionSavedState constructor consumes its own part of the parcel first, so
                // the position int has to be read after it, not before.
                PositionSavedState savedState = new PositionSavedState(parcel);
                savedState.position = parcel.readInt();
                return savedState;
            }
            case 4: {
                ParcelableVolumeInfo parcelableVolumeInfo = new ParcelableVolumeInfo();
                // The five ints are read into a, c, d, e and then b; this order has to match how
                // the writer stored them, so these lines must not be reordered.
                parcelableVolumeInfo.a = parcel.readInt();
                parcelableVolumeInfo.c = parcel.readInt();
                parcelableVolumeInfo.d = parcel.readInt();
                parcelableVolumeInfo.e = parcel.readInt();
                parcelableVolumeInfo.b = parcel.readInt();
                return parcelableVolumeInfo;
            }
            case 5:
                // Cases 5, 6 and 13 leave all reading to the constructor of the class they build.
                return new PlaybackStateCompat(parcel);
            case 6:
                parcel.getClass();
                return new ParcelState(parcel);
            case 7: {
                parcel.getClass();
                long id = parcel.readLong();
                AnswerType answerType = AnswerType.valueOf(parcel.readString());
                GroupOperator operator = GroupOperator.valueOf(parcel.readString());
                int count = parcel.readInt();
                ArrayList rules = new ArrayList(count);
                for (int i = 0; i != count; i = ParcelListHelper.readInto(RangeDisplayRule.CREATOR, parcel, rules, i, 1)) {
                }
                return new RangeDisplayLogic(id, answerType, operator, rules);
            }
            case 8:
                // Java evaluates arguments left to right, so the int is read before the float,
                // matching the stored order.
                return new WeightedIndex(parcel.readInt(), parcel.readFloat());
            case 9: {
                // validateHeader returns the end position of the record, and the loop below reads
                // headers until the parcel position reaches it.
                int end = ParcelFieldReader.validateHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    // Example: a header of 0x00100002 keeps 2 after the char cast and reads the
                    // bundle; any other id goes to skipField, and a record without id 2 gives the
                    // holder a null bundle.
                    int header = parcel.readInt();
                    // the field id is the low 16 bits of the header
                    if (((char) header) != 2) {
                        ParcelFieldReader.skipField(parcel, header);
                    } else {
                        bundle = ParcelFieldReader.readBundle(parcel, header);
                    }
                }
                // Called with the end from validateHeader once the loop has moved the position to
                // or past it; every framed case below ends the same way.
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new BundleHolder(bundle);
            }
            case 10: {
                BinderCallbackHolder holder = new BinderCallbackHolder();
                // A null binder skips the lookup below and leaves the holder with a null callback.
                IBinder binder = parcel.readStrongBinder();
                RemoteCallback callback = null;
                if (binder != null) {
                    // use the local implementation when in-process, otherwise wrap the binder in a proxy
                    IInterface localInterface = binder.queryLocalInterface(RemoteCallback.DESCRIPTOR);
                    if (localInterface instanceof RemoteCallback) {
                        callback = (RemoteCallback) localInterface;
                    } else {
                        // The proxy receives the binder through its remote field right after
                        // construction, so the holder never gets a proxy without a binder.
                        RemoteCallbackProxy proxy = new RemoteCallbackProxy();
                        callback = proxy;
                        proxy.remote = binder;
                    }
                }
                holder.callback = callback;
                return holder;
            }
            case 11: {
                parcel.getClass();
                // The ids follow as a count and then that many longs, each boxed into a Long in
                // read order.
                IdListType listType = IdListType.valueOf(parcel.readString());
                int count = parcel.readInt();
                ArrayList ids = new ArrayList(count);
                for (int i = 0; i != count; i++) {
                    ids.add(Long.valueOf(parcel.readLong()));
                }
                return new IdSelection(listType, ids);
            }
            case 12: {
                SpanItem spanItem = new SpanItem();
                spanItem.position = parcel.readInt();
                spanItem.gapDirection = parcel.readInt();
                boolean hasGapAfter = false;
                // Only an int of exactly 1 sets hasGapAfter; 0, 2 or any other value leaves it
                // false.
                if (parcel.readInt() == 1) {
                    hasGapAfter = true;
                }
                spanItem.hasGapAfter = hasGapAfter;
                int gapCount = parcel.readInt();
                // A count of 0 or below leaves gaps unassigned; otherwise Parcel.readIntArray
                // reads its own stored length and throws if it differs from gapCount, so the
                // stream carries the count twice.
                if (gapCount > 0) {
                    int[] gaps = new int[gapCount];
                    spanItem.gaps = gaps;
                    parcel.readIntArray(gaps);
                }
                return spanItem;
            }
            case 13:
                return new ParcelRecord(parcel);
            case 14: {
                parcel.getClass();
                ArrayList entries = null;
                // Every nullable value in this case has a presence int in front of it; 0 means
                // null and nothing further is read for that value.
                if (parcel.readInt() != 0) {
                    int entryCount = parcel.readInt();
                    entries = new ArrayList(entryCount);
                    for (int i = 0; i != entryCount; i = ParcelListHelper.readInto(ConditionEntry.CREATOR, parcel, entries, i, 1)) {
                    }
                }
                // The target is built directly through ConditionTarget.CREATOR, so, unlike the
                // items below, no class name precedes it in the stream.
                ConditionTarget conditionTarget = parcel.readInt() == 0 ? null : (ConditionTarget) ConditionTarget.CREATOR.createFromParcel(parcel);
                GroupOperator operator = parcel.readInt() == 0 ? null : GroupOperator.valueOf(parcel.readString());
                int itemCount = parcel.readInt();
                ArrayList items = new ArrayList(itemCount);
                for (int i = 0; i != itemCount; i++) {
                    // readParcelable reads a class name from the stream first, so each item can be
                    // any parcelable class that the ConditionGroup class loader can load.
                    items.add(parcel.readParcelable(ConditionGroup.class.getClassLoader()));
                }
                ConditionSettings conditionSettings = parcel.readInt() == 0 ? null : (ConditionSettings) ConditionSettings.CREATOR.createFromParcel(parcel);
                // Three states: a 0 gives null, otherwise the next int gives true when nonzero, so
                // ints 1 then 0 give FALSE.
                Boolean flag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                return new ConditionGroup(entries, conditionTarget, operator, items, conditionSettings, flag);
            }
            case 15: {
                parcel.getClass();
                int index = parcel.readInt();
                long id = parcel.readLong();
                // The two id lists use the same count-then-longs layout and are separated only by
                // the optional operator, so swapping their reads would silently exchange their
                // contents.
                ChoiceMatchType matchType = ChoiceMatchType.valueOf(parcel.readString());
                int firstCount = parcel.readInt();
                ArrayList firstIds = new ArrayList(firstCount);
                for (int i = 0; i != firstCount; i++) {
                    firstIds.add(Long.valueOf(parcel.readLong()));
                }
                GroupOperator operator = parcel.readInt() == 0 ? null : GroupOperator.valueOf(parcel.readString());
                int secondCount = parcel.readInt();
                ArrayList secondIds = new ArrayList(secondCount);
                for (int i = 0; i != secondCount; i++) {
                    secondIds.add(Long.valueOf(parcel.readLong()));
                }
                return new ChoiceMatch(index, id, matchType, firstIds, operator, secondIds);
            }
            case 16: {
                parcel.getClass();
                int index = parcel.readInt();
                long id = parcel.readLong();
                long targetId = parcel.readLong();
                TextMatchType matchType = TextMatchType.valueOf(parcel.readString());
                GroupOperator operator = parcel.readInt() == 0 ? null : GroupOperator.valueOf(parcel.readString());
                // createStringArrayList reads its own count and returns null when that count is
                // negative, so the string list handed to TextMatch can be null.
                return new TextMatch(index, id, targetId, matchType, operator, parcel.createStringArrayList());
            }
            case 17:
                parcel.getClass();
                // One optional settings object; a leading 0 yields a holder with null settings.
                return new ConditionSettingsHolder(parcel.readInt() == 0 ? null : (ConditionSettings) ConditionSettings.CREATOR.createFromParcel(parcel));
            case 18: {
                parcel.getClass();
                // Same layout as case 15 up to the operator, except that a target id follows the
                // id and one id list comes after the operator instead of two lists.
                int index = parcel.readInt();
                long id = parcel.readLong();
                long targetId = parcel.readLong();
                SetMatchType matchType = SetMatchType.valueOf(parcel.readString());
                GroupOperator operator = parcel.readInt() == 0 ? null : GroupOperator.valueOf(parcel.readString());
                int count = parcel.readInt();
                ArrayList ids = new ArrayList(count);
                for (int i = 0; i != count; i++) {
                    ids.add(Long.valueOf(parcel.readLong()));
                }
                return new SetMatch(index, id, targetId, matchType, operator, ids);
            }
            case 19: {
                parcel.getClass();
                // Same layout as case 16, differing only in the match type enum that is read.
                int index = parcel.readInt();
                long id = parcel.readLong();
                long targetId = parcel.readLong();
                ValueMatchType matchType = ValueMatchType.valueOf(parcel.readString());
                GroupOperator operator = parcel.readInt() == 0 ? null : GroupOperator.valueOf(parcel.readString());
                return new ValueMatch(index, id, targetId, matchType, operator, parcel.createStringArrayList());
            }
            case 20: {
                parcel.getClass();
                long id = parcel.readLong();
                AnswerType answerType = AnswerType.valueOf(parcel.readString());
                GroupOperator operator = GroupOperator.valueOf(parcel.readString());
                int count = parcel.readInt();
                ArrayList rules = new ArrayList(count);
                // Same layout as cases 2 and 7; only the rule creator passed to readInto and the
                // class built differ.
                for (int i = 0; i != count; i = ParcelListHelper.readInto(TextDisplayRule.CREATOR, parcel, rules, i, 1)) {
                }
                return new TextDisplayLogic(id, answerType, operator, rules);
            }
            case 21: {
                // Ids absent from the record keep the defaults 0, 0 and null, and ids other than
                // 1, 2 and 3 are skipped, so records carrying extra ids still parse.
                int end = ParcelFieldReader.validateHeader(parcel);
                Bundle field3 = null;
                int field2 = 0;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        field1 = ParcelFieldReader.readInt(parcel, header);
                    } else if (field == 2) {
                        field2 = ParcelFieldReader.readInt(parcel, header);
                    } else if (field != 3) {
                        ParcelFieldReader.skipField(parcel, header);
                    } else {
                        field3 = ParcelFieldReader.readBundle(parcel, header);
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                // Arguments go in id order, 1 then 2 then 3.
                return new SignInOptionsExtension(field1, field2, field3);
            }
            case 22: {
                // Ids 1 to 5 map to an int, a binder, a ConnectionStatus and two booleans; absent
                // ids keep 0, null, null, false and false.
                int end = ParcelFieldReader.validateHeader(parcel);
                boolean field4 = false;
                boolean field5 = false;
                IBinder field2 = null;
                ConnectionStatus field3 = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        field1 = ParcelFieldReader.readInt(parcel, header);
                    } else if (field == 2) {
                        field2 = ParcelFieldReader.readBinder(parcel, header);
                    } else if (field == 3) {
                        // Nested parcelables are built with the creator passed in, here
                        // ConnectionStatus.CREATOR, rather than from a class name in the stream.
                        field3 = (ConnectionStatus) ParcelFieldReader.readParcelable(parcel, header, ConnectionStatus.CREATOR);
                    } else if (field == 4) {
                        field4 = ParcelFieldReader.readBoolean(parcel, header);
                    } else if (field != 5) {
                        ParcelFieldReader.skipField(parcel, header);
                    } else {
                        field5 = ParcelFieldReader.readBoolean(parcel, header);
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new AccountResolution(field1, field2, field3, field4, field5);
            }
            case 23: {
                // Handles ids 2 to 12; id 1 has no case and is skipped like any unknown id, and an
                // absent id 8 leaves the long at 0.
                int end = ParcelFieldReader.validateHeader(parcel);
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                Uri field6 = null;
                String field7 = null;
                long field8 = 0;
                String field9 = null;
                ArrayList field10 = null;
                String field11 = null;
                String field12 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 6:
                            field6 = (Uri) ParcelFieldReader.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            field7 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 8:
                            field8 = ParcelFieldReader.readLong(parcel, header);
                            break;
                        case 9:
                            field9 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 10:
                            // Each element of this list is built by Scope.CREATOR.
                            field10 = ParcelFieldReader.readTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 11:
                            field11 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 12:
                            field12 = ParcelFieldReader.readString(parcel, header);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new GoogleSignInAccount(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12);
            }
            case 24: {
                // Handles ids 1 to 10; absent booleans stay false, the int stays 0, and the lists,
                // account and strings stay null.
                int end = ParcelFieldReader.validateHeader(parcel);
                Account field3 = null;
                String field7 = null;
                String field8 = null;
                String field10 = null;
                ArrayList field9 = null;
                ArrayList field2 = null;
                boolean field4 = false;
                boolean field5 = false;
                boolean field6 = false;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelFieldReader.readInt(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelFieldReader.readTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 3:
                            field3 = (Account) ParcelFieldReader.readParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 4:
                            field4 = ParcelFieldReader.readBoolean(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelFieldReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            field6 = ParcelFieldReader.readBoolean(parcel, header);
                            break;
                        case 7:
                            field7 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 8:
                            field8 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 9:
                            field9 = ParcelFieldReader.readTypedList(parcel, header, SignInOptionsExtension.CREATOR);
                            break;
                        case 10:
                            field10 = ParcelFieldReader.readString(parcel, header);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                // The extension list from id 9 goes through GoogleSignInOptions.P before reaching
                // the constructor rather than being passed on directly.
                return new GoogleSignInOptions(field1, field2, field3, field4, field5, field6, field7, field8, GoogleSignInOptions.P(field9), field10);
            }
            case 25: {
                int end = ParcelFieldReader.validateHeader(parcel);
                String field2 = null;
                ArrayList field1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        // Id 1 holds a list of strings read with readStringList.
                        field1 = ParcelFieldReader.readStringList(parcel, header);
                    } else if (field != 2) {
                        ParcelFieldReader.skipField(parcel, header);
                    } else {
                        field2 = ParcelFieldReader.readString(parcel, header);
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                // The constructor takes the id 2 string before the id 1 list, the reverse of the
                // id order.
                return new NamedStringList(field2, field1);
            }
            case 26: {
                // One field, id 1, holds a typed list of GroupEntry; if it is absent, the
                // EntryGroup gets a null list.
                int end = ParcelFieldReader.validateHeader(parcel);
                ArrayList field1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelFieldReader.skipField(parcel, header);
                    } else {
                        field1 = ParcelFieldReader.readTypedList(parcel, header, GroupEntry.CREATOR);
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                return new EntryGroup(field1);
            }
            case 27: {
                int end = ParcelFieldReader.validateHeader(parcel);
                GoogleSignInAccount googleSignInAccount = null;
                // Both strings default to the empty string rather than null when their ids are
                // absent; field8 is initialized from field4 while that still holds the default.
                String field4 = "";
                String field8 = field4;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // Only ids 4, 7 and 8 are read; every other id is skipped.
                    if (field == 4) {
                        field4 = ParcelFieldReader.readString(parcel, header);
                    } else if (field == 7) {
                        googleSignInAccount = (GoogleSignInAccount) ParcelFieldReader.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    } else if (field != 8) {
                        ParcelFieldReader.skipField(parcel, header);
                    } else {
                        field8 = ParcelFieldReader.readString(parcel, header);
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                // The account from id 7 sits between the two strings in the constructor call.
                return new SignInAccount(field4, googleSignInAccount, field8);
            }
            case 28: {
                // Ids 1 to 7 hold four strings, a boolean, an int and a ProfileItem list; absent
                // ids keep null, false or 0.
                int end = ParcelFieldReader.validateHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                ArrayList field7 = null;
                int field6 = 0;
                boolean field5 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 5:
                            field5 = ParcelFieldReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            field6 = ParcelFieldReader.readInt(parcel, header);
                            break;
                        case 7:
                            field7 = ParcelFieldReader.readTypedList(parcel, header, ProfileItem.CREATOR);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                // Arguments follow id order 1 to 7, even though the locals are declared in a
                // different order.
                return new AccountProfile(field1, field2, field3, field4, field5, field6, field7);
            }
            default: {
                // Reached for every type value not listed above; ids 1 to 9 are read, with id 5 a
                // Uri, id 9 a ProfileExtra and the rest strings.
                int end = ParcelFieldReader.validateHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                Uri field5 = null;
                String field6 = null;
                String field7 = null;
                String field8 = null;
                ProfileExtra field9 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 2:
                            field2 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 3:
                            field3 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 4:
                            field4 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 5:
                            field5 = (Uri) ParcelFieldReader.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 6:
                            field6 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 7:
                            field7 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 8:
                            field8 = ParcelFieldReader.readString(parcel, header);
                            break;
                        case 9:
                            field9 = (ProfileExtra) ParcelFieldReader.readParcelable(parcel, header, ProfileExtra.CREATOR);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelFieldReader.ensureAtEnd(parcel, end);
                // Any id missing from the record leaves its argument null.
                return new UserProfile(field1, field2, field3, field4, field5, field6, field7, field8, field9);
            }
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Must pick the same class as createFromParcel for each type, or storing created objects
        // in the returned array throws ArrayStoreException; an unlisted type again gives
        // UserProfile, and a negative size throws NegativeArraySizeException.
        switch (this.type) {
            case 0:
                return new LabelValue[i];
            case 1:
                return new EntryList[i];
            case 2:
                return new ChoiceDisplayLogic[i];
            case 3:
                return new PositionSavedState[i];
            case 4:
                return new ParcelableVolumeInfo[i];
            case 5:
                return new PlaybackStateCompat[i];
            case 6:
                return new ParcelState[i];
            case 7:
                return new RangeDisplayLogic[i];
            case 8:
                return new WeightedIndex[i];
            case 9:
                return new BundleHolder[i];
            case 10:
                return new BinderCallbackHolder[i];
            case 11:
                return new IdSelection[i];
            case 12:
                return new SpanItem[i];
            case 13:
                return new ParcelRecord[i];
            case 14:
                return new ConditionGroup[i];
            case 15:
                return new ChoiceMatch[i];
            case 16:
                return new TextMatch[i];
            case 17:
                return new ConditionSettingsHolder[i];
            case 18:
                return new SetMatch[i];
            case 19:
                return new ValueMatch[i];
            case 20:
                return new TextDisplayLogic[i];
            case 21:
                return new SignInOptionsExtension[i];
            case 22:
                return new AccountResolution[i];
            case 23:
                return new GoogleSignInAccount[i];
            case 24:
                return new GoogleSignInOptions[i];
            case 25:
                return new NamedStringList[i];
            case 26:
                return new EntryGroup[i];
            case 27:
                return new SignInAccount[i];
            case 28:
                return new AccountProfile[i];
            default:
                return new UserProfile[i];
        }
    }
}
