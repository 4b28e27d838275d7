/*
 * The attributes of a pulsing background, by index: 0 pulse duration (ms), 1 horizontal spread, 2
 * scale, 3 vertical spread.
 */
package unnamed;

import com.miretra.books.R;

public final class PulsingStyleables {
    public static final int[] pulsingBackgroundLayout = R.styleable.PulsingBackgroundLayout;

    private PulsingStyleables() {
    }
}
