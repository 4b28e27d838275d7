/*
 * Holds three fixed lists of lowercase language tags, one each for traditional Chinese, simplified
 * Chinese and Norwegian variants.
 */
package unnamed;

import java.util.List;

public abstract class LanguageTags {
   public static final List traditionalChineseTags = kotlin.collections.CollectionsKt.listOf(new String[]{"zh-tw", "zh-hant", "zh-hk", "zh-mo"});
   public static final List simplifiedChineseTags = kotlin.collections.CollectionsKt.listOf(new String[]{"zh", "zh-hans", "zh-cn", "zh-sg"});
   public static final List norwegianTags = kotlin.collections.CollectionsKt.listOf(new String[]{"no", "nb", "nn"});
}
