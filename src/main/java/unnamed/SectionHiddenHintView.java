/*
 * Hint banner view that inflates its layout into itself and shows a title and a description. Each
 * text view is found lazily on first use; the setters update both the stored text and the view,
 * while the constructor only stores default texts from resources in the fields.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.miretra.books.R;

import kotlin.text.StringsKt;

public final class SectionHiddenHintView extends FrameLayout
{
    public CharSequence titleText;
    public CharSequence descriptionText;

    public final SynchronizedLazy titleLazy;
    public final SynchronizedLazy descriptionLazy;

    private TextView getTvTitle()
    {
        return ( TextView ) this.titleLazy.getValue();
    }

    private TextView getTvDescription()
    {
        return ( TextView ) this.descriptionLazy.getValue();
    }

    public final CharSequence getTitleText()
    {
        return this.titleText;
    }

    public final CharSequence getDescriptionText()
    {
        return this.descriptionText;
    }

    public final void setTitleText( CharSequence charSequence )
    {
        // Null or blank input, such as a string of spaces, is ignored and leaves the previous
        // title in place.
        if ( charSequence != null && !StringsKt.isBlank(charSequence)) {
            this.titleText = charSequence;
            getTvTitle().setText(charSequence);
        }
    }

    public final void setDescriptionText( CharSequence charSequence )
    {
        if ( charSequence != null && !StringsKt.isBlank(charSequence)) {
            this.descriptionText = charSequence;
            getTvDescription().setText(charSequence);
        }
    }

    public SectionHiddenHintView( Context context )
    {
        super( context, null );

        inflate( context, R.layout.layout_section_banners_hidden_hint, this );

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height fitting the
        // content.
        setLayoutParams( new ViewGroup.LayoutParams( -1, -2 ) );

        int hp = context.getResources().getDimensionPixelOffset( R.dimen.section_horizontal_offset );
        int vp = context.getResources().getDimensionPixelOffset( R.dimen.section_vertical_offset_half );

        // The horizontal dimension pads left and right, the vertical one top and bottom.
        setPadding( hp, vp, hp, vp );

        // Created after inflate; each lookup runs only on first access, when the child views
        // already exist.
        this.titleLazy = LazyFactory.lazy( new HintViewFinder(this, (byte) 0) );
        this.descriptionLazy = LazyFactory.lazy( new HintViewFinder(this, (byte) 1) );
        this.titleText = context.getString( R.string.explore_banners_hidden_hint_title );
        this.descriptionText = context.getString( R.string.explore_banners_hidden_hint_description );
    }
}
