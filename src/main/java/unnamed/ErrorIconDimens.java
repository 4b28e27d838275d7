/*
 * Declares a 24 by 24 icon size as two static float constants.
 */
package unnamed;

public abstract class ErrorIconDimens
{
	public static final float iconWidth;
	
	public static final float iconHeight;
	
	static {
		ColorRole colorRole = ColorRole.Error;
		CornerFull corner = CornerFull.CornerExtraLargeTop;
		iconWidth = 24.0f;
		iconHeight = 24;
	}
}
