/*
 * Pairs a Policy with an int priority; the two shared PriorityLevel constants are built from
 * different byte codes.
 */
package unnamed;

public final class PolicyEntry {
   public static final PriorityLevel lowPriority = new PriorityLevel((byte) 5);
   public static final PriorityLevel highPriority = new PriorityLevel((byte) 6);
   public final Policy policy;
   public final int priority;
   
   public PolicyEntry(Policy policy, int priority) {
      super();
      this.policy = policy;
      this.priority = priority;
   }
}
