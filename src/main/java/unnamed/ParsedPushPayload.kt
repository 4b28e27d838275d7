/*
 * Holds the fields of a received push notification as an immutable Parcelable value, with
 * structural equals, hashCode and toString. writeToParcel writes the Bundle and then the six
 * strings in declaration order, so CREATOR must read them back in that same order.
 */
package unnamed

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * Parsed push payload.
 *
 * @property extras: original push extras as Bundle object
 * @property deepLink: deep link present in the notification, if any
 * @property activityId: activity id associated with the push, if any
 */
class ParsedPushPayload : Parcelable {
    val extras: Bundle
    val deepLink: String?
    val deliveryId: String
    val deliveryToken: String
    val title: String
    val body: String
    val activityId: String?

    constructor(
        extras: Bundle,
        deepLink: String?,
        deliveryId: String,
        deliveryToken: String,
        title: String,
        body: String,
        activityId: String?,
    ) {
        this.extras = extras
        this.deepLink = deepLink
        this.deliveryId = deliveryId
        this.deliveryToken = deliveryToken
        this.title = title
        this.body = body
        this.activityId = activityId
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeBundle(extras)
        // writeString accepts null, so the optional deepLink and activityId need no separate
        // presence flag.
        dest.writeString(deepLink)
        dest.writeString(deliveryId)
        dest.writeString(deliveryToken)
        dest.writeString(title)
        dest.writeString(body)
        dest.writeString(activityId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParsedPushPayload) return false
        // Bundle does not override equals, so extras match only when both payloads hold the same
        // Bundle instance. hashCode follows the same identity rule.
        if (extras != other.extras) return false
        if (deepLink != other.deepLink) return false
        if (deliveryId != other.deliveryId) return false
        if (deliveryToken != other.deliveryToken) return false
        if (title != other.title) return false
        if (body != other.body) return false
        if (activityId != other.activityId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = extras.hashCode()
        // Null optional fields contribute 0, which keeps hashCode consistent with equals when
        // those fields are null.
        result = 31 * result + (deepLink?.hashCode() ?: 0)
        result = 31 * result + deliveryId.hashCode()
        result = 31 * result + deliveryToken.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + (activityId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CustomerIOParsedPushPayload(extras=$extras, deepLink=$deepLink, cioDeliveryId=$deliveryId, cioDeliveryToken=$deliveryToken, title=$title, body=$body, activityId=$activityId)"
    }

    companion object {
        @JvmField
        val CREATOR = ParsedPushPayloadCreator()
    }
}
