/*
 * Wraps LayoutContentBadgeBinding.bind as a function object that creates the content badge binding
 * for a given parent view group.
 */
package com.miretra.books.widget

import android.view.ViewGroup
import unnamed.LayoutContentBadgeBinding

class ContentBadgeBindingFactory : (ViewGroup) -> LayoutContentBadgeBinding {
    override fun invoke(parent: ViewGroup): LayoutContentBadgeBinding {
        return LayoutContentBadgeBinding.bind(parent)
    }
}
