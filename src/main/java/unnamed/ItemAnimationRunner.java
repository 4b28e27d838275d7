/*
 * Runnable for a RecyclerView that does one of two jobs, chosen by kind. Kind 0 either requests a
 * layout, sets T or calls o, depending on the view's flags. Every other kind takes the pending
 * removal, move, change and addition lists of the attached PendingItemAnimator and starts them.
 * Removals start at once; each later phase starts either at once or after a delay long enough to
 * cover the phases before it. That path then clears K0.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

public final class ItemAnimationRunner implements Runnable {
    public final byte kind;
    public final RecyclerView recyclerView;

    public ItemAnimationRunner(RecyclerView recyclerView, byte b) {
        this.kind = b;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        int i = this.kind;
        RecyclerView recyclerView = this.recyclerView;
        switch (i) {
            case 0:
                // At most one of the three actions runs per call, and none runs when R is unset or
                // a layout is already requested.
                if (recyclerView.R && !recyclerView.isLayoutRequested()) {
                    if (!recyclerView.P) {
                        recyclerView.requestLayout();
                        return;
                    } else if (recyclerView.U) {
                        recyclerView.T = true;
                        return;
                    } else {
                        recyclerView.o();
                        return;
                    }
                }
                return;
            default:
                // Starts the pending remove, move, change and add animations
                ItemAnimatorBase animatorBase = recyclerView.m0;
                if (animatorBase != null) {
                    PendingItemAnimator itemAnimator = (PendingItemAnimator) animatorBase;
                    // The removal duration is also the delay before moves and changes start, so
                    // those begin after the fade-outs have run.
                    long j = itemAnimator.removeDuration;
                    ArrayList arrayList = itemAnimator.pendingRemovals;
                    // Emptiness is recorded before any list is cleared, so every later delay
                    // decision reflects what was pending when run started.
                    boolean isEmpty = arrayList.isEmpty();
                    ArrayList arrayList2 = itemAnimator.pendingMoves;
                    boolean isEmpty2 = arrayList2.isEmpty();
                    ArrayList arrayList3 = itemAnimator.pendingChanges;
                    boolean isEmpty3 = arrayList3.isEmpty();
                    ArrayList arrayList4 = itemAnimator.pendingAdditions;
                    boolean isEmpty4 = arrayList4.isEmpty();
                    if (!isEmpty || !isEmpty2 || !isEmpty4 || !isEmpty3) {
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            BaseViewHolder baseViewHolder = (BaseViewHolder) it.next();
                            View view = baseViewHolder.itemView;
                            ViewPropertyAnimator animate = view.animate();
                            // Each holder is added to removeAnimations before its fade to alpha 0
                            // starts. The listener receives the animator, holder, property
                            // animator and view.
                            itemAnimator.removeAnimations.add(baseViewHolder);
                            animate.setDuration(j).alpha(0.0f).setListener(new RemoveAnimatorListener(itemAnimator, baseViewHolder, animate, view)).start();
                        }
                        arrayList.clear();
                        if (!isEmpty2) {
                            // Moves are copied into a new batch list that is registered in
                            // movesList, and then the pending list is cleared. Later additions to
                            // the pending list therefore do not change this batch.
                            ArrayList arrayList5 = new ArrayList();
                            arrayList5.addAll(arrayList2);
                            itemAnimator.movesList.add(arrayList5);
                            arrayList2.clear();
                            PendingBatchRunnable movesRunner = new PendingBatchRunnable(itemAnimator, arrayList5, (byte) 0);
                            // Moves are delayed by the removal duration only when removals were
                            // started; the delay is posted on the first moved item's view.
                            // Otherwise the batch runs at once.
                            if (!isEmpty) {
                                View view2 = ((MoveRecord) arrayList5.get(0)).holder.itemView;
                                WeakHashMap weakHashMap = ViewCompatHolder.viewMap;
                                view2.postOnAnimationDelayed(movesRunner, j);
                            } else {
                                movesRunner.run();
                            }
                        }
                        if (!isEmpty3) {
                            // Changes go through the same copy, register and clear steps as moves,
                            // using batch kind 1.
                            ArrayList arrayList6 = new ArrayList();
                            arrayList6.addAll(arrayList3);
                            itemAnimator.changesList.add(arrayList6);
                            arrayList3.clear();
                            PendingBatchRunnable changesRunner = new PendingBatchRunnable(itemAnimator, arrayList6, (byte) 1);
                            if (!isEmpty) {
                                View view3 = ((ChangeRecord) arrayList6.get(0)).holder.itemView;
                                WeakHashMap weakHashMap2 = ViewCompatHolder.viewMap;
                                view3.postOnAnimationDelayed(changesRunner, j);
                            } else {
                                changesRunner.run();
                            }
                        }
                        if (!isEmpty4) {
                            ArrayList arrayList7 = new ArrayList();
                            arrayList7.addAll(arrayList4);
                            itemAnimator.additionsList.add(arrayList7);
                            arrayList4.clear();
                            PendingBatchRunnable additionsRunner = new PendingBatchRunnable(itemAnimator, arrayList7, (byte) 2);
                            // Additions wait only when at least one other phase was pending;
                            // otherwise they run immediately.
                            if (!isEmpty || !isEmpty2 || !isEmpty3) {
                                long j2 = 0;
                                // The delay is the removal time, if removals ran, plus the longer
                                // of the move and change times that apply. For example,
                                // removeDuration 120 and moveDuration 250 with no changes give 120
                                // + max(250, 0) = 370.
                                long j3 = isEmpty ? 0L : j;
                                if (!isEmpty2) {
                                    j2 = itemAnimator.moveDuration;
                                }
                                long max = Math.max(j2, isEmpty3 ? 0L : itemAnimator.changeDuration);
                                View view4 = ((BaseViewHolder) arrayList7.get(0)).itemView;
                                WeakHashMap weakHashMap3 = ViewCompatHolder.viewMap;
                                view4.postOnAnimationDelayed(additionsRunner, j3 + max);
                            } else {
                                additionsRunner.run();
                            }
                        }
                    }
                }
                // K0 is cleared on this path even when no animator is set or nothing was pending.
                recyclerView.K0 = false;
                return;
        }
    }
}
