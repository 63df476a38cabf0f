package com.soldatro.moonphaseswidget;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int appWidgetInnerRadius = 2130903098;
        public static int appWidgetPadding = 2130903099;
        public static int appWidgetRadius = 2130903100;
    }

    public static final class color {
        private color() {
        }

        public static int black = 2131034145;
        public static int bottom_nav_item_icon_color = 2131034146;
        public static int light_blue_200 = 2131034223;
        public static int light_blue_50 = 2131034224;
        public static int light_blue_600 = 2131034225;
        public static int light_blue_900 = 2131034226;
        public static int purple_200 = 2131034322;
        public static int purple_500 = 2131034323;
        public static int purple_700 = 2131034324;
        public static int red = 2131034326;
        public static int teal_200 = 2131034339;
        public static int teal_700 = 2131034340;
        public static int white = 2131034345;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int activity_horizontal_margin = 2131099730;
        public static int activity_vertical_margin = 2131099731;
        public static int widget_margin = 2131100076;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int app_widget_background = 2131165274;
        public static int app_widget_inner_view_background = 2131165275;
        public static int calendar_month_48px = 2131165286;
        public static int dialog_item_border = 2131165311;
        public static int example_appwidget_preview = 2131165312;
        public static int ic_dashboard_black_24dp = 2131165316;
        public static int ic_home_black_24dp = 2131165317;
        public static int ic_launcher_background = 2131165319;
        public static int ic_launcher_background_round = 2131165320;
        public static int ic_launcher_foreground = 2131165321;
        public static int ic_launcher_foreground_round = 2131165322;
        public static int ic_notifications_black_24dp = 2131165327;
        public static int list_item_selector = 2131165328;
        public static int logo01_background = 2131165329;
        public static int logo01_foreground = 2131165330;
        public static int logo01_round_background = 2131165331;
        public static int logo01_round_foreground = 2131165332;
        public static int logo02_background = 2131165333;
        public static int logo02_foreground = 2131165334;
        public static int logo_v03_onlysquare = 2131165335;
        public static int moon_frames_000 = 2131165346;
        public static int moon_frames_001 = 2131165347;
        public static int moon_frames_002 = 2131165348;
        public static int moon_frames_003 = 2131165349;
        public static int moon_frames_004 = 2131165350;
        public static int moon_frames_005 = 2131165351;
        public static int moon_frames_006 = 2131165352;
        public static int moon_frames_007 = 2131165353;
        public static int moon_frames_008 = 2131165354;
        public static int moon_frames_009 = 2131165355;
        public static int moon_frames_010 = 2131165356;
        public static int moon_frames_011 = 2131165357;
        public static int moon_frames_012 = 2131165358;
        public static int moon_frames_013 = 2131165359;
        public static int moon_frames_014 = 2131165360;
        public static int moon_frames_015 = 2131165361;
        public static int moon_frames_016 = 2131165362;
        public static int moon_frames_017 = 2131165363;
        public static int moon_frames_018 = 2131165364;
        public static int moon_frames_019 = 2131165365;
        public static int moon_frames_020 = 2131165366;
        public static int moon_frames_021 = 2131165367;
        public static int moon_frames_022 = 2131165368;
        public static int moon_frames_023 = 2131165369;
        public static int moon_frames_024 = 2131165370;
        public static int moon_frames_025 = 2131165371;
        public static int moon_frames_026 = 2131165372;
        public static int moon_frames_027 = 2131165373;
        public static int moon_frames_028 = 2131165374;
        public static int moon_frames_029 = 2131165375;
        public static int moon_frames_030 = 2131165376;
        public static int moon_frames_031 = 2131165377;
        public static int moon_frames_032 = 2131165378;
        public static int moon_frames_033 = 2131165379;
        public static int moon_frames_034 = 2131165380;
        public static int moon_frames_035 = 2131165381;
        public static int moon_frames_036 = 2131165382;
        public static int moon_frames_037 = 2131165383;
        public static int moon_frames_038 = 2131165384;
        public static int moon_frames_039 = 2131165385;
        public static int moon_frames_040 = 2131165386;
        public static int moon_frames_041 = 2131165387;
        public static int moon_frames_042 = 2131165388;
        public static int moon_frames_043 = 2131165389;
        public static int moon_frames_044 = 2131165390;
        public static int moon_frames_045 = 2131165391;
        public static int moon_frames_046 = 2131165392;
        public static int moon_frames_047 = 2131165393;
        public static int moon_frames_048 = 2131165394;
        public static int moon_frames_049 = 2131165395;
        public static int moon_frames_050 = 2131165396;
        public static int moon_frames_051 = 2131165397;
        public static int moon_frames_052 = 2131165398;
        public static int moon_frames_053 = 2131165399;
        public static int moon_frames_054 = 2131165400;
        public static int moon_frames_055 = 2131165401;
        public static int moon_frames_056 = 2131165402;
        public static int moon_frames_057 = 2131165403;
        public static int moon_frames_058 = 2131165404;
        public static int moon_frames_059 = 2131165405;
        public static int moon_frames_060 = 2131165406;
        public static int moon_frames_061 = 2131165407;
        public static int moon_frames_062 = 2131165408;
        public static int moon_frames_063 = 2131165409;
        public static int moon_frames_064 = 2131165410;
        public static int moon_frames_065 = 2131165411;
        public static int moon_frames_066 = 2131165412;
        public static int moon_frames_067 = 2131165413;
        public static int moon_frames_068 = 2131165414;
        public static int moon_frames_069 = 2131165415;
        public static int moon_frames_070 = 2131165416;
        public static int moon_frames_071 = 2131165417;
        public static int moon_frames_072 = 2131165418;
        public static int moon_frames_073 = 2131165419;
        public static int moon_frames_074 = 2131165420;
        public static int moon_frames_075 = 2131165421;
        public static int moon_frames_076 = 2131165422;
        public static int moon_frames_077 = 2131165423;
        public static int moon_frames_078 = 2131165424;
        public static int moon_frames_079 = 2131165425;
        public static int moon_frames_080 = 2131165426;
        public static int moon_frames_081 = 2131165427;
        public static int moon_frames_082 = 2131165428;
        public static int moon_frames_083 = 2131165429;
        public static int moon_frames_084 = 2131165430;
        public static int moon_frames_085 = 2131165431;
        public static int moon_frames_086 = 2131165432;
        public static int moon_frames_087 = 2131165433;
        public static int moon_frames_088 = 2131165434;
        public static int moon_frames_089 = 2131165435;
        public static int moon_frames_090 = 2131165436;
        public static int moon_frames_091 = 2131165437;
        public static int moon_frames_092 = 2131165438;
        public static int moon_frames_093 = 2131165439;
        public static int moon_frames_094 = 2131165440;
        public static int moon_frames_095 = 2131165441;
        public static int moon_frames_096 = 2131165442;
        public static int moon_frames_097 = 2131165443;
        public static int moon_frames_098 = 2131165444;
        public static int moon_frames_099 = 2131165445;
        public static int moon_frames_100 = 2131165446;
        public static int moon_frames_101 = 2131165447;
        public static int moon_frames_102 = 2131165448;
        public static int moon_frames_103 = 2131165449;
        public static int moon_frames_104 = 2131165450;
        public static int moon_frames_105 = 2131165451;
        public static int moon_frames_106 = 2131165452;
        public static int moon_frames_107 = 2131165453;
        public static int moon_frames_108 = 2131165454;
        public static int moon_frames_109 = 2131165455;
        public static int moon_frames_110 = 2131165456;
        public static int moon_frames_111 = 2131165457;
        public static int moon_frames_112 = 2131165458;
        public static int moon_frames_113 = 2131165459;
        public static int moon_frames_114 = 2131165460;
        public static int moon_frames_115 = 2131165461;
        public static int moon_frames_116 = 2131165462;
        public static int moon_frames_117 = 2131165463;
        public static int moon_frames_118 = 2131165464;
        public static int moon_frames_119 = 2131165465;
        public static int moon_frames_120 = 2131165466;
        public static int moon_frames_121 = 2131165467;
        public static int moon_frames_122 = 2131165468;
        public static int moon_frames_123 = 2131165469;
        public static int moon_frames_124 = 2131165470;
        public static int moon_frames_125 = 2131165471;
        public static int moon_frames_126 = 2131165472;
        public static int moon_frames_127 = 2131165473;
        public static int moon_frames_128 = 2131165474;
        public static int moon_frames_129 = 2131165475;
        public static int moon_frames_130 = 2131165476;
        public static int moon_frames_131 = 2131165477;
        public static int moon_frames_132 = 2131165478;
        public static int moon_frames_133 = 2131165479;
        public static int moon_frames_134 = 2131165480;
        public static int moon_frames_135 = 2131165481;
        public static int moon_frames_136 = 2131165482;
        public static int moon_frames_137 = 2131165483;
        public static int moon_frames_138 = 2131165484;
        public static int moon_frames_139 = 2131165485;
        public static int moon_frames_140 = 2131165486;
        public static int moon_frames_141 = 2131165487;
        public static int moon_frames_142 = 2131165488;
        public static int moon_frames_143 = 2131165489;
        public static int moon_frames_144 = 2131165490;
        public static int moon_frames_145 = 2131165491;
        public static int moon_frames_146 = 2131165492;
        public static int moon_frames_147 = 2131165493;
        public static int moon_frames_148 = 2131165494;
        public static int moon_frames_149 = 2131165495;
        public static int moon_frames_150 = 2131165496;
        public static int moon_frames_151 = 2131165497;
        public static int moon_frames_152 = 2131165498;
        public static int moon_frames_153 = 2131165499;
        public static int moon_frames_154 = 2131165500;
        public static int moon_frames_155 = 2131165501;
        public static int moon_frames_156 = 2131165502;
        public static int moon_frames_157 = 2131165503;
        public static int moon_frames_158 = 2131165504;
        public static int moon_frames_159 = 2131165505;
        public static int moon_frames_160 = 2131165506;
        public static int moon_frames_161 = 2131165507;
        public static int moon_frames_162 = 2131165508;
        public static int moon_frames_163 = 2131165509;
        public static int moon_frames_164 = 2131165510;
        public static int moon_frames_165 = 2131165511;
        public static int moon_frames_166 = 2131165512;
        public static int moon_frames_167 = 2131165513;
        public static int moon_frames_168 = 2131165514;
        public static int moon_frames_169 = 2131165515;
        public static int moon_frames_170 = 2131165516;
        public static int moon_frames_171 = 2131165517;
        public static int moon_frames_172 = 2131165518;
        public static int moon_frames_173 = 2131165519;
        public static int moon_frames_174 = 2131165520;
        public static int moon_frames_175 = 2131165521;
        public static int moon_frames_176 = 2131165522;
        public static int moon_frames_177 = 2131165523;
        public static int moon_frames_178 = 2131165524;
        public static int moon_frames_179 = 2131165525;
        public static int moon_frames_180 = 2131165526;
        public static int moon_frames_181 = 2131165527;
        public static int moon_frames_182 = 2131165528;
        public static int moon_frames_183 = 2131165529;
        public static int moon_frames_184 = 2131165530;
        public static int moon_frames_185 = 2131165531;
        public static int moon_frames_186 = 2131165532;
        public static int moon_frames_187 = 2131165533;
        public static int moon_frames_188 = 2131165534;
        public static int moon_frames_189 = 2131165535;
        public static int moon_frames_190 = 2131165536;
        public static int moon_frames_191 = 2131165537;
        public static int moon_frames_192 = 2131165538;
        public static int moon_frames_193 = 2131165539;
        public static int moon_frames_194 = 2131165540;
        public static int moon_frames_195 = 2131165541;
        public static int moon_frames_196 = 2131165542;
        public static int moon_frames_197 = 2131165543;
        public static int moon_frames_198 = 2131165544;
        public static int moon_frames_199 = 2131165545;
        public static int moon_frames_200 = 2131165546;
        public static int moon_frames_201 = 2131165547;
        public static int moon_frames_202 = 2131165548;
        public static int moon_frames_203 = 2131165549;
        public static int moon_frames_204 = 2131165550;
        public static int moon_frames_205 = 2131165551;
        public static int moon_frames_206 = 2131165552;
        public static int moon_frames_207 = 2131165553;
        public static int moon_frames_208 = 2131165554;
        public static int moon_frames_209 = 2131165555;
        public static int moon_frames_210 = 2131165556;
        public static int moon_frames_211 = 2131165557;
        public static int moon_frames_212 = 2131165558;
        public static int moon_frames_213 = 2131165559;
        public static int moon_frames_214 = 2131165560;
        public static int moon_frames_215 = 2131165561;
        public static int moon_frames_216 = 2131165562;
        public static int moon_frames_217 = 2131165563;
        public static int moon_frames_218 = 2131165564;
        public static int moon_frames_219 = 2131165565;
        public static int moon_frames_220 = 2131165566;
        public static int moon_frames_221 = 2131165567;
        public static int moon_frames_222 = 2131165568;
        public static int moon_frames_223 = 2131165569;
        public static int moon_frames_224 = 2131165570;
        public static int moon_frames_225 = 2131165571;
        public static int moon_frames_226 = 2131165572;
        public static int moon_frames_227 = 2131165573;
        public static int moon_frames_228 = 2131165574;
        public static int moon_frames_229 = 2131165575;
        public static int moon_frames_230 = 2131165576;
        public static int moon_frames_231 = 2131165577;
        public static int moon_frames_232 = 2131165578;
        public static int moon_frames_233 = 2131165579;
        public static int moon_frames_234 = 2131165580;
        public static int moonicon01waxingcrescent = 2131165581;
        public static int moonicon02firstquarter = 2131165582;
        public static int moonicon03full = 2131165583;
        public static int moonicon04thirdquarter = 2131165584;
        public static int moonicon05waningcrescent = 2131165585;
        public static int mooniconborder01newmoon = 2131165586;
        public static int mooniconborder02waxingcrescent = 2131165587;
        public static int mooniconborder03firstquarter = 2131165588;
        public static int mooniconborder04waxinggibbous = 2131165589;
        public static int mooniconborder05full = 2131165590;
        public static int mooniconborder06waninggibbous = 2131165591;
        public static int mooniconborder07lastquarter = 2131165592;
        public static int mooniconborder08waningcrescent = 2131165593;
        public static int worldiconbasenorth = 2131165621;
    }

    public static final class id {
        private id() {
        }

        public static int aboutText = 2131230734;
        public static int aboutTitle = 2131230735;
        public static int adView = 2131230792;
        public static int addButton = 2131230794;
        public static int alert_option1_new_moon_start = 2131230798;
        public static int alert_option2_waxing_crescent = 2131230799;
        public static int alert_option3_full_moon = 2131230800;
        public static int alert_option4_waning_crescent = 2131230801;
        public static int alert_option5_new_moon_end = 2131230802;
        public static int appwidget_image = 2131230812;
        public static int appwidget_image_180rotation = 2131230813;
        public static int appwidget_main_xml = 2131230814;
        public static int appwidget_main_xml_180rotation = 2131230815;
        public static int appwidget_text = 2131230816;
        public static int container = 2131230868;
        public static int dateTimeTextView = 2131230881;
        public static int date_with_calendar_button = 2131230883;
        public static int debugWidgetText = 2131230884;
        public static int debug_text_view = 2131230885;
        public static int divider_how_add = 2131230905;
        public static int divider_remove_ads = 2131230906;
        public static int divider_settings = 2131230907;
        public static int fragment_home_id = 2131230941;
        public static int goToWebsiteClick = 2131230945;
        public static int goToWebsiteClickConfiguration = 2131230946;
        public static int guideline = 2131230953;
        public static int guidelineBarBottomCca = 2131230954;
        public static int iconImageView = 2131230962;
        public static int iconLocationWorldImageView = 2131230963;
        public static int icon_container = 2131230964;
        public static int instructionsTextView = 2131230974;
        public static int line_view = 2131230989;
        public static int locationTextView = 2131230994;
        public static int main_layout_widget_configuration = 2131230996;
        public static int main_layout_widget_configuration_locations = 2131230997;
        public static int mobile_navigation = 2131231023;
        public static int moonPhaseImage = 2131231030;
        public static int moonPhaseImageViewForPager = 2131231031;
        public static int nameTextView = 2131231057;
        public static int nav_host_fragment_activity_main = 2131231059;
        public static int nav_view = 2131231061;
        public static int navigation_dashboard = 2131231066;
        public static int navigation_home = 2131231068;
        public static int navigation_notifications = 2131231069;
        public static int noteTextView = 2131231078;
        public static int option_text = 2131231085;
        public static int options_list = 2131231086;
        public static int payButton = 2131231099;
        public static int recyclerView = 2131231110;
        public static int refreshWidgetButton = 2131231111;
        public static int refreshWidgetButtonInclude = 2131231112;
        public static int removeAdsText = 2131231113;
        public static int removeAdsTitle = 2131231114;
        public static int settingsImageView = 2131231146;
        public static int showCalendarButton = 2131231150;
        public static int show_calendar_button_outer = 2131231154;
        public static int textDateSelected = 2131231209;
        public static int text_current_date = 2131231215;
        public static int text_date_selected_outer = 2131231216;
        public static int text_home = 2131231217;
        public static int titleSettings = 2131231230;
        public static int titleTextView = 2131231231;
        public static int title_text = 2131231233;
        public static int top_guideline = 2131231237;
        public static int viewPagerMainMoonPhaseImages = 2131231253;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_main = 2131427356;
        public static int custom_dialog_item = 2131427361;
        public static int custom_dialog_item_option = 2131427362;
        public static int debug_text_widget = 2131427363;
        public static int fragment_dashboard = 2131427379;
        public static int fragment_home = 2131427380;
        public static int fragment_notifications = 2131427381;
        public static int item_page_viewer = 2131427382;
        public static int item_phase = 2131427383;
        public static int moon_phases_widget = 2131427398;
        public static int moon_phases_widget_180rotation = 2131427399;
        public static int moon_phases_widget_configuration = 2131427400;
        public static int new_app_widget = 2131427430;
        public static int popup_info_phases = 2131427437;
        public static int refresh_button_widget = 2131427438;
    }

    public static final class menu {
        private menu() {
        }

        public static int bottom_nav_menu = 2131492864;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;
    }

    public static final class navigation {
        private navigation() {
        }

        public static int mobile_navigation = 2131623936;
    }

    public static final class string {
        private string() {
        }

        public static int add_widget = 2131755035;
        public static int app_name = 2131755037;
        public static int app_widget_description = 2131755038;
        public static int appwidget_image = 2131755040;
        public static int appwidget_text = 2131755041;
        public static int choose_option_dialog_location = 2131755048;
        public static int currently_showing = 2131755069;
        public static int currently_showing_date = 2131755070;
        public static int start_text_today = 2131755161;
        public static int title_dashboard = 2131755163;
        public static int title_home = 2131755164;
        public static int title_notifications = 2131755165;
        public static int widget_refresh_button_desc = 2131755166;
    }

    public static final class style {
        private style() {
        }

        public static int BottomNavigationViewStyle = 2131820772;
        public static int CustomDatePickerDialogTheme = 2131820776;
        public static int DialogStyle = 2131820777;
        public static int Theme_MoonPhasesWidget = 2131821014;
        public static int Theme_MoonPhasesWidget_AppWidgetContainer = 2131821015;
        public static int Theme_MoonPhasesWidget_AppWidgetContainerParent = 2131821016;
        public static int Widget_MoonPhasesWidget_AppWidget_Container = 2131821271;
        public static int Widget_MoonPhasesWidget_AppWidget_InnerView = 2131821272;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] AppWidgetAttrs = {2130903098, 2130903099, 2130903100};
        public static int AppWidgetAttrs_appWidgetInnerRadius = 0;
        public static int AppWidgetAttrs_appWidgetPadding = 1;
        public static int AppWidgetAttrs_appWidgetRadius = 2;
    }

    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;
        public static int moon_phases_widget_info = 2131951619;
    }
}
