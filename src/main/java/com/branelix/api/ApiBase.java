/*
 * Gives API classes a shared base: the constructor builds a Gson instance and loads the stored
 * user info, toast helper and ApeuniInfo from the given context into protected fields for
 * subclasses.
 */
package com.branelix.api;

import android.content.Context;

import com.branelix.base.ApeuniInfo;
import com.branelix.base.UserInfo;
import com.branelix.util.ToastUtils;
import com.branelix.util.sp.SPUtils;
import com.google.gson.Gson;

public class ApiBase {
    protected Gson gson;
    protected Context context;
    protected UserInfo userInfo;
    protected ToastUtils toastUtils;
    protected ApeuniInfo apeuniInfo;


    public ApiBase(Context context) {
        this.context = context;
        gson = new Gson();
        userInfo = SPUtils.getUserInfo(context);
        toastUtils = ToastUtils.getInstance(context);
        apeuniInfo = SPUtils.getApeInfo(context);
    }


}
