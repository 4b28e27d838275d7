package unnamed;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 that runs one of several small actions, chosen by {@code kind}, on an int value and a target object.
 */
public final class IntValueThunk implements Function0 {
   public final int value;
   public final Object target;
   public final byte kind;

   public IntValueThunk(int value, Object target, byte kind) {
      this.kind = kind;
      this.value = value;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (kind) {
         case 0: // value as a fraction of the page count
            // Float division, so a pageCount of zero gives Infinity, or NaN when value is also
            // zero, instead of throwing.
            result = (float)value / ((PageStats)target).pageCount;
            break;

         case 1: // whether value differs from the selected index
            result = value != ((ItemState)target).selectedIndex;
            break;

         case 2:
            result = new DelayedValue(0.0f, value, (Function0)target);
            break;

         case 3: // view lookup by id
            result = ((ScreenHost)target).view.findViewById(value);
            break;

         case 4: // item at index value
            result = ((ListDelegate)((ListOwner)target).delegate).items.get(value);
            break;

         case 5:
            result = value - ((SizeProvider)target).size();
            break;

         // Every kind outside 0–5 lands here, so an unknown kind toggles the set instead of
         // failing. This branch returns Unit rather than a computed value.
         default: // toggles value in the set: removes it if present, adds it otherwise
            int index = value;

            MutableSetState set = (MutableSetState)target;
            set.setValue( ((Set)set.getValue()).contains(index) ? SetUtils.remove(((Set)set.getValue()), index) : SetUtils.add(((Set)set.getValue()), index));
            return Unit.INSTANCE;
      }
      return result;
   }

   /**
    * Sets the same fields as the other constructor, with value and target in swapped order.
    */
   public IntValueThunk(Object target, int value, byte kind) {
      this.kind = kind;
      this.target = target;
      this.value = value;
   }
}
