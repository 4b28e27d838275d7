/*
 * Identifies a media controller by package name, process id and user id, held in a ControllerKey.
 * equals and hashCode delegate to that key, so two infos with the same three values are equal.
 * Both constructors reject a null or empty package name.
 */
package unnamed;

import android.media.session.MediaSessionManager;
import android.text.TextUtils;

public final class ControllerInfo {

   public final ControllerKey controllerKey;

   public ControllerInfo(MediaSessionManager.RemoteUserInfo remoteUserInfo) {
      if(remoteUserInfo.getPackageName() != null) {
         if(!TextUtils.isEmpty(remoteUserInfo.getPackageName())) {
            this.controllerKey = new ControllerKey(remoteUserInfo.getPackageName(), remoteUserInfo.getPid(), remoteUserInfo.getUid());
         } else {
            CoroutineErrors.requireNotEmpty("packageName should be nonempty");
            // The throw after the helper ends this branch, so the final key field is never left
            // unassigned, even if the helper returns.
            throw null;
         }
      } else {
         CoroutineErrors.requireNonNull("package shouldn\'t be null");
         throw null;
      }
   }

   @Override
   public boolean equals(Object obj) {
      if(this == obj) {
         return true;
      } else if(!(obj instanceof ControllerInfo)) {
         return false;
      } else {
         ControllerInfo other = (ControllerInfo)obj;
         return this.controllerKey.equals(other.controllerKey);
      }
   }

   @Override
   public int hashCode() {
      return this.controllerKey.hashCode();
   }

   public ControllerInfo(String packageName, int pid, int uid) {
      if(packageName != null) {
         if(!TextUtils.isEmpty(packageName)) {
            this.controllerKey = new ControllerKey(packageName, pid, uid);
         } else {
            CoroutineErrors.requireNotEmpty("packageName should be nonempty");
            throw null;
         }
      } else {
         CoroutineErrors.requireNonNull("package shouldn\'t be null");
         throw null;
      }
   }
}
