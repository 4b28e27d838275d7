/*
 * Inflates a payment-plan layout into this FrameLayout, finds its four text views and keeps them
 * in a binding that is built once during construction. The setters then write the plan title, full
 * price, rate and badge text straight into those views. planId is lateinit, so callers must assign
 * it before anything reads it, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.miretra.books.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.miretra.books.R
import unnamed.LayoutPaymentPlanBinding

/**
 * A FrameLayout that represents a payment plan view. It includes information about the plan, such
 * as the title, the price, the rate and a badge.
 */
public class PaymentPlanView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    public val binding: LayoutPaymentPlanBinding

    public lateinit var planId: String

    init {
        // Inflate the layout, attach it and bind its views
        val view = LayoutInflater.from(context).inflate(R.layout.layout_payment_plan, this, false)
        // The layout is inflated with attachToRoot false and then added by hand, so its root
        // becomes the single child of this view.
        addView(view)
        // Each lookup throws NullPointerException naming the missing id, so a layout without one
        // of these views fails at construction.
        val tvPlanInfo = ViewBindings.findChildViewById<TextView>(view, R.id.tv_plan_info)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_plan_info))
        val tvPlanPrice = ViewBindings.findChildViewById<TextView>(view, R.id.tv_plan_price)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_plan_price))
        val tvPlanRate = ViewBindings.findChildViewById<TextView>(view, R.id.tv_plan_rate)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_plan_rate))
        val tvPlanTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_plan_title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_plan_title))
        // The cast needs the layout root to be a FrameLayout, or it throws ClassCastException.
        binding = LayoutPaymentPlanBinding(view as FrameLayout, tvPlanInfo, tvPlanPrice, tvPlanRate, tvPlanTitle)
    }

    public fun setPlanTitle(planTitle: String) {
        binding.tvPlanTitle.text = planTitle
    }

    public fun setFullPrice(fullPrice: String) {
        binding.tvPlanPrice.text = fullPrice
    }

    public fun setPriceRate(rate: String) {
        binding.tvPlanRate.text = rate
    }

    /**
     * The badge text goes into the tv_plan_info view.
     */
    public fun setBadgeText(badgeText: String) {
        binding.tvPlanInfo.text = badgeText
    }

}
