/*
 * Gathers the shop feature's server addresses as constants. Most are API paths with no leading
 * slash, while sharingImageUrl and wechatAuthorizeUrl are full addresses. shareVipPath,
 * wechatAuthorizeUrl and wechatCallbackPath are String.format templates: the share path takes
 * code, locale and channel by position, and the authorize URL takes the redirect address in its
 * single %s.
 */
package app.api.shop;

public class ShopEndpoints {

    // Product
    public static final String products = "api/v1/products";
    // Order
    public static final String orders = "api/v1/orders";
    // Payment
    public static final String paymentProvider = "api/v1/payments/provider";
    public static final String verifyAndroidPayment = "api/v1/payments/verify/and";
    // Sharing
    public static final String sharingTop = "api/v1/sharings/top";
    public static final String sharingBonus = "api/v1/sharings/bonus";
    public static final String sharingLink = "api/v1/sharings/link";
    public static final String sharingImageUrl = "https://cdn.example/public/images/sharing/sharing_1.png";
    // Share
    public static final String shareVipPath = "pte/share_vip?code=%1$s&locale=%2$s&channel=%3$s";
    // Free VIP
    public static final String freeVipProduct = "api/v1/products/free_vip";
    // Blog
    public static final String blogPath = "api/v1/blogs/blog";
    // Exam-account binding (free VIP days): the user's binding, its changes and the countries
    public static final String portalBinding = "api/v1/portal_bindings";
    public static final String portalBindingUpdate = "api/v1/portal_bindings/update";
    public static final String portalBindingUnbind = "api/v1/portal_bindings/unbind";
    public static final String portalBindingClaim = "api/v1/portal_bindings/claim";
    public static final String portalCountries = "api/v1/portal_bindings/countries";
    // Wechat
    public static final String wechatAuthorizeUrl = "https://open.weixin.qq.com/connect/oauth2/authorize?" +
                               "appid=YOUR_WECHAT_APP_ID&redirect_uri=%s&response_type=code" +
                               "&scope=snsapi_userinfo&state=STATE&connect_redirect=1#wechat_redirect";
    /**
     * Formatting turns each %%26 into %26, an encoded ampersand. That keeps channel and locale
     * inside the redirect value instead of making them parameters of the callback path itself.
     */
    public static final String wechatCallbackPath //1: code, 2: locale
            = "users/wechat_login/authorize_callback?redirect=/pte/share_vip?code=%1$s%%26channel=wechat%%26locale=%2$s";
}
