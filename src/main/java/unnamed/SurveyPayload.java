/*
 * Serializable survey description whose constructor receives a presence bitmask from the generated
 * deserializer. Required fields must all be present, missing optional ones get defaults, and a
 * blank id or prompt is rejected.
 */
package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

@SerializeWith
public final class SurveyPayload {

    public static final SurveyPayloadCompanion Companion = new SurveyPayloadCompanion();

    public final String id;
    public final String title;
    public final String prompt;
    public final String description;
    public final SurveyType type;
    public final List options;
    public final List tags;

    public SurveyPayload(int i, String id, String title, String prompt, String description, SurveyType type, List options, List tags) {
        // 21 is bits 1, 4 and 16, which stand for id, prompt and type. For example, i = 23 passes,
        // while i = 5 lacks the type bit and fails with a missing-fields error.
        if (21 != (21 & i)) {
            PluginExceptions.missingFields(i, 21, SurveyPayloadSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        // A missing title or description becomes an empty string, and a missing list becomes the
        // shared EmptyItems instance.
        if ((i & 2) == 0) {
            this.title = "";
        } else {
            this.title = title;
        }
        this.prompt = prompt;
        if ((i & 8) == 0) {
            this.description = "";
        } else {
            this.description = description;
        }
        this.type = type;
        if ((i & 32) == 0) {
            this.options = EmptyItems.INSTANCE;
        } else {
            this.options = options;
        }
        if ((i & 64) == 0) {
            this.tags = EmptyItems.INSTANCE;
        } else {
            this.tags = tags;
        }
        // This runs after assignment, so an id or prompt that is present but only whitespace still
        // fails through CoroutineErrors.illegalArgument.
        if (StringsKt.isBlank(id)) {
            CoroutineErrors.illegalArgument("Failed requirement.");
            throw null;
        } else if (StringsKt.isBlank(prompt)) {
            CoroutineErrors.illegalArgument("Failed requirement.");
            throw null;
        }
    }
}
