package unnamed;

/** Holds an array of offsets and a source. */
public final class OffsetBuffer {

  public OffsetSource source;
  /**
   * Both fields are mutable and start as null.
   */
  public int[] offsets;
}
