/*
 * Works as a tagged factory: invoke picks one of thirty branches by the byte given at construction
 * and builds its value on each call. Branches produce enum mappings through vhe.G or lh4, vb0
 * wrappers, companion serializers, and a few display values: a color pair, four zero floats and a
 * list of three journey statements. Cases 10 to 12 return only Unit.
 */
package unnamed;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TypeSerializerProvider implements Function0 {
    /**
     * Values 0 to 28 select a case. Anything else reaches the default branch, which repeats the
     * or/and operator mapping.
     */
    public final byte caseId;

    public TypeSerializerProvider(byte b) {
        this.caseId = b;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return QuizType.Companion.serializer();
            case 1:
                return new vb0(QuizItemSerializer.INSTANCE);
            case 2:
                QuizType[] values = QuizType.values();
                values.getClass();
                // Unlike the vhe.G branches, this lh4 call gets only the type name and the
                // constants, with no wire-name or annotation arrays.
                return new lh4("data.source.remote.network.rest.entity.RestShortsQuiz.QuizType", values);
            case 3:
                return new vb0(RestItemSerializer.INSTANCE);
            case 4:
                return new vb0(RestItemDetailSerializer.INSTANCE);
            case 5:
                return new vb0(gsd.a);
            case 6:
                return new vb0(RestItemGroupSerializer.INSTANCE);
            case 7:
                // Case 7 describes a single object, UnsupportedPlatform.INSTANCE, with an empty
                // annotation array.
                return new lh4("project.remote_config.firebase_remote_config.config.ReviewFirebaseConfig.Platform.Unsupported", UnsupportedPlatform.INSTANCE, new Annotation[0]);
            case 8:
                return new joc(0);
            case 9:
                return new mz0(lz0.g);
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                long color = pm2.c;
                // Pairs the base color pm2.c with the result of pm2.b applied to that same color
                // and 0.4f.
                return new y6d(color, pm2.b(color, 0.4f));
            case 14:
                return new cu9(0.0f, 0.0f, 0.0f, 0.0f);
            case 15:
                // Fourteen wire names map by position to SurveyAnswerType.values(), so
                // smiley_scale goes with the first constant and button_link with the last. The
                // annotation array has one null per constant.
                return vhe.G("com.talsano.surveys.entities.survey.SurveyAnswerType", SurveyAnswerType.values(), new String[]{"smiley_scale", "single", "multiple", "text", "date", "csat", "numerical_scale", "rating", "matrix", "nps", "form", "button_next", "button_close", "button_link"}, new Annotation[][]{null, null, null, null, null, null, null, null, null, null, null, null, null, null});
            case 16:
                // Cases 16 and 25 and the default build the same or/and mapping as case 0 of
                // ConfigProvider, each time as a new object.
                return vhe.G("com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator", SurveyLogicOperator.values(), new String[]{"or", "and"}, new Annotation[][]{null, null});
            case 17:
                return new vb0(cdd.a);
            case 18:
                return vhe.G("com.talsano.surveys.entities.survey.surveyLogic.single.SurveyLogicSingleCondition", SurveyLogicSingleCondition.values(), new String[]{"is", "is_not", "has_any_value"}, new Annotation[][]{null, null, null});
            case 19:
                return new vb0(n18.a);
            case 20:
                return SmileyScaleStyleType.Companion.serializer();
            case 21:
                return vhe.G("com.talsano.surveys.entities.survey.questions.question.smileyScale.SmileyScaleStyleType", SmileyScaleStyleType.values(), new String[]{"emojis", "outlined", "filled"}, new Annotation[][]{null, null, null});
            case 22:
                // Builds an unchangeable-order list of three statements, each made of a string
                // resource, a panel color attribute and an accent color attribute. The second and
                // third statements share the orange pair.
                return kotlin.collections.b.h(new JourneyStatement[]{new JourneyStatement(com.miretra.books.R.string.journey_statement_text_1, com.miretra.books.R.attr.colorPanelPrimary, com.miretra.books.R.attr.colorPrimary), new JourneyStatement(com.miretra.books.R.string.journey_statement_text_2, com.miretra.books.R.attr.colorPanelOrange, com.miretra.books.R.attr.colorAccentOrange), new JourneyStatement(com.miretra.books.R.string.journey_statement_text_3, com.miretra.books.R.attr.colorPanelOrange, com.miretra.books.R.attr.colorAccentOrange)});
            case 23:
                return new vb0(p0e.a);
            case 24:
                return new vb0(e4e.a);
            case 25:
                return vhe.G("com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator", SurveyLogicOperator.values(), new String[]{"or", "and"}, new Annotation[][]{null, null});
            case 26:
                return new vb0(d44.c);
            case 27:
                return new vb0(k23.a);
            case 28:
                // Maps is_filled_in, is_not_filled_in and has_any_value, in that order, to the
                // three SurveyLogicFormCondition constants.
                return vhe.G("com.talsano.surveys.entities.survey.surveyLogic.form.SurveyLogicFormCondition", SurveyLogicFormCondition.values(), new String[]{"is_filled_in", "is_not_filled_in", "has_any_value"}, new Annotation[][]{null, null, null});
            default:
                return vhe.G("com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator", SurveyLogicOperator.values(), new String[]{"or", "and"}, new Annotation[][]{null, null});
        }
    }
}
