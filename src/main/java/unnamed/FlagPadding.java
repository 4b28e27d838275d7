/*
 * Unpacks a long holding four 16-bit padding values into left, top, right and bottom constraints,
 * and builds two static lookups of corner and border flag types. flagMap keys each of eight
 * FlagTypes entries by a single bit from 1 to 128. flagArray lists the same eight entries in
 * another order, plus FlagTypes.unmapped.
 */
package unnamed;

public abstract class FlagPadding{
    public static final IntKeyMap flagMap;
    public static final FlagType[] flagArray;
    // padding packs four 16-bit values, highest bits first
    public static final void applyPadding(ConstraintTarget constraints,EdgeIds ids,long padding,int boundWidth,int boundHeight){
        // -1L, with every bit set, means no padding, and no constraint is set.
        if(!PackedLongs.areEqual(padding, -1L)){
            // Each value is masked to 0..65535. For padding 0x0008000400100002 with bounds 100×50,
            // this sets left 8 and top 4.
            constraints.set(ids.left,(int)((padding>>>48) & 0xffff));
            constraints.set(ids.top,(int)((padding>>>32) & 0xffff));
            // Right and bottom are offsets from the bounds: in that same example, right is
            // 100-16=84 and bottom is 50-2=48.
            constraints.set(ids.right,boundWidth-(int)((padding>>>16) & 0xffff));
            constraints.set(ids.bottom,boundHeight-(int)(padding & 0xffff));
        }
    }
    static{
        IntKeyMap map=new IntKeyMap(8);
        FlagType.Companion.getClass();
        FlagTypeEntry roundedCornerBottomLeft=FlagTypes.roundedCornerBottomLeft;
        map.put(1,roundedCornerBottomLeft);
        FlagTypeEntry roundedCornerBottomRight=FlagTypes.roundedCornerBottomRight;
        map.put(2,roundedCornerBottomRight);
        FlagTypeEntry roundedCornerTopLeft=FlagTypes.roundedCornerTopLeft;
        map.put(4,roundedCornerTopLeft);
        FlagTypeEntry roundedCornerTopRight=FlagTypes.roundedCornerTopRight;
        map.put(8,roundedCornerTopRight);
        FlagTypeEntry borderBottomLeft=FlagTypes.borderBottomLeft;
        map.put(16,borderBottomLeft);
        FlagTypeEntry borderBottomRight=FlagTypes.borderBottomRight;
        map.put(32,borderBottomRight);
        FlagTypeEntry borderTopLeft=FlagTypes.borderTopLeft;
        map.put(64,borderTopLeft);
        FlagTypeEntry borderTopRight=FlagTypes.borderTopRight;
        map.put(128,borderTopRight);
        flagMap=map;
        // Nine entries whose order differs from the bit order in flagMap; index 7 holds
        // FlagTypes.unmapped.
        flagArray=new FlagType[]{
                roundedCornerBottomLeft,
                roundedCornerBottomRight,
                roundedCornerTopLeft,
                borderTopLeft,
                borderBottomLeft,
                borderBottomRight,
                roundedCornerTopRight,
                FlagTypes.unmapped,
                borderTopRight
        };
    }
}
