/*
 * Holds a card's decoded configuration and maps it to a CardBanner. The masked constructor keeps
 * each argument only when its bit is set and otherwise stores null, and toModel converts every
 * field through CardJsonUtils.
 */
package unnamed;

@Serializable2
public final class CardConfig {
    public static final CardConfigCompanion Companion = new CardConfigCompanion();
    public final kotlinx.serialization.json.b action;
    public final kotlinx.serialization.json.b badge;
    public final kotlinx.serialization.json.b extras;
    public final kotlinx.serialization.json.b image;
    public final String title;
    public final kotlinx.serialization.json.b subtitle;

    /**
     * Bits map in order: 1 title, 2 subtitle, 4 image, 8 action, 16 badge and 32 extras. A mask of
     * 5 keeps only title and image.
     */
    public CardConfig(int mask, String title, kotlinx.serialization.json.b subtitle, kotlinx.serialization.json.b image, kotlinx.serialization.json.b action, kotlinx.serialization.json.b badge, kotlinx.serialization.json.b extras) {
        if ((mask & 1) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }
        if ((mask & 2) == 0) {
            this.subtitle = null;
        } else {
            this.subtitle = subtitle;
        }
        if ((mask & 4) == 0) {
            this.image = null;
        } else {
            this.image = image;
        }
        if ((mask & 8) == 0) {
            this.action = null;
        } else {
            this.action = action;
        }
        if ((mask & 16) == 0) {
            this.badge = null;
        } else {
            this.badge = badge;
        }
        if ((mask & 32) == 0) {
            this.extras = null;
        } else {
            this.extras = extras;
        }
    }

    /**
     * Returns null when the image yields no text, so a card without a usable image produces no
     * banner. Title and subtitle are merged into one title value, while action, badge and extras
     * are converted without a null check here.
     */
    public final CardBanner toModel() {
        String title = this.title;
        kotlinx.serialization.json.b subtitle = this.subtitle;
        TextValue2 imageText = CardJsonUtils.toText(this.image);
        if (imageText == null) {
            return null;
        }
        String subtitleText = CardJsonUtils.toPlainString(subtitle);
        return new CardBanner(CardJsonUtils.toTitle(title, subtitleText), imageText, CardJsonUtils.toText(this.action), CardJsonUtils.toBadge(this.badge), CardJsonUtils.toExtras(this.extras));
    }
}
