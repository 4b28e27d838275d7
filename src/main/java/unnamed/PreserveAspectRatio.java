/*
 * Immutable pair of an alignment mode and a scaling code, compared by value and printed as the
 * alignment followed by a scaling word; NONE and XMID_YMID are shared instances.
 */
package unnamed;

public final class PreserveAspectRatio
{
    public final AlignmentMode alignment;
    /**
     * 1 prints as meet and 2 as slice; any other code, such as NONE's 0, prints as the word null.
     */
    public final int scaling;

    public static final PreserveAspectRatio NONE;
    public static final PreserveAspectRatio XMID_YMID;

    @Override
    public final boolean equals(Object other)
    {
        if ( this == other )
        {
            return true;
        }

        // Equal only to another PreserveAspectRatio with the same alignment constant and scaling
        // code.
        return other != null && PreserveAspectRatio.class == other.getClass() && this.alignment == ( ( PreserveAspectRatio ) other ).alignment && this.scaling == ( ( PreserveAspectRatio ) other ).scaling ;
    }

    @Override
    public final String toString()
    {
        StringBuilder sb = new StringBuilder( "" );
        sb.append( this.alignment );
        sb.append( " " );

        String s;
        switch ( this.scaling )
        {
            case 1:
                s = "meet";
                break;
            case 2:
                s = "slice";
                break;
            default:
                s = "null";
                break;
        }
        sb.append(s);
        return sb.toString();
    }

    static
    {
        PreserveAspectRatio a = new PreserveAspectRatio( AlignmentMode.none, 0 );
        NONE = a;
        PreserveAspectRatio m = new PreserveAspectRatio(AlignmentMode.xMidYMid, 1);
        XMID_YMID = m;
    }

    public PreserveAspectRatio( AlignmentMode alignmentMode, int scaling)
    {
        this.alignment = alignmentMode;
        this.scaling = scaling;
    }
}
