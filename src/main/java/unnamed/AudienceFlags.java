/*
 * Declares three boolean flags, each defaulting to false. They are created once in the static
 * initializer, and callers read the public FlagValue fields.
 */
package unnamed;

public final class AudienceFlags {
   public static final FlagValue refreshEventCountFiltersTimestamp;
   public static final FlagValue useBundleEndTimestampForFilters;
   public static final FlagValue useBundleTimestampForEventCountFilters;

   static {
      // All three flags are built by the same shared factory instance.
      SplitStrategy flagFactory = FlagsHolder.factory;
      refreshEventCountFiltersTimestamp = flagFactory.createFlag("measurement.audience.refresh_event_count_filters_timestamp", false);
      useBundleEndTimestampForFilters = flagFactory.createFlag("measurement.audience.use_bundle_end_timestamp_for_non_sequence_property_filters", false);
      useBundleTimestampForEventCountFilters = flagFactory.createFlag("measurement.audience.use_bundle_timestamp_for_event_count_filters", false);
   }
}
