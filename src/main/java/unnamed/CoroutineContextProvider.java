/*
 * Returns one of two coroutine-context values on demand, chosen by a byte tag and drawn from the
 * l46 engine passed in.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class CoroutineContextProvider implements Function0 {
    public final byte caseId;
    public final l46 engine;

    public CoroutineContextProvider(l46 engine, byte b) {
        this.caseId = b;
        this.engine = engine;
    }

    @Override
    public final Object invoke() {
        byte b = this.caseId;
        l46 engine = this.engine;
        switch (b) {
            case 0:
                ((sf9) engine).engineConfig.getClass();
                ht3 dispatcher = h34.a;
                return sr3.c;
            default:
                uyd job = new uyd(null);
                bf6 element = bf6.e;
                // Combines a new uyd job, an mj element, the context held lazily by the engine and
                // the name "ktor-okhttp-context".
                return kotlin.coroutines.e.c(job, new mj(element, (byte) 1)).plus((z73) engine.a.getValue()).plus(new c83("ktor-okhttp-context"));
        }
    }
}
