/*
 * Holds a state machine's parts as mutable fields. setupData fills priority and mode config from a
 * bit mask, and initCallbacks creates the state sink around a controller callback bound to the
 * holder.
 */
package unnamed;

public final class StateMachineHolder {
   public StateSink2 sink;
   public ControllerCallback handler;
   public StateHandler state;
   public ModeConfig config;
   public ComposableLambda3 callback;
   public int priority;

   public StateMachineHolder() {
   }

   public static void setupData(StateMachineHolder holder, int mode) {
      int priority;
      // Example: mode 1 leaves priority unchanged and passes playNewMusic true; mode 2 sets
      // priority 3 and passes false.
      if ((mode & 1) != 0) {
         priority = -1;
      } else {
         priority = 3;
      }

      boolean playNewMusic = (mode & 2) == 0;
      ModeConfig config = new ModeConfig(playNewMusic);
      if (priority != -1) {
         holder.priority = priority;
      }

      holder.config = config;
   }

   public static void initCallbacks(StateMachineHolder holder) {
      ControllerCallback controllerCallback = new ControllerCallback(holder);
      holder.sink = new StateSink2(controllerCallback, (byte) 7);
   }
}
