/*
 * Shows one of three indicators for an item's offline download state, plus a determinate progress
 * bar, inside a fixed-size, padded, clickable frame. Setting offlineState picks which indicator is
 * visible. Each indicator has its own click listener, so callers can react to each state
 * separately.
 */
package com.miretra.books.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.miretra.books.R
import com.miretra.books.entity.system.Done
import com.miretra.books.entity.system.Downloading
import com.miretra.books.entity.system.Non
import com.miretra.books.entity.system.OfflineState
import com.miretra.books.widget.databinding.LayoutDownloadIndicatorBinding
import unnamed.mk2
import unnamed.n55
import unnamed.toggleVisibility
import unnamed.u65
import unnamed.z21

class DownloadIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    // Binds eagerly in the layout editor, lazily at runtime
    private val bindingHolder: u65<ViewGroup, LayoutDownloadIndicatorBinding> = if (isInEditMode) {
        z21(LayoutDownloadIndicatorBinding.bind(this))
    } else {
        mk2(n55.a.C) { viewGroup: ViewGroup ->
            LayoutDownloadIndicatorBinding.bind(viewGroup)
        }
    }

    private val binding by bindingHolder

    private val indicatorDownload by lazy { binding.indicatorDownload }
    private val indicatorDownloading by lazy { binding.indicatorDownloading }
    private val indicatorDownloaded by lazy { binding.indicatorDownloaded }

    var offlineState: OfflineState? = null
        set(value) {
            field = value

            // Null counts as not downloaded. A state that is none of Non, Downloading or Done
            // hides all three indicators.
            indicatorDownload.toggleVisibility(value == null || value is Non)
            indicatorDownloading.toggleVisibility(value is Downloading)
            indicatorDownloaded.toggleVisibility(value is Done)
        }

    var progress: Int = 0
        set(value) {
            field = value
            // The value is written straight to the bar on every set, and offlineState does not
            // touch it.
            binding.progressIndicatorDeterminate.progress = value
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_download_indicator, this, true)

        // The same dimension is used for both width and height, so the view is square.
        context.resources.getDimensionPixelSize(R.dimen.button_icon_size).let {
            layoutParams = ViewGroup.LayoutParams(it, it)
        }
        context.resources.getDimensionPixelSize(R.dimen.button_icon_padding).let {
            setPadding(it, it, it, it)
        }
        isClickable = true
        // The frame's drawable state includes the pressed or focused states of its children, so
        // its own background can react when an indicator is tapped.
        setAddStatesFromChildren(true)
    }

    /**
     * Each listener goes on one indicator view rather than on the frame, so which listener fires
     * depends on which indicator is tapped.
     */
    fun setOnDownloadClickListener(listener: OnClickListener?) {
        indicatorDownload.setOnClickListener(listener)
    }

    fun setOnDownloadingClickListener(listener: OnClickListener?) {
        indicatorDownloading.setOnClickListener(listener)
    }

    fun setOnDownloadedClickListener(listener: OnClickListener?) {
        indicatorDownloaded.setOnClickListener(listener)
    }
}
