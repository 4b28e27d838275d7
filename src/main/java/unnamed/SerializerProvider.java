/*
 * Supplies one serializer or default value per call, chosen by a byte fixed at construction, so
 * each instance always takes the same case. Most cases wrap an element serializer singleton in a
 * new list serializer, and some build enum serializers from wire names. A few return plain values
 * such as Unit, a color pair or a statement list. Any byte outside 0 to 28 falls through to the
 * OptionSerializer list.
 */
package unnamed;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SerializerProvider implements Function0 {
    /**
     * Selects the case in invoke. Every call gives an equivalent result, though most cases build
     * new objects each time.
     */
    public final byte typeIndex;

    public SerializerProvider(byte b) {
        this.typeIndex = b;
    }

    @Override
    public final Object invoke() {
        switch (typeIndex) {
            case 0:
                // Cases 0 and 7 build the same TextEntrySerializer list, so both indexes give
                // equivalent serializers.
                return new ElementListSerializer(TextEntrySerializer.INSTANCE);
            case 1:
                return new ElementListSerializer(QuizQuestionSerializer.INSTANCE);
            case 2:
                return QuizKind.Companion.serializer();
            case 3:
                return new ElementListSerializer(QuizOptionSerializer.INSTANCE);
            case 4:
                // The string is the serial name, and QuizKind.values() supplies the constants in
                // declaration order.
                return new NamedValueSerializer(
                        "data.source.remote.network.rest.entity.RestShortsQuiz.QuizType"
                        , QuizKind.values()
                );
            case 5:
                return new ElementListSerializer(ReviewEntrySerializer.INSTANCE);
            case 6:
                return new ElementListSerializer(ReviewGroupSerializer.INSTANCE);
            case 7:
                return new ElementListSerializer(TextEntrySerializer.INSTANCE);
            case 8:
                return new ElementListSerializer(ReviewItemSerializer.INSTANCE);
            case 9:
                // Serializer for a single object value: UnsupportedPlatform.INSTANCE is its only
                // value, with no annotations.
                return new NamedValueSerializer(
                        "project.remote_config.firebase_remote_config.config.ReviewFirebaseConfig.Platform.Unsupported"
                        , UnsupportedPlatform.INSTANCE
                        , new Annotation[0]
                );
            case 10:
                return new IndexState(0);
            case 11:
                return new DiffConfig(DiffStrategy.CZ_ITEMS);
            case 12:
                // Cases 12 to 14 all return Unit and build nothing.
                return Unit.INSTANCE;
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                // Reads the accent color once so both members of the pair start from it; the
                // second is derived by withAlpha with 0.4f.
                long j = ColorTokens.accent;
                return new ColorPair(j, ColorTokens.withAlpha(j, 0.4f));
            case 16:
                return new EdgeValues(0.0f, 0.0f, 0.0f, 0.0f);
            case 17:
                // Wire names and annotation slots pair with AnswerKind.values() by position, and
                // both arrays hold fourteen entries. Adding or reordering a constant needs a
                // matching change in both arrays.
                return Preconditions.createEnumSerializer(
                        "com.talsano.surveys.entities.survey.SurveyAnswerType",
                        AnswerKind.values(),
                        new String[]{"smiley_scale", "single", "multiple", "text", "date", "csat", "numerical_scale", "rating", "matrix", "nps", "form", "button_next", "button_close", "button_link"}
                        ,
                        new Annotation[][]{null, null, null, null, null, null, null, null, null, null, null, null, null, null}
                );
            case 18:
                // Cases 18 and 27 build identical operator serializers, with wire names "or" then
                // "and".
                return Preconditions.createEnumSerializer(
                        "com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator",
                        LogicOperatorKind.values(),
                        new String[]{"or", "and"},
                        new Annotation[][]{null, null}
                );
            case 19:
                return new ElementListSerializer(LogicGroupSerializer.INSTANCE);
            case 20:
                // Three wire names pair with ConditionKind constants by position.
                return Preconditions.createEnumSerializer(
                        "com.talsano.surveys.entities.survey.surveyLogic.single.SurveyLogicSingleCondition",
                        ConditionKind.values(),
                        new String[]{"is", "is_not", "has_any_value"},
                        new Annotation[][]{null, null, null}
                );
            case 21:
                return new ElementListSerializer(ConditionSerializer.INSTANCE);
            case 22:
                return SmileyStyleKind.Companion.serializer();
            case 23:
                // Case 22 asks SmileyStyleKind's companion for its serializer, while this case
                // builds one directly from three wire names.
                return Preconditions.createEnumSerializer(
                        "com.talsano.surveys.entities.survey.questions.question.smileyScale.SmileyScaleStyleType",
                        SmileyStyleKind.values(),
                        new String[]{"emojis", "outlined", "filled"},
                        new Annotation[][]{null, null, null}
                );
            case 24:
                // Builds a list of three statements, each with a string resource, a panel color
                // attribute and an accent color attribute. The last two share the orange pair.
                return kotlin.collections.b.h(new JourneyStatement[]{
                        new JourneyStatement(
                                com.miretra.books.R.string.journey_statement_text_1,
                                com.miretra.books.R.attr.colorPanelPrimary,
                                com.miretra.books.R.attr.colorPrimary
                        ),
                        new JourneyStatement(
                                com.miretra.books.R.string.journey_statement_text_2,
                                com.miretra.books.R.attr.colorPanelOrange,
                                com.miretra.books.R.attr.colorAccentOrange
                        ),
                        new JourneyStatement(
                                com.miretra.books.R.string.journey_statement_text_3,
                                com.miretra.books.R.attr.colorPanelOrange,
                                com.miretra.books.R.attr.colorAccentOrange
                        )
                });
            case 25:
                return new ElementListSerializer(AnswerSerializer.INSTANCE);
            case 26:
                return new ElementListSerializer(QuestionSerializer.INSTANCE);
            case 27:
                return Preconditions.createEnumSerializer(
                        "com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator",
                        LogicOperatorKind.values(),
                        new String[]{"or", "and"},
                        new Annotation[][]{null, null}
                );
            case 28:
                return new ElementListSerializer(ChoiceSerializer.INSTANCE);
            // Case 29 and every other unmatched byte, negatives included, return the
            // OptionSerializer list.
            default:
                return new ElementListSerializer(OptionSerializer.INSTANCE);
        }
    }
}
