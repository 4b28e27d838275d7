/*
 * Builds a static lookup table sized to the number of values returned by
 * ArgumentValidator.valuesOf(16). Position i holds i + 1 for the first eleven positions.
 */
package unnamed;

public abstract class EnumOrdinalMapping
{
	public static final int[] mapping;
	
	static {
		// Slots from index 11 on keep the default 0. The array needs at least eleven slots, since
		// a store past its end throws ArrayIndexOutOfBoundsException, which is not a
		// NoSuchFieldError.
		int[] n = new int[ArgumentValidator.valuesOf(16).length];
		
		try {
			n[0] = 1;
		} catch (NoSuchFieldError error) {
		}
		try {
			n[1] = 2;
		} catch (NoSuchFieldError error) {
		}
		try {
			n[2] = 3;
		} catch (NoSuchFieldError error) {
		}
		try {
			n[3] = 4;
		} catch (NoSuchFieldError error) {
		}
		try {
			n[4] = 5;
		} catch (NoSuchFieldError error) {
		}
		try {
			n[5] = 6;
		} catch (NoSuchFieldError error) {
		}
		try {
			n[6] = 7;
		} catch (NoSuchFieldError error) {
		}
		try {
			n[7] = 8;
		} catch (NoSuchFieldError error) {
		}
		try {
			n[8] = 9;
		} catch (NoSuchFieldError error) {
		}
		try {
			n[9] = 10;
		} catch (NoSuchFieldError error) {
		}
		try {
			n[10] = 11;
		} catch (NoSuchFieldError error) {
		}
		
		mapping = n;
	}
}
