/*
 * Holds the arguments of one of two composable rendering calls and replays them when invoked with
 * a composer; kind picks between a tinted icon and a checkbox row, and both paths pass the same
 * stored values to SharedHelpers.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class BannerContentLambda implements Function2 {

  public final String title;
  public final s41 theme;
  public final lo9 config;
  public final int changedFlags;
  public final CoroutineContext2 viewModel;
  public final boolean enabled;
  public final ContentStyle modifier;
  public final byte defaultsFlags;
  public final byte kind;
  public final Function0 onClick;

  public /* synthetic */ BannerContentLambda(
      final CoroutineContext2 viewModel,
      final boolean enabled,
      final ContentStyle modifier,
      final String title,
      final lo9 config,
      final s41 theme,
      final Function0 onClick,
      final int changedFlags,
      final int defaultsFlags,
      final byte kind) {
    this.kind = kind;
    this.viewModel = viewModel;
    this.enabled = enabled;
    this.modifier = modifier;
    this.title = title;
    this.config = config;
    this.theme = theme;
    this.onClick = onClick;
    this.changedFlags = changedFlags;
    // The int is narrowed to a byte, so only its low eight bits survive, e.g. 257 is stored as 1.
    this.defaultsFlags = (byte) defaultsFlags;
  }

  @Override
  public final Object invoke(final Object arg0, final Object arg1) {
    // Kind 0 renders the tinted icon; every other kind falls through to the checkbox row.
    switch (this.kind) {
      case 0:
        {
          // The second argument must be a non-null Integer, checked by the cast and getClass, but
          // its value is ignored; the flags come from the stored changedFlags instead.
          cr2 composer = (cr2) arg0;
          ((Integer) arg1).getClass();
          // The lowest bit is set before el6.U sees the flags, e.g. a stored 4 is passed as 5.
          int flags = el6.U(this.changedFlags | 1);
          SharedHelpers.renderTintedIcon(
              this.viewModel,
              this.enabled,
              this.modifier,
              this.title,
              this.config,
              this.theme,
              this.onClick,
              composer,
              flags,
              this.defaultsFlags);
          return Unit.INSTANCE;
        }
      default:
        {
          cr2 composer = (cr2) arg0;
          ((Integer) arg1).getClass();
          int flags = el6.U(this.changedFlags | 1);
          SharedHelpers.renderCheckboxRow(
              this.viewModel,
              this.enabled,
              this.modifier,
              this.title,
              this.config,
              this.theme,
              this.onClick,
              composer,
              flags,
              this.defaultsFlags);
          return Unit.INSTANCE;
        }
    }
  }
}
