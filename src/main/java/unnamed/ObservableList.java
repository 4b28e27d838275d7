/*
 * List extension adding a copy, item access, a list view and observer registration.
 */
package unnamed;

import java.util.List;

public interface ObservableList extends List {
   List asList();

   ObservableList copy();

   Object getItem(int index);

   void observe(y02 value);
}
