/*
 * Holds a map of named values recorded for one view, plus a list of pending targets. Equality
 * compares the view by identity and the map by content, and toString lists each entry.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class ViewValues {
   public final HashMap values = new HashMap();
   public final View view;
   public final ArrayList pendingTargets;

   public ViewValues(View view) {
      this.pendingTargets = new ArrayList();
      this.view = view;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof ViewValues) {
         ViewValues that = (ViewValues)other;
         // pendingTargets is ignored by equals and hashCode, so two instances that differ only in
         // that list are equal.
         if (this.view == that.view && this.values.equals(that.values)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return this.values.hashCode() + this.view.hashCode() * 31;
   }

   @Override
   public final String toString() {
      // The header embeds hashCode in hex, which depends on the map, so the label changes whenever
      // the values change.
      String result = CardManager.concatToBuilder("TransitionValues@" + Integer.toHexString(this.hashCode()) + ":\n", "    view = ")
            .append(this.view).append("\n").toString().concat("    values:");

      for (String key : (Set<String>) this.values.keySet()) {
         result = new StringBuilder(result).append("    ").append(key).append(": ").append(this.values.get(key)).append("\n").toString();
      }

      return result;
   }
}
