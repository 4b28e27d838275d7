/*
 * bind casts the root to a NestedScrollView and looks up six children by id under it, and getRoot
 * hands back that same scroll view.
 */
package com.miretra.books.databinding

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.miretra.books.R

/** The views of `screen_book_intro_challenge` that the intro challenge binds. */
class ScreenBookIntroChallengeBinding private constructor(
    val nsv: NestedScrollView,
    val btnClose: View,
    val btnListen: View,
    val btnRead: View,
    val rvChallengePreview: RecyclerView,
    val wrapperStartBookButtons: View,
    val wrapperScrollableContent: View,
) : ViewBinding {
    override fun getRoot(): View = nsv

    companion object {
        /**
         * The view passed in must itself be the NestedScrollView or the cast throws
         * ClassCastException, and each child id must lie somewhere beneath it.
         */
        @JvmStatic
        fun bind(view: View) = ScreenBookIntroChallengeBinding(
            view as NestedScrollView,
            view.findViewById(R.id.btn_close),
            view.findViewById(R.id.btn_listen),
            view.findViewById(R.id.btn_read),
            view.findViewById(R.id.rv_challenge_preview),
            view.findViewById(R.id.wrapper_start_book_buttons),
            view.findViewById(R.id.wrapper_scrollable_content),
        )
    }
}
