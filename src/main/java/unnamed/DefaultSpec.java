/*
 * Final subclass of ContentCaptureHolderBase that adds nothing, so all its behaviour comes from
 * the base.
 */
package unnamed;

public final class DefaultSpec extends ContentCaptureHolderBase {}
