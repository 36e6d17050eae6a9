package com.hx.ad;

public final class R {
    private R() {}
    public static final class anim {
        private anim() {}
        public static int hx_ad_anim_loading=2130772029;
    }
    public static final class drawable {
        private drawable() {}
        public static int hx_ad_bg_dialog_loading=2131165483;
        public static int hx_ad_icon_loading=2131165484;
    }
    public static final class id {
        private id() {}
        public static int tvContent=2131231753;
        public static int tv_msg=2131231821;
    }
    public static final class layout {
        private layout() {}
        public static int hx_ad_dialog_loading=2131427404;
        public static int hx_ad_loading_dialog=2131427405;
    }
    public static final class style {
        private style() {}
        public static int hx_ad_dialog_loading=2131755771;
    }
    public static final class xml {
        private xml() {}
        public static int tt_provider_paths=2131886093;
        public static int wfilepaths=2131886094;
    }
}
