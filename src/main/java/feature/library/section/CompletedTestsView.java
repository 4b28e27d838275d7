/*
 * Compose-backed view that shows a list of completed tests and reports item taps through a
 * callback. The list is held in Compose state, so setting it makes the rendered content update.
 * content wraps CompletedTestsContent in AppTheme and registers itself so that the runtime can
 * re-run it.
 */
package feature.library.section;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.AppTheme;
import unnamed.BaseComposeView;
import unnamed.ComposableLambdaKt;
import unnamed.CompletedTest;
import unnamed.CompletedTestsContent;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.DefaultCallbacks;
import kotlin.collections.EmptyList;
import unnamed.MiscUtils;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.MutableState;

public final class CompletedTestsView extends BaseComposeView {
   public static final int INITIAL_VALUE = 0;
   /**
    * Starts as an empty list, so a read before any set returns an empty list rather than null.
    */
   public final MutableState completedTests;
   /**
    * A plain field rather than state, so assigning it does not by itself schedule recomposition.
    */
   public Function1 onItemClick;

   public CompletedTestsView(Context context, AttributeSet attrs) {
      super(context, attrs, 4);
      this.completedTests = MiscUtils.createStateHolder(EmptyList.INSTANCE);
      this.onItemClick = new DefaultCallbacks((byte)8);
   }

   public CompletedTestsView(Context context) {
      this(context, null);
   }

   public final List<CompletedTest> getCompletedTests() {
      return (List)this.completedTests.getValue();
   }

   public final Function1<CompletedTest, Unit> getOnItemClick() {
      return this.onItemClick;
   }

   public final void setCompletedTests(List<CompletedTest> value) {
      // Writing through the state holder is what makes composed content that reads the list
      // update.
      this.completedTests.setValue(value);
   }

   public final void setOnItemClick(Function1<? super CompletedTest, Unit> listener) {
      this.onItemClick = listener;
   }

   @Override
   public final void content(Composer composer, int changed) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.startRestartGroup(-53552351);
      // Bit 2 marks this view as unchanged and bit 4 as changed; these are combined with the flags
      // the caller passed in.
      int dirty = (composerImpl.changedInstance(this) ? 4 : 2) | changed;
      // With changed 0 and an unchanged instance, dirty is 2, so the second argument is false; any
      // other low-bit pattern renders.
      if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         AppTheme.render(false, ComposableLambdaKt.rememberLambda(552967785, new CompletedTestsContent(this), composerImpl), composerImpl, 48, 1);
      } else {
         composerImpl.skipToGroupEnd();
      }

      // Lets the runtime re-run this content with the same flags on recomposition.
      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         // The restart lambda passes the original changed flags, not dirty.
         scope.updateScope(new CompletedTestsContent(this, changed));
      }
   }
}
