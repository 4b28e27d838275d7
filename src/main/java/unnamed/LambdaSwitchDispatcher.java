/*
 * Packs many unrelated one-argument lambdas into one Function1, and the kind byte picks the body
 * that invoke runs. Most bodies cast the argument to the type they expect and call getClass on it
 * as a null check that throws NullPointerException. They then act on it and return Unit or a value
 * read from it. Several bodies build another instance with a different kind and hand it to a
 * builder, so one call can lead to a second dispatch later. Kinds 0, 21 and 24 and every value
 * above 28 run the same body, applyPrimary(false) on a Presenter.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import app.HeadwayApp;

import io.customer.messaginginapp.gist.presentation.GistModalActivity;
import io.customer.messaginginapp.inbox.data.InboxRepository;
import io.customer.messaginginapp.state.InAppMessagingState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LambdaSwitchDispatcher implements Function1 {
   // Selects which lambda body invoke runs.
   public final byte kind;

   public LambdaSwitchDispatcher(byte kind) {
      this.kind = kind;
   }

   /**
    * The owner argument is not kept; this constructor only fixes the kind at 11, whose body
    * returns true for any non-null FilterItem.
    */
   public LambdaSwitchDispatcher(FilterOwner owner) {
      this.kind = 11;
   }

   @Override
   public final Object invoke(Object value) {
       // A value that does not match the cast in the chosen case throws ClassCastException before
       // that body acts on it.
       switch (this.kind) {
           case 0: {
               Presenter presenter = (Presenter) value;
               presenter.getClass();
               presenter.applyPrimary(false);
               return Unit.INSTANCE;
           }
           case 1:
               // Returns the boxed long 300 whatever the argument is.
               return 300L;
           case 2: {
               // Kinds 2 and 3 only cast the argument and return Unit.
               UiEvent uiEvent = (UiEvent) value;
               return Unit.INSTANCE;
           }
           case 3: {
               UiEvent event = (UiEvent) value;
               return Unit.INSTANCE;
           }
           case 4: {
               PropertyTarget propertyTarget = (PropertyTarget) value;
               propertyTarget.getClass();
               propertyTarget.setValue(8.0f);
               return Unit.INSTANCE;
           }
           case 5: {
               InAppMessagingState state = (InAppMessagingState) value;
               return GistModalActivity.p(state);
           }
           case 6: {
               FlagHolder2 selectedFlagHolder = (FlagHolder2) value;
               int flag = HeadwayApp.DEFAULT_FLAG;
               selectedFlagHolder.getClass();
               return selectedFlagHolder.value;
           }
           case 7: {
               Presenter presenter = (Presenter) value;
               presenter.getClass();
               presenter.applySecondary(false);
               return Unit.INSTANCE;
           }
           case 8: {
               TypeBuilder typeBuilder = (TypeBuilder) value;
               typeBuilder.getClass();
               // The nested kind-7 instance calls applySecondary(false) on whatever Presenter it
               // is later given.
               typeBuilder.forTypes(519, new LambdaSwitchDispatcher((byte)7));
               return Unit.INSTANCE;
           }
           case 9: {
               Identifiable identifiable = (Identifiable) value;
               identifiable.getClass();
               return identifiable.getId();
           }
           case 10: {
               Identifiable identifiable = (Identifiable) value;
               identifiable.getClass();
               // Looks up the argument's runtime class, not a declared type.
               return KClassLookup.of(identifiable.getClass());
           }
           case 11: {
               FilterItem service = (FilterItem) value;
               service.getClass();
               return true;
           }
           case 12: {
               Breakpoint breakpoint = (Breakpoint) value;
               breakpoint.getClass();
               return breakpoint.key;
           }
           case 13:
               // Passes the argument and index 0 to ContentKeys.setIndex with no null check here.
               ContentKeys.setIndex((ContentBuilder) value, 0);
               return Unit.INSTANCE;
           case 14: {
               DrawSpec specContext = (DrawSpec) value;
               // The provider is invoked on every call of this body, so the state is fetched each
               // time rather than kept.
               StateProvider provider = specContext.stateProvider;
               provider.getClass();
               StateHolder type = (StateHolder) provider.invoke();
               StateValue holder = type.getState();
               // This kind-15 handler goes into the RecordBlock; when it is given a ViewCallback
               // it calls release on it.
               LambdaSwitchDispatcher handler = new LambdaSwitchDispatcher((byte)15);
               Direction childDirection = specContext.host.getLayoutDirection();
               long childSize = SizeConversions.toPacked(specContext.host.getSize());
               ViewCallback view = specContext.view;
               view.getClass();
               CanvasContext canvasContext = view.owner.canvasContext;
               Timeline2 td = canvasContext.getTimeline();
               Direction metrics = canvasContext.getDirection();
               // Records with the host's packed size and the state, then returns finish applied to
               // a DrawBlock over the same state, so both steps share one state value.
               view.record(childSize, holder, new RecordBlock(handler, view, specContext, childDirection, td, metrics));
               return specContext.finish(new DrawBlock(holder, (byte)0));
           }
           case 15: {
               ViewCallback callback = (ViewCallback) value;
               callback.release();
               return Unit.INSTANCE;
           }
           case 16: {
               View2 result = null;
               ImageRequest request = (ImageRequest) value;
               // On the null branch result is never assigned: Failures.fail receives the message
               // joined with the resource id, and if that call returns, null is returned.
               Drawable drawable = ImageFormats.loadDrawable(request.context, com.miretra.books.R.drawable.img_logo);
               if (drawable != null) {
                   result = Async.wrap(drawable);
               } else {
                   Failures.fail(Texts.join(com.miretra.books.R.drawable.img_logo, "Invalid resource ID: "));
               }
               return result;
           }
           case 17: {
               BrightnessEvent bestEventBrightness = (BrightnessEvent) value;
               // Passes null to update whatever the event holds.
               bestEventBrightness.update(null);
               return Unit.INSTANCE;
           }
           case 18: {
               InAppMessagingState state = (InAppMessagingState) value;
               return InboxRepository.b(state);
           }
           case 19: {
               TypeBuilder typeBuilder = (TypeBuilder) value;
               typeBuilder.getClass();
               // Kinds 19, 22 and 26 call withTypeOptions with false, true and 251 and differ only
               // in the nested kind (21, 25, 28); kinds 23 and 27 pass true, true and 249 with
               // nested kinds 24 and 29.
               TypeBuilder.withTypeOptions(typeBuilder, false, true, new LambdaSwitchDispatcher((byte)21), 251);
               return Unit.INSTANCE;
           }
           case 20: {
               Presenter presenter = (Presenter) value;
               presenter.getClass();
               presenter.applyPrimary(true);
               return Unit.INSTANCE;
           }
           case 21: {
               Presenter presenter = (Presenter) value;
               presenter.getClass();
               presenter.applyPrimary(false);
               return Unit.INSTANCE;
           }
           case 22: {
               TypeBuilder typeBuilder = (TypeBuilder) value;
               typeBuilder.getClass();
               TypeBuilder.withTypeOptions(typeBuilder, false, true, new LambdaSwitchDispatcher((byte)25), 251);
               return Unit.INSTANCE;
           }
           case 23: {
               TypeBuilder typeBuilder = (TypeBuilder) value;
               typeBuilder.getClass();
               TypeBuilder.withTypeOptions(typeBuilder, true, true, new LambdaSwitchDispatcher((byte)24), 249);
               return Unit.INSTANCE;
           }
           case 24: {
               Presenter presenter = (Presenter) value;
               presenter.getClass();
               presenter.applyPrimary(false);
               return Unit.INSTANCE;
           }
           case 25: {
               Presenter presenter = (Presenter) value;
               presenter.getClass();
               presenter.applySecondary(false);
               return Unit.INSTANCE;
           }
           case 26: {
               TypeBuilder typeBuilder = (TypeBuilder) value;
               typeBuilder.getClass();
               TypeBuilder.withTypeOptions(typeBuilder, false, true, new LambdaSwitchDispatcher((byte)28), 251);
               return Unit.INSTANCE;
           }
           case 27: {
               TypeBuilder typeBuilder = (TypeBuilder) value;
               typeBuilder.getClass();
               TypeBuilder.withTypeOptions(typeBuilder, true, true, new LambdaSwitchDispatcher((byte)29), 249);
               return Unit.INSTANCE;
           }
           case 28: {
               Presenter presenter = (Presenter) value;
               presenter.getClass();
               presenter.applySecondary(false);
               return Unit.INSTANCE;
           }
           // Reached by kind 29, which case 27 builds, and by any kind above it.
           default: {
               Presenter presenter = (Presenter) value;
               presenter.getClass();
               presenter.applyPrimary(false);
               return Unit.INSTANCE;
           }
       }
   }
}
