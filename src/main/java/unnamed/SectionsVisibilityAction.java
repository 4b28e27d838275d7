/*
 * Two-argument callback bound to a LibrarySummariesFragment that receives previous and current
 * values, renders only from the current one, and picks one of two jobs by kind. Kind 0 redraws the
 * page from a SectionsState: it hides the loader, switches between the empty view and the content
 * scroll, then hands each of three item lists to showSection with its view, title and adapter. Any
 * other kind pushes a state map into the three section adapters.
 */
package unnamed;

import android.view.View;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import project.widget.section_title.SectionTitle;

public final class SectionsVisibilityAction implements Function2 {
   public final byte kind;
   public final LibrarySummariesFragment owner;

   public SectionsVisibilityAction(LibrarySummariesFragment owner, byte kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object object, Object object2) {
      byte ordinal = this.kind;
      switch (ordinal) {
         case 0:
            final SectionsState previous = (SectionsState) object;
            SectionsState state = (SectionsState) object2;
            // Both values are null-checked through getClass(), though only the current one is
            // used.
            previous.getClass();
            state.getClass();
            final LibrarySummariesFragment context = this.owner;
            ((View) context.loadingProgress.getValue()).setVisibility(View.GONE);
            // The empty view and the content scroll are mutually exclusive: an empty items list
            // shows emptyWrapper and hides contentScroll, and a non-empty one does the reverse.
            final List items = state.items;
            ((View) context.emptyWrapper.getValue()).setVisibility(items.isEmpty()?View.VISIBLE:View.GONE);
            final View value = (View) context.contentScroll.getValue();
            boolean empty = items.isEmpty();
            // VISIBLE (0) and GONE (8) fit in a byte, which widens to int in setVisibility.
            byte contentVisibility = View.VISIBLE;
            if (empty) contentVisibility = View.GONE;
            value.setVisibility(contentVisibility);
            View continueView = (View) context.continueWrapper.getValue();
            SectionTitle value2 = (SectionTitle) context.continueTitle.getValue();
            final List continueItems = state.continueItems;
            LibrarySummariesFragment.showSection(continueView, value2, continueItems, (ClickHost) context.continueAdapter.getValue());
            View nextView = (View) context.nextWrapper.getValue();
            SectionTitle value3 = (SectionTitle) context.nextTitle.getValue();
            final List nextItems = state.nextItems;
            LibrarySummariesFragment.showSection(nextView, value3, nextItems, (ClickHost) context.nextAdapter.getValue());
            View finishedView = (View) context.finishedWrapper.getValue();
            SectionTitle value4 = (SectionTitle) context.finishedTitle.getValue();
            final List finishedItems = state.finishedItems;
            LibrarySummariesFragment.showSection(finishedView, value4, finishedItems, (ClickHost) context.finishedAdapter.getValue());
            return Unit.INSTANCE;

         default:
            final Map previousMap = (Map) object;
            Map map = (Map) object2;
            previousMap.getClass();
            map.getClass();
            final LibrarySummariesFragment context2 = this.owner;
            final ClickHost value5 = (ClickHost) context2.continueAdapter.getValue();
            // The same map goes to all three adapters.
            value5.updateStates(map);
            final ClickHost value6 = (ClickHost) context2.nextAdapter.getValue();
            value6.updateStates(map);
            final ClickHost value7 = (ClickHost) context2.finishedAdapter.getValue();
            value7.updateStates(map);
            return Unit.INSTANCE;
      }
   }
}
