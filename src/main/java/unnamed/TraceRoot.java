package unnamed;

public final class TraceRoot extends cah {
    public static final cah ROOT;

    static {
        // ROOT has no parent and is finished with a() before it becomes the child's parent.
        cah trace = new TraceRoot(null, new ocd(0)).a();
        ROOT = trace;
        // A child of the root that carries the cah.d flag set to true.
        cah child = new TraceRoot(trace, new ocd(0));
        ufc.F("Can't mutate after handing to trace", !child.c);
        ufc.F("Key already present", !child.b());
        child.b.put(cah.d, Boolean.TRUE);
        child.a();
    }

    public TraceRoot(cah parent, ocd ocd) {
        super(parent, ocd);
    }
}
