/*
 * Works with integer masks that flag which capabilities a wo8 node has, and runs the matching
 * invalidation steps. nodeKind builds a node's mask from the interfaces it implements and caches
 * it per class; calculateNodeKind does the same for vo8 elements. invalidateSubtree walks a cu3
 * node and its child chain, splitting the mask between them, and dispatchInvalidate acts on each
 * set bit in mode 0, 1 or 2. autoInvalidate starts this with every bit in mode 0.
 */
package unnamed;

public abstract class NodeInvalidation {
    public static final st8 nodeCache;

    static {
        st8 shared = i99.a;
        // Maps a node class to its computed mask so the instanceof checks run once per class.
        nodeCache = new st8();
    }

    public static final void invalidateSubtree(wo8 modifierNode, int i, int i2) {
        if (modifierNode instanceof cu3) {
            cu3 parent = (cu3) modifierNode;
            // The parent handles the bits in its own mask L, and only the remaining bits go to the
            // children. E.g. i = -1 and L = 3 sends 3 to the parent and every bit except 1 and 2
            // downward.
            int i3 = parent.L;
            dispatchInvalidate(modifierNode, i3 & i, i2);
            int i4 = (~i3) & i;
            for (wo8 child = parent.M; child != null; child = child.f) {
                invalidateSubtree(child, i4, i2);
            }
            return;
        }
        // A node that is not a cu3 handles only the requested bits that its own mask c contains.
        dispatchInvalidate(modifierNode, i & modifierNode.c, i2);
    }

    public static final void dispatchInvalidate(wo8 modifierNode, int i, int i2) {
        // In mode 0 a node whose Q0() is false is skipped entirely.
        if (i2 == 0 && !modifierNode.Q0()) {
            return;
        }
        if ((i & 2) != 0 && (modifierNode instanceof w97)) {
            brf.B((w97) modifierNode);
            if (i2 == 2) {
                xw1.M(modifierNode, 2).n1();
            }
        }
        // Bits 128 and 4194304 act in every mode except 2.
        if ((i & 128) != 0 && i2 != 2) {
            xw1.O(modifierNode).G();
        }
        if ((i & 4194304) != 0 && i2 != 2) {
            xw1.O(modifierNode).W(false);
        }
        if ((i & 256) != 0 && (modifierNode instanceof ze5)) {
            // Mode 1 adds one to the layout node's m0 count and mode 2 subtracts one, so two such
            // nodes handled in mode 1 leave m0 at 2.
            if (i2 == 1) {
                fa7 layoutNode = xw1.O(modifierNode);
                layoutNode.c0(layoutNode.m0 + 1);
            } else if (i2 == 2) {
                fa7 layoutNode2 = xw1.O(modifierNode);
                layoutNode2.c0(layoutNode2.m0 - 1);
            }
            if (i2 != 2) {
                fa7 layoutNode3 = xw1.O(modifierNode);
                // l0 is set after queueing, so a node already queued is not added to pending.b
                // again; a negative count skips the queue but still reaches owner.H(null).
                if (layoutNode3.m0 != 0 && !layoutNode3.p() && !layoutNode3.q() && !layoutNode3.l0) {
                    ml owner = (ml) ia7.a(layoutNode3);
                    cmc pending = (cmc) owner.q0.f;
                    if (layoutNode3.m0 > 0) {
                        ((su8) pending.b).b(layoutNode3);
                        layoutNode3.l0 = true;
                    }
                    owner.H(null);
                }
            }
        }
        if ((i & 4) != 0 && (modifierNode instanceof r74)) {
            wj3.q((r74) modifierNode);
        }
        if ((i & 8) != 0 && (modifierNode instanceof ejc)) {
            xw1.O(modifierNode).O = true;
        }
        if ((i & 64) != 0 && (modifierNode instanceof aq9)) {
            ja7 delegate = xw1.O((aq9) modifierNode).d0;
            delegate.p.N = true;
            ry7 lookahead = delegate.q;
            // When lookahead is null, only the N flag is set.
            if (lookahead != null) {
                lookahead.u0();
            }
        }
        if ((2048 & i) != 0 && (modifierNode instanceof l25)) {
            l25 target = (l25) modifierNode;
            r42.g();
            target.D(r42.a);
            if (r42.f()) {
                s60.L(target);
            }
        }
        if ((i & 4096) != 0 && (modifierNode instanceof v15)) {
            feg.D((v15) modifierNode);
        }
        if ((i & 2097152) != 0 && (modifierNode instanceof td6) && i2 == 2) {
            ((td6) modifierNode).l0();
        }
    }

    public static final void autoInvalidate(wo8 modifierNode) {
        // Reports through xh6.b when K is false, then invalidates every bit in mode 0.
        if (!modifierNode.K) {
            xh6.b("autoInvalidateUpdatedNode called on unattached node");
        }
        invalidateSubtree(modifierNode, -1, 0);
    }

    public static final int nodeKind(wo8 modifierNode) {
        int c = modifierNode.c;
        // A nonzero c is used as is; otherwise the class cache is tried before the interface
        // checks.
        if (c != 0) {
            return c;
        }
        Class cls = modifierNode.getClass();
        st8 cache = nodeCache;
        int d = cache.d(cls);
        if (d >= 0) {
            return cache.c[d];
        }
        int i;
        // Bit 1 is set in every computed mask, so the result is never 0; w97 adds bit 2. E.g. a
        // node implementing w97 and r74 gets 3 | 4 = 7.
        if (modifierNode instanceof w97) {
            i = 3;
        } else {
            i = 1;
        }
        if (modifierNode instanceof r74) {
            i |= 4;
        }
        if (modifierNode instanceof ejc) {
            i |= 8;
        }
        if (modifierNode instanceof aba) {
            i |= 16;
        }
        if (modifierNode instanceof ap8) {
            i |= 32;
        }
        if (modifierNode instanceof aq9) {
            i |= 64;
        }
        // 4194432 is 4194304 + 128, so j97 sets both bits that hasInvalidateFlags tests.
        if (modifierNode instanceof j97) {
            i |= 4194432;
        } else if (modifierNode instanceof q78) {
            i |= 128;
        }
        if (modifierNode instanceof ze5) {
            i |= 256;
        }
        if (modifierNode instanceof z25) {
            i |= 1024;
        }
        if (modifierNode instanceof l25) {
            i |= 2048;
        }
        if (modifierNode instanceof v15) {
            i |= 4096;
        }
        if (modifierNode instanceof z57) {
            i |= 8192;
        }
        if (modifierNode instanceof fl) {
            i |= 16384;
        }
        if (modifierNode instanceof es2) {
            i |= 32768;
        }
        if (modifierNode instanceof hke) {
            i |= 262144;
        }
        if (modifierNode instanceof dv1) {
            i |= 524288;
        }
        if (modifierNode instanceof ate) {
            i |= 1048576;
        }
        if (modifierNode instanceof td6) {
            i |= 2097152;
        }
        if (modifierNode instanceof mb7) {
            i |= 8388608;
        }
        cache.g(i, cls);
        return i;
    }

    public static final int calculateNodeKind(vo8 element) {
        int i;
        if (element instanceof u97) {
            i = 3;
        } else {
            i = 1;
        }
        if (element instanceof q74) {
            i |= 4;
        }
        if (element instanceof x70) {
            i |= 8;
        }
        if (element instanceof zaa) {
            i |= 16;
        }
        if (element instanceof bp8) {
            i |= 32;
        }
        if (element instanceof cd9) {
            i |= 256;
        }
        if (element instanceof zp9) {
            i |= 64;
        }
        // dv1 returns early with bit 524288 added; e.g. an element implementing only u97 and zp9
        // gives 3 | 64 = 67.
        if (element instanceof dv1) {
            return i | 524288;
        }
        return i;
    }

    public static final boolean hasInvalidateFlags(int i) {
        // E.g. 4194432 yields true and 64 yields false.
        return (i & 128) != 0 | (i & 4194304) != 0;
    }

    public static final int aggregateNodeKind(wo8 modifierNode) {
        if (modifierNode instanceof cu3) {
            cu3 parent = (cu3) modifierNode;
            // Unlike invalidateSubtree, each child contributes its full mask, recursively, on top
            // of the parent's L.
            int i = parent.L;
            for (wo8 child = parent.M; child != null; child = child.f) {
                i |= aggregateNodeKind(child);
            }
            return i;
        }
        return nodeKind(modifierNode);
    }
}
