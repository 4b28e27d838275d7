/*
 * Enumerates four sides and exposes fixed-size lists for the horizontal pair, the vertical pair,
 * and all values in order.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public enum Side {
    Left,
    Right,
    Top,
    Bottom;

    public static final List horizontalSides = Arrays.asList(new Side[]{Left, Right});
    public static final List verticalSides = Arrays.asList(new Side[]{Top, Bottom});
    public static final List allSides = Arrays.asList(values());
}
