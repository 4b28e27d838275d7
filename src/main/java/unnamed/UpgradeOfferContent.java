/*
 * Supplies a three-argument composable body whose drawing depends on mode, which is fixed by the
 * constructor used. Mode 1 treats the receiver as an mn2 and hands offer and onClick to xuf.i.
 * Mode 0 treats the receiver as an xv1 and lays out a column with artwork, a title and, when offer
 * is non-null, its details. A button whose remembered callback wraps onClick follows that column.
 * Both paths return Unit.INSTANCE and call R instead of drawing when O returns false.
 */
package unnamed;

import com.miretra.books.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Composable content for the upgrade offer; {@link #mode} selects which part is drawn.
 */
public final class UpgradeOfferContent implements de5 {
    /**
     * The (onClick, offer) constructor sets 0 and the (offer, onClick) constructor sets 1, so
     * argument order alone picks the mode.
     */
    public final byte mode;
    public final Function1 onClick;
    public final lha offer;

    public UpgradeOfferContent(Function1 onClick, lha offer) {
        this.mode = 0;
        this.onClick = onClick;
        this.offer = offer;
    }

    public UpgradeOfferContent(lha offer, Function1 onClick) {
        this.mode = 1;
        this.offer = offer;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObject, Object changedObject) {
        byte mode = this.mode;
        Function1 onClick = this.onClick;
        lha offer = this.offer;
        if (mode != 0) {
            mn2 column = (mn2) receiver;
            zs2 composer = (zs2) composerObject;
            int changed = (Integer) changedObject;
            column.getClass();
            // 0x11 is bits 1 and 16; with bit 16 set and bit 1 clear, the second argument to O is
            // false.
            boolean shouldExecute = (changed & 0x11) != 16;
            if5 composerImpl = (if5) composer;
            if (composerImpl.O(changed & 1, shouldExecute)) {
                xuf.i(offer, onClick, composerImpl, 8);
            } else {
                composerImpl.R();
            }
        } else {
            xv1 scope = (xv1) receiver;
            zs2 composer = (zs2) composerObject;
            int changed = (Integer) changedObject;
            scope.getClass();
            // Adds 4 or 2 for the scope only when the caller left bits 6 empty.
            if ((changed & 6) == 0) {
                changed |= ((if5) composer).f(scope) ? 4 : 2;
            }
            // 0x13 covers bits 1, 2 and 16; 18 means bits 2 and 16 are set with bit 1 clear.
            boolean shouldExecute = (changed & 0x13) != 18;
            if5 composerImpl = (if5) composer;
            if (composerImpl.O(changed & 1, shouldExecute)) {
                is8 modifier = is8.a;
                // Modifier chain: full width, then hua.b0 with hua.W, then ted.f with scope.b(),
                // and finally 19.0F of top padding.
                ls8 columnModifier = ny1.J(ted.f(hua.b0(ted.c(modifier, 1.0F), hua.W(composerImpl), false, 14), scope.b(),
                        0.0F, 2), 0.0F, 19.0F, 0.0F, 0.0F, 13);
                z51 horizontalAlignment = lhb.M;
                ln2 measurePolicy = jn2.a(rs2.c_2, horizontalAlignment, composerImpl, 48);
                int hashCode = Long.hashCode(composerImpl.T);
                rca localMap = composerImpl.l();
                ls8 materialized = g40.A(composerImpl, columnModifier);
                qs2.l.getClass();
                composerImpl.a0();
                if (composerImpl.S) {
                    composerImpl.k(od7.o0);
                } else {
                    composerImpl.j0();
                }
                cqe.u(composerImpl, measurePolicy, qfe.g);
                cqe.u(composerImpl, localMap, qfe.f);
                cqe.u(composerImpl, hashCode, qfe.i);
                cqe.q(composerImpl);
                cqe.u(composerImpl, materialized, qfe.e);
                int artworkId;
                // Without an offer, artworkId falls back to 0; otherwise gy0.A combines
                // offer.a.g() with detail.a().
                if (offer != null) {
                    rvd detail = offer.b;
                    artworkId = gy0.A(offer.a.g(), detail.a());
                } else {
                    artworkId = 0;
                }
                xuf.k(artworkId, 0, composerImpl, null, s93.D(composerImpl, R.string.upgrade_offer_artwork_badge));
                i40.H(composerImpl, ted.d(modifier, 16.0F));
                // The same mn2.a(modifier, 1.0F) item is added before the title and again after
                // the offer details, one on each side.
                i40.H(composerImpl, mn2.a(modifier, 1.0F));
                ls8 titleModifier = ny1.H(ted.c(modifier, 1.0F), 16.0F, 0.0F, 2);
                jpe titleStyle = ((mo5) composerImpl.j(xpe.b)).d;
                long titleColor = ((in5) composerImpl.j(xpe.a)).f;
                koe.b(s93.D(composerImpl, R.string.upgrade_offer_title), titleModifier, titleColor, null, 0L, 0L, null,
                        new fie(3), 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 48, 0, 130040);
                // Offer details are drawn only when there is an offer; the empty branch still
                // opens and closes its own group with X and p(false).
                if (offer != null) {
                    composerImpl.X(444543029);
                    xuf.m(offer, ny1.J(modifier, 16.0F, 16.0F, 16.0F, 0.0F, 8), composerImpl, 56);
                    rvd detail = offer.b;
                    xuf.c(48, composerImpl, ny1.J(modifier, 0.0F, 16.0F, 0.0F, 0.0F, 13), detail);
                    composerImpl.p(false);
                } else {
                    composerImpl.X(444691023);
                    composerImpl.p(false);
                }
                i40.H(composerImpl, mn2.a(modifier, 1.0F));
                // Ends the column group before the button, so the button comes after the column
                // rather than inside it.
                composerImpl.p(true);
                ls8 buttonModifier = ny1.F(modifier, 4.0F);
                // Unlike the mask-based checks elsewhere, this rebuilds l2d whenever f reports
                // onClick changed.
                boolean callbackChanged = composerImpl.f(onClick);
                Object onButtonClick = composerImpl.L();
                if (callbackChanged || onButtonClick == xs2.a) {
                    onButtonClick = new l2d(onClick, (byte) 21);
                    composerImpl.g0(onButtonClick);
                }
                zy1.d((Function0) onButtonClick, buttonModifier, false, null, null, hua.d, composerImpl, 1572912, 60);
            } else {
                composerImpl.R();
            }
        }
        return Unit.INSTANCE;
    }
}
