package unnamed;

import com.miretra.books.R;

/** Attribute sets of the drawee and badge views, read by index. */
public final class WidgetStyleable {
    /** 0 the aspect mode (AspectMode's ordinal). */
    public static final int[] HeadwayDraweeView = R.styleable.HeadwayDraweeView;

    /** 0 the image size type (ImageSizeType's ordinal). */
    public static final int[] HeadwayBookDraweeView = R.styleable.HeadwayBookDraweeView;

    /** 0 the content type (ContentBadgeView.ContentType's ordinal). */
    public static final int[] ContentBadgeView = R.styleable.ContentBadgeView;

    private WidgetStyleable() {
    }
}
