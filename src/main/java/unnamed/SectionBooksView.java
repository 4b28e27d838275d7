/*
 * Vertical section view that inflates its own layout and shows books in a RecyclerView under a
 * section title. The title, RecyclerView and adapter come lazily from dwd delegates. setBooks and
 * setBookClickAction store the value in a field and push the same value into the adapter. Saved
 * instance state also carries the layout manager's state, so list layout comes back after
 * recreation.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.books.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import project.widget.section_title.SectionTitle;

public final class SectionBooksView extends LinearLayoutCompat implements StateSaver {
   public List books;
   public Function1 bookClickAction;
   public final dwd booksListAdapter$delegate;
   public final dwd recyclerView$delegate;
   public final dwd sectionTitle$delegate;

   public SectionBooksView(Context context) {
      super(context, null);
      // getClass on a null context throws NullPointerException before anything is inflated.
      context.getClass();
      View.inflate(context, R.layout.layout_section_books, this);
      this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      this.setOrientation(VERTICAL);
      int verticalOffset = context.getResources().getDimensionPixelOffset(R.dimen.section_vertical_offset);
      // Only top and bottom padding change to the section offset; left and right keep their
      // current values.
      this.setPadding(this.getPaddingLeft(), verticalOffset, this.getPaddingRight(), verticalOffset);
      this.sectionTitle$delegate = fb7.b(new SectionBooksLazyInit(this, (byte)0));
      this.recyclerView$delegate = fb7.b(new SectionBooksLazyInit(this, (byte)1));
      this.books = gc4.a;
      this.bookClickAction = new ActionLambdas((byte)8);
      // The adapter delegate is first read when the adapter is attached below, after books and
      // bookClickAction already hold their defaults. The title and RecyclerView delegates likewise
      // exist before getRv is first called.
      this.booksListAdapter$delegate = fb7.b(new SectionBooksLazyInit(this, (byte)2));
      this.getRv().setHasFixedSize(true);
      // The pool is a static shared object, so item views can be recycled across every section
      // that uses it.
      this.getRv().setRecycledViewPool(SectionBooksPools.RECYCLED_VIEW_POOL);
      this.getRv().setAdapter(this.getBooksListAdapter());
   }

   private final BooksListAdapter getBooksListAdapter() {
      return (BooksListAdapter)this.booksListAdapter$delegate.getValue();
   }

   private final RecyclerView getRv() {
      Object recyclerView = this.recyclerView$delegate.getValue();
      recyclerView.getClass();
      return (RecyclerView)recyclerView;
   }

   @Override
   public final void onRestoreInstanceState(Parcelable state) {
      if (state instanceof SectionBooksSavedState) {
         SectionBooksSavedState savedState = (SectionBooksSavedState)state;
         super.onRestoreInstanceState(savedState.superState);
         RecyclerView.LayoutManager layoutManager = this.getRv().getLayoutManager();
         // Without a layout manager, the saved layout state is dropped.
         if (layoutManager != null) {
            layoutManager.onRestoreInstanceState(savedState.layoutManagerState);
         }
         return;
      }

      // State of any other type goes straight to the superclass.
      super.onRestoreInstanceState(state);
   }

   @Override
   public final Parcelable onSaveInstanceState() {
      Object creator = SectionBooksSavedState.CREATOR;
      Parcelable superState = super.onSaveInstanceState();
      if (superState == null) {
         // When the superclass saves nothing, null is returned and the layout manager state is
         // lost too.
         return null;
      } else {
         SectionBooksSavedState savedState = new SectionBooksSavedState(superState);
         RecyclerView.LayoutManager layoutManager = this.getRv().getLayoutManager();
         savedState.layoutManagerState = layoutManager != null ? layoutManager.onSaveInstanceState() : null;
         return savedState;
      }
   }

   public final Function1<Value, Unit> getBookClickAction() {
      return this.bookClickAction;
   }

   public final List<Value> getBooks() {
      return this.books;
   }

   public final SectionTitle getSectionTitle() {
      Object sectionTitle = this.sectionTitle$delegate.getValue();
      sectionTitle.getClass();
      return (SectionTitle)sectionTitle;
   }

   public final void setBookClickAction(Function1<? super Value, Unit> action) {
      action.getClass();
      this.bookClickAction = action;
      BooksListAdapter adapter = this.getBooksListAdapter();
      adapter.getClass();
      // The adapter's onBookClick must be updated as well; changing the field alone would not
      // alter what a click invokes.
      adapter.onBookClick = action;
   }

   public final void setBooks(List<Value> books) {
      books.getClass();
      this.books = books;
      // The caller's list is stored as is in the field and handed to the adapter through
      // submitBooks.
      this.getBooksListAdapter().submitBooks(books);
   }
}
