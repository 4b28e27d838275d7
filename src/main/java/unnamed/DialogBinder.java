/*
 * Packs many small one-argument lambdas into one Function1 class. Each shares the captured
 * onAction and is picked by the id byte. Some ids wire up dialog buttons, some just run the
 * action, and others feed the action's number into a PropertyTarget or a ContentBuilder progress
 * value.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class DialogBinder implements Function1 {
   public final byte id;
   public final Function0 onAction;

   public DialogBinder(Function0 onAction, byte id) {
      this.id = id;
      this.onAction = onAction;
   }

   @Override
   public final Object invoke(Object p0) {
      Function0 action = this.onAction;
      // Any id without its own case, such as 18, falls to default.
      switch (this.id) {
      case 0: {
         ActionDialog dialog = (ActionDialog) p0;
         // Each dialog case first passes the dialog and view ids to DialogUtils.bindButtons. It
         // then attaches a listener only when findViewById finds the button, so layouts without
         // that button are tolerated.
         DialogUtils.bindButtons(dialog, com.miretra.books.R.id.space);
         View cancelButton = dialog.findViewById(com.miretra.books.R.id.btn_cancel);
         if (cancelButton != null) {
            cancelButton.setOnClickListener(new DialogClickListener(dialog, (byte) 1));
         }

         View deleteButton = dialog.findViewById(com.miretra.books.R.id.btn_delete);
         if (deleteButton != null) {
            deleteButton.setOnClickListener(new DialogActionListener(action, dialog, (byte) 3));
         }

         return Unit.INSTANCE;
      }
      case 1:
         // Unlike most cases, this returns the action's own result instead of Unit.
         return action.invoke();
      case 2: {
         SizeSnapshot snapshot = (SizeSnapshot) p0;
         action.invoke();
         return Unit.INSTANCE;
      }
      case 3: {
         ActionDialog dialog = (ActionDialog) p0;
         DialogUtils.bindButtons(dialog, com.miretra.books.R.id.space, com.miretra.books.R.id.btn_choose_another_option);
         View supportButton = dialog.findViewById(com.miretra.books.R.id.btn_contact_support);
         if (supportButton != null) {
            supportButton.setOnClickListener(new DialogActionListener(dialog, action, (byte) 10));
         }

         return Unit.INSTANCE;
      }
      case 4: {
         ActionDialog dialog = (ActionDialog) p0;
         DialogUtils.bindButtons(dialog, com.miretra.books.R.id.space);
         TextView refreshButton = (TextView) dialog.findViewById(com.miretra.books.R.id.btn_refresh);
         if (refreshButton != null) {
            // This case accepts a null action. The label then reads "got it" instead of "refresh",
            // and the null action is still handed to the listener.
            refreshButton.setText(action == null ? com.miretra.books.R.string.auth_dialog_btn_got_it
                  : com.miretra.books.R.string.auth_dialog_btn_refresh);
            refreshButton.setOnClickListener(new DialogActionListener(dialog, action, (byte) 11));
         }

         return Unit.INSTANCE;
      }
      case 5: {
         DelayMillisHolder display = (DelayMillisHolder) p0;
         action.invoke();
         return Unit.INSTANCE;
      }
      case 6: {
         PropertyTarget flinger = (PropertyTarget) p0;
         // Case 6 applies the inverse of case 7. An action result of 0.25 gives progress 0.75 here
         // and 0.25 in case 7.
         flinger.setProgress(1.0F - ((Number) action.invoke()).floatValue());
         return Unit.INSTANCE;
      }
      case 7: {
         PropertyTarget flinger = (PropertyTarget) p0;
         flinger.setProgress(((Number) action.invoke()).floatValue());
         return Unit.INSTANCE;
      }
      case 8: {
         Throwable throwable = (Throwable) p0;
         action.invoke();
         return Unit.INSTANCE;
      }
      case 9: {
         DelayMillisHolder display = (DelayMillisHolder) p0;
         action.invoke();
         return Unit.INSTANCE;
      }
      case 10: {
         ActionDialog dialog = (ActionDialog) p0;
         DialogUtils.bindButtons(dialog, com.miretra.books.R.id.space, com.miretra.books.R.id.btn_cancel);
         View deleteButton = dialog.findViewById(com.miretra.books.R.id.btn_delete);
         if (deleteButton != null) {
            deleteButton.setOnClickListener(new DialogActionListener(action, dialog, (byte) 16));
         }

         return Unit.INSTANCE;
      }
      case 11: {
         ContentBuilder builder = (ContentBuilder) p0;
         Object value = action.invoke();
         // NaN falls back to 0
         Float progress = (Float) (!Float.isNaN(((Number) value).floatValue()) ? value : null);
         float current = progress != null ? progress : 0.0F;
         // Progress is reported against a range ending at 1.0. For example, a value of 0.4 becomes
         // ProgressInfo(0.4, range up to 1).
         ValueRange range = new ValueRange(1.0F);
         ProgressInfo info = new ProgressInfo(current, range);
         ContentSetting[] settings = ContentDelegates.PROPERTIES;
         SessionKey key = SessionKeys.PROGRESS;
         ContentSetting setting = ContentDelegates.PROPERTIES[1];
         // Cases 11 and 12 are identical. Both store the result under SessionKeys.PROGRESS.
         builder.set(key, info);
         return Unit.INSTANCE;
      }
      case 12: {
         ContentBuilder builder = (ContentBuilder) p0;
         Object value = action.invoke();
         // NaN falls back to 0
         Float progress = (Float) (!Float.isNaN(((Number) value).floatValue()) ? value : null);
         float current = progress != null ? progress : 0.0F;
         ValueRange range = new ValueRange(1.0F);
         ProgressInfo info = new ProgressInfo(current, range);
         ContentSetting[] settings = ContentDelegates.PROPERTIES;
         SessionKey key = SessionKeys.PROGRESS;
         ContentSetting setting = ContentDelegates.PROPERTIES[1];
         builder.set(key, info);
         return Unit.INSTANCE;
      }
      case 13: {
         Function0 callback = (Function0) p0;
         action.invoke();
         return Unit.INSTANCE;
      }
      case 14:
         ((Float) p0).floatValue();
         // The Float argument is only unboxed, which throws if it is null, and then ignored. The
         // result is the action's number as a float.
         return ((Number) action.invoke()).floatValue();
      case 15: {
         PropertyTarget flinger = (PropertyTarget) p0;
         float progress = ((Number) action.invoke()).floatValue();
         float negated = -progress;
         // The first velocity is the float stored in the high 32 bits of packedVelocity, scaled by
         // the negated progress.
         flinger.setVelocity(Float.intBitsToFloat((int) (flinger.packedVelocity >> 32)) * negated);
         if (progress <= 0.0F) {
            float baseline = flinger.baseline;
            float packedX = Float.intBitsToFloat((int) (flinger.packedVelocity >> 32));
            // For progress at or below zero, velocity is recomputed from baseline, spring
            // stiffness and the squared negated progress, then increased by 15 times the negated
            // progress.
            flinger.setVelocity(baseline - (flinger.spring.getStiffness() * 80.0F * (negated * negated) + packedX) * negated);
            flinger.addVelocity(negated * 15.0F);
         } else {
            if (progress < 1.0F) {
               // Progress between 0 and 1 is cubed. For example, 0.5 becomes 0.125, while values
               // of 1 or more are left unchanged.
               progress *= progress * progress;
            }

            // Scale shrinks by 2% per unit of progress. For example, progress 1 gives 0.98 on both
            // axes.
            float scale = 1.0F - 0.02F * progress;
            flinger.setScaleX(scale);
            flinger.setScaleY(scale);
            List values = SpeedCurves.values;
            double position = progress;
            // Interpolates between neighbouring entries of SpeedCurves.values, with both indexes
            // clamped to the list. For example, progress 0.125 uses entries 0 and 1 with fraction
            // 0.125.
            flinger.addVelocity(Interpolation.lerp(
                  ((Number) values.get(RangeFactory.clamp((int) (float) Math.floor(position), 0,
                        kotlin.collections.CollectionsKt.getLastIndex(values)))).floatValue(),
                  ((Number) values.get(RangeFactory.clamp((int) (float) Math.ceil(position), 0, values.size() - 1))).floatValue(),
                  progress - (float) Math.floor(position)));
            // Tilt grows linearly with progress and is negative for positive progress and
            // stiffness.
            flinger.setTilt(progress * -(flinger.spring.getStiffness() * 14.0F));
         }

         return Unit.INSTANCE;
      }
      case 16:
         ((Boolean) p0).booleanValue();
         action.invoke();
         return Unit.INSTANCE;
      case 17: {
         Timeline2 timeline = (Timeline2) p0;
         // The Timeline2 argument is only cast. The result is whatever the action returns, cast to
         // DelayMillisHolder.
         return (DelayMillisHolder) action.invoke();
      }
      default: {
         ActionDialog dialog = (ActionDialog) p0;
         DialogUtils.bindButtons(dialog, com.miretra.books.R.id.space);
         View marketButton = dialog.findViewById(com.miretra.books.R.id.btn_market);
         if (marketButton != null) {
            marketButton.setOnClickListener(new DialogActionListener(action, dialog, (byte) 19));
         }

         return Unit.INSTANCE;
      }
      }
   }
}
