/*
 * A star rating with a positive maximum and a value from 0 to maxStars, where -1 in starRating
 * marks an unrated instance. toBundle writes rating type 2 and both fields, under the keys "1" and
 * "2" made by Integer.toString with radix 36.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class StarRating
extends RatingBase {
    public static final String KEY_MAX_STARS;
    public static final String KEY_STAR_RATING;
    public final int maxStars;
    public final float starRating;

    /**
     * Creates an unrated rating; only maxStars is checked.
     */
    public StarRating(int n) {
        boolean bl = n > 0;
        SharedHelpers.checkArgumentMessage("maxStars must be a positive integer", bl);
        this.maxStars = n;
        this.starRating = -1.0f;
    }

    @Override
    public final boolean isRated() {
        boolean bl = this.starRating != -1.0f;
        return bl;
    }

    @Override
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(RatingBase.KEY_RATING_TYPE, 2);
        bundle.putInt(KEY_MAX_STARS, this.maxStars);
        bundle.putFloat(KEY_STAR_RATING, this.starRating);
        return bundle;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof StarRating)) {
            return false;
        }
        object = (StarRating)object;
        if (this.maxStars != ((StarRating)object).maxStars) return false;
        // Uses exact float comparison. NaN cannot reach this point, because the two-argument
        // constructor rejects it and the other one stores -1.
        if (this.starRating != ((StarRating)object).starRating) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.maxStars, Float.valueOf(this.starRating));
    }

    /**
     * For example, maxStars 5 accepts 0 to 5 inclusive, such as 3.5, and rejects 5.5 or -1, so an
     * explicit -1 cannot pose as unrated.
     */
    public StarRating(int n, float f) {
        boolean bl = n > 0;
        SharedHelpers.checkArgumentMessage("maxStars must be a positive integer", bl);
        boolean bl2 = f >= 0.0f && f <= (float)n;
        SharedHelpers.checkArgumentMessage("starRating is out of range [0, maxStars]", bl2);
        this.maxStars = n;
        this.starRating = f;
    }

    static {
        KEY_MAX_STARS = Integer.toString(1, 36);
        KEY_STAR_RATING = Integer.toString(2, 36);
    }
}
