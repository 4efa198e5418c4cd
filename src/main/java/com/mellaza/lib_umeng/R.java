package com.mellaza.lib_umeng;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int umeng_socialize_back_icon = 0x7f080768;
        public static final int umeng_socialize_btn_bg = 0x7f080769;
        public static final int umeng_socialize_copy = 0x7f08076a;
        public static final int umeng_socialize_copyurl = 0x7f08076b;
        public static final int umeng_socialize_delete = 0x7f08076c;
        public static final int umeng_socialize_edit_bg = 0x7f08076d;
        public static final int umeng_socialize_fav = 0x7f08076e;
        public static final int umeng_socialize_menu_default = 0x7f08076f;
        public static final int umeng_socialize_more = 0x7f080770;
        public static final int umeng_socialize_share_music = 0x7f080771;
        public static final int umeng_socialize_share_video = 0x7f080772;
        public static final int umeng_socialize_share_web = 0x7f080773;
        public static final int umeng_socialize_wechat = 0x7f080774;
        public static final int umeng_socialize_wxcircle = 0x7f080775;
        public static final int umeng_union_close = 0x7f080776;
        public static final int umeng_union_close2 = 0x7f080777;
        public static final int umeng_union_error = 0x7f080778;
        public static final int umeng_union_floating_admark = 0x7f080779;
        public static final int umeng_union_floating_close = 0x7f08077a;
        public static final int umeng_union_lp_back = 0x7f08077b;
        public static final int umeng_union_lp_close = 0x7f08077c;
        public static final int umeng_union_mark = 0x7f08077d;
        public static final int umeng_union_mark2 = 0x7f08077e;
        public static final int umeng_union_mark3 = 0x7f08077f;
        public static final int umeng_union_pgbar = 0x7f080780;
        public static final int umeng_union_splash_action = 0x7f080781;
        public static final int umeng_union_splash_shake = 0x7f080782;
        public static final int umeng_union_splash_skip_shape = 0x7f080783;

        private drawable() {
        }
    }

    public static final class id {
        public static final int notification_bar_image = 0x7f0908b6;
        public static final int progress_bar_parent = 0x7f09096f;
        public static final int root = 0x7f090a63;
        public static final int socialize_image_view = 0x7f090b1f;
        public static final int socialize_text_view = 0x7f090b20;
        public static final int u_push_notification_banner_image = 0x7f090ebe;
        public static final int u_push_notification_content = 0x7f090ebf;
        public static final int u_push_notification_icon = 0x7f090ec0;
        public static final int u_push_notification_title = 0x7f090ec1;
        public static final int u_push_notification_top = 0x7f090ec2;
        public static final int um_landingpage_backbtn = 0x7f090ecb;
        public static final int um_landingpage_closebtn = 0x7f090ecc;
        public static final int um_landingpage_error_iv = 0x7f090ecd;
        public static final int um_landingpage_pgbar = 0x7f090ece;
        public static final int um_landingpage_title = 0x7f090ecf;
        public static final int um_landingpage_webview = 0x7f090ed0;
        public static final int um_layout_titlebar = 0x7f090ed1;
        public static final int umeng_ad_close = 0x7f090ed2;
        public static final int umeng_ad_img = 0x7f090ed3;
        public static final int umeng_ad_mark = 0x7f090ed4;
        public static final int umeng_back = 0x7f090ed5;
        public static final int umeng_del = 0x7f090ed6;
        public static final int umeng_image_edge = 0x7f090ed7;
        public static final int umeng_share_btn = 0x7f090ed8;
        public static final int umeng_share_icon = 0x7f090ed9;
        public static final int umeng_socialize_follow = 0x7f090eda;
        public static final int umeng_socialize_follow_check = 0x7f090edb;
        public static final int umeng_socialize_share_bottom_area = 0x7f090edc;
        public static final int umeng_socialize_share_edittext = 0x7f090edd;
        public static final int umeng_socialize_share_titlebar = 0x7f090ede;
        public static final int umeng_socialize_share_word_num = 0x7f090edf;
        public static final int umeng_socialize_titlebar = 0x7f090ee0;
        public static final int umeng_splash_action = 0x7f090ee1;
        public static final int umeng_splash_action_layout = 0x7f090ee2;
        public static final int umeng_splash_countdown_tv = 0x7f090ee3;
        public static final int umeng_splash_image = 0x7f090ee4;
        public static final int umeng_splash_mark = 0x7f090ee5;
        public static final int umeng_splash_shake = 0x7f090ee6;
        public static final int umeng_title = 0x7f090ee7;
        public static final int umeng_web_title = 0x7f090ee8;
        public static final int webView = 0x7f090f97;

        private id() {
        }
    }

    public static final class layout {
        public static final int socialize_share_menu_item = 0x7f0c03b6;
        public static final int umeng_socialize_oauth_dialog = 0x7f0c0423;
        public static final int umeng_socialize_share = 0x7f0c0424;
        public static final int umeng_union_floaticon_layout = 0x7f0c0425;
        public static final int umeng_union_notification_layout = 0x7f0c0426;
        public static final int umeng_union_splash_layout = 0x7f0c0427;
        public static final int umeng_union_web_layout = 0x7f0c0428;
        public static final int upush_bar_image_notification = 0x7f0c0429;
        public static final int upush_notification_banner = 0x7f0c042a;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f110108;
        public static final int umeng_socialize_sharetodouban = 0x7f1106ae;
        public static final int umeng_socialize_sharetolinkin = 0x7f1106af;
        public static final int umeng_socialize_sharetorenren = 0x7f1106b0;
        public static final int umeng_socialize_sharetosina = 0x7f1106b1;
        public static final int umeng_socialize_sharetotencent = 0x7f1106b2;
        public static final int umeng_socialize_sharetotwitter = 0x7f1106b3;
        public static final int umeng_splash_skip_countdown = 0x7f1106b4;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_UMDefault = 0x7f120270;
        public static final int umeng_socialize_popup_dialog = 0x7f1203fc;

        private style() {
        }
    }
}
