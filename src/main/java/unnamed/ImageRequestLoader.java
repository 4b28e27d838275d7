/*
 * Serves Media3's BitmapLoader through Coil. URIs and byte arrays both go through load, which
 * enqueues a Coil request on the shared image loader and completes a SettableFuture from the
 * request's success or error callback. Each request is built by request, which fixes the size and
 * turns hardware bitmaps off. decodeBitmap(Uri) is a blocking variant that returns a copied bitmap
 * or null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.media3.common.util.BitmapLoader;
import androidx.media3.common.util.Util;

import coil3.Image;
import coil3.ImageLoader;
import coil3.ImageLoaders;
import coil3.Image_androidKt;
import coil3.request.Disposable;
import coil3.request.ErrorResult;
import coil3.request.ImageRequest;
import coil3.request.ImageRequests_androidKt;
import coil3.request.ImageResult;
import coil3.request.SuccessResult;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

public final class ImageRequestLoader implements BitmapLoader {
    public final Context context;

    public ImageRequestLoader(Context context) {
        this.context = context;
    }

    @Override
    public boolean supportsMimeType(String mimeType) {
        // Accepts only MIME types that Android's BitmapFactory can decode, as Media3's Util
        // reports them.
        return Util.isBitmapFactorySupportedMimeType(mimeType);
    }

    @Override
    public ListenableFuture<Bitmap> loadBitmap(Uri url) {
        return load((Object) url);
    }

    @Override
    public ListenableFuture<Bitmap> decodeBitmap(byte[] imageData) {
        return load((Object) imageData);
    }

    public final Bitmap decodeBitmap(Uri url) {
        try {
            // Runs the request on the calling thread; any result other than SuccessResult, or any
            // throwable, gives null instead of an exception.
            ImageResult loaded = ImageLoaders.executeBlocking(ImageLoaderProvider.getImageLoader(context), request(url));
            if (!(loaded instanceof SuccessResult)) {
                return null;
            }
            Bitmap bitmap = Image_androidKt.toBitmap(((SuccessResult) loaded).getImage());
            Bitmap.Config config = bitmap.getConfig();
            // Returns an immutable copy in the same config, or in ARGB_8888 when getConfig gives
            // null.
            return bitmap.copy(config == null ? Bitmap.Config.ARGB_8888 : config, false);
        } catch (Throwable th) {
            return null;
        }
    }

    public final ListenableFuture<Bitmap> load(Object data) {
        SettableFuture<Bitmap> future = SettableFuture.create();
        ImageLoader imageLoader = ImageLoaderProvider.getImageLoader(context);
        ImageRequest request = request(data).newBuilder()
                .listener(new ImageRequest.Listener() {
                    @Override
                    public void onSuccess(ImageRequest request, SuccessResult result) {
                        // The future gets a bitmap from the success image, while an error passes
                        // the request's throwable to the future, so callers see the failure when
                        // they read the result.
                        future.set(Image_androidKt.toBitmap(result.getImage()));
                    }

                    @Override
                    public void onError(ImageRequest request, ErrorResult result) {
                        future.setException(result.getThrowable());
                    }
                })
                .build();
        // Enqueueing returns at once, and the listener set above completes the future later.
        Disposable disposableEnqueue = imageLoader.enqueue(request);
        // A cancelled future cancels the request it waits for.
        future.addListener(() -> {
            if (future.isCancelled()) {
                disposableEnqueue.dispose();
            }
        }, MoreExecutors.directExecutor());
        return future;
    }

    /** Width and height both use the artwork size, so requests are square, e.g. 512 gives 512x512. */
    private ImageRequest request(Object data) {
        ImageRequest.Builder builder = new ImageRequest.Builder(context).data(data).size(ImageVariants.DEFAULT_SIZE);
        // A software bitmap, which can be copied and sent to other processes.
        return ImageRequests_androidKt.allowHardware(builder, false).build();
    }
}
