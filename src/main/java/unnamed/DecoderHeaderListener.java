/*
 * Configures an Android ImageDecoder once the image header is known. It computes a target size
 * from the request's decode options and records in the shared BooleanHolder whether the image is
 * being downscaled, so the caller can read that afterwards. It then sets the partial-image
 * listener, allocator, memory policy, color space and premultiplication from the same options.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.util.Size;

public final class DecoderHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final BitmapDecoder request;
    public final BooleanHolder sizeState;

    public DecoderHeaderListener(BitmapDecoder request, BooleanHolder sizeState) {
        this.request = request;
        this.sizeState = sizeState;
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        Size size = info.getSize();
        int width = size.getWidth();
        int height = size.getHeight();
        BitmapDecoder request = this.request;
        DecodeOptions options = request.dispatcher;
        TargetSize targetSize = options.size;
        ScaleMode scale = options.scale;
        OptionKey sizeLimitKey = ImageSizeKeys.SIZE_LIMIT;
        long dstSize = ViewModelScope.targetDimensions(width, height, targetSize, scale, (TargetSize) OptionLookup.read(options, sizeLimitKey));
        // The target comes back packed in one long, with width in the high 32 bits and height in
        // the low 32. For example, 1024x768 arrives as (1024L << 32) | 768.
        int dstWidth = (int) (dstSize >> 32);
        int dstHeight = (int) (dstSize & 4294967295L);
        // Only images with a positive width and height whose size differs from the target are
        // resized. In every other case sizeState is left untouched.
        if (width > 0 && height > 0 && (width != dstWidth || height != dstHeight)) {
            double multiplier = ViewModelScope.scaleFactor(width, height, dstWidth, dstHeight, options.scale, (TargetSize) OptionLookup.read(options, sizeLimitKey));
            boolean downscaled = multiplier < 1.0;
            this.sizeState.value = downscaled;
            // A downscale is always applied, but an upscale only under EXACT precision. Example:
            // 4000x3000 with multiplier 0.25 sets a 1000x750 target.
            if (downscaled || options.precision == Precision.EXACT) {
                decoder.setTargetSize(MathUtils.round((double) width * multiplier), MathUtils.round(multiplier * (double) height));
            }
        }

        decoder.setOnPartialImageListener(new PartialDecodeListener(request));
        // 3 is the hardware allocator, 1 the software one
        decoder.setAllocator(ImageDecodeKeys.bitmapConfig(options) == Bitmap.Config.HARDWARE ? 3 : 1);
        // 1 is the default memory policy, 0 the low-RAM one
        decoder.setMemorySizePolicy(!(Boolean) OptionLookup.read(options, ImageDecodeKeys.LOW_MEMORY) ? 1 : 0);
        OptionKey colorSpaceKey = ImageDecodeKeys.COLOR_SPACE;
        if ((ColorSpace) OptionLookup.read(options, colorSpaceKey) != null) {
            decoder.setTargetColorSpace((ColorSpace) OptionLookup.read(options, colorSpaceKey));
        }

        // The decoder flag asks for unpremultiplied pixels, so it is the inverse of the
        // PREMULTIPLIED option.
        decoder.setUnpremultipliedRequired(!(Boolean) OptionLookup.read(options, ImageDecodeKeys.PREMULTIPLIED));
    }
}
