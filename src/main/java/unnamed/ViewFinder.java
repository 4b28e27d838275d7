/*
 * Looks up one of two child views of the held ShopPromoView: light 0 returns the
 * btn_cta_headway_shop MaterialButton, and any other value returns the iv_bg_headway_shop
 * ImageView.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function0;

public final class ViewFinder implements Function0 {

	public final byte light;

	public ViewFinder(ShopPromoView shopPromoView, byte light) {
		this.light = light;
		this.jsonExtractor = shopPromoView;
	}

	@Override
	public final Object invoke() {
		switch (light) {
			default: {
				// findViewById returns null when no child has that id, and the cast lets null
				// through to the caller.
				return (ImageView)((View)this.jsonExtractor).findViewById(com.miretra.books.R.id.iv_bg_headway_shop);
			}
			case 0: 
		}
		return (MaterialButton)((View)this.jsonExtractor).findViewById(com.miretra.books.R.id.btn_cta_headway_shop);
	}
	public final ShopPromoView jsonExtractor;
}
