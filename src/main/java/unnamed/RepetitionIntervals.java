package unnamed;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The spaced-repetition intervals: the time until a card is due again once it reaches a level.
 * Levels past the last have no entry, so their card is due at once.
 */
public final class RepetitionIntervals {
    public static final Map<Integer, Long> a = Map.of(
            1, TimeUnit.DAYS.toMillis(1),
            2, TimeUnit.DAYS.toMillis(3),
            3, TimeUnit.DAYS.toMillis(7),
            4, TimeUnit.DAYS.toMillis(14),
            5, TimeUnit.DAYS.toMillis(30));

    private RepetitionIntervals() {
    }
}
