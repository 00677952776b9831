package com.cyririo.kasa.ghollak;

public final class R {
    private R() {}

    public static final class anim {
        public static int button_click = 0x7f010018;

        private anim() {}
    }

    public static final class color {
        public static int black = 0x7f050021;
        public static int colorPrimary = 0x7f050030;
        public static int purple_200 = 0x7f0502f9;
        public static int purple_500 = 0x7f0502fa;
        public static int purple_700 = 0x7f0502fb;
        public static int teal_200 = 0x7f050308;
        public static int teal_700 = 0x7f050309;
        public static int white = 0x7f05030c;

        private color() {}
    }

    public static final class drawable {
        public static int arrow_back = 0x7f060078;
        public static int arrow_down = 0x7f060079;
        public static int arrow_forward = 0x7f06007a;
        public static int button_background = 0x7f060085;
        public static int cursor = 0x7f060086;
        public static int custom_background_1 = 0x7f060087;
        public static int custom_background_10 = 0x7f060088;
        public static int custom_background_11 = 0x7f060089;
        public static int custom_background_12 = 0x7f06008a;
        public static int custom_background_13 = 0x7f06008b;
        public static int custom_background_14 = 0x7f06008c;
        public static int custom_background_15 = 0x7f06008d;
        public static int custom_background_16 = 0x7f06008e;
        public static int custom_background_17 = 0x7f06008f;
        public static int custom_background_18 = 0x7f060090;
        public static int custom_background_19 = 0x7f060091;
        public static int custom_background_2 = 0x7f060092;
        public static int custom_background_20 = 0x7f060093;
        public static int custom_background_21 = 0x7f060094;
        public static int custom_background_22 = 0x7f060095;
        public static int custom_background_23 = 0x7f060096;
        public static int custom_background_24 = 0x7f060097;
        public static int custom_background_3 = 0x7f060098;
        public static int custom_background_4 = 0x7f060099;
        public static int custom_background_5 = 0x7f06009a;
        public static int custom_background_6 = 0x7f06009b;
        public static int custom_background_7 = 0x7f06009c;
        public static int custom_background_8 = 0x7f06009d;
        public static int custom_background_9 = 0x7f06009e;
        public static int edittext_focus_background = 0x7f0600a4;
        public static int ic_add_circle = 0x7f0600a5;
        public static int ic_add_with_scanner = 0x7f0600a6;
        public static int ic_delete = 0x7f0600b0;
        public static int ic_edit = 0x7f0600b1;
        public static int ic_info = 0x7f0600b2;
        public static int ic_key_24dp = 0x7f0600b3;
        public static int ic_key_40dp = 0x7f0600b4;
        public static int ic_launcher_background = 0x7f0600b6;
        public static int ic_launcher_foreground = 0x7f0600b7;
        public static int ic_log_out = 0x7f0600b8;
        public static int ic_mobile_white = 0x7f0600bc;
        public static int ic_print = 0x7f0600c1;
        public static int ic_printer_add = 0x7f0600c2;
        public static int ic_printer_add2 = 0x7f0600c3;
        public static int ic_qr_scanner = 0x7f0600c4;
        public static int logo1 = 0x7f0600c7;
        public static int logo2 = 0x7f0600c8;
        public static int logo_icon = 0x7f0600c9;
        public static int logo_kassa = 0x7f0600ca;
        public static int logo_kassaa = 0x7f0600cb;

        private drawable() {}
    }

    public static final class font {
        public static int data = 0x7f070000;
        public static int iransans_bold = 0x7f070001;
        public static int iransans_light = 0x7f070002;
        public static int iransansx = 0x7f070003;
        public static int iransansx_fa_black = 0x7f070004;
        public static int iransansx_fa_bold = 0x7f070005;
        public static int iransansx_fa_demibold = 0x7f070006;
        public static int iransansx_fa_extrabold = 0x7f070007;
        public static int iransansx_fa_light = 0x7f070008;
        public static int iransansx_fa_medium = 0x7f070009;
        public static int iransansx_fa_regular = 0x7f07000a;
        public static int iransansx_fa_thin = 0x7f07000b;
        public static int iransansx_fa_ultralight = 0x7f07000c;

        private font() {}
    }

    public static final class id {
        public static int Txt_finalOld = 0x7f08000e;
        public static int Txt_finaltotal = 0x7f08000f;
        public static int Txt_finaltotal1 = 0x7f080010;
        public static int Txt_finaltotal2 = 0x7f080011;
        public static int Txt_sumTotal = 0x7f080012;
        public static int assign_date = 0x7f080051;
        public static int assign_time = 0x7f080052;
        public static int back_button = 0x7f080058;
        public static int back_layout = 0x7f080059;
        public static int bill = 0x7f08005e;
        public static int bill_10000_num = 0x7f08005f;
        public static int bill_1000_num = 0x7f080060;
        public static int bill_100_num = 0x7f080061;
        public static int bill_2000_num = 0x7f080062;
        public static int bill_200_num = 0x7f080063;
        public static int bill_5000_num = 0x7f080064;
        public static int bill_500_num = 0x7f080065;
        public static int bill_50_num = 0x7f080066;
        public static int bill_layout = 0x7f080067;
        public static int bottomSheet_a_myGhabz_main = 0x7f08006a;
        public static int btnClearLogs = 0x7f08006c;
        public static int btn_a_login_submit = 0x7f08006d;
        public static int btn_a_verificationCode_reSendCode = 0x7f08006e;
        public static int btn_addGhollak_withCode = 0x7f08006f;
        public static int btn_addGhollak_withScanner = 0x7f080070;
        public static int btn_bts_clear_filter = 0x7f080071;
        public static int btn_bts_filter = 0x7f080072;
        public static int btn_calculate = 0x7f080073;
        public static int btn_cancel = 0x7f080074;
        public static int btn_delete = 0x7f080075;
        public static int btn_edit = 0x7f080076;
        public static int btn_no = 0x7f080077;
        public static int btn_print_long = 0x7f080078;
        public static int btn_print_medium = 0x7f080079;
        public static int btn_print_short = 0x7f08007a;
        public static int btn_print_test = 0x7f08007b;
        public static int btn_printer_settings = 0x7f08007c;
        public static int btn_retry = 0x7f08007d;
        public static int btn_save_and_test = 0x7f08007e;
        public static int btn_yes = 0x7f08007f;
        public static int check = 0x7f080089;
        public static int check1000_num = 0x7f08008a;
        public static int check100_num = 0x7f08008b;
        public static int check200_num = 0x7f08008c;
        public static int check500_num = 0x7f08008d;
        public static int check50_num = 0x7f08008e;
        public static int check_layout = 0x7f08008f;
        public static int coin = 0x7f080098;
        public static int coin_100_num = 0x7f080099;
        public static int coin_200_num = 0x7f08009a;
        public static int coin_500_num = 0x7f08009b;
        public static int coin_50_num = 0x7f08009c;
        public static int coin_layout = 0x7f08009d;
        public static int count_date = 0x7f0800a7;
        public static int count_date2 = 0x7f0800a8;
        public static int count_time = 0x7f0800a9;
        public static int count_time2 = 0x7f0800aa;
        public static int counted_button = 0x7f0800ab;
        public static int customInfo1_a_verificationCode_number1 = 0x7f0800af;
        public static int customInfo1_a_verificationCode_number2 = 0x7f0800b0;
        public static int customInfo1_a_verificationCode_number3 = 0x7f0800b1;
        public static int customInfo1_a_verificationCode_number4 = 0x7f0800b2;
        public static int customInfo1_a_verificationCode_number5 = 0x7f0800b3;
        public static int customInput1_a_identify_mobile = 0x7f0800b4;
        public static int delete_date = 0x7f0800bc;
        public static int download = 0x7f0800ca;
        public static int editNumber = 0x7f0800d6;
        public static int edt_bts_filterAmountTo = 0x7f0800d9;
        public static int edt_bts_filterDateFrom_day = 0x7f0800da;
        public static int edt_bts_filterDateFrom_month = 0x7f0800db;
        public static int edt_bts_filterDateTo_day = 0x7f0800dc;
        public static int edt_bts_filterDateTo_month = 0x7f0800dd;
        public static int edt_bts_filter_enumId = 0x7f0800de;
        public static int edt_custom_input_1_input = 0x7f0800df;
        public static int edt_details = 0x7f0800e0;
        public static int edt_other_price = 0x7f0800e1;
        public static int edt_sumOldMoney = 0x7f0800e2;
        public static int edt_sumtotal = 0x7f0800e3;
        public static int et_ip_address = 0x7f0800eb;
        public static int floating_navbar = 0x7f0800fc;
        public static int ghollak_holder = 0x7f080100;
        public static int ghollak_num = 0x7f080101;
        public static int ghollak_recyclerView = 0x7f080102;
        public static int ghollak_sum1 = 0x7f080103;
        public static int ghollak_sum2 = 0x7f080104;
        public static int ghollak_type = 0x7f080105;
        public static int img_a_login_charity_logo = 0x7f080119;
        public static int img_a_verificationCode_lock = 0x7f08011a;
        public static int img_bill = 0x7f08011b;
        public static int img_check = 0x7f08011c;
        public static int img_coin = 0x7f08011d;
        public static int img_custom_info_1_cover = 0x7f08011e;
        public static int img_custom_input_1_icon = 0x7f08011f;
        public static int img_logo2 = 0x7f080120;
        public static int img_other = 0x7f080121;
        public static int img_verificationLyt = 0x7f080122;
        public static int layout_a_identify_main = 0x7f08012d;
        public static int layout_a_verificationCode_main = 0x7f08012e;
        public static int layout_buttons = 0x7f08012f;
        public static int layout_custom_info_1_main = 0x7f080130;
        public static int layout_laodMore = 0x7f080131;
        public static int layout_list_item_a_ghollak_counted_main = 0x7f080132;
        public static int logo_container = 0x7f08013b;
        public static int lyt_EmergencyOtp = 0x7f08013c;
        public static int lyt_addWithCode = 0x7f08013d;
        public static int lyt_addWithScan = 0x7f08013e;
        public static int lyt_delete = 0x7f08013f;
        public static int lyt_detail = 0x7f080140;
        public static int lyt_edit = 0x7f080141;
        public static int lyt_imglogo = 0x7f080142;
        public static int lyt_info = 0x7f080143;
        public static int lyt_logout = 0x7f080144;
        public static int lyt_print = 0x7f080145;
        public static int main_layout = 0x7f080147;
        public static int mamoor_name = 0x7f080148;
        public static int mamoor_name2 = 0x7f080149;
        public static int mamoor_num = 0x7f08014a;
        public static int mamoor_num2 = 0x7f08014b;
        public static int more = 0x7f08016d;
        public static int n_bill_10000_num = 0x7f080187;
        public static int n_bill_1000_num = 0x7f080188;
        public static int n_bill_100_num = 0x7f080189;
        public static int n_bill_2000_num = 0x7f08018a;
        public static int n_bill_200_num = 0x7f08018b;
        public static int n_bill_5000_num = 0x7f08018c;
        public static int n_bill_500_num = 0x7f08018d;
        public static int n_bill_50_num = 0x7f08018e;
        public static int n_check1000_num = 0x7f08018f;
        public static int n_check100_num = 0x7f080190;
        public static int n_check200_num = 0x7f080191;
        public static int n_check500_num = 0x7f080192;
        public static int n_check50_num = 0x7f080193;
        public static int n_coin_100_num = 0x7f080194;
        public static int n_coin_200_num = 0x7f080195;
        public static int n_coin_500_num = 0x7f080196;
        public static int n_coin_50_num = 0x7f080197;
        public static int o_bill_10000_num = 0x7f0801a6;
        public static int o_bill_1000_num = 0x7f0801a7;
        public static int o_bill_100_num = 0x7f0801a8;
        public static int o_bill_2000_num = 0x7f0801a9;
        public static int o_bill_200_num = 0x7f0801aa;
        public static int o_bill_5000_num = 0x7f0801ab;
        public static int o_bill_500_num = 0x7f0801ac;
        public static int o_bill_50_num = 0x7f0801ad;
        public static int o_check1000_num = 0x7f0801ae;
        public static int o_check100_num = 0x7f0801af;
        public static int o_check200_num = 0x7f0801b0;
        public static int o_check500_num = 0x7f0801b1;
        public static int o_check50_num = 0x7f0801b2;
        public static int o_coin_100_num = 0x7f0801b3;
        public static int o_coin_200_num = 0x7f0801b4;
        public static int o_coin_500_num = 0x7f0801b5;
        public static int o_coin_50_num = 0x7f0801b6;
        public static int oldMoney = 0x7f080292;
        public static int oldMoneyCbx = 0x7f080293;
        public static int other = 0x7f0801c7;
        public static int other_item_name = 0x7f0801c8;
        public static int other_layout = 0x7f0801c9;
        public static int other_price = 0x7f0801ca;
        public static int prgBar_loading = 0x7f0801dc;
        public static int ready_to_first_count_button = 0x7f0801e1;
        public static int ready_to_second_count_button = 0x7f0801e2;
        public static int recyclerViewLogs = 0x7f0801e4;
        public static int recyclerView_a_ghollak = 0x7f080294;
        public static int recycler_ghollak_list = 0x7f0801e5;
        public static int save_button = 0x7f0801ee;
        public static int save_button2 = 0x7f0801ef;
        public static int space_a_verificationCode_number1 = 0x7f080212;
        public static int space_a_verificationCode_number2 = 0x7f080213;
        public static int space_a_verificationCode_number3 = 0x7f080214;
        public static int space_a_verificationCode_number4 = 0x7f080215;
        public static int space_a_verificationCode_number5 = 0x7f080216;
        public static int sum_checkbox = 0x7f08022c;
        public static int text1 = 0x7f08023c;
        public static int todays_date = 0x7f080250;
        public static int tvLevel = 0x7f080260;
        public static int tvMessage = 0x7f080261;
        public static int tvTag = 0x7f080262;
        public static int tvTime = 0x7f080263;
        public static int txt_a_branchList_toolbarTitle = 0x7f080264;
        public static int txt_a_identify_message = 0x7f080265;
        public static int txt_a_verificationCode_clear = 0x7f080266;
        public static int txt_a_verificationCode_countDown = 0x7f080267;
        public static int txt_a_verificationCode_digit0 = 0x7f080268;
        public static int txt_a_verificationCode_digit1 = 0x7f080269;
        public static int txt_a_verificationCode_digit2 = 0x7f08026a;
        public static int txt_a_verificationCode_digit3 = 0x7f08026b;
        public static int txt_a_verificationCode_digit4 = 0x7f08026c;
        public static int txt_a_verificationCode_digit5 = 0x7f08026d;
        public static int txt_a_verificationCode_digit6 = 0x7f08026e;
        public static int txt_a_verificationCode_digit7 = 0x7f08026f;
        public static int txt_a_verificationCode_digit8 = 0x7f080270;
        public static int txt_a_verificationCode_digit9 = 0x7f080271;
        public static int txt_a_verificationCode_info = 0x7f080272;
        public static int txt_bill_10000_num = 0x7f080273;
        public static int txt_bill_1000_num = 0x7f080274;
        public static int txt_bill_100_num = 0x7f080275;
        public static int txt_bill_2000_num = 0x7f080276;
        public static int txt_bill_200_num = 0x7f080277;
        public static int txt_bill_5000_num = 0x7f080278;
        public static int txt_bill_500_num = 0x7f080279;
        public static int txt_bill_50_num = 0x7f08027a;
        public static int txt_check1000_num = 0x7f08027b;
        public static int txt_check100_num = 0x7f08027c;
        public static int txt_check200_num = 0x7f08027d;
        public static int txt_check500_num = 0x7f08027e;
        public static int txt_check50_num = 0x7f08027f;
        public static int txt_coin_100_num = 0x7f080280;
        public static int txt_coin_200_num = 0x7f080281;
        public static int txt_coin_500_num = 0x7f080282;
        public static int txt_coin_50_num = 0x7f080283;
        public static int txt_custom_info_1_number = 0x7f080284;
        public static int txt_details = 0x7f080285;
        public static int txt_footer_hint = 0x7f080286;
        public static int txt_ghollak_cmnt = 0x7f080287;
        public static int txt_ghollak_no = 0x7f080288;
        public static int txt_ghollak_number = 0x7f080289;
        public static int txt_ghollak_receiver = 0x7f08028a;
        public static int txt_ghollak_serial = 0x7f08028b;
        public static int txt_ghollak_type = 0x7f08028c;
        public static int txt_ghollak_year = 0x7f08028d;
        public static int txt_mobile_num = 0x7f08028e;
        public static int txt_showFilter = 0x7f08028f;
        public static int txt_version = 0x7f080290;
        public static int txt_version_main = 0x7f080291;

        private id() {}
    }

    public static final class layout {
        public static int activity_counted = 0x7f0b001c;
        public static int activity_details = 0x7f0b001d;
        public static int activity_first_counting = 0x7f0b001e;
        public static int activity_ghollak_info = 0x7f0b001f;
        public static int activity_log_viewer = 0x7f0b0020;
        public static int activity_login = 0x7f0b0021;
        public static int activity_main = 0x7f0b0022;
        public static int activity_printer_settings = 0x7f0b0023;
        public static int activity_ready_to_count = 0x7f0b0087;
        public static int activity_ready_to_first_count = 0x7f0b0024;
        public static int activity_ready_to_second_count = 0x7f0b0025;
        public static int activity_second_counting = 0x7f0b0026;
        public static int activity_splash = 0x7f0b0027;
        public static int activity_uncounted = 0x7f0b0088;
        public static int activity_verification_code = 0x7f0b0028;
        public static int bottomsheet_a_ghollak_counted_filter = 0x7f0b0029;
        public static int custom_info_1 = 0x7f0b002b;
        public static int custom_input_1 = 0x7f0b002c;
        public static int dialog_add_ghollak_1 = 0x7f0b003c;
        public static int dialog_add_ghollak_2 = 0x7f0b003d;
        public static int dialog_add_with_ghollak_number = 0x7f0b003e;
        public static int dialog_first_counting_confirmed = 0x7f0b003f;
        public static int dialog_ghollak_delete = 0x7f0b0040;
        public static int dialog_ghollak_list = 0x7f0b0041;
        public static int ghollak_item_counted = 0x7f0b0042;
        public static int ghollak_item_uncounted = 0x7f0b0043;
        public static int item_ghollak_selection = 0x7f0b0046;
        public static int item_log = 0x7f0b0047;
        public static int logout_dialog = 0x7f0b0048;
        public static int update_dialog = 0x7f0b0086;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0d0000;
        public static int ic_launcher_round = 0x7f0d0001;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 0x7f10001c;

        private string() {}
    }

    public static final class style {
        public static int Theme_AppCompat_FullScreen = 0x7f110219;
        public static int Theme_GhollakEnumeration = 0x7f110228;
        public static int modern_theme = 0x7f110468;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 0x7f130000;
        public static int data_extraction_rules = 0x7f130001;
        public static int network_security_config = 0x7f130002;

        private xml() {}
    }
}
