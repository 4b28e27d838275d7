/*
 * Looks up one of four text views inside a section title, picked by kind: 0 is the title, 1 the
 * secondary title, 2 the subtitle, and any other value the button. The lookup runs again on each
 * invoke. Because findViewById returns null when no view has that id, the result may be null.
 */
package unnamed;

import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import project.widget.section_title.SectionTitle;

public final class SectionTitleViewLookup implements Function0 {
    public final byte kind;
    public final SectionTitle titleView;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return (TextView) titleView.findViewById(com.miretra.books.R.id.tv_section_title_title);
            }
            case 1: {
                return (TextView) titleView.findViewById(com.miretra.books.R.id.tv_section_title_secondary_title);
            }
            case 2: {
                return (TextView) titleView.findViewById(com.miretra.books.R.id.tv_section_title_subtitle);
            }
            default: {
                return (TextView) titleView.findViewById(com.miretra.books.R.id.btn_section_title);
            }
        }
    }

    public SectionTitleViewLookup(SectionTitle titleView, byte kind) {
        this.kind = kind;
        this.titleView = titleView;
    }
}
