/*
 * Produces, when invoked, one of several serializers or values, chosen by the kind byte fixed at
 * construction, so one Function0 class can back many deferred initializers. Kinds 0 to 17 build
 * survey-logic serializers: annotated enum serializers for operators and single conditions, plus
 * WrappingSerializer instances around element serializers. Kinds 18 to 24 cover the survey point
 * settings, strings and banner types. Kinds 20, 25 and 26 return Unit, 27 and 28 return other
 * default values, and any other kind throws.
 */
package unnamed;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SerializerFactory implements Function0 {
    public final byte kind;

    /**
     * The WrappingSerializer, ClassBasedSerializer and SingletonObjectSerializer branches
     * construct a new object on every call, so a caller that wants a single instance has to cache
     * the result.
     */
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SurveyLogicOperator[] operators = SurveyLogicOperator.values();
                // Serial names match values() by position: the first constant is written as "or"
                // and the second as "and", so reordering the enum constants would swap them.
                String[] operatorNames = new String[]{"or", "and"};
                // The annotation array has one null slot per constant, matching the two names.
                return EnumSerializers.createAnnotatedEnumSerializer("com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator", operators, operatorNames, new Annotation[][]{null, null});
            case 1:
                return new WrappingSerializer(LongSerializer.INSTANCE);
            case 2:
                return new WrappingSerializer(SingleConditionSerializer.INSTANCE);
            case 3:
                SurveyLogicOperator[] surveyLogicOperators = SurveyLogicOperator.values();
                String[] logicOperators = new String[]{"or", "and"};
                // Builds the same operator serializer as kind 0; kinds 6, 9, 12 and 15 do the
                // same.
                return EnumSerializers.createAnnotatedEnumSerializer("com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator", surveyLogicOperators, logicOperators, new Annotation[][]{null, null});
            case 4:
                return new WrappingSerializer(LogicNodeSerializer.INSTANCE);
            case 5:
                TransferKindAlt[] surveyLogicConditions = TransferKindAlt.values();
                // The three names match the three positions of TransferKindAlt.values(), and the
                // serial name given is the single-condition class name, so the descriptor carries
                // that name.
                String[] conditionNames = new String[]{"is", "is_not", "has_any_value"};
                return EnumSerializers.createAnnotatedEnumSerializer("com.talsano.surveys.entities.survey.surveyLogic.single.SurveyLogicSingleCondition", surveyLogicConditions, conditionNames, new Annotation[][]{null, null, null});
            case 6:
                SurveyLogicOperator[] surveyLogicOperatorValues = SurveyLogicOperator.values();
                String[] logicOperatorName = new String[]{"or", "and"};
                return EnumSerializers.createAnnotatedEnumSerializer("com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator", surveyLogicOperatorValues, logicOperatorName, new Annotation[][]{null, null});
            case 7:
                return new WrappingSerializer(LongSerializer.INSTANCE);
            case 8:
                return new WrappingSerializer(MultipleConditionSerializer.INSTANCE);
            case 9:
                SurveyLogicOperator[] annotation4 = SurveyLogicOperator.values();
                String[] annotation5 = new String[]{"or", "and"};
                return EnumSerializers.createAnnotatedEnumSerializer("com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator", annotation4, annotation5, new Annotation[][]{null, null});
            case 10:
                return new WrappingSerializer(LogicNodeSerializer.INSTANCE);
            case 11:
                return new WrappingSerializer(SingleConditionSerializer.INSTANCE);
            case 12:
                SurveyLogicOperator[] annotation7 = SurveyLogicOperator.values();
                String[] annotation8 = new String[]{"or", "and"};
                return EnumSerializers.createAnnotatedEnumSerializer("com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator", annotation7, annotation8, new Annotation[][]{null, null});
            case 13:
                return new WrappingSerializer(LogicNodeSerializer.INSTANCE);
            case 14:
                return new WrappingSerializer(SurveyPointTextLogicSerializer.INSTANCE);
            case 15:
                SurveyLogicOperator[] annotation10 = SurveyLogicOperator.values();
                String[] annotation11 = new String[]{"or", "and"};
                return EnumSerializers.createAnnotatedEnumSerializer("com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator", annotation10, annotation11, new Annotation[][]{null, null});
            case 16:
                return new WrappingSerializer(LogicNodeSerializer.INSTANCE);
            case 17:
                return new WrappingSerializer(ActionSerializer.INSTANCE);
            case 18:
                KClass surveyPointSettings = Reflection.getOrCreateKotlinClass(SurveyPointSettings.class);
                // Reflection resolves the Kotlin class for SurveyPointSettings, and the serializer
                // carries one SerialInfoAnnotation.
                Annotation[] annotation12 = new Annotation[]{new SerialInfoAnnotation((byte)14)};
                return new ClassBasedSerializer(surveyPointSettings, annotation12);
            case 19:
                return new WrappingSerializer(StringSerializer.INSTANCE);
            case 20:
                // Kinds 20, 25 and 26 build no serializer and just return Unit.
                return Unit.INSTANCE;
            case 21:
                return new WrappingSerializer(BannerSerializer.INSTANCE);
            case 22:
                KClass banner2 = Reflection.getOrCreateKotlinClass(Banner2.class);
                Annotation[] annotation13 = new Annotation[0];
                // Unlike kind 18, the class-based serializer here gets no annotations and is
                // wrapped once more.
                return new WrappingSerializer(new ClassBasedSerializer(banner2, annotation13));
            case 23:
                GiftBanner gift = GiftBanner.INSTANCE;
                Annotation[] annotation14 = new Annotation[0];
                // The shared GiftBanner.INSTANCE is paired with its fixed serial name, so this
                // serializer works with that one object; kind 24 does the same for
                // InfographicsBanner.
                return new SingletonObjectSerializer("project.remote_config.firebase_remote_config.config.TabFirebaseConfig.Section.Banners.Banner.GiftHeadway", gift, annotation14);
            case 24:
                InfographicsBanner inf = InfographicsBanner.INSTANCE;
                Annotation[] annotation15 = new Annotation[0];
                return new SingletonObjectSerializer("project.remote_config.firebase_remote_config.config.TabFirebaseConfig.Section.Banners.Banner.Infographics", inf, annotation15);
            case 25:
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                return NoOpValue.INSTANCE;
            case 28:
                return DefaultInstances.create();
            default:
                // Any kind outside 0 to 28 ends here with IllegalStateException.
                throw new IllegalStateException("No color provided");
        }
    }

    /**
     * kind selects the branch in invoke and cannot change after construction.
     */
    public SerializerFactory(byte kind) {
        super();
        this.kind = kind;
    }
}
