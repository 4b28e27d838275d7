/*
 * Immutable description of a font to load: its uri, its index inside a collection file, weight,
 * italic flag, variation settings and flags. A uri with the systemfont scheme marks a system font
 * whose name is the uri authority. The two-argument constructor builds such a uri with index 0,
 * weight 400, not italic and flags 0.
 */
package unnamed;

import android.net.Uri;

import java.util.Objects;

public final class SystemFontSpec {
   public final int flags;
   public final boolean italic;
   public final String variationSettings;
   public final int ttcIndex;
   public final Uri uri;
   public final int weight;

   public final int getFlags() {
      return this.flags;
   }

   public final String getAuthority() {
      return this.isSystemFont() ? this.uri.getAuthority() : null;
   }

   public final int getTtcIndex() {
      return this.ttcIndex;
   }

   public final Uri getUri() {
      return this.uri;
   }

   public final String getVariationSettings() {
      return this.variationSettings;
   }

   public final int getWeight() {
      return this.weight;
   }

   public final boolean isItalic() {
      return this.italic;
   }

   public final boolean isSystemFont() {
      // Objects.equals keeps a uri with no scheme from throwing; such a uri just counts as not a
      // system font.
      return Objects.equals(this.uri.getScheme(), "systemfont");
   }

   public SystemFontSpec(Uri uri, int ttcIndex, int weight, boolean italic, String variationSettings, int flags) {
      super();
      this.uri = uri;
      this.ttcIndex = ttcIndex;
      this.weight = weight;
      this.italic = italic;
      this.variationSettings = variationSettings;
      this.flags = flags;
   }

   public SystemFontSpec(String authority, String variationSettings) {
      this.uri = new Uri.Builder().scheme("systemfont").authority(authority).build();
      this.ttcIndex = 0;
      this.weight = 400;
      this.italic = false;
      this.variationSettings = variationSettings;
      this.flags = 0;
   }
}
