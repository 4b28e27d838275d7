/*
 * Formats a date from a lazily loaded format spec in the current locale, and chooses where a
 * screen is shown from its config and platform scopes. The feature-flag holder is read in the
 * constructor to fill enabled, so that value is fixed per instance, while the date spec is only
 * loaded on the first formatDate call.
 */
package unnamed;

import java.util.List;
import java.util.Locale;

public final class LocalizedDateFormatter implements DateFormatter {
   public final AppSettings settings;
   public final LocaleProvider localeProvider;
   public final LazyHolder dateFormatter;
   public final LazyHolder featureFlags;
   public final boolean enabled;
   
   public LocalizedDateFormatter(AppSettings settings, LocaleProvider localeProvider, ConfigProvider configProvider) {
      super();
      this.settings = settings;
      this.localeProvider = localeProvider;
      this.dateFormatter = Lazy.create(new LazyInitializer2(configProvider, (byte) 6));
      this.featureFlags = Lazy.create(new LazyInitializer2(configProvider, (byte) 7));
      this.enabled = ((FeatureFlags) this.featureFlags.getValue()).enabled;
   }
   
   public final String formatDate() {
      DateFormatSpec formatSpec = (DateFormatSpec) this.dateFormatter.getValue();
      LocaleProvider localeProvider = this.localeProvider;
      Locale locale = localeProvider.getLocale();
      return LabelFormatter.format(DateFormatSpec.format(formatSpec.pattern, locale, formatSpec.style), localeProvider.getLocale());
   }
   
   /**
    * NONE whenever visibility is INTERNAL or flag is false; otherwise APP_TO_WEB beats WEB, which
    * beats APP, so a list holding both WEB and APP_TO_WEB gives APP_TO_WEB.
    */
   public static DisplayTarget resolveTarget(ScreenConfig2 config, List list) {
      return
            (config.visibility != VisibilityType.INTERNAL && config.flag)
            ? (
            list.contains(PlatformScope.APP_TO_WEB)
            ? DisplayTarget.APP_TO_WEB
            : (
            list.contains(PlatformScope.WEB)
            ? DisplayTarget.WEB
            : DisplayTarget.APP))
            : DisplayTarget.NONE;
   }
}
