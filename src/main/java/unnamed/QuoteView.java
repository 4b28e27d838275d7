/*
 * Android view that inflates a quote layout and fills it from a BlockItem. block.text and the " ~
 * " delimiter go to StringsKt.V, and entries 0 and 1 of the resulting list are bound as the quote
 * and the author when they are non-null. The three child views sit behind LazyFactory holders and
 * are read through private getters that cast each value. Both texts get the same font setup, and
 * shareQuote passes the whole block text to the quote view's onShare action.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miretra.books.R;

import feature.book_reader.text.widgets.SummaryContent;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class QuoteView extends LinearLayout implements ReaderContentView, SummaryItemView {

    /**
     * Created in the constructor after inflation, each from a QuoteViewFinder with its own
     * selector byte; the getters below cast what getValue returns.
     */
    public final dwd btnQuoteShare;
    public final dwd tvAuthor;
    public final dwd tvQuote;

    @Override
    public final SummaryContent getSummaryContent() {
        return this.getTvQuote();
    }

    @Override
    public final void applyTextSize(float sp) {
        this.getTvQuote().applyTextSize(sp);
    }

    public static final void shareQuote(final QuoteView view, final BlockItem block) {
        // Shares block.text as given, so the separator and the author go along with the quote
        // text.
        view.getTvQuote().getActions$book_reader().onShare.invoke(ShareContentType.QUOTE, block.text);
    }

    public QuoteView(Context context, final BlockItem block) {
        super(context);
        String quoteText;
        // Inflation into this view comes before the holders are made, so the child views they look
        // up already exist.
        LayoutInflater.from(this.getContext()).inflate(R.layout.layout_book_reader_text_quote, this, true);
        this.tvQuote = LazyFactory.create(new QuoteViewFinder(this, (byte) 0));
        this.tvAuthor = LazyFactory.create(new QuoteViewFinder(this, (byte) 1));
        this.btnQuoteShare = LazyFactory.create(new QuoteViewFinder(this, (byte) 2));
        final List quoteInfo = StringsKt.V(block.text, new String[]{" ~ "}, 0, 6);
        final String quoteParagraph = (String) CollectionsKt.M(0, quoteInfo);
        // A null first entry leaves the quote view unbound; the author, fonts and listener are
        // still set below.
        if (quoteParagraph != null) {
            final SummaryContent tvQuote = this.getTvQuote();
            // Drop the surrounding prefix and suffix only when both are present
            int quoteLength = quoteParagraph.length();
            int suffixLength = "".length();
            // The length test comes first so that substring never gets an end index below its
            // start when the text is shorter than prefix plus suffix.
            if (quoteLength >= "".length() + suffixLength && StringsKt.X(quoteParagraph, "", false) && StringsKt.H(quoteParagraph, "")) {
                quoteText = quoteParagraph.substring("".length(), quoteParagraph.length() - "".length());
            } else {
                quoteText = quoteParagraph;
            }

            TextBinder.bindText(tvQuote, quoteText);
        }

        final String author = (String) CollectionsKt.M(1, quoteInfo);
        // The author view is bound only when a non-null second entry comes back.
        if (author != null) {
            TextBinder.bindText(this.getTvAuthor(), author);
        }

        final SummaryContent tvQuote2 = this.getTvQuote();
        final Typeface typeface = Typeface.SERIF;
        // Typeface.create with weight 500 and italic false gives a medium serif typeface, passed
        // to FontLoader with the alegreya_medium resource.
        FontLoader.applyFont(R.font.alegreya_medium, Typeface.create(typeface, 500, false), tvQuote2);
        final TextView tvAuthor = this.getTvAuthor();
        final Typeface typeface2 = Typeface.SERIF;
        FontLoader.applyFont(R.font.alegreya_medium, Typeface.create(typeface2, 500, false), tvAuthor);
        // The listener holds this view and the block, so it can act on the block text.
        this.getBtnQuoteShare().setOnClickListener(new ClickListenerDispatcher(this, block, (byte) 12));
    }

    private final View getBtnQuoteShare() {
        final Object value = this.btnQuoteShare.getValue();
        return (View) value;
    }

    private final TextView getTvAuthor() {
        final Object value = this.tvAuthor.getValue();
        return (TextView) value;
    }

    /**
     * Each call casts again; a finder that yields another view type fails here with
     * ClassCastException.
     */
    private final SummaryContent getTvQuote() {
        final Object value = this.tvQuote.getValue();
        return (SummaryContent) value;
    }
}
