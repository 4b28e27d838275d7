/*
 * Receives emitted values for a BookRateSingleFragment and updates its lazily resolved views, with
 * the byte type deciding how each value is read. Type 0 loads a CoverState image URL into the
 * cover ImageView through an image request. Type 1 copies three current and three new point values
 * from a StatsState into three StatCells. Any other type treats the value as a count and shows or
 * hides the list and footer views. Each branch returns Unit directly.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import feature.book_rate.single.widget.StatCell;

import kotlin.Unit;

public final class ReaderUiCollector implements dz4 {
    public final byte type;
    public final BookRateSingleFragment owner;

    public ReaderUiCollector(BookRateSingleFragment owner, byte type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object value, z33 continuation) {
        byte type = this.type;
        BookRateSingleFragment owner = this.owner;
        switch (type) {
            case 0: {
                CoverState coverState = (CoverState) value;
                ImageView imageView = (ImageView) owner.coverImage.getValue();
                String imageUrl = coverState.imageUrl;
                // The loader comes from the image view's context. The builder gets the URL in
                // field c and is bound to the view by f96.b, and only the request built by a() is
                // handed to the loader.
                pua imageLoader = q0d.a(imageView.getContext());
                w86 requestBuilder = new w86(imageView.getContext());
                requestBuilder.c = imageUrl;
                f96.b(requestBuilder, imageView);
                imageLoader.a(requestBuilder.a());
                return Unit.INSTANCE;
            }
            case 1: {
                StatsState statsState = (StatsState) value;
                StatCell firstCell = (StatCell) owner.firstStatCell.getValue();
                // Cells and values pair by position: the first cell gets points.first and
                // newPoints.first, the second the .second values, the third the .third values.
                firstCell.setPoints(statsState.points.first);
                PointValues newPoints = statsState.newPoints;
                firstCell.setPointsNew(newPoints.first);
                StatCell secondCell = (StatCell) owner.secondStatCell.getValue();
                PointValues points = statsState.points;
                secondCell.setPoints(points.second);
                secondCell.setPointsNew(newPoints.second);
                StatCell thirdCell = (StatCell) owner.thirdStatCell.getValue();
                thirdCell.setPoints(points.third);
                thirdCell.setPointsNew(newPoints.third);
                return Unit.INSTANCE;
            }
            default: {
                // The emitted count only decides whether anything is shown; which list appears
                // depends on the view model's itemCount instead.
                int count = ((Number) value).intValue();
                LazyView footerAction = owner.footerAction;
                LazyView footerDivider = owner.footerDivider;
                LazyView footerTitle = owner.footerTitle;
                LazyView shortListHeader = owner.shortListHeader;
                LazyView longList = owner.longList;
                LazyView longListHeader = owner.longListHeader;
                LazyView shortList = owner.shortList;
                // With count > 0 exactly one header-and-list pair is visible and all three footer
                // views show. For example, itemCount 4 gives the long list and itemCount 3 the
                // short one. With count 0 or below, all seven views are set to GONE.
                if (count > 0) {
                    // Four or more items switch to the long list layout
                    if (((Number) owner.getViewModel().itemCount.getValue()).intValue() >= 4) {
                        ((View) shortListHeader.getValue()).setVisibility(View.GONE);
                        ((RecyclerView) shortList.getValue()).setVisibility(View.GONE);
                        ((View) longListHeader.getValue()).setVisibility(View.VISIBLE);
                        ((RecyclerView) longList.getValue()).setVisibility(View.VISIBLE);
                    } else {
                        ((View) shortListHeader.getValue()).setVisibility(View.VISIBLE);
                        ((RecyclerView) shortList.getValue()).setVisibility(View.VISIBLE);
                        ((View) longListHeader.getValue()).setVisibility(View.GONE);
                        ((RecyclerView) longList.getValue()).setVisibility(View.GONE);
                    }
                    ((View) footerTitle.getValue()).setVisibility(View.VISIBLE);
                    ((View) footerDivider.getValue()).setVisibility(View.VISIBLE);
                    ((View) footerAction.getValue()).setVisibility(View.VISIBLE);
                } else {
                    ((View) shortListHeader.getValue()).setVisibility(View.GONE);
                    ((RecyclerView) shortList.getValue()).setVisibility(View.GONE);
                    ((View) longListHeader.getValue()).setVisibility(View.GONE);
                    ((RecyclerView) longList.getValue()).setVisibility(View.GONE);
                    ((View) footerTitle.getValue()).setVisibility(View.GONE);
                    ((View) footerDivider.getValue()).setVisibility(View.GONE);
                    ((View) footerAction.getValue()).setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
