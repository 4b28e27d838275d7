/*
 * Coroutine lambda that receives a list of groups and stores it in the model's items map under key
 * as a new GroupItemModel, then calls notifyChanged. create copies the captured model, key,
 * fallback, extra and source into a fresh instance and stores the argument in groups; invoke then
 * runs that instance's invokeSuspend. The new entry's meta merges existing or fallback meta with a
 * label made of the group count and the source title.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetGroupsContinuation extends SuspendLambda implements Function2 {
    public Object groups;
    public final GroupsModel model;
    public final SectionKey key;
    public final GroupItemModel fallback;
    public final SectionMeta extra;
    public final SectionSource source;

    public SetGroupsContinuation(GroupsModel groupsModel, SectionKey sectionKey, GroupItemModel groupItemModel, SectionMeta sectionMeta, SectionSource sectionSource, Continuation continuation) {
        super(2, continuation);
        this.model = groupsModel;
        this.key = sectionKey;
        this.fallback = groupItemModel;
        this.extra = sectionMeta;
        this.source = sectionSource;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance through create, so the groups argument is never
        // shared between runs.
        return ((SetGroupsContinuation) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetGroupsContinuation setGroupsContinuation = new SetGroupsContinuation(this.model, this.key, this.fallback, this.extra, this.source, continuation);
        setGroupsContinuation.groups = obj;
        return setGroupsContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list = (List) this.groups;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Preconditions.throwOnFailure(obj);
        GroupsModel groupsModel = this.model;
        LinkedHashMap linkedHashMap = groupsModel.items;
        SectionKey sectionKey = this.key;
        // If the key has no entry, the fallback is used. An existing entry that is not a
        // GroupItemModel also falls through to the fallback's meta.
        ItemModel itemModel = (ItemModel) linkedHashMap.get(sectionKey);
        GroupItemModel fallbackModel = this.fallback;
        if (itemModel == null) {
            itemModel = fallbackModel;
        }
        GroupItemModel currentModel = itemModel instanceof GroupItemModel ? (GroupItemModel) itemModel : null;
        // The base meta comes from the current group model, or from the fallback when there is
        // none. If that meta is null, extra is used instead.
        SectionMeta meta = (currentModel != null ? currentModel : fallbackModel).meta;
        String title;
        // The label pairs a count text with the optional title. For example, three groups and a
        // null source title give CountText(3) with no PlainText.
        SectionMeta merged = SectionMeta.merge(meta == null ? this.extra : meta, new SectionLabel(new CountText(list.size()), (title = this.source.title) != null ? new PlainText(title) : null));
        // The entry is replaced rather than updated in place, and the method completes without
        // suspending, returning Unit.
        linkedHashMap.put(sectionKey, new GroupItemModel(merged, list));
        groupsModel.notifyChanged();
        return Unit.INSTANCE;
    }
}
