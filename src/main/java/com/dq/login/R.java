package com.dq.login;

/**
 * <p>Automatic generated R.java. Do not modify!</p>
 */
public final class R {

    private R() {}

    public static final class anim {
        
        private anim() {}

        /**
        * Automatic generated resource field.
        */
        public static int wx_login_anim_activity_exit=2130772046;
    }

    public static final class color {
        
        private color() {}

        /**
        * Automatic generated resource field.
        */
        public static int color_999999=2131034172;

        /**
        * Automatic generated resource field.
        */
        public static int color_bbbbbb=2131034174;

        /**
        * Automatic generated resource field.
        */
        public static int color_e6e6e6=2131034175;

        /**
        * Automatic generated resource field.
        */
        public static int color_f5f5f5=2131034177;

        /**
        * Automatic generated resource field.
        */
        public static int hx_common_main=2131034256;
    }

    public static final class drawable {
        
        private drawable() {}

        public static int login_bg_agreement_checkbox=2131165668;
        public static int login_edit_text_cursor_style=2131165669;
        public static int login_icon_arrow_right=2131165670;
        /**
        * Automatic generated resource field.
        */
        public static int login_icon_btn_clear=2131165671;

        /**
        * Automatic generated resource field.
        */
        public static int login_icon_btn_close=2131165672;

        /**
        * Automatic generated resource field.
        */
        public static int login_icon_default_avatar=2131165673;

        /**
        * Automatic generated resource field.
        */
        public static int login_icon_return_black=2131165674;

        /**
        * Automatic generated resource field.
        */
        public static int login_icon_wechat=2131165675;

        public static int login_shape_bg_binding_btn=2131165676;
        public static int login_shape_bg_btn_confirm=2131165677;
        public static int login_shape_bg_btn_disabled=2131165678;
        public static int login_shape_bg_btn_enabled=2131165679;
        public static int login_shape_bg_panel=2131165680;
        public static int login_shape_bg_text_main=2131165681;
        public static int login_shape_bg_wechat_panel=2131165682;
        public static int login_shape_checkbox_selected=2131165683;
        public static int login_shape_checkbox_unselected=2131165684;
        public static int shape_bg_dialog_common = 2131165756;
    }

    public static final class id {
        
        private id() {}

        /**
        * Automatic generated resource field.
        */
        public static int bg=2131230848;

        /**
        * Automatic generated resource field.
        */
        public static int checkbox=2131230940;

        /**
        * Automatic generated resource field.
        */
        public static int cl_avatar=2131230949;

        /**
        * Automatic generated resource field.
        */
        public static int cl_nick_name=2131230962;

        public static int cl_top=2131230963;

        public static int cl_user_id=2131230964;

        public static int cl_user_phone=2131230965;

        public static int cl_user_wechat=2131230966;

        /**
        * Automatic generated resource field.
        */
        public static int et_code=2131231072;

        /**
        * Automatic generated resource field.
        */
        public static int et_phone=2131231074;

        /**
        * Automatic generated resource field.
        */
        public static int fl_null=2131231101;

        public static int iv_avatar=2131231194;

        /**
        * Automatic generated resource field.
        */
        public static int iv_clear_code=2131231196;

        /**
        * Automatic generated resource field.
        */
        public static int iv_clear_phone=2131231197;

        /**
        * Automatic generated resource field.
        */
        public static int iv_close=2131231198;

        /**
        * Automatic generated resource field.
        */
        public static int iv_return=2131231221;

        /**
        * Automatic generated resource field.
        */
        public static int label1=2131231232;

        /**
        * Automatic generated resource field.
        */
        public static int label2=2131231233;

        public static int label_avatar=2131231236;

        public static int label_nick_name=2131231242;

        public static int label_user_id=2131231254;

        public static int label_user_phone=2131231255;

        public static int label_user_wechat=2131231256;

        /**
        * Automatic generated resource field.
        */
        public static int lc_privacy=2131231309;

        /**
        * Automatic generated resource field.
        */
        public static int tv_agreement=2131231771;

        /**
        * Automatic generated resource field.
        */
        public static int tv_binding=2131231779;

        /**
        * Automatic generated resource field.
        */
        public static int tv_cancel=2131231782;

        /**
        * Automatic generated resource field.
        */
        public static int tv_confirm=2131231784;

        public static int tv_content=2131231787;

        /**
        * Automatic generated resource field.
        */
        public static int tv_get_code=2131231807;

        /**
        * Automatic generated resource field.
        */
        public static int tv_login=2131231816;

        /**
        * Automatic generated resource field.
        */
        public static int tv_logout=2131231817;

        public static int tv_nick_name=2131231823;

        public static int tv_sign_out=2131231844;

        public static int tv_tips=2131231859;

        public static int tv_title=2131231862;

        public static int tv_user_id=2131231864;

        public static int tv_user_phone=2131231866;

        public static int tv_user_wechat=2131231867;

        /**
        * Automatic generated resource field.
        */
        public static int view_h=2131231892;

        /**
        * Automatic generated resource field.
        */
        public static int view_title=2131231897;

        /**
        * Automatic generated resource field.
        */
        public static int view_v=2131231905;
    }

    public static final class layout {
        
        private layout() {}

        public static int activity_user_information = 2131427363;

        /**
        * Automatic generated resource field.
        */
        public static int dialog_binding_wechat=2131427386;

        public static int dialog_tips = 2131427396;

        /**
        * Automatic generated resource field.
        */
        public static int fragment_login=2131427401;
    }

    public static final class string {
        
        private string() {}

        /**
        * Automatic generated resource field.
        */
        public static int login_label_avatar=2131689566;

        /**
        * Automatic generated resource field.
        */
        public static int login_label_nick_name=2131689567;

        /**
        * Automatic generated resource field.
        */
        public static int login_label_user_id=2131689568;

        /**
        * Automatic generated resource field.
        */
        public static int login_label_user_phone=2131689569;

        /**
        * Automatic generated resource field.
        */
        public static int login_label_user_wechat=2131689570;

        public static int login_string_cancel = 2131689571;

        public static int login_string_confirm = 2131689572;

        public static int login_string_logout = 2131689573;

        public static int login_string_sign_out = 2131689574;

        public static int login_string_tips_content = 2131689575;

        public static int login_string_tips_title = 2131689576;

        public static int login_string_user_information = 2131689577;
    }

    public static final class style {
        
        private style() {}

        /**
        * Automatic generated resource field.
        */
        public static int login_bottom_sheet_dialog=2131755784;

        /**
        * Automatic generated resource field.
        */
        public static int login_bottom_sheet_style_wrapper=2131755785;

        /**
        * Automatic generated resource field.
        */
        public static int login_circle_image_style=2131755786;

        public static int wx_login_style = 2131755809;
    }
}
