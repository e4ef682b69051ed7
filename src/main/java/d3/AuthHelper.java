package d3;

import android.app.Activity;
import android.content.Context;

import androidx.collection.ArrayMap;

import com.rennevio.ui.login.entity.UserInfoEvent;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnErrorListener;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;
import com.branelix.base.UserInfo;
import com.branelix.rxbus.RxBus;
import com.branelix.util.Utils;
import com.branelix.util.sp.SPUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import api.LoginApi;

/**
 * Signs in with the code WeChat hands back after authorization: the server takes the code as the
 * social login, the user is saved as LoginActivity saves it, and the WeChat callback screen closes.
 */
public class AuthHelper {
    private final Context context;

    public AuthHelper(Context context) {
        this.context = context;
    }

    public void handleAuthCode(String code) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("code", code);
        new LoginApi().loginWithSocialAccount(new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                BaseEntity baseEntity = (BaseEntity) o;
                if (baseEntity != null && baseEntity.getData() != null) {
                    UserInfo userInfo = (UserInfo) baseEntity.getData();
                    userInfo.setLogin(true);
                    Map<String, String> values = new HashMap<>();
                    values.put("user_key", new Gson().toJson(userInfo));
                    SPUtils.saveDatas(Utils.context, "user_file", Context.MODE_PRIVATE, values);
                    RxBus.getDefault().post(new UserInfoEvent(UserInfoEvent.USER_LGOIN));
                }
                close();
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(Object e) {
                close();
            }
        }), ParamUtils.convertParam(params, false));
    }

    private void close() {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
