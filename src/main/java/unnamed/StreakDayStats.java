/*
 * Value pairing the progress units of a streak day with its goal units. It derives a clamped
 * percent and whether the goal was reached. The no-argument form is 0 of 3.
 */
package unnamed;

public final class StreakDayStats {
    public final int totalGoalUnits;
    public final int progressUnits;

    /**
     * Progress comes first here, the reverse of the order the fields are declared in.
     */
    public StreakDayStats(int progressUnits, int totalGoalUnits) {
        this.progressUnits = progressUnits;
        this.totalGoalUnits = totalGoalUnits;
    }

    public final float getProgressPercent() {
        // A goal of 0 counts as 100 percent. Otherwise 2 of 3 gives 66.67, 5 of 3 gives 166.67
        // clamped to 100, and negative progress clamps to 0.
        return RangeFactory.coerceIn(this.totalGoalUnits == 0 ? 100.0f : (float) this.progressUnits / this.totalGoalUnits * 100.0f, 0.0f, 100.0f);
    }

    public final boolean isGoalReached() {
        // A goal of 0 never counts as reached, even though the percent reports 100 for it.
        if (this.totalGoalUnits == 0) {
            return false;
        }
        return this.progressUnits >= this.totalGoalUnits;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StreakDayStats)) {
            return false;
        }
        StreakDayStats streakDayStats = (StreakDayStats) obj;
        if (this.progressUnits != streakDayStats.progressUnits) {
            return false;
        }
        return this.totalGoalUnits == streakDayStats.totalGoalUnits;
    }

    @Override
    public final int hashCode() {
        // Progress times 31 plus the goal's hash uses both fields that equals compares, so equal
        // values hash alike.
        return Integer.hashCode(this.totalGoalUnits) + Integer.hashCode(this.progressUnits) * 31;
    }

    @Override
    public final String toString() {
        return CanvasUtils.formatPair(this.progressUnits, this.totalGoalUnits, "StreakDayStats(progressUnits=", ", totalGoalUnits=", ")");
    }

    public StreakDayStats() {
        this(0, 3);
    }
}
