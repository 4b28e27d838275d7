/*
 * Given a Locale, builds a LocaleFetcher for the owner repository, wraps it in a SuspendTask and a
 * RateLimitedRequest using the owner's rateLimiter, and returns that request's result. The Locale
 * is only null-checked.
 */
package unnamed;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

public final class LocaleHandler implements Function1 {
	public final byte kind;
	public final LocalizedContentRepository owner;

	public LocaleHandler(LocalizedContentRepository owner, byte kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final Object invoke(Object value) {

		byte kind = this.kind;
		LocalizedContentRepository owner = this.owner;
		Limiter limiter;
		// The mapping is inverted: a nonzero kind builds fetcher variant 0, and kind 0 builds
		// variant 1.
		if (kind != 0) {
			Locale locale = (Locale) value;
			locale.getClass();
			limiter = owner.rateLimiter;
			LocaleFetcher fetcher = new LocaleFetcher(owner, (byte) 0);
			return new RateLimitedRequest(new SuspendTask(fetcher, null, (byte) 1), limiter, null).result;
		}
		Locale locale = (Locale) value;
		locale.getClass();
		limiter = owner.rateLimiter;
		LocaleFetcher fetcher2 = new LocaleFetcher(owner, (byte) 1);
		return new RateLimitedRequest(new SuspendTask(fetcher2, null, (byte) 1), limiter, null).result;
	}
}
