/*
 * Binder interface for a cross-process open ID query. The nested Stub.asInterface turns an IBinder
 * into an OpenIdService. It returns the in-process object when queryLocalInterface finds one of
 * this type, and otherwise wraps the binder in a Proxy. The Proxy's queryOpenId writes an
 * interface token and three strings, sends transaction 1, and reads back a single string.
 */
package openid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenIdService extends IInterface {

    public static abstract class Stub extends Binder implements OpenIdService{

        public static OpenIdService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iInterface = obj.queryLocalInterface("com.heytap.openid.IOpenID");
                // A local object of any other type is wrapped in a Proxy instead of being cast.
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
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    data.writeString(opList);
                    data.writeString(pkgName);
                    data.writeString(appSign);
                    // Flag 0 leaves FLAG_ONEWAY unset, so the call blocks until the remote side
                    // has filled the reply.
                    this.remote.transact(1, data, reply, 0);
                    // This rethrows any exception the remote side wrote, and it must come before
                    // readString to match the reply's layout.
                    reply.readException();
                    return reply.readString();
                }finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

}
