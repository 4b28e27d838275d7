/*
 * Suspend lambda that takes a list of ProductSlot and returns a new list in which the slot for the
 * given ButtonVariant is updated, creating that slot when it is missing. Slots are first keyed by
 * slotType, so a later slot with the same type replaces an earlier one but keeps the earlier one's
 * position. Kind 0 stores a ProductSlot.copy with flag 3, and any other kind appends the current
 * time to the slot's timestamps. invoke runs through create, so each call works on a fresh
 * instance holding its own input list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class ProductSlotsContinuation extends SuspendLambda implements Function2 {
   /**
    * The input slot list, set by create before invokeSuspend reads it.
    */
   public Object value;
   /**
    * 0 selects the plain copy; every other value selects the timestamp update.
    */
   public final byte kind;
   public final ButtonVariant slotType;

   public ProductSlotsContinuation(ButtonVariant slotType, Continuation3 completion, byte kind) {
      super(2, completion);
      this.kind = kind;
      this.slotType = slotType;
   }

   @Override
   public final Continuation3 create(Object value, Continuation3 completion) {
      // The kind is kept: 0 stays 0 and any other value becomes 1, which takes the same default
      // path.
      switch (kind) {
         case 0: {
            ProductSlotsContinuation continuation = new ProductSlotsContinuation(slotType, completion, (byte) 0);
            continuation.value = value;
            return continuation;
         }
         default: {
            ProductSlotsContinuation continuation = new ProductSlotsContinuation(slotType, completion, (byte) 1);
            continuation.value = value;
            return continuation;
         }
      }
   }

   @Override
   public final Object invoke(Object slots, Object completion) {
      byte kind = this.kind;
      List list = (List) slots;
      Continuation3 continuation = (Continuation3) completion;
      switch (kind) {
         case 0:
            // invokeSuspend has no suspension point, so the returned value is the updated list
            // itself.
            return ((ProductSlotsContinuation) this.create(list, continuation)).invokeSuspend(Unit.INSTANCE);
         default:
            return ((ProductSlotsContinuation) this.create(list, continuation)).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      byte kind = this.kind;
      ButtonVariant slotType = this.slotType;
      int minCapacity = 16;
      List slots = null;
      Iterable current = (List) this.value;
      switch (kind) {
         case 0: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows a failed previous result before any work is done.
            CoroutineUtils.throwIfFailure(result);
            int capacity = CapacityCalc.capacityFor(CollectionOps.sizeHint(current, 10));
            // The map capacity is never below 16: a list of 3 slots gets capacityFor(3), raised to
            // 16 if smaller.
            int initialCapacity = capacity >= 16 ? capacity : minCapacity;
            Map byType = new LinkedHashMap<>(initialCapacity);
            for (Object element : current) {
               // Keying by slotType collapses duplicates: for [PRIMARY a, PRIMARY b] only b
               // remains, in the first position.
               byType.put(((ProductSlot) element).slotType, element);
            }

            LinkedHashMap updated = new LinkedHashMap<>(byType);
            slotType.getClass();
            int ordinal = slotType.ordinal();
            SlotType type;
            // Ordinal 0 maps to PRIMARY and 1 to SECONDARY; any other ordinal hits
            // throwUnreachable and, if that returns, the method returns null.
            if (ordinal != 0) {
               if (ordinal != 1) {
                  Assertions2.throwUnreachable();
                  return slots;
               }
               type = SlotType.SECONDARY;
            } else {
               type = SlotType.PRIMARY;
            }

            ProductSlot slot = (ProductSlot) updated.get(type);
            // A missing slot is created as new ProductSlot(type) before the copy, and as a new key
            // it is appended after the existing types.
            updated.put(type, ProductSlot.copy(slot == null ? new ProductSlot(type) : slot, null, 3));
            // The result order follows the first appearance of each type in the input, with a
            // newly created slot last.
            slots = CollectionsKt.k0((Iterable) updated.values());
            return slots;
         }
         default: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            CoroutineUtils.throwIfFailure(result);
            int capacity = CapacityCalc.capacityFor(CollectionOps.sizeHint(current, 10));
            int initialCapacity = capacity >= 16 ? capacity : minCapacity;
            Map byType = new LinkedHashMap<>(initialCapacity);
            for (Object element : current) {
               byType.put(((ProductSlot) element).slotType, element);
            }

            LinkedHashMap updated = new LinkedHashMap<>(byType);
            slotType.getClass();
            int ordinal = slotType.ordinal();
            SlotType type;
            if (ordinal != 0) {
               if (ordinal != 1) {
                  Assertions2.throwUnreachable();
                  return slots;
               }
               type = SlotType.SECONDARY;
            } else {
               type = SlotType.PRIMARY;
            }

            ProductSlot slot = (ProductSlot) updated.get(type);
            if (slot == null) {
               slot = new ProductSlot(type);
            }

            // Records the current time for this slot
            ArrayList timestamps = CollectionsKt.m0(slot.timestamps);
            long currentTimeMillis = System.currentTimeMillis();
            timestamps.add(new Long(currentTimeMillis));
            // For example, a SECONDARY slot holding two timestamps comes back with three, the last
            // one taken just now.
            updated.put(type, ProductSlot.copy(slot, timestamps, 5));
            slots = CollectionsKt.k0((Iterable) updated.values());
            return slots;
         }
      }
   }
}
