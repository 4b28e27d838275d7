/*
 * Describes one analytics event out of a fixed set, selected by the kind byte. getEventName maps
 * kind to an event name, and getParams builds the parameter map, which always carries a "context"
 * entry read from the AnalyticsContext. Three kinds add a second constant parameter. The
 * constructor stores the context in every branch, so kind changes only the name and the extra
 * parameter.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;

public final class AnalyticsEvent8 implements EventSpec {
	/**
	 * Queried on each getParams call, so the "context" value is read when the map is built, not
	 * when the event is created.
	 */
	public final AnalyticsContext contextProvider;
	/**
	 * Event selector: 0 to 28 pick specific names in getEventName, while 29 and any other value
	 * fall to the default name.
	 */
	public final byte kind;
	

	/**
	 * Takes the context provider and the kind byte; the kind is stored first, before the null
	 * check on context.
	 */
	public AnalyticsEvent8(AnalyticsContext context, byte n) {
		this.kind = n;
		// Acts as a null check: a null context throws NullPointerException before contextProvider
		// is set.
		context.getClass();
		// Every case, including the default and case 1 that falls through to the final assignment,
		// stores the same context, so this switch does nothing beyond that assignment.
		switch (n) {
			default: {
				this.contextProvider = context;
				return;
			}
			case 29: {
				this.contextProvider = context;
				return;
			}
			case 28: {
				this.contextProvider = context;
				return;
			}
			case 27: {
				this.contextProvider = context;
				return;
			}
			case 26: {
				this.contextProvider = context;
				return;
			}
			case 25: {
				this.contextProvider = context;
				return;
			}
			case 24: {
				this.contextProvider = context;
				return;
			}
			case 23: {
				this.contextProvider = context;
				return;
			}
			case 22: {
				this.contextProvider = context;
				return;
			}
			case 21: {
				this.contextProvider = context;
				return;
			}
			case 20: {
				this.contextProvider = context;
				return;
			}
			case 19: {
				this.contextProvider = context;
				return;
			}
			case 18: {
				this.contextProvider = context;
				return;
			}
			case 17: {
				this.contextProvider = context;
				return;
			}
			case 16: {
				this.contextProvider = context;
				return;
			}
			case 15: {
				this.contextProvider = context;
				return;
			}
			case 14: {
				this.contextProvider = context;
				return;
			}
			case 13: {
				this.contextProvider = context;
				return;
			}
			case 12: {
				this.contextProvider = context;
				return;
			}
			case 11: {
				this.contextProvider = context;
				return;
			}
			case 10: {
				this.contextProvider = context;
				return;
			}
			case 9: {
				this.contextProvider = context;
				return;
			}
			case 8: {
				this.contextProvider = context;
				return;
			}
			case 7: {
				this.contextProvider = context;
				return;
			}
			case 6: {
				this.contextProvider = context;
				return;
			}
			case 5: {
				this.contextProvider = context;
				return;
			}
			case 4: {
				this.contextProvider = context;
				return;
			}
			case 3: {
				this.contextProvider = context;
				return;
			}
			case 2: {
				this.contextProvider = context;
				return;
			}
			case 1:
		}
		this.contextProvider = context;
	}

	/**
	 * Returns the name for kind. For example, kind 0 skips every labelled case and returns
	 * "auth_logout", kind 7 returns "user_tap_free_days", and kind 29 or -1 hit the default
	 * "journey_daily_goal_view".
	 */
	@Override
	public final String getEventName() {
		switch (this.kind) {
			default: {
				// Reached for kind 29 and for any kind above 29 or below 0.
				return "journey_daily_goal_view";
			}
			case 28: {
				return "journey_commitment_to_streak_view";
			}
			case 27: {
				return "journey_book_show_more";
			}
			case 26: {
				return "journey_book_view";
			}
			case 25: {
				return "journey_attraction_channel_view";
			}
			case 24: {
				return "journey_areas_view";
			}
			case 23: {
				return "journey_age_view";
			}
			case 22: {
				return "journey_additional_question_view";
			}
			case 21: {
				return "infographics_upsell_info_action";
			}
			case 20: {
				return "infographics_upsell_list_action";
			}
			case 19: {
				return "infographics_upsell_banner_hide";
			}
			case 18: {
				return "gift_readwell_view";
			}
			case 17: {
				return "delete_account_view";
			}
			case 16: {
				return "delete_account_unsubscribe_view";
			}
			case 15: {
				return "delete_account_success";
			}
			case 14: {
				return "delete_account_reauth_view";
			}
			case 13: {
				return "delete_account_reauth_email_view";
			}
			case 12: {
				return "delete_account_intent";
			}
			case 11: {
				return "contact_support_view";
			}
			case 10: {
				return "cancel_flow_view";
			}
			case 9: {
				return "cancel_flow_keep_subscription";
			}
			case 8: {
				return "cancel_flow_contact_support";
			}
			case 7: {
				return "user_tap_free_days";
			}
			case 6: {
				return "auth_view";
			}
			case 5: {
				return "auth_skip";
			}
			case 4: {
				return "auth_sign_up_view";
			}
			case 3: {
				return "auth_sign_in_view";
			}
			case 2: {
				return "auth_sign_in_otp_view";
			}
			case 1: {
				return "auth_sign_in_otp_code_view";
			}
			// Kind 0 falls through to the return below.
			case 0:
		}
		return "auth_logout";
	}
	
	/**
	 * Builds a fresh map per call; most kinds return a single-entry map from
	 * Collections.singletonMap holding only "context", which cannot be modified.
	 */
	@Override
	public final Map getParams() {
		// Kinds 0 to 29 are listed one by one, but only 7, 20 and 21 differ from the default
		// branch, so a change to the context parameter must be made in every branch.
		switch (this.kind) {
			default: {
				// For instance, kind 40 returns a map whose only key is "context".
				return java.util.Collections.singletonMap("context", this.contextProvider.getValue());
			}
			case 29: {
				return java.util.Collections.singletonMap("context", this.contextProvider.getValue());
			}
			case 28: {
				return java.util.Collections.singletonMap("context", this.contextProvider.getValue());
			}
			case 27: {
				return java.util.Collections.singletonMap("context", this.contextProvider.getValue());
			}
			case 26: {
				return java.util.Collections.singletonMap("context", this.contextProvider.getValue());
			}
			case 25: {
				return java.util.Collections.singletonMap("context", this.contextProvider.getValue());
			}
			case 24: {
				return java.util.Collections.singletonMap("context", this.contextProvider.getValue());
			}
			case 23: {
				return java.util.Collections.singletonMap("context", this.contextProvider.getValue());
			}
			case 22: {
				return java.util.Collections.singletonMap("context", this.contextProvider.getValue());
			}
			case 21: {
				// Kinds 21 and 20 both add "type" set to "BESTSELLERS" after "context", giving two
				// entries.
				return kotlin.collections.MapsKt.mapOf(new Pair("context", this.contextProvider.getValue()), new Pair("type", "BESTSELLERS"));
			}
			case 20: {
				// Same two-entry map as kind 21, built with Kotlin's mapOf from two pairs.
				return kotlin.collections.MapsKt.mapOf(new Pair("context", this.contextProvider.getValue()), new Pair("type", "BESTSELLERS"));
			}
			case 19: {
				return java.util.Collections.singletonMap("context", this.contextProvider.getValue());
			}
			case 18: {
				return java.util.Collections.singletonMap("context", this.contextProvider.getValue());
			}
			case 17: {
				return java.util.Collections.singletonMap("context", this.contextProvider.getValue());
			}
			case 16: {
				return java.util.Collections.singletonMap("context", this.contextProvider.getValue());
			}
			case 15: {
				return java.util.Collections.singletonMap("context", this.contextProvider.getValue());
			}
			case 14: {
				return java.util.Collections.singletonMap("context", this.contextProvider.getValue());
			}
			case 13: {
				return java.util.Collections.singletonMap("context", this.contextProvider.getValue());
			}
			case 12: {
				return java.util.Collections.singletonMap("context", this.contextProvider.getValue());
			}
			case 11: {
				return java.util.Collections.singletonMap("context", this.contextProvider.getValue());
			}
			case 10: {
				return java.util.Collections.singletonMap("context", this.contextProvider.getValue());
			}
			case 9: {
				return java.util.Collections.singletonMap("context", this.contextProvider.getValue());
			}
			case 8: {
				return java.util.Collections.singletonMap("context", this.contextProvider.getValue());
			}
			case 7: {
				// Kind 7 adds "content_type" set to "b2b_banner" next to "context".
				return kotlin.collections.MapsKt.mapOf(new Pair("context", this.contextProvider.getValue()), new Pair("content_type", "b2b_banner"));
			}
			case 6: {
				return java.util.Collections.singletonMap("context", this.contextProvider.getValue());
			}
			case 5: {
				return java.util.Collections.singletonMap("context", this.contextProvider.getValue());
			}
			case 4: {
				return java.util.Collections.singletonMap("context", this.contextProvider.getValue());
			}
			case 3: {
				return java.util.Collections.singletonMap("context", this.contextProvider.getValue());
			}
			case 2: {
				return java.util.Collections.singletonMap("context", this.contextProvider.getValue());
			}
			case 1: {
				return java.util.Collections.singletonMap("context", this.contextProvider.getValue());
			}
			case 0:
		}
		// Kind 0 ends here with the context-only map, the same result as the default branch.
		return java.util.Collections.singletonMap("context", this.contextProvider.getValue());
	}
}
