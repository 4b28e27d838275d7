/*
 * Shows one insight as a reader item. It inflates a layout into itself, binds the insight text in
 * a serif medium font, and wires share, add-to-repetition and remove-from-repetition buttons.
 * Child views are found lazily through four SynchronizedLazy fields. Button actions go to
 * callbacks in the text view's actions, and the repetition callbacks carry the insight id and this
 * item's position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.miretra.books.R;

import feature.book_reader.text.widgets.SummaryContent;

import kotlin.jvm.functions.Function2;

public final class TextInsightView extends LinearLayout implements InsightContentHolder, SummaryItemView {

    /**
     * The insight on display. Its text is bound in the constructor, and its id and repetition
     * value feed both repetition callbacks.
     */
    public final InsightItem contentInsight;

    /**
     * Each lazy resolves one child of the inflated layout on first use, so none of them may be
     * read before the inflate call in the constructor.
     */
    public final SynchronizedLazy tvInsightLazy;

    public final SynchronizedLazy btnInsightShareLazy;

    public final SynchronizedLazy btnRepetitionAddLazy;

    public final SynchronizedLazy btnRepetitionRemoveLazy;
    /**
     * The item position, sent together with the insight id in every repetition change.
     */
    public final int position;

    /**
     * true means the insight is already in repetition. The remove button is shown (VISIBLE) and
     * the add button is hidden (GONE). false gives the reverse, so exactly one of the two is
     * visible.
     */
    public final void setRepetitionVisible(boolean z) {
        getBtnRepetitionAdd().setVisibility(z ? View.GONE : View.VISIBLE);
        getBtnRepetitionRemove().setVisibility(z ? View.VISIBLE : View.GONE);
    }

    @Override
    public final SummaryContent getSummaryView() {
        // Returns the same text view that text sizing and the share and repetition actions use.
        return getTvInsight();
    }

    @Override
    public final void setTextSize(float f) {
        getTvInsight().applyTextSize(f);
    }

    public TextInsightView(Context context, InsightItem insightItem, int i) {
        super(context);
        this.contentInsight = insightItem;
        this.position = i;
        // Inflation attaches the layout to this view and has to happen before any lazy is read,
        // because the constructor calls getTvInsight a few lines below.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_book_reader_text_insight, this, true);
        this.tvInsightLazy = LazyFactory.create(new InsightViewLookup(this, (byte) 0));
        this.btnInsightShareLazy = LazyFactory.create(new InsightViewLookup(this, (byte) 1));
        this.btnRepetitionAddLazy = LazyFactory.create(new InsightViewLookup(this, (byte) 2));
        this.btnRepetitionRemoveLazy = LazyFactory.create(new InsightViewLookup(this, (byte) 3));
        // This first getTvInsight call resolves the text lazy; later calls reuse the cached view.
        TextBinder.bindText(getTvInsight(), insightItem.text);
        SummaryContent tvInsight = getTvInsight();
        // Serif family at weight 500, not italic; it is passed to applyFont along with the
        // alegreya_medium font resource.
        Typeface create = Typeface.create(Typeface.SERIF, 500, false);
        FontLoader.applyFont(R.font.alegreya_medium, create, tvInsight);
        // Each button gets its own InsightClickListener instance bound to this view.
        getBtnInsightShare().setOnClickListener(new InsightClickListener(this, (byte) 0));
        getBtnRepetitionAdd().setOnClickListener(new InsightClickListener(this, (byte) 1));
        getBtnRepetitionRemove().setOnClickListener(new InsightClickListener(this, (byte) 2));
    }

    /**
     * Passes the raw insight text, tagged as ShareContentType.INSIGHT, to the onShare callback of
     * the text view's actions.
     */
    public static final void shareInsight(TextInsightView textInsightView) {
        textInsightView.getTvInsight().getActions$book_reader().onShare.invoke(ShareContentType.INSIGHT, textInsightView.contentInsight.text);
    }

    public final InsightItem getContentInsight() {
        return this.contentInsight;
    }

    /**
     * Sends ChangeType.ADD with an Insight built from the content id, this position and a single
     * RepetitionEntry holding the insight's repetition value.
     */
    public static final void addToRepetition(TextInsightView textInsightView) {
        Function2 callback = textInsightView.getTvInsight().getActions$book_reader().onRepetitionChange;
        ChangeType changeType = ChangeType.ADD;
        InsightItem contentInsight = textInsightView.contentInsight;
        callback.invoke(changeType, new Insight(contentInsight.getId(), textInsightView.position, kotlin.collections.a.c(new RepetitionEntry(contentInsight.repetitionValue()))));
    }

    /**
     * Same payload as addToRepetition but with ChangeType.REMOVE, so a receiver tells the two
     * apart only by the change type.
     */
    public static final void removeFromRepetition(TextInsightView textInsightView) {
        Function2 callback = textInsightView.getTvInsight().getActions$book_reader().onRepetitionChange;
        ChangeType changeType = ChangeType.REMOVE;
        InsightItem contentInsight = textInsightView.contentInsight;
        callback.invoke(changeType, new Insight(contentInsight.getId(), textInsightView.position, kotlin.collections.a.c(new RepetitionEntry(contentInsight.repetitionValue()))));
    }

    /**
     * Each of these getters forces its lazy: the first read looks up the view and later reads
     * return the cached result.
     */
    private final View getBtnInsightShare() {
        return (View) this.btnInsightShareLazy.getValue();
    }

    private final View getBtnRepetitionAdd() {
        return (View) this.btnRepetitionAddLazy.getValue();
    }

    private final View getBtnRepetitionRemove() {
        return (View) this.btnRepetitionRemoveLazy.getValue();
    }

    private final SummaryContent getTvInsight() {
        return (SummaryContent) this.tvInsightLazy.getValue();
    }
}
