/*
 * Shows the latest book as a card with cover, title, progress bar, format icon and remaining-time
 * subtitle, or a random-pick placeholder when there is no book. Everything visible is driven by
 * setState. It reads the state's bookWithProgress pair and updates the six child views it gets
 * through delegates. The constructor assigns the initial state directly instead of calling
 * setState. Until the first setState call, the inflated layout's own content shows.
 */
package flow.tabs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.miretra.books.R;

import kotlin.Pair;

import unnamed.ContentKind;
import unnamed.ImageFormats;
import unnamed.BookRecord;
import unnamed.SynchronizedLazy;
import unnamed.ImageViewBinder;
import unnamed.LazyFactory;
import unnamed.Dimens;
import unnamed.pua;
import unnamed.ImageLoaderProvider;
import unnamed.RangeFactory;
import unnamed.ImageRequestBuilder;
import unnamed.Value;
import unnamed.LatestBookState;
import unnamed.LatestBookInitializer;
import unnamed.LatestBookClickListener;
import unnamed.FloatMath;

public final class LatestBookView extends FrameLayout {

    /**
     * Delegates for the six child views, created in the constructor with LatestBookInitializer
     * selectors 0 to 5.
     */
    public final SynchronizedLazy ivBookImage$delegate;
    public final SynchronizedLazy ivFormatIcon$delegate;
    public final SynchronizedLazy ivRandomIcon$delegate;
    public final SynchronizedLazy pbBookProgress$delegate;

    public final SynchronizedLazy tvSubtitle$delegate;
    public final SynchronizedLazy tvTitle$delegate;
    public LatestBookState state;

    public LatestBookView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View.inflate(context, R.layout.layout_latest_book, this);

        this.setForeground(ImageFormats.getDrawable(context, R.drawable.fg_latest_book));
        this.setMinimumHeight(Dimens.dpToPx(48));

        this.pbBookProgress$delegate = LazyFactory.create((
                new LatestBookInitializer(
                        this,
                        (byte) 0)));
        this.ivRandomIcon$delegate = LazyFactory.create((
                new LatestBookInitializer(
                        this,
                        (byte) 1)));
        this.ivBookImage$delegate = LazyFactory.create((
                new LatestBookInitializer(
                        this,
                        (byte) 2)));
        this.tvTitle$delegate = LazyFactory.create((
                new LatestBookInitializer(
                        this,
                        (byte) 3)));
        this.ivFormatIcon$delegate = LazyFactory.create((
                new LatestBookInitializer(
                        this,
                        (byte) 4)));
        this.tvSubtitle$delegate = LazyFactory.create((
                new LatestBookInitializer(
                        this,
                        (byte) 5)));

        this.state = new LatestBookState(null, 7);
        // The click listener is attached once here; setState never replaces it.
        this.setOnClickListener(new LatestBookClickListener(this, (byte) 1));
    }

    public static final int DEFAULT_VALUE = 0;

    public LatestBookView(Context context) {
        this(context, null);
    }

    public final LatestBookState getState() {
        return this.state;
    }

    /**
     * Rejects null, since getClass() throws NullPointerException. A non-null pair holds the book
     * data (cover URL, title, audio and text minutes) first and the reading record (progress,
     * format) second.
     */
    public final void setState(LatestBookState value) {
        value.getClass();
        this.state = value;

        Pair bookWithProgress = this.state.bookWithProgress;

        if (bookWithProgress != null) {
            Value block = (Value) bookWithProgress.getFirst();
            BookRecord record = (BookRecord) bookWithProgress.getSecond();
            int progress = record.getProgress();

            // The maximum is fixed at 100 so the record's progress reads as a percentage; the
            // value passed to the bar uses bounds 0 and 100.
            this.getPbBookProgress().setMax(100);
            this.getPbBookProgress().setProgress(RangeFactory.clamp(progress,
                    0,
                    100));
            this.getIvRandomIcon().setVisibility(GONE);
            this.getIvBookImage().setVisibility(VISIBLE);
            // The cover request is built for the view's context with the cover URL as its data and
            // bound to the cover view. It is then passed to the loader obtained for that same
            // context.
            ImageView ivBookImage = this.getIvBookImage();
            String coverUrl = block.coverUrl;
            pua imageLoader$iv = ImageLoaderProvider.get(ivBookImage.getContext());
            ImageRequestBuilder request = new ImageRequestBuilder(ivBookImage.getContext());

            request.data = (coverUrl);
            ImageViewBinder.bindTarget(request, ivBookImage);
            imageLoader$iv.a(request.build());
            this.getTvTitle().setText(block.title);
            int minutes;
            int icon;
            int label;

            // Only AUDIO takes the listen branch; every other format uses text minutes, the text
            // icon and the read label.
            if (record.getFormat() == ContentKind.AUDIO) {
                minutes = block.audioMinutes;
                icon = R.drawable.ic_audio;
                label = R.string.listen;
            } else {
                minutes = block.textMinutes;
                icon = R.drawable.ic_text;
                label = R.string.read;
            }

            this.getIvFormatIcon().setVisibility(VISIBLE);
            this.getIvFormatIcon().setImageResource(icon);
            ImageView formatIcon = this.getIvFormatIcon();
            // The label string also serves as the icon's content description, so screen readers
            // announce listen or read.
            String description = this.getResources().getString(label);

            formatIcon.setContentDescription(description);
            // Remaining time is total minus the finished fraction, rounded and bounded to
            // 0..minutes. Example: 250 audio minutes at progress 40 gives 250 − 0.4 × 250 = 150.
            // The raw progress is used here, not the bar's bounded value, so progress 120 gives
            // −50, which the lower bound turns into 0.
            float totalMinutes = (float) minutes;
            int remainingMinutes = RangeFactory.clamp(FloatMath.round(totalMinutes - (float) progress / 100.0F * totalMinutes),
                    0,
                    minutes);

            // remainingMinutes is passed twice: once to pick the plural form and once as the
            // format argument.
            this.getTvSubtitle().setText(this.getResources().getQuantityString(R.plurals.latest_book_remaining_min,
                    remainingMinutes,
                    remainingMinutes));
        } else {
            // Placeholder state: the cover drawable is cleared as well as hidden, so a previous
            // book's cover does not stay on the view.
            this.getPbBookProgress().setProgress(0);
            this.getIvRandomIcon().setVisibility(VISIBLE);
            this.getIvBookImage().setVisibility(GONE);
            this.getIvBookImage().setImageDrawable(null);
            this.getTvTitle().setText(R.string.latest_book_random_title);
            this.getIvFormatIcon().setVisibility(GONE);
            this.getTvSubtitle().setText(R.string.latest_book_random_subtitle);
        }
    }


    /**
     * Each getter null-checks the delegate's value through getClass() and casts it to the view
     * type.
     */
    private ProgressBar getPbBookProgress() {
        Object value = this.pbBookProgress$delegate.getValue();

        value.getClass();
        return (ProgressBar) value;
    }

    private ImageView getIvRandomIcon() {
        Object value = this.ivRandomIcon$delegate.getValue();

        value.getClass();
        return (ImageView) value;
    }

    private ImageView getIvBookImage() {
        Object value = this.ivBookImage$delegate.getValue();

        value.getClass();
        return (ImageView) value;
    }

    private TextView getTvTitle() {
        Object value = this.tvTitle$delegate.getValue();

        value.getClass();
        return (TextView) value;
    }

    private ImageView getIvFormatIcon() {
        Object value = this.ivFormatIcon$delegate.getValue();

        value.getClass();
        return (ImageView) value;
    }

    private TextView getTvSubtitle() {
        Object value = this.tvSubtitle$delegate.getValue();

        value.getClass();
        return (TextView) value;
    }
}
