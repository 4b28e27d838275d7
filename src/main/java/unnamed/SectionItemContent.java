/*
 * Composable content for one index of a section. Indexes below endIndex show a single fact label,
 * and the rest show a bookshelf of books with saved ids. The flags carry Compose change bits, and
 * the body is skipped when nothing changed and no run is forced. The click and bookmark callbacks
 * are built from onClick and state and remembered in composer slots, and are rebuilt only when
 * either of them changes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionItemContent implements ComposableContentFunction {

   public final int startIndex;

   public final int endIndex;

   public final ShortsInterestingFact pageState;

   public final ContentPadding size;

   public final InterestingFactState state;

   public final Function1 onClick;

   public SectionItemContent(int startIndex, int endIndex, ShortsInterestingFact pageState, ContentPadding size,
         InterestingFactState state, Function1 onClick) {
      this.startIndex = startIndex;
      this.endIndex = endIndex;
      this.pageState = pageState;
      this.size = size;
      this.state = state;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
      ContentScope scope = (ContentScope) scopeArg;
      UiComposer composer = (UiComposer) composerArg;
      int flags = (Integer) flagsArg;
      scope.getClass();
      // (flags & 6) == 0 means the caller gave no change information for scope. The composer then
      // compares it itself and sets 4 for changed or 2 for unchanged.
      if ((flags & 6) == 0) {
         flags |= ((UiComposerImpl) composer).changed(scope) ? 4 : 2;
      }

      // The mask 19 keeps bits 16, 2 and 1. The body may be skipped only when the result is 18,
      // meaning bit 16 and bit 2 are set and bit 1 is clear.
      boolean mustRun = (flags & 19) != 18;
      int forceFlag = flags & 1;
      UiComposerImpl impl = (UiComposerImpl) composer;
      if (impl.shouldExecute(forceFlag, mustRun)) {
         int startIndex = this.startIndex;
         int endIndex = this.endIndex;
         ShortsInterestingFact pageState = this.pageState;
         ContentPadding size = this.size;
         if (startIndex < endIndex) {
            impl.startReplaceableGroup(177271190);
            // two entries per fact: even index shows its text, odd index its context
            Fact fact = (Fact) pageState.facts.get(startIndex / 2);
            // For example, startIndex 5 reads facts[2] and, being odd, shows its context. The
            // label gets the padding's height and the scope's change bits (flags & 14).
            ShortsFeedbackPalette.DrawLabel(scope, startIndex % 2 == 0 ? fact.text : fact.context, size.height(), impl, flags & 14);
            impl.endReplaceableGroup(false);
         } else {
            impl.startReplaceableGroup(177485524);
            ArrayList books = pageState.books;
            InterestingFactState state = this.state;
            Set savedBookIds = state.savedBookIds;
            Function1 onClick = this.onClick;
            // The two remembered callbacks use consecutive composer slots, so their order must
            // stay the same on every recomposition.
            boolean itemClickChanged = impl.changed(onClick) | impl.changedInstance(state);
            Object itemClick = impl.rememberedValue();
            EmptySentinel empty = ModeHolder.empty;
            // A new callback is created only when onClick or state changed or the slot is still
            // empty, so the callback keeps its identity between recompositions.
            if (itemClickChanged || itemClick == empty) {
               itemClick = new ContentLambda5(onClick, state, (byte) 25);
               impl.updateRememberedValue(itemClick);
            }

            Function2 onItemClick = (Function2) itemClick;
            boolean bookmarkChanged = impl.changed(onClick) | impl.changedInstance(state);
            Object bookmark = impl.rememberedValue();
            if (bookmarkChanged || bookmark == empty) {
               bookmark = new Provider2(onClick, state, (byte) 2);
               impl.updateRememberedValue(bookmark);
            }

            Function1 onBookmark = (Function1) bookmark;
            DpValue minEnd = new DpValue(32.0F);
            // The end padding is the direction-aware padding plus 8 minus 16, with a floor of 32.
            // A padding of 20 gives 12, so 32 is used, while 50 gives 42.
            float endPadding = PaddingMath.paddingFor(size, (LayoutDirectionKind) impl.consume(Locals.layoutDirection)) + 8.0F - 16.0F;
            DpValue paddedEnd = new DpValue(endPadding);
            DpValue end = minEnd.compareTo(paddedEnd) < 0 ? paddedEnd : minEnd;
            // The bottom padding is the height plus 8, so a height of 56 gives 64.
            float bottom = size.height() + 24.0F - 16.0F;
            BookShelf.Content(books, savedBookIds, onItemClick, onBookmark, null, new PaddingBox(32.0F, 24.0F, end.value, bottom),
                  ThemeColors.resolve(ThemeMode.Dark, impl), false, impl, 12582912, 16);
            impl.endReplaceableGroup(false);
         }
      } else {
         // Nothing changed, so the previously emitted content is kept.
         impl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
