/*
 * Immutable survey payload built by deserialization code that passes a bit mask of the properties
 * found in the input. The constructor fails if id or questions is missing. It forces each other
 * field to null when its bit is clear, whatever value was passed. After assignment it requires a
 * non-blank id, a non-empty question list and, when there is more than one question, a non-blank
 * title.
 */
package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

@SerializableModel
public final class SurveyMessagesPayload {
	public final String buttonText;
	public final List questions;
	public final String imageUrl;
	public final Integer delay;
	public final String subtitle;
	public final Boolean dismissible;
	public final Integer position;
	public final String id;
	public final String title;
	public final Boolean required;
	public final String closeText;
	public static final SurveyMessagesPayloadCompanion Companion;
	public static final LazyRef[] childSerializersTable;

	static {
		Companion = new SurveyMessagesPayloadCompanion();
		// Slot 2 is the only non-null entry; it holds a lazily created serializer from
		// QuestionsSerializerFactory.
		childSerializersTable = new LazyRef[]{
				null,
				null,
				LazyRefs.create(ThreadSafety.PUBLICATION, new QuestionsSerializerFactory((byte) 16)),
				null,
				null,
				null,
				null,
				null,
				null,
				null,
				null
		};
	}

	public SurveyMessagesPayload(
			int seenFields,
			String id,
			String title,
			List questions,
			Integer position,
			String subtitle,
			String buttonText,
			String closeText,
			String imageUrl,
			Integer delay,
			Boolean dismissible,
			Boolean required
	) {
		// Each bit of seenFields marks a property present in the input; id and questions are required
		if (5 != (seenFields & 5)) {
			// For example, seenFields 3 gives 3 & 5 = 1, so the clear questions bit sends control
			// into this branch.
			UiUtils.throwMissingFields(
					seenFields,
					5,
					SurveyMessagesPayloadSerializer.INSTANCE.getDescriptor()
			);
			throw null;
		}

		this.id = id;
		// Bit 2 is title, and bits 8 to 1024 cover position through required in argument order.
		if ((seenFields & 2) == 0) {
			title = null;
		}
		this.title = title;
		this.questions = questions;
		if ((seenFields & 8) == 0) {
			position = null;
		}
		this.position = position;
		if ((seenFields & 16) == 0) {
			subtitle = null;
		}
		this.subtitle = subtitle;
		if ((seenFields & 32) == 0) {
			buttonText = null;
		}
		this.buttonText = buttonText;
		if ((seenFields & 64) == 0) {
			closeText = null;
		}
		this.closeText = closeText;
		if ((seenFields & 128) == 0) {
			imageUrl = null;
		}
		this.imageUrl = imageUrl;
		if ((seenFields & 256) == 0) {
			delay = null;
		}
		this.delay = delay;
		if ((seenFields & 512) == 0) {
			dismissible = null;
		}
		this.dismissible = dismissible;
		if ((seenFields & 1024) == 0) {
			required = null;
		}
		this.required = required;

		boolean validated = !StringsKt.isBlank((CharSequence)id);
		if (!validated) {
			ErrorHelper.throwIllegalArgumentMessage("Failed requirement.");
			throw null;
		}

		boolean hasQuestions = !questions.isEmpty();
		if (!hasQuestions) {
			ErrorHelper.throwIllegalArgumentMessage("Failed requirement.");
			throw null;
		}

		// A single question may come without a title; two or more questions need a title that is
		// present and not blank.
		if (questions.size() > 1) {
			if (!(title != null && !StringsKt.isBlank((CharSequence)title))) {
				ErrorHelper.throwIllegalArgumentMessage("Failed requirement.");
				throw null;
			}
		}
	}

}
