/*
 * Builds a two-argument callback that takes a ScreenView and a Context and calls Launcher.launch
 * with the active flag, a title, a time pair and the pauseInfo of a state. kind chooses how the
 * target is read. Kind 0 reads a SessionState's label text and time. Any other kind reads a
 * PlayerSessionState's source title and duration. Each branch also passes a LaunchAction built
 * from the same target, scope and context, and returns Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker implements Function2 {
   public final byte kind;
   public final Object target;
   public final CoroutineScope3 scope;

   public ActionInvoker(Object target, CoroutineScope3 scope, byte kind) {
      this.kind = kind;
      this.target = target;
      this.scope = scope;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // The casts depend on the caller: first must be a ScreenView, second a Context, and target
      // the class this kind expects, or a ClassCastException follows.
      switch (this.kind) {
         case 0: {
            SessionState state = (SessionState) this.target;
            ScreenView view = (ScreenView) first;
            Context context = (Context) second;
            boolean active = state.isActive();
            LabelInfo label = state.getLabel();
            String labelText = label != null ? label.text : null;
            IntPair time = state.time;
            IntPair packedTime;
            if (time != null) {
               long packed = time.packedValue;
               SizeConverter converter = state.converter;
               // The packed value holds two ints: high 32 bits and low 32 bits
               int high = (int) (packed >> 32);
               converter.convert(high);
               // Masking before the cast keeps only the low 32 bits; for packed = (5L << 32) | 3,
               // high is 5 and low is 3.
               int low = (int) (packed & 0xffffffffL);
               converter.convert(low);
               packedTime = new IntPair(IntPairs.pack(high, low));
            } else {
               packedTime = null;
            }
            Launcher.launch(view, context, active, labelText, packedTime, state.pauseInfo, new LaunchAction(state, this.scope, context, (byte) 5));
            return Unit.INSTANCE;
         }
         default: {
            PlayerSessionState session = (PlayerSessionState) this.target;
            ScreenView view = (ScreenView) first;
            Context context = (Context) second;
            boolean active = session.isActive();
            PlayableSource source = session.source;
            CharSequence displayTitle = source.getInfo().displayTitle;
            long duration = source.getInfo().duration;
            // The duration long is wrapped as it is, without kind 0's split and repack, and the
            // follow-up action gets byte 8 instead of 5.
            Launcher.launch(view, context, active, displayTitle, new IntPair(duration), session.pauseInfo, new LaunchAction(session, this.scope, context, (byte) 8));
            return Unit.INSTANCE;
         }
      }
   }
}
