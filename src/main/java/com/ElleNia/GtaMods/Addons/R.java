package com.ElleNia.GtaMods.Addons;

public final class R {

    private R() {
    }

    public static final class anim {
        public static final int button_animation = 2130771992;
        public static final int text_animation = 2130772011;

        private anim() {
        }
    }

    public static final class array {
        public static final int array_dot_active = 2130903040;
        public static final int array_dot_inactive = 2130903041;

        private array() {
        }
    }

    public static final class color {
        public static final int PrimaryColor = 2131099648;
        public static final int PrimaryDarkColor = 2131099649;
        public static final int bg_mainactivity = 2131099683;
        public static final int bg_screen1 = 2131099684;
        public static final int bg_screen2 = 2131099685;
        public static final int black = 2131099686;
        public static final int blue = 2131099687;
        public static final int colorAds = 2131099704;
        public static final int colorGrayAds = 2131099705;
        public static final int colorPrimary = 2131099706;
        public static final int desc_gray = 2131099718;
        public static final int dot_dark_screen1 = 2131099761;
        public static final int dot_dark_screen2 = 2131099762;
        public static final int dot_light_screen1 = 2131099763;
        public static final int dot_light_screen2 = 2131099764;
        public static final int gnt_ad_green = 2131099769;
        public static final int gnt_black = 2131099770;
        public static final int gnt_blue = 2131099771;
        public static final int gnt_gray = 2131099772;
        public static final int gnt_green = 2131099773;
        public static final int gnt_outline = 2131099774;
        public static final int gnt_red = 2131099775;
        public static final int gnt_test_background_color = 2131099776;
        public static final int gnt_test_background_color_2 = 2131099777;
        public static final int gnt_white = 2131099778;
        public static final int gradient_end_color = 2131099779;
        public static final int gradient_start_color = 2131099780;
        public static final int gray = 2131099781;
        public static final int green = 2131099782;
        public static final int intro_description_color = 2131099785;
        public static final int intro_title_color = 2131099786;
        public static final int lightTransparent = 2131099787;
        public static final int purple_200 = 2131100421;
        public static final int purple_500 = 2131100422;
        public static final int purple_700 = 2131100423;
        public static final int tab_indicator_gray = 2131100436;
        public static final int teal_200 = 2131100437;
        public static final int teal_700 = 2131100438;
        public static final int white = 2131100441;
        public static final int yellow = 2131100442;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ads_bg_lib = 2131230842;
        public static final int ads_icon = 2131230843;
        public static final int ads_icon2 = 2131230844;
        public static final int back_top = 2131230847;
        public static final int bg_rounded = 2131230848;
        public static final int border_image = 2131230849;
        public static final int btn_apply = 2131230850;
        public static final int btn_gradient_style = 2131230855;
        public static final int btn_rounded_bg = 2131230860;
        public static final int btn_rounded_green = 2131230861;
        public static final int btn_rounded_yellow = 2131230862;
        public static final int cancel_bt_gradient_bg = 2131230863;
        public static final int exit_app_bt_gradient_bg = 2131230888;
        public static final int exit_btn = 2131230889;
        public static final int gta4 = 2131230892;
        public static final int gta5 = 2131230893;
        public static final int ic_about = 2131230894;
        public static final int ic_arrow_forward_black_24dp = 2131230896;
        public static final int ic_back = 2131230897;
        public static final int ic_bar = 2131230898;
        public static final int ic_contact = 2131230901;
        public static final int ic_launcher_background = 2131230903;
        public static final int ic_launcher_foreground = 2131230904;
        public static final int ic_privacy = 2131230912;
        public static final int ic_rate = 2131230913;
        public static final int ic_settings = 2131230915;
        public static final int ic_share = 2131230916;
        public static final int ic_star = 2131230917;
        public static final int ic_videogame = 2131230918;
        public static final int img1 = 2131230919;
        public static final int img2 = 2131230920;
        public static final int img3 = 2131230921;
        public static final int indicator_default = 2131230922;
        public static final int indicator_selected = 2131230923;
        public static final int indicator_selector = 2131230924;
        public static final int install_back = 2131230925;
        public static final int logo = 2131230926;
        public static final int native_ads_out_line = 2131230985;
        public static final int no_interner_error_gif1 = 2131230987;
        public static final int radius_bg = 2131231000;
        public static final int radius_top_bg = 2131231001;
        public static final int review_star = 2131231002;
        public static final int rounded_cadre = 2131231003;
        public static final int shimmer_bg = 2131231004;
        public static final int text_back = 2131231006;
        public static final int toolbar_bg = 2131231007;

        private drawable() {
        }
    }

    public static final class id {
        public static final int Airplane = 2131296257;
        public static final int Bikes = 2131296260;
        public static final int Boats = 2131296261;
        public static final int Cars = 2131296263;
        public static final int Helis = 2131296265;
        public static final int Maps = 2131296267;
        public static final int Mods = 2131296268;
        public static final int Skins = 2131296275;
        public static final int abou_us = 2131296278;
        public static final int ad_advertiser = 2131296335;
        public static final int ad_app_icon = 2131296336;
        public static final int ad_attribution = 2131296337;
        public static final int ad_body = 2131296338;
        public static final int ad_call_to_action = 2131296339;
        public static final int ad_choices_container = 2131296340;
        public static final int ad_container = 2131296341;
        public static final int ad_headline = 2131296342;
        public static final int ad_media = 2131296343;
        public static final int ad_price = 2131296344;
        public static final int ad_stars = 2131296345;
        public static final int ad_store = 2131296346;
        public static final int ad_unit = 2131296347;
        public static final int ad_unit_content = 2131296348;
        public static final int agree_btn = 2131296352;
        public static final int animation_view = 2131296360;
        public static final int banner_container = 2131296371;
        public static final int btn_get_started = 2131296389;
        public static final int btn_next = 2131296390;
        public static final int btn_settings = 2131296391;
        public static final int cardview_id = 2131296396;
        public static final int checkbox_privacy = 2131296407;
        public static final int checkbox_terms = 2131296408;
        public static final int consentTitle = 2131296420;
        public static final int contact = 2131296422;
        public static final int desc_app = 2131296444;
        public static final int download = 2131296458;
        public static final int exit_app_bt = 2131296481;
        public static final int gifView = 2131296503;
        public static final int guideline = 2131296511;
        public static final int hs = 2131296519;
        public static final int image = 2131296526;
        public static final int intro_description = 2131296531;
        public static final int intro_img = 2131296532;
        public static final int intro_slider = 2131296533;
        public static final int intro_title = 2131296534;
        public static final int item_image = 2131296538;
        public static final int item_name = 2131296539;
        public static final int layou_text = 2131296544;
        public static final int listview_background_shape = 2131296556;
        public static final int llBottom = 2131296557;
        public static final int loading_card = 2131296558;
        public static final int logo = 2131296559;
        public static final int native_ad_body = 2131296621;
        public static final int native_ad_call_to_action = 2131296622;
        public static final int native_ad_container = 2131296623;
        public static final int native_ad_icon = 2131296624;
        public static final int native_ad_media = 2131296625;
        public static final int native_ad_social_context = 2131296626;
        public static final int native_ad_sponsored_label = 2131296627;
        public static final int native_ad_title = 2131296628;
        public static final int native_banner_ad_container = 2131296629;
        public static final int native_icon_view = 2131296630;
        public static final int no = 2131296641;
        public static final int notice = 2131296647;
        public static final int privacy = 2131296672;
        public static final int progressBar = 2131296673;
        public static final int progressBar_ = 2131296674;
        public static final int rate = 2131296679;
        public static final int rate_me = 2131296680;
        public static final int rate_no = 2131296681;
        public static final int recyclerview_id = 2131296684;
        public static final int retry_bt = 2131296686;
        public static final int rlMain = 2131296694;
        public static final int screen_viewpager = 2131296702;
        public static final int scrollView = 2131296706;
        public static final int shimmer_container_banner = 2131296737;
        public static final int shimmer_container_native = 2131296738;
        public static final int shimmer_view_container_main = 2131296739;
        public static final int tab_indicator = 2131296778;
        public static final int tab_layout = 2131296779;
        public static final int title = 2131296810;
        public static final int toolBar = 2131296814;
        public static final int toolbar = 2131296815;
        public static final int tv_skip = 2131296828;
        public static final int txt1 = 2131296829;
        public static final int txt2 = 2131296830;
        public static final int txtAd = 2131296831;
        public static final int txtDetails = 2131296832;
        public static final int txt_no = 2131296833;
        public static final int txt_rate = 2131296834;
        public static final int txt_yes = 2131296835;
        public static final int view_pager = 2131296843;
        public static final int yes = 2131296861;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_connection = 2131492892;
        public static final int activity_info = 2131492893;
        public static final int activity_main = 2131492894;
        public static final int activity_settings = 2131492895;
        public static final int activity_splash = 2131492896;
        public static final int activity_start = 2131492897;
        public static final int ad_unified = 2131492898;
        public static final int ads_banner_shimer = 2131492900;
        public static final int ads_native_banner_shimer = 2131492901;
        public static final int ads_native_shimer = 2131492902;
        public static final int ads_native_shimer_small = 2131492903;
        public static final int agree_terms = 2131492904;
        public static final int big_ad_unified = 2131492905;
        public static final int dialog_exit_game = 2131492924;
        public static final int dialog_rate = 2131492925;
        public static final int exit_screen = 2131492926;
        public static final int fragment_gta4 = 2131492927;
        public static final int fragment_gta5 = 2131492928;
        public static final int item_file = 2131492929;
        public static final int item_google_native_ad_outline = 2131492930;
        public static final int item_native_ad = 2131492931;
        public static final int layout_screen = 2131492932;
        public static final int loading_dialog = 2131492933;
        public static final int native_banner_ad_unit = 2131492985;
        public static final int placeholder = 2131492992;
        public static final int placeholder2 = 2131492993;
        public static final int small_ad_unified = 2131492997;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_foreground = 2131623937;
        public static final int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int android_anim = 2131755008;
        public static final int animation_bg = 2131755009;
        public static final int animation_intro1 = 2131755010;
        public static final int animation_intro2 = 2131755011;
        public static final int animation_intro3 = 2131755012;
        public static final int animation_load_time = 2131755013;
        public static final int animation_rate = 2131755014;
        public static final int icon_loading = 2131755015;
        public static final int loading = 2131755016;

        private raw() {
        }
    }

    public static final class string {
        public static final int admob_app_id = 2131820571;
        public static final int ads_note = 2131820572;
        public static final int advertisement = 2131820573;
        public static final int app_name = 2131820575;
        public static final int are_you_sure_you_want_to = 2131820577;
        public static final int close_the_app = 2131820588;
        public static final int exit_app = 2131820610;
        public static final int hello_blank_fragment = 2131820617;
        public static final int i_agree = 2131820619;
        public static final int i_agree_amp_accept = 2131820620;
        public static final int loading_ads = 2131820623;
        public static final int no = 2131820726;
        public static final int notice_terms = 2131820727;
        public static final int rate_app = 2131820743;
        public static final int rate_desc = 2131820744;
        public static final int rate_ok = 2131820745;
        public static final int rate_on = 2131820746;
        public static final int rate_title = 2131820747;
        public static final int rate_us = 2131820748;
        public static final int slide_1_desc = 2131820762;
        public static final int slide_1_title = 2131820763;
        public static final int slide_2_desc = 2131820764;
        public static final int slide_2_title = 2131820765;
        public static final int slide_3_desc = 2131820766;
        public static final int slide_3_title = 2131820767;
        public static final int todo = 2131820769;
        public static final int yes = 2131820771;

        private string() {
        }
    }

    public static final class style {
        public static final int AdsAppTheme = 2131886080;
        public static final int AppTheme_Ads = 2131886090;
        public static final int BottomSheetDialog = 2131886363;
        public static final int CheckboxTheme = 2131886367;
        public static final int Color1SwitchStyle = 2131886368;
        public static final int MyOverflowButtonStyle = 2131886389;
        public static final int MySeekBar = 2131886390;
        public static final int Theme_HappyModInstantGamesAllInOne = 2131886629;
        public static final int Theme_HappyModInstantGamesAllInOne_NoStatusBar = 2131886630;
        public static final int bottomSheetStyleWrapper = 2131887191;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132017152;
        public static final int data_extraction_rules = 2132017153;

        private xml() {
        }
    }
}
