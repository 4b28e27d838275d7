/*
 * Clickable span with two behaviours chosen by the constructor. Built from a BookFragment, it
 * dispatches a learning-types event for the view model's current book and then selects that book.
 * Built from a link holder, it passes the link's value to the link's click callback when a link
 * exists. The book variant skips the default draw-state update, so its text gets no link colour or
 * underline.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class LinkSpan extends ClickableSpan {
    public final byte $$id;
    public final Object $predicate;

    public LinkSpan(BookFragment $predicate) {
        super();
        this.$$id = (byte) 0;
        this.$predicate = $predicate;
    }

    public LinkSpan(LinkAnnotationHolder $predicate) {
        super();
        this.$$id = (byte) 1;
        this.$predicate = $predicate;
    }

    @Override
    public final void onClick(View view) {
        switch ($$id) {
            case 0: {
                BookViewModel viewModel = ((BookFragment) this.$predicate).getViewModel();
                BookItem book = viewModel.currentBook;
                // requireNonNull throws when there is no current book, before any event is
                // dispatched or book selected.
                viewModel.eventDispatcher.dispatch(new LearningTypesEvent(Objects.requireNonNull(book), (byte) 4, false, false));
                viewModel.onBookSelected(book, LinkSource.INSTANCE);
                return;
            }
            default: {
                TextLink link = ((LinkAnnotationHolder) this.$predicate).getLink();
                if (link != null) {
                    ((Function1) link.onClick).invoke((String) link.value);
                }
                return;
            }
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        switch ($$id) {
            case 0:
                return;
            default:
                super.updateDrawState(ds);
                return;
        }
    }
}
