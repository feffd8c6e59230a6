package com.dorlatro.android;

public final class R {
  private R() {}

  public static final class anim {
    public static final int fade_in = 0x7f01001c;

    public static final int fade_out = 0x7f01001d;

    public static final int from_down = 0x7f01001f;

    public static final int from_left = 0x7f010020;

    public static final int from_right = 0x7f010021;

    public static final int from_up = 0x7f010022;

    public static final int splash = 0x7f010036;

    public static final int splash_up = 0x7f010037;

    public static final int to_down = 0x7f010038;

    public static final int to_left = 0x7f010039;

    public static final int to_right = 0x7f01003a;

    public static final int to_up = 0x7f01003b;

    private anim() {}
  }

  public static final class attr {
    public static final int first_tab_text = 0x7f0301ef;

    public static final int progressCount = 0x7f0303dc;

    public static final int second_tab_text = 0x7f030408;

    private attr() {}
  }

  public static final class color {
    public static final int black = 0x7f050021;

    public static final int blackText = 0x7f050022;

    public static final int blackTitle = 0x7f050023;

    public static final int blue9E = 0x7f050024;

    public static final int bottomSheetBackground = 0x7f050025;

    public static final int colorGrayCream = 0x7f050034;

    public static final int color_material_button = 0x7f050035;

    public static final int color_radio_button = 0x7f050036;

    public static final int couponExpired = 0x7f050042;

    public static final int couponNotExpired = 0x7f050043;

    public static final int darkGray = 0x7f050044;

    public static final int gold = 0x7f050073;

    public static final int goldCard = 0x7f050074;

    public static final int grabberBackground = 0x7f050075;

    public static final int grayText = 0x7f050076;

    public static final int gray_scale = 0x7f050077;

    public static final int greenBrown = 0x7f050078;

    public static final int homeFragmentBackground = 0x7f05007b;

    public static final int ic_launcher_background = 0x7f05007c;

    public static final int lightGray = 0x7f05007d;

    public static final int lightGray10 = 0x7f05007e;

    public static final int lightGray20 = 0x7f05007f;

    public static final int lightGray5 = 0x7f050080;

    public static final int lightGrayText = 0x7f050081;

    public static final int phone_fragment_material_button_text_selector = 0x7f050313;

    public static final int platinumCard = 0x7f050314;

    public static final int progress_max_active = 0x7f05031d;

    public static final int progress_primary = 0x7f05031e;

    public static final int progress_secondary = 0x7f05031f;

    public static final int promotion_statistics_button_color_selector = 0x7f050320;

    public static final int purple_200 = 0x7f050321;

    public static final int purple_500 = 0x7f050322;

    public static final int purple_700 = 0x7f050323;

    public static final int registration_fragment_radio_button_background_color_selector = 0x7f050324;

    public static final int shadow = 0x7f05032b;

    public static final int silverCard = 0x7f05032c;

    public static final int splashNavigationBar = 0x7f05032d;

    public static final int tabs_background = 0x7f050334;

    public static final int tabs_indicator = 0x7f050335;

    public static final int tabs_indicator_stroke = 0x7f050336;

    public static final int teal_200 = 0x7f050337;

    public static final int teal_700 = 0x7f050338;

    public static final int text_input_box_stroke_color_phone_fragment = 0x7f050339;

    public static final int text_input_box_stroke_color_profile_fragment = 0x7f05033a;

    public static final int tint_checkbox = 0x7f05033b;

    public static final int transparent = 0x7f05033e;

    public static final int white = 0x7f05033f;

    public static final int white_transparent = 0x7f050340;

    private color() {}
  }

  public static final class dimen {
    public static final int content_horizontal_margin = 0x7f06005d;

    public static final int corner_radius_16 = 0x7f06005e;

    public static final int corner_radius_22 = 0x7f06005f;

    public static final int home_invite_friend_height = 0x7f06009d;

    public static final int margin_10 = 0x7f060225;

    public static final int margin_12 = 0x7f060226;

    public static final int margin_14 = 0x7f060227;

    public static final int margin_16 = 0x7f060228;

    public static final int margin_18 = 0x7f060229;

    public static final int margin_2 = 0x7f06022a;

    public static final int margin_20 = 0x7f06022b;

    public static final int margin_22 = 0x7f06022c;

    public static final int margin_24 = 0x7f06022d;

    public static final int margin_26 = 0x7f06022e;

    public static final int margin_4 = 0x7f06022f;

    public static final int margin_44 = 0x7f060230;

    public static final int margin_50 = 0x7f060231;

    public static final int margin_58 = 0x7f060232;

    public static final int margin_6 = 0x7f060233;

    public static final int margin_8 = 0x7f060234;

    public static final int notification_horizontal_padding = 0x7f060324;

    public static final int qrcode_padding = 0x7f060330;

    public static final int qrcode_size = 0x7f060331;

    public static final int segmented_tab_height = 0x7f060332;

    public static final int segmented_tab_padding_horizontal = 0x7f060333;

    public static final int segmented_tab_padding_vertical = 0x7f060334;

    public static final int social_media_bottom_padding = 0x7f060336;

    public static final int social_media_horizontal_margin = 0x7f060337;

    public static final int social_media_icons_height = 0x7f060338;

    public static final int social_media_icons_top_margin = 0x7f060339;

    public static final int tab_layout_max_height = 0x7f06033e;

    public static final int view_height_147 = 0x7f060347;

    public static final int view_height_150 = 0x7f060348;

    public static final int view_height_200 = 0x7f060349;

    public static final int view_height_220 = 0x7f06034a;

    public static final int view_height_222 = 0x7f06034b;

    public static final int view_height_240 = 0x7f06034c;

    public static final int vpn_notification_close_icon_size = 0x7f06034d;

    public static final int vpn_notification_close_icon_top_margin = 0x7f06034e;

    public static final int vpn_notification_description_line_spacing_extra = 0x7f06034f;

    public static final int vpn_notification_description_start_margin = 0x7f060350;

    public static final int vpn_notification_description_top_margin = 0x7f060351;

    public static final int vpn_notification_height = 0x7f060352;

    public static final int vpn_notification_icon_size = 0x7f060353;

    public static final int vpn_notification_icon_top_margin = 0x7f060354;

    public static final int vpn_notification_padding_bottom = 0x7f060355;

    public static final int vpn_notification_padding_horizontal = 0x7f060356;

    public static final int vpn_notification_title_start_margin = 0x7f060357;

    public static final int vpn_notification_title_top_margin = 0x7f060358;

    private dimen() {}
  }

  public static final class drawable {
    public static final int background_bottom_sheet_dialog_fragment = 0x7f07007b;

    public static final int background_radio_button_registration = 0x7f07007c;

    public static final int banner_catch_the_moment = 0x7f07007d;

    public static final int bg_rectangle_rounded = 0x7f07007e;

    public static final int bg_rectangle_rounded_stroked = 0x7f07007f;

    public static final int bg_segmented_tab_view = 0x7f070080;

    public static final int bg_sheet = 0x7f070081;

    public static final int cashback_3_percent = 0x7f07008a;

    public static final int cashback_5_percent = 0x7f07008b;

    public static final int cashback_7_percent = 0x7f07008c;

    public static final int coffee_menu = 0x7f07008e;

    public static final int coffee_prize = 0x7f07008f;

    public static final int cup_1 = 0x7f0700a3;

    public static final int cup_2 = 0x7f0700a4;

    public static final int cup_3 = 0x7f0700a5;

    public static final int cup_4 = 0x7f0700a6;

    public static final int cup_5 = 0x7f0700a7;

    public static final int cup_6 = 0x7f0700a8;

    public static final int cup_7 = 0x7f0700a9;

    public static final int cup_8 = 0x7f0700aa;

    public static final int cup_9 = 0x7f0700ab;

    public static final int debit_points_button_background_default = 0x7f0700ac;

    public static final int debit_points_button_background_pressed = 0x7f0700ad;

    public static final int debit_points_button_background_selector = 0x7f0700ae;

    public static final int dorlatro_icon = 0x7f0700b9;

    public static final int drawable_lion_home = 0x7f0700ba;

    public static final int grabber = 0x7f0700be;

    public static final int home_background = 0x7f0700bf;

    public static final int ic_arrow_next = 0x7f0700c4;

    public static final int ic_back = 0x7f0700c5;

    public static final int ic_copy = 0x7f0700ce;

    public static final int ic_launcher_background = 0x7f0700d0;

    public static final int ic_launcher_foreground = 0x7f0700d1;

    public static final int ic_placeholder_product = 0x7f0700d9;

    public static final int ic_promotion_statistics_cup_0 = 0x7f0700da;

    public static final int ic_promotion_statistics_cup_1 = 0x7f0700db;

    public static final int ic_promotion_statistics_cup_10 = 0x7f0700dc;

    public static final int ic_promotion_statistics_cup_2 = 0x7f0700dd;

    public static final int ic_promotion_statistics_cup_3 = 0x7f0700de;

    public static final int ic_promotion_statistics_cup_4 = 0x7f0700df;

    public static final int ic_promotion_statistics_cup_5 = 0x7f0700e0;

    public static final int ic_promotion_statistics_cup_6 = 0x7f0700e1;

    public static final int ic_promotion_statistics_cup_7 = 0x7f0700e2;

    public static final int ic_promotion_statistics_cup_8 = 0x7f0700e3;

    public static final int ic_promotion_statistics_cup_9 = 0x7f0700e4;

    public static final int ic_promotion_statistics_cup_prize = 0x7f0700e5;

    public static final int ic_refresh = 0x7f0700e6;

    public static final int ic_sheet_line = 0x7f0700e8;

    public static final int icon_app = 0x7f0700e9;

    public static final int icon_back = 0x7f0700ea;

    public static final int icon_close = 0x7f0700eb;

    public static final int icon_close_with_light_cross = 0x7f0700ec;

    public static final int icon_dorlatro_location = 0x7f0700ed;

    public static final int icon_dismiss = 0x7f0700ee;

    public static final int icon_info = 0x7f0700ef;

    public static final int icon_lion = 0x7f0700f0;

    public static final int icon_lion_home = 0x7f0700f1;

    public static final int icon_ok_dark = 0x7f0700f2;

    public static final int icon_option = 0x7f0700f3;

    public static final int icon_telegram_dark = 0x7f0700f4;

    public static final int icon_telegram_light = 0x7f0700f5;

    public static final int icon_vk_dark = 0x7f0700f6;

    public static final int icon_vpn = 0x7f0700f7;

    public static final int img_card_coffee_cup = 0x7f0700f8;

    public static final int img_dim_coffee = 0x7f0700f9;

    public static final int img_hook = 0x7f0700fa;

    public static final int img_invite_friend = 0x7f0700fb;

    public static final int img_rod = 0x7f0700fc;

    public static final int img_text_promo = 0x7f0700fd;

    public static final int item_price_active_icon = 0x7f070100;

    public static final int item_prize_ready_icon = 0x7f070101;

    public static final int item_prize_unactive_icon = 0x7f070102;

    public static final int lion_home = 0x7f070103;

    public static final int logo_card_detail = 0x7f070105;

    public static final int message_icon = 0x7f07011b;

    public static final int next_icon = 0x7f070147;

    public static final int persistant_background_light_gray = 0x7f070155;

    public static final int persistant_background_white = 0x7f070156;

    public static final int pic_coupons_percent = 0x7f070157;

    public static final int product_size_selected = 0x7f070158;

    public static final int product_size_unselected = 0x7f070159;

    public static final int profile_icon = 0x7f07015a;

    public static final int profile_popup_background = 0x7f07015b;

    public static final int progress_view_background_back = 0x7f07015c;

    public static final int progress_view_background_front = 0x7f07015d;

    public static final int progress_view_background_max = 0x7f07015e;

    public static final int promotion_statistics_button_background = 0x7f07015f;

    public static final int qr_code_background = 0x7f070160;

    public static final int shape_product_info = 0x7f070167;

    public static final int social_media_background = 0x7f070168;

    public static final int splash_image = 0x7f070169;

    public static final int splash_logo = 0x7f07016a;

    public static final int story_top_shadow = 0x7f07016b;

    public static final int stroke_panel_prize = 0x7f07016c;

    public static final int support_button_background = 0x7f07016d;

    public static final int tab_indicator = 0x7f07016e;

    public static final int tab_indicator_selected = 0x7f07016f;

    public static final int vpn_notification_background = 0x7f070173;

    private drawable() {}
  }

  public static final class font {
    public static final int inter_bold = 0x7f080000;

    public static final int inter_regular = 0x7f080001;

    public static final int intro_demo = 0x7f080002;

    public static final int pt_sans_400 = 0x7f080003;

    public static final int pt_sans_700 = 0x7f080004;

    public static final int stolzl_medium = 0x7f080005;

    public static final int stolzl_regular = 0x7f080006;

    private font() {}
  }

  public static final class id {
    public static final int action = 0x7f090031;

    public static final int action_cardDetailFragment_to_loyaltyProgramFragment = 0x7f09003d;

    public static final int action_categoryFragment_to_productFragment = 0x7f09003e;

    public static final int action_couponDetailsFragment_to_mapCouponsFragment = 0x7f090041;

    public static final int action_couponsGridFragment_to_couponDetailsFragment = 0x7f090042;

    public static final int action_couponsTabFragment_to_couponDetailsFragment = 0x7f090043;

    public static final int action_couponsTabFragment_to_couponsGridFragment = 0x7f090044;

    public static final int action_couponsTabFragment_to_informingDialogFragment = 0x7f090045;

    public static final int action_couponsTabFragment_to_mapCouponsFragment = 0x7f090046;

    public static final int action_couponsTabFragment_to_qrDialogFragment = 0x7f090047;

    public static final int action_homeFragment_to_cardDetailFragment = 0x7f090049;

    public static final int action_homeFragment_to_categoryFragment = 0x7f09004a;

    public static final int action_homeFragment_to_couponsTabFragment = 0x7f09004b;

    public static final int action_homeFragment_to_friendInvitationFragment = 0x7f09004c;

    public static final int action_homeFragment_to_mapsFragment = 0x7f09004d;

    public static final int action_homeFragment_to_pdfReaderFragment = 0x7f09004e;

    public static final int action_homeFragment_to_phoneFragment = 0x7f09004f;

    public static final int action_homeFragment_to_productFragment = 0x7f090050;

    public static final int action_homeFragment_to_profileFragment = 0x7f090051;

    public static final int action_homeFragment_to_promotionFragment = 0x7f090052;

    public static final int action_homeFragment_to_storiesFragment = 0x7f090053;

    public static final int action_informingDialogFragment_to_mapCouponsFragment = 0x7f090055;

    public static final int action_informingDialogFragment_to_qrDialogFragment = 0x7f090056;

    public static final int action_mapCouponsFragment_to_couponsGridFragment = 0x7f090057;

    public static final int action_mapCouponsFragment_to_couponsTabFragment = 0x7f090058;

    public static final int action_mapCouponsFragment_to_informingDialogFragment = 0x7f090059;

    public static final int action_phoneFragment_to_privacyPolicyFragment = 0x7f09005f;

    public static final int action_phoneFragment_to_smsCodeFragment = 0x7f090060;

    public static final int action_profileFragment_to_homeFragment = 0x7f090061;

    public static final int action_promotionFragment_to_pdfReaderFragment = 0x7f090062;

    public static final int action_registrationFragment_to_homeFragment = 0x7f090063;

    public static final int action_smsCodeFragment_to_homeFragment = 0x7f090064;

    public static final int action_smsCodeFragment_to_registrationFragment = 0x7f090065;

    public static final int action_splashFragment_to_homeFragment = 0x7f090066;

    public static final int addressLabel = 0x7f09006b;

    public static final int agreePrivacyPolicy = 0x7f09006e;

    public static final int allowGeo = 0x7f090073;

    public static final int back_progress = 0x7f090083;

    public static final int balanceCard = 0x7f090084;

    public static final int bodyLoyalityDesc = 0x7f09008c;

    public static final int bookExpiredMessage = 0x7f09008d;

    public static final int btnAuthApp = 0x7f090093;

    public static final int btnBack = 0x7f090094;

    public static final int btnBackCategory = 0x7f090095;

    public static final int btnBackDetailCard = 0x7f090096;

    public static final int btnBackLoyaltyProgram = 0x7f090097;

    public static final int btnBackPhone = 0x7f090098;

    public static final int btnBackProfile = 0x7f090099;

    public static final int btnBackPromotion = 0x7f09009a;

    public static final int btnBackRegistration = 0x7f09009b;

    public static final int btnBackSmsCode = 0x7f09009c;

    public static final int btnBckMaps = 0x7f09009d;

    public static final int btnBckPdfReader = 0x7f09009e;

    public static final int btnDismissStories = 0x7f09009f;

    public static final int btnExitProduct = 0x7f0900a0;

    public static final int btnFreeDismiss = 0x7f0900a1;

    public static final int btnGetLocation = 0x7f0900a2;

    public static final int btnInfoLoyaltyProgram = 0x7f0900a3;

    public static final int btnMoreDetails = 0x7f0900a4;

    public static final int btnNegative = 0x7f0900a5;

    public static final int btnNextAction = 0x7f0900a6;

    public static final int btnNextMenu = 0x7f0900a7;

    public static final int btnNextPhone = 0x7f0900a8;

    public static final int btnNextRegistration = 0x7f0900a9;

    public static final int btnNextSmsCode = 0x7f0900aa;

    public static final int btnOptionProfile = 0x7f0900ab;

    public static final int btnPointsDismiss = 0x7f0900ac;

    public static final int btnPositive = 0x7f0900ad;

    public static final int btnPrivacyPolicy = 0x7f0900ae;

    public static final int cardDetailFragment = 0x7f0900b4;

    public static final int cashBackLoyaltyProgram = 0x7f0900b6;

    public static final int categoryFragment = 0x7f0900b7;

    public static final int checked = 0x7f0900c1;

    public static final int close = 0x7f0900c8;

    public static final int coffeePercentCardDetail = 0x7f0900ca;

    public static final int compositionLabel = 0x7f0900cf;

    public static final int compositionValue = 0x7f0900d0;

    public static final int compoundProduct = 0x7f0900d1;

    public static final int container = 0x7f0900d5;

    public static final int containerPhone = 0x7f0900d6;

    public static final int containerRegistration = 0x7f0900d7;

    public static final int containerSmsCode = 0x7f0900d8;

    public static final int containerView = 0x7f0900d9;

    public static final int content = 0x7f0900da;

    public static final int contentProduct = 0x7f0900dc;

    public static final int couponDetailsFragment = 0x7f0900e2;

    public static final int coupons = 0x7f0900e3;

    public static final int couponsGridFragment = 0x7f0900e4;

    public static final int couponsTabFragment = 0x7f0900e5;

    public static final int couponsTitle = 0x7f0900e6;

    public static final int cumulative_card = 0x7f0900e8;

    public static final int cvCoupons = 0x7f0900ed;

    public static final int cvInviteFriend = 0x7f0900ee;

    public static final int cvRefresh = 0x7f0900ef;

    public static final int cvUnauth = 0x7f0900f0;

    public static final int cvUserCups = 0x7f0900f1;

    public static final int debit_points_button = 0x7f0900f4;

    public static final int deleteUser = 0x7f0900f9;

    public static final int descLoyaltyProgram = 0x7f0900fc;

    public static final int description = 0x7f0900fd;

    public static final int divider = 0x7f09010b;

    public static final int emptyMessage = 0x7f09011e;

    public static final int emptySubtitle = 0x7f09011f;

    public static final int emptyTitle = 0x7f090120;

    public static final int emptyView = 0x7f090121;

    public static final int exitUser = 0x7f090129;

    public static final int expirationDate = 0x7f09012c;

    public static final int firstTabText = 0x7f090132;

    public static final int friendInvitationFragment = 0x7f09013f;

    public static final int front_progress = 0x7f090140;

    public static final int genderM = 0x7f090143;

    public static final int genderMContainer = 0x7f090144;

    public static final int genderW = 0x7f090145;

    public static final int genderWContainer = 0x7f090146;

    public static final int grabber = 0x7f09014b;

    public static final int grabberHome = 0x7f09014c;

    public static final int grabberLoyality = 0x7f09014d;

    public static final int grabberProduct = 0x7f09014e;

    public static final int headerDetailCard = 0x7f090155;

    public static final int headerLoyaltyProgram = 0x7f090156;

    public static final int headerMaps = 0x7f090157;

    public static final int headerPdfReader = 0x7f090158;

    public static final int headerProfile = 0x7f090159;

    public static final int headerPromotion = 0x7f09015a;

    public static final int homeAction = 0x7f09015f;

    public static final int homeContainer = 0x7f090161;

    public static final int homeFragment = 0x7f090162;

    public static final int homeLottie = 0x7f090163;

    public static final int howToUse = 0x7f090167;

    public static final int howToUse2 = 0x7f090168;

    public static final int howToUseCouponsAction = 0x7f090169;

    public static final int icon = 0x7f09016a;

    public static final int iconOk = 0x7f09016b;

    public static final int iconTelegram = 0x7f09016c;

    public static final int iconVk = 0x7f09016d;

    public static final int image = 0x7f090173;

    public static final int imagePrizeHome = 0x7f090174;

    public static final int imagePromotion = 0x7f090175;

    public static final int imagePromotionHome = 0x7f090176;

    public static final int imageStories = 0x7f090177;

    public static final int inDetailsImage = 0x7f090179;

    public static final int info_shape = 0x7f09017d;

    public static final int informingDialogFragment = 0x7f09017e;

    public static final int inputCode1 = 0x7f09017f;

    public static final int inputCode2 = 0x7f090180;

    public static final int inputCode3 = 0x7f090181;

    public static final int inputCode4 = 0x7f090182;

    public static final int inputDateBird = 0x7f090183;

    public static final int inputEmail = 0x7f090184;

    public static final int inputInviteCode = 0x7f090185;

    public static final int inputName = 0x7f090186;

    public static final int inputPhone = 0x7f090187;

    public static final int inputSurname = 0x7f090188;

    public static final int item = 0x7f09018c;

    public static final int itemCategoryProduct = 0x7f09018d;

    public static final int itemLoyaltyProgram = 0x7f09018e;

    public static final int itemSize = 0x7f09018f;

    public static final int ivBackLion = 0x7f090191;

    public static final int ivCard = 0x7f090192;

    public static final int ivCopy = 0x7f090193;

    public static final int ivCoupons = 0x7f090194;

    public static final int ivInviteCard = 0x7f090195;

    public static final int ivRefreshRotate = 0x7f090196;

    public static final int ivUserCups = 0x7f090197;

    public static final int llProfile = 0x7f0901a5;

    public static final int loading = 0x7f0901a6;

    public static final int locationNotAvailableMessage = 0x7f0901a8;

    public static final int loyaltyProgramFragment = 0x7f0901aa;

    public static final int mainContentBarrier = 0x7f0901ad;

    public static final int map = 0x7f0901ae;

    public static final int mapBreakTime = 0x7f0901af;

    public static final int mapCouponsFragment = 0x7f0901b0;

    public static final int mapStreet = 0x7f0901b1;

    public static final int mapWorkTime = 0x7f0901b2;

    public static final int mapsFragment = 0x7f0901b3;

    public static final int max_progress = 0x7f0901cd;

    public static final int menu_action_profile = 0x7f0901cf;

    public static final int name = 0x7f0901f2;

    public static final int nav_graph_application = 0x7f0901f4;

    public static final int nestedScrollHome = 0x7f0901fd;

    public static final int nestedScrollProduct = 0x7f0901fe;

    public static final int newPrice = 0x7f090202;

    public static final int next = 0x7f090203;

    public static final int noGeoGroup = 0x7f090204;

    public static final int noPermissionLabel = 0x7f090205;

    public static final int notificationRoot = 0x7f09020b;

    public static final int nutritionLabel = 0x7f090210;

    public static final int nutritionValue = 0x7f090211;

    public static final int nutritionalProduct = 0x7f090212;

    public static final int oldPrice = 0x7f090214;

    public static final int pdfReader = 0x7f090231;

    public static final int pdfReaderFragment = 0x7f090232;

    public static final int percentCard = 0x7f090235;

    public static final int persistantHome = 0x7f090236;

    public static final int persistantLoyalty = 0x7f090237;

    public static final int persistantMap = 0x7f090238;

    public static final int persistantProduct = 0x7f090239;

    public static final int phoneFragment = 0x7f09023a;

    public static final int places = 0x7f09023c;

    public static final int placesGroup = 0x7f09023d;

    public static final int placesLabel = 0x7f09023e;

    public static final int placesTitle = 0x7f09023f;

    public static final int previous = 0x7f090243;

    public static final int priceProduct = 0x7f090244;

    public static final int primary = 0x7f090245;

    public static final int privacyPolicyFragment = 0x7f090246;

    public static final int privacyPolicyWebView = 0x7f090247;

    public static final int productFragment = 0x7f090248;

    public static final int productImage = 0x7f090249;

    public static final int product_image = 0x7f09024a;

    public static final int product_subtitle = 0x7f09024b;

    public static final int product_title = 0x7f09024c;

    public static final int profileFragment = 0x7f09024d;

    public static final int progressCardDetail = 0x7f09024e;

    public static final int progressIndicator = 0x7f09024f;

    public static final int promotionFragment = 0x7f090252;

    public static final int qrBackgroundPrimary = 0x7f090253;

    public static final int qrBackgroundSecondary = 0x7f090254;

    public static final int qrCodeCard = 0x7f090255;

    public static final int qrDialogFragment = 0x7f090256;

    public static final int qrImage = 0x7f090257;

    public static final int recycleActionHome = 0x7f09025b;

    public static final int recycleCategory = 0x7f09025c;

    public static final int recycleLoyaltyProgram = 0x7f09025d;

    public static final int recycleMenuHome = 0x7f09025e;

    public static final int recyclePromotion = 0x7f09025f;

    public static final int recycleSizeProduct = 0x7f090260;

    public static final int recycleStoriesHome = 0x7f090261;

    public static final int registrationFragment = 0x7f090262;

    public static final int requestLocationAction = 0x7f090264;

    public static final int reserveAction = 0x7f090265;

    public static final int root = 0x7f09026d;

    public static final int scrollPromotion = 0x7f09027b;

    public static final int secondAction = 0x7f090288;

    public static final int secondTabText = 0x7f090289;

    public static final int secondary = 0x7f09028a;

    public static final int sheet_coupons = 0x7f090290;

    public static final int showAllCoupons = 0x7f090292;

    public static final int showAllPlaces = 0x7f090293;

    public static final int showQr = 0x7f090296;

    public static final int smsCodeFragment = 0x7f09029e;

    public static final int social_media = 0x7f0902a3;

    public static final int splashFragment = 0x7f0902ab;

    public static final int splashImage = 0x7f0902ac;

    public static final int statusCard = 0x7f0902bd;

    public static final int statusLoyaltyProgram = 0x7f0902be;

    public static final int storiesFragment = 0x7f0902c1;

    public static final int storiesProgressView = 0x7f0902c2;

    public static final int storyDisplayImage = 0x7f0902c3;

    public static final int storyOverlay = 0x7f0902c4;

    public static final int subtitle = 0x7f0902c8;

    public static final int supportButton = 0x7f0902c9;

    public static final int swipe_to_refresh = 0x7f0902cb;

    public static final int swiper = 0x7f0902cc;

    public static final int tabLayout = 0x7f0902cd;

    public static final int tabsCategory = 0x7f0902cf;

    public static final int timer = 0x7f0902ee;

    public static final int timerLabel = 0x7f0902ef;

    public static final int title = 0x7f0902f0;

    public static final int titleCategory = 0x7f0902f1;

    public static final int titleCompoundProduct = 0x7f0902f2;

    public static final int titleItemSize = 0x7f0902f4;

    public static final int titleNutritionalProduct = 0x7f0902f5;

    public static final int titleProduct = 0x7f0902f6;

    public static final int titleSizeProduct = 0x7f0902f7;

    public static final int toolbar = 0x7f0902fa;

    public static final int toolbarHome = 0x7f0902fb;

    public static final int tvCodeValue = 0x7f09030a;

    public static final int tvCoffeeCode = 0x7f09030b;

    public static final int tvPointsCode = 0x7f09030c;

    public static final int tvTermGreeting = 0x7f09030d;

    public static final int tvUserName = 0x7f09030e;

    public static final int viewpager = 0x7f09031c;

    public static final int workingHoursLabel = 0x7f090324;

    public static final int yandexMapView = 0x7f09032b;

    private id() {}
  }

  public static final class layout {
    public static final int activity_main = 0x7f0c001c;

    public static final int cumulative_card = 0x7f0c001d;

    public static final int dialog_debit_points = 0x7f0c002e;

    public static final int dialog_free_coffee = 0x7f0c002f;

    public static final int dialog_profile_delete = 0x7f0c0030;

    public static final int dialog_profile_exit = 0x7f0c0031;

    public static final int fragment_all_coupons = 0x7f0c0032;

    public static final int fragment_card_detail = 0x7f0c0033;

    public static final int fragment_category = 0x7f0c0034;

    public static final int fragment_coupon_details = 0x7f0c0035;

    public static final int fragment_coupons_grid = 0x7f0c0036;

    public static final int fragment_coupons_tab = 0x7f0c0037;

    public static final int fragment_friend_invitation = 0x7f0c0038;

    public static final int fragment_home = 0x7f0c0039;

    public static final int fragment_informing_dialog = 0x7f0c003a;

    public static final int fragment_loyalty_program = 0x7f0c003b;

    public static final int fragment_map_coupons = 0x7f0c003c;

    public static final int fragment_maps = 0x7f0c003d;

    public static final int fragment_my_coupons = 0x7f0c003e;

    public static final int fragment_pdf_reader = 0x7f0c003f;

    public static final int fragment_phone = 0x7f0c0040;

    public static final int fragment_pricacy_policy = 0x7f0c0041;

    public static final int fragment_product = 0x7f0c0042;

    public static final int fragment_profile = 0x7f0c0043;

    public static final int fragment_promotion = 0x7f0c0044;

    public static final int fragment_qr_dialog = 0x7f0c0045;

    public static final int fragment_registration = 0x7f0c0046;

    public static final int fragment_sms_code = 0x7f0c0047;

    public static final int fragment_splash = 0x7f0c0048;

    public static final int fragment_stories = 0x7f0c0049;

    public static final int item_category = 0x7f0c004c;

    public static final int item_category_product = 0x7f0c004d;

    public static final int item_choice_size = 0x7f0c004e;

    public static final int item_coupon = 0x7f0c004f;

    public static final int item_coupon_selectable = 0x7f0c0050;

    public static final int item_loyalty_program = 0x7f0c0051;

    public static final int item_menu_home = 0x7f0c0052;

    public static final int item_place = 0x7f0c0053;

    public static final int item_prize_home = 0x7f0c0054;

    public static final int item_promotion = 0x7f0c0055;

    public static final int item_promotion_home = 0x7f0c0056;

    public static final int item_stories_home = 0x7f0c0057;

    public static final int layout_bottom_sheet_map_coupons = 0x7f0c0058;

    public static final int layout_coupons = 0x7f0c0059;

    public static final int layout_cups = 0x7f0c005a;

    public static final int layout_empty = 0x7f0c005b;

    public static final int layout_invite_friend = 0x7f0c005c;

    public static final int layout_toolbar = 0x7f0c005d;

    public static final int pausable_progress = 0x7f0c00a0;

    public static final int social_media = 0x7f0c00a4;

    public static final int view_segmented_tab = 0x7f0c00a6;

    public static final int vpn_notification = 0x7f0c00a7;

    private layout() {}
  }

  public static final class menu {
    public static final int home_toolbar = 0x7f0e0000;

    public static final int profile_popup = 0x7f0e0001;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0f0000;

    public static final int ic_launcher_foreground = 0x7f0f0001;

    public static final int ic_launcher_round = 0x7f0f0002;

    private mipmap() {}
  }

  public static final class navigation {
    public static final int nav_graph_application = 0x7f100000;

    private navigation() {}
  }

  public static final class raw {
    public static final int lottie_balloons_home = 0x7f120002;

    private raw() {}
  }

  public static final class string {
    public static final int app_name = 0x7f13001c;

    public static final int buy_n_more_coffee = 0x7f130024;

    public static final int card_balance = 0x7f13002c;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f130031;

    public static final int eleventh_coffee_gift = 0x7f130045;

    public static final int friend_invitation_invite_code = 0x7f13004c;

    public static final int friend_invitation_invite_code_copied = 0x7f13004d;

    public static final int friend_invitation_invite_code_format = 0x7f13004e;

    public static final int friend_invitation_invite_code_label = 0x7f13004f;

    public static final int friend_invitation_send_code = 0x7f130050;

    public static final int friend_invitation_toolbar = 0x7f130051;

    public static final int gcm_defaultSenderId = 0x7f130052;

    public static final int google_api_key = 0x7f130053;

    public static final int google_app_id = 0x7f130054;

    public static final int google_crash_reporting_api_key = 0x7f130055;

    public static final int google_storage_bucket = 0x7f130056;

    public static final int hello_blank_fragment = 0x7f130057;

    public static final int home_refresh = 0x7f130059;

    public static final int home_toolbar_menu_profile = 0x7f13005a;

    public static final int home_toolbar_title = 0x7f13005b;

    public static final int include_home_invite_desc = 0x7f13005d;

    public static final int include_home_invite_details = 0x7f13005e;

    public static final int include_home_invite_title = 0x7f13005f;

    public static final int it_was_sent_to_you_by_sms = 0x7f130060;

    public static final int last_four_digits_of_incoming_call = 0x7f130062;

    public static final int loyalty_body = 0x7f130063;

    public static final int loyalty_program_desk_item_1 = 0x7f130064;

    public static final int loyalty_program_desk_item_2 = 0x7f130065;

    public static final int loyalty_program_desk_item_3 = 0x7f130066;

    public static final int more_detailed = 0x7f13008d;

    public static final int nearest_coffee_shop = 0x7f1300ce;

    public static final int our_social_media = 0x7f1300cf;

    public static final int privacy_policy = 0x7f1300d5;

    public static final int project_id = 0x7f1300d6;

    public static final int receive_gift = 0x7f1300d7;

    public static final int registration_button_continue = 0x7f1300d8;

    public static final int registration_input_birth_date = 0x7f1300d9;

    public static final int registration_input_code = 0x7f1300da;

    public static final int registration_input_code_desc = 0x7f1300db;

    public static final int registration_input_email = 0x7f1300dc;

    public static final int registration_input_name = 0x7f1300dd;

    public static final int registration_input_phone = 0x7f1300de;

    public static final int registration_input_sex = 0x7f1300df;

    public static final int registration_input_sex_man = 0x7f1300e0;

    public static final int registration_input_sex_woman = 0x7f1300e1;

    public static final int registration_input_surname = 0x7f1300e2;

    public static final int registration_title = 0x7f1300e3;

    public static final int send_sms = 0x7f1300e8;

    public static final int support_service = 0x7f1300ec;

    public static final int timer = 0x7f1300ed;

    public static final int title_prize = 0x7f1300ee;

    public static final int turn_off_vpn_for_better_performance = 0x7f1300ef;

    public static final int unknown_error = 0x7f1300f0;

    public static final int vpn_is_active = 0x7f1300f1;

    public static final int when_buying_ten_cups = 0x7f1300f2;

    public static final int write_to_telegram = 0x7f1300f3;

    private string() {}
  }

  public static final class style {
    public static final int BottomSheetDialogFullScreen = 0x7f14011f;

    public static final int ButtonPrimary = 0x7f140120;

    public static final int ButtonText = 0x7f140121;

    public static final int CustomFullScreen = 0x7f140125;

    public static final int FullScreenDialog = 0x7f140126;

    public static final int PhoneFragmentTextInputEditText = 0x7f14013b;

    public static final int PhoneFragmentTextInputLayoutStyle = 0x7f14013c;

    public static final int PopupMenuItems = 0x7f14014b;

    public static final int PopupProfile = 0x7f14014c;

    public static final int ProfileFragmentTextInputLayoutStyle = 0x7f14014d;

    public static final int RefreshButtonStyle = 0x7f14014e;

    public static final int SmsCodeTimerTextStyle = 0x7f14019e;

    public static final int SocialMediaTitleStyle = 0x7f14019f;

    public static final int SplashScreenTheme = 0x7f1401a0;

    public static final int SupportButtonTextStyle = 0x7f1401a1;

    public static final int TabItemTextAppearance = 0x7f1401a2;

    public static final int TabLayoutStyle = 0x7f1401a3;

    public static final int TabTextAppearance = 0x7f1401a4;

    public static final int TextButtonTextAppearance = 0x7f140222;

    public static final int Theme_Dorlatro = 0x7f14023f;

    public static final int TitleGreetingStyle = 0x7f1402ff;

    public static final int TitleUserNameStyle = 0x7f140300;

    public static final int ToolbarTextAppearence = 0x7f140301;

    public static final int VPNDetailStyle = 0x7f140302;

    public static final int VPNTitleStyle = 0x7f140303;

    public static final int checkbox_overlay = 0x7f140484;

    public static final int checkbox_style = 0x7f140485;

    public static final int circleCardView = 0x7f140486;

    private style() {}
  }

  public static final class styleable {
    public static final int SegmentedTabView_first_tab_text = 0;

    public static final int SegmentedTabView_second_tab_text = 1;

    public static final int StoriesProgressView_progressCount = 0;

    public static final int[] SegmentedTabView = new int[] {
      0x7f0301ef, 0x7f030408
    };

    public static final int[] StoriesProgressView = new int[] {
      0x7f0303dc
    };

    private styleable() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f160000;

    public static final int data_extraction_rules = 0x7f160001;

    private xml() {}
  }
}
