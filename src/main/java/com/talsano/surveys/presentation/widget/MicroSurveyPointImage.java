/*
 * Holds an image, a description and a progress bar inside a container, all inflated from one
 * layout. The constructor only inflates, keeps references to the root group, the image, the
 * description, the progress container and the progress bar, and turns on outline clipping for the
 * image. pointData is not assigned here.
 */
package com.talsano.surveys.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.miretra.books.R;

import unnamed.EventSink;

public final class MicroSurveyPointImage extends FrameLayout {
    public EventSink pointData;
    public final ViewGroup root;
    public final ImageView image;
    public final TextView description;
    public final ViewGroup progressContainer;
    public final ProgressBar progress;

    // Bit 2 of defStyleAttr means no attrs were supplied.
    public MicroSurveyPointImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, (defStyleAttr & 2) != 0 ? null : attrs, 0);
        // Passing this as the parent attaches the layout and returns this, so the lookups below
        // search its new children.
        View root = View.inflate(context, R.layout.view_micro_survey_point_image, this);
        this.root = (ViewGroup) root.findViewById(R.id.micro_survey_point_image_root);
        this.image = (ImageView) root.findViewById(R.id.micro_survey_point_image);
        this.description = (TextView) root.findViewById(R.id.micro_survey_point_image_description);
        this.progressContainer = (ViewGroup) root.findViewById(R.id.micro_survey_point_image_progress_container);
        this.progress = (ProgressBar) root.findViewById(R.id.micro_survey_point_image_progress);
        // Clipping follows the image's outline, which by default is the shape of its background
        // drawable.
        this.image.setClipToOutline(true);
    }

    public MicroSurveyPointImage(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    public MicroSurveyPointImage(Context context) {
        this(context, null, 6);
    }
}
