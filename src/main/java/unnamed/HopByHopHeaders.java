/*
 * Holds the header names Transfer-Encoding and Upgrade in a fixed-size shared list.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public abstract class HopByHopHeaders {

    public static final List<String> hopByHopHeaders = Arrays.asList("Transfer-Encoding", "Upgrade");
}
