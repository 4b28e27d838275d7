/*
 * Rebuilds many survey-related value types from an Android Parcel through one Parcelable.Creator
 * whose byte kind picks the type. createFromParcel switches on kind, reads that type's fields in a
 * fixed order and passes them to its constructor, and newArray returns an array of the same type
 * for the same kind. Kinds 0 to 28 each have their own case, and every other byte value falls
 * through to a field-id based reader that builds a ParcelableFallbackValue. Reads share a few
 * shapes: an int marker before each nullable value where 0 means null, an int count before each
 * list, and nested values read either through a type's CREATOR or through readParcelable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Holds no state besides kind and never changes it after construction, so one instance can serve
 * any number of reads for its kind.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Chooses the branch in both switches; as a byte it ranges from -128 to 127, and only 0 to 28
     * have a dedicated case, so every other value, negative ones included, takes the default
     * branch.
     */
    public final byte kind;

    public TypedParcelCreator(byte b) {
        this.kind = b;
    }

    /**
     * Reads one object starting at the parcel's current data position and leaves the position just
     * past its fields. Parcel values carry no names, so each case must read in exactly the order
     * the writer used; one extra, missing or misordered read shifts every later value and corrupts
     * the rest of the parcel. Each call returns a new instance.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                // Kind 0 hands the whole parcel to ParcelableRoot's constructor, which does its
                // own reading.
                return new ParcelableRoot(parcel);
            case 1: {
                // Kind 1 layout: a string, an optional disclaimer, an optional logic operator, a
                // counted list of parcelables, then an optional image.
                String text = parcel.readString();
                DisclaimerSettings disclaimer;
                // A nullable nested value is preceded by an int marker: 0 means absent and nothing
                // more is read for it, while any other value means the DisclaimerSettings fields
                // follow directly and are read by its CREATOR without a class name in front.
                if (parcel.readInt() == 0) {
                    disclaimer = null;
                } else {
                    disclaimer = (DisclaimerSettings) DisclaimerSettings.CREATOR.createFromParcel(parcel);
                }

                DisplayLogicOperator logicOperator;
                if (parcel.readInt() == 0) {
                    logicOperator = null;
                } else {
                    // The operator arrives as a string and is turned back through
                    // DisplayLogicOperator.valueOf; a 0 marker skips the string entirely, so the
                    // operator costs one int when absent.
                    logicOperator = DisplayLogicOperator.valueOf(parcel.readString());
                }

                int count = parcel.readInt();
                // A count of 0 yields an empty list rather than null, and a negative count makes
                // the ArrayList constructor throw IllegalArgumentException before any element is
                // read.
                ArrayList items = new ArrayList(count);

                for (int index = 0; index != count; index++) {
                    // readParcelable reads a class name ahead of each element, so each element's
                    // concrete Parcelable type is chosen by the stream; ButtonCloseCtaSettings'
                    // class loader is used to resolve those names.
                    items.add(parcel.readParcelable(ButtonCloseCtaSettings.class.getClassLoader()));
                }

                SurveyPointImage image;
                if (parcel.readInt() == 0) {
                    image = null;
                } else {
                    image = (SurveyPointImage) SurveyPointImage.CREATOR.createFromParcel(parcel);
                }

                return new ButtonCloseCtaSettings(text, disclaimer, logicOperator, items, image);
            }
            case 2: {
                // Kind 2 matches kind 1 except that a second string is read straight after the
                // first, before the disclaimer marker.
                String text = parcel.readString();
                String secondText = parcel.readString();
                DisclaimerSettings disclaimer;
                if (parcel.readInt() == 0) {
                    disclaimer = null;
                } else {
                    disclaimer = (DisclaimerSettings) DisclaimerSettings.CREATOR.createFromParcel(parcel);
                }

                DisplayLogicOperator logicOperator;
                if (parcel.readInt() == 0) {
                    logicOperator = null;
                } else {
                    logicOperator = DisplayLogicOperator.valueOf(parcel.readString());
                }

                int count = parcel.readInt();
                ArrayList items = new ArrayList(count);

                for (int index = 0; index != count; index++) {
                    items.add(parcel.readParcelable(ButtonLinkCtaSettings.class.getClassLoader()));
                }

                SurveyPointImage image;
                // Same marker rule with the branches swapped: a non-zero int means image fields
                // follow, 0 gives null.
                if (parcel.readInt() != 0) {
                    image = (SurveyPointImage) SurveyPointImage.CREATOR.createFromParcel(parcel);
                } else {
                    image = null;
                }

                return new ButtonLinkCtaSettings(text, secondText, disclaimer, logicOperator, items, image);
            }
            case 3: {
                // Kind 3 uses the same layout as kind 1; only the class loader for list elements
                // and the built type differ.
                String text = parcel.readString();
                DisclaimerSettings disclaimer;
                if (parcel.readInt() == 0) {
                    disclaimer = null;
                } else {
                    disclaimer = (DisclaimerSettings) DisclaimerSettings.CREATOR.createFromParcel(parcel);
                }

                DisplayLogicOperator logicOperator;
                if (parcel.readInt() == 0) {
                    logicOperator = null;
                } else {
                    logicOperator = DisplayLogicOperator.valueOf(parcel.readString());
                }

                int count = parcel.readInt();
                ArrayList items = new ArrayList(count);

                for (int index = 0; index != count; index++) {
                    items.add(parcel.readParcelable(ButtonNextCtaSettings.class.getClassLoader()));
                }

                SurveyPointImage image;
                if (parcel.readInt() != 0) {
                    image = (SurveyPointImage) SurveyPointImage.CREATOR.createFromParcel(parcel);
                } else {
                    image = null;
                }

                return new ButtonNextCtaSettings(text, disclaimer, logicOperator, items, image);
            }
            case 4: {
                // Kind 4 reads two strings, two booleans each stored as a single int where any
                // non-zero value is true, then a third string.
                String text = parcel.readString();
                String secondText = parcel.readString();
                boolean flag = parcel.readInt() != 0;
                boolean secondFlag = parcel.readInt() != 0;
                String thirdText = parcel.readString();
                // The constructor takes the third string before the two booleans, so argument
                // order differs from read order here.
                return new DisclaimerSettings(text, secondText, thirdText, flag, secondFlag);
            }
            case 5: {
                // Kind 5 reads three ints and then four strings.
                int firstNumber = parcel.readInt();
                int secondNumber = parcel.readInt();
                int thirdNumber = parcel.readInt();
                String text = parcel.readString();
                String secondText = parcel.readString();
                String thirdText = parcel.readString();
                String fourthText = parcel.readString();
                // The last three constructor arguments are fixed at null, null and false and take
                // nothing from the parcel.
                return new ParcelableStatusRecord(firstNumber, secondNumber, thirdNumber, text, secondText, thirdText, fourthText, null, null, false);
            }
            case 6: {
                // Kind 6 is two strings, read in order.
                String text = parcel.readString();
                String secondText = parcel.readString();
                return new ParcelableKeyValue(text, secondText);
            }
            case 7:
                // Kinds 7, 8 and 9 each wrap one primitive read with the matching Parcel getter: a
                // float, an int and a long.
                return new ParcelableFloatValue(parcel.readFloat());
            case 8:
                return new ParcelableIntValue(parcel.readInt());
            case 9:
                return new ParcelableLongValue(parcel.readLong());
            case 10: {
                // Kind 10 reads a long and a string, then three nullable Booleans.
                long longValue = parcel.readLong();
                String text = parcel.readString();
                Boolean firstFlag;
                // A nullable Boolean takes up to two ints: the presence marker, then the value
                // where non-zero is true; for example ints 1 then 0 give FALSE, while a lone 0
                // gives null and consumes only one int.
                if (parcel.readInt() == 0) {
                    firstFlag = null;
                } else {
                    firstFlag = parcel.readInt() != 0;
                }

                Boolean secondFlag;
                if (parcel.readInt() == 0) {
                    secondFlag = null;
                } else {
                    secondFlag = parcel.readInt() != 0;
                }

                Boolean thirdFlag;
                if (parcel.readInt() == 0) {
                    thirdFlag = null;
                } else {
                    thirdFlag = parcel.readInt() != 0;
                }

                return new ParcelableTimestampedFlags(longValue, text, firstFlag, secondFlag, thirdFlag);
            }
            case 11: {
                // Kinds 11, 12, 14 and 27 share a leading long, string, string, int, string
                // sequence and differ only in what follows it.
                long longValue = parcel.readLong();
                String text = parcel.readString();
                String secondText = parcel.readString();
                int intValue = parcel.readInt();
                String thirdText = parcel.readString();
                // The element is read with readParcelable, so its class name comes first in the
                // stream, and the result is cast to ButtonCta.
                ButtonCta cta = (ButtonCta) parcel.readParcelable(ParcelableMediaItem.class.getClassLoader());
                return new ParcelableMediaItem(longValue, text, secondText, intValue, thirdText, cta);
            }
            case 12: {
                long longValue = parcel.readLong();
                String text = parcel.readString();
                String secondText = parcel.readString();
                int intValue = parcel.readInt();
                String thirdText = parcel.readString();
                // Kind 12 follows the shared prefix with a counted list and then an answer type.
                int count = parcel.readInt();
                ArrayList entries = new ArrayList(count);

                // The loop has no body: ParcelListReader.addNext gets the creator, parcel, target
                // list, current index and a step of 1, and its return value becomes the next
                // index; the loop stops once that equals the count.
                for (int index = 0; index != count; index = ParcelListReader.addNext(LongStringsParcel.CREATOR, parcel, entries, index, 1)) {
                }

                // The answer type is read through its CREATOR with no presence marker, so the
                // stream must always contain it.
                SurveyPointAnswerType answerType = SurveyPointAnswerType.CREATOR.createFromParcel(parcel);
                return new SurveyFormSurveyPoint(longValue, text, secondText, intValue, thirdText, entries, answerType);
            }
            case 13: {
                // Kind 13 is four strings read in order and passed in the same order.
                String text = parcel.readString();
                String secondText = parcel.readString();
                String thirdText = parcel.readString();
                String fourthText = parcel.readString();
                return new SurveyMessages(text, secondText, thirdText, fourthText);
            }
            case 14: {
                long longValue = parcel.readLong();
                String text = parcel.readString();
                String secondText = parcel.readString();
                int intValue = parcel.readInt();
                String thirdText = parcel.readString();
                // Kind 14 ends with account fields read directly by AccountInfoParcel's CREATOR,
                // again with no presence marker.
                AccountInfoParcel account = AccountInfoParcel.CREATOR.createFromParcel(parcel);
                return new ParcelableEventRecord(longValue, text, secondText, intValue, thirdText, account);
            }
            case 15: {
                ArrayList attachments;
                // Kind 15 opens with an optional list: a 0 marker gives null, otherwise a count
                // and that many elements follow, so a present but empty list stays distinct from
                // null.
                if (parcel.readInt() == 0) {
                    attachments = null;
                } else {
                    int attachmentCount = parcel.readInt();
                    attachments = new ArrayList(attachmentCount);

                    for (int index = 0; index != attachmentCount; index = ParcelListReader.addNext(ParcelableAttachmentList.CREATOR, parcel, attachments, index, 1)) {
                    }
                }

                Boolean firstFlag;
                if (parcel.readInt() == 0) {
                    firstFlag = null;
                } else {
                    firstFlag = parcel.readInt() != 0;
                }

                // This plain string sits between the two nullable Booleans, so its read must stay
                // in that position.
                String text = parcel.readString();
                Boolean secondFlag;
                if (parcel.readInt() == 0) {
                    secondFlag = null;
                } else {
                    secondFlag = parcel.readInt() != 0;
                }

                DisclaimerSettings disclaimer;
                // From here on, kinds 15, 16, 18, 19, 20, 22, 24, 25 and 26 share the tail first
                // seen in kind 1: optional disclaimer, optional operator, counted parcelable list
                // and optional image.
                if (parcel.readInt() == 0) {
                    disclaimer = null;
                } else {
                    disclaimer = (DisclaimerSettings) DisclaimerSettings.CREATOR.createFromParcel(parcel);
                }

                DisplayLogicOperator logicOperator;
                if (parcel.readInt() == 0) {
                    logicOperator = null;
                } else {
                    logicOperator = DisplayLogicOperator.valueOf(parcel.readString());
                }

                int count = parcel.readInt();
                ArrayList items = new ArrayList(count);

                for (int index = 0; index != count; index++) {
                    items.add(parcel.readParcelable(SurveyPointCsatSettings.class.getClassLoader()));
                }

                SurveyPointImage image;
                if (parcel.readInt() != 0) {
                    image = (SurveyPointImage) SurveyPointImage.CREATOR.createFromParcel(parcel);
                } else {
                    image = null;
                }

                return new SurveyPointCsatSettings(attachments, firstFlag, text, secondFlag, disclaimer, logicOperator, items, image);
            }
            case 16: {
                ArrayList options;
                // Kind 16 opens with an optional list of option items, with the same 0-means-null
                // marker and count as kind 15.
                if (parcel.readInt() == 0) {
                    options = null;
                } else {
                    int optionCount = parcel.readInt();
                    options = new ArrayList(optionCount);

                    for (int index = 0; index != optionCount; index = ParcelListReader.addNext(SurveyPointOptionItem.CREATOR, parcel, options, index, 1)) {
                    }
                }

                // Unlike the nullable flags, this flag has no marker and is read as a single int.
                boolean flag = parcel.readInt() != 0;
                String text = parcel.readString();
                Boolean optionalFlag;
                if (parcel.readInt() == 0) {
                    optionalFlag = null;
                } else {
                    optionalFlag = parcel.readInt() != 0;
                }

                DisclaimerSettings disclaimer;
                if (parcel.readInt() == 0) {
                    disclaimer = null;
                } else {
                    disclaimer = (DisclaimerSettings) DisclaimerSettings.CREATOR.createFromParcel(parcel);
                }

                DisplayLogicOperator logicOperator;
                if (parcel.readInt() == 0) {
                    logicOperator = null;
                } else {
                    logicOperator = DisplayLogicOperator.valueOf(parcel.readString());
                }

                int count = parcel.readInt();
                ArrayList items = new ArrayList(count);

                for (int index = 0; index != count; index++) {
                    items.add(parcel.readParcelable(SurveyPointDateSettings.class.getClassLoader()));
                }

                SurveyPointImage image;
                if (parcel.readInt() != 0) {
                    image = (SurveyPointImage) SurveyPointImage.CREATOR.createFromParcel(parcel);
                } else {
                    image = null;
                }

                return new SurveyPointDateSettings(options, flag, text, optionalFlag, disclaimer, logicOperator, items, image);
            }
            case 17:
                // Java evaluates arguments left to right, so the key-value fields are read before
                // the EdgePosition name string; neither has a presence marker, so both must always
                // be in the stream.
                return new SurveyPointImage(ParcelableKeyValue.CREATOR.createFromParcel(parcel), EdgePosition.valueOf(parcel.readString()));
            case 18: {
                // Kind 18 opens with a single-int flag and then two counted lists, columns before
                // logics, neither preceded by a null marker.
                boolean flag = parcel.readInt() != 0;
                int columnCount = parcel.readInt();
                ArrayList columns = new ArrayList(columnCount);

                for (int index = 0; index != columnCount; index = ParcelListReader.addNext(MatrixColumn.CREATOR, parcel, columns, index, 1)) {
                }

                int logicCount = parcel.readInt();
                ArrayList logics = new ArrayList(logicCount);

                for (int index = 0; index != logicCount; index = ParcelListReader.addNext(SurveyPointMatrixLogic.CREATOR, parcel, logics, index, 1)) {
                }

                // Two more single-int flags surround the string, so three ints and a string are
                // read here in that order.
                boolean secondFlag = parcel.readInt() != 0;
                String text = parcel.readString();
                boolean thirdFlag = parcel.readInt() != 0;
                DisclaimerSettings disclaimer;
                if (parcel.readInt() == 0) {
                    disclaimer = null;
                } else {
                    disclaimer = (DisclaimerSettings) DisclaimerSettings.CREATOR.createFromParcel(parcel);
                }

                DisplayLogicOperator logicOperator;
                if (parcel.readInt() == 0) {
                    logicOperator = null;
                } else {
                    logicOperator = DisplayLogicOperator.valueOf(parcel.readString());
                }

                int count = parcel.readInt();
                ArrayList items = new ArrayList(count);

                for (int index = 0; index != count; index++) {
                    items.add(parcel.readParcelable(SurveyPointMatrixSettings.class.getClassLoader()));
                }

                SurveyPointImage image;
                if (parcel.readInt() != 0) {
                    image = (SurveyPointImage) SurveyPointImage.CREATOR.createFromParcel(parcel);
                } else {
                    image = null;
                }

                return new SurveyPointMatrixSettings(flag, columns, logics, secondFlag, text, thirdFlag, disclaimer, logicOperator, items, image);
            }
            case 19: {
                Boolean firstFlag;
                // Kind 19 starts with a nullable Boolean and then an optional logic list, each
                // with its own presence marker.
                if (parcel.readInt() == 0) {
                    firstFlag = null;
                } else {
                    firstFlag = parcel.readInt() != 0;
                }

                ArrayList logics;
                if (parcel.readInt() == 0) {
                    logics = null;
                } else {
                    int logicCount = parcel.readInt();
                    logics = new ArrayList(logicCount);

                    for (int index = 0; index != logicCount; index = ParcelListReader.addNext(SurveyPointMultipleLogic.CREATOR, parcel, logics, index, 1)) {
                    }
                }

                Boolean secondFlag;
                if (parcel.readInt() == 0) {
                    secondFlag = null;
                } else {
                    secondFlag = parcel.readInt() != 0;
                }

                String text = parcel.readString();
                Boolean thirdFlag;
                if (parcel.readInt() == 0) {
                    thirdFlag = null;
                } else {
                    thirdFlag = parcel.readInt() != 0;
                }

                DisclaimerSettings disclaimer;
                if (parcel.readInt() == 0) {
                    disclaimer = null;
                } else {
                    disclaimer = (DisclaimerSettings) DisclaimerSettings.CREATOR.createFromParcel(parcel);
                }

                DisplayLogicOperator logicOperator;
                if (parcel.readInt() == 0) {
                    logicOperator = null;
                } else {
                    logicOperator = DisplayLogicOperator.valueOf(parcel.readString());
                }

                int count = parcel.readInt();
                ArrayList items = new ArrayList(count);

                for (int index = 0; index != count; index++) {
                    items.add(parcel.readParcelable(SurveyPointMultipleSettings.class.getClassLoader()));
                }

                SurveyPointImage image;
                if (parcel.readInt() != 0) {
                    image = (SurveyPointImage) SurveyPointImage.CREATOR.createFromParcel(parcel);
                } else {
                    image = null;
                }

                return new SurveyPointMultipleSettings(firstFlag, logics, secondFlag, text, thirdFlag, disclaimer, logicOperator, items, image);
            }
            case 20: {
                // Kind 20 reads two strings and then the optional attachment list with the same
                // layout as kind 15.
                String text = parcel.readString();
                String secondText = parcel.readString();
                ArrayList attachments;
                if (parcel.readInt() == 0) {
                    attachments = null;
                } else {
                    int attachmentCount = parcel.readInt();
                    attachments = new ArrayList(attachmentCount);

                    for (int index = 0; index != attachmentCount; index = ParcelListReader.addNext(ParcelableAttachmentList.CREATOR, parcel, attachments, index, 1)) {
                    }
                }

                Boolean firstFlag;
                if (parcel.readInt() == 0) {
                    firstFlag = null;
                } else {
                    firstFlag = parcel.readInt() != 0;
                }

                String thirdText = parcel.readString();
                Boolean secondFlag;
                if (parcel.readInt() == 0) {
                    secondFlag = null;
                } else {
                    secondFlag = parcel.readInt() != 0;
                }

                DisclaimerSettings disclaimer;
                if (parcel.readInt() == 0) {
                    disclaimer = null;
                } else {
                    disclaimer = (DisclaimerSettings) DisclaimerSettings.CREATOR.createFromParcel(parcel);
                }

                DisplayLogicOperator logicOperator;
                if (parcel.readInt() == 0) {
                    logicOperator = null;
                } else {
                    logicOperator = DisplayLogicOperator.valueOf(parcel.readString());
                }

                int count = parcel.readInt();
                ArrayList items = new ArrayList(count);

                for (int index = 0; index != count; index++) {
                    items.add(parcel.readParcelable(SurveyPointNumericalSettings.class.getClassLoader()));
                }

                SurveyPointImage image;
                if (parcel.readInt() != 0) {
                    image = (SurveyPointImage) SurveyPointImage.CREATOR.createFromParcel(parcel);
                } else {
                    image = null;
                }

                return new SurveyPointNumericalSettings(text, secondText, attachments, firstFlag, thirdText, secondFlag, disclaimer, logicOperator, items, image);
            }
            case 21: {
                // Kind 21 reads an int, two longs and a required transfer kind string, then an
                // optional operator and a counted list of raw longs.
                int intValue = parcel.readInt();
                long firstLong = parcel.readLong();
                long secondLong = parcel.readLong();
                TransferKind transferKind = TransferKind.valueOf(parcel.readString());
                DisplayLogicOperator logicOperator;
                if (parcel.readInt() == 0) {
                    logicOperator = null;
                } else {
                    logicOperator = DisplayLogicOperator.valueOf(parcel.readString());
                }

                int count = parcel.readInt();
                ArrayList values = new ArrayList(count);

                for (int index = 0; index != count; index++) {
                    // Each long is autoboxed into a Long as it is added; a count of 0 gives an
                    // empty list.
                    values.add(parcel.readLong());
                }

                return new ParcelableAttachmentList(intValue, firstLong, secondLong, transferKind,
                        logicOperator, values);
            }
            case 22: {
                // Kind 22 begins with three strings and otherwise follows kind 20's layout.
                String text = parcel.readString();
                String secondText = parcel.readString();
                String thirdText = parcel.readString();
                ArrayList attachments;
                if (parcel.readInt() == 0) {
                    attachments = null;
                } else {
                    int attachmentCount = parcel.readInt();
                    attachments = new ArrayList(attachmentCount);

                    for (int index = 0; index != attachmentCount; index = ParcelListReader.addNext(ParcelableAttachmentList.CREATOR, parcel, attachments, index, 1)) {
                    }
                }

                Boolean firstFlag;
                if (parcel.readInt() == 0) {
                    firstFlag = null;
                } else {
                    firstFlag = parcel.readInt() != 0;
                }

                String fourthText = parcel.readString();
                Boolean secondFlag;
                if (parcel.readInt() == 0) {
                    secondFlag = null;
                } else {
                    secondFlag = parcel.readInt() != 0;
                }

                DisclaimerSettings disclaimer;
                if (parcel.readInt() == 0) {
                    disclaimer = null;
                } else {
                    disclaimer = (DisclaimerSettings) DisclaimerSettings.CREATOR.createFromParcel(parcel);
                }

                DisplayLogicOperator logicOperator;
                if (parcel.readInt() == 0) {
                    logicOperator = null;
                } else {
                    logicOperator = DisplayLogicOperator.valueOf(parcel.readString());
                }

                int count = parcel.readInt();
                ArrayList items = new ArrayList(count);

                for (int index = 0; index != count; index++) {
                    items.add(parcel.readParcelable(SurveyPointShapeSettings.class.getClassLoader()));
                }

                SurveyPointImage image;
                if (parcel.readInt() != 0) {
                    image = (SurveyPointImage) SurveyPointImage.CREATOR.createFromParcel(parcel);
                } else {
                    image = null;
                }

                return new SurveyPointShapeSettings(text, secondText, thirdText, attachments, firstFlag, fourthText, secondFlag,
                        disclaimer, logicOperator, items, image);
            }
            case 23: {
                // Kind 23 uses the same layout as kind 21, but the kind string goes through
                // TransferKindAlt and the result is a ParcelableTransferRecord.
                int intValue = parcel.readInt();
                long firstLong = parcel.readLong();
                long secondLong = parcel.readLong();
                TransferKindAlt transferKind = TransferKindAlt.valueOf(parcel.readString());
                DisplayLogicOperator logicOperator;
                if (parcel.readInt() == 0) {
                    logicOperator = null;
                } else {
                    logicOperator = DisplayLogicOperator.valueOf(parcel.readString());
                }

                int count = parcel.readInt();
                ArrayList values = new ArrayList(count);

                for (int index = 0; index != count; index++) {
                    values.add(parcel.readLong());
                }

                return new ParcelableTransferRecord(intValue, firstLong, secondLong, transferKind,
                        logicOperator, values);
            }
            case 24: {
                Boolean firstFlag;
                // Kind 24 mirrors kind 19, except its optional list is read through
                // ParcelableTransferRecord.CREATOR.
                if (parcel.readInt() == 0) {
                    firstFlag = null;
                } else {
                    firstFlag = parcel.readInt() != 0;
                }

                ArrayList records;
                if (parcel.readInt() == 0) {
                    records = null;
                } else {
                    int recordCount = parcel.readInt();
                    records = new ArrayList(recordCount);

                    for (int index = 0; index != recordCount; index = ParcelListReader.addNext(ParcelableTransferRecord.CREATOR, parcel, records, index, 1)) {
                    }
                }

                Boolean secondFlag;
                if (parcel.readInt() == 0) {
                    secondFlag = null;
                } else {
                    secondFlag = parcel.readInt() != 0;
                }

                String text = parcel.readString();
                Boolean thirdFlag;
                if (parcel.readInt() == 0) {
                    thirdFlag = null;
                } else {
                    thirdFlag = parcel.readInt() != 0;
                }

                DisclaimerSettings disclaimer;
                if (parcel.readInt() == 0) {
                    disclaimer = null;
                } else {
                    disclaimer = (DisclaimerSettings) DisclaimerSettings.CREATOR.createFromParcel(parcel);
                }

                DisplayLogicOperator logicOperator;
                if (parcel.readInt() == 0) {
                    logicOperator = null;
                } else {
                    logicOperator = DisplayLogicOperator.valueOf(parcel.readString());
                }

                int count = parcel.readInt();
                ArrayList items = new ArrayList(count);

                for (int index = 0; index != count; index++) {
                    items.add(parcel.readParcelable(SurveyPointSingleSettings.class.getClassLoader()));
                }

                SurveyPointImage image;
                if (parcel.readInt() != 0) {
                    image = (SurveyPointImage) SurveyPointImage.CREATOR.createFromParcel(parcel);
                } else {
                    image = null;
                }

                return new SurveyPointSingleSettings(firstFlag, records, secondFlag, text, thirdFlag, disclaimer,
                        logicOperator, items, image);
            }
            case 25: {
                // Kind 25 follows kind 20's layout and then reads one extra trailing field.
                String text = parcel.readString();
                String secondText = parcel.readString();
                ArrayList attachments;
                if (parcel.readInt() == 0) {
                    attachments = null;
                } else {
                    int attachmentCount = parcel.readInt();
                    attachments = new ArrayList(attachmentCount);

                    for (int index = 0; index != attachmentCount; index = ParcelListReader.addNext(ParcelableAttachmentList.CREATOR, parcel, attachments, index, 1)) {
                    }
                }

                Boolean firstFlag;
                if (parcel.readInt() == 0) {
                    firstFlag = null;
                } else {
                    firstFlag = parcel.readInt() != 0;
                }

                String thirdText = parcel.readString();
                Boolean secondFlag;
                if (parcel.readInt() == 0) {
                    secondFlag = null;
                } else {
                    secondFlag = parcel.readInt() != 0;
                }

                DisclaimerSettings disclaimer;
                if (parcel.readInt() == 0) {
                    disclaimer = null;
                } else {
                    disclaimer = (DisclaimerSettings) DisclaimerSettings.CREATOR.createFromParcel(parcel);
                }

                DisplayLogicOperator logicOperator;
                if (parcel.readInt() == 0) {
                    logicOperator = null;
                } else {
                    logicOperator = DisplayLogicOperator.valueOf(parcel.readString());
                }

                int count = parcel.readInt();
                ArrayList items = new ArrayList(count);

                for (int index = 0; index != count; index++) {
                    items.add(parcel.readParcelable(SurveyPointSmileySettings.class.getClassLoader()));
                }

                SurveyPointImage image;
                if (parcel.readInt() != 0) {
                    image = (SurveyPointImage) SurveyPointImage.CREATOR.createFromParcel(parcel);
                } else {
                    image = null;
                }

                // The scale style comes after the shared tail and is read through its CREATOR with
                // no marker, so it is the last field for this kind.
                SmileyScaleStyle scaleStyle = SmileyScaleStyle.CREATOR.createFromParcel(parcel);
                return new SurveyPointSmileySettings(text, secondText, attachments, firstFlag, thirdText, secondFlag,
                        disclaimer, logicOperator, items, image, scaleStyle);
            }
            case 26: {
                // Kind 26 starts with a counted logic list that has no null marker, then one
                // nullable Boolean before the shared tail.
                int logicCount = parcel.readInt();
                ArrayList logics = new ArrayList(logicCount);

                for (int index = 0; index != logicCount; index = ParcelListReader.addNext(SurveyPointTextLogic.CREATOR, parcel, logics, index, 1)) {
                }

                Boolean flag;
                if (parcel.readInt() == 0) {
                    flag = null;
                } else {
                    flag = parcel.readInt() != 0;
                }

                DisclaimerSettings disclaimer;
                if (parcel.readInt() == 0) {
                    disclaimer = null;
                } else {
                    disclaimer = (DisclaimerSettings) DisclaimerSettings.CREATOR.createFromParcel(parcel);
                }

                DisplayLogicOperator logicOperator;
                if (parcel.readInt() == 0) {
                    logicOperator = null;
                } else {
                    logicOperator = DisplayLogicOperator.valueOf(parcel.readString());
                }

                int count = parcel.readInt();
                ArrayList items = new ArrayList(count);

                for (int index = 0; index != count; index++) {
                    items.add(parcel.readParcelable(SurveyPointTextSettings.class.getClassLoader()));
                }

                SurveyPointImage image;
                if (parcel.readInt() == 0) {
                    image = null;
                } else {
                    image = (SurveyPointImage) SurveyPointImage.CREATOR.createFromParcel(parcel);
                }

                Integer number;
                // A nullable Integer follows the image: the marker, then the value; for example
                // ints 1 then 5 give 5, and a lone 0 gives null.
                if (parcel.readInt() == 0) {
                    number = null;
                } else {
                    number = parcel.readInt();
                }

                return new SurveyPointTextSettings(logics, flag, disclaimer, logicOperator, items, image, number);
            }
            case 27: {
                // Kind 27 follows the shared five-field prefix with a counted list of
                // timestamped-flag records.
                long longValue = parcel.readLong();
                String text = parcel.readString();
                String secondText = parcel.readString();
                int intValue = parcel.readInt();
                String thirdText = parcel.readString();
                int count = parcel.readInt();
                ArrayList flagsList = new ArrayList(count);

                for (int index = 0; index != count; index = ParcelListReader.addNext(ParcelableTimestampedFlags.CREATOR, parcel, flagsList, index, 1)) {
                }

                // Settings are read with readParcelable, so a class name precedes them and picks
                // the concrete type, which is then cast to SurveyPointSettings.
                SurveyPointSettings settings = (SurveyPointSettings) parcel.readParcelable(SurveyQuestion.class.getClassLoader());
                return new SurveyQuestion(longValue, text, secondText, intValue, thirdText, flagsList,
                        settings);
            }
            case 28: {
                // Kind 28 is a long followed by an int.
                long longValue = parcel.readLong();
                int intValue = parcel.readInt();
                return new ParcelableCounter(longValue, intValue);
            }
            default: {
                ArrayList tags = null;
                // The default branch reads a self-describing layout: MiscUtils.readObjectHeader
                // returns the end position of this object, and the loop reads fields until the
                // data position reaches that end.
                int end = MiscUtils.readObjectHeader(parcel);
                // Fields missing from the stream keep these defaults, so an object with no fields
                // comes back with number 0 and tags null.
                int number = 0;

                while (end > parcel.dataPosition()) {
                    // Each field opens with an int header, which is handed along with the parcel
                    // to the MiscUtils reader for that field.
                    int header = parcel.readInt();
                    // The field id sits in the low 16 bits of the header
                    char fieldId = (char) header;
                    // A repeated field id overwrites the earlier value, so the last occurrence
                    // wins.
                    switch (fieldId) {
                        case 1:
                            number = MiscUtils.readInteger(parcel, header);
                            break;
                        case 2:
                            tags = MiscUtils.readTypedList(parcel, header, ParcelableTag.CREATOR);
                            break;
                        default:
                            // Any id other than 1 or 2 is passed to skipField instead of being
                            // decoded, so those fields leave number and tags unchanged.
                            MiscUtils.skipField(parcel, header);
                    }
                }

                // Called with the same end position the loop ran to, after every field has been
                // read.
                MiscUtils.enforceFullyRead(parcel, end);
                return new ParcelableFallbackValue(number, tags);
            }
        }
    }

    /**
     * Returns an array typed to match what createFromParcel builds for the same kind, with the
     * default branch giving ParcelableFallbackValue as well; its elements start as null. A new
     * kind needs the same case in both switches, or arrays and objects for that kind will not
     * match.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new ParcelableRoot[size];
            case 1:
                return new ButtonCloseCtaSettings[size];
            case 2:
                return new ButtonLinkCtaSettings[size];
            case 3:
                return new ButtonNextCtaSettings[size];
            case 4:
                return new DisclaimerSettings[size];
            case 5:
                return new ParcelableStatusRecord[size];
            case 6:
                return new ParcelableKeyValue[size];
            case 7:
                return new ParcelableFloatValue[size];
            case 8:
                return new ParcelableIntValue[size];
            case 9:
                return new ParcelableLongValue[size];
            case 10:
                return new ParcelableTimestampedFlags[size];
            case 11:
                return new ParcelableMediaItem[size];
            case 12:
                return new SurveyFormSurveyPoint[size];
            case 13:
                return new SurveyMessages[size];
            case 14:
                return new ParcelableEventRecord[size];
            case 15:
                return new SurveyPointCsatSettings[size];
            case 16:
                return new SurveyPointDateSettings[size];
            case 17:
                return new SurveyPointImage[size];
            case 18:
                return new SurveyPointMatrixSettings[size];
            case 19:
                return new SurveyPointMultipleSettings[size];
            case 20:
                return new SurveyPointNumericalSettings[size];
            case 21:
                return new ParcelableAttachmentList[size];
            case 22:
                return new SurveyPointShapeSettings[size];
            case 23:
                return new ParcelableTransferRecord[size];
            case 24:
                return new SurveyPointSingleSettings[size];
            case 25:
                return new SurveyPointSmileySettings[size];
            case 26:
                return new SurveyPointTextSettings[size];
            case 27:
                return new SurveyQuestion[size];
            case 28:
                return new ParcelableCounter[size];
            default:
                return new ParcelableFallbackValue[size];
        }
    }
}
