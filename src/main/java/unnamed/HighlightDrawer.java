/*
 * Drawing modifier node that paints a full-size highlight over its content based on three flags.
 * When attached, it launches a coroutine block in its node scope.
 */
package unnamed;

public final class HighlightDrawer extends ModifierNode implements DrawingNode {
   public final PlaybackController container;
   public boolean emphasized;
   public boolean hovered;
   public boolean dragged;

   public HighlightDrawer(PlaybackController container) {
      this.container = container;
   }

   @Override
   public final void onAttached() {
      CoroutineLauncher.launch(this.getNodeScope(), null, null, new NodeLaunchBlock(this, null, (byte)18), 3);
   }

   // Draws the content, then a translucent overlay when the node is emphasized, hovered or dragged.
   @Override
   public final void draw(ViewCallback callback) {
      callback.drawContent();
      DrawHelper drawScope = callback.drawScope;
      // Emphasis takes priority: it draws a 0.3-alpha overlay and returns, so hover or drag never
      // adds a second 0.1-alpha layer on top.
      if (this.emphasized) {
         DrawHelper.fillRect(callback, Color2.withAlpha(Color2.BASE_COLOR, 0.3F), 0L, drawScope.getSize(), 0.0F, 122);
         return;
      }
      if (!this.hovered && !this.dragged) {
         return;
      }
      DrawHelper.fillRect(callback, Color2.withAlpha(Color2.BASE_COLOR, 0.1F), 0L, drawScope.getSize(), 0.0F, 122);
   }
}
