// Stand-in for customer.io's Firebase messaging service (io.customer.android:messaging-push-fcm,
// which no registry here serves): the app reads the push SDK's event bus from its static field.
package io.customer.messagingpush;

import com.google.firebase.messaging.FirebaseMessagingService;

import unnamed.EventBus;
import unnamed.EventBusImpl;

public class CustomerIOFirebaseMessagingService extends FirebaseMessagingService {
    /** The push SDK's event bus. */
    public static final EventBus a = new EventBusImpl();
}
