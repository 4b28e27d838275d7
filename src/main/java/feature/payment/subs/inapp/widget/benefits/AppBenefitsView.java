/*
 * Hosts a ViewPager of four fixed benefit entries together with a page indicator. The constructor
 * inflates the layout, gives the pager an adapter built from the benefit list, binds the indicator
 * to that pager and registers a page-change listener that receives this view. setSelectedBenefit
 * moves the pager to the page whose entry equals the given benefit, and the two selection fields
 * keep what was last requested.
 */
package feature.payment.subs.inapp.widget.benefits;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.miretra.books.R;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import platform.widget.pager_indicator.PagerIndicator;

import unnamed.BenefitsPageListener;
import unnamed.BenefitsPagerAdapter;
import unnamed.BenefitsViewInitializer;
import unnamed.Lazies;
import unnamed.LazyFlag;
import unnamed.PagerIndicatorConfig;

public final class AppBenefitsView extends LinearLayout {
    public static final int DEFAULT_STATE = 0;
    public final LazyFlag pagerIndicator$delegate;
    public final List<Integer> benefits;

    public Function1 onScrollAction;
    /**
     * Initialized as a field, so it exists before the constructor body calls getVp(). The
     * indicator delegate is assigned in the constructor before getPi() is first used.
     */
    public final LazyFlag viewPager$delegate = Lazies.lazy(new BenefitsViewInitializer(this, (byte) 0));

    public Integer selectedBenefit;
    public Integer selectedIndex;

    public AppBenefitsView(Context context) {
        this(context, null);
    }

    public AppBenefitsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        this.pagerIndicator$delegate = Lazies.lazy(new BenefitsViewInitializer(this, (byte) 1));
        // Page order follows this list, and setSelectedBenefit uses indexOf on it to turn a
        // benefit value into a page position.
        this.benefits = CollectionsKt.listOf(87125, 51892, 15891, 98155);
        inflate(context, R.layout.layout_app_benefits_view, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);

        getVp().setAdapter(new BenefitsPagerAdapter(context, this.benefits));
        getPi().setupWithViewPager(getVp(), new PagerIndicatorConfig());
        getVp().addOnPageChangeListener(new BenefitsPageListener(this, (byte) 0));
    }

    public final Function1<Integer, Unit> getOnScrollAction() {
        return this.onScrollAction;
    }

    public final void setOnScrollAction(Function1<? super Integer, Unit> function1) {
        this.onScrollAction = function1;
    }

    public static void getSelectedBenefit$annotations() {
    }

    public final Integer getSelectedBenefit() {
        return this.selectedBenefit;
    }

    /**
     * Both fields first take num. Only when num is in the list is selectedIndex replaced by its
     * position and the pager moved; for example, 51892 gives index 1 and page 1. A null or
     * unlisted value gives -1, so the pager stays where it is and selectedIndex keeps num itself.
     */
    public final void setSelectedBenefit(Integer num) {
        this.selectedBenefit = num;
        this.selectedIndex = num;
        Number valueOf = Integer.valueOf(this.benefits.indexOf(num));
        Number number = valueOf.intValue() == -1 ? null : valueOf;
        if (number != null) {
            int intValue = number.intValue();
            this.selectedIndex = Integer.valueOf(intValue);
            getVp().setCurrentItem(intValue);
        }
    }

    private final ViewPager getVp() {
        return (ViewPager) this.viewPager$delegate.getValue();
    }

    private final PagerIndicator getPi() {
        return (PagerIndicator) this.pagerIndicator$delegate.getValue();
    }
}
