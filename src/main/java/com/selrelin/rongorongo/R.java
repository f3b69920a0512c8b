package com.selrelin.rongorongo;

public final class R {
    public static final class anim {
        public static final int item_make_anim=0x7f040000;
        public static final int list_arrow_to_bottom=0x7f040001;
        public static final int list_arrow_to_right=0x7f040002;
        public static final int push_bottom_in=0x7f040003;
        public static final int push_bottom_out=0x7f040004;
        public static final int push_left_in=0x7f040005;
        public static final int push_left_out=0x7f040006;
        public static final int push_right_in=0x7f040007;
        public static final int push_right_out=0x7f040008;
        public static final int push_top_in=0x7f040009;
        public static final int push_top_out=0x7f04000a;
        public static final int toast_in=0x7f04000b;
        public static final int toast_out=0x7f04000c;
        public static final int zoomin=0x7f04000d;
        public static final int zoomout=0x7f04000e;
    }
    public static final class attr {
        public static final int backgroundColor=0x7f010001;
        public static final int keywords=0x7f010004;
        public static final int primaryTextColor=0x7f010002;
        public static final int refreshInterval=0x7f010005;
        public static final int secondaryTextColor=0x7f010003;
        public static final int testing=0x7f010000;
    }
    public static final class dimen {
        /**  auth dimens
         */
        public static final int auth_text_width=0x7f060017;
        /**  button
         */
        public static final int button_text_size=0x7f060011;
        /**  equip dimens
         */
        public static final int equip_text_size=0x7f06001d;
        public static final int game_money_size=0x7f060010;
        public static final int header_vertical_padding=0x7f06001a;
        /**  item dimens
         */
        public static final int item_text_size=0x7f06001e;
        public static final int margin=0x7f060018;
        /**  menu
         */
        public static final int menu_text_size=0x7f060006;
        public static final int moaicity_money_size=0x7f06000f;
        /**  more games
         */
        public static final int more_game_button_width=0x7f060012;
        public static final int more_game_preview_height=0x7f060014;
        public static final int more_game_preview_width=0x7f060013;
        public static final int network_setting_button_width=0x7f060015;
        /**  news
         */
        public static final int news_date_size=0x7f060008;
        public static final int news_msg_size=0x7f060009;
        public static final int news_title_size=0x7f060007;
        public static final int padding=0x7f060019;
        /**  prepaid
         */
        public static final int prepaid_button_size=0x7f06001b;
        public static final int prepaid_margin=0x7f06001c;
        public static final int product_cell_height=0x7f06000c;
        public static final int product_icon_size=0x7f06000b;
        public static final int product_info_icon_size=0x7f06000d;
        public static final int profile_icon_size=0x7f06000a;
        public static final int shadow=0x7f06000e;
        public static final int store_buy_button_width=0x7f060005;
        /**  toast
         */
        public static final int toast_bg_height=0x7f060000;
        public static final int toast_button_margin_right=0x7f060002;
        public static final int toast_button_padding=0x7f060003;
        public static final int toast_icon=0x7f060001;
        public static final int toast_msg_size=0x7f060004;
        public static final int toast_width=0x7f060016;
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int about_scroll=0x7f020001;
        public static final int about_scroll_horizontal=0x7f020002;
        public static final int about_scroll_line=0x7f020003;
        public static final int about_scroll_line_horizontal=0x7f020004;
        public static final int achievement_icon_dead_man=0x7f020005;
        public static final int achievement_icon_first_clear=0x7f020006;
        public static final int achievement_icon_get_item_failed=0x7f020007;
        public static final int achievement_icon_get_item_success=0x7f020008;
        public static final int achievement_icon_level1_pass_hotu=0x7f020009;
        public static final int achievement_icon_level1_pass_matu=0x7f02000a;
        public static final int achievement_icon_level2_pass_hotu=0x7f02000b;
        public static final int achievement_icon_level2_pass_matu=0x7f02000c;
        public static final int achievement_icon_level3_pass_hotu=0x7f02000d;
        public static final int achievement_icon_level3_pass_matu=0x7f02000e;
        public static final int achievement_icon_login=0x7f02000f;
        public static final int achievement_icon_make_item_filed=0x7f020010;
        public static final int achievement_icon_make_item_success=0x7f020011;
        public static final int achievement_icon_off=0x7f020012;
        public static final int achievement_icon_on=0x7f020013;
        public static final int auth_hint_bg=0x7f020014;
        public static final int banner=0x7f020015;
        public static final int bg_darkgray=0x7f020016;
        public static final int bg_transparent=0x7f020147;
        public static final int block_bg=0x7f020017;
        public static final int bone_ax_c=0x7f020018;
        public static final int bone_ax_o=0x7f020019;
        public static final int bone_bow_c=0x7f02001a;
        public static final int bone_bow_o=0x7f02001b;
        public static final int bone_necklace_c=0x7f02001c;
        public static final int bone_necklace_o=0x7f02001d;
        public static final int btn_disable=0x7f02001e;
        public static final int btn_normal=0x7f02001f;
        public static final int btn_press=0x7f020020;
        public static final int button_bg=0x7f020021;
        /**  colors
         */
        public static final int color_black=0x7f020145;
        public static final int color_blue=0x7f020144;
        public static final int color_darkblue=0x7f020143;
        public static final int color_gray=0x7f020148;
        public static final int color_red=0x7f020142;
        public static final int color_white=0x7f020141;
        public static final int color_yellow=0x7f020146;
        public static final int con_bg=0x7f020022;
        public static final int default_money=0x7f020023;
        public static final int dialog_button=0x7f020024;
        public static final int dialog_divider_horizontal_light=0x7f020025;
        public static final int edit_text_bg=0x7f020026;
        public static final int facebook_button=0x7f020027;
        public static final int facebook_icon=0x7f020028;
        public static final int facebook_loading=0x7f020029;
        public static final int fb_loading_00=0x7f02002a;
        public static final int fb_loading_01=0x7f02002b;
        public static final int fb_loading_02=0x7f02002c;
        public static final int fb_loading_03=0x7f02002d;
        public static final int fb_loading_04=0x7f02002e;
        public static final int fb_loading_05=0x7f02002f;
        public static final int fb_loading_06=0x7f020030;
        public static final int fb_loading_07=0x7f020031;
        public static final int fb_loading_08=0x7f020032;
        public static final int fb_loading_09=0x7f020033;
        public static final int flag_f=0x7f020034;
        public static final int flag_l=0x7f020035;
        public static final int flag_o=0x7f020036;
        public static final int flag_p=0x7f020037;
        public static final int grass_weath_c=0x7f020038;
        public static final int grass_weath_o=0x7f020039;
        public static final int green_onion_c=0x7f02003a;
        public static final int green_onion_o=0x7f02003b;
        /**  hammer
         */
        public static final int hammer1=0x7f02003c;
        public static final int hammer2=0x7f02003d;
        public static final int hammer3=0x7f02003e;
        public static final int hammer4=0x7f02003f;
        public static final int hint_number=0x7f020040;
        public static final int icon=0x7f020041;
        public static final int icon_hd=0x7f020042;
        public static final int input_selected=0x7f020043;
        public static final int item_area_bg=0x7f020044;
        public static final int item_arrow_c=0x7f020045;
        public static final int item_arrow_o=0x7f020046;
        public static final int item_bg=0x7f020047;
        public static final int item_bone_c=0x7f020048;
        public static final int item_bone_o=0x7f020049;
        public static final int item_bow_lib_c=0x7f02004a;
        public static final int item_bow_lib_o=0x7f02004b;
        public static final int item_equip=0x7f02004c;
        public static final int item_floodwood_c=0x7f02004d;
        public static final int item_floodwood_o=0x7f02004e;
        public static final int item_grind_stone_c=0x7f02004f;
        public static final int item_grind_stone_o=0x7f020050;
        public static final int item_make=0x7f020051;
        public static final int item_make_list=0x7f020052;
        public static final int item_money=0x7f020053;
        public static final int item_money_old=0x7f020054;
        public static final int item_pearl_seashell_c=0x7f020055;
        public static final int item_pearl_seashell_o=0x7f020056;
        public static final int item_rose_leaf_c=0x7f020057;
        public static final int item_rose_leaf_o=0x7f020058;
        public static final int item_seashell_c=0x7f020059;
        public static final int item_seashell_o=0x7f02005a;
        public static final int item_slave_teeth_c=0x7f02005b;
        public static final int item_slave_teeth_o=0x7f02005c;
        public static final int item_solt=0x7f02005d;
        public static final int item_solt_equip=0x7f02005e;
        public static final int item_stonax_lib_c=0x7f02005f;
        public static final int item_stonax_lib_o=0x7f020060;
        public static final int item_stone_c=0x7f020061;
        public static final int item_stone_o=0x7f020062;
        public static final int item_teeth_c=0x7f020063;
        public static final int item_teeth_o=0x7f020064;
        public static final int item_treasure_map_c=0x7f020065;
        public static final int item_treasure_map_o=0x7f020066;
        public static final int item_volcanic_rocks_c=0x7f020067;
        public static final int item_volcanic_rocks_o=0x7f020068;
        public static final int item_wand_c=0x7f020069;
        public static final int item_wand_o=0x7f02006a;
        public static final int item_weeds_c=0x7f02006b;
        public static final int item_weeds_o=0x7f02006c;
        /**  map
         */
        public static final int land_1=0x7f02006d;
        public static final int land_2=0x7f02006e;
        public static final int land_3=0x7f02006f;
        public static final int land_4=0x7f020070;
        public static final int land_5=0x7f020071;
        public static final int layout_bg=0x7f020072;
        public static final int line=0x7f020073;
        public static final int line_vertical=0x7f020074;
        /**  list
         */
        public static final int list_bg=0x7f020075;
        public static final int list_bg2_bottom=0x7f020076;
        public static final int list_bg2_bottom_normal=0x7f020077;
        public static final int list_bg2_bottom_press=0x7f020078;
        public static final int list_bg2_normal=0x7f020079;
        public static final int list_bg2_normal_normal=0x7f02007a;
        public static final int list_bg2_normal_press=0x7f02007b;
        public static final int list_bg2_top=0x7f02007c;
        public static final int list_bg2_top_normal=0x7f02007d;
        public static final int list_bg2_top_press=0x7f02007e;
        public static final int list_bg_0=0x7f02007f;
        public static final int list_bg_0_normal=0x7f020080;
        public static final int list_bg_0_press=0x7f020081;
        public static final int list_bg_1=0x7f020082;
        public static final int list_bg_1_normal=0x7f020083;
        public static final int list_bg_1_press=0x7f020084;
        public static final int list_bg_2=0x7f020085;
        public static final int list_bg_2_normal=0x7f020086;
        public static final int list_bg_2_press=0x7f020087;
        public static final int list_title_bg=0x7f020088;
        public static final int list_title_bg_vertical=0x7f020089;
        public static final int login_dialog=0x7f02008a;
        public static final int make=0x7f02008b;
        public static final int map=0x7f02008c;
        public static final int map_1=0x7f02008d;
        public static final int map_2=0x7f02008e;
        public static final int map_3=0x7f02008f;
        public static final int maul_c=0x7f020090;
        public static final int maul_o=0x7f020091;
        /**  menu
         */
        public static final int menu_bg00=0x7f020092;
        public static final int menu_bg00_normal=0x7f020093;
        public static final int menu_bg00_press=0x7f020094;
        public static final int menu_bg01=0x7f020095;
        public static final int menu_bg01_normal=0x7f020096;
        public static final int menu_bg01_press=0x7f020097;
        public static final int menu_bg02=0x7f020098;
        public static final int menu_bg02_normal=0x7f020099;
        public static final int menu_bg02_press=0x7f02009a;
        public static final int menu_bg03=0x7f02009b;
        public static final int menu_bg03_normal=0x7f02009c;
        public static final int menu_bg03_press=0x7f02009d;
        public static final int menu_bg04=0x7f02009e;
        public static final int menu_bg04_normal=0x7f02009f;
        public static final int menu_bg04_press=0x7f0200a0;
        public static final int menu_bg05=0x7f0200a1;
        public static final int menu_bg05_normal=0x7f0200a2;
        public static final int menu_bg05_press=0x7f0200a3;
        public static final int menu_bg06=0x7f0200a4;
        public static final int menu_bg06_normal=0x7f0200a5;
        public static final int menu_bg06_press=0x7f0200a6;
        public static final int menu_bg07=0x7f0200a7;
        public static final int menu_bg07_normal=0x7f0200a8;
        public static final int menu_bg07_press=0x7f0200a9;
        public static final int menu_bg08=0x7f0200aa;
        public static final int menu_bg08_normal=0x7f0200ab;
        public static final int menu_bg08_press=0x7f0200ac;
        public static final int menu_bg09=0x7f0200ad;
        public static final int menu_bg09_normal=0x7f0200ae;
        public static final int menu_bg09_press=0x7f0200af;
        public static final int menu_bg10=0x7f0200b0;
        public static final int menu_bg10_normal=0x7f0200b1;
        public static final int menu_bg10_press=0x7f0200b2;
        public static final int menu_bg11=0x7f0200b3;
        public static final int menu_bg11_normal=0x7f0200b4;
        public static final int menu_bg11_press=0x7f0200b5;
        public static final int menu_bg12=0x7f0200b6;
        public static final int menu_bg12_normal=0x7f0200b7;
        public static final int menu_bg12_press=0x7f0200b8;
        public static final int menu_bg_gray=0x7f0200b9;
        public static final int mist1=0x7f0200ba;
        public static final int mist2=0x7f0200bb;
        public static final int mist3=0x7f0200bc;
        public static final int moai_money=0x7f0200bd;
        /**  moaicity
         */
        public static final int moaicity=0x7f0200be;
        public static final int moaicity_bg=0x7f0200bf;
        public static final int moaicity_bg_tile=0x7f0200c0;
        public static final int moaicity_header_bg=0x7f0200c1;
        public static final int moaicity_icon_arrow=0x7f0200c2;
        public static final int moaicity_icon_avatar=0x7f0200c3;
        public static final int moaicity_icon_avatar_border=0x7f0200c4;
        public static final int moaicity_icon_award=0x7f0200c5;
        public static final int moaicity_icon_back=0x7f0200c6;
        public static final int moaicity_icon_back_normal=0x7f0200c7;
        public static final int moaicity_icon_back_press=0x7f0200c8;
        public static final int moaicity_icon_change_avatar=0x7f0200c9;
        public static final int moaicity_icon_change_password=0x7f0200ca;
        public static final int moaicity_icon_common_msg=0x7f0200cb;
        public static final int moaicity_icon_edit_profile=0x7f0200cc;
        public static final int moaicity_icon_facebook=0x7f0200cd;
        public static final int moaicity_icon_game_msg=0x7f0200ce;
        public static final int moaicity_icon_game_new=0x7f0200cf;
        public static final int moaicity_icon_home=0x7f0200d0;
        public static final int moaicity_icon_home_normal=0x7f0200d1;
        public static final int moaicity_icon_home_press=0x7f0200d2;
        public static final int moaicity_icon_link_facebook=0x7f0200d3;
        public static final int moaicity_icon_lock=0x7f0200d4;
        public static final int moaicity_icon_login=0x7f0200d5;
        public static final int moaicity_icon_more_games=0x7f0200d6;
        public static final int moaicity_icon_new=0x7f0200d7;
        public static final int moaicity_icon_news=0x7f0200d8;
        public static final int moaicity_icon_point=0x7f0200d9;
        public static final int moaicity_icon_prepaid=0x7f0200da;
        public static final int moaicity_icon_prepaid_0=0x7f0200db;
        public static final int moaicity_icon_prepaid_1=0x7f0200dc;
        public static final int moaicity_icon_prepaid_2=0x7f0200dd;
        public static final int moaicity_icon_prepaid_3=0x7f0200de;
        public static final int moaicity_icon_prepaid_normal=0x7f0200df;
        public static final int moaicity_icon_prepaid_press=0x7f0200e0;
        public static final int moaicity_icon_profile=0x7f0200e1;
        public static final int moaicity_icon_signup=0x7f0200e2;
        public static final int moaicity_icon_signup_another=0x7f0200e3;
        public static final int moaicity_icon_store=0x7f0200e4;
        public static final int moaicity_icon_switch_profile=0x7f0200e5;
        public static final int moaicity_toast_bg=0x7f0200e6;
        public static final int moaicity_toast_button=0x7f0200e7;
        public static final int moaicity_toast_icon=0x7f0200e8;
        public static final int moaislot_game_point_01=0x7f0200e9;
        public static final int moaislot_game_point_02=0x7f0200ea;
        public static final int moaislot_game_point_03=0x7f0200eb;
        public static final int moaislot_game_point_04=0x7f0200ec;
        public static final int moaislot_game_point_05=0x7f0200ed;
        public static final int moaislot_game_point_06=0x7f0200ee;
        /**  money
         */
        public static final int money_icon=0x7f0200ef;
        public static final int more_game_tip_bg=0x7f0200f0;
        /**  number
         */
        public static final int num_0=0x7f0200f1;
        public static final int num_1=0x7f0200f2;
        public static final int num_2=0x7f0200f3;
        public static final int num_3=0x7f0200f4;
        public static final int num_4=0x7f0200f5;
        public static final int num_5=0x7f0200f6;
        public static final int num_6=0x7f0200f7;
        public static final int num_7=0x7f0200f8;
        public static final int num_8=0x7f0200f9;
        public static final int num_9=0x7f0200fa;
        public static final int paper=0x7f0200fb;
        /**  product
         */
        public static final int product_border=0x7f0200fc;
        public static final int product_icon_arrow=0x7f0200fd;
        public static final int product_icon_default=0x7f0200fe;
        public static final int product_icon_floodwood=0x7f0200ff;
        public static final int product_icon_grind_stone=0x7f020100;
        public static final int product_icon_rose_leaf=0x7f020101;
        public static final int product_icon_slave_teeth=0x7f020102;
        public static final int product_icon_stone=0x7f020103;
        public static final int product_icon_treasure_map=0x7f020104;
        public static final int product_icon_volcanic_rocks=0x7f020105;
        public static final int product_icon_weeds=0x7f020106;
        public static final int product_lock=0x7f020107;
        public static final int profile_bar_bg=0x7f020108;
        public static final int profile_bg=0x7f020109;
        public static final int profile_icon_default=0x7f02010a;
        /**  progress
         */
        public static final int progress_vertical=0x7f02010b;
        public static final int quatrefoil_c=0x7f02010c;
        public static final int quatrefoil_o=0x7f02010d;
        public static final int rose_wreath_c=0x7f02010e;
        public static final int rose_wreath_o=0x7f02010f;
        public static final int rubberband_c=0x7f020110;
        public static final int rubberband_o=0x7f020111;
        public static final int sea=0x7f020112;
        public static final int seashell_ax_c=0x7f020113;
        public static final int seashell_ax_o=0x7f020114;
        public static final int seashell_bow_c=0x7f020115;
        public static final int seashell_bow_o=0x7f020116;
        public static final int seashll_necklace_c=0x7f020117;
        public static final int seashll_necklace_o=0x7f020118;
        public static final int seek_thumb=0x7f020119;
        /**  seek thumb
         */
        public static final int seek_thumb_normal=0x7f02011a;
        public static final int seek_thumb_pressed=0x7f02011b;
        public static final int seek_thumb_selected=0x7f02011c;
        public static final int shark=0x7f02011d;
        public static final int shop=0x7f02011e;
        public static final int slingshot_c=0x7f02011f;
        public static final int slingshot_o=0x7f020120;
        public static final int splash_moaicity=0x7f020121;
        public static final int sseashell_ax_c=0x7f020122;
        public static final int sseashell_ax_o=0x7f020123;
        public static final int sseashell_bow_c=0x7f020124;
        public static final int sseashell_bow_o=0x7f020125;
        public static final int sstone_ax_c=0x7f020126;
        public static final int sstone_o=0x7f020127;
        public static final int steeth_bow_c=0x7f020128;
        public static final int steeth_bow_o=0x7f020129;
        public static final int stick_c=0x7f02012a;
        public static final int stick_o=0x7f02012b;
        public static final int stone_ax_c=0x7f02012c;
        public static final int stone_ax_o=0x7f02012d;
        public static final int store_block_bg=0x7f02012e;
        public static final int store_button=0x7f02012f;
        public static final int store_button_normal=0x7f020130;
        public static final int store_button_press=0x7f020131;
        public static final int store_tab=0x7f020132;
        public static final int store_tab_normal=0x7f020133;
        public static final int store_tab_press=0x7f020134;
        public static final int sweetyheaven_240_120=0x7f020135;
        public static final int swooden_bow_c=0x7f020136;
        public static final int swooden_bow_o=0x7f020137;
        public static final int taco=0x7f020138;
        public static final int teeth_bow_c=0x7f020139;
        public static final int teeth_bow_o=0x7f02013a;
        public static final int tip=0x7f02013b;
        public static final int toast_bg=0x7f02013c;
        public static final int wand_c=0x7f02013d;
        public static final int wand_o=0x7f02013e;
        public static final int wooden_bow_c=0x7f02013f;
        public static final int wooden_bow_o=0x7f020140;
    }
    public static final class id {
        public static final int achievement_item_desp=0x7f090008;
        public static final int achievement_item_icon=0x7f090006;
        public static final int achievement_item_layout=0x7f090005;
        public static final int achievement_item_name=0x7f090007;
        public static final int achievement_item_point=0x7f09000a;
        public static final int achievement_item_point_icon=0x7f09000b;
        public static final int achievement_item_point_layout=0x7f090009;
        public static final int achievement_item_progress=0x7f09000c;
        public static final int achievement_item_progress_text=0x7f09000d;
        public static final int achievement_layout=0x7f090002;
        public static final int achievement_loading=0x7f090003;
        public static final int achievement_root_layout=0x7f090004;
        public static final int achievement_title=0x7f090001;
        public static final int achievement_title_layout=0x7f090000;
        public static final int ad=0x7f09000f;
        public static final int ad_equip=0x7f090071;
        public static final int ad_equip_xlarge=0x7f090072;
        public static final int ad_item=0x7f0900be;
        public static final int ad_item_xlarge=0x7f0900bf;
        public static final int ad_map=0x7f090115;
        public static final int auth_facebook_connect=0x7f090021;
        public static final int auth_facebook_connect_layout=0x7f090020;
        public static final int auth_facebook_connect_warn=0x7f090023;
        public static final int auth_facebook_connected_layout=0x7f09001f;
        public static final int auth_facebook_connecting=0x7f090022;
        public static final int auth_facebook_layout=0x7f09001a;
        public static final int auth_facebook_linking=0x7f09001d;
        public static final int auth_flipper=0x7f090013;
        public static final int auth_grid=0x7f090017;
        public static final int auth_hint_layout=0x7f090014;
        public static final int auth_link_facebook=0x7f09001c;
        public static final int auth_link_facebook_layout=0x7f09001b;
        public static final int auth_link_facebook_warn=0x7f09001e;
        public static final int auth_login=0x7f090018;
        public static final int auth_money_icon=0x7f090011;
        public static final int auth_profile_name=0x7f090010;
        public static final int auth_profile_point=0x7f090012;
        public static final int auth_sign_up=0x7f090019;
        public static final int auth_tip=0x7f090016;
        public static final int auth_tip_layout=0x7f090015;
        public static final int avatar=0x7f09011e;
        public static final int banner=0x7f090052;
        public static final int bg=0x7f0900b1;
        public static final int change_password_btn=0x7f09002c;
        public static final int change_password_layout=0x7f090025;
        public static final int change_password_new_1=0x7f090028;
        public static final int change_password_new_2=0x7f090029;
        public static final int change_password_new_warn=0x7f09002a;
        public static final int change_password_ok=0x7f090024;
        public static final int change_password_old=0x7f090026;
        public static final int change_password_old_warn=0x7f090027;
        public static final int change_password_server_warn=0x7f09002b;
        public static final int debug_games=0x7f09002d;
        public static final int debug_item_text=0x7f09002e;
        public static final int equip_ad_layout=0x7f090035;
        public static final int equip_button=0x7f090032;
        public static final int equip_desp_area=0x7f09002f;
        public static final int equip_desp_msg1=0x7f090030;
        public static final int equip_desp_msg2=0x7f090031;
        public static final int equip_item_list=0x7f090058;
        public static final int equip_item_make=0x7f09006e;
        public static final int equip_layout1=0x7f09005a;
        public static final int equip_layout2=0x7f090062;
        public static final int equip_list=0x7f09006a;
        public static final int equip_map=0x7f090070;
        public static final int equip_moaicity=0x7f09006f;
        public static final int equip_necklace=0x7f09006c;
        public static final int equip_ok=0x7f090033;
        public static final int equip_slot_1=0x7f09005b;
        public static final int equip_slot_10=0x7f090065;
        public static final int equip_slot_11=0x7f090066;
        public static final int equip_slot_12=0x7f090067;
        public static final int equip_slot_13=0x7f090068;
        public static final int equip_slot_14=0x7f090069;
        public static final int equip_slot_2=0x7f09005c;
        public static final int equip_slot_3=0x7f09005d;
        public static final int equip_slot_4=0x7f09005e;
        public static final int equip_slot_5=0x7f09005f;
        public static final int equip_slot_6=0x7f090060;
        public static final int equip_slot_7=0x7f090061;
        public static final int equip_slot_8=0x7f090063;
        public static final int equip_slot_9=0x7f090064;
        public static final int equip_text=0x7f090057;
        public static final int equip_weapon=0x7f09006b;
        public static final int equip_xlargeView=0x7f090059;
        public static final int facebook_signup_btn=0x7f090076;
        public static final int facebook_signup_connected=0x7f090073;
        public static final int facebook_signup_nickname=0x7f090074;
        public static final int facebook_signup_nickname_warn=0x7f090075;
        public static final int facebook_signup_progressing=0x7f090077;
        public static final int facebook_signup_server_warn=0x7f090078;
        public static final int facebook_warn=0x7f0900dd;
        public static final int fragment_container=0x7f090124;
        public static final int gallery_item=0x7f0900c0;
        public static final int gallery_item_num1=0x7f0900c1;
        public static final int gallery_item_num2=0x7f0900c2;
        public static final int game_money=0x7f090123;
        public static final int game_money_icon=0x7f090122;
        public static final int get_password_btn=0x7f09007e;
        public static final int get_password_email=0x7f09007b;
        public static final int get_password_email_warn=0x7f09007c;
        public static final int get_password_layout=0x7f09007a;
        public static final int get_password_ok=0x7f090079;
        public static final int get_password_server_warn=0x7f09007d;
        public static final int header=0x7f090119;
        public static final int header_back=0x7f09011a;
        public static final int header_home=0x7f09011b;
        public static final int header_title=0x7f09011c;
        public static final int item_1=0x7f0900b2;
        public static final int item_2=0x7f0900b4;
        public static final int item_3=0x7f0900b5;
        public static final int item_4=0x7f0900b6;
        public static final int item_ad_layout=0x7f09003c;
        public static final int item_anim=0x7f0900bd;
        public static final int item_button=0x7f09003a;
        public static final int item_desp_area=0x7f090036;
        public static final int item_desp_msg1=0x7f090037;
        public static final int item_desp_msg2=0x7f090038;
        public static final int item_desp_msg3=0x7f090039;
        public static final int item_equip=0x7f0900bb;
        public static final int item_icon_1=0x7f0900c5;
        public static final int item_icon_2=0x7f0900c7;
        public static final int item_icon_3=0x7f0900c9;
        public static final int item_icon_4=0x7f0900cb;
        public static final int item_layout1=0x7f090081;
        public static final int item_layout2=0x7f090097;
        public static final int item_list=0x7f090050;
        public static final int item_list_bg_top=0x7f09004f;
        public static final int item_make=0x7f0900b7;
        public static final int item_make_area=0x7f0900b0;
        public static final int item_make_list=0x7f0900b8;
        public static final int item_map=0x7f0900bc;
        public static final int item_name=0x7f0900c3;
        public static final int item_ok=0x7f09003b;
        public static final int item_shop=0x7f0900ba;
        public static final int item_slot_1=0x7f090082;
        public static final int item_slot_10=0x7f09009e;
        public static final int item_slot_10_num1=0x7f09009f;
        public static final int item_slot_10_num2=0x7f0900a0;
        public static final int item_slot_11=0x7f0900a1;
        public static final int item_slot_11_num1=0x7f0900a2;
        public static final int item_slot_11_num2=0x7f0900a3;
        public static final int item_slot_12=0x7f0900a4;
        public static final int item_slot_12_num1=0x7f0900a5;
        public static final int item_slot_12_num2=0x7f0900a6;
        public static final int item_slot_13=0x7f0900a7;
        public static final int item_slot_13_num1=0x7f0900a8;
        public static final int item_slot_13_num2=0x7f0900a9;
        public static final int item_slot_14=0x7f0900aa;
        public static final int item_slot_14_num1=0x7f0900ab;
        public static final int item_slot_14_num2=0x7f0900ac;
        public static final int item_slot_15=0x7f0900ad;
        public static final int item_slot_15_num1=0x7f0900ae;
        public static final int item_slot_15_num2=0x7f0900af;
        public static final int item_slot_1_num1=0x7f090083;
        public static final int item_slot_1_num2=0x7f090084;
        public static final int item_slot_2=0x7f090085;
        public static final int item_slot_2_num1=0x7f090086;
        public static final int item_slot_2_num2=0x7f090087;
        public static final int item_slot_3=0x7f090088;
        public static final int item_slot_3_num1=0x7f090089;
        public static final int item_slot_3_num2=0x7f09008a;
        public static final int item_slot_4=0x7f09008b;
        public static final int item_slot_4_num1=0x7f09008c;
        public static final int item_slot_4_num2=0x7f09008d;
        public static final int item_slot_5=0x7f09008e;
        public static final int item_slot_5_num1=0x7f09008f;
        public static final int item_slot_5_num2=0x7f090090;
        public static final int item_slot_6=0x7f090091;
        public static final int item_slot_6_num1=0x7f090092;
        public static final int item_slot_6_num2=0x7f090093;
        public static final int item_slot_7=0x7f090094;
        public static final int item_slot_7_num1=0x7f090095;
        public static final int item_slot_7_num2=0x7f090096;
        public static final int item_slot_8=0x7f090098;
        public static final int item_slot_8_num1=0x7f090099;
        public static final int item_slot_8_num2=0x7f09009a;
        public static final int item_slot_9=0x7f09009b;
        public static final int item_slot_9_num1=0x7f09009c;
        public static final int item_slot_9_num2=0x7f09009d;
        public static final int item_symbol_1=0x7f0900c4;
        public static final int item_symbol_2=0x7f0900c6;
        public static final int item_symbol_3=0x7f0900c8;
        public static final int item_symbol_4=0x7f0900ca;
        public static final int item_system_desp=0x7f0900b9;
        public static final int item_text=0x7f09007f;
        public static final int item_xlargeView=0x7f090080;
        public static final int itme_2=0x7f0900b3;
        public static final int join_with_facebook=0x7f0900cc;
        public static final int list_empty_text=0x7f0900d0;
        public static final int list_list_layout=0x7f0900cf;
        public static final int list_progress_bar=0x7f0900ce;
        public static final int list_progress_bar_layout=0x7f0900cd;
        public static final int login_ad_layout=0x7f090044;
        public static final int login_area=0x7f09003d;
        public static final int login_btn=0x7f0900d5;
        public static final int login_button=0x7f090041;
        public static final int login_button_area=0x7f090045;
        public static final int login_forgot_btn=0x7f0900df;
        public static final int login_hide_btn=0x7f0900e0;
        public static final int login_layout=0x7f0900de;
        public static final int login_msg=0x7f090040;
        public static final int login_nickname=0x7f0900d1;
        public static final int login_nickname_warn=0x7f0900d2;
        public static final int login_no=0x7f090042;
        public static final int login_password=0x7f0900d3;
        public static final int login_password_warn=0x7f0900d4;
        public static final int login_progressing=0x7f0900d6;
        public static final int login_server_warn=0x7f0900d7;
        public static final int login_signup_btn=0x7f0900d8;
        public static final int login_success=0x7f090047;
        public static final int login_success_msg=0x7f090046;
        public static final int login_success_title=0x7f090034;
        public static final int login_with_facebook=0x7f0900d9;
        public static final int login_yes=0x7f090043;
        public static final int lucky=0x7f09003e;
        public static final int map_1=0x7f0900e1;
        public static final int map_1_1=0x7f0900e2;
        public static final int map_1_10=0x7f0900eb;
        public static final int map_1_11=0x7f0900ec;
        public static final int map_1_12=0x7f0900ed;
        public static final int map_1_2=0x7f0900e3;
        public static final int map_1_3=0x7f0900e4;
        public static final int map_1_4=0x7f0900e5;
        public static final int map_1_5=0x7f0900e6;
        public static final int map_1_6=0x7f0900e7;
        public static final int map_1_7=0x7f0900e8;
        public static final int map_1_8=0x7f0900e9;
        public static final int map_1_9=0x7f0900ea;
        public static final int map_2=0x7f0900ee;
        public static final int map_2_1=0x7f0900ef;
        public static final int map_2_10=0x7f0900f8;
        public static final int map_2_2=0x7f0900f0;
        public static final int map_2_3=0x7f0900f1;
        public static final int map_2_4=0x7f0900f2;
        public static final int map_2_5=0x7f0900f3;
        public static final int map_2_6=0x7f0900f4;
        public static final int map_2_7=0x7f0900f5;
        public static final int map_2_8=0x7f0900f6;
        public static final int map_2_9=0x7f0900f7;
        public static final int map_3=0x7f0900f9;
        public static final int map_3_1=0x7f0900fa;
        public static final int map_3_10=0x7f090103;
        public static final int map_3_2=0x7f0900fb;
        public static final int map_3_3=0x7f0900fc;
        public static final int map_3_4=0x7f0900fd;
        public static final int map_3_5=0x7f0900fe;
        public static final int map_3_6=0x7f0900ff;
        public static final int map_3_7=0x7f090100;
        public static final int map_3_8=0x7f090101;
        public static final int map_3_9=0x7f090102;
        public static final int map_equip=0x7f09010d;
        public static final int map_gallery=0x7f09010c;
        public static final int map_item=0x7f09010e;
        public static final int map_land_1=0x7f090107;
        public static final int map_land_2=0x7f09010b;
        public static final int map_land_3=0x7f090108;
        public static final int map_land_4=0x7f090109;
        public static final int map_land_5=0x7f09010a;
        public static final int map_money=0x7f09010f;
        public static final int map_money_num1=0x7f090110;
        public static final int map_money_num2=0x7f090111;
        public static final int map_money_num3=0x7f090112;
        public static final int map_money_num4=0x7f090113;
        public static final int map_money_num5=0x7f090114;
        public static final int map_shark=0x7f090105;
        public static final int map_taco=0x7f090106;
        public static final int menu=0x7f09006d;
        public static final int menu_arrow=0x7f0900db;
        public static final int menu_icon=0x7f0900da;
        public static final int menu_layout=0x7f090118;
        public static final int menu_number=0x7f090116;
        public static final int menu_root_layout=0x7f090117;
        public static final int menu_title=0x7f0900dc;
        public static final int moai_money=0x7f090121;
        public static final int moaicity_help_not_show=0x7f090125;
        public static final int moaicity_help_ok=0x7f090126;
        public static final int more_game_got_icon=0x7f090139;
        public static final int more_game_item_button=0x7f090137;
        public static final int more_game_item_got_layout=0x7f090138;
        public static final int more_game_item_got_money=0x7f09013a;
        public static final int more_game_item_new=0x7f090136;
        public static final int more_game_item_preview=0x7f090135;
        public static final int more_game_layout=0x7f090129;
        public static final int more_game_tip=0x7f090128;
        public static final int more_game_tip_layout=0x7f090127;
        public static final int more_games_checkout=0x7f090132;
        public static final int more_games_earn=0x7f090134;
        public static final int more_games_icon=0x7f090131;
        public static final int more_games_layout=0x7f09012f;
        public static final int more_games_loading=0x7f090130;
        public static final int more_games_name=0x7f090133;
        public static final int more_games_tip=0x7f09012e;
        public static final int more_games_tip_layout=0x7f09012d;
        public static final int more_games_tip_root=0x7f09012c;
        public static final int more_games_title=0x7f09012b;
        public static final int more_games_title_layout=0x7f09012a;
        public static final int network_setting=0x7f09013b;
        public static final int news_item_arrow=0x7f090140;
        public static final int news_item_content=0x7f090144;
        public static final int news_item_date=0x7f090142;
        public static final int news_item_icon=0x7f09013e;
        public static final int news_item_layout=0x7f09013d;
        public static final int news_item_new=0x7f090143;
        public static final int news_item_root_layout=0x7f09013c;
        public static final int news_item_title=0x7f090141;
        public static final int news_item_title_layout=0x7f09013f;
        public static final int nickname=0x7f09011f;
        public static final int ornament=0x7f090104;
        public static final int prepaid=0x7f090120;
        public static final int prepaid_grid=0x7f090146;
        public static final int prepaid_not_support=0x7f090145;
        public static final int product_count=0x7f09014c;
        public static final int product_item_buy=0x7f09014a;
        public static final int product_item_desp=0x7f09014e;
        public static final int product_item_icon=0x7f090147;
        public static final int product_item_info=0x7f09014f;
        public static final int product_item_name=0x7f09014d;
        public static final int product_item_text=0x7f09014b;
        public static final int product_lock=0x7f090149;
        public static final int product_right_layout=0x7f090148;
        public static final int profile_layout=0x7f09011d;
        public static final int progressBar1=0x7f090150;
        public static final int signup_btn=0x7f090158;
        public static final int signup_email=0x7f090156;
        public static final int signup_email_warn=0x7f090157;
        public static final int signup_layout=0x7f09015d;
        public static final int signup_nickname=0x7f090151;
        public static final int signup_nickname_warn=0x7f090152;
        public static final int signup_password=0x7f090153;
        public static final int signup_password2=0x7f090154;
        public static final int signup_password_warn=0x7f090155;
        public static final int signup_progressing=0x7f090159;
        public static final int signup_server_warn=0x7f09015a;
        public static final int signup_with_facebook=0x7f09015b;
        public static final int signup_with_facebook_title=0x7f09015c;
        public static final int special_awards_area=0x7f090048;
        public static final int special_awards_result=0x7f09004b;
        public static final int special_awards_text=0x7f09004a;
        public static final int special_awards_title=0x7f090049;
        public static final int special_button=0x7f09004c;
        public static final int special_cancel=0x7f09004e;
        public static final int special_ok=0x7f09004d;
        public static final int store_buy_gamepoint=0x7f09016a;
        public static final int store_buy_moaipoint=0x7f090169;
        public static final int store_footer_layout=0x7f09015f;
        public static final int store_item_name=0x7f09016f;
        public static final int store_item_product_list=0x7f090170;
        public static final int store_item_store=0x7f09016e;
        public static final int store_layout=0x7f090163;
        public static final int store_list=0x7f09016d;
        public static final int store_list_land=0x7f090162;
        public static final int store_list_port=0x7f090165;
        public static final int store_loading=0x7f090164;
        public static final int store_money_icon=0x7f090160;
        public static final int store_product_count=0x7f090168;
        public static final int store_product_desp=0x7f09016c;
        public static final int store_product_icon=0x7f090167;
        public static final int store_product_info=0x7f090166;
        public static final int store_product_title=0x7f09016b;
        public static final int store_title_layout=0x7f09015e;
        public static final int store_user_point=0x7f090161;
        public static final int surfaceview=0x7f09000e;
        public static final int toast_button_layout=0x7f090173;
        public static final int toast_icon=0x7f090176;
        public static final int toast_moaicity=0x7f090172;
        public static final int toast_msg=0x7f090175;
        public static final int toast_root=0x7f090171;
        public static final int toast_seeit=0x7f090174;
        public static final int unlock_ad_layout=0x7f090056;
        public static final int unlock_area=0x7f090051;
        public static final int unlock_button=0x7f090053;
        public static final int unlock_cancel=0x7f090054;
        public static final int unlock_title=0x7f09003f;
        public static final int unlock_upgrade=0x7f090055;
    }
    public static final class integer {
        /**  menu
         */
        public static final int menu_grid_column=0x7f070000;
        public static final int more_game_grid_column=0x7f070001;
        public static final int store_product_column=0x7f070002;
    }
    public static final class layout {
        public static final int achievement=0x7f030000;
        public static final int achievement_item=0x7f030001;
        public static final int admob=0x7f030002;
        public static final int auth=0x7f030003;
        public static final int auth_fragment=0x7f030004;
        public static final int auth_main=0x7f030005;
        public static final int change_password_fragment=0x7f030006;
        public static final int debug=0x7f030007;
        public static final int debug_item2=0x7f030008;
        public static final int dialog_equip=0x7f030009;
        public static final int dialog_item=0x7f03000a;
        public static final int dialog_login=0x7f03000b;
        public static final int dialog_login_success=0x7f03000c;
        public static final int dialog_special_awards=0x7f03000d;
        public static final int dialog_treasure_map=0x7f03000e;
        public static final int dialog_unlock=0x7f03000f;
        public static final int equip_system=0x7f030010;
        public static final int facebook_signup=0x7f030011;
        public static final int facebook_signup_fragment=0x7f030012;
        public static final int get_password_fragment=0x7f030013;
        public static final int item_system=0x7f030014;
        public static final int item_view_gallery=0x7f030015;
        public static final int item_view_list=0x7f030016;
        public static final int join_fragment=0x7f030017;
        public static final int list_fragment=0x7f030018;
        public static final int login=0x7f030019;
        public static final int login_fragment=0x7f03001a;
        public static final int main=0x7f03001b;
        public static final int map_1=0x7f03001c;
        public static final int map_2=0x7f03001d;
        public static final int map_3=0x7f03001e;
        public static final int map_choice=0x7f03001f;
        public static final int menu_grid_item=0x7f030020;
        public static final int menu_list_item=0x7f030021;
        public static final int moaicity=0x7f030022;
        public static final int moaicity_help=0x7f030023;
        public static final int more_game_fragment=0x7f030024;
        public static final int more_games=0x7f030025;
        public static final int more_games_item=0x7f030026;
        public static final int more_games_item2=0x7f030027;
        public static final int network_dialog_fragment=0x7f030028;
        public static final int news_item=0x7f030029;
        public static final int prepaid_fragment=0x7f03002a;
        public static final int product_item=0x7f03002b;
        public static final int product_item2=0x7f03002c;
        public static final int progress_fragment=0x7f03002d;
        public static final int signup=0x7f03002e;
        public static final int signup_fragment=0x7f03002f;
        public static final int store=0x7f030030;
        public static final int store_fragment=0x7f030031;
        public static final int store_item=0x7f030032;
        public static final int store_item2=0x7f030033;
        public static final int toast=0x7f030034;
    }
    public static final class string {
        public static final int achievement_desp_dead_man=0x7f05011c;
        public static final int achievement_desp_first_clear=0x7f050120;
        public static final int achievement_desp_get_item_failed=0x7f050124;
        public static final int achievement_desp_get_item_success=0x7f050122;
        public static final int achievement_desp_level1_pass_hotu=0x7f05012a;
        public static final int achievement_desp_level1_pass_matu=0x7f050130;
        public static final int achievement_desp_level2_pass_hotu=0x7f05012c;
        public static final int achievement_desp_level2_pass_matu=0x7f050132;
        public static final int achievement_desp_level3_pass_hotu=0x7f05012e;
        public static final int achievement_desp_level3_pass_matu=0x7f050134;
        public static final int achievement_desp_login=0x7f05011e;
        public static final int achievement_desp_make_item_failed=0x7f050128;
        public static final int achievement_desp_make_item_success=0x7f050126;
        public static final int achievement_name_dead_man=0x7f05011b;
        public static final int achievement_name_first_clear=0x7f05011f;
        public static final int achievement_name_get_item_failed=0x7f050123;
        public static final int achievement_name_get_item_success=0x7f050121;
        public static final int achievement_name_level1_pass_hotu=0x7f050129;
        public static final int achievement_name_level1_pass_matu=0x7f05012f;
        public static final int achievement_name_level2_pass_hotu=0x7f05012b;
        public static final int achievement_name_level2_pass_matu=0x7f050131;
        public static final int achievement_name_level3_pass_hotu=0x7f05012d;
        public static final int achievement_name_level3_pass_matu=0x7f050133;
        public static final int achievement_name_login=0x7f05011d;
        public static final int achievement_name_make_item_failed=0x7f050127;
        public static final int achievement_name_make_item_success=0x7f050125;
        public static final int app_name=0x7f050001;
        public static final int app_name_hd=0x7f050083;
        public static final int atk_text=0x7f050091;
        public static final int close_weapon_desp_bone_ax=0x7f0500a2;
        public static final int close_weapon_desp_green_onion=0x7f0500a3;
        public static final int close_weapon_desp_maul=0x7f05009d;
        public static final int close_weapon_desp_seashell_ax=0x7f0500a0;
        public static final int close_weapon_desp_sseashell_ax=0x7f0500a1;
        public static final int close_weapon_desp_sstone_ax=0x7f05009f;
        public static final int close_weapon_desp_stick=0x7f05009c;
        public static final int close_weapon_desp_stone_ax=0x7f05009e;
        public static final int close_weapon_desp_wand=0x7f05009b;
        public static final int close_weapon_name_bone_ax=0x7f050099;
        public static final int close_weapon_name_green_onion=0x7f05009a;
        public static final int close_weapon_name_maul=0x7f050094;
        public static final int close_weapon_name_seashell_ax=0x7f050097;
        public static final int close_weapon_name_sseashell_ax=0x7f050098;
        public static final int close_weapon_name_sstone_ax=0x7f050096;
        public static final int close_weapon_name_stick=0x7f050093;
        public static final int close_weapon_name_stone_ax=0x7f050095;
        public static final int close_weapon_name_wand=0x7f050092;
        public static final int def_text=0x7f0500b6;
        public static final int dialog_hint_hd_msg=0x7f05007e;
        public static final int dialog_hint_hd_msg_take_a_look=0x7f05007f;
        public static final int dialog_not_support=0x7f050080;
        public static final int dialog_not_support_exit=0x7f050082;
        public static final int dialog_not_support_take_a_look=0x7f050081;
        public static final int distant_weapon_desp_bone_bow=0x7f0500b4;
        public static final int distant_weapon_desp_rubber_band=0x7f0500b5;
        public static final int distant_weapon_desp_seashell_bow=0x7f0500b0;
        public static final int distant_weapon_desp_slingshot=0x7f0500ad;
        public static final int distant_weapon_desp_sseashell_bow=0x7f0500b1;
        public static final int distant_weapon_desp_steeth_bow=0x7f0500b3;
        public static final int distant_weapon_desp_swooden_bow=0x7f0500af;
        public static final int distant_weapon_desp_teeth_bow=0x7f0500b2;
        public static final int distant_weapon_desp_wooden_bow=0x7f0500ae;
        public static final int distant_weapon_name_bone_bow=0x7f0500ab;
        public static final int distant_weapon_name_rubber_band=0x7f0500ac;
        public static final int distant_weapon_name_seashell_bow=0x7f0500a7;
        public static final int distant_weapon_name_slingshot=0x7f0500a4;
        public static final int distant_weapon_name_sseashell_bow=0x7f0500a8;
        public static final int distant_weapon_name_steeth_bow=0x7f0500aa;
        public static final int distant_weapon_name_swooden_bow=0x7f0500a6;
        public static final int distant_weapon_name_teeth_bow=0x7f0500a9;
        public static final int distant_weapon_name_wooden_bow=0x7f0500a5;
        public static final int equip_desp_msg1=0x7f0500ec;
        public static final int equip_desp_msg2=0x7f0500ed;
        public static final int equip_get_green_onion=0x7f0500ea;
        public static final int equip_get_rubber_band=0x7f0500eb;
        public static final int equip_not_get=0x7f0500e9;
        public static final int equip_ok=0x7f0500ee;
        public static final int equip_success=0x7f0500e8;
        public static final int hello=0x7f050000;
        public static final int isXlarge=0x7f050084;
        public static final int item_desp_arrow=0x7f0500dc;
        public static final int item_desp_bone=0x7f0500d5;
        public static final int item_desp_bow_lib=0x7f0500d7;
        public static final int item_desp_floodwood=0x7f0500da;
        public static final int item_desp_grind_stone=0x7f0500db;
        public static final int item_desp_msg1=0x7f0500f3;
        public static final int item_desp_msg2=0x7f0500f4;
        public static final int item_desp_msg3=0x7f0500f5;
        public static final int item_desp_pearl_seashell=0x7f0500d4;
        public static final int item_desp_rose_leaf=0x7f0500dd;
        public static final int item_desp_seashell=0x7f0500d3;
        public static final int item_desp_slave_teeth=0x7f0500d8;
        public static final int item_desp_stone=0x7f0500df;
        public static final int item_desp_stoneax_lib=0x7f0500d6;
        public static final int item_desp_teeth=0x7f0500d2;
        public static final int item_desp_treasure_map=0x7f0500e0;
        public static final int item_desp_volcanic_rocks=0x7f0500d9;
        public static final int item_desp_wand=0x7f0500d1;
        public static final int item_desp_weeds=0x7f0500de;
        public static final int item_failure=0x7f0500f1;
        public static final int item_msg=0x7f0500ef;
        public static final int item_name_arrow=0x7f0500cc;
        public static final int item_name_bone=0x7f0500c5;
        public static final int item_name_bow_lib=0x7f0500c7;
        public static final int item_name_floodwood=0x7f0500ca;
        public static final int item_name_grind_stone=0x7f0500cb;
        public static final int item_name_pearl_seashell=0x7f0500c4;
        public static final int item_name_rose_leaf=0x7f0500cd;
        public static final int item_name_seashell=0x7f0500c3;
        public static final int item_name_slave_teeth=0x7f0500c8;
        public static final int item_name_stone=0x7f0500cf;
        public static final int item_name_stoneax_lib=0x7f0500c6;
        public static final int item_name_teeth=0x7f0500c2;
        public static final int item_name_treasure_map=0x7f0500d0;
        public static final int item_name_volcanic_rocks=0x7f0500c9;
        public static final int item_name_wand=0x7f0500c1;
        public static final int item_name_weeds=0x7f0500ce;
        public static final int item_success=0x7f0500f0;
        public static final int item_system_desp=0x7f050135;
        public static final int item_title=0x7f0500f2;
        public static final int itme_ok=0x7f0500f6;
        public static final int level_clear=0x7f0500e7;
        public static final int level_cleared_yet=0x7f0500e6;
        public static final int level_index=0x7f0500e2;
        public static final int level_msg=0x7f0500e3;
        public static final int level_progress=0x7f0500e4;
        public static final int level_title=0x7f0500e5;
        public static final int login_msg=0x7f0500fa;
        public static final int login_no=0x7f0500fe;
        public static final int login_no_run_text=0x7f0500fb;
        public static final int login_ok=0x7f0500f7;
        public static final int login_success_msg=0x7f0500f9;
        public static final int login_success_title=0x7f0500f8;
        public static final int login_yes=0x7f0500fd;
        public static final int login_yes_run_text=0x7f0500fc;
        public static final int map_index=0x7f0500e1;
        public static final int menu_award=0x7f05008c;
        public static final int menu_facebook=0x7f05008f;
        public static final int menu_more_game=0x7f05008e;
        public static final int menu_play=0x7f05008b;
        public static final int menu_shop=0x7f05008d;
        public static final int menu_special=0x7f050090;
        public static final int moaicity_achievement_empty=0x7f050030;
        public static final int moaicity_achievement_name_default=0x7f050031;
        public static final int moaicity_achievement_title=0x7f05002f;
        public static final int moaicity_app_name=0x7f050002;
        public static final int moaicity_auth_facebook_connect=0x7f050036;
        public static final int moaicity_auth_facebook_connect_another=0x7f050037;
        public static final int moaicity_auth_facebook_connect_title=0x7f050033;
        public static final int moaicity_auth_facebook_connected=0x7f050039;
        public static final int moaicity_auth_facebook_signup_title=0x7f050038;
        public static final int moaicity_auth_forgot=0x7f05003b;
        public static final int moaicity_auth_join=0x7f050063;
        public static final int moaicity_auth_join_with_facebook=0x7f050064;
        public static final int moaicity_auth_link_facebook=0x7f050034;
        public static final int moaicity_auth_link_facebook_hint=0x7f050035;
        public static final int moaicity_auth_login=0x7f05003a;
        public static final int moaicity_auth_login_sign_up=0x7f05003e;
        public static final int moaicity_auth_sign_up=0x7f05003d;
        public static final int moaicity_auth_sign_up_new_account=0x7f05003f;
        public static final int moaicity_auth_switch_account=0x7f05003c;
        public static final int moaicity_auth_toast_connect_another_facebook_success=0x7f050042;
        public static final int moaicity_auth_toast_connect_facebook_success=0x7f050041;
        public static final int moaicity_auth_toast_link_facebook_success=0x7f050040;
        public static final int moaicity_auth_toast_login_success=0x7f050043;
        public static final int moaicity_auth_toast_signup_success=0x7f050044;
        public static final int moaicity_auth_toast_switch_success=0x7f050045;
        public static final int moaicity_auth_title=0x7f050032;
        public static final int moaicity_change_password_button=0x7f050079;
        public static final int moaicity_change_password_new_1=0x7f05007b;
        public static final int moaicity_change_password_new_2=0x7f05007c;
        public static final int moaicity_change_password_not_match=0x7f05007d;
        public static final int moaicity_change_password_ok=0x7f050078;
        public static final int moaicity_change_password_old=0x7f05007a;
        public static final int moaicity_field_empty=0x7f050005;
        public static final int moaicity_get_password_button=0x7f050074;
        public static final int moaicity_get_password_ok=0x7f050073;
        public static final int moaicity_guest_player_name=0x7f050003;
        public static final int moaicity_help_1=0x7f05000b;
        public static final int moaicity_help_1_1=0x7f05000c;
        public static final int moaicity_help_2=0x7f05000d;
        public static final int moaicity_help_2_1=0x7f05000e;
        public static final int moaicity_help_2_2=0x7f05000f;
        public static final int moaicity_help_2_3=0x7f050010;
        public static final int moaicity_help_2_4=0x7f050011;
        public static final int moaicity_help_2_5=0x7f050012;
        public static final int moaicity_help_3=0x7f050013;
        public static final int moaicity_help_3_1=0x7f050014;
        public static final int moaicity_help_3_2=0x7f050015;
        public static final int moaicity_help_dont_show=0x7f05000a;
        public static final int moaicity_help_title=0x7f050009;
        public static final int moaicity_login_indicator=0x7f050023;
        public static final int moaicity_login_nickname=0x7f050024;
        public static final int moaicity_login_nickname_hint=0x7f050025;
        public static final int moaicity_login_password=0x7f050026;
        public static final int moaicity_login_password_hint=0x7f050027;
        public static final int moaicity_login_with_facebook=0x7f050022;
        public static final int moaicity_menu_award=0x7f050060;
        public static final int moaicity_menu_facebook=0x7f050062;
        public static final int moaicity_menu_more_games=0x7f050061;
        public static final int moaicity_menu_news=0x7f05005e;
        public static final int moaicity_menu_profile=0x7f05005d;
        public static final int moaicity_menu_store=0x7f05005f;
        public static final int moaicity_moaislots_prepaid_0=0x7f05006b;
        public static final int moaicity_moaislots_prepaid_1=0x7f05006c;
        public static final int moaicity_moaislots_prepaid_2=0x7f05006d;
        public static final int moaicity_moaislots_prepaid_3=0x7f05006e;
        public static final int moaicity_moaislots_prepaid_4=0x7f05006f;
        public static final int moaicity_moaislots_prepaid_5=0x7f050070;
        public static final int moaicity_more_games_checkout=0x7f050050;
        public static final int moaicity_more_games_earn=0x7f05004d;
        public static final int moaicity_more_games_earned=0x7f05004e;
        public static final int moaicity_more_games_empty=0x7f05004f;
        public static final int moaicity_more_games_got=0x7f050052;
        public static final int moaicity_more_games_play=0x7f050051;
        public static final int moaicity_more_games_tip=0x7f05004c;
        public static final int moaicity_more_games_title=0x7f05004b;
        public static final int moaicity_network_error=0x7f050008;
        public static final int moaicity_network_failure_msg=0x7f050007;
        public static final int moaicity_network_failure_title=0x7f050006;
        public static final int moaicity_network_setting=0x7f050065;
        public static final int moaicity_password_invalid=0x7f050004;
        public static final int moaicity_prepaid_0=0x7f050067;
        public static final int moaicity_prepaid_1=0x7f050068;
        public static final int moaicity_prepaid_2=0x7f050069;
        public static final int moaicity_prepaid_3=0x7f05006a;
        public static final int moaicity_prepaid_login_first=0x7f050072;
        public static final int moaicity_prepaid_not_support=0x7f050071;
        public static final int moaicity_prepaid_title=0x7f050066;
        public static final int moaicity_product_bought=0x7f05002d;
        public static final int moaicity_product_got=0x7f05002e;
        public static final int moaicity_product_name_default=0x7f05002b;
        public static final int moaicity_profile_io_issue=0x7f05005a;
        public static final int moaicity_profile_login_first=0x7f05005c;
        public static final int moaicity_profile_menu_change_avatar=0x7f050053;
        public static final int moaicity_profile_menu_change_password=0x7f050057;
        public static final int moaicity_profile_menu_edit_profile=0x7f050055;
        public static final int moaicity_profile_menu_link_facebook=0x7f050054;
        public static final int moaicity_profile_menu_signup_another_account=0x7f050058;
        public static final int moaicity_profile_menu_switch_profile=0x7f050056;
        public static final int moaicity_profile_no_photo_picked=0x7f05005b;
        public static final int moaicity_profile_photo_picker_not_found=0x7f050059;
        public static final int moaicity_signup_email=0x7f05001c;
        public static final int moaicity_signup_email_autocomplete_hint=0x7f050021;
        public static final int moaicity_signup_email_hint=0x7f05001d;
        public static final int moaicity_signup_email_invalid=0x7f05001f;
        public static final int moaicity_signup_indicator=0x7f050016;
        public static final int moaicity_signup_nickname=0x7f050017;
        public static final int moaicity_signup_nickname_hint=0x7f050018;
        public static final int moaicity_signup_nickname_invalid=0x7f05001e;
        public static final int moaicity_signup_password=0x7f050019;
        public static final int moaicity_signup_password_confirmed=0x7f05001b;
        public static final int moaicity_signup_password_hint=0x7f05001a;
        public static final int moaicity_store_name_default=0x7f05002a;
        public static final int moaicity_store_product_empty=0x7f05002c;
        public static final int moaicity_store_title=0x7f050028;
        public static final int moaicity_store_title_vertical=0x7f050029;
        public static final int moaicity_toast_achievement_success=0x7f05004a;
        public static final int moaicity_toast_button_dont_show=0x7f050048;
        public static final int moaicity_toast_button_signup=0x7f050047;
        public static final int moaicity_toast_common_msg_pattern=0x7f050049;
        public static final int moaicity_toast_welcome_back=0x7f050046;
        public static final int moaicity_unknown_error=0x7f050020;
        public static final int moaicity_upload_avatar_failure=0x7f050076;
        public static final int moaicity_upload_avatar_login_first=0x7f050077;
        public static final int moaicity_upload_avatar_success=0x7f050075;
        public static final int necklace_desp_bone_necklace=0x7f0500bf;
        public static final int necklace_desp_grass_wreath=0x7f0500bd;
        public static final int necklace_desp_quatrefoil=0x7f0500bc;
        public static final int necklace_desp_rose_wreath=0x7f0500c0;
        public static final int necklace_desp_seashell_necklace=0x7f0500be;
        public static final int necklace_name_bone_necklace=0x7f0500ba;
        public static final int necklace_name_grass_wreath=0x7f0500b8;
        public static final int necklace_name_quatrefoil=0x7f0500b7;
        public static final int necklace_name_rose_wreath=0x7f0500bb;
        public static final int necklace_name_seashell_necklace=0x7f0500b9;
        public static final int product_desp_arrow=0x7f050117;
        public static final int product_desp_floodwood=0x7f050115;
        public static final int product_desp_grind_stone=0x7f050116;
        public static final int product_desp_rose_leaf=0x7f05011a;
        public static final int product_desp_slave_teeth=0x7f050118;
        public static final int product_desp_stone=0x7f050113;
        public static final int product_desp_treasure_map=0x7f050114;
        public static final int product_desp_volcanic_rocks=0x7f050119;
        public static final int product_desp_weeds=0x7f050112;
        public static final int product_name_arrow=0x7f05010e;
        public static final int product_name_floodwood=0x7f05010c;
        public static final int product_name_grind_stone=0x7f05010d;
        public static final int product_name_rose_leaf=0x7f050111;
        public static final int product_name_slave_teeth=0x7f05010f;
        public static final int product_name_stone=0x7f05010a;
        public static final int product_name_treasure_map=0x7f05010b;
        public static final int product_name_volcanic_rocks=0x7f050110;
        public static final int product_name_weeds=0x7f050109;
        public static final int role_desp_birdman=0x7f05008a;
        public static final int role_desp_hotu=0x7f050088;
        public static final int role_desp_matu=0x7f050089;
        public static final int role_name_birdman=0x7f050087;
        public static final int role_name_hotu=0x7f050085;
        public static final int role_name_matu=0x7f050086;
        public static final int special_awards_get=0x7f050106;
        public static final int special_awards_not_get=0x7f050107;
        public static final int special_awards_result_been=0x7f050105;
        public static final int special_awards_result_yet=0x7f050104;
        public static final int special_awards_text=0x7f050103;
        public static final int special_awards_title=0x7f050102;
        public static final int store_name_treasure_chest=0x7f050108;
        public static final int unlock_cancel=0x7f050101;
        public static final int unlock_msg=0x7f0500ff;
        public static final int unlock_upgrade=0x7f050100;
    }
    public static final class style {
        public static final int alert_msg=0x7f080003;
        public static final int alert_text=0x7f080004;
        public static final int alert_text_no_margin=0x7f080005;
        public static final int auth_text=0x7f080002;
        public static final int button=0x7f08000a;
        public static final int help_content=0x7f080008;
        public static final int help_content_number=0x7f080007;
        public static final int help_header=0x7f080006;
        public static final int normal_text=0x7f080001;
        public static final int scroll=0x7f08000b;
        public static final int title=0x7f080000;

        public static final int MyListView=0x7f08000c;
        public static final int Theme_Dialog=0x7f08000d;
        public static final int Theme_Dialog_Help=0x7f08000e;
        public static final int Theme_Dialog_LoginSuccess=0x7f08000f;
        public static final int Theme_Dialog_NoTitle=0x7f080009;
        public static final int Theme_Dialog_Unlock=0x7f080010;
    }
    public static final class styleable {
        /** Attributes that can be used with a ProgressBar.
         <p>Includes the following attributes:</p>
         <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><th>Attribute</th><th>Description</th></tr>
          <tr><td><code>{@link #ProgressBar_android_max com.selrelin.rongorongo:android_max}</code></td><td></td></tr>
          <tr><td><code>{@link #ProgressBar_android_maxHeight com.selrelin.rongorongo:android_maxHeight}</code></td><td></td></tr>
          <tr><td><code>{@link #ProgressBar_android_maxWidth com.selrelin.rongorongo:android_maxWidth}</code></td><td></td></tr>
          <tr><td><code>{@link #ProgressBar_android_minHeight com.selrelin.rongorongo:android_minHeight}</code></td><td></td></tr>
          <tr><td><code>{@link #ProgressBar_android_minWidth com.selrelin.rongorongo:android_minWidth}</code></td><td></td></tr>
          <tr><td><code>{@link #ProgressBar_android_progress com.selrelin.rongorongo:android_progress}</code></td><td></td></tr>
          <tr><td><code>{@link #ProgressBar_android_progressDrawable com.selrelin.rongorongo:android_progressDrawable}</code></td><td></td></tr>
          <tr><td><code>{@link #ProgressBar_android_secondaryProgress com.selrelin.rongorongo:android_secondaryProgress}</code></td><td></td></tr>
           </table>
           @see #ProgressBar_android_max
           @see #ProgressBar_android_maxHeight
           @see #ProgressBar_android_maxWidth
           @see #ProgressBar_android_minHeight
           @see #ProgressBar_android_minWidth
           @see #ProgressBar_android_progress
           @see #ProgressBar_android_progressDrawable
           @see #ProgressBar_android_secondaryProgress
         */
        public static final int[] ProgressBar = {
            0x0101011f, 0x01010120, 0x01010136, 0x01010137,
            0x01010138, 0x0101013c, 0x0101013f, 0x01010140
        };
        /**
          <p>This symbol is the offset where the {@link android.R.attr#max}
          attribute's value can be found in the {@link #ProgressBar} array.


          @attr name android:max
        */
        public static final int ProgressBar_android_max = 2;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#maxHeight}
          attribute's value can be found in the {@link #ProgressBar} array.


          @attr name android:maxHeight
        */
        public static final int ProgressBar_android_maxHeight = 1;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#maxWidth}
          attribute's value can be found in the {@link #ProgressBar} array.


          @attr name android:maxWidth
        */
        public static final int ProgressBar_android_maxWidth = 0;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#minHeight}
          attribute's value can be found in the {@link #ProgressBar} array.


          @attr name android:minHeight
        */
        public static final int ProgressBar_android_minHeight = 7;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#minWidth}
          attribute's value can be found in the {@link #ProgressBar} array.


          @attr name android:minWidth
        */
        public static final int ProgressBar_android_minWidth = 6;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#progress}
          attribute's value can be found in the {@link #ProgressBar} array.


          @attr name android:progress
        */
        public static final int ProgressBar_android_progress = 3;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#progressDrawable}
          attribute's value can be found in the {@link #ProgressBar} array.


          @attr name android:progressDrawable
        */
        public static final int ProgressBar_android_progressDrawable = 5;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#secondaryProgress}
          attribute's value can be found in the {@link #ProgressBar} array.


          @attr name android:secondaryProgress
        */
        public static final int ProgressBar_android_secondaryProgress = 4;
        /** Attributes that can be used with a SeekBar.
         <p>Includes the following attributes:</p>
         <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><th>Attribute</th><th>Description</th></tr>
          <tr><td><code>{@link #SeekBar_android_thumb com.selrelin.rongorongo:android_thumb}</code></td><td></td></tr>
          <tr><td><code>{@link #SeekBar_android_thumbOffset com.selrelin.rongorongo:android_thumbOffset}</code></td><td></td></tr>
           </table>
           @see #SeekBar_android_thumb
           @see #SeekBar_android_thumbOffset
         */
        public static final int[] SeekBar = {
            0x01010142, 0x01010143
        };
        /**
          <p>This symbol is the offset where the {@link android.R.attr#thumb}
          attribute's value can be found in the {@link #SeekBar} array.


          @attr name android:thumb
        */
        public static final int SeekBar_android_thumb = 0;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#thumbOffset}
          attribute's value can be found in the {@link #SeekBar} array.


          @attr name android:thumbOffset
        */
        public static final int SeekBar_android_thumbOffset = 1;
        /** Attributes that can be used with a Theme.
         <p>Includes the following attributes:</p>
         <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><th>Attribute</th><th>Description</th></tr>
          <tr><td><code>{@link #Theme_android_disabledAlpha com.selrelin.rongorongo:android_disabledAlpha}</code></td><td></td></tr>
           </table>
           @see #Theme_android_disabledAlpha
         */
        public static final int[] Theme = {
            0x01010033
        };
        /**
          <p>This symbol is the offset where the {@link android.R.attr#disabledAlpha}
          attribute's value can be found in the {@link #Theme} array.


          @attr name android:disabledAlpha
        */
        public static final int Theme_android_disabledAlpha = 0;
        /** Attributes that can be used with a com_admob_android_ads_AdView.
         <p>Includes the following attributes:</p>
         <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><th>Attribute</th><th>Description</th></tr>
          <tr><td><code>{@link #com_admob_android_ads_AdView_keywords com.selrelin.rongorongo:keywords}</code></td><td></td></tr>
          <tr><td><code>{@link #com_admob_android_ads_AdView_primaryTextColor com.selrelin.rongorongo:primaryTextColor}</code></td><td></td></tr>
          <tr><td><code>{@link #com_admob_android_ads_AdView_refreshInterval com.selrelin.rongorongo:refreshInterval}</code></td><td></td></tr>
          <tr><td><code>{@link #com_admob_android_ads_AdView_secondaryTextColor com.selrelin.rongorongo:secondaryTextColor}</code></td><td></td></tr>
          <tr><td><code>{@link #com_admob_android_ads_AdView_backgroundColor com.selrelin.rongorongo:backgroundColor}</code></td><td></td></tr>
          <tr><td><code>{@link #com_admob_android_ads_AdView_testing com.selrelin.rongorongo:testing}</code></td><td></td></tr>
           </table>
           @see #com_admob_android_ads_AdView_keywords
           @see #com_admob_android_ads_AdView_primaryTextColor
           @see #com_admob_android_ads_AdView_refreshInterval
           @see #com_admob_android_ads_AdView_secondaryTextColor
           @see #com_admob_android_ads_AdView_backgroundColor
           @see #com_admob_android_ads_AdView_testing
         */
        public static final int[] com_admob_android_ads_AdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005
        };
        /**
          <p>This symbol is the offset where the {@link com.selrelin.rongorongo.R.attr#keywords}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
          @attr name com.selrelin.rongorongo:keywords
        */
        public static final int com_admob_android_ads_AdView_keywords = 4;
        /**
          <p>This symbol is the offset where the {@link com.selrelin.rongorongo.R.attr#primaryTextColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
          @attr name com.selrelin.rongorongo:primaryTextColor
        */
        public static final int com_admob_android_ads_AdView_primaryTextColor = 2;
        /**
          <p>This symbol is the offset where the {@link com.selrelin.rongorongo.R.attr#refreshInterval}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
          @attr name com.selrelin.rongorongo:refreshInterval
        */
        public static final int com_admob_android_ads_AdView_refreshInterval = 5;
        /**
          <p>This symbol is the offset where the {@link com.selrelin.rongorongo.R.attr#secondaryTextColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
          @attr name com.selrelin.rongorongo:secondaryTextColor
        */
        public static final int com_admob_android_ads_AdView_secondaryTextColor = 3;
        /**
          <p>This symbol is the offset where the {@link com.selrelin.rongorongo.R.attr#backgroundColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
          @attr name com.selrelin.rongorongo:backgroundColor
        */
        public static final int com_admob_android_ads_AdView_backgroundColor = 1;
        /**
          <p>This symbol is the offset where the {@link com.selrelin.rongorongo.R.attr#testing}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
          @attr name com.selrelin.rongorongo:testing
        */
        public static final int com_admob_android_ads_AdView_testing = 0;
    };
}
