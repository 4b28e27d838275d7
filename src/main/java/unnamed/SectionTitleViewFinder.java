/*
 * Lazy lookup of one of three child views inside a category section, chosen by kind: the section
 * title, the horizontal scroll view, or the linear layout that wraps the items.
 */
package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function0;

import project.widget.section_title.SectionTitle;

public final class SectionTitleViewFinder implements Function0 {
   public final byte kind;
   public final CategorySectionView view;

   public SectionTitleViewFinder(CategorySectionView view, byte kind) {
      this.kind = kind;
      this.view = view;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      View view = this.view;
      switch (kind) {
         case 0:
            // Each call runs findViewById again, so a missing id returns null, and a view of
            // another type fails the cast.
            return (SectionTitle)view.findViewById(com.miretra.books.R.id.st_section_categories);
         case 1:
            return (HorizontalScrollView)view.findViewById(com.miretra.books.R.id.sv_section_categories);
         default:
            return (LinearLayout)view.findViewById(com.miretra.books.R.id.wrapper_section_categories_items);
      }
   }
}
