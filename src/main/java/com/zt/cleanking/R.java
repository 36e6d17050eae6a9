package com.zt.cleanking;

public final class R {

    private R() {
    }

    public static final class anim {
        public static int dialog_bottom_down = 2130772009;
        public static int dialog_bottom_up = 2130772010;

        private anim() {
        }
    }

    public static final class color {
        public static int black = 2131034153;
        public static int color_white_trans_1 = 2131034181;
        public static int purple_200 = 2131034371;
        public static int purple_500 = 2131034372;
        public static int purple_700 = 2131034373;
        public static int teal_200 = 2131034388;
        public static int teal_700 = 2131034389;
        public static int white = 2131034468;

        private color() {
        }
    }

    public static final class drawable {
        public static int btn_img_quan = 2131165377;
        public static int btn_submit_feed = 2131165385;
        public static int edit_cursor = 2131165473;
        public static int guide1 = 2131165478;
        public static int guide2 = 2131165479;
        public static int guide3 = 2131165480;
        public static int guide4 = 2131165481;
        public static int icon_arrow_right = 2131165559;
        public static int icon_arrow_right_black = 2131165560;
        public static int icon_me_list_yhxy = 2131165587;
        public static int icon_me_list_yszc = 2131165588;
        public static int icon_user_avatar_default = 2131165606;
        public static int icon_vip_corner = 2131165614;
        public static int icon_vip_king = 2131165619;
        public static int selector_ll = 2131165743;
        public static int shape_bg_btn_known = 2131165746;
        public static int shape_bg_btn_open_vip = 2131165747;
        public static int shape_bg_dialog_banned = 2131165754;
        public static int shape_bg_dialog_policy = 2131165758;
        public static int shape_bg_vip_banner = 2131165765;
        public static int shape_btn_agree = 2131165767;
        public static int shape_btn_disagree = 2131165768;
        public static int shape_dialog_bg = 2131165769;
        public static int splash_image = 2131165771;
        public static int splash_word = 2131165772;
        public static int tab_document = 2131165774;
        public static int tab_document_grey = 2131165775;
        public static int tab_image = 2131165776;
        public static int tab_image_grey = 2131165777;
        public static int tab_mine = 2131165778;
        public static int tab_mine_grey = 2131165779;
        public static int tab_text = 2131165780;
        public static int tab_text_grey = 2131165781;

        private drawable() {
        }
    }

    public static final class id {
        public static int bg = 2131230848;
        public static int btnSubmit = 2131230894;
        public static int cl_top = 2131230963;
        public static int cl_vip = 2131230967;
        public static int container = 2131230979;
        public static int edContent = 2131231057;
        public static int edPhone = 2131231058;
        public static int fl_null = 2131231101;
        public static int fragment_container = 2131231107;
        public static int imageGuide = 2131231159;
        public static int iv_app_logo = 2131231193;
        public static int iv_document = 2131231200;
        public static int iv_image = 2131231206;
        public static int iv_mine = 2131231213;
        public static int iv_return = 2131231221;
        public static int iv_text = 2131231224;
        public static int iv_user_avatar = 2131231225;
        public static int iv_vip_corner = 2131231227;
        public static int iv_vip_king = 2131231228;
        public static int label_info1 = 2131231238;
        public static int label_info2 = 2131231239;
        public static int layerLoginComplete = 2131231268;
        public static int lc_bottom = 2131231308;
        public static int ll_bottom = 2131231327;
        public static int ll_document = 2131231328;
        public static int ll_image = 2131231330;
        public static int ll_mine = 2131231332;
        public static int ll_text = 2131231333;
        public static int splash_container = 2131231563;
        public static int splash_word = 2131231564;
        public static int tvLogin = 2131231764;
        public static int tvQQ = 2131231765;
        public static int tv_about_us = 2131231768;
        public static int tv_agree = 2131231770;
        public static int tv_app_agreement = 2131231773;
        public static int tv_app_name = 2131231776;
        public static int tv_app_privacy = 2131231777;
        public static int tv_app_version = 2131231778;
        public static int tv_contact = 2131231785;
        public static int tv_contact_us = 2131231786;
        public static int tv_content = 2131231787;
        public static int tv_disagree = 2131231793;
        public static int tv_document = 2131231794;
        public static int tv_email = 2131231796;
        public static int tv_exit = 2131231802;
        public static int tv_exit_time = 2131231803;
        public static int tv_feedback = 2131231804;
        public static int tv_image = 2131231810;
        public static int tv_logout = 2131231817;
        public static int tv_mine = 2131231819;
        public static int tv_open_vip = 2131231826;
        public static int tv_phone = 2131231831;
        public static int tv_text = 2131231848;
        public static int tv_tips = 2131231859;
        public static int tv_title = 2131231862;
        public static int tv_user_id = 2131231864;
        public static int tv_user_name = 2131231865;
        public static int tv_vip = 2131231868;
        public static int tv_vip_cancel = 2131231869;
        public static int tv_vip_valid_date = 2131231870;
        public static int web_view = 2131231914;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_guide = 2131427356;
        public static int activity_main = 2131427357;
        public static int activity_settings = 2131427361;
        public static int activity_splash = 2131427362;
        public static int dialog_banned = 2131427385;
        public static int dialog_policy = 2131427393;
        public static int fragment_about = 2131427399;
        public static int fragment_feedback = 2131427400;
        public static int fragment_mine = 2131427402;
        public static int fragment_privacy = 2131427403;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_about = 2131492864;
        public static int ic_agreement = 2131492865;
        public static int ic_clean = 2131492866;
        public static int ic_contact = 2131492867;
        public static int ic_feedback = 2131492868;
        public static int ic_launcher = 2131492869;
        public static int ic_logout = 2131492870;
        public static int ic_privacy = 2131492871;
        public static int ic_update = 2131492872;

        private mipmap() {
        }
    }

    public static final class string {
        public static int APPLOG_ID = 2131689472;
        public static int APP_CODE = 2131689473;
        public static int CH_ID = 2131689474;
        public static int CP_ID = 2131689475;
        public static int HX_APP_ID = 2131689476;
        public static int INSERT_AD1_ID = 2131689477;
        public static int INSERT_AD2_ID = 2131689478;
        public static int INSERT_AD3_ID = 2131689479;
        public static int INSERT_AD4_ID = 2131689480;
        public static int RED_CODE = 2131689481;
        public static int UMENG_KEY = 2131689482;
        public static int app_name = 2131689513;
        public static int string_about = 2131689659;
        public static int string_agreement = 2131689660;
        public static int string_privacy = 2131689661;
        public static int string_tab_document = 2131689662;
        public static int string_tab_image = 2131689663;
        public static int string_tab_mine = 2131689664;
        public static int string_tab_text = 2131689665;
        public static int string_update = 2131689666;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_CleanKing = 2131755448;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886082;

        private xml() {
        }
    }
}
