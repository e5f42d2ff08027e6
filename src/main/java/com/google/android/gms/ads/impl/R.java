package com.google.android.gms.ads.impl;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int admob_close_button_black_circle_white_cross = 2131165304;
        public static final int admob_close_button_white_circle_black_cross = 2131165305;
        public static final int admob_close_button_white_cross = 2131165306;
        public static final int offline_dialog_background = 2131165563;
        public static final int offline_dialog_default_icon_42dp = 2131165564;

        private drawable() {}
    }

    public static final class id {
        public static final int offline_dialog_advertiser_name = 2131231067;
        public static final int offline_dialog_image = 2131231068;
        public static final int offline_dialog_text = 2131231069;

        private id() {}
    }

    public static final class layout {
        public static final int offline_ads_dialog = 2131427441;

        private layout() {}
    }

    public static final class string {
        public static final int native_body = 2131820770;
        public static final int native_headline = 2131820771;
        public static final int native_media_view = 2131820772;
        public static final int notifications_permission_confirm = 2131820774;
        public static final int notifications_permission_decline = 2131820775;
        public static final int notifications_permission_title = 2131820776;
        public static final int offline_dialog_image_description = 2131820780;
        public static final int offline_dialog_text = 2131820781;
        public static final int offline_notification_title = 2131820782;
        public static final int offline_notification_title_with_advertiser = 2131820783;
        public static final int offline_opt_in_confirm = 2131820784;
        public static final int offline_opt_in_decline = 2131820785;
        public static final int offline_opt_in_message = 2131820786;
        public static final int offline_opt_in_title = 2131820787;
        public static final int s1 = 2131820816;
        public static final int s2 = 2131820817;
        public static final int s3 = 2131820818;
        public static final int s4 = 2131820819;
        public static final int s5 = 2131820820;
        public static final int s6 = 2131820821;
        public static final int s7 = 2131820822;
        public static final int watermark_label_prefix = 2131820847;

        private string() {}
    }
}
