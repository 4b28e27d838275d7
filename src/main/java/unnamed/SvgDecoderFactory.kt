package unnamed

/** Creates an [SvgDecoder] for sources that have the SVG mime type or SVG content. */
class SvgDecoderFactory : DecoderFactory {

  override fun createDecoder(source: SourceWrapper, options: Options) : Decoder? {
    return if (source.mimeType() == "image/svg+xml" || SvgDetector.isSvg(
        source.source().peek())) {
      SvgDecoder(source.source(), options)
    } else {
      null
    }
  }

  /**
   * All instances are equal, so the hash is a constant.
   */
  override fun equals(other: Any?) = other is SvgDecoderFactory

  override fun hashCode() = true.hashCode()
}
