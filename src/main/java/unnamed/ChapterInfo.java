/*
 * Validates every constructor argument except the two lists, then keeps only a name, the two lists
 * and the final text; the two kinds and the other three texts are checked and then dropped.
 */
package unnamed;

import java.util.ArrayList;

public final class ChapterInfo {
    public final String name;
    public final ArrayList items;
    public final ArrayList extraItems;
    public final String text;

    public ChapterInfo(String name, int firstKind, int secondKind, String firstText, ArrayList items, ArrayList extraItems, String secondText, String thirdText, String text) {
        // getClass() serves as a null check: it throws NullPointerException for a null name, and
        // the same holds for the four texts below; the lists may be null.
        name.getClass();
        // The two kinds are enums unboxed to ints, where 0 stands for null.
        if (firstKind == 0 || secondKind == 0) {
            throw new NullPointerException();
        }
        firstText.getClass();
        secondText.getClass();
        thirdText.getClass();
        text.getClass();
        this.name = name;
        this.items = items;
        this.extraItems = extraItems;
        this.text = text;
    }
}
