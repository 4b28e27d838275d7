/*
 * Serializable paywall setup naming eight subscription plans, an optional extra plan, a trial flag
 * and extra product ids, which toConfig turns into a PaywallAppConfig. The no-arg constructor
 * fills built-in defaults; the bitmask constructor takes each argument only when its bit in seen1
 * is set and otherwise applies those same defaults. toConfig converts each plan to a
 * ProductIdentifier and combines the stored product ids with a fixed list of known ids.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

@SerializeWith
public final class PaywallConfig implements ConfigSource {

    public static final Companion Companion;
    /**
     * One slot per field in declaration order; only slot 10, productIds, has an entry, built
     * through LazyFactory with InitMode.PUBLICATION and SerializerLambda index 7.
     */
    public static final ab7[] serializers;

    public final PlanInfo annualTrialPlan;
    public final PlanInfo annualPlan;
    public final PlanInfo quarterlyPlan;
    public final PlanInfo monthlyPlan;
    public final PlanInfo annualOfferPlan;
    public final PlanInfo annualProPlan;
    public final PlanInfo annualOffer19Plan;
    public final PlanInfo annualOffer14Plan;
    /**
     * Null unless supplied; toConfig then passes a null identifier.
     */
    public final PlanInfo extraPlan;
    public final boolean trialEnabled;
    /**
     * Ids combined with the built-in list in toConfig.
     */
    public final List productIds;

    static {
        Companion = new Companion();
        serializers = new ab7[]{null, null, null, null, null, null, null, null, null, null, LazyFactory.create(InitMode.PUBLICATION, new SerializerLambda((byte) 7))};
    }

    /**
     * Bit n of seen1 marks field n, in declaration order, as present: 0x1 is annualTrialPlan and
     * 0x400 is productIds. Example: seen1 0x401 keeps the given annualTrialPlan and productIds and
     * defaults the other nine fields.
     */
    public PaywallConfig(int seen1, PlanInfo annualTrialPlan, PlanInfo annualPlan, PlanInfo quarterlyPlan, PlanInfo monthlyPlan, PlanInfo annualOfferPlan, PlanInfo annualProPlan, PlanInfo annualOffer19Plan, PlanInfo annualOffer14Plan, PlanInfo extraPlan, boolean trialEnabled, List productIds) {
        if((seen1 & 1) == 0) {
            // Defaults here match the no-arg constructor; only this plan carries a non-null third
            // argument.
            PlanInfo defaultPlan = new PlanInfo("headway_annually_89_99_trial7_pro", "p1y", "freetrial");
            this.annualTrialPlan = defaultPlan;
        }
        else {
            this.annualTrialPlan = annualTrialPlan;
        }
        if((seen1 & 2) == 0) {
            PlanInfo defaultPlan = new PlanInfo("headway_annually_59_99_pro", "p1y", null);
            this.annualPlan = defaultPlan;
        }
        else {
            this.annualPlan = annualPlan;
        }
        if((seen1 & 4) == 0) {
            PlanInfo defaultPlan = new PlanInfo("headway_3months_29", "p3m", null);
            this.quarterlyPlan = defaultPlan;
        }
        else {
            this.quarterlyPlan = quarterlyPlan;
        }
        if((seen1 & 8) == 0) {
            PlanInfo defaultPlan = new PlanInfo("headway_monthly_12_99_pro1", "p1m", null);
            this.monthlyPlan = defaultPlan;
        }
        else {
            this.monthlyPlan = monthlyPlan;
        }
        if((seen1 & 16) == 0) {
            PlanInfo defaultPlan = new PlanInfo("headway_annually_49_99_offer", "p1y", null);
            this.annualOfferPlan = defaultPlan;
        }
        else {
            this.annualOfferPlan = annualOfferPlan;
        }
        if((seen1 & 0x20) == 0) {
            PlanInfo defaultPlan = new PlanInfo("headway_annually_29_99_pro", "p1y", null);
            this.annualProPlan = defaultPlan;
        }
        else {
            this.annualProPlan = annualProPlan;
        }
        if((seen1 & 0x40) == 0) {
            PlanInfo defaultPlan = new PlanInfo("headway_annually_19_99_offer", "p1y", null);
            this.annualOffer19Plan = defaultPlan;
        }
        else {
            this.annualOffer19Plan = annualOffer19Plan;
        }
        if((seen1 & 0x80) == 0) {
            PlanInfo defaultPlan = new PlanInfo("headway_annually_14_99_offer", "p1y", null);
            this.annualOffer14Plan = defaultPlan;
        }
        else {
            this.annualOffer14Plan = annualOffer14Plan;
        }
        if((seen1 & 0x100) == 0) {
            // An absent extraPlan stays null, and an absent trialEnabled below becomes false.
            this.extraPlan = null;
        }
        else {
            this.extraPlan = extraPlan;
        }
        if((seen1 & 0x200) == 0) {
            this.trialEnabled = false;
        }
        else {
            this.trialEnabled = trialEnabled;
        }
        if((seen1 & 0x400) == 0) {
            // Absent productIds take gc4.a, as the no-arg constructor does; the early return skips
            // the assignment from the argument.
            List emptyList = gc4.a;
            this.productIds = emptyList;
            return;
        }
        this.productIds = productIds;
    }

    public PaywallConfig() {
        PlanInfo annualTrial = new PlanInfo("headway_annually_89_99_trial7_pro", "p1y", "freetrial");
        PlanInfo annual = new PlanInfo("headway_annually_59_99_pro", "p1y", null);
        PlanInfo quarterly = new PlanInfo("headway_3months_29", "p3m", null);
        PlanInfo monthly = new PlanInfo("headway_monthly_12_99_pro1", "p1m", null);
        PlanInfo annualOffer = new PlanInfo("headway_annually_49_99_offer", "p1y", null);
        PlanInfo annualPro = new PlanInfo("headway_annually_29_99_pro", "p1y", null);
        PlanInfo annualOffer19 = new PlanInfo("headway_annually_19_99_offer", "p1y", null);
        PlanInfo annualOffer14 = new PlanInfo("headway_annually_14_99_offer", "p1y", null);
        List emptyList = gc4.a;
        // getClass() throws NullPointerException if gc4.a is null.
        emptyList.getClass();
        this.annualTrialPlan = annualTrial;
        this.annualPlan = annual;
        this.quarterlyPlan = quarterly;
        this.monthlyPlan = monthly;
        this.annualOfferPlan = annualOffer;
        this.annualProPlan = annualPro;
        this.annualOffer19Plan = annualOffer19;
        this.annualOffer14Plan = annualOffer14;
        this.extraPlan = null;
        this.trialEnabled = false;
        this.productIds = emptyList;
    }

    @Override  // ConfigSource
    public final AppConfig toConfig() {
        AppConfig config;
        // Each of the eight required plans is dereferenced here, so a null passed with its bit set
        // in seen1 throws; only extraPlan is null-checked.
        ProductIdentifier annualTrialId = this.annualTrialPlan.toProductIdentifier();
        ProductIdentifier annualId = this.annualPlan.toProductIdentifier();
        ProductIdentifier quarterlyId = this.quarterlyPlan.toProductIdentifier();
        ProductIdentifier monthlyId = this.monthlyPlan.toProductIdentifier();
        ProductIdentifier annualOfferId = this.annualOfferPlan.toProductIdentifier();
        ProductIdentifier annualProId = this.annualProPlan.toProductIdentifier();
        ProductIdentifier annualOffer19Id = this.annualOffer19Plan.toProductIdentifier();
        ProductIdentifier annualOffer14Id = this.annualOffer14Plan.toProductIdentifier();
        ProductIdentifier extraId = null;
        PlanInfo extraPlan = this.extraPlan;
        if(extraPlan != null) {
            extraId = extraPlan.toProductIdentifier();
        }
        // Fixed list of known product id strings, passed to CollectionsKt.W with productIds to
        // form the id list of the result.
        List knownProductIds = kotlin.collections.b.h(new String[]{"headway_monthly_9_99_pro", "headway_monthly_12_99_pro", "headway_monthly_12_99_pro1", "headway_monthly_12_99_pro_1", "headway_monthly_12_99_trial7", "headway_3months_29", "headway_3months_29_infographics", "headway_3months_29_99_pro", "headway_3months_39_99_pro", "headway_annually_19_99_pro", "headway_annually_29_99_70_off", "headway_annually_29_99_offer", "headway_annually_29_99_pro", "headway_annually_39_99_50_off", "headway_annually_49_99_offer", "headway_annually_49_99_trial7_pro", "headway_annually_50_discount", "headway_annually_59_99_trial7", "headway_annually_59_99_infographics", "headway_annually_79_99_pro", "headway_annually_79_99_pro1", "headway_annually_89_99_pro_infographics", "headway_annually_89_99_trial3", "headway_annually_89_99_trial7", "headway_annually_89_99_trial7_pro", "headway_annually_119_99_50_off"});
        ArrayList allProductIds = CollectionsKt.W(this.productIds, knownProductIds);
        boolean trialEnabled = this.trialEnabled;
        // Arguments follow field order, ending with the trial flag and the combined id list.
        config = new PaywallAppConfig(annualTrialId, annualId, quarterlyId, monthlyId, annualOfferId, annualProId, annualOffer19Id, annualOffer14Id, extraId, trialEnabled, allProductIds);
        return config;
    }
}
