package com.kakao.android.sdk;

public final class R {
	public static final class string {
		public static final int core_com_kakao_sdk_loading = 2130968642;
		public static final int com_kakao_ok_button = 2130968616;
		public static final int com_kakao_cancel_button = 2130968609;
		public static final int com_kakao_account_cancel = 2130968606;
		public static final int com_kakao_login_button = 2130968614;
		public static final int com_kakao_logout_button = 2130968615;
		public static final int com_kakao_other_kakaoaccount = 2130968617;
		public static final int com_kakao_kakaostory_account = 2130968612;
		public static final int com_kakao_kakaotalk_account = 2130968613;
		public static final int com_kakao_alert_appKey = 2130968607;
		public static final int com_kakao_alert_install_kakaotalk = 2130968608;
		public static final int com_kakao_unlink_button = 2130968621;
		public static final int com_kakao_confirm_unlink = 2130968611;
		public static final int com_kakao_confirm_logout = 2130968610;
		public static final int com_kakao_tokeninfo_button = 2130968620;
		public static final int com_kakao_profile_userId = 2130968619;
		public static final int com_kakao_profile_nickname = 2130968618;
		public static final int txt_web_view_update = 2130968622;
		public static final int txt_web_view_update_button = 2130968623;
	}
	
	public static final class color {
		public static final int com_kakao_brown = 2131165198;
		public static final int com_kakao_button_text_press = 2131165200;
		public static final int com_kakao_button_background_press = 2131165199;
		public static final int com_kakao_account_button_background = 2131165197;
		public static final int com_kakao_cancel_button_background = 2131165201;
	}
	
	public static final class drawable {
		public static final int kakao_login_bar = 2130837574;
		public static final int kakao_login_button_background = 2130837575;
		public static final int kakao_login_symbol = 2130837576;
		public static final int kakao_default_profile_image = 2130837572;
		public static final int kakao_profile_boxbg = 2130837577;
		public static final int kakao_editable_profile = 2130837573;
		public static final int kakao_cancel_button_background = 2130837571;
		public static final int kakao_account_logo = 2130837570;
		public static final int kakao_account_button_background = 2130837569;
		public static final int kakaostory_icon = 2130837588;
		public static final int kakaotalk_icon = 2130837589;
		public static final int kakaoaccount_icon = 2130837587;
		public static final int kakao_reach_button_home = 2130837582;
		public static final int kakao_reach_button_back = 2130837578;
		public static final int kakao_reach_button_close = 2130837579;
		public static final int kakao_reach_button_close_round = 2130837580;
		public static final int kakao_reach_button_forward = 2130837581;
		public static final int kakao_reach_button_refresh = 2130837585;
		public static final int kakao_reach_button_top = 2130837586;
		public static final int ic_action_previous_item_black = 2130837565;
		public static final int kakao_reach_button_ingame_webview_newbadge = 2130837583;
		public static final int kakao_reach_button_ingame_webview_together = 2130837584;
	}
	
	public static final class array {
		public static final int com_kakao_accounts_array = 2131034112;
	}
	
	public static final class layout {
		public static final int activity_kakao_webview = 2130903041;
		public static final int game_webview = 2130903046;
		public static final int kakao_internal_login_activity = 2130903047;
		public static final int kakao_login_layout = 2130903048;
		public static final int kakao_reach_ingame_plusfriend_activity = 2130903049;
		public static final int kakao_reach_ingame_webview_activity = 2130903050;
		public static final int kakao_reach_ingame_webview_button = 2130903051;
		public static final int kakao_reach_ingame_webview_layout = 2130903052;
	}
	
	public static final class dimen {
		public static final int com_kakao_padding = 2131230740;
		public static final int com_kakao_profile_property_margin = 2131230741;
		public static final int com_kakao_profile_property_text = 2131230742;
		public static final int kakao_reach_ingame_navigation_bar_button_margin1_landscape = 2131230743;
		public static final int kakao_reach_ingame_navigation_bar_button_margin1_portrait = 2131230744;
		public static final int kakao_reach_ingame_navigation_bar_button_margin2_landscape = 2131230745;
		public static final int kakao_reach_ingame_navigation_bar_button_margin2_portrait = 2131230746;
		public static final int kakao_reach_ingame_navigation_bar_button_width_landscape = 2131230747;
		public static final int kakao_reach_ingame_navigation_bar_button_width_portrait = 2131230748;
		public static final int kakao_reach_ingame_navigation_bar_height = 2131230749;
	}
	
	public static final class id {
		public static final int kakao_reach_ingame_forward = 2131296325;
		public static final int kakao_reach_ingame_navigation_bar = 2131296322;
		public static final int kakao_reach_ingame_home = 2131296323;
		public static final int kakao_reach_ingame_back = 2131296324;
		public static final int kakao_reach_ingame_webview = 2131296319;
		public static final int kakao_reach_ingame_progreesbar = 2131296320;
		public static final int kakao_reach_ingame_close = 2131296321;
		public static final int kakao_reach_ingame_refresh = 2131296326;
		public static final int kakao_reach_ingame_wevbview_imageview = 2131296328;
		public static final int kakao_reach_ingame_webview_new_badge = 2131296329;
		public static final int kakao_reach_ingame_webview_button_container = 2131296330;
		public static final int kakao_reach_ingame_webview_button = 2131296331;
		public static final int kakao_login_activity_progress_bar = 2131296318;
		public static final int dialog_web_topbar = 2131296313;
		public static final int webview_topbar_back = 2131296315;
		public static final int game_topbar_line = 2131296316;
		public static final int game_webview = 2131296317;
		public static final int webview_topbar_title = 2131296314;
		public static final int webview = 2131296304;
		public static final int progress_bar = 2131296305;
		public static final int kakao_reach_ingame_top = 2131296327;
	}
}
