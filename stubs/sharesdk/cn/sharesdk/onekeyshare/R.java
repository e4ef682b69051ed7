// Stand-in for ShareSDK's OnekeyShare resources (cn.sharesdk.onekeyshare, not served by any
// registry): its platform logos, as placeholder drawables in the app's res/drawable.
package cn.sharesdk.onekeyshare;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static final int ssdk_oks_classic_facebook = com.rennevio.R.drawable.ssdk_oks_classic_facebook;
        public static final int ssdk_oks_classic_facebookmessenger = com.rennevio.R.drawable.ssdk_oks_classic_facebookmessenger;
        public static final int ssdk_oks_classic_line = com.rennevio.R.drawable.ssdk_oks_classic_line;
        public static final int ssdk_oks_classic_qq = com.rennevio.R.drawable.ssdk_oks_classic_qq;
        public static final int ssdk_oks_classic_qzone = com.rennevio.R.drawable.ssdk_oks_classic_qzone;
        public static final int ssdk_oks_classic_sinaweibo = com.rennevio.R.drawable.ssdk_oks_classic_sinaweibo;
        public static final int ssdk_oks_classic_telegram = com.rennevio.R.drawable.ssdk_oks_classic_telegram;
        public static final int ssdk_oks_classic_wechat = com.rennevio.R.drawable.ssdk_oks_classic_wechat;
        public static final int ssdk_oks_classic_wechatfavorite = com.rennevio.R.drawable.ssdk_oks_classic_wechatfavorite;
        public static final int ssdk_oks_classic_wechatmoments = com.rennevio.R.drawable.ssdk_oks_classic_wechatmoments;
        public static final int ssdk_oks_classic_whatsapp = com.rennevio.R.drawable.ssdk_oks_classic_whatsapp;

        private drawable() {
        }
    }
}
