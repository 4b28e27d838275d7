package unnamed;

/** Converts a float measure into each unit, as FloatDivider does. */
public interface FloatScale {
    float toPercent(float n);

    float toSp(float n);

    float toDp(float n);

    float toEm(float n);

    float toPixels(float n);
}
