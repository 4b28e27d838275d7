package com.miretra.books.billing.entities

/**
 * The billing subscription entity of the older package; it is the one in project.billing.entities.
 */
typealias Subscription = project.billing.entities.Subscription
