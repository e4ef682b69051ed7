/*
 * Subscriber base that shows a loading dialog when a request starts, hides it when the request
 * completes or fails, and routes results to listener callbacks. onNext passes a BaseEntity with
 * code 0 to the next listener. onError maps HTTP status codes to toasts and, for a 400, parses the
 * JSON error body to choose a code-specific action, such as sending the user to the login screen.
 * Static flags shared by all instances gate dialogs and toasts, and the end of each request resets
 * needToast and the dialog flag.
 */
package com.branelix.api.rxjava;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.WindowManager;

import com.branelix.R;
import com.branelix.base.BaseEntity;
import com.branelix.util.LogUtils;
import com.branelix.util.ToastUtils;
import com.branelix.util.Utils;
import com.branelix.util.sp.SPUtils;
import com.branelix.weight.LoadingDialog;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Subscriber;

/**
 * 对请求结果进行预处理
 * 所有的错误会在这里处理
 */
public class BaseSubscriber<T> extends Subscriber<T> {


    protected Context mContext;
    public static boolean needLoadintDialog;
    /**
     * Shared by all instances: when it is false as a request starts, onStart drops that
     * subscriber's toasts, and onCompleted and onError set it back to true.
     */
    public static boolean needToast = true;


    /**
     * Cleared by closeCurrentLoadingDialog to skip dialogs; closeDialog sets it back to true at
     * the end of every request.
     */
    private static boolean CurrentLoadingDialogShowing = true;//当前加载框是否显示
    /**
     * While true, openDialog returns early for every subscriber until setCloseAllDialog(false) is
     * called.
     */
    private static boolean CLOSE_ALL_DIALOG;
    private volatile LoadingDialog.LoadingDialogBuilder dialogBuilder;//全局的加载框
    private ToastUtils tus;//全局的消息框

    /**
     * onNext treats a BaseEntity with this code as success.
     */
    private static final int SERVER_CODE_NORMEL = 0;   //服务器返回正常码
    public static final int LOADING_SUCCESS = 69;//加载成功
    public static final int LOADING_ERROR = 70;//加载失败
    public static final int LOADING_CLOSE = 71;//加载关闭
    protected SubscriberOnNextListener subscriberOnNextListener; //回调接口
    protected SubscriberOnErrorListener subscriberOnErrorListener; //回调接口

    /**
     * This constructor sets no error listener, so nothing is forwarded from onError, or for
     * non-zero codes in onNext.
     */
    public BaseSubscriber(Context context, SubscriberOnNextListener subscriberOnNextListener) {
        this.subscriberOnNextListener = subscriberOnNextListener;
        this.mContext = context;
        tus = ToastUtils.getInstance(mContext);//消息框
    }

    public BaseSubscriber(Context context, SubscriberOnNextListener subscriberOnNextListener, SubscriberOnErrorListener subscriberOnErrorListener) {
        this.subscriberOnNextListener = subscriberOnNextListener;
        this.subscriberOnErrorListener = subscriberOnErrorListener;
        this.mContext = context;
        tus = ToastUtils.getInstance(mContext);//消息框
    }

    public static void closeCurrentLoadingDialog() {
        CurrentLoadingDialogShowing = false;
    }

    public static void openCurrentLoadingDialog() {
        CurrentLoadingDialogShowing = true;
    }

    public static void setCloseAllDialog(boolean CLOSE_ALL_DIALOG) {
        BaseSubscriber.CLOSE_ALL_DIALOG = CLOSE_ALL_DIALOG;
    }

    /**
     * LOADING_SUCCESS and LOADING_CLOSE both send state 4 to the builder, and any other value
     * leaves it untouched. The show flag is then reset in every case, so the next request may show
     * a dialog again.
     */
    public void closeDialog(int loadingState) {
        dialogBuilder = getInstance();
        if (dialogBuilder != null) {
            switch (loadingState) {
                case LOADING_SUCCESS:
                    dialogBuilder.notifyState(4);
                    break;
                case LOADING_CLOSE:
                    dialogBuilder.notifyState(4);
                    break;
            }
        }
        openCurrentLoadingDialog();
    }

    /**
     * 获取dialogBuilder实例，不存在时创建
     */
    public LoadingDialog.LoadingDialogBuilder getInstance() {
        // Double-checked creation: the field belongs to each subscriber, so each one builds its
        // own builder on first use, and volatile makes the second read see a fully built object.
        if (dialogBuilder == null) {
            synchronized (BaseSubscriber.class) {
                if (dialogBuilder == null) {
                    dialogBuilder = new LoadingDialog.LoadingDialogBuilder();
                }
            }
        }
        return dialogBuilder;
    }


    /**
     * 在这个方法中处理进度条
     */
    @Override
    public void onStart() {
        super.onStart();
        String msg = "";
        openDialog(mContext, msg);
        // Nulling tus here silences every toast branch in onError for this subscriber only.
        if (!needToast)
            tus = null;
    }

    public void openDialog(Context context, String msg) {
        // Checked before getInstance, so a suppressed dialog never creates a builder.
        if (CLOSE_ALL_DIALOG || !CurrentLoadingDialogShowing) {
            return;
        }
        dialogBuilder = getInstance();
        //当前加载框未关闭的情况下可打开加载框
        if (!(context instanceof Activity) || !CurrentLoadingDialogShowing)//current activity loading dialog is cancel
            return;
        if (dialogBuilder != null && dialogBuilder.getDialog() != null && dialogBuilder.getDialog().isShowing() && ((Activity) context).isFinishing())//if current activity is finish but has one loading dialog shows
            return;
        // If the window token is no longer valid, show throws BadTokenException, which is printed,
        // and the request goes on without a dialog.
        try {
            dialogBuilder.setContext(context).setSuccessMessage(msg).create().show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCompleted() {
        // Reset here so a one-off toast suppression does not outlive this request.
        needToast = true;
        closeDialog(LOADING_CLOSE);
    }

    /**
     * 对错误进行统一处理
     * 隐藏进度条
     */
    @Override
    public void onError(Throwable e) {
        // Stays null unless a 400 body carries one of the codes handled below; when it is set, the
        // error listener gets it in place of the Throwable.
        BaseEntity baseResponse = null;
        needToast = true;
        // The dialog is closed before any branching, so every error hides it, even errors with no
        // handling below.
        closeDialog(LOADING_CLOSE);
        LogUtils.e(e);
        if (e != null) {
            boolean isShowMessage = true;
            if (e instanceof HttpException) {
                HttpException httpException = (HttpException) e;
                // For a 500, the toast shows the HTTP status message Retrofit reports, if there is
                // one.
                if (httpException.code() == 500)
                {
                    if (!TextUtils.isEmpty(httpException.message())) {
                        if (tus != null) {
                            tus.shortToast(httpException.message());
                        }
                    }
                } else if (httpException.code() == 504) {
                    if (tus != null) {
                        tus.shortToast(mContext.getString(R.string.tv_http_time_out));
                    }
                } else if (httpException.code() == 400) {
                    // The error body is read as a string and parsed with Gson; any read or parse
                    // failure goes to the catch below, where it is only printed, and baseResponse
                    // stays null.
                    ResponseBody responseBody = httpException.response().errorBody();
                    try {
                        BaseEntity errorResponse = new Gson().fromJson(responseBody.string(), BaseEntity.class);
                        LogUtils.e("RESPONSE", new Gson().toJson(errorResponse));
                        if (errorResponse != null) {
                            // These codes clear the stored user_key when user info exists, then
                            // start the login screen by its action name; setPackage keeps the
                            // intent inside this app, and FLAG_ACTIVITY_NEW_TASK lets it start
                            // from a non-Activity context.
                            if (errorResponse.getCode() == 13001
                                    || errorResponse.getCode() == 13002
                                    || errorResponse.getCode() == 13007
                                    ) {
                                //清除保存的用户信息并跳转登录页
                                if (SPUtils.getUserInfo(mContext) != null) {
                                    Map<String, String> user = new HashMap<>();
                                    user.put("user_key", null);
                                    SPUtils.saveDatas(Utils.context, "user_file", Context.MODE_PRIVATE, user);
                                }
                                Intent intent = new Intent("ui.login.view.activity.LoginActivity");
                                intent.setPackage(mContext.getPackageName());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                            } else if (errorResponse.getCode() == 16023) {
                                baseResponse = new BaseEntity();
                                baseResponse.setCode(16023);
                            } else if (errorResponse.getCode() == 45001 || errorResponse.getCode() == 44004 || errorResponse.getCode() == 44006 || errorResponse.getCode() == 44007 || errorResponse.getCode() == 44003) {
                                baseResponse = new BaseEntity();
                                baseResponse.setCode(errorResponse.getCode());
                                isShowMessage = false;
                            } else if (errorResponse.getCode() == 53001 || errorResponse.getCode() == 53002) {
                                baseResponse = new BaseEntity();
                                baseResponse.setCode(errorResponse.getCode());
                                baseResponse.setData(errorResponse.getData());
                                baseResponse.setMessage(errorResponse.getMessage());
                                isShowMessage = false;
                            } else if (errorResponse.getCode() == 16002) {
                                baseResponse = new BaseEntity();
                                baseResponse.setCode(16002);
                            }

                            // Any other code is shown as a toast, and the raw exception reaches
                            // the error listener.
                            if (tus != null && isShowMessage && !TextUtils.isEmpty(errorResponse.getMessage()))
                                tus.shortToast(errorResponse.getMessage());

                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }

                } else if (httpException.code() == 429 || httpException.code() == 444) {
                    if (tus != null) {
                        tus.shortToast(mContext.getString(R.string.tv_too_much_times));
                    }
                }

            }

            if (!(e instanceof NullPointerException) && !(e instanceof ClassCastException) && !(e instanceof retrofit2.adapter.rxjava.HttpException)) {
                if (e instanceof IOException) {
                }
            }

            if (subscriberOnErrorListener != null) {
                if (baseResponse != null) {
                    subscriberOnErrorListener.onError(baseResponse);
                } else
                    subscriberOnErrorListener.onError(e);
            }
        }

    }


    @Override
    public void onNext(T t) {
        LogUtils.e(t.toString());
        // Items that are not BaseEntity are dropped. A non-zero code goes to the error listener, and
        // is dropped when there is none (the one-listener constructor).
        if (t instanceof BaseEntity) {
            if (((BaseEntity) t).getCode() == SERVER_CODE_NORMEL) {//正常码
                subscriberOnNextListener.onNext(t);
            } else if (subscriberOnErrorListener != null) {
                subscriberOnErrorListener.onError(t);
            }
        }
    }


}
