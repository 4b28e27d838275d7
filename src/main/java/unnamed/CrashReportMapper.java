/*
 * Function whose behaviour is picked by the byte given at construction. 0 counts the set bits of
 * an Integer, 1 maps a file name to a code, and 2 parses a file as a JSON crash report into an
 * Optional. Any other value returns a new empty list.
 */
package unnamed;

import android.util.JsonReader;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Optional;
import java.util.function.Function;

public final class CrashReportMapper implements Function {

	public final byte switching_field;

	public CrashReportMapper(byte id) {
		this.switching_field = id;
	}

	@Override
	public final Object apply(Object it) {
		switch (this.switching_field) {
			case 0:
				return Integer.bitCount(((Integer) it));

			case 1:
				String name = ((File)it).getName();
				name.getClass();
				// trigger-type-anomaly gives 8, trigger-type-oom gives 7 and any other name gives
				// 0.
				return (!name.equals("trigger-type-anomaly") ? (!name.equals("trigger-type-oom") ? Integer.valueOf(0) : Integer.valueOf(7)) : Integer.valueOf(8));

			case 2:
				File file = (File)it;
				Optional result;
				try {
					JsonCodec codec = FileUtils.jsonCodec;
					String text = FileUtils.readText(file);
					codec.getClass();

					CrashReport report;
					try (JsonReader reader = new JsonReader(new StringReader(text))) {
						report = JsonCodec.read(reader);
					} catch (IllegalStateException e) {
						// Parser state errors become IOException so that, like read failures, they
						// yield an empty Optional.
						throw new IOException(e);
					}

					result = Optional.of(report);
				} catch (IOException e) {
					result = Optional.empty();
				}

				return result;

			default:
				return new ArrayList();

		}
	}


}
