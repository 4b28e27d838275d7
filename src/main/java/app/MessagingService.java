/*
 * Receives Firebase push messages and token refreshes. Three synchronized lazies supply an
 * application bridge, a holder of token receivers and a token registry. A message goes to the push
 * SDK handler first and reaches the default Firebase handling only when that handler declines it.
 * A new token is posted on the SDK's static event bus, registered, and then handed to each
 * receiver.
 */
package app;

import android.app.Application;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.customer.messagingpush.CustomerIOFirebaseMessagingService;

import unnamed.RegisterDeviceTokenEvent;
import unnamed.TokenReceiver;
import unnamed.PushTokenRegistry;
import kotlin.LazyThreadSafetyMode;
import unnamed.EventBus;
import unnamed.ServiceInitializer;
import unnamed.EventBusImpl;
import unnamed.PushSdkInitializer;
import unnamed.PushSdkConfig;
import unnamed.TokenReceivers;
import unnamed.PushMessageHandler;
import unnamed.LazyValue;
import unnamed.PushSdkBridge;
import unnamed.LazyKt;

public final class MessagingService
extends FirebaseMessagingService {
    public final LazyValue appComponent;
    public final LazyValue notificationHandler;
    public final LazyValue tokenRegistry;

    public MessagingService() {
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.appComponent = LazyKt.lazy(lazyThreadSafetyMode, new ServiceInitializer(this, (byte) 0));
        this.notificationHandler = LazyKt.lazy(lazyThreadSafetyMode, new ServiceInitializer(this, (byte) 1));
        this.tokenRegistry = LazyKt.lazy(lazyThreadSafetyMode, new ServiceInitializer(this, (byte) 2));
    }

    /**
     * getClass throws on a null message. The bridge supplies the application that the handler
     * needs.
     */
    @Override
    public final void onMessageReceived(RemoteMessage message) {
        message.getClass();
        PushSdkBridge bridge = (PushSdkBridge)this.appComponent.getValue();
        bridge.getClass();
        boolean handled = true;
        try {
            EventBus eventBus = CustomerIOFirebaseMessagingService.a;
            Application application = bridge.application;
            application.getClass();
            handled = PushMessageHandler.handleMessage(application, message);
        }
        // On a SecurityException the message counts as handled.
        catch (SecurityException securityException) {}
        // Only an explicit false from the handler sends the message on to the superclass.
        if (!handled) {
            super.onMessageReceived(message);
        }
    }

    @Override
    public final void onNewToken(String token) {
        token.getClass();
        PushSdkBridge bridge = (PushSdkBridge)this.appComponent.getValue();
        bridge.getClass();
        EventBus eventBus = CustomerIOFirebaseMessagingService.a;
        Application application = bridge.application;
        application.getClass();
        // The SDK is initialised with the default config before the token event is posted.
        // Registration and receiver updates follow, in that order.
        PushSdkInitializer.initialize(PushSdkConfig.DEFAULT, application);
        EventBus tokenBus = CustomerIOFirebaseMessagingService.a;
        RegisterDeviceTokenEvent event = new RegisterDeviceTokenEvent(token);
        EventBusImpl eventBusImpl = (EventBusImpl)tokenBus;
        eventBusImpl.getClass();
        // The token event is posted on the static bus shared with the push SDK service class.
        eventBusImpl.events.post(event);
        ((PushTokenRegistry)this.tokenRegistry.getValue()).register(token);
        TokenReceivers receivers = (TokenReceivers)this.notificationHandler.getValue();
        receivers.getClass();
        TokenReceiver[] receiverArray = receivers.receivers;
        int count = 5;
        int index = 0;
        // Receivers at indices 0 through 4 each get the new token, in array order.
        while (index < count) {
            receiverArray[index].updateToken(token);
            ++index;
        }
    }
}
