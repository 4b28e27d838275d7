/*
 * One Function1 class that implements several unrelated callbacks. kind picks the branch, and
 * first, second and index are reinterpreted by each branch. The branches: place a measured child
 * with its scroll offset; turn a tap into a page change that launches a fetch; forward a swipe
 * selection; keep a handler for the current position only; and seek a player to an item. The three
 * constructors take the same values in different orders and each sets all four fields.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Shared implementation of several single-argument callbacks, selected by {@code kind}. */
public final class CaseDispatchFunction1 implements Function1
{
    /**
     * Kinds 0 to 4 have their own branches. Any other value falls through to the default
     * column-placement branch.
     */
    public final byte kind;
    public final int index;
    public final Object first;
    public final Object second;

    public CaseDispatchFunction1(final int index, final Object first, final Object second, final byte kind) {
        this.kind = kind;
        this.index = index;
        this.first = first;
        this.second = second;
    }

    public CaseDispatchFunction1(final Object first, final int index, final Object second, final byte kind) {
        this.kind = kind;
        this.first = first;
        this.index = index;
        this.second = second;
    }

    public CaseDispatchFunction1(final Object first, final Object second, final int index, final byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public final Object invoke(final Object o) {
        final byte kind = this.kind;
        switch (kind) {
            default: {
                // In the default branch, first is the column layout, second is the measured child,
                // and index is the size passed to the measurer.
                final ColumnLayout columnLayout = (ColumnLayout)this.first;
                final MeasuredChild child = (MeasuredChild)this.second;
                final int size = this.index;
                final PlacingScope placingScope = (PlacingScope)o;
                final int spacing = columnLayout.spacing;
                final ScrollMeasurer measurer = columnLayout.measurer;
                final ChildAlignment alignment = columnLayout.alignment;
                // The hint comes from an optional provider; when the provider is null, a null hint
                // is passed on.
                final HintProvider provider = (HintProvider)columnLayout.hintSource.invoke();
                LayoutHint hint = null;
                if (provider != null) {
                    hint = provider.value;
                }
                final LayoutConstraints constraints = LayoutConstraintsFactory.create(placingScope, spacing, alignment, hint, false, child.width);
                // The child is measured vertically and then placed shifted up by the rounded
                // scroll offset. For example, an offset of 12.6 places the child at y = -13.
                measurer.measure(Axis.Vertical, constraints, size, child.height);
                PlacingScope.placeAt(placingScope, child, 0, Math.round(-measurer.offsetState.floatValue()));
                return Unit.INSTANCE;
            }
            case 4: {
                final ScrollController scrollController = (ScrollController)this.first;
                final int maxOffset = this.index;
                final MeasuredChild child = (MeasuredChild)this.second;
                final PlacingScope placingScope = (PlacingScope)o;
                // The offset is clamped to the range 0 to maxOffset. For example, an offset of 250
                // with maxOffset 200 gives a shift of -200, and a negative offset gives 0.
                int offset = scrollController.scrollState.offset.getIntValue();
                if (offset < 0) {
                    offset = 0;
                }
                final int shift = -((offset <= maxOffset) ? offset : maxOffset);
                final boolean vertical = scrollController.vertical;
                // The shift applies only along the scroll axis; the other coordinate stays 0.
                final int x = vertical ? 0 : shift;
                final int y = !vertical ? 0 : shift;
                // directPlacement is true only for this one placement call and is reset right
                // after it.
                placingScope.directPlacement = true;
                PlacingScope.placeRelativeAt(placingScope, child, x, y);
                placingScope.directPlacement = false;
                return Unit.INSTANCE;
            }
            case 3: {
                final RepositoryScope repositoryScope = (RepositoryScope)this.first;
                final int count = this.index;
                final CoroutineScope coroutineScope = (CoroutineScope)this.second;
                // The high 32 bits of the packed value carry the tap's x coordinate as float bits.
                final float tapX = Float.intBitsToFloat((int)(((DelayMillisHolder)o).packedValue >> 32));
                final ViewportInfo viewport = repositoryScope.viewport();
                final PageHolder pageHolder = repositoryScope.pageHolder;
                // A tap on the left half goes back, one on the right half goes forward and wraps around.
                final boolean leftHalf = tapX < (int)(viewport.packedSize() >> 32) / 2;
                Integer target;
                // Worked example with count 5: a left tap on page 0 gives null, so nothing
                // happens; a right tap on page 2 gives 3; a right tap on page 4 wraps to 0. With
                // count 0 no target is ever chosen.
                if (leftHalf && ((ParcelableIntValue)pageHolder.holder).getIntValue() > 0) {
                    target = ((ParcelableIntValue)pageHolder.holder).getIntValue() - 1;
                }
                else if (!leftHalf && ((ParcelableIntValue)pageHolder.holder).getIntValue() < count - 1) {
                    target = ((ParcelableIntValue)pageHolder.holder).getIntValue() + 1;
                }
                else if (!leftHalf && ((ParcelableIntValue)pageHolder.holder).getIntValue() == count - 1) {
                    target = 0;
                }
                else {
                    target = null;
                }
                Object job = null;
                if (target != null) {
                    final int targetIndex = target.intValue();
                    // A fetch coroutine is launched only when there is a target. The callback
                    // returns that Job, or null when nothing was launched.
                    job = CoroutineLauncher.launch(coroutineScope, null, null, new ChunkFetchCoroutine(repositoryScope, count, targetIndex, null), 3);
                }
                return job;
            }
            case 2: {
                final Function1 function1 = (Function1)this.first;
                final SwipeState swipeState = (SwipeState)this.second;
                final int position = this.index;
                // The argument is unboxed, so a null argument throws.
                final int intValue = (Integer)o;
                function1.invoke(new SwipeSelection(swipeState, position, intValue));
                return Unit.INSTANCE;
            }
            case 1: {
                final int position = this.index;
                final JourneyUiState journeyUiState = (JourneyUiState)this.first;
                final ValueHolder valueHolder = (ValueHolder)this.second;
                final Function2 function2 = (Function2)o;
                function2.getClass();
                // getClass above rejects a null handler. The handler is stored only when this
                // callback's position matches the UI state's current position; otherwise it is
                // dropped.
                if (position == journeyUiState.position) {
                    valueHolder.setValue(function2);
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final BookPlaybackConnector bookPlaybackConnector = (BookPlaybackConnector)this.first;
                final String mediaId = (String)this.second;
                final PlayerControl playerControl = (PlayerControl)o;
                playerControl.getClass();
                // The player seeks only when a different item is current, and the media id is
                // updated before the seek so it is already set when the player moves.
                if (playerControl.getCurrentMediaItemIndex() != this.index) {
                    bookPlaybackConnector.mediaProvider.mediaId = mediaId;
                    playerControl.seekToWindow(this.index, -9223372036854775807L);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
