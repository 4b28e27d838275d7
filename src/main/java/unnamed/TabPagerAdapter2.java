/*
 * Pager adapter whose titles for positions 0 and 1 come from two lazy values built from context
 * resource providers. The page count starts at 1 and is a public field that callers can change.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import android.content.Context;

public final class TabPagerAdapter2 extends TitledPagerAdapter {
    public final LazyValue firstTitle;
    public int pageCount;
    public final LazyValue secondTitle;

    public TabPagerAdapter2(Context context, FragmentManager screenNavigation) {
        super(screenNavigation);
        screenNavigation.getClass();
        this.firstTitle = LazyFactory.create(new ResourceProvider(context, (byte) 0));
        this.secondTitle = LazyFactory.create(new ResourceProvider(context, (byte) 1));
        this.pageCount = 1;
    }

    @Override
    public final CharSequence titleAt(int i) {
        try {
            if (i == 0) {
                return (String) this.firstTitle.getValue();
            }
            if (i == 1) {
                return (String) this.secondTitle.getValue();
            }
            // Any position other than 0 or 1 throws, and the message includes the requested
            // position.
            throw new Exception(TextFormat.concat(i, "Unsupported position: "));
        } catch (Throwable th) {
            // The checked Exception is passed through rethrow, so callers receive it as is,
            // undeclared and not wrapped.
            throw rethrow(th);
        }
    }

    @Override
    public final int count() {
        return this.pageCount;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
