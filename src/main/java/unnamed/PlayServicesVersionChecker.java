/*
 * Reads and caches version data for the running app and for the Google Play services package
 * through PackageManager, checks whether Play services can deliver GCM messages, and derives a
 * Firebase sender id. Cached fields are only read and written while holding this object's lock. A
 * failed lookup leaves its field unset, so the next call tries again. kind picks between two
 * lookup paths that fill the same fields.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public final class PlayServicesVersionChecker {
   /**
    * 0 sends the app lookup through getPackageInfoOrNull; any other value calls PackageManager
    * directly. Both paths fill versionCode and versionName the same way.
    */
   public final byte kind;
   public String versionCode;
   public String versionName;
   /**
    * 0 means not loaded yet; it stays 0 while Play services is not installed, so each
    * getGmsVersionCode call queries again.
    */
   public int cachedVersion;
   public final Context context;
   /**
    * 0 until isGcmAvailable has passed the permission check; any nonzero value makes later checks
    * return true at once.
    */
   public byte permissionState;

   public PlayServicesVersionChecker(Context context_, byte b) {
      this.kind = b;
      this.permissionState = 0;
      this.context = context_;
   }

   /**
    * Uses gcmSenderId when it is set. Otherwise it returns applicationId unchanged unless it
    * starts with "1:", and then returns the second colon-separated part. For example,
    * "1:42:android:ab" splits into [1, 42, android, ab] and yields "42". "1:" splits into [1]
    * because split drops trailing empty strings, so it yields null.
    */
   public static String parseSenderId(FirebaseApp app) {
      app.checkNotDeleted();
      FirebaseOptions firebaseOptions = app.options;
      String senderId = firebaseOptions.gcmSenderId;
      if (senderId != null) {
         return senderId;
      }

      app.checkNotDeleted();
      String googleAppId = firebaseOptions.applicationId;
      if (!googleAppId.startsWith("1:")) {
         return googleAppId;
      }

      String[] parts = googleAppId.split(":");
      if (parts.length < 2) {
         return null;
      }

      String projectNum = parts[1];
      if (projectNum.isEmpty()) {
         return null;
      }

      return projectNum;
   }

   /**
    * Runs the same steps as parseSenderId and returns the same result for the same app.
    */
   public static String readSenderId(FirebaseApp app) {
      app.checkNotDeleted();
      FirebaseOptions firebaseOptions = app.options;
      String senderId = firebaseOptions.gcmSenderId;
      if (senderId != null) {
         return senderId;
      }

      app.checkNotDeleted();
      String googleAppId = firebaseOptions.applicationId;
      if (!googleAppId.startsWith("1:")) {
         return googleAppId;
      }

      String[] parts = googleAppId.split(":");
      if (parts.length < 2) {
         return null;
      }

      String projectNum = parts[1];
      if (projectNum.isEmpty()) {
         return null;
      }

      return projectNum;
   }

   /**
    * Both branches load lazily under this object's lock and return versionCode, which is null if
    * the lookup of the context's own package failed.
    */
   public final String getAppVersionCode() {
      switch (this.kind) {
         case 0:
            synchronized(this){
               if(this.versionCode == null){
                  // loadVersionInfo also locks on this; Java monitors are reentrant, so calling it
                  // while already holding the lock does not block.
                  loadVersionInfo();
               }

               return this.versionCode;
            }
         default:
            String code;
            synchronized(this){
               if(this.versionCode == null){
                  loadVersionInfo();
               }
               code = this.versionCode;
            }

            return code;
      }
   }

   public synchronized int getGmsVersionCode() {
      PackageInfo packageInfo;
      if (this.cachedVersion == 0) {
         try {
            packageInfo = this.context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
         } catch (PackageManager.NameNotFoundException e) {
            e.toString();
            packageInfo = null;
         }

         if (packageInfo != null) {
             this.cachedVersion = packageInfo.versionCode;
         }
      }

      return this.cachedVersion;
   }

   /**
    * Returns the package's info, or null when PackageManager reports the package as not found; no
    * other exception is caught.
    */
   public PackageInfo getPackageInfoOrNull(String packageName) {
      label18: {
         PackageInfo info;
         try {
            info = this.context.getPackageManager().getPackageInfo(packageName, 0);
         } catch (PackageManager.NameNotFoundException e) {
            StringBuilder sb = new StringBuilder(String.valueOf(e).length() + 23);
            break label18;
         }

         return info;
      }
      return null;
   }

   /**
    * Returns false only when Play services is denied the C2DM SEND permission; otherwise it
    * records a nonzero state and returns true whatever the receiver query finds.
    */
   public boolean isGcmAvailable() {
      synchronized (this) {
         // only a positive result is cached; a missing permission is checked again next time
         if (this.permissionState != 0) {
            return true;
         }
         PackageManager pm = this.context.getPackageManager();
         if (pm.checkPermission("com.google.android.c2dm.permission.SEND", "com.google.android.gms")
            == PackageManager.PERMISSION_DENIED) {
            return false;
         }
         Intent intent = new Intent("com.google.iid.TOKEN_REQUEST");
         intent.setPackage("com.google.android.gms");
         List<ResolveInfo> receivers = pm.queryBroadcastReceivers(intent, 0);
         if (receivers != null && receivers.size() > 0) {
            this.permissionState = 2;
         } else {
            this.permissionState = 2;
         }
      }
      return true;
   }

   /**
    * Fills versionCode (as a decimal string) and versionName from the context's own package; when
    * the lookup fails, both keep their previous values.
    */
   public final void loadVersionInfo() {
      byte kind = this.kind;
      synchronized(this){
         switch (kind){
            case 0:
               PackageInfo packageInfo = getPackageInfoOrNull(this.context.getPackageName());
               if (packageInfo != null) {
                     this.versionCode = Integer.toString(packageInfo.versionCode);
                     this.versionName = packageInfo.versionName;
               }
               break;
            default:
               String packageName = this.context.getPackageName();
               PackageInfo packageInfo2 = null;
               try {
                  packageInfo2 = this.context.getPackageManager().getPackageInfo(packageName, 0);
               } catch (PackageManager.NameNotFoundException e) {
                  e.toString();
               }

               if (packageInfo2 != null) {
                     this.versionCode = Integer.toString(packageInfo2.versionCode);
                     this.versionName = packageInfo2.versionName;
               }
         }
      }
   }

}
