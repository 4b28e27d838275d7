/*
 * Function0 whose type byte picks the value that invoke returns. Most codes give serializers: list
 * serializers over different element serializers, one map serializer, and enum serializers for
 * survey audience attribute operators and survey answer types. A few codes give an initial paging
 * refresh event, a FloatProvider, Unit, a shared empty result or null. Serializer cases build a
 * new instance on every invoke.
 */
package unnamed;

import feature.library.section.PhysicalGoodSubUpsellView;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EnumValuesSupplier implements Function0 {
    public final byte type;

    public EnumValuesSupplier(byte b) {
        this.type = b;
    }

    @Override
    public final Object invoke() {
        // Codes 0 to 28 are listed. Any other code, negatives included, falls through to the
        // answer-type enum serializer in the default case.
        switch (this.type) {
            case 0:
                // Several codes return the same kind of serializer; each call still builds its own
                // instance.
                return new ElementListSerializer(StringSerializer.INSTANCE);
            case 1:
                return new ElementListSerializer(StringSerializer.INSTANCE);
            case 2:
                // enumSerializer pairs each constant, by position in values(), with a serial name
                // and a null annotation slot. The names and annotation arrays must be as long as
                // values(), which here is 2.
                return Check.enumSerializer("com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterBooleanAttributeOperator", BooleanAttributeOperator.values(), new String[]{"is_true", "is_false"}, new Annotation[][]{null, null});
            case 3:
                return new ElementListSerializer(AttributeSerializer.INSTANCE);
            case 4:
                // Five serial names and five null annotation slots match the constants by
                // position. A constant added to DateTimeAttributeOperator needs an entry in both
                // arrays here.
                return Check.enumSerializer("com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterDateTimeAttributeOperator", DateTimeAttributeOperator.values(), new String[]{"is_earlier_than", "is_later_than", "is_on_the_date", "is_between", "is_not_between"}, new Annotation[][]{null, null, null, null, null});
            case 5:
                return new ElementListSerializer(StringSerializer.INSTANCE);
            case 6:
                // Eight names in constant order; is_between and is_not_between appear here as well
                // as in the date-time operator set.
                return Check.enumSerializer("com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterNumberAttributeOperator", NumberAttributeOperator.values(), new String[]{"is_equal", "is_not_equal", "is_greater_than", "is_greater_than_or_equal", "is_less_than", "is_less_than_or_equal", "is_between", "is_not_between"}, new Annotation[][]{null, null, null, null, null, null, null, null});
            case 7:
                return new ElementListSerializer(EntrySerializer.INSTANCE);
            case 8:
                // Two names; is_greater_than is reused from the number operators, but each enum
                // maps it on its own.
                return Check.enumSerializer("com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterTimeIntervalAttributeOperator", TimeIntervalAttributeOperator.values(), new String[]{"is_greater_than", "is_less_than"}, new Annotation[][]{null, null});
            case 9:
                return new ElementListSerializer(LongSerializer.INSTANCE);
            case 10:
                return new ElementListSerializer(StringSerializer.INSTANCE);
            case 11:
                return new ElementListSerializer(StringSerializer.INSTANCE);
            case 12:
                return new ElementListSerializer(ItemSerializer.INSTANCE);
            case 13:
                return new ElementListSerializer(ItemSerializer.INSTANCE);
            case 14:
                return new ElementListSerializer(ItemSerializer.INSTANCE);
            case 15:
                return new ElementListSerializer(StringSerializer.INSTANCE);
            case 16:
                return new ElementListSerializer(ItemSerializer.INSTANCE);
            case 17:
                return new ElementListSerializer(ItemSerializer.INSTANCE);
            case 18: {
                // Builds a refresh event that holds one chunk (index 0, ConfigHolder data), with
                // both int arguments 0, IDLE load states and a null last argument.
                List list = kotlin.collections.a.c(new PageChunk(0, ConfigHolder.INSTANCE));
                LoadStateSet idle = LoadStateSet.IDLE;
                return new PageInsertEvent(LoadKind.REFRESH, list, 0, 0, idle, null);
            }
            case 19:
                return Unit.INSTANCE;
            case 20:
                return new FloatProvider(0);
            case 21: {
                int i = PhysicalGoodSubUpsellView.VIEW_TYPE;
                return Unit.INSTANCE;
            }
            case 22: {
                TaskDispatcher dispatcher = DispatcherHolder.DEFAULT;
                // Returns the shared EMPTY result; the dispatcher read on the line above has no
                // bearing on it.
                return ResultHolder.EMPTY;
            }
            case 23:
                // Code 23 yields null, so any caller reaching it must accept a null result.
                return null;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26:
                return new ElementListSerializer(AnswerSerializer.INSTANCE);
            case 27:
                // Map serializer with string keys and values handled by ValueSerializer.
                return new KeyValueSerializer(StringSerializer.INSTANCE, ValueSerializer.INSTANCE);
            case 28:
                return new ElementListSerializer(OptionSerializer.INSTANCE);
            default:
                // Fourteen serial names and fourteen null annotation slots, in the order of
                // AnswerType.values().
                return Check.enumSerializer("com.talsano.surveys.entities.survey.SurveyAnswerType", AnswerType.values(), new String[]{"smiley_scale", "single", "multiple", "text", "date", "csat", "numerical_scale", "rating", "matrix", "nps", "form", "button_next", "button_close", "button_link"}, new Annotation[][]{null, null, null, null, null, null, null, null, null, null, null, null, null, null});
        }
    }
}
