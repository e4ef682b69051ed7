// Stand-in for JPush (cn.jpush.android, not served by any registry): the SDK's common service.
// No push connection is made here; the service binds to nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
