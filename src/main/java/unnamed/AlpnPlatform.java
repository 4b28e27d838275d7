/*
 * Negotiates TLS application protocols through static methods reached by reflection and passed in
 * at construction. configureTls registers a dynamic proxy for a socket; the proxy implements the
 * given client and server provider types and is backed by an AlpnProxyHandler holding the offered
 * protocol names. selectProtocol later fetches that object for the same socket and reads its
 * handler's result, and afterHandshake removes the socket's registration. Reflection failures are
 * logged, not thrown, so selection then yields null.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.Provider;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import javax.net.ssl.SSLSocket;

public final class AlpnPlatform extends Platform {

   public final Method setProtocolsMethod;

   public final Method getSelectedProtocolMethod;

   public final Method removeAlpnMethod;

   public final Class clientProviderType;

   public final Class serverProviderType;


   @Override
   public final String selectProtocol(SSLSocket sslSocket) {

      try {

         // The cast only succeeds if the returned object is a proxy whose handler is an
         // AlpnProxyHandler, which configureTls installs for the socket.
         AlpnProxyHandler handler = (AlpnProxyHandler) Proxy.getInvocationHandler(getSelectedProtocolMethod.invoke(null, new Object[]{sslSocket}));

         boolean unsupported = handler.unsupported;

         // A handler that is neither flagged unsupported nor holds a selection means no protocol
         // was chosen; this is logged at INFO. Both this case and the unsupported case return
         // null.
         if(!unsupported && handler.selectedProtocol == null) {

            Platform.LOGGER.log(Level.INFO, "ALPN callback dropped: SPDY and HTTP/2 are disabled. Is alpn-boot on the boot class path?");

            return null;

         }

         if(unsupported) {

            return null;

         }

         return handler.selectedProtocol;

      } catch (InvocationTargetException invocationTargetException) {

         ReflectionFailures.logFailure();

         return null;

      } catch (IllegalAccessException illegalAccessException) {

         ReflectionFailures.logFailure();

         return null;

      }

   }

   @Override
   public final void configureTls(SSLSocket sslSocket, String hostname, List list) {

      ArrayList names = new ArrayList(list.size());

      int size = list.size();

      for (int i = 0; i < size; i++) {

         Protocol protocol = (Protocol) list.get(i);

         // HTTP_1_0 is never offered; a list of HTTP_1_0 and one other protocol yields a single
         // name.
         if(protocol != Protocol.HTTP_1_0) {

            names.add(protocol.protocol);

         }

      }

      try {

         // The proxy is defined in Platform's class loader and implements both provider types at
         // once. The static setter receives the socket and the proxy.
         Object[] args = new Object[]{sslSocket, Proxy.newProxyInstance(Platform.class.getClassLoader(), new Class[]{this.clientProviderType, this.serverProviderType}, new AlpnProxyHandler(names))};

         this.setProtocolsMethod.invoke(null, args);

      } catch (InvocationTargetException invocationTargetException) {

         ErrorReporter.logError(invocationTargetException);

      } catch (IllegalAccessException illegalAccessException) {

         ErrorReporter.logError(illegalAccessException);

      }

   }

   @Override
   public final int getNegotiationPriority() {

      return 1;

   }

   @Override
   public final void afterHandshake(SSLSocket sslSocket) {

      try {

         this.removeAlpnMethod.invoke(null, new Object[]{sslSocket});

      } catch (IllegalAccessException illegalAccessException) {

         ReflectionFailures.logFailure();

      } catch (InvocationTargetException invocationTargetException) {

         // A failure thrown by the removal call itself is logged at FINE and not reported further.
         Platform.LOGGER.log(Level.FINE, "Failed to remove SSLSocket from Jetty ALPN", invocationTargetException);

      }

   }

   /**
    * The three methods are invoked with a null receiver, so they must be static.
    */
   public AlpnPlatform(Method setProtocolsMethod, Method getSelectedProtocolMethod, Method removeAlpnMethod, Class clientProviderType, Class serverProviderType, Provider provider) {

      super(provider);

      this.setProtocolsMethod = setProtocolsMethod;

      this.getSelectedProtocolMethod = getSelectedProtocolMethod;

      this.removeAlpnMethod = removeAlpnMethod;

      this.clientProviderType = clientProviderType;

      this.serverProviderType = serverProviderType;

   }

}
