/*
 * Client-side binder proxy for a remote measurement interface. Each method takes a fresh data
 * parcel from the base class, writes its arguments in a fixed order, and sends them with a numeric
 * transaction code through transactAndReadException. The remote side reads the parcel by position,
 * so argument order, types and codes must stay in step with it. No method returns data directly:
 * answers come back through the BundleReceiver, RemoteEventListener or UploadBatchesCallback
 * binders written into the parcel. Booleans travel as int 1 or 0, wrappers and callbacks as
 * binders, and bundles and activity state through ParcelHelper.writeParcelable.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class AppMeasurementServiceProxy
extends BinderProxyBase
implements MeasurementService {
    /**
     * The descriptor string names the remote interface this proxy talks to, and is handed to the
     * base class together with the byte 5.
     */
    public AppMeasurementServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService", (byte) 5);
    }

    /**
     * Writes the ad unit id, then the long, as code 23.
     */
    @Override
    public final void beginAdUnitExposure(String string, long l) {
        Parcel parcel = this.obtainData();
        parcel.writeString(string);
        parcel.writeLong(l);
        this.transactAndReadException(parcel, 23);
    }

    /**
     * Writes two strings, then the bundle, in that order, as code 9.
     */
    @Override
    public final void clearConditionalUserProperty(String string, String string2, Bundle bundle) {
        Parcel parcel = this.obtainData();
        parcel.writeString(string);
        parcel.writeString(string2);
        ParcelHelper.writeParcelable(parcel, bundle);
        this.transactAndReadException(parcel, 9);
    }

    /**
     * Uses the same layout as beginAdUnitExposure, but sends it as code 24.
     */
    @Override
    public final void endAdUnitExposure(String string, long l) {
        Parcel parcel = this.obtainData();
        parcel.writeString(string);
        parcel.writeLong(l);
        this.transactAndReadException(parcel, 24);
    }

    /**
     * The receiver binder is the only argument and is where the service delivers its answer, code
     * 22.
     */
    @Override
    public final void generateEventId(BundleReceiver object) {
        Parcel parcel = this.obtainData();
        ParcelHelper.writeBinder(parcel, object);
        this.transactAndReadException(parcel, 22);
    }

    /**
     * Receiver binder only, code 19; the value arrives later through the receiver.
     */
    @Override
    public final void getCachedAppInstanceId(BundleReceiver object) {
        Parcel parcel = this.obtainData();
        ParcelHelper.writeBinder(parcel, object);
        this.transactAndReadException(parcel, 19);
    }

    /**
     * Two strings come before the receiver binder, code 10.
     */
    @Override
    public final void getConditionalUserProperties(String string, String string2, BundleReceiver object) {
        Parcel parcel = this.obtainData();
        parcel.writeString(string);
        parcel.writeString(string2);
        ParcelHelper.writeBinder(parcel, object);
        this.transactAndReadException(parcel, 10);
    }

    /**
     * Receiver binder only, code 17; getCurrentScreenName has the same layout with code 16.
     */
    @Override
    public final void getCurrentScreenClass(BundleReceiver object) {
        Parcel parcel = this.obtainData();
        ParcelHelper.writeBinder(parcel, object);
        this.transactAndReadException(parcel, 17);
    }

    @Override
    public final void getCurrentScreenName(BundleReceiver object) {
        Parcel parcel = this.obtainData();
        ParcelHelper.writeBinder(parcel, object);
        this.transactAndReadException(parcel, 16);
    }

    /**
     * Receiver binder only, code 21.
     */
    @Override
    public final void getGmpAppId(BundleReceiver object) {
        Parcel parcel = this.obtainData();
        ParcelHelper.writeBinder(parcel, object);
        this.transactAndReadException(parcel, 21);
    }

    /**
     * The string comes before the receiver binder, code 6.
     */
    @Override
    public final void getMaxUserProperties(String string, BundleReceiver object) {
        Parcel parcel = this.obtainData();
        parcel.writeString(string);
        ParcelHelper.writeBinder(parcel, object);
        this.transactAndReadException(parcel, 6);
    }

    /**
     * The flag goes as int 1 or 0, between the two strings and the receiver, code 5.
     */
    @Override
    public final void getUserProperties(String string, String string2, boolean bl, BundleReceiver object) {
        Parcel parcel = this.obtainData();
        parcel.writeString(string);
        parcel.writeString(string2);
        parcel.writeInt(bl ? 1 : 0);
        ParcelHelper.writeBinder(parcel, object);
        this.transactAndReadException(parcel, 5);
    }

    /**
     * Writes the context wrapper binder, then the init params, then the long, as code 1.
     * initializeWithElapsedTime appends a second long and uses code 60.
     */
    @Override
    public final void initialize(ObjectWrapper contextWrapper, MeasurementInitParams params, long l) {
        Parcel parcel = this.obtainData();
        ParcelHelper.writeBinder(parcel, contextWrapper);
        ParcelHelper.writeParcelable(parcel, params);
        parcel.writeLong(l);
        this.transactAndReadException(parcel, 1);
    }

    @Override
    public final void initializeWithElapsedTime(ObjectWrapper contextWrapper, MeasurementInitParams params, long l, long l2) {
        Parcel parcel = this.obtainData();
        ParcelHelper.writeBinder(parcel, contextWrapper);
        ParcelHelper.writeParcelable(parcel, params);
        parcel.writeLong(l);
        parcel.writeLong(l2);
        this.transactAndReadException(parcel, 60);
    }

    /**
     * Writes, in order, two strings, the bundle, the flag as an int, a second int, and then both
     * longs, as code 59.
     */
    @Override
    public final void logEventWithElapsedTime(String string, String string2, Bundle bundle, boolean bl, boolean bl2, long l, long l2) {
        Parcel parcel = this.obtainData();
        parcel.writeString(string);
        parcel.writeString(string2);
        ParcelHelper.writeParcelable(parcel, bundle);
        parcel.writeInt(bl ? 1 : 0);
        parcel.writeInt(1);
        parcel.writeLong(l);
        parcel.writeLong(l2);
        this.transactAndReadException(parcel, 59);
    }

    /**
     * An int and a message string come before the three wrapper binders, code 33.
     */
    @Override
    public final void logHealthData(int n, String string, ObjectWrapper first, ObjectWrapper second, ObjectWrapper third) {
        Parcel parcel = this.obtainData();
        parcel.writeInt(5);
        parcel.writeString("Error with data collection. Data lost.");
        ParcelHelper.writeBinder(parcel, first);
        ParcelHelper.writeBinder(parcel, second);
        ParcelHelper.writeBinder(parcel, third);
        this.transactAndReadException(parcel, 33);
    }

    /**
     * The activity lifecycle calls share one layout: the state parcelable first, then any extra
     * argument, then the long. Their codes are started 51, stopped 52, created 53, destroyed 54,
     * paused 55, resumed 56 and save-instance-state 57.
     */
    @Override
    public final void onActivityCreatedByScionActivityInfo(ActivityState activityState, Bundle bundle, long l) {
        Parcel parcel = this.obtainData();
        ParcelHelper.writeParcelable(parcel, activityState);
        ParcelHelper.writeParcelable(parcel, bundle);
        parcel.writeLong(l);
        this.transactAndReadException(parcel, 53);
    }

    @Override
    public final void onActivityDestroyedByScionActivityInfo(ActivityState activityState, long l) {
        Parcel parcel = this.obtainData();
        ParcelHelper.writeParcelable(parcel, activityState);
        parcel.writeLong(l);
        this.transactAndReadException(parcel, 54);
    }

    @Override
    public final void onActivityPausedByScionActivityInfo(ActivityState activityState, long l) {
        Parcel parcel = this.obtainData();
        ParcelHelper.writeParcelable(parcel, activityState);
        parcel.writeLong(l);
        this.transactAndReadException(parcel, 55);
    }

    @Override
    public final void onActivityResumedByScionActivityInfo(ActivityState activityState, long l) {
        Parcel parcel = this.obtainData();
        ParcelHelper.writeParcelable(parcel, activityState);
        parcel.writeLong(l);
        this.transactAndReadException(parcel, 56);
    }

    /**
     * Here the receiver binder sits between the state and the long, code 57.
     */
    @Override
    public final void onActivitySaveInstanceStateByScionActivityInfo(ActivityState activityState, BundleReceiver receiver, long l) {
        Parcel parcel = this.obtainData();
        ParcelHelper.writeParcelable(parcel, activityState);
        ParcelHelper.writeBinder(parcel, receiver);
        parcel.writeLong(l);
        this.transactAndReadException(parcel, 57);
    }

    @Override
    public final void onActivityStartedByScionActivityInfo(ActivityState activityState, long l) {
        Parcel parcel = this.obtainData();
        ParcelHelper.writeParcelable(parcel, activityState);
        parcel.writeLong(l);
        this.transactAndReadException(parcel, 51);
    }

    @Override
    public final void onActivityStoppedByScionActivityInfo(ActivityState activityState, long l) {
        Parcel parcel = this.obtainData();
        ParcelHelper.writeParcelable(parcel, activityState);
        parcel.writeLong(l);
        this.transactAndReadException(parcel, 52);
    }

    /**
     * Listener binder only, code 35.
     */
    @Override
    public final void registerOnMeasurementEventListener(RemoteEventListener remoteEventListener) {
        Parcel parcel = this.obtainData();
        ParcelHelper.writeBinder(parcel, remoteEventListener);
        this.transactAndReadException(parcel, 35);
    }

    /**
     * Callback binder only, code 58.
     */
    @Override
    public final void retrieveAndUploadBatches(UploadBatchesCallback callback) {
        Parcel parcel = this.obtainData();
        ParcelHelper.writeBinder(parcel, callback);
        this.transactAndReadException(parcel, 58);
    }

    /**
     * Writes the bundle, then the long, as code 8.
     */
    @Override
    public final void setConditionalUserProperty(Bundle bundle, long l) {
        Parcel parcel = this.obtainData();
        ParcelHelper.writeParcelable(parcel, bundle);
        parcel.writeLong(l);
        this.transactAndReadException(parcel, 8);
    }

    /**
     * Writes the state, both strings and then the long, as code 50.
     */
    @Override
    public final void setCurrentScreenByScionActivityInfo(ActivityState activityState, String string, String string2, long l) {
        Parcel parcel = this.obtainData();
        ParcelHelper.writeParcelable(parcel, activityState);
        parcel.writeString(string);
        parcel.writeString(string2);
        parcel.writeLong(l);
        this.transactAndReadException(parcel, 50);
    }

    @Override
    public final void setDataCollectionEnabled(boolean bl) {
        throw null;
    }

    /**
     * Writes the user id string, then the long, as code 7.
     */
    @Override
    public final void setUserId(String string, long l) {
        Parcel parcel = this.obtainData();
        parcel.writeString(string);
        parcel.writeLong(l);
        this.transactAndReadException(parcel, 7);
    }

    /**
     * Writes the two strings, the value wrapper as a binder, the flag as int 1 or 0, and then the
     * long, as code 4.
     */
    @Override
    public final void setUserProperty(String string, String string2, ObjectWrapper valueWrapper, boolean bl, long l) {
        Parcel parcel = this.obtainData();
        parcel.writeString(string);
        parcel.writeString(string2);
        ParcelHelper.writeBinder(parcel, valueWrapper);
        parcel.writeInt(bl ? 1 : 0);
        parcel.writeLong(l);
        this.transactAndReadException(parcel, 4);
    }
}
