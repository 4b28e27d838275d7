/*
 * Compose-backed upsell view with a title held in Compose state and a no-argument click callback.
 * Setting the title makes the rendered content update. content wraps PhysicalGoodSubUpsellContent
 * in AppTheme and registers itself so that the runtime can re-run it.
 */
package feature.library.section;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.AppTheme;
import unnamed.BaseComposeView;
import unnamed.ComposableLambdaKt;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.LazyValueSupplier;
import unnamed.MiscUtils;
import unnamed.PhysicalGoodSubUpsellContent;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.MutableState;

public final class PhysicalGoodSubUpsellView extends BaseComposeView {
   public static final int INITIAL_VALUE = 0;
   /**
    * Starts as a LazyValueSupplier instance until a caller replaces it.
    */
   public Function0<Unit> onItemClick;
   public final MutableState title;

   public PhysicalGoodSubUpsellView(Context context, AttributeSet attrs) {
      super(context, attrs, 4);
      this.onItemClick = (Function0)(new LazyValueSupplier((byte)26));
      // The title starts as an empty string, so getTitle returns it before any set.
      this.title = MiscUtils.createStateHolder("");
   }

   public PhysicalGoodSubUpsellView(Context context) {
      this(context, null);
   }

   public final Function0<Unit> getOnItemClick() {
      return this.onItemClick;
   }

   public final String getTitle() {
      return (String)this.title.getValue();
   }

   public final void setOnItemClick(Function0<Unit> function0) {
      // Replacing the callback is a plain assignment and does not by itself trigger recomposition.
      this.onItemClick = function0;
   }

   public final void setTitle(String value) {
      // Writing through the state holder is what updates composed content that reads the title.
      this.title.setValue(value);
   }

   @Override
   public final void content(Composer composer, int changed) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.startRestartGroup(-676665681);
      // Bit 4 marks a changed instance and bit 2 an unchanged one; these are combined with the
      // incoming flags.
      int dirty = (composerImpl.changedInstance(this) ? 4 : 2) | changed;
      // With changed 0 and an unchanged instance, dirty is 2, so the second argument is false; any
      // other pattern renders.
      if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         AppTheme.render(false, ComposableLambdaKt.rememberLambda(687229943, new PhysicalGoodSubUpsellContent(this), composerImpl), composerImpl, 48, 1);
      } else {
         composerImpl.skipToGroupEnd();
      }

      // Lets the runtime re-run this content with the same flags on recomposition.
      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         // Restarting reuses the original changed flags rather than dirty.
         scope.updateScope(new PhysicalGoodSubUpsellContent(this, changed));
      }
   }
}
