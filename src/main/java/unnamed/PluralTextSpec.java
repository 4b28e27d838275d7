/*
 * Text spec that looks up a plural string resource for a given quantity and passes the text to the
 * inherited format with the context.
 */
package unnamed;

import android.content.Context;

import com.miretra.books.R;

public final class PluralTextSpec extends TextSpec {
    public final int quantity;
    public final int quantityRes;

    public PluralTextSpec(int i, int i2, TextArgs textArgs) {
        super(textArgs);
        this.quantityRes = i;
        this.quantity = i2;
    }

    @Override
    public final CharSequence resolve(Context context) {
        context.getClass();
        // Android picks the plural form from quantity using the current locale's rules; in
        // English, for example, 1 selects "one" and 5 selects "other".
        CharSequence quantityText = context.getResources().getQuantityText(this.quantityRes, this.quantity);
        quantityText.getClass();
        return format(context, quantityText);
    }

    /**
     * Equality and hashCode use only the resource id and quantity, so specs that differ only in
     * text arguments compare equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PluralTextSpec) {
            PluralTextSpec pluralTextSpec = (PluralTextSpec) obj;
            if (this.quantityRes == pluralTextSpec.quantityRes && this.quantity == pluralTextSpec.quantity) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (this.quantityRes * 31) + this.quantity;
    }

    /**
     * Uses the explore banners offers title plural with the given quantity and no text arguments.
     */
    public PluralTextSpec(int i) {
        this(R.plurals.explore_banners_title_offers, i, null);
    }
}
