package unnamed;

import java.util.ArrayList;

public final class ItemHolder2 {

    public final Instant2 owner;
    public final ArrayList items;

    public ItemHolder2(Instant2 owner, ArrayList items) {
        owner.getClass();
        this.owner = owner;
        this.items = items;
    }

}
