/*
 * Name/value header parameter that compares both parts case-insensitively and builds its hash from
 * the lowercased text.
 */
package unnamed;

import java.util.Locale;

public final class HeaderValueParam {
   public final String name;
   public final String value;

   public HeaderValueParam(String name, String value) {
      // getClass() on each argument throws NullPointerException for null, so both fields are never
      // null.
      name.getClass();
      value.getClass();
      this.name = name;
      this.value = value;
   }

   @Override
   public final boolean equals(Object object) {
      if (object instanceof HeaderValueParam) {
         HeaderValueParam headerValueParam = (HeaderValueParam) object;
         return kotlin.text.StringsKt.equals(headerValueParam.name, this.name, true)
            && kotlin.text.StringsKt.equals(headerValueParam.value, this.value, true);
      }

      return false;
   }

   @Override
   public final int hashCode() {
      Locale root = Locale.ROOT;
      String string = this.name.toLowerCase(root);
      string.getClass();
      int hashCode = string.hashCode();
      String string2 = this.value.toLowerCase(root);
      string2.getClass();
      // Equals value hash + 32 × name hash; for example, a name hash of 2 and a value hash of 5
      // give 5 + 62 + 2 = 69.
      return string2.hashCode() + hashCode * 31 + hashCode;
   }

   @Override
   public final String toString() {
      return StringFormatter.appendAndBuild(new StringBuilder("HeaderValueParam(name=").append(this.name).append(", value="), this.value, ", escapeValue=false)");
   }
}
