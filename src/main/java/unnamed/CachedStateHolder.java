/*
 * Holds one lazily built BoundValue in a Compose MutableState and reuses it across bind calls. The
 * first bind builds a StateEntry, registers it with the owner's animations and stores the
 * BoundValue. Later binds only refresh the callbacks and push the owner's target state into it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class CachedStateHolder {
   public final StateOwner owner;
   public final ValueConverter formatter;
   public final MutableState state;

   public CachedStateHolder(StateOwner owner, ValueConverter formatter, String name) {
      this.owner = owner;
      this.formatter = formatter;
      // Starts as null, and that null is what tells bind to build the value on its first call.
      this.state = MiscUtils.createStateHolder(null);
   }

   public final BoundValue bind(
      Function1 onValue, Object input, AnimationVector velocity, Function1 keyOf
   ) {
      MutableState stateHolder = this.state;
      BoundValue boundValue = (BoundValue)stateHolder.getValue();
      StateOwner owner = this.owner;
      if (boundValue == null) {
         // keyOf is applied to the current state twice: one result becomes the entry's value, and
         // the other is converted to a vector and reset before use.
         Object obj = keyOf.invoke(owner.getCurrentState());
         Object invoked = keyOf.invoke(owner.getCurrentState());
         ValueConverter formatter = this.formatter;
         AnimationVector animationVector = (AnimationVector)formatter.convertToVector.invoke(invoked);
         animationVector.reset();
         StateEntry stateEntry = new StateEntry(owner, obj, animationVector, formatter);
         boundValue = new BoundValue(this, stateEntry, onValue, keyOf);
         stateHolder.setValue(boundValue);
         owner.animations.add(stateEntry);
      }

      // Callbacks are replaced on every call, so the latest lambdas are used even though the
      // BoundValue itself is kept.
      boundValue.keyOf = keyOf;
      boundValue.onValue = onValue;
      boundValue.update(owner.getTargetState(), input, velocity);
      return boundValue;
   }
}
