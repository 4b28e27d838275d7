package unnamed;

import android.os.Handler;

/**
 * Builds renderers for a Handler and four sinks; register does nothing by default.
 */
public interface RendererFactory {

   Renderer[] createRenderers(Handler handler, RendererSink firstSink, RendererSink secondSink, RendererSink thirdSink, RendererSink fourthSink);

   default void register(Renderer renderer) {
   }
}
