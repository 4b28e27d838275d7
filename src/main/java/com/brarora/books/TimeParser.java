/*
 * Parses a clock time string in "HH:mm" form with a fixed US locale into a Date, as a no-argument
 * lambda. Safe.orDefault can then run it and replace failures.
 */
package com.brarora.books;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class TimeParser extends Lambda<Date> implements Function0<Date> {
  TimeParser(String _time) {
    super(0);
    this.time = _time;
  }

  @Override
  public final Date invoke() {
    try {
      return new SimpleDateFormat("HH:mm", Locale.US).parse(this.time);
    } catch (Throwable thrown) {
      // Any failure, including a checked parse exception, leaves invoke unchanged so the caller
      // sees it.
      throw rethrow(thrown);
    }
  }

  // Passes a checked exception on without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  final String time;
}
