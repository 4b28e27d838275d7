/*
 * Base for rating values that can be rebuilt from a Bundle. fromBundle reads the type stored under
 * typeKey and dispatches to the matching subclass, restoring its rated state from that subclass's
 * own keys.
 */
package unnamed;

import android.os.Bundle;

public abstract class Rating {
   public static final String typeKey;

   static {
      String deviceInfo = MediaUtil.deviceInfo;
      // Base 36 rendering of 0, so the type is stored under the key "0".
      typeKey = Integer.toString(0, 36);
   }
   
   public abstract Bundle toBundle();
   
   public static Rating fromBundle(Bundle bundle) {
      // A missing type reads as -1 and falls to the unknown-type branch.
      int type = bundle.getInt(typeKey, -1);
      switch (type) {
         case 0: {
            String ratedKey = BooleanRating.ratedKey;
            // Each branch re-reads the type and checks it again before reading the subclass keys.
            Preconditions.checkArgument(bundle.getInt(typeKey, -1) == 0);
            if (bundle.getBoolean(BooleanRating.ratedKey, false)) {
               return new BooleanRating(bundle.getBoolean(BooleanRating.valueKey, false));
            }
            return new BooleanRating();
         }
         case 1: {
            String percentKey = PercentageRating.percentKey;
            Preconditions.checkArgument(bundle.getInt(typeKey, -1) == 1);
            float percent = bundle.getFloat(PercentageRating.percentKey, -1.0F);
            // -1 marks an unset percentage, so such a bundle yields an unrated PercentageRating.
            if (percent == -1.0F) {
               return new PercentageRating();
            }
            return new PercentageRating(percent);
         }
         case 2: {
            String maxKey = ScaleRating.maxKey;
            Preconditions.checkArgument(bundle.getInt(typeKey, -1) == 2);
            // A bundle without a maximum uses 5; a score of -1 rebuilds an unrated scale of that
            // size.
            int max = bundle.getInt(ScaleRating.maxKey, 5);
            float score = bundle.getFloat(ScaleRating.scoreKey, -1.0F);
            if (score == -1.0F) {
               return new ScaleRating(max);
            }
            return new ScaleRating(max, score);
         }
         case 3: {
            String ratedKey = ThumbsRating.ratedKey;
            Preconditions.checkArgument(bundle.getInt(typeKey, -1) == 3);
            if (bundle.getBoolean(ThumbsRating.ratedKey, false)) {
               return new ThumbsRating(bundle.getBoolean(ThumbsRating.valueKey, false));
            }
            return new ThumbsRating();
         }
         default:
            Checks.fail(StringFormatter.format(type, "Unknown RatingType: "));
            return null;
      }
   }
   
   public abstract boolean isRated();
}
