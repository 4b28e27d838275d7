/*
 * Brush around one fixed Shader; b ignores the requested size and returns that same shader on
 * every call.
 */
package unnamed;

import android.graphics.Shader;

public final class ShaderBrush extends p3d {
    public final Shader shader;

    public ShaderBrush(Shader shader) {
        super();
        this.shader = shader;
    }

    @Override
    public final Shader b(long size) {
        return this.shader;
    }
}
