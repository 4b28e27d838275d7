/*
 * Holds a PlaybackController together with an int state value that starts at 0.
 */
package unnamed;

public final class DispatchState {
   public final PlaybackController scope;
   public final ParcelableIntValue state;

   public DispatchState(PlaybackController scope) {
      this.scope = scope;
      this.state = new ParcelableIntValue(0);
   }

}
