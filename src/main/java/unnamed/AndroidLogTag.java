/*
 * Source-retained annotation that holds one String-typed TagSpec constant named android_log_tag.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AndroidLogTag {
    public static final TagSpec TAG = new TagSpec("android_log_tag", String.class, false, false);
}
