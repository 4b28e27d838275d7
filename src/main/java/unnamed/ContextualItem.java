/*
 * Describes a screen that builds a Fragment in one of two modes, fixed by the constructor used.
 * Mode 0 wraps a book id and opens OpenBookFragment. Mode 1 wraps another ScreenArgs and adds
 * analytics context fields to the fragment that screen creates. The Object fields source and fArgs
 * change type with the mode: in mode 0 they hold the book id and the combined key, and in mode 1
 * the wrapped screen and the AnalyticsContext. Every method switches on mode before casting them.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

public final class ContextualItem implements ScreenArgs
{
  public final Object source;
  public final Object fArgs;
  public final byte mode;

  public ContextualItem(String bookId)
  {
    this.mode = 0;

    if (bookId == null) {
      throw new NullPointerException();
    }

    source = bookId;
    // The mode 0 key joins the interface's default key with the book id, and getKey returns it.
    fArgs = ArgumentValidator.combine(ScreenArgs.super.getKey(), bookId);
  }

  @Override
  public final boolean isEnabled() {
    switch(mode) {
      case 0:
        return false;
      default:
        return ((ScreenArgs)source).isEnabled();
    }
  }

  @Override
  public final Fragment createFragment(FragmentFactory builder) {
    byte currentMode = mode;
    Object obj = source;

    // A null builder throws NullPointerException even in mode 0, which never uses it.
    builder.getClass();
    switch(currentMode) {
      case 0: {
        String bookId = (String)obj;

        OpenBookFragment fragment = new OpenBookFragment();

        Bundle bundle = new Bundle();
        bundle.putString("BOOK_ID", bookId);
        SharedHelpers.mergeArguments(fragment, bundle);

        return fragment;
      }
      default: {
        Fragment fragment = ((ScreenArgs)obj).createFragment(builder);

        // Existing arguments are reused, so the wrapped screen's own entries survive and the
        // context keys are added beside them.
        Bundle args = fragment.getArguments() != null? fragment.getArguments() : new Bundle();

        AnalyticsContext f = (AnalyticsContext)fArgs;
        args.putString("context_value", f.getValue());
        args.putBoolean("context_is_intermediate", f.isIntermediate());
        ContextExtra extra = f.getExtra();
        // The extra and each of its fields are optional, and a null field is left out of the
        // bundle rather than stored.
        if(extra != null) {
          String value = extra.id;
          if(value != null) {
            args.putString("context_extra_id", value);
          }

          value = extra.title;
          if(value != null) {
            args.putString("context_extra_title", value);
          }

          value = extra.slug;
          if(value != null) {
            args.putString("context_extra_slug", value);
          }

          Number index = extra.index;
          if(index != null) {
            args.putInt("context_extra_index", index.intValue());
          }
        }

        fragment.setArguments(args);
        return fragment;
      }
    }
  }

  @Override
  public final String getKey() {
    switch(mode) {
      case 0:
        return (String) fArgs;
      default:
        return ((ScreenArgs)source).getKey();
    }
  }

  /**
   * Mode 1 needs both values: the screen is checked first, then the context, and either one being
   * null throws.
   */
  public ContextualItem(AnalyticsContext analyticsContext, ScreenArgs screen) {
    mode = 1;
    if(screen == null) {
      throw new NullPointerException();
    } else {
      if(analyticsContext == null) {
        throw new NullPointerException();
      }
      this.source = screen;
      this.fArgs = analyticsContext;
    }
  }
}
