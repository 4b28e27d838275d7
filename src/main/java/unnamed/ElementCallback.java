/*
 * One callback object serves both argument and no-argument calls, with kind choosing which handle
 * method receives the element resolved at index. Each call resolves again through node.resolve
 * with the current request and handle.
 */
package unnamed;

import java.util.List;

public final class ElementCallback implements ArgumentCallback, NoArgumentCallback {
   public final byte kind;
   public final ElementNode node;
   public final int index;

   public ElementCallback(ElementNode node, int index, byte kind) {
      this.kind = kind;
      this.node = node;
      this.index = index;
   }

   @Override
   public void invokeWithArgs(ScriptHandle scriptHandle, ImageRequest req, List args) {
      byte kind = this.kind;
      int index = this.index;
      ElementNode node = this.node;
      switch (kind) {
         case 1:
            scriptHandle.invoke(node.resolve(req, scriptHandle, index), args);
            return;
         case 2:
            // Kind 2 with exactly one argument treats it as a MediaItem; otherwise it resolves
            // index and the next slot and passes both along with the whole list.
            if (args.size() == 1) {
               scriptHandle.invokeSingle(node.resolve(req, scriptHandle, index), (MediaItem)args.get(0));
            } else {
               scriptHandle.invokePair(node.resolve(req, scriptHandle, index), node.resolve(req, scriptHandle, index + 1), args);
            }

            return;
         // Kind 1 and every other kind besides 2 take this same path.
         default:
            scriptHandle.invoke(node.resolve(req, scriptHandle, index), args);
      }
   }

   @Override
   public void invokeNoArgs(ScriptHandle scriptHandle, ImageRequest req) {
      byte kind = this.kind;
      int index = this.index;
      ElementNode node = this.node;
      switch (kind) {
         // Kind 0 reads the property; any other kind writes it.
         case 0:
            scriptHandle.readProperty(node.resolve(req, scriptHandle, index));
            return;
         default:
            scriptHandle.writeProperty(node.resolve(req, scriptHandle, index));
      }
   }
}
