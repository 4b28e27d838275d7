/*
 * Measures nanoseconds since start() and prints them in the largest unit that fits. elapsed()
 * returns 0 until start() is called. Nothing in this class sets running back to false, so start()
 * succeeds only once.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class Stopwatch {

    public boolean running;
    public long startNanos;

    public final long elapsed() {
        return this.running ? System.nanoTime() - this.startNanos : 0L;
    }

    public final void start() {
        // Fails if the stopwatch is already running; the message comes first and the condition
        // that must hold comes second.
        SharedHelpers.checkStateMessage("This stopwatch is already running.", !this.running);
        this.running = true;
        this.startNanos = System.nanoTime();
    }

    @Override
    public final String toString() {
        // An unstarted stopwatch gives 0, which drops to nanoseconds and prints "0.000 ns".
        long jElapsed = this.elapsed();
        TimeUnit timeUnit = TimeUnit.NANOSECONDS;
        // Takes the largest unit, from days down to microseconds, in which the value is at least
        // 1, else nanoseconds; 90,000,000,000 ns is under an hour but at least a minute, so
        // MINUTES is chosen.
        TimeUnit timeUnit2 = jElapsed / timeUnit.convert(1L, TimeUnit.DAYS) > 0 ? TimeUnit.DAYS : jElapsed / timeUnit.convert(1L, TimeUnit.HOURS) > 0 ? TimeUnit.HOURS : jElapsed / timeUnit.convert(1L, TimeUnit.MINUTES) > 0 ? TimeUnit.MINUTES : jElapsed / timeUnit.convert(1L, TimeUnit.SECONDS) > 0 ? TimeUnit.SECONDS : jElapsed / timeUnit.convert(1L, TimeUnit.MILLISECONDS) > 0 ? TimeUnit.MILLISECONDS : jElapsed / timeUnit.convert(1L, TimeUnit.MICROSECONDS) > 0 ? TimeUnit.MICROSECONDS : timeUnit;
        // Divides in floating point so the fraction is kept: 90e9 / 60e9 = 1.5.
        double d = (double) jElapsed / timeUnit.convert(1L, timeUnit2);
        Locale locale = Locale.ROOT;
        Object[] objArr = {Double.valueOf(d)};
        // %.4g keeps four significant digits in the root locale, so 1.5 becomes "1.500" and the
        // result "1.500 min".
        String str = String.format(locale, "%.4g", objArr);
        StringBuilder sbAppend = new StringBuilder(str).append(" ");
        // TimeUnit ordinals run from NANOSECONDS at 0 to DAYS at 6, matching these suffixes.
        switch (timeUnit2.ordinal()) {
            case 0:
                str = "ns";
                break;
            case 1:
                str = "μs";
                break;
            case 2:
                str = "ms";
                break;
            case 3:
                str = "s";
                break;
            case 4:
                str = "min";
                break;
            case 5:
                str = "h";
                break;
            case 6:
                str = "d";
                break;
            default:
                FilterContext.throwUnreachable();
                return null;
        }
        return sbAppend.append(str).toString();
    }
}
