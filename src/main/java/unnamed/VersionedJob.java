/*
 * Pairs a job with a comparable version, so jobs can be ordered by version and a job can be
 * cancelled with an interrupt exception.
 */
package unnamed;

public final class VersionedJob {
   public final Dispatchers version;
   public final OptionalContext job;

   public VersionedJob(Dispatchers version, OptionalContext job) {
      this.version = version;
      this.job = job;
   }

   public final boolean isNewerOrEqual(VersionedJob other) {
      // Equal versions also count, so a job is newer or equal to itself.
      return this.version.compareTo(other.version) >= 0;
   }

   public final void cancelWithInterrupt() {
      InterruptException exception = new InterruptException("Mutation interrupted");
      this.job.cancel(exception);
   }
}
