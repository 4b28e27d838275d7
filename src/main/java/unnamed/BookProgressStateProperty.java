/*
 * Property reference that reads ListItem.state, shared as STATE. get casts its receiver to
 * ListItem, so any other type throws ClassCastException.
 */
package unnamed;

public final class BookProgressStateProperty extends PropertyReferenceBase {
    public static final BookProgressStateProperty STATE = new BookProgressStateProperty(ListItem.class, "state", "getState()Lproject/entity/BookProgress$State;");

    @Override
    public final Object get(Object obj) {
        return ((ListItem) obj).state;
    }

    public BookProgressStateProperty(Class owner, String name, String signature) {
        super(owner, name, signature);
    }
}
