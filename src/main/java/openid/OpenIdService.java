package openid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenIdService extends IInterface {

    public static abstract class Stub extends Binder implements OpenIdService{

        /**
         * A null binder gives null, and a same-process binder is used directly; otherwise calls go
         * through a Proxy.
         */
        public static OpenIdService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                // This descriptor must match the interface token written in queryOpenId and the
                // one expected by the remote side.
                IInterface iInterface = obj.queryLocalInterface("com.heytap.openid.IOpenID");
                return (iInterface == null || !(iInterface instanceof OpenIdService)) ? new OpenIdService.Stub.Proxy(obj) : (OpenIdService)iInterface;
            }
        }

        public static class Proxy implements OpenIdService {

            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String queryOpenId(String opList, String pkgName, String appSign) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.heytap.openid.IOpenID");
                    obtain.writeString(opList);
                    obtain.writeString(pkgName);
                    obtain.writeString(appSign);
                    // Transaction code 1 with flags 0 is a blocking call that waits for the reply.
                    this.remote.transact(1, obtain, obtain2, 0);
                    // Rethrows any exception the remote side wrote before the result is read.
                    obtain2.readException();
                    String readString = obtain2.readString();
                    return readString;
                }finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }

}
