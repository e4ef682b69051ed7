/*
 * Shows the VIP product list and takes payment through Alipay or Stripe card tokens. initViews
 * creates an OrderPresenter, which reports back through the PayView callbacks: onProduceInfo fills
 * the list, onFreeVipList and onStripeInfo keep data for later clicks, and onOrderResult continues
 * an Alipay order. A product click opens the pay-way popup. Alipay orders go through createOrder
 * and then a background PayTask, whose result returns through PayResultHandler. Card payments
 * first get a Stripe token and pass its id to createOrderByProvider. selectedProduct and
 * remainingDays are shared so the result dialog can show the new VIP days.
 */
package com.rennevio.ui.pay.view.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.PayTask;
import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseFragmentActivity;
import com.rennevio.ui.login.entity.UserInfoEvent;
import com.rennevio.ui.pay.adapter.VipProductAdapter;
import com.rennevio.ui.pay.presenter.OrderPresenter;
import com.rennevio.ui.pay.entity.FreeVipInfo;
import com.rennevio.ui.pay.entity.OrderInfo;
import com.rennevio.ui.pay.entity.OrderParam;
import com.rennevio.ui.pay.entity.ProduceInfo;
import com.rennevio.ui.pay.entity.Products;
import com.rennevio.ui.pay.entity.StripeInfo;
import app.view.pay.PayView;
import com.rennevio.utils.DensityUtil;
import com.rennevio.utils.ScreenUtil;
import com.rennevio.utils.language.AppLanguageUtils;
import com.rennevio.weight.RecycleViewScroll;
import com.rennevio.weight.ToastDialogV2;
import com.rennevio.weight.pupwindow.ChoicePayWayPupwindow;
import com.rennevio.weight.pupwindow.SharePupwindow;
import com.rennevio.weight.pupwindow.VIPApeUniPupwindow;
import com.branelix.weight.LoadingDialog;
import com.branelix.api.ApiUrls;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.rxbus.RxBus;
import com.branelix.util.Utils;
import com.branelix.util.sp.SPUtils;
import com.stripe.android.Stripe;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * vip 列表 ，支付
 */
@EActivity(R.layout.vip_activity)
public class VipListActivity extends BaseFragmentActivity implements PayView {

  @ViewById
  TextView tvTitle;
  @ViewById
  TextView tvDays;
  @ViewById
  RecycleViewScroll rvContent;
  @ViewById
  View vTop;
  @ViewById
  LinearLayout llTop;
  @ViewById
  ImageView ivActivity;

  private OrderPresenter presenter;
  private ToastDialogV2 toastDialog;// 支付结果 dialog
  private int remainingDays;// vip剩余单位天
  private Stripe stripe; // stripe sdk
  private List<OrderParam> orderParams; // 已选择的支付产品
  private VipProductAdapter productAdapter;
  private List<Products> productList;
  private List<FreeVipInfo> freeVipList; // 免费领取vip list
  /**
   * Created with the other field initializers on the thread that builds the activity, so
   * handleMessage runs on that thread's looper; payRunnable posts Alipay results here.
   */
  private PayResultHandler handler = new PayResultHandler(this);
  /**
   * Raw Alipay order string from the last successful createOrder. onDestroy nulls it, which makes
   * PayResultHandler ignore any later result.
   */
  private String alipayOrder;
  private LoadingDialog loadingDialog;
  private Products selectedProduct; // 已选择的支付产品


  @AfterViews
  void initViews() {

    // The Alipay sandbox is chosen here, before any payment can start.
    if (ApiUrls.isSandbox) {
      // SandBox
      EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
    }

    llTop.setBackgroundResource(R.color.color_blue);
    setViewBackground(vTop, R.color.color_blue);
    tvTitle.setText(getString(R.string.tv_apeuni_vip));
    presenter = new OrderPresenter(context, this);
    // Runs before the presenter requests so the cached remaining days show at once;
    // subscribeUserInfo refreshes them after a login.
    loadVipStatus();
    rvContent.setLayoutManager(new LinearLayoutManager(context));
    presenter.loadProducts(); // 获取支付产品列表
    BaseSubscriber.closeCurrentLoadingDialog();
    presenter.loadGoogleProducts(); // 获取免费vip列表
    presenter.loadStripeInfo(); // 获取stripe信息
    presenter.syncUserInfo();
    subscribeUserInfo();
  }

  @Click({R.id.tv_ai_speak, R.id.tv_ai_write, R.id.tv_machine})
  void openDetail(View view) {
    String lang;
    // Only an exact "en" locale gives the English pages; an empty or any other locale falls back
    // to "zh-CN".
    if (!TextUtils.isEmpty(AppLanguageUtils.getLocale(Utils.context)) &&
        AppLanguageUtils.getLocale(Utils.context).equals("en")) {
      lang = "en";
    } else {
      lang = "zh-CN";
    }
    Log.e(TAG, "toDetail: " + lang);
    // Fills the inherited bundle field; each clicked id maps to one intro page, the locale goes in
    // as a query parameter, and the title is left empty.
    bundle = new Bundle();
    switch (view.getId()) {
      case R.id.tv_ai_speak:
        bundle.putSerializable("web_title", "");
        bundle.putSerializable("web_url", String.format("https://www.vip-learning.example/blog/mobile/intro_speaking_scoring_function?locale=%s", lang));
        break;
      case R.id.tv_machine:
        bundle.putSerializable("web_title", "");
        bundle.putSerializable("web_url", String.format("https://www.vip-learning.example/blog/mobile/intro_predictions_download?locale=%s", lang));
        break;
      case R.id.tv_ai_write:
        bundle.putSerializable("web_title", "");
        bundle.putSerializable("web_url", String.format("https://www.vip-learning.example/blog/mobile/intro_writing_scoring_function?locale=%s", lang));
        break;
    }
    AppNavigator.openWebView(context, bundle);
  }

  @Click(R.id.iv_activity)
  void onShareClick() {
    // Does nothing until onFreeVipList has delivered a list.
    if (freeVipList != null) {
      new SharePupwindow().showPupWindow(context, ivActivity, freeVipList, new SharePupwindow.OnSelectListener() {
        @Override
        public void onSelectedFreeVip(FreeVipInfo info) {
          // The "vip_free" entry opens VIPApeUniPupwindow directly; any other entry needs a
          // logged-in user and otherwise routes to login.
          if ("vip_free".equals(info.getUnique_name())) {
            new VIPApeUniPupwindow().showPupWindow(context, tvTitle);
          } else {
            if (userInfo != null && userInfo.isLogin()) {
              AppNavigator.openVipCenter(context);
            } else {
              AppNavigator.openLogin(context, null);
            }
          }
        }
      });
    }
  }

  private void loadVipStatus() {
    // Reads the cached user. For a non-VIP user the days label is hidden and remainingDays keeps
    // its previous value, which is 0 at start.
    userInfo = SPUtils.getUserInfo(context);
    if (userInfo != null && userInfo.getVip_info() != null && userInfo.getVip_info().isIs_vip()) {
      tvDays.setVisibility(View.VISIBLE);
      tvDays.setText(String.format(getString(R.string.tv_left_days), userInfo.getVip_info().getRemaining_days()));
      remainingDays = userInfo.getVip_info().getRemaining_days();
    } else {
      tvDays.setVisibility(View.GONE);
    }
  }

  private void subscribeUserInfo() {
    // The raw Action1 receives Object, so call casts it to UserInfoEvent; the subscription is kept
    // in the inherited subscription field.
    subscription = RxBus.getDefault().toObservable(UserInfoEvent.class).subscribe(new rx.functions.Action1() {
      @Override
      public void call(Object userInfoEvent) {
        handleUserInfo((UserInfoEvent) userInfoEvent);
      }

      public void handleUserInfo(UserInfoEvent event) {
        // Only events whose type equals "user_lgoin" reload the VIP status; all others are
        // ignored.
        if (event != null && event.getUserType().equals("user_lgoin")) {
          loadVipStatus(); // 刷新vip页面
        }
      }
    });
  }

  @Click(R.id.rl_left)
  void onBackClick() {
    activityManager.finishActivity(this);
  }

  //------接口更新页面逻辑
  @Override
  public void onProduceInfo(ProduceInfo info) {
    // A null or empty product list leaves the page unchanged: no adapter is set and the banner
    // stays as it was.
    if (info != null && info.getProducts() != null && info.getProducts().size() > 0) {
      if ("en".equals(AppLanguageUtils.getLocale(Utils.context))) {
        setScaledBackground(ivActivity, R.mipmap.vip_act_en);
      } else {
        setScaledBackground(ivActivity, R.mipmap.vip_act);
      }
      // The banner image is chosen by locale but is shown only when the server sets
      // display_free_vip.
      ivActivity.setVisibility(info.isDisplay_free_vip() ? View.VISIBLE : View.GONE);
      productList = info.getProducts();
      productAdapter = new VipProductAdapter(context, productList, productClickListener);
      rvContent.setAdapter(productAdapter);
    }
  }

  /**
   * Sizes the view to the screen width minus 32dp and scales the height to keep the drawable's
   * aspect ratio. For example, a 1080px screen with 32dp equal to 96px gives a width of 984, and a
   * 750x300 image then gives a height of 300*984/750 = 393 after integer division.
   */
  private void setScaledBackground(ImageView iv, int resource) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // decodeResource fills outWidth and outHeight in options, and these supply the source size.
    BitmapFactory.decodeResource(getResources(), resource, options);
    iv.setBackgroundResource(resource);
    int height = options.outHeight;
    int width = options.outWidth;
    int result = ScreenUtil.getScreenWidth(context);
    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) iv.getLayoutParams();
    result = result - DensityUtil.dp2px(32);
    // Multiplying before dividing keeps the integer result accurate.
    height = height * result / width;
    linearParams.width = result;
    linearParams.height = height;
    iv.setLayoutParams(linearParams);
    iv.setMaxHeight(height);
    iv.setMaxWidth(result);
  }

  @Override
  public void onFreeVipList(List<FreeVipInfo> list) {
    freeVipList = list;
  }

  @Override
  public void onOrderResult(OrderInfo info, boolean isSuccess) {
    if (isSuccess) {
      // 创建订单成功回调
      if (info != null && info.getPayment() != null && !TextUtils.isEmpty(info.getPayment().getAlipay())) {
        alipayOrder = info.getPayment().getAlipay();
        // PayTask.payV2 blocks, so it runs on a new thread and its result comes back through
        // handler.
        new Thread(payRunnable).start();
      } else {
        showPayResultDialog(false);
      }
    } else {
      dismissLoading();
      if (info != null) {
        showPayResultDialog(true);
      } else {
        showPayResultDialog(false);
      }
    }
  }

  @Override
  public void onOrderWithText(OrderInfo info, String text) {
  }

  @Override
  public void onStripeInfo(StripeInfo info) {
    // Without a non-empty key, stripe stays null and payWithCard then fails at once with the
    // failure dialog.
    if (info != null && !TextUtils.isEmpty(info.getApi_key())) {
      stripe = new Stripe(context, info.getApi_key());
    }
  }

  /**
   * 支付结果弹窗
   */
  private void showPayResultDialog(boolean isSuccess) {
    // On success the chosen product's validity days are added to the local count; for example, 30
    // days left plus a 90-day product shows 120. The count is not reloaded from the server here.
    if (isSuccess && selectedProduct != null) {
      remainingDays = remainingDays + selectedProduct.getFulfillment().getValidity_days();
    }
    toastDialog = new ToastDialogV2.Builder()
        .setContext(context)
        .setBtnStatus(ToastDialogV2.TOAST_SINGLE_BTN)
        .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
        .setTitle(getString(isSuccess ? R.string.tv_good_pay_successful : R.string.tv_error))
        .setMessage(isSuccess ? String.format(getString(R.string.tv_you_vip_times), remainingDays) :
            getString(R.string.tv_pay_failed))
        .setMainBtnText(getString(isSuccess ?
            R.string.tv_start_pratice : R.string.tv_close_null))
        .setMainClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // After a success, the button reloads the products and the Stripe info before closing
            // the dialog.
            if (isSuccess) {
              BaseSubscriber.closeCurrentLoadingDialog();
              presenter.loadProducts();
              BaseSubscriber.closeCurrentLoadingDialog();
              presenter.loadStripeInfo();
            }
            if (toastDialog != null && toastDialog.isShowing()) {
              toastDialog.dismiss();
            }
          }
        })
        .create();
    if (toastDialog != null) {
      toastDialog.show();
    }
  }

  /**
   * 通过卡号支付
   *
   * @param products 支付商品
   * @param card     卡信息
   */
  private void payWithCard(Products products, Card card) {
    // Card orders use getPrice and the product's own currency, whereas Alipay orders use the CNY
    // price.
    orderParams = new ArrayList<>();
    orderParams.add(new OrderParam(products.getId(), products.getLabel(), products.getPrice()));
    showLoading(context);
    // The loading dialog stays up until the token error callback or the null-stripe branch
    // dismisses it.
    if (stripe != null) {
      stripe.createToken(card, new TokenCallback() {
        @Override
        public void onError(Exception error) {
          dismissLoading();
          showPayResultDialog(false);
        }

        @Override
        public void onSuccess(Token token) {
          // Only the token id is passed to the presenter, not the card.
          BaseSubscriber.closeCurrentLoadingDialog();
          presenter.createOrderByProvider(false, orderParams, products.getCurrency(), token.getId());
        }
      });
    } else {
      dismissLoading();
      showPayResultDialog(false);
    }
  }

  /**
   * 选择vip商品 选择支付方式回调
   */
  private VipProductAdapter.OnProductClickListener productClickListener = new VipProductAdapter.OnProductClickListener() {
    @Override
    public void onProductClick(final Products products) {
      if (products != null) {
        // A price of 0 opens VIPApeUniPupwindow instead of any payment.
        if (products.getPrice() == 0) {
          new VIPApeUniPupwindow().showPupWindow(context, tvTitle);
        } else {
          new ChoicePayWayPupwindow().showPupWindow(tvTitle, context, products, new ChoicePayWayPupwindow.OnChoicePayListener() {
            @Override
            public void onClick(int payType, Products products, Card card) {
              // Stored before paying so that showPayResultDialog can add its validity days.
              selectedProduct = products;
              // Type 136 places an Alipay order at the CNY price and 145 pays by card; any other
              // type does nothing.
              switch (payType) {
                case 136:
                  List<OrderParam> paramList = new ArrayList<>();
                  paramList.add(new OrderParam(products.getId(), products.getLabel(), products.getPrice_info().getCNY()));
                  presenter.createOrder(paramList); // ali
                  break;
                case 145:
                  payWithCard(products, card);
                  break;
              }
            }
          });
        }
      }
    }
  };

  //---------支付宝异步返回处理--------------

  Runnable payRunnable = new Runnable() {
    @Override
    public void run() {
      // 构造PayTask 对象
      Message message = new Message();
      // PayTask takes an Activity, so the inherited context is cast to one.
      PayTask aliPay = new PayTask((Activity) context);
      Map<String, String> result = aliPay.payV2(alipayOrder, true);
      // 18 is the only what code that PayResultHandler acts on.
      message.what = 18;
      message.obj = result;
      handler.sendMessage(message);
    }
  };

  /**
   * Static, holding only a weak reference, so a pending message does not keep a finished activity
   * in memory; once the reference is cleared, the message is dropped.
   */
  static class PayResultHandler extends Handler {

    private WeakReference activityRef;

    public PayResultHandler(Context context) {
      activityRef = new WeakReference<>(context);
    }

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      VipListActivity activity = ((VipListActivity) activityRef.get());
      if (activity == null) {
        return;
      }
      switch (msg.what) {
        case 18:
          // A null order means onDestroy has already run, so the result is ignored.
          if (activity.alipayOrder != null) {
            Map<String, String> payResult = (Map<String, String>) msg.obj;
            String resultStatus = payResult.get("resultStatus");
            // 9000 shows the success dialog, and 4000 or any unknown code shows the failure
            // dialog. 8000, 5000, 6001 and 6002 only show a toast and leave the page as it was.
            switch (resultStatus) {
              case "9000":
                activity.showPayResultDialog(true);
                break;
              case "8000":
                activity.toaster.shortToast("正在处理中，支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态");
                break;
              case "4000":
                activity.showPayResultDialog(false);
                break;
              case "5000":
                activity.toaster.shortToast("重复请求");
                break;
              case "6001":
                activity.toaster.shortToast(R.string.tv_pay_cancel);
                break;
              case "6002":
                activity.toaster.shortToast("网络连接出错");
                break;
              default:
                activity.showPayResultDialog(false);
                break;
            }
          }
          break;
        default:
          break;
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Clearing the list, nulling alipayOrder and removing queued messages keep a late Alipay
    // result from touching this page.
    if (productList != null) {
      productList.clear();
    }
    productList = null;
    alipayOrder = null;
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
  }


  public void showLoading(Context context) {
    // Each call builds a new dialog and replaces the reference, so dismissLoading closes only the
    // latest one.
    loadingDialog = new LoadingDialog.LoadingDialogBuilder().setContext(context).create();
    loadingDialog.show();
  }

  private void dismissLoading() {
    if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
  }


}
