/*
 * Parcelable list entry exposing its type, id, count, names, URL and enabled flag.
 */
package unnamed;

import android.os.Parcelable;

public interface BookmarkEntry extends ListEntry, Parcelable {

   DisclaimerSettings getType();

   long getId();
   int getCount();
   String getDisplayName();
   String getSubtitle();
   String getUrl();

   boolean isEnabled();
}
