/*
 * Reports active exactly when the fragment's status says so; the state and host held alongside do
 * not affect the answer.
 */
package unnamed;

public final class StateCheck implements ActiveCondition {
   public StateValue state;
   public final FragmentOwner fragment;
   public final Host host;

   public StateCheck(StateValue state, FragmentOwner fragment, Host host) {
      this.state = state;
      this.fragment = fragment;
      this.host = host;
   }

   @Override
   public final boolean isActive() {
      boolean active;
      if (this.fragment.getStatus().isActive()) {
         active = true;
      } else {
         active = false;
      }

      return active;
   }
}
