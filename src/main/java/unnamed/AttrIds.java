/*
 * Constant attribute-id arrays of five, seven and three entries. Each array is sorted in ascending
 * order; keep that order when adding or editing ids, since all three are shared public fields.
 */
package unnamed;

public abstract class AttrIds {
    public static final int[] attrIdsFirst = {
            2130969184,
            2130969185,
            2130969186,
            2130969187,
            2130969188
    };

    public static final int[] attrIdsSecond = {
            2130968639,
            2130968738,
            2130968739,
            2130968740,
            2130969283,
            2130969810,
            2130970107
    };

    public static final int[] platformAttrIds = {
            16842784,
            16843014,
            16843233
    };
}
