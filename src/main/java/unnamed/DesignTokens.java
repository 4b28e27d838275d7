/*
 * Names four design tokens as shared constants: the inverse surface and inverse on-surface colors,
 * the extra-small corner shape and the small body typography.
 */
package unnamed;

public abstract class DesignTokens {
    public static final ColorToken inverseSurfaceColor = ColorToken.InverseSurface;
    public static final ShapeToken cornerExtraSmallShape = ShapeToken.CornerExtraSmall;
    public static final ColorToken inverseOnSurfaceColor = ColorToken.InverseOnSurface;
    public static final TypographyToken bodySmallTypography = TypographyToken.BodySmall;
}
