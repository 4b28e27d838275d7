/*
 * Adapts LayoutCarouselTitleBinding.bind into a function object that builds the carousel title
 * binding for a given parent view group.
 */
package com.miretra.books.widget

import android.view.ViewGroup
import project.widget.databinding.LayoutCarouselTitleBinding

class CarouselTitleBindingFactory : (ViewGroup) -> LayoutCarouselTitleBinding {
    override fun invoke(parent: ViewGroup): LayoutCarouselTitleBinding {
        return LayoutCarouselTitleBinding.bind(parent)
    }
}
