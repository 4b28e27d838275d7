/*
 * Abstract base for filters that hold a fixed x and y offset. By default createDescriptor yields
 * null, and dispatch applies shader 0 from the library to the foreground target and ignores its
 * other arguments.
 */
package unnamed;

public abstract class BaseFilter {
    public final int offsetX;
    public final int offsetY;

    public BaseFilter(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /**
     * Bit 1 of flags drops the x offset, bit 2 drops the y offset.
     */
    public BaseFilter(int dx, int dy, int flags) {
        // Example: flags 3 gives offsets (0, 0), and flags 1 with dy 7 gives (0, 7).
        this((flags & 1) != 0 ? 0 : dx,
                (flags & 2) != 0 ? 0 : dy);
    }

    public FilterDescriptor createDescriptor(ShaderLibrary shaderLibrary) {
        return null;
    }

    public void dispatch(ShaderLibrary shaderLibrary, TextureSampler sampler,
            FilterTarget foreground, SourceTexture sourceTexture, TextureSize sourceSize) {
        foreground.apply(shaderLibrary.getShader(0));
    }

    @Override
    public final String toString() {
        String name = ClassRefs.of(getClass()).getSimpleName();
        return name == null ? "" : name;
    }
}
