/*
 * Interface with load and save methods that each take a block plus a continuation, and an observe
 * method returning qn6.
 */
package unnamed;

public interface ProgressSource extends ih2 {
    Object load(bh3 block, a43 continuation);

    qn6 observe();

    Object save(pg3 block, a43 continuation);
}
