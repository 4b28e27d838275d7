/*
 * Holds seven boolean preference flags. Each setter also sets its own bit in bitField0 to record
 * that the field was assigned. One default instance is created and registered with kvf at class
 * load. The method q handles numbered requests and returns the default instance, a new instance, a
 * SettingsPresenter builder, or a parser that is created lazily.
 */
package unnamed;

public final class PreferenceFlags extends kvf {
   private static final PreferenceFlags DEFAULT_INSTANCE;
   /**
    * Presence bits are 1 analytics, 2 crash reporting, 4 personalized ads, 8 marketing, 16
    * location, 32 notifications and 64 data sharing. For example, setting analytics and location
    * gives 17.
    */
   private int bitField0;
   private boolean analyticsEnabled;
   private boolean crashReportingEnabled;
   private boolean personalizedAds;
   private boolean marketingOptIn;
   private boolean locationEnabled;
   private boolean notificationsEnabled;
   private boolean dataSharing;
   /**
    * Declared volatile so that the double-checked creation in q makes a fully built parser visible
    * to other threads.
    */
   private static volatile rxf PARSER;

   static {
      PreferenceFlags preferenceFlags = new PreferenceFlags();
      DEFAULT_INSTANCE = preferenceFlags;
      kvf.m(PreferenceFlags.class, preferenceFlags);
   }

   @Override
   public final Object q(int method) {
      // The request number is shifted down by one, so q(1) reaches case 0 and q(7) reaches the
      // parser case. q(2), or any unlisted number, falls to default and throws a
      // NullPointerException.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 2:
         Object[] infoObjects = new Object[]{"", "", "", "", "", "", "", ""};
         return new vxf(DEFAULT_INSTANCE, "", infoObjects);
      case 3:
         return new PreferenceFlags();
      case 4:
         return new SettingsPresenter();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         rxf parser = PARSER;
         if (parser == null) {
            // double-checked lazy creation of the parser
            synchronized(PreferenceFlags.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new hvf(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      default:
         throw null;
      }
   }

   public final boolean isAnalyticsEnabled() {
      return this.analyticsEnabled;
   }

   public final void setAnalyticsEnabled(boolean analyticsEnabled) {
      // A bit is set even when the value is false, and no code here ever clears one.
      this.bitField0 |= 1;
      this.analyticsEnabled = analyticsEnabled;
   }

   public final boolean isCrashReportingEnabled() {
      return this.crashReportingEnabled;
   }

   public final void setCrashReportingEnabled(boolean crashReportingEnabled) {
      this.bitField0 |= 2;
      this.crashReportingEnabled = crashReportingEnabled;
   }

   public final boolean isPersonalizedAds() {
      return this.personalizedAds;
   }

   public final void setPersonalizedAds(boolean personalizedAds) {
      this.bitField0 |= 4;
      this.personalizedAds = personalizedAds;
   }

   public final boolean isMarketingOptIn() {
      return this.marketingOptIn;
   }

   public final void setMarketingOptIn(boolean marketingOptIn) {
      this.bitField0 |= 8;
      this.marketingOptIn = marketingOptIn;
   }

   public final boolean isLocationEnabled() {
      return this.locationEnabled;
   }

   public final void setLocationEnabled(boolean locationEnabled) {
      this.bitField0 |= 16;
      this.locationEnabled = locationEnabled;
   }

   public final boolean isNotificationsEnabled() {
      return this.notificationsEnabled;
   }

   public final void setNotificationsEnabled(boolean notificationsEnabled) {
      this.bitField0 |= 32;
      this.notificationsEnabled = notificationsEnabled;
   }

   public final boolean isDataSharing() {
      return this.dataSharing;
   }

   public final void setDataSharing(boolean dataSharing) {
      this.bitField0 |= 64;
      this.dataSharing = dataSharing;
   }

   public static PreferenceFlags getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static SettingsPresenter newBuilder() {
      // The builder comes from the default instance through h and is cast to SettingsPresenter.
      return (SettingsPresenter)DEFAULT_INSTANCE.h();
   }

   public static PreferenceFlags getInstance() {
      return DEFAULT_INSTANCE;
   }
}
