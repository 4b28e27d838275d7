/*
 * Two-argument callback that writes into the SearchState held by a ListingState and then asks it
 * to refresh. Kind 0 takes two lists and stores the second as the items. Any other kind takes two
 * integers and stores the second as the page. The first argument is only null-checked in both
 * branches.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchFunction2 implements Function2 {
    public final byte kind;
    public final ListingState owner;

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        ListingState listingState = this.owner;
        switch (kind) {
            case 0:
                List list = (List) p1;
                List list2 = (List) p2;
                // The getClass calls act as null checks: a null argument throws
                // NullPointerException before the state is touched.
                list.getClass();
                list2.getClass();
                // The state is read from stateHolder on every call, so whatever value it holds now
                // is the one updated.
                SearchState searchState = (SearchState) listingState.stateHolder.getValue();
                searchState.getClass();
                searchState.items = list2;
                searchState.refresh();
                return Unit.INSTANCE;
            default:
                ((Integer) p1).getClass();
                // Unboxing throws if p2 is null.
                int page = (Integer) p2;
                SearchState searchState2 = (SearchState) listingState.stateHolder.getValue();
                searchState2.page = page;
                searchState2.refresh();
                return Unit.INSTANCE;
        }
    }

    public SwitchFunction2(ListingState listingState, byte kind) {
        this.kind = kind;
        this.owner = listingState;
    }
}
