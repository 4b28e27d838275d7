/*
 * Supplies three fixed tabs: positions 0, 1 and 2 create the summaries, repetition and highlights
 * fragments. Each tab's title is a resource string obtained through a LazyValue, with an optional
 * count appended. Counts start at -1, which shows no count; a count of zero or more makes the
 * title read as the string, a space and the number. Any other position throws from both
 * createFragment and getPageTitle.
 */
package unnamed;

import android.content.Context;

public final class TabPagerAdapter extends BasePagerAdapter {

    /**
     * Title strings are obtained through these LazyValues when a title is requested, not read
     * directly in the constructor.
     */
    public final LazyValue firstTitle;
    public final LazyValue secondTitle;
    public final LazyValue thirdTitle;
    /**
     * Public and read on every getPageTitle call: a value below 0 hides the count, while 12 gives
     * the title followed by a space and 12.
     */
    public int firstCount;
    public int secondCount;
    public int thirdCount;

    public TabPagerAdapter(Context context, FragmentManagerCompat fragmentManager) {
        super(fragmentManager);
        // A null fragment manager throws NullPointerException here, after the super constructor
        // has already received it.
        fragmentManager.getClass();

        firstTitle = LazyFactory.create(new ResourceProvider(context, (byte) 6));
        secondTitle = LazyFactory.create(new ResourceProvider(context, (byte) 7));
        thirdTitle = LazyFactory.create(new ResourceProvider(context, (byte) 8));
        firstCount = -1;
        secondCount = -1;
        thirdCount = -1;
    }

    @Override
    public int getCount() {
        // Fixed at three, matching the three positions that createFragment and getPageTitle
        // accept.
        return 3;
    }

    @Override
    public BaseFragment createFragment(int position) {
        if (position == 0) {
            return new LibrarySummariesFragment();
        } else if (position == 1) {
            return new LibraryRepetitionFragment();
        } else if (position == 2) {
            return new LibraryHighlightsFragment();
        } else {
            // sneakyThrow never returns; the outer throw only lets this branch end without
            // returning a fragment.
            throw sneakyThrow(new Exception(Texts.prefixed(position, "Unsupported position: ")));
        }
    }

    @Override
    public String getPageTitle(int position) {
        String result;
        if (position == 0) {
            // A count of 0 is still shown, as the title followed by 0; only negative counts are
            // left off.
            if (firstCount >= 0) {
                Object value = firstTitle.getValue();
                value.getClass();
                String title = (String) value;
                result = new StringBuilder(title).append(" ").append(firstCount).toString();
            } else {
                Object value = firstTitle.getValue();
                value.getClass();
                String title = (String) value;
                result = title;
            }
        } else if (position == 1) {
            if (secondCount >= 0) {
                Object value = secondTitle.getValue();
                value.getClass();
                String title = (String) value;
                result = new StringBuilder(title).append(" ").append(secondCount).toString();
            } else {
                Object value = secondTitle.getValue();
                value.getClass();
                String title = (String) value;
                result = title;
            }
        } else if (position == 2) {
            if (thirdCount >= 0) {
                Object value = thirdTitle.getValue();
                value.getClass();
                String title = (String) value;
                result = new StringBuilder(title).append(" ").append(thirdCount).toString();
            } else {
                Object value = thirdTitle.getValue();
                value.getClass();
                String title = (String) value;
                result = title;
            }
        } else {
            throw sneakyThrow(new Exception(Texts.prefixed(position, "Unsupported position: ")));
        }
        return result;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so no ClassCastException occurs and the checked Exception
        // propagates as is.
        throw (T) thrown;
    }
}
