// Stand-in for ShareSDK (cn.sharesdk, not served by any registry): a share or sign-in platform.
// No platform client is installed here, so every share and every sign-in reports to the listener
// that the client is missing, as the real SDK does on a device without it; nothing is sent.
package cn.sharesdk.framework;

import cn.sharesdk.wechat.utils.WechatClientNotExistException;

public class Platform {

    private static final int ACTION_USER_INFO = 8;
    private static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Client (SSO) or web sign-in: neither can be had here, so the setting changes nothing. */
    public void SSOSetting(boolean disabled) {
    }

    public void share(ShareParams params) {
        reportMissingClient(ACTION_SHARE);
    }

    public void showUser(String account) {
        reportMissingClient(ACTION_USER_INFO);
    }

    private void reportMissingClient(int action) {
        if (listener == null) {
            return;
        }
        Throwable error = name.startsWith("Wechat") ? new WechatClientNotExistException()
                : new IllegalStateException(name + " client is not installed");
        listener.onError(this, action, error);
    }

    public static class ShareParams {
        private String title;
        private String text;
        private String url;
        private String imageUrl;
        private int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
