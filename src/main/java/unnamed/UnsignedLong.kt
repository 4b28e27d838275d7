package unnamed

@JvmInline
value class UnsignedLong(@PublishedApi internal val `value`: Long) : Comparable<UnsignedLong> {
  // Flipping the sign bit lets a signed comparison order the values as unsigned.
  public override operator fun compareTo(other: UnsignedLong): Int =
      (value xor Long.MIN_VALUE).compareTo(other.value xor Long.MIN_VALUE)
  
  public override fun toString(): String = ImageFormats.toString(10, value)

  companion object
}
