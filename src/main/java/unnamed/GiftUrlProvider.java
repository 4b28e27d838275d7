/*
 * Builds the gift link. The gift config loads lazily on first use, and its URL template is filled
 * with the current locale and gift parameters. Tracking and locale query parameters are then
 * appended.
 */
package unnamed;

import android.net.Uri;

import java.util.Locale;

public final class GiftUrlProvider implements GiftUrlContract {
   public final BookSource session;
   public final SynchronizedLazy lazyConfig;

   public GiftUrlProvider(BookSource session, RemoteConfigSource configProvider) {
      super();
      this.session = session;
      this.lazyConfig = LazyFactory.create(new GiftUrlInitializer(configProvider, (byte)7));
   }

   @Override
   public final String buildGiftUrl() {
      GiftConfig config = (GiftConfig)this.lazyConfig.getValue();
      Locale currentLocale = ((BookSourceImpl)this.session).localeProvider.getLocale();
      Uri baseUri = Uri.parse(GiftConfig.formatUrl(config.urlTemplate, currentLocale, config.giftParams));
      Uri.Builder builder = baseUri.buildUpon();
      // utm_source depends on Flags.isEspVariant for the session; utm_campaign is always the same
      // value.
      builder.appendQueryParameter("utm_source", Flags.isEspVariant(this.session) ? "android_esp" : "android");
      builder.appendQueryParameter("utm_campaign", "appgift_1y_90");
      // The locale is read a second time here, so a change between the two reads shows up only in
      // this parameter.
      Uri uri = CommonUtils.appendLocaleParameter(builder, ((BookSourceImpl)this.session).localeProvider.getLocale());
      return uri.toString();
   }
}
