/*
 * Holds a date together with a count and a limit; its serializer builds it from decoded fields.
 */
package unnamed;

import java.time.LocalDate;

@SerializableModel
public final class DatedCountsData {

  public static final DatedCountsDataCompanion Companion = new DatedCountsDataCompanion();
  public final LocalDate date;
  public final int count;
  public final int limit;

  /**
   * seenMask must have its low three bits set; for example, a mask of 5 lacks bit 1 and goes to
   * throwMissingFields together with the serializer's descriptor.
   */
  public DatedCountsData(int seenMask, LocalDate date, int count, int limit) {
    // all three fields must have been present
    byte allMask = 7;
    if (allMask == (seenMask & allMask)) {
      this.date = date;
      this.count = count;
      this.limit = limit;
    } else {
      UiUtils.throwMissingFields(seenMask, allMask, DatedCountsDataSerializer.INSTANCE.getDescriptor());
      throw null;
    }
  }
}
