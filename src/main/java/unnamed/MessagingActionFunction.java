/*
 * Acts as one Function1 whose behaviour is chosen by the kind byte: invoke switches on kind and
 * casts the input to the type that branch expects. Most branches are small callbacks that set a
 * flag, clear a value, unwrap a field or delegate to another call. Several branches create nested
 * instances of this class and hand them on as callbacks: 5 nests 4, 9 nests 10, 14 nests 16, 17
 * nests 20, 18 nests 19, 21 nests 23, 22 nests 24, and 26 nests 27. Any kind without its own case
 * falls through to the default branch.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.miretra.books.R;

import io.customer.messaginginapp.gist.presentation.GistModalActivity;
import io.customer.messaginginapp.inbox.data.InboxRepository;
import io.customer.messaginginapp.state.InAppMessagingState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MessagingActionFunction implements Function1 {
    /**
     * Selects the branch in invoke. Every value outside 0–28 takes the default branch, so a new
     * behaviour needs its own case placed before default.
     */
    public final byte kind;

    public MessagingActionFunction(byte kind) {
        this.kind = kind;
    }

    /**
     * The token is never read. This constructor always yields kind 6, which accepts every
     * Candidate.
     */
    public MessagingActionFunction(InitToken token) {
        this.kind = 6;
    }

    @Override
    public final Object invoke(Object input) {
        // Each case casts the input to its own expected type. Pairing a kind with the wrong input
        // therefore throws ClassCastException before any side effect happens.
        switch (this.kind) {
            case 0: {
                // Kinds 0 and 1 only cast the input and return Unit, so they act as no-op
                // callbacks for a ScopeReceiver.
                ScopeReceiver receiver = (ScopeReceiver) input;
                return Unit.INSTANCE;
            }
            case 1: {
                ScopeReceiver receiver = (ScopeReceiver) input;
                return Unit.INSTANCE;
            }
            case 2: {
                DimensionScope dimensionScope = (DimensionScope) input;
                dimensionScope.setSize(8.0f);
                return Unit.INSTANCE;
            }
            case 3: {
                // Returns whatever GistModalActivity.p yields for the state, with no change.
                return GistModalActivity.p((InAppMessagingState) input);
            }
            case 4: {
                FlagScope flags = (FlagScope) input;
                flags.setEnabled(false);
                return Unit.INSTANCE;
            }
            case 5: {
                OptionsBuilder options = (OptionsBuilder) input;
                // Registers a kind-4 function under id 519, so applying these options disables the
                // FlagScope that the nested function receives.
                options.applyWithId(519, new MessagingActionFunction((byte) 4));
                return Unit.INSTANCE;
            }
            case 6: {
                Candidate candidate = (Candidate) input;
                // Returns TRUE without reading the candidate. The cast above still rejects input
                // that is not a Candidate.
                return Boolean.TRUE;
            }
            case 7: {
                ValueHolder holder = (ValueHolder) input;
                return holder.value;
            }
            case 8: {
                Transitions.reset((TransitionScope) input, 0);
                return Unit.INSTANCE;
            }
            case 9: {
                CacheScope scope = (CacheScope) input;
                LazyValue provider = scope.contentProvider;
                // The layer source comes from the scope's content provider each time this branch
                // runs, so every invocation creates a new DrawLayer.
                DrawLayer layer = ((LayerSource) provider.invoke()).createLayer();
                // The kind-10 function calls render on the recorder it receives. It is passed into
                // RecordCallback together with the directions and density captured on the next
                // lines.
                MessagingActionFunction renderAction = new MessagingActionFunction((byte) 10);
                Direction layoutDirection = scope.target.getLayoutDirection();
                long size = SizeUtils.toIntSize(scope.target.getSize());
                LayerRecorder recorder = scope.recorder;
                DrawParams params = recorder.owner.params;
                ScreenDensity density = params.getDensity();
                Direction paramsDirection = params.getLayoutDirection();
                // Recording is set up before the result is wrapped, so the DrawResult returned
                // below refers to a layer whose recording is already registered.
                recorder.record(size, layer, new RecordCallback(renderAction, recorder, scope, layoutDirection, density, paramsDirection));
                return scope.withResult(new DrawResult(layer, (byte) 0));
            }
            case 10: {
                ((LayerRecorder) input).render();
                return Unit.INSTANCE;
            }
            case 11: {
                // A null drawable means img_logo could not be loaded from the tree's context.
                Drawable drawable = DrawableLoader.getDrawable(((ComposeTree) input).context, R.drawable.img_logo);
                if (drawable != null) {
                    return DrawableConverter.toImage(drawable);
                }
                // The message is "Invalid resource ID: " joined with the resource id. The null
                // below is reached only if Errors.fail returns.
                Errors.fail(StringFormatter.join(R.drawable.img_logo, "Invalid resource ID: "));
                return null;
            }
            case 12: {
                ((Buildable) input).setValue(null);
                return Unit.INSTANCE;
            }
            case 13: {
                // Returns the result of InboxRepository.b for the state, with no change.
                return InboxRepository.b((InAppMessagingState) input);
            }
            case 14: {
                OptionsBuilder options = (OptionsBuilder) input;
                // Kinds 14, 17 and 21 pass false, true and 251 along with a nested flag function.
                // Kinds 18, 22 and 26 pass true, true and 249 instead.
                OptionsBuilder.applyFlags(options, false, true, new MessagingActionFunction((byte) 16), 251);
                return Unit.INSTANCE;
            }
            case 15: {
                FlagScope flags = (FlagScope) input;
                // This is the only branch that sets a flag to true. Kinds 16, 19, 24 and 27
                // uncheck, and kinds 4, 20 and 23 disable.
                flags.setChecked(true);
                return Unit.INSTANCE;
            }
            case 16: {
                FlagScope flags = (FlagScope) input;
                flags.setChecked(false);
                return Unit.INSTANCE;
            }
            case 17: {
                OptionsBuilder options = (OptionsBuilder) input;
                OptionsBuilder.applyFlags(options, false, true, new MessagingActionFunction((byte) 20), 251);
                return Unit.INSTANCE;
            }
            case 18: {
                OptionsBuilder options = (OptionsBuilder) input;
                OptionsBuilder.applyFlags(options, true, true, new MessagingActionFunction((byte) 19), 249);
                return Unit.INSTANCE;
            }
            case 19: {
                FlagScope flags = (FlagScope) input;
                flags.setChecked(false);
                return Unit.INSTANCE;
            }
            case 20: {
                FlagScope flags = (FlagScope) input;
                flags.setEnabled(false);
                return Unit.INSTANCE;
            }
            case 21: {
                OptionsBuilder options = (OptionsBuilder) input;
                OptionsBuilder.applyFlags(options, false, true, new MessagingActionFunction((byte) 23), 251);
                return Unit.INSTANCE;
            }
            case 22: {
                OptionsBuilder options = (OptionsBuilder) input;
                OptionsBuilder.applyFlags(options, true, true, new MessagingActionFunction((byte) 24), 249);
                return Unit.INSTANCE;
            }
            case 23: {
                FlagScope flags = (FlagScope) input;
                flags.setEnabled(false);
                return Unit.INSTANCE;
            }
            case 24: {
                FlagScope flags = (FlagScope) input;
                flags.setChecked(false);
                return Unit.INSTANCE;
            }
            case 25: {
                ItemWrapper wrapper = (ItemWrapper) input;
                // Unwraps the item with no checks, so a null item is returned as null.
                return wrapper.item;
            }
            case 26: {
                OptionsBuilder options = (OptionsBuilder) input;
                OptionsBuilder.applyFlags(options, true, true, new MessagingActionFunction((byte) 27), 249);
                return Unit.INSTANCE;
            }
            case 27: {
                FlagScope flags = (FlagScope) input;
                flags.setChecked(false);
                return Unit.INSTANCE;
            }
            case 28: {
                ContentItem contentItem = (ContentItem) input;
                return contentItem.content;
            }
            default: {
                ContentItem contentItem = (ContentItem) input;
                // The default ignores the item's fields and returns the literal "infographic" for
                // every kind without a case.
                return "infographic";
            }
        }
    }
}
