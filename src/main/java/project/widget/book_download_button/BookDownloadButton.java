/*
 * Shows a square icon button whose inflated child views change with a book's offline state: a
 * download view, a downloading view with a progress indicator, and a downloaded view. setState
 * picks which of the three is visible and passes the state's progress to the PiProgressView. Each
 * view has its own click action, which starts as a NoOpAction and is replaced through the matching
 * setter; that setter also registers the click listener on the view. Child views are resolved
 * lazily through DownloadViewFactory, so the layout must be inflated before any getter or setter
 * runs.
 */
package project.widget.book_download_button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.miretra.books.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import project.entity.system.Done;
import project.entity.system.Downloading;
import project.entity.system.NotDownloaded;
import project.entity.system.OfflineState;
import project.entity.system.Queued;
import unnamed.DownloadViewFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.NoOpAction;
import unnamed.PiProgressView;

public final class BookDownloadButton extends FrameLayout {
   public OfflineState state;
   public Function0 downloadClickAction;
   public final Lazy downloadViewLazy;
   public final Lazy downloadedViewLazy;
   public Function0 downloadedClickAction;
   public final Lazy downloadingViewLazy;
   public Function0 downloadingClickAction;
   public final Lazy piProgressLazy;

   public BookDownloadButton(Context context, AttributeSet attrs) {
      super(context, attrs);
      View.inflate(context, R.layout.layout_book_download_button, this);
      // Size and padding come from dimension resources in pixels, and the same size is used for
      // both width and height.
      int size = context.getResources().getDimensionPixelSize(R.dimen.button_icon_size);
      this.setLayoutParams(new ViewGroup.LayoutParams(size, size));
      // Lets this frame take on the drawable states of its children, such as pressed, so its
      // background reacts when a child is touched.
      this.setAddStatesFromChildren(true);
      int padding = context.getResources().getDimensionPixelSize(R.dimen.button_icon_padding);
      this.setPadding(padding, padding, padding, padding);
      this.setClickable(true);
      this.downloadViewLazy = LazyKt.lazy(new DownloadViewFactory(this, (byte) 0));
      this.downloadingViewLazy = LazyKt.lazy(new DownloadViewFactory(this, (byte) 1));
      this.piProgressLazy = LazyKt.lazy(new DownloadViewFactory(this, (byte) 2));
      this.downloadedViewLazy = LazyKt.lazy(new DownloadViewFactory(this, (byte) 3));
      // These starting actions are only stored; no click listener is attached to any view until a
      // setter is called.
      this.downloadClickAction = new NoOpAction((byte) 18);
      this.downloadingClickAction = new NoOpAction((byte) 19);
      this.downloadedClickAction = new NoOpAction((byte) 20);
   }

   private final PiProgressView getPiProgress() {
      return (PiProgressView) this.piProgressLazy.getValue();
   }

   private final View getViewDownload() {
      return (View) this.downloadViewLazy.getValue();
   }

   private final View getViewDownloaded() {
      return (View) this.downloadedViewLazy.getValue();
   }

   private final View getViewDownloading() {
      return (View) this.downloadingViewLazy.getValue();
   }

   public final Function0<Unit> getDownloadClickAction() {
      return this.downloadClickAction;
   }

   public final Function0<Unit> getDownloadedClickAction() {
      return this.downloadedClickAction;
   }

   public final Function0<Unit> getDownloadingClickAction() {
      return this.downloadingClickAction;
   }

   public final OfflineState getState() {
      return this.state;
   }

   public final void setDownloadClickAction(Function0<Unit> action) {
      this.downloadClickAction = action;
      // The lambda captures the given action, not the field, so writing the public field directly
      // does not change what a click runs.
      this.getViewDownload().setOnClickListener(view -> action.invoke());
   }

   public final void setDownloadedClickAction(Function0<Unit> action) {
      this.downloadedClickAction = action;
      this.getViewDownloaded().setOnClickListener(view -> action.invoke());
   }

   public final void setDownloadingClickAction(Function0<Unit> action) {
      this.downloadingClickAction = action;
      this.getViewDownloading().setOnClickListener(view -> action.invoke());
   }

   /**
    * Null, NotDownloaded and Queued show the download view, Downloading shows the downloading
    * view, and Done shows the downloaded view; any other state hides all three. For example, a
    * Downloading state with progress 40 hides the download and downloaded views, shows the
    * downloading view and sets 40 on the progress view.
    */
   public final void setState(OfflineState state) {
      this.state = state;
      boolean showDownload;
      int visibility;
      if (state == null || state instanceof NotDownloaded || state instanceof Queued) {
         showDownload = true;
      } else {
         showDownload = false;
      }

      // Holds VISIBLE, which is used for the downloaded view below.
      byte visible = View.VISIBLE;
      if (showDownload) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      this.getViewDownload().setVisibility(visibility);
      View view = this.getViewDownloading();
      byte viewVisibility;
      if (state instanceof Downloading) {
         viewVisibility = View.VISIBLE;
      } else {
         viewVisibility = View.GONE;
      }

      view.setVisibility(viewVisibility);
      view = this.getViewDownloaded();
      if (state instanceof Done) {
         viewVisibility = visible;
      } else {
         viewVisibility = View.GONE;
      }

      view.setVisibility(viewVisibility);
      // Progress is set for every state, with 0 used when the state is null, so the indicator is
      // reset instead of keeping an earlier value.
      PiProgressView progressView = this.getPiProgress();
      int progress;
      if (state != null) {
         progress = state.getProgress();
      } else {
         progress = 0;
      }

      progressView.setProgress(progress);
   }

   public BookDownloadButton(Context context) {
      this(context, null);
   }
}
