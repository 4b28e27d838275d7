/*
 * Turns a JSON response into a Banner, or null when the title is blank. The header and status
 * message are optional. endTime becomes an expiry in milliseconds that is kept only while it still
 * lies in the future.
 */
package unnamed;

import android.content.Context;

import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class BannerParser implements Parser {
   public static final BannerParser INSTANCE = new BannerParser();

   static {
      // Reads the constant so that BannerConstants is initialized together with this parser.
      String bannerType = BannerConstants.TYPE;
   }

   @Override
   public final Banner parse(Context context, JSONObject response, Integer headerAccentTextColor) {
      String header = UiUtils2.optNonEmptyString("header", response);
      String title = response.optString("title");
      String message = UiUtils2.optNonEmptyString("statusMessage", response);
      long endTime = response.optLong("endTime");
      // A missing, zero or negative endTime yields null, so the banner gets no expiry.
      Long positiveEndTime = endTime > 0L ? endTime : null;
      // endTime is given in seconds
      Long expiresAt = positiveEndTime != null ? positiveEndTime * (long)1000 : null;
      if (StringsKt.isBlank(title)) {
         return null;
      } else {
         long now = System.currentTimeMillis();
         // For example, endTime 1700 gives expiresAt 1,700,000 ms. Once the current time reaches
         // that value, notExpired is false and the expiry passed on is null.
         boolean notExpired = expiresAt != null && now < expiresAt;
         String statusText = message;
         if (message == null) {
            statusText = "";
         }

         // The flag, both counts and both item lists are fixed values here. A missing status
         // message becomes an empty string.
         return new Banner(
            title,
            statusText,
            header,
            headerAccentTextColor,
            false,
            0,
            0,
            EmptyItemList.INSTANCE,
            EmptyItemList.INSTANCE,
            notExpired ? expiresAt : null
         );
      }
   }
}
