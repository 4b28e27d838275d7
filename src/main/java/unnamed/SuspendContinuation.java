package unnamed;

import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.functions.Function2;

public final class SuspendContinuation extends BaseContinuation {
    public int label;
    public Object result;

    public SuspendContinuation(ContinuationRef continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AppUtils.createAppSearchSession(null, this);
    }
}

/*
 * Continuation for CollectionMapper.mapAll that stores the resume result and loop state across
 * suspensions; resuming re-enters mapAll with itself and a null argument.
 */
final class MapAllContinuation extends BaseContinuation {

    public Object result;
    public int label;
    public Iterator iterator;
    public Function2 transform;
    public Collection collection;
    public Collection source;
    public final CollectionMapper owner;

    public MapAllContinuation(CollectionMapper mapper, BaseContinuation continuation) {
        super(continuation);
        this.owner = mapper;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit of label marks a resumed call, so mapAll can tell it from a fresh
        // one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.mapAll(this, null);
    }
}

/*
 * Continuation for a suspend call on owner. Resuming stores the result, sets the sign bit of state
 * and reenters owner.resume with itself.
 */
final class OwnerResumeContinuation extends BaseContinuation {

    public final SuspendOwner owner;

    public Object result;
    public int state;

    public OwnerResumeContinuation(SuspendOwner owner, BaseContinuation o) {
        super(o);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.state |= Integer.MIN_VALUE;
        SuspendOwner owner = this.owner;
        return owner.resume(null, null, this);
    }
}
