/*
 * A single Function0 that carries two captured values and a byte selector. invoke() switches on
 * the selector, casts first and second to the types that branch expects, and runs one small
 * action: forwarding UI events to callbacks, writing state fields, building state holders,
 * launching coroutines, decoding an image or searching with a regex. The selector passed to the
 * constructor must agree with the runtime types of both objects, or the casts in invoke() throw
 * ClassCastException. Most branches return Unit.INSTANCE. Others return a built object, a
 * delegated result, Boolean.TRUE, a match or null.
 */
package unnamed;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.view.View;

import feature.activity.personal.section.RenewSubscription;

import io.customer.messaginginapp.gist.data.model.Message;
import io.customer.messaginginapp.state.InAppMessagingManager;
import io.customer.messaginginapp.ui.controller.InlineInAppMessageViewController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.text.Regex;
import androidx.lifecycle.MutableLiveData;
import androidx.compose.runtime.MutableState;

public final class TaskDispatcher implements Function0 {
    /**
     * Picks the branch in invoke(). Values 0 to 28 have their own cases, and any other byte,
     * negatives included, runs the default branch.
     */
    public final byte id;
    /**
     * First captured argument, whose type depends on id. For id 21 both values are Function0 and
     * run in order, first then second.
     */
    public final Object first;
    public final Object second;

    public TaskDispatcher(Object obj, Object obj2, byte b) {
        this.id = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                HighlightMenu menu = (HighlightMenu) this.first;
                BookReaderViewModel bookReaderViewModel = (BookReaderViewModel) this.second;

                // Opens a highlight annotation for the menu's current selection, using the reader
                // view model.
                ReaderAnnotations.open(AnnotationKind.HIGHLIGHT, menu.selection, bookReaderViewModel);
                return Unit.INSTANCE;
            case 1:
                ((FragmentNavigator) this.first).open((BaseFragment) this.second);

                return Unit.INSTANCE;
            case 2:
                AnimatedImageDecoder decoder = (AnimatedImageDecoder) this.first;
                ImageDecodeCallback callback = (ImageDecodeCallback) this.second;
                // Shared slot handed to the decode listener. The finally block reads its value as
                // an ImageDecoder and closes it when it is non-null.
                IndexedFlag n = new IndexedFlag(0);
                ImageDataSource source = decoder.source;
                // rangeEquals at offset 0 compares the leading bytes of the buffered data against
                // each of the two ImageSignatures values.
                ByteSource bytes = source.buffer();
                // Matching data is re-wrapped in a buffered source before decoding
                if (bytes.rangeEquals(0L, ImageSignatures.second) || bytes.rangeEquals(0L, ImageSignatures.first)) {
                    SourceWrapper wrapper = new SourceWrapper(source.buffer());
                    BufferedByteSource buffered = new BufferedByteSource(wrapper);
                    Context context = decoder.options.context;
                    // Reassigning source means the finally block closes the wrapping source rather
                    // than the original.
                    source = new WrappedImageSource(buffered, new ContextCallback(context, (byte) 5), null);
                }
                try {
                    ImageDecoder.Source decoderSource = decoder.toDecoderSource(source);
                    // The decoded Drawable is the result of invoke() for this branch.
                    return ImageDecoder.decodeDrawable(decoderSource, new HeaderDecodedListener(n, decoder, callback));
                } catch (IOException e) {
                    // sneakyThrow always throws. The throw keyword here only tells the compiler
                    // that this branch ends.
                    throw sneakyThrow(e);
                } finally {
                    // Runs on both success and failure, so the decoder and the source are released
                    // even when decoding throws.
                    ImageDecoder imageDecoder = (ImageDecoder) n.value;
                    if (imageDecoder != null) {
                        imageDecoder.close();
                    }
                    source.close();
                }
            case 3:
                Function1 function1 = (Function1) this.first;
                InAppMessagingManager inAppMessagingManager = (InAppMessagingManager) this.second;
                // Delegates to a static helper and returns whatever it returns.
                return InAppMessagingManager.a(function1, inAppMessagingManager);
            case 4:
                ContentState contentState = (ContentState) this.first;
                ScopeHandle coroutineScope = (ScopeHandle) this.second;
                // Same construction as branch 15, but the BoundAction is built with selector 1
                // instead of 0.
                return new ContentStateHolder(contentState.model, new BoundAction(contentState.action, contentState.owner, (byte) 1), coroutineScope);
            case 5:
                Function1 function12 = (Function1) this.first;
                SelectableItem selectableItem = (SelectableItem) this.second;
                // A selected item yields SelectEvent and an unselected one DeselectEvent, both
                // carrying the same key.
                function12.invoke(selectableItem.selected ? new SelectEvent(selectableItem.key) : new DeselectEvent(selectableItem.key));
                return Unit.INSTANCE;
            case 6:
                InlineInAppMessageViewController inlineInAppMessageViewController = (InlineInAppMessageViewController) this.first;
                Message message = (Message) this.second;
                // Delegates to a static helper on the controller and returns its result.
                return InlineInAppMessageViewController.h(inlineInAppMessageViewController, message);
            case 7:
                Function1 function13 = (Function1) this.first;
                function13.invoke((ScreenEvent) this.second);
                return Unit.INSTANCE;
            case 8:
                TargetHolder holder = (TargetHolder) this.first;
                ValueHolder l = (ValueHolder) this.second;
                ToggleTarget toggleTarget = holder.target;
                // With no target nothing happens, and the counter is not incremented either.
                if (toggleTarget != null) {
                    if (toggleTarget.isChecked()) {
                        toggleTarget.setChecked(false);
                    } else {
                        toggleTarget.setChecked(true);
                    }
                    FloatProvider floatProvider = (FloatProvider) l;
                    // Adds one on each toggle in either direction. Two taps raise the count by 2
                    // and leave the checked state where it started.
                    floatProvider.set(floatProvider.get() + 1);
                }
                return Unit.INSTANCE;
            case 9:
                MutableLiveData collapsedState = (MutableLiveData) this.first;
                LayoutConfig config = (LayoutConfig) this.second;
                // Reads the LiveData at invoke time. getValue() returns null if no value has been
                // set yet, and that null is passed on.
                LayoutValue collapsedValue = (LayoutValue) collapsedState.getValue();
                // The visible range is obtained through the lazy holder, so it is computed on
                // first access.
                RangeBinding binding = new RangeBinding((IntRange) ((LazyValue) config.ranges.visibleRange).getValue(), collapsedValue);
                return new LayoutModel(config, collapsedValue, binding);
            case 10:
                Function1 function14 = (Function1) this.first;
                ActionItem actionItem = (ActionItem) this.second;
                function14.invoke(new OpenAction(null, actionItem.action));
                return Unit.INSTANCE;
            case 11:
                DismissibleState dismissibleState = (DismissibleState) this.first;
                Function0 function0 = (Function0) this.second;
                // The state is cleared before the callback runs, so the callback already sees the
                // cleared value.
                dismissibleState.current.setValue(null);
                function0.invoke();
                return Unit.INSTANCE;
            case 12:
                LaunchScope launchScope = (LaunchScope) this.first;
                PendingItem it = (PendingItem) this.second;
                CoroutineLauncher.launch(launchScope, null, null, new SuspendBlock(it, null, (byte) 26), 3);
                return Unit.INSTANCE;
            case 13:
                Function1 function15 = (Function1) this.first;
                Pair pair = (Pair) this.second;
                // The pair must hold a Category first and a Filter second. Only the category id
                // and the filter value are forwarded.
                function15.invoke(new SelectAction(((Category) pair.getFirst()).id, ((Filter) pair.getSecond()).value));
                return Unit.INSTANCE;
            case 14:
                Function1 function16 = (Function1) this.first;
                SelectableOption option = (SelectableOption) this.second;
                function16.invoke(option.selected ? new SelectEvent(option.key) : new DeselectEvent(option.key));
                return Unit.INSTANCE;
            case 15:
                CancelFlowState cancelFlowState = (CancelFlowState) this.first;
                ScopeHandle coroutineScope2 = (ScopeHandle) this.second;
                // Same construction as branch 4, but the BoundAction is built with selector 0.
                return new CancelFlowStateHolder(cancelFlowState.model, new BoundAction(cancelFlowState.action, cancelFlowState.owner, (byte) 0), coroutineScope2);
            case 16:
                ReceiptReviewState reviewState = (ReceiptReviewState) this.first;
                IngredientRequest requestedIngredient = (IngredientRequest) this.second;
                // Plain field writes in this branch and the next two replace any earlier value and
                // accept null.
                reviewState.requestedIngredient = requestedIngredient;
                return Unit.INSTANCE;
            case 17:
                RecentlyViewedState recentState = (RecentlyViewedState) this.first;
                RecentItem recentItem = (RecentItem) this.second;
                recentState.selection = recentItem;
                return Unit.INSTANCE;
            case 18:
                ItemListState listState = (ItemListState) this.first;
                ListItem listItem = (ListItem) this.second;
                listState.current = listItem;
                return Unit.INSTANCE;
            case 19:
                BottomSheetController sheetState = (BottomSheetController) this.first;
                LaunchScope sheetScope = (LaunchScope) this.second;
                SheetPosition targetValue = SheetPosition.PartiallyExpanded;
                // The sheet animation is launched only if the anchors' confirmChange accepts
                // PartiallyExpanded. The branch returns TRUE whether or not it was accepted.
                if (((Boolean) sheetState.anchors.confirmChange.invoke(targetValue)).booleanValue()) {
                    CoroutineLauncher.launch(sheetScope, null, null, new SheetBlock(sheetState, null, (byte) 7), 3);
                }
                return Boolean.TRUE;
            case 20:
                ViewDismisser dismisser = (ViewDismisser) this.first;
                Cancellable cancellable = (Cancellable) this.second;
                // Dismissal always happens. Cancellation follows only when a cancellable was
                // captured.
                ViewDismisser.dismiss(dismisser);
                if (cancellable != null) {
                    ((CancellableTask) cancellable).cancel();
                }
                return Unit.INSTANCE;
            case 21:
                Function0 function02 = (Function0) this.first;
                Function0 function03 = (Function0) this.second;
                function02.invoke();
                // Runs after function02 returns. If function02 throws, function03 is skipped.
                function03.invoke();
                return Unit.INSTANCE;
            case 22:
                RenewSubscription banner = (RenewSubscription) this.first;
                RenewHost model = (RenewHost) this.second;
                // Hides the banner and records the current epoch time in milliseconds under the
                // preference key. apply() writes to disk asynchronously.
                banner.setVisibility(View.GONE);
                RenewPrefs prefs = model.getViewModel().repository.prefs;
                long time = new Date().getTime();
                prefs.store.preferences.edit().putLong("renew_subscription_close_profile_banner_prefs_key", time).apply();
                return Unit.INSTANCE;
            case 23:
                Function1 sendUiAction = (Function1) this.first;
                ModeUiModel modeUiModel = (ModeUiModel) this.second;
                sendUiAction.invoke(new ModeSelected(modeUiModel.mode));
                return Unit.INSTANCE;
            case 24:
                QuizAnswer quizAnswer = (QuizAnswer) this.first;
                MutableState quizAnswerState = (MutableState) this.second;
                quizAnswerState.setValue(quizAnswer);
                return Unit.INSTANCE;
            case 25:
                Function1 function17 = (Function1) this.first;
                Iterable selectionItems = ((SelectionState) this.second).items;
                // Initial capacity comes from CollectionUtils.sizeOrDefault with 10 as the
                // default. The ids are collected in the items' iteration order.
                ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(selectionItems, 10));
                for (SelectionItem selectionItem : (Iterable<SelectionItem>) selectionItems) {
                    list.add(selectionItem.id);
                }
                function17.invoke(new ItemsSelected(list));
                return Unit.INSTANCE;
            case 26:
                Regex regex = (Regex) this.first;
                CharSequence sequence = (CharSequence) this.second;
                Matcher matcher = regex.toPattern().matcher(sequence);
                // find(0) resets the matcher and searches from index 0, returning the first match
                // or null. For example, pattern "b" on "abc" matches at index 1.
                return matcher.find(0) ? new RegexMatch(matcher, sequence) : null;
            case 27:
                Function1 function18 = (Function1) this.first;
                ChoiceState choiceState = (ChoiceState) this.second;
                // Requires the choice state to be the SelectedChoice subtype. Any other
                // ChoiceState throws ClassCastException.
                function18.invoke(new ApplyAction(((SelectedChoice) choiceState).value));
                return Unit.INSTANCE;
            case 28:
                Registry registry = (Registry) this.first;
                Registration registration = (Registration) this.second;
                // Removes the entry by its registration key. Unlike most branches, this one
                // returns null rather than Unit.INSTANCE.
                registry.entries.remove(registration.key);
                return null;
            default:
                SettingsScreen settingsScreen = (SettingsScreen) this.first;
                UiEvent uiEvent = (UiEvent) this.second;
                // The event must be a ValueEvent. Its payload is resolved before being submitted
                // to the view model.
                settingsScreen.getViewModel().submit(((ValueEvent) uiEvent).payload.resolve());
                return Unit.INSTANCE;
        }
    }

    // Rethrows a checked exception without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
