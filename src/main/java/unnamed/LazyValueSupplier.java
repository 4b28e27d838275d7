/*
 * Supplies one value on demand, chosen by the kind byte fixed at construction, so a single class
 * can back many lazily computed values. Most kinds return a serializer. Some are enum serializers
 * built from values() and a name array. Others are a SerializerHolder around a primitive, any or
 * nullable serializer. The remaining kinds return Unit, null, a fresh random UUID, an empty paging
 * result, an empty coroutine context, or the result of launching work in a new scope. Nothing is
 * kept between calls, so each invoke builds its value again.
 */
package unnamed;

import feature.library.section.PhysicalGoodSubUpsellView;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.collections.EmptyList;

public final class LazyValueSupplier implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own cases; any other byte, including
     * a negative one, falls to the default.
     */
    public final /* synthetic */ byte kind;

    /**
     * Always selects kind 0, the launch branch; the KeyedRegistry argument is not stored.
     */
    public /* synthetic */ LazyValueSupplier(KeyedRegistry keyedRegistry) {
        this.kind = 0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A new scope holder is made and the container is initialised before launching, on
                // a context that combines the holder with the EMPTY context.
                ScopeHolder holder = TypeUtil.createScopeHolder();
                ComponentContainer.INSTANCE.init();
                MainDispatcher dispatcher = DispatcherHolder.MAIN;
                return CoroutineLaunchKt.launch(kotlin.coroutines.e.c(holder, CoroutineContextHolder.EMPTY));
            case 1:
                return SuspendResultWrapper.INSTANCE;
            case 2:
                return null;
            case 3:
                return Unit.INSTANCE;
            case 4:
                // The names array and the null annotation array each hold one entry per constant,
                // 14 here, in values() order. Case 12 builds this same serializer again.
                return BuiltinSerializers.enumSerializer("com.talsano.surveys.entities.survey.SurveyAnswerType", SurveyAnswerType.values(), new String[]{"smiley_scale", "single", "multiple", "text", "date", "csat", "numerical_scale", "rating", "matrix", "nps", "form", "button_next", "button_close", "button_link"}, new Annotation[][]{null, null, null, null, null, null, null, null, null, null, null, null, null, null});
            case 5:
                // Kinds 5, 10 and 13 build identical two-name operator serializers.
                return BuiltinSerializers.enumSerializer("com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator", DisplayLogicOperator.values(), new String[]{"or", "and"}, new Annotation[][]{null, null});
            case 6:
                return new SerializerHolder(AnySerializer.INSTANCE);
            case 7:
                return BuiltinSerializers.enumSerializer("com.talsano.surveys.entities.survey.surveyLogic.matrix.SurveyLogicMatrixCondition", SurveyLogicMatrixGroupCondition.values(), new String[]{"is", "is_not", "is_between", "has_any_value"}, new Annotation[][]{null, null, null, null});
            case 8:
                // Kinds 8, 9 and 16 all wrap the same long serializer.
                return new SerializerHolder(LongSerializer.INSTANCE);
            case 9:
                return new SerializerHolder(LongSerializer.INSTANCE);
            case 10:
                return BuiltinSerializers.enumSerializer("com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator", DisplayLogicOperator.values(), new String[]{"or", "and"}, new Annotation[][]{null, null});
            case 11:
                // A new UUID on every call, because nothing is cached.
                return UUID.randomUUID();
            case 12:
                return BuiltinSerializers.enumSerializer("com.talsano.surveys.entities.survey.SurveyAnswerType", SurveyAnswerType.values(), new String[]{"smiley_scale", "single", "multiple", "text", "date", "csat", "numerical_scale", "rating", "matrix", "nps", "form", "button_next", "button_close", "button_link"}, new Annotation[][]{null, null, null, null, null, null, null, null, null, null, null, null, null, null});
            case 13:
                return BuiltinSerializers.enumSerializer("com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator", DisplayLogicOperator.values(), new String[]{"or", "and"}, new Annotation[][]{null, null});
            case 14:
                return new SerializerHolder(NullableSerializer.INSTANCE);
            case 15:
                return ConditionType.Companion.serializer();
            case 16:
                return new SerializerHolder(LongSerializer.INSTANCE);
            case 17:
                return new SerializerHolder(BooleanSerializer.INSTANCE);
            case 18:
                return new SerializerHolder(StringSerializer.INSTANCE);
            case 19:
                // Two names for the two constants of BooleanState2, in values() order.
                return BuiltinSerializers.enumSerializer("com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterBooleanAttributeOperator", BooleanState2.values(), new String[]{"is_true", "is_false"}, new Annotation[][]{null, null});
            case 20:
                return new SerializerHolder(BooleanSerializer.INSTANCE);
            case 21:
                // Five names and five null annotations, one per DateTimeOperator constant.
                return BuiltinSerializers.enumSerializer("com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterDateTimeAttributeOperator", DateTimeOperator.values(), new String[]{"is_earlier_than", "is_later_than", "is_on_the_date", "is_between", "is_not_between"}, new Annotation[][]{null, null, null, null, null});
            case 22:
                return new SerializerHolder(StringSerializer.INSTANCE);
            case 23:
                // A single page built from 0 and an empty list, wrapped in a refresh-state result
                // whose two counts are 0.
                List pages = kotlin.collections.a.c(new PageData(0, EmptyList.INSTANCE));
                return new PagingResult(RefreshState.REFRESH, pages, 0, 0, RefreshConfig.DEFAULT, null);
            case 24:
                return Unit.INSTANCE;
            case 25:
                return new ParcelableIntValue(0);
            case 26:
                int i2 = PhysicalGoodSubUpsellView.INITIAL_VALUE;
                return Unit.INSTANCE;
            case 27:
                MainDispatcher dispatcherMain = DispatcherHolder.MAIN;
                return CoroutineContextHolder.EMPTY;
            case 28:
                return null;
            // Reached for any kind not listed above, for example 29 or -1.
            default:
                return new SerializerHolder(NullSerializer.INSTANCE);
        }
    }

    /**
     * Used for every kind other than the one fixed by the registry constructor; the caller picks
     * the branch.
     */
    public /* synthetic */ LazyValueSupplier(byte kind) {
        this.kind = kind;
    }
}
