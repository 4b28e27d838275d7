/*
 * Vertical section that shows a title, a list of banners with a snap helper and a pager indicator,
 * all inflated from a layout into this view. Child views come from lazy delegates read on first
 * access, and the adapter is also created lazily. setBanners stores the list, submits it to the
 * adapter and shows the indicator only for more than one banner. Saved state wraps this view's own
 * state together with the list's layout manager state.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.miretra.books.R;

import java.util.List;
import java.util.Objects;

import platform.widget.pager_indicator.PagerIndicator;

import project.widget.section_title.SectionTitle;

public final class SectionBannersView extends LinearLayout implements StateSaver {

	public final SynchronizedLazy sectionTitleView$delegate;
	public final SynchronizedLazy recyclerView$delegate;
	public final SynchronizedLazy pagerIndicatorView$delegate;
	public List banners;
	public final SynchronizedLazy bannerAdapter$delegate;

	public SectionBannersView(Context context) {
		super(context, null);
		Objects.requireNonNull(context);
		// Inflation comes before the view setup below, which reads the children through the lazy
		// delegates.
		View.inflate(context, R.layout.layout_section_banners, this);
		this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		this.setOrientation(LinearLayout.VERTICAL);
		int offset = context.getResources().getDimensionPixelOffset(R.dimen.section_vertical_offset);
		// The section offset is applied to top and bottom only, and the existing left and right
		// padding is kept.
		this.setPadding(this.getPaddingLeft(), offset, this.getPaddingRight(), offset);
		this.sectionTitleView$delegate = LazyFactory.lazy(new LazyInitializer(this, (byte) 0));
		this.recyclerView$delegate = LazyFactory.lazy(new LazyInitializer(this, (byte) 1));
		this.pagerIndicatorView$delegate = LazyFactory.lazy(new LazyInitializer(this, (byte) 2));
		// Stays empty until setBanners is called.
		this.banners = Utils.EMPTY_LIST;
		this.bannerAdapter$delegate = LazyFactory.lazy(new BannerFactory((byte) 12));
		(new BannerSnapHelper((byte) 1)).attachToRecyclerView(this.getRecyclerView());
		this.getRecyclerView().setHasFixedSize(true);
		this.getRecyclerView().setAdapter(this.getBannerListAdapter());
		PagerIndicator pagerIndicator = this.getPagerIndicator();
		RecyclerView r = this.getRecyclerView();
		pagerIndicator.attachTo(r, new ScrollListener(0));
	}

	private final BannerAdapter getBannerListAdapter() {
		return (BannerAdapter) this.bannerAdapter$delegate.getValue();
	}

	private final PagerIndicator getPagerIndicator() {
		Object value = this.pagerIndicatorView$delegate.getValue();
		// Throws NullPointerException if the delegate yields null.
		Objects.requireNonNull(value);
		return (PagerIndicator) value;
	}

	private final RecyclerView getRecyclerView() {
		Object value = this.recyclerView$delegate.getValue();
		Objects.requireNonNull(value);
		return (RecyclerView) value;
	}

	public final List<Banner> getBanners() {
		return this.banners;
	}

	public final SectionTitle getSectionTitle() {
		Object value = this.sectionTitleView$delegate.getValue();
		Objects.requireNonNull(value);
		return (SectionTitle) value;
	}

	@Override
	public final void onRestoreInstanceState(Parcelable state) {
		if(state instanceof SectionBannersState) {
			SectionBannersState it = (SectionBannersState)state;
			// Only state saved by this view is unwrapped. The layout manager part is skipped when
			// no layout manager is set.
			super.onRestoreInstanceState(it.superState);
			RecyclerView.LayoutManager layoutManager = this.getRecyclerView().getLayoutManager();
			if(layoutManager != null) {
				layoutManager.onRestoreInstanceState(it.layoutState);
			}
		} else {
			super.onRestoreInstanceState(state);
		}
	}

	@Override
	public final Parcelable onSaveInstanceState() {
		Object creator = SectionBannersState.CREATOR;
		Parcelable bannersState = super.onSaveInstanceState();
		SectionBannersState sectionBannersState;
		// When the parent saves nothing, this view saves nothing either, so the list's layout
		// state is not kept.
		if(bannersState == null) {
			sectionBannersState = null;
		} else {
			SectionBannersState it = new SectionBannersState(bannersState);
			RecyclerView.LayoutManager layoutManager = this.getRecyclerView().getLayoutManager();
			it.layoutState = layoutManager != null ? layoutManager.onSaveInstanceState() : null;
			sectionBannersState = it;
		}

		return sectionBannersState;
	}

	public final void setBanners(List<? extends Banner> banners) {
		Objects.requireNonNull(banners);
		this.banners = (List) banners;
		// The adapter receives the same list that getBanners returns.
		this.getBannerListAdapter().submitList(banners);
		int visibility = View.GONE;
		PagerIndicator pagerIndicator = this.getPagerIndicator();
		int count = banners.size();
		int pagerVisibility;
		// The indicator is hidden for zero or one banner and visible otherwise; for
		// example, 3 banners show it.
		if(count <= 1) {
			pagerVisibility = visibility;
		} else {
			pagerVisibility = View.VISIBLE;
		}

		pagerIndicator.setVisibility(pagerVisibility);
	}


}
