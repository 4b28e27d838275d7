/*
 * Collects image loader settings and turns them into an ImageLoaderConfig. One constructor copies
 * every part of an existing config so it can be rebuilt. The other starts from a Context with
 * Defaults.CONFIG, fresh AlignmentValues and every optional part null. build() keeps any part that
 * is already set and fills each null one with a default. The memory cache and bitmap pool come
 * from lazies whose factories receive this builder. The decoder pool gets its own lazy, the
 * listener becomes EventListenerFactory.NONE, and the registry becomes an ImageComponents of five
 * empty lists.
 */
package unnamed;

import android.content.Context;

public final class Builder {
   public final EventListenerFactory requestListener;
   public final LazyValue bitmapPoolLazy;
   public final AlignmentValues options;
   public final LazyValue decoderPoolLazy;
   public final LazyValue memoryCacheLazy;
   public final Context context;
   public final Config defaults;
   public ImageComponents registryBuilder;

   public Builder(ImageLoaderConfig loader) {
      this.context = loader.context.getApplicationContext();
      this.defaults = loader.defaults;
      this.memoryCacheLazy = loader.memoryCacheLazy;
      this.bitmapPoolLazy = loader.bitmapPoolLazy;
      this.decoderPoolLazy = loader.decoderPoolLazy;
      this.requestListener = loader.requestListener;
      this.registryBuilder = loader.registryBuilder;
      this.options = loader.options;
   }

   /**
    * Defaults go into locals, not fields, so each call builds new default lazies for the parts
    * that are still unset.
    */
   public final ImageLoaderConfig build() {
      LazyValue memoryCache = this.memoryCacheLazy;
      if (memoryCache == null) {
         // The factory gets this builder and kind 0; the bitmap pool below uses the same factory
         // class with kind 1.
         memoryCache = LazyFactory.create(new LazyComponentFactory(this, (byte) 0));
      }

      LazyValue bitmapPool = this.bitmapPoolLazy;
      if (bitmapPool == null) {
         bitmapPool = LazyFactory.create(new LazyComponentFactory(this, (byte) 1));
      }

      LazyValue decoderPool = this.decoderPoolLazy;
      if (decoderPool == null) {
         decoderPool = LazyFactory.create(new NodeFactoryKey((byte) 10));
      }

      EventListenerFactory listener = this.requestListener;
      if (listener == null) {
         listener = EventListenerFactory.NONE;
      }

      ImageComponents components = this.registryBuilder;
      if (components == null) {
         EmptyItemList empty = EmptyItemList.INSTANCE;
         components = new ImageComponents(empty, empty, empty, empty, empty);
      }

      return new ImageLoaderConfig(this.context, this.defaults, memoryCache, bitmapPool, decoderPool, listener, components, this.options);
   }

   public Builder(Context context) {
      this.context = context.getApplicationContext();
      this.defaults = Defaults.CONFIG;
      this.memoryCacheLazy = null;
      this.bitmapPoolLazy = null;
      this.decoderPoolLazy = null;
      this.requestListener = null;
      this.registryBuilder = null;
      boolean defaultEnabled = AlignmentValues.DEFAULT_ENABLED;
      this.options = new AlignmentValues((byte) 15);
   }
}
