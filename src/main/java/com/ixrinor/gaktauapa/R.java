package com.ixrinor.gaktauapa;

public final class R {

    private R() {
    }

    public static final class color {
        public static final int all_color = 2131034139;
        public static final int background = 2131034142;
        public static final int black = 2131034147;
        public static final int blue = 2131034148;
        public static final int red = 2131034714;
        public static final int white = 2131034732;

        private color() {
        }
    }

    public static final class drawable {
        public static final int background = 2131165274;
        public static final int galery_g = 2131165307;
        public static final int ic_baseline_clear_24 = 2131165311;
        public static final int ic_baseline_image_24 = 2131165312;
        public static final int ic_baseline_list_menu = 2131165313;
        public static final int ic_baseline_refresh_24 = 2131165314;
        public static final int ic_baseline_share_24 = 2131165315;
        public static final int ic_baseline_star_rate_24 = 2131165316;
        public static final int ic_launcher_background = 2131165320;
        public static final int ic_launcher_foreground = 2131165321;
        public static final int icon = 2131165329;

        private drawable() {
        }
    }

    public static final class id {
        public static final int aa = 2131230734;
        public static final int banner = 2131230811;
        public static final int bottom_list = 2131230819;
        public static final int bottom_s = 2131230820;
        public static final int con = 2131230861;
        public static final int contentDesc = 2131230866;
        public static final int dua = 2131230909;
        public static final int k_image = 2131230976;
        public static final int list_image = 2131230988;
        public static final int list_top = 2131230990;
        public static final int recyclerview = 2131231098;
        public static final int recyclerview_list = 2131231099;
        public static final int s_top = 2131231110;
        public static final int satu = 2131231111;
        public static final int shimmer_view_container = 2131231139;
        public static final int sp = 2131231153;
        public static final int tiga = 2131231215;
        public static final int titleTv = 2131231219;
        public static final int top_c = 2131231225;
        public static final int top_list = 2131231226;
        public static final int top_new = 2131231227;
        public static final int top_s = 2131231228;
        public static final int ui_serach = 2131231239;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131427358;
        public static final int activity_splash = 2131427359;
        public static final int activity_view = 2131427360;
        public static final int list_item = 2131427382;
        public static final int list_shimmer = 2131427383;
        public static final int top_list = 2131427483;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131492864;
        public static final int ic_launcher_round = 2131492865;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int Share_Message = 2131623936;
        public static final int app_name = 2131623965;
        public static final int home = 2131624009;
        public static final int list_mod_bussid = 2131624021;
        public static final int rate_me = 2131624107;
        public static final int rate_us = 2131624108;
        public static final int search = 2131624116;
        public static final int share = 2131624118;
        public static final int todo = 2131624122;
        public static final int top_mod_bussid = 2131624123;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131689480;
        public static final int Theme_GakTauApa = 2131690042;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131886080;
        public static final int data_extraction_rules = 2131886081;

        private xml() {
        }
    }
}
