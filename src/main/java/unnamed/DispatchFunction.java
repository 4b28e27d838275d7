/*
 * Packs many small one-argument callbacks into one Function1 class. The byte kind chosen at
 * construction picks the branch of invoke that runs, and invoke casts its argument to the type
 * that branch expects. Several branches create further DispatchFunction instances with other kinds
 * and pass them on as nested callbacks. Kinds 13, 16, 17, 20, 21 and 25 pair with the PopUpOptions
 * branches 15, 19, 18, 22, 23 and 26, and kind 4 pairs with kind 3. Branch 8 records a drawing
 * layer that calls back through kind 9. The only state is kind, so one instance can be reused.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import io.customer.messaginginapp.gist.presentation.GistModalActivity;
import io.customer.messaginginapp.inbox.data.InboxRepository;
import io.customer.messaginginapp.state.InAppMessagingState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Single function object whose behaviour is selected by {@link #kind}.
 */
public final class DispatchFunction implements Function1 {
  /**
   * Fixed for the object's life and read only by invoke. Values 0 to 28 have their own cases. Any
   * other byte, including a negative one, falls into the default branch, which expects a
   * ListEntry.
   */
  public final byte kind;

  public DispatchFunction(final byte kind) {
    this.kind = kind;
  }

  /**
   * The host argument is ignored, so this constructor always yields kind 5, whose invoke returns
   * Boolean.TRUE for any TreeNode.
   */
  public DispatchFunction(final PredicateHost host) {
    this.kind = (byte) 5;
  }

  @Override
  public final Object invoke(final Object p0) {
    // Only branch 10 assigns this. On its failure path it stays null, and null is what that branch
    // returns.
    ImageSource image = null;
    switch (this.kind) {
      default: {
        // Default branch: the argument must be a ListEntry, and its key is returned.
        final ListEntry entry = (ListEntry) p0;
        return entry.getKey();
      }
      case 28: {
        final ContentBlock block = (ContentBlock) p0;
        // The block is cast but not read, so any ContentBlock maps to the same fixed string.
        return "infographic";
      }
      case 27: {
        final ContentBlock block = (ContentBlock) p0;
        return block.key;
      }
      case 26: {
        ((PopUpOptions) p0).setSaveState(false);
        return Unit.INSTANCE;
      }
      case 25: {
        // Passes a kind-26 callback, so the pop-up options set here end with setSaveState(false).
        NavigationOptions.configure((NavigationOptions) p0, true, true, new DispatchFunction((byte) 26), 249);
        return Unit.INSTANCE;
      }
      case 24: {
        final NamedValue namedValue = (NamedValue) p0;
        return namedValue.value;
      }
      case 23: {
        ((PopUpOptions) p0).setSaveState(false);
        return Unit.INSTANCE;
      }
      case 22: {
        ((PopUpOptions) p0).setInclusive(false);
        return Unit.INSTANCE;
      }
      case 21: {
        // Same shape as kind 25, but the nested callback is kind 23.
        NavigationOptions.configure((NavigationOptions) p0, true, true, new DispatchFunction((byte) 23), 249);
        return Unit.INSTANCE;
      }
      case 20: {
        // Unlike kinds 21 and 25, this passes false as the first flag and a different last
        // argument, with a kind-22 callback that makes the pop-up non-inclusive.
        NavigationOptions.configure((NavigationOptions) p0, false, true, new DispatchFunction((byte) 22), 251);
        return Unit.INSTANCE;
      }
      case 19: {
        ((PopUpOptions) p0).setInclusive(false);
        return Unit.INSTANCE;
      }
      case 18: {
        ((PopUpOptions) p0).setSaveState(false);
        return Unit.INSTANCE;
      }
      case 17: {
        // The nested kind-18 callback turns off saved state on the pop-up options.
        NavigationOptions.configure((NavigationOptions) p0, true, true, new DispatchFunction((byte) 18), 249);
        return Unit.INSTANCE;
      }
      case 16: {
        // The nested kind-19 callback makes the pop-up non-inclusive.
        NavigationOptions.configure((NavigationOptions) p0, false, true, new DispatchFunction((byte) 19), 251);
        return Unit.INSTANCE;
      }
      case 15: {
        ((PopUpOptions) p0).setSaveState(false);
        return Unit.INSTANCE;
      }
      case 14: {
        ((PopUpOptions) p0).setSaveState(true);
        return Unit.INSTANCE;
      }
      case 13: {
        // The nested callback is kind 15, which sets saveState to false. Kind 14, which sets it to
        // true, is not referenced by any branch here.
        NavigationOptions.configure((NavigationOptions) p0, false, true, new DispatchFunction((byte) 15), 251);
        return Unit.INSTANCE;
      }
      case 12: {
        return InboxRepository.b((InAppMessagingState) p0);
      }
      case 11: {
        ((TaskHandle) p0).cancel(null);
        return Unit.INSTANCE;
      }
      case 10: {
        // Loads the logo drawable through the context of the ResourceScope. If the load gives
        // null, Errors.raise receives a message built from the resource id.
        final Drawable drawable = Drawables.load(((ResourceScope) p0).context, com.miretra.books.R.drawable.img_logo);
        if (drawable != null) {
          image = ImageSources.fromDrawable(drawable);
        } else {
          Errors.raise(EventTypes.concat(com.miretra.books.R.drawable.img_logo, "Invalid resource ID: "));
        }
        return image;
      }
      case 9: {
        ((ContentDrawer) p0).drawContent();
        return Unit.INSTANCE;
      }
      case 8: {
        final CacheDrawContext context = (CacheDrawContext) p0;
        final LayerFactorySupplier supplier = context.layerFactorySupplier;
        // A new layer is created on every call, from a factory the supplier produces on demand.
        final DrawLayer layer = ((LayerFactory) supplier.invoke()).createLayer();
        // Kind 9 just calls drawContent on the ContentDrawer it receives, so the recorder replays
        // the original content into the layer.
        final DispatchFunction drawContent = new DispatchFunction((byte) 9);
        final LayoutDir layoutDirection = context.params.getLayoutDirection();
        // The size is converted to its float form before recording, because record takes that
        // form.
        final long size = SizeConversions.toFloatSize(context.params.getSize());
        final ContentDrawer drawer = context.drawScope;
        final DrawingContext drawingContext = drawer.canvas.drawContext;
        final DensityInfo density = drawingContext.getDensity();
        final LayoutDir drawLayoutDirection = drawingContext.getLayoutDirection();
        // The recorder gets both layout directions, the one from the params and the one from the
        // draw context, along with the density. This lets it draw under the settings of the params
        // and then restore those of the canvas.
        drawer.record(size, layer, new LayerRecorder(drawContent, drawer, context, layoutDirection, density, drawLayoutDirection));
        // Recording must finish before this point: the LayerDrawer handed to onDrawContent draws
        // the layer that was just filled.
        return context.onDrawContent(new LayerDrawer(layer, (byte) 0));
      }
      case 7: {
        // Resets the given state with an argument of 0.
        StateResets.reset((ResettableState) p0, 0);
        return Unit.INSTANCE;
      }
      case 6: {
        final ItemState itemState = (ItemState) p0;
        return itemState.value;
      }
      // The node is ignored and the result is always TRUE, so any node passes.
      case 5: {
        final TreeNode node = (TreeNode) p0;
        return Boolean.TRUE;
      }
      case 4: {
        ((NavigationOptions) p0).popUpTo(519, new DispatchFunction((byte) 3));
        return Unit.INSTANCE;
      }
      case 3: {
        ((PopUpOptions) p0).setInclusive(false);
        return Unit.INSTANCE;
      }
      case 2: {
        // Result comes straight from a static helper applied to the in-app messaging state, as in
        // branch 12.
        return GistModalActivity.p((InAppMessagingState) p0);
      }
      case 1: {
        ((LayerScope) p0).setElevation(8.0F);
        return Unit.INSTANCE;
      }
      case 0: {
        // No-op: the scope is cast, which fails for a wrong type, and Unit is returned.
        final NoOpScope scope = (NoOpScope) p0;
        return Unit.INSTANCE;
      }
    }
  }
}
