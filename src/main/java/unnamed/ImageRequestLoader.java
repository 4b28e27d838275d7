package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import kotlin.coroutines.EmptyCoroutineContext;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Loads artwork through the shared image loader, either as an async future or as a blocking
 * bitmap.
 */
public final class ImageRequestLoader implements ImageSource {
    public final Context context;

    public ImageRequestLoader(Context context) {
        this.context = context;
    }

    /**
     * Both overloads go through load(Object), so Uri and byte[] requests are built the same way.
     */
    @Override
    public PendingResult load(Uri url) {
        return load((Object) url);
    }

    @Override
    public PendingResult load(byte[] imageData) {
        return load((Object) imageData);
    }

    /**
     * Blocks the caller until the request finishes. Returns null if the result isn't a success,
     * has no image or no bitmap, or if anything throws.
     */
    public final Bitmap decodeBitmap(Uri url) {
        Object result;
        try {
            OutcomeCompanion companion = Outcome.Companion;
            LoaderTask task = new LoaderTask((byte) 15, null, this, url);
            Object loaded = ImageCoroutines.runBlocking(EmptyCoroutineContext.INSTANCE, task);
            SuccessResult success;
            if (loaded instanceof SuccessResult) {
                success = (SuccessResult) loaded;
            } else {
                success = null;
            }
            if (success != null) {
                Image image = success.image;
                if (image != null) {
                    Bitmap bitmap = ImageCoroutines.toBitmap(image);
                    if (bitmap != null) {
                        Bitmap.Config config = bitmap.getConfig();
                        // The copy is immutable. A null config falls back to ARGB_8888.
                        result = bitmap.copy(config == null ? Bitmap.Config.ARGB_8888 : config, false);
                    } else {
                        result = null;
                    }
                } else {
                    result = null;
                }
            } else {
                result = null;
            }
        } catch (Throwable th) {
            OutcomeCompanion companion2 = Outcome.Companion;
            result = new OutcomeFailure(th);
        }
        // A caught failure turns into null, so callers never receive the exception.
        return (Bitmap) (!(result instanceof OutcomeFailure) ? result : null);
    }

    public final BitmapResultFuture load(Object data) {
        BitmapResultFuture future = new BitmapResultFuture();
        Context context = this.context;
        ImageLoader imageLoader = ImageLoaderProvider.getImageLoader(context);
        ImageRequestBuilder builder = new ImageRequestBuilder(context);
        builder.data = data;
        Object medium = MediaSessionHolder.medium;
        // Width and height both use artworkSize, so requests are square, e.g. 512 gives 512x512.
        int intValue = (Integer) MediaExtractorWithCache.artworkSize.get();
        Dimension.requireValid(intValue);
        Dimension dimension = new Dimension(intValue);
        Dimension.requireValid(intValue);
        Dimension dimension2 = new Dimension(intValue);
        builder.sizeResolver = new RealSizeResolver(new SizeSpec(dimension, dimension2));
        ParameterKey defaultKey = ImageViewBinder.defaultKey;
        ParametersBuilder parameters = builder.parameters();
        ParameterKey enabledKey = ImageViewBinder.enabledKey;
        parameters.values.put(enabledKey, Boolean.FALSE);
        builder.callback = new RequestCallbackDelegate(future, future, false);
        Disposable disposableEnqueue = imageLoader.enqueue(builder.build());
        // Runs when the future completes and is given the request's Disposable.
        future.addListener(new ResultTask(future, disposableEnqueue, (byte) 16), new InlineExecutor((byte) 0));
        return future;
    }
}
