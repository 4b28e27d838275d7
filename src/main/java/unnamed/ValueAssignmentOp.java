/*
 * Holds an owner, a value and a list. accept hands itself to the visitor's visit method, and apply
 * calls owner.assign(value, items, null) without using its model argument.
 */
package unnamed;

import java.util.ArrayList;

public final class ValueAssignmentOp extends ListenerAdapter {
    public final ArrayList items;
    public final AssignmentOwner owner;
    public final Object value;


    public ValueAssignmentOp(AssignmentOwner assignmentOwner, Object obj, ArrayList cursors) {
        this.owner = assignmentOwner;
        this.value = obj;
        this.items = cursors;
    }

    @Override
    public void accept(hje visitor2) {
        visitor2.visit(this);
    }

    @Override
    public void apply(hje model) {
        this.owner.assign(this.value, this.items, null);
    }

}
