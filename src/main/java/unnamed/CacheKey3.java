/*
 * Immutable key made of a name, a tag and a default flag. Two keys with the same three fields are
 * equal and hash alike, and a key prints as its name alone.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Objects;

public final class CacheKey3 {
    public final String name;
    public final String tag;
    public final boolean isDefault;

    /**
     * Preconditions.checkNotEmpty makes construction fail on a null or empty name or tag.
     */
    public CacheKey3(String name, String tag, boolean isDefault) {
        Preconditions.checkNotEmpty(name);
        this.name = name;
        Preconditions.checkNotEmpty(tag);
        this.tag = tag;
        this.isDefault = isDefault;
    }

    public final String getTag() {
        return this.tag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CacheKey3) {
            CacheKey3 cacheKey3 = (CacheKey3) obj;
            return this.name.equals(cacheKey3.name) && Objects.equals(this.tag, cacheKey3.tag) && this.isDefault == cacheKey3.isDefault;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The array also holds two nulls and the constant 4225, which are the same for every
        // instance. So the hash still depends only on the three fields that equals compares.
        Object[] objArr = new Object[6];
        objArr[0] = this.name;
        objArr[1] = this.tag;
        objArr[2] = null;
        objArr[3] = 4225;
        objArr[4] = Boolean.valueOf(this.isDefault);
        objArr[5] = null;
        return Objects.hash(objArr);
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
