/*
 * Builds a Custom Tabs browser intent for a fixed url, themed from the app's background and
 * divider color attributes. Both branches show the page title, turn off URL-bar hiding, set
 * toolbar and navigation-bar colors, add a back-arrow close icon when it loads, and attach the url
 * and an android-app referrer. Only kinds other than 0 also put the color-scheme extra, with value
 * 0.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import com.miretra.books.R;

public final class CustomTabsIntentFactory implements IntentFactory {
    /**
     * Parsed with Uri.parse only when create runs, and not validated here.
     */
    public final String url;
    public final byte kind;

    public CustomTabsIntentFactory(String url, byte kind) {
        this.kind = kind;

        this.url = url;
    }

    @Override
    public final Intent create(Context context) {
        byte kind = this.kind;
        String url = this.url;
        switch (kind) {
            case 0: {
                // Opaque black 0xFF000000 is passed along with each attribute lookup.
                int backgroundColor = ThemeUtils.resolveColor(context, R.attr.colorBackground, 0xFF000000);
                int dividerColor = ThemeUtils.resolveColor(context, R.attr.colorDivider, 0xFF000000);
                TabIntentBuilder builder = new TabIntentBuilder((byte) 16);
                // The title, URL-bar, close-icon and color-scheme extras go on the builder's
                // intent before build() is called.
                Intent intent = (Intent) builder.intent;
                intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                intent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", false);
                // OR-ing with 0xFF000000 forces full alpha for the toolbar and navigation bar. For
                // example, 0x80FFFFFF becomes 0xFFFFFFFF, while the secondary toolbar keeps the
                // original alpha.
                int toolbarColor = backgroundColor | 0xFF000000;
                Bundle colors = new Bundle();
                colors.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
                colors.putInt("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR", backgroundColor);
                colors.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", toolbarColor);
                colors.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_DIVIDER_COLOR", dividerColor);
                // The colors are handed to the builder as a bundle, not put directly on the
                // intent.
                builder.colorBundle = colors;
                Drawable closeIcon = DrawableLoader.getDrawable(context, R.drawable.ic_arrow_left);
                // When the arrow drawable cannot be loaded, no close-icon extra is added.
                if (closeIcon != null) {
                    intent.putExtra("android.support.customtabs.extra.CLOSE_BUTTON_ICON", ComposeUiUtils.drawableToBitmap(closeIcon));
                }
                Intent result = (Intent) builder.build().intent;
                result.setData(Uri.parse(url));
                result.putExtra("android.intent.extra.REFERRER", Uri.parse("android-app://" + context.getPackageName()));
                return result;
            }
            default: {
                int backgroundColor = ThemeUtils.resolveColor(context, R.attr.colorBackground, 0xFF000000);
                int dividerColor = ThemeUtils.resolveColor(context, R.attr.colorDivider, 0xFF000000);
                TabIntentBuilder builder = new TabIntentBuilder((byte) 16);
                Intent intent = (Intent) builder.intent;
                intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                intent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", false);
                // Only this branch sets the color-scheme extra, and it uses the value 0.
                intent.putExtra("androidx.browser.customtabs.extra.COLOR_SCHEME", 0);
                int toolbarColor = 0xFF000000 | backgroundColor;
                Bundle colors = new Bundle();
                colors.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
                colors.putInt("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR", backgroundColor);
                colors.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", toolbarColor);
                colors.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_DIVIDER_COLOR", dividerColor);
                builder.colorBundle = colors;
                Drawable closeIcon = DrawableLoader.getDrawable(context, R.drawable.ic_arrow_left);
                if (closeIcon != null) {
                    intent.putExtra("android.support.customtabs.extra.CLOSE_BUTTON_ICON", ComposeUiUtils.drawableToBitmap(closeIcon));
                }
                Intent result = (Intent) builder.build().intent;
                result.setData(Uri.parse(url));
                result.putExtra("android.intent.extra.REFERRER", Uri.parse("android-app://" + context.getPackageName()));
                return result;
            }
        }
    }
}
