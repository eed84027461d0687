/*
 * Builds a lookup table from Android resource ids to values. Each string resource id gets a
 * distinct integer between 0 and 1223, equal to the order of its put call. Each string-array id
 * gets a String array of localized entries written out right here. One static method creates a
 * SparseArray sized for all 1224 entries, fills it with straight-line put calls and returns it.
 * Nothing is kept between calls, so every call builds a fresh map. Integer values and array values
 * share one Object-typed map, so a reader has to test each value's type before using it.
 */
package com.pelvorix.android.pop.esclasses.strings;

import android.util.SparseArray;

import com.pelvorix.android.pop.prp.R;

/*
 * Maps resource ids to their index values or, for string arrays, to their localized entries.
 */
class ResourceIndexMap2 {

	/**
	 * Runs every put in one straight line with no branches, so the result is fixed by the source
	 * text: 1209 string ids mapped to boxed Integers and 15 array ids mapped to String arrays, or
	 * 1224 entries if all keys differ. An integer value is the zero-based position of its put
	 * among all puts, array puts included. For example, the array put for search_condition_size is
	 * the 28th put, so it occupies position 27, and the string put after it stores 28. The method
	 * takes no parameters, touches no fields and can be called any number of times.
	 */
	public static SparseArray<Object> buildIndexMap() {

		// Equals the number of put calls below, 1209 string puts plus 15 array puts, and is one
		// more than the highest integer stored, 1223. It is used only as the initial capacity.
		// SparseArray grows on its own when more keys arrive, so a count that drifts after puts
		// are added or removed changes how much is allocated up front, not which entries the map
		// ends up holding.
		int stringCount = 1224;

		// Values are typed Object because two kinds share this map: Integer for R.string keys and
		// String[] for R.array keys. Passing the capacity lets SparseArray allocate its parallel
		// key and value arrays once instead of growing them during the 1224 puts. Keys are kept
		// sorted, and a later lookup is a binary search over plain int keys, with no boxing of the
		// key as a HashMap<Integer, Object> would need.
		SparseArray<Object> m = new SparseArray<Object>(stringCount);

		
		// The int literal is autoboxed through Integer.valueOf. From here each integer is one more
		// than the previous integer, except where an array put takes a position in between. A
		// value therefore also tells how many puts ran before it: zero before this one.
		m.put(R.string.diskusage_column_num, 0);
		m.put(R.string.gesture_disable_empty_text, 1);
		m.put(R.string.download_plugin_failure_message, 2);
		m.put(R.string.menu_theme, 3);
		m.put(R.string.operation_fail_file_exist, 4);
		m.put(R.string.msg_file_not_supported, 5);
		// Position 27 goes to the next put, which stores an array, so no string receives 27; the
		// integer sequence picks up again at 28 after it.
		m.put(R.string.n_tasks_completed, 6);
		m.put(R.string.preference_net_passwd_summary, 7);
		m.put(R.string.preference_show_windows_summary, 8);
		m.put(R.string.search_in_video, 9);
		m.put(R.string.network_domain_hint_text, 10);
		m.put(R.string.wifi_network_error, 11);
		m.put(R.string.special_thanks_to_translators, 12);
		m.put(R.string.must_update_plugin_confirm, 13);
		m.put(R.string.comment_posted_failure_message, 14);
		m.put(R.string.gesture_used, 15);
		m.put(R.string.progress_verifying, 16);
		m.put(R.string.diskusage_title, 17);
		m.put(R.string.perm_upgrade_title, 18);
		m.put(R.string.can_write, 19);
		m.put(R.string.category_folder, 20);
		m.put(R.string.update_plugin_title, 21);
		m.put(R.string.preference_bt_turnoff, 22);
		m.put(R.string.version, 23);
		m.put(R.string.edit_button_more, 24);
		m.put(R.string.progress_loading, 25);
		m.put(R.string.external_storage_not_support_recycle, 26);
		// Seven elements, indexes 0 to 6. The numbered comments count from 1, so the element
		// labeled 6, "> 128 MB", sits at index 5. Most entries are byte-size ranges in KB and MB.
		// The first and last elements are the same strings that open and close
		// search_condition_date further down. Being the 28th put, this entry takes position 27 in
		// the count the integers follow.
		m.put(R.array.search_condition_size, new String[] {
		    	/* 1 */"ಎಲ್ಲಾ",
		    	/* 2 */"0 – 100 KB",
		    	/* 3 */"100KB - 1 MB",
		    	/* 4 */"1 MB - 16 MB",
		    	/* 5 */"16 MB - 128 MB",
		    	/* 6 */"> 128 MB",
		    	/* 7 */"ಬರೆ",
		    });
		// 28 rather than 27, because the array put just before this one used position 27.
		m.put(R.string.new_server_lan_server, 28);
		m.put(R.string.progress_decrypting, 29);
		m.put(R.string.es_net_use_customized_ap, 30);
		m.put(R.string.preference_upgrade_manual_check_title, 31);
		m.put(R.string.chromecast_disconnect, 32);
		m.put(R.string.progress_sending, 33);
		m.put(R.string.preference_auto_install_text, 34);
		m.put(R.string.preference_security, 35);
		m.put(R.string.video_player_play, 36);
		m.put(R.string.preference_root_settings_edit_host, 37);
		m.put(R.string.permission_dialog_gid, 38);
		m.put(R.string.wait_loading_file, 39);
		m.put(R.string.preference_tools, 40);
		m.put(R.string.ftp_server_hint_text, 41);
		m.put(R.string.refuse, 42);
		m.put(R.string.line_terminator, 43);
		m.put(R.string.net_passwd_old, 44);
		m.put(R.string.network_location_save, 45);
		m.put(R.string.preference_clean_history_exit, 46);
		m.put(R.string.download_failure_message, 47);
		m.put(R.string.pref_show_history_folder_only, 48);
		m.put(R.string.msg_window_exists, 49);
		m.put(R.string.chromecast_google_play_error, 50);
		m.put(R.string.details_date_taken, 51);
		m.put(R.string.es_net_choose_target, 52);
		m.put(R.string.refresh_library_warning, 53);
		m.put(R.string.hide_list_restore_all, 54);
		m.put(R.string.search_size_scope_input_title, 55);
		m.put(R.string.preference_remote_settings_summary, 56);
		m.put(R.string.search_in_app, 57);
		m.put(R.string.context_menu_title, 58);
		m.put(R.string.net_msg_wifi_off, 59);
		m.put(R.string.app_name, 60);
		// The type byte of an Android resource id differs between array and string resources, so
		// an R.array key here cannot collide with any R.string key in the same map. Two elements,
		// and each contains "\n", a newline character, so each entry spans two lines when shown as
		// is. The element labeled 1 is index 0 and the one labeled 2 is index 1. This put holds
		// position 61.
		m.put(R.array.pick_and_return_file_entries, new String[] {
		    	/* 1 */"ಸಹಜ ಆಂಡ್ರಾಯ್ಡ್ ಮಾರ್ಗ\n(MMS,Gmail,… ಗಾಗಿ)",
		    	/* 2 */"ಕಡತದ ದಾರಿ\n(ಮೇಲಿನದ್ದು ವಿಫಲವಾದರೆ ಇದನ್ನು ಪ್ರಯತ್ನಿಸಿ)",
		    });
		// 62, one past the position 61 taken by the array put before it.
		m.put(R.string.encrypt_file_name, 62);
		m.put(R.string.document_ext_setttings_title, 63);
		m.put(R.string.delete_task_description_for_recycle, 64);
		m.put(R.string.privacy_hint_description, 65);
		m.put(R.string.move_confirm_message, 66);
		m.put(R.string.register, 67);
		m.put(R.string.clean_associated_folders_setting_summary, 68);
		m.put(R.string.action_uninstall, 69);
		m.put(R.string.occupied_space, 70);
		m.put(R.string.use_shake_summary, 71);
		m.put(R.string.task_progress_multi_item_message_size, 72);
		m.put(R.string.from_title, 73);
		m.put(R.string.my_network, 74);
		m.put(R.string.wifi_waiting_joining_es_network, 75);
		m.put(R.string.unpair_hint_text, 76);
		m.put(R.string.lbl_calculate, 77);
		m.put(R.string.menu_set_alarm, 78);
		m.put(R.string.guideline_zoom_to_switch, 79);
		m.put(R.string.others, 80);
		m.put(R.string.location_device, 81);
		m.put(R.string.action_redownload, 82);
		m.put(R.string.preference_gesture_manage_summary, 83);
		m.put(R.string.add_document_format, 84);
		m.put(R.string.time_ago, 85);
		m.put(R.string.sort_negative_button_text, 86);
		m.put(R.string.preference_xlarge_layout, 87);
		m.put(R.string.add_server_title, 88);
		m.put(R.string.preference_root_settings_onekey_install, 89);
		m.put(R.string.storage_external, 90);
		// Three elements in Latin script naming the line-ending conventions CR/LF, LF and CR,
		// which are the sequences \r\n, \n and \r. Index 0 is the CR/LF entry and index 2 the CR
		// entry. This put holds position 91, so no string is given 91.
		m.put(R.array.line_terminator_entries, new String[] {
		    	/* 1 */"DOS Terminators - CR/LF",
		    	/* 2 */"UNIX Terminators - LF",
		    	/* 3 */"MAC Terminators - CR",
		    });
		m.put(R.string.progress_transferring, 92);
		m.put(R.string.clean_remaining_folders_warning, 93);
		m.put(R.string.action_pause, 94);
		m.put(R.string.menu_detail, 95);
		m.put(R.string.waiting_message, 96);
		m.put(R.string.recycle_busying, 97);
		m.put(R.string.no_encrypted_files, 98);
		m.put(R.string.login_by_private_key, 99);
		m.put(R.string.set_home_sucess_message, 100);
		m.put(R.string.cloud_share_message, 101);
		m.put(R.string.progress_compressing, 102);
		m.put(R.string.transfer_sucessfully_message, 103);
		m.put(R.string.chromecast_play, 104);
		m.put(R.string.out_of_memory, 105);
		// Three elements, indexes 0 to 2. This put holds position 106, which is why the string put
		// before it stores 105 and the one after it stores 107.
		m.put(R.array.diskusage_sort_entries, new String[] {
		    	/* 1 */"ಹೆಸರು",
		    	/* 2 */"ವಿಧ",
		    	/* 3 */"ಗಾತ್ರ",
		    });
		m.put(R.string.copy_subdirectory, 107);
		m.put(R.string.preference_protect_hided_dirfies_title, 108);
		m.put(R.string.multithread_copy_enabled, 109);
		m.put(R.string.image_explore_hot, 110);
		m.put(R.string.loading_more_msg, 111);
		m.put(R.string.es_net_create_message, 112);
		m.put(R.string.available_space, 113);
		m.put(R.string.audio_player_artist_unknown, 114);
		m.put(R.string.recommend_button_download_fail, 115);
		m.put(R.string.msg_donnt_get_filename, 116);
		m.put(R.string.progress_connected, 117);
		m.put(R.string.preference_ftpsvr_curr_port, 118);
		m.put(R.string.ftp_server_stop, 119);
		m.put(R.string.bk_settings_password, 120);
		m.put(R.string.toast_invalid_window_count, 121);
		m.put(R.string.calc_failed_msg, 122);
		m.put(R.string.progress_done, 123);
		m.put(R.string.search_size_scope_selection_title, 124);
		m.put(R.string.search_bar_advanced, 125);
		m.put(R.string.preference_sort_title, 126);
		m.put(R.string.document_format_list_clear_all, 127);
		// 128 is the first value here beyond the -128 to 127 range that Integer.valueOf is
		// required to cache. Values up to 127 come back as shared Integer instances on every call,
		// while 128 and above may be new objects each time. Code reading these values should
		// therefore compare them with equals or intValue, not with ==.
		m.put(R.string.location_sdcard, 128);
		m.put(R.string.hidelist_clean, 129);
		m.put(R.string.message_hint, 130);
		m.put(R.string.search_include_sub_directories, 131);
		m.put(R.string.push_dialog_message, 132);
		m.put(R.string.preference_show_scroll_thumb_summary, 133);
		m.put(R.string.private_key_passphrases, 134);
		m.put(R.string.mount_failed, 135);
		m.put(R.string.bk_settings_save_dir, 136);
		m.put(R.string.select_wrong_type, 137);
		m.put(R.string.family, 138);
		m.put(R.string.diskusage_remain_size, 139);
		m.put(R.string.wifi_no_permission_check_ap, 140);
		m.put(R.string.post_comment_hint, 141);
		m.put(R.string.download_clear_title, 142);
		m.put(R.string.notification_es_ftp_svr_uploading_short, 143);
		m.put(R.string.auth_failed, 144);
		m.put(R.string.message_overwrite, 145);
		m.put(R.string.number, 146);
		m.put(R.string.permission_chg_fail, 147);
		m.put(R.string.apk_install_confirm, 148);
		m.put(R.string.search_in_music_singer, 149);
		m.put(R.string.time_remaining_title, 150);
		m.put(R.string.to_title, 151);
		m.put(R.string.operation_delete_fail, 152);
		m.put(R.string.upgrade_cancel_auto, 153);
		m.put(R.string.es_net_use_random_ap_description, 154);
		m.put(R.string.confirm_cancel_task, 155);
		m.put(R.string.action_search, 156);
		m.put(R.string.theme_found_upgrade, 157);
		m.put(R.string.unmount_success, 158);
		m.put(R.string.preference_update, 159);
		m.put(R.string.preference_security_setting_text, 160);
		m.put(R.string.time_over, 161);
		m.put(R.string.net_passwd_not_confirm, 162);
		m.put(R.string.menu_privacy, 163);
		m.put(R.string.action_download, 164);
		m.put(R.string.es_net_use_customized_ap_passwd_hint, 165);
		m.put(R.string.property_file_header, 166);
		m.put(R.string.msg_computing, 167);
		m.put(R.string.preference_net_passwd_change_summary, 168);
		m.put(R.string.detail_items, 169);
		m.put(R.string.preference_start_protect_summary, 170);
		m.put(R.string.clean_associated_folders_setting_text, 171);
		m.put(R.string.reg_succ, 172);
		m.put(R.string.app_manager_backup_unbackuped, 173);
		m.put(R.string.multi_files_title, 174);
		m.put(R.string.action_share_via, 175);
		m.put(R.string.restore_description, 176);
		m.put(R.string.action_decrypt, 177);
		m.put(R.string.sftp_private_key, 178);
		m.put(R.string.bk_settings_restore_file, 179);
		m.put(R.string.button_label_favourite, 180);
		m.put(R.string.wifi_select_join_es_network, 181);
		m.put(R.string.preference_setting_restore_fail, 182);
		m.put(R.string.preference_backup_app_cache_summary, 183);
		m.put(R.string.album_custom, 184);
		m.put(R.string.action_paste, 185);
		m.put(R.string.ftpsvr_shortcut_name, 186);
		m.put(R.string.action_extract_to, 187);
		m.put(R.string.apk_notify_un_succ, 188);
		// Four elements, indexes 0 to 3, in the order written. Reordering the strings changes
		// which text a given index returns, so an index that a caller already holds would then
		// point at different text. This put holds position 189.
		m.put(R.array.zip_levels, new String[] {
		    	/* 1 */"ಸ್ಟೋರ್",
		    	/* 2 */"ವೇಗ",
		    	/* 3 */"ಸ್ಟಾಂಡರ್ಡ್",
		    	/* 4 */"ಉತ್ತಮ",
		    });
		// 190, one past the position 189 used by the zip_levels array put just before it.
		m.put(R.string.permission_read, 190);
		m.put(R.string.apk_notify_in_finish, 191);
		m.put(R.string.preference_ftpsvr_account_change_title, 192);
		m.put(R.string.action_connect, 193);
		m.put(R.string.progress_copied, 194);
		m.put(R.string.tips_instagram_upload, 195);
		m.put(R.string.action_view, 196);
		m.put(R.string.preference_ftpsvr_visit, 197);
		m.put(R.string.category_movie, 198);
		m.put(R.string.notification_es_stop_ftp_svr, 199);
		// Value 200 means 200 puts ran before this one. Five of them were arrays, at positions 27,
		// 61, 91, 106 and 189, so 195 were string puts. A put inserted or removed anywhere earlier
		// would leave every later integer out of step with its position unless all of them were
		// renumbered and stringCount adjusted.
		m.put(R.string.guideline_slide_to_quick, 200);
		m.put(R.string.notification_es_ftp_svr_uploading, 201);
		m.put(R.string.password_rule_hint, 202);
		m.put(R.string.action_backward, 203);
		m.put(R.string.app_manager_replace_cache_suc, 204);
		m.put(R.string.preference_root_dir, 205);
		m.put(R.string.home_page_lan, 206);
		m.put(R.string.bt_class_health, 207);
		m.put(R.string.no_songs_found, 208);
		m.put(R.string.preference_window_settings, 209);
		m.put(R.string.preference_protect_hided_dirfies_summary, 210);
		m.put(R.string.preference_backup_app_cache_text, 211);
		m.put(R.string.network_location_display_hint_text, 212);
		m.put(R.string.location_local, 213);
		m.put(R.string.gesture_open_window_prefix, 214);
		m.put(R.string.remote_root, 215);
		m.put(R.string.chromecast_playing, 216);
		m.put(R.string.confirm_ok, 217);
		m.put(R.string.turn_right, 218);
		m.put(R.string.es_net_use_customized_ap_too_long, 219);
		m.put(R.string.progress_searching, 220);
		m.put(R.string.theme_change_title, 221);
		m.put(R.string.confirm_no, 222);
		m.put(R.string.search_advanced_options, 223);
		m.put(R.string.menu_show_all_app, 224);
		m.put(R.string.webdav_location_hint, 225);
		m.put(R.string.apk_notify_in_fail, 226);
		m.put(R.string.please_wait_message, 227);
		m.put(R.string.category_book, 228);
		m.put(R.string.ssl_error_untrusted, 229);
		// Four elements, indexes 0 to 3. This put holds position 230, so the string put before it
		// stores 229 and the one after stores 231.
		m.put(R.array.wifi_signal, new String[] {
		    	/* 1 */"ಕಳಪೆ",
		    	/* 2 */"ಫೇರ್",
		    	/* 3 */"ಉತ್ತಮೆ",
		    	/* 4 */"ಅತ್ಯುತ್ತಮ",
		    });
		m.put(R.string.ftp_codepage_set, 231);
		m.put(R.string.preference_ftp_server, 232);
		m.put(R.string.start_acitivity_error, 233);
		m.put(R.string.tool_analyse, 234);
		m.put(R.string.progress_scanning, 235);
		m.put(R.string.network_not_exist, 236);
		m.put(R.string.progress_synchronizing, 237);
		m.put(R.string.msg_wrong_password, 238);
		m.put(R.string.preference_clean_prefer_title, 239);
		m.put(R.string.msg_delete_multi_confirm, 240);
		m.put(R.string.msg_can_not_open_nested_zip, 241);
		m.put(R.string.ftp_codepage_text, 242);
		m.put(R.string.preference_ftpsvr_charset_not_support_toast, 243);
		m.put(R.string.preference_start_protect_title, 244);
		m.put(R.string.unit, 245);
		m.put(R.string.obex_service_start_success, 246);
		m.put(R.string.preference_net_passwd_change_title, 247);
		m.put(R.string.only_you, 248);
		m.put(R.string.move_task_description, 249);
		m.put(R.string.remove_other_windows_confirm, 250);
		// Eight elements that mix Latin-script names with localized ones. The element labeled 1 is
		// index 0 and the one labeled 8 is index 7. Position 251 belongs to this put, so the
		// string puts around it store 250 and 252.
		m.put(R.array.search_engine_entries, new String[] {
		    	/* 1 */"ಸ್ವಯಂ",
		    	/* 2 */"Baidu",
		    	/* 3 */"ಗೂಗಲ್",
		    	/* 4 */"ಯಾಹೂ",
		    	/* 5 */"Yandex",
		    	/* 6 */"Naver",
		    	/* 7 */"ಅಮೇಜಾನ್",
		    	/* 8 */"MySearch",
		    });
		m.put(R.string.task_item_progress_title, 252);
		m.put(R.string.wifi_no_permission_set_ap, 253);
		m.put(R.string.search_in_picture, 254);
		m.put(R.string.noteeditor_too_large, 255);
		m.put(R.string.pref_show_history_folder_only_summary, 256);
		m.put(R.string.open_default_window, 257);
		m.put(R.string.view_permission, 258);
		m.put(R.string.theme_recover, 259);
		m.put(R.string.preference_show_sdcard_notification_summary, 260);
		m.put(R.string.preference_show_disk_remain_summary, 261);
		m.put(R.string.action_select, 262);
		m.put(R.string.message_login_fail, 263);
		m.put(R.string.preference_folder_summary, 264);
		m.put(R.string.preference_ftp_server_enable, 265);
		m.put(R.string.app_backup_directory, 266);
		m.put(R.string.message_permission_download, 267);
		m.put(R.string.folder_empty, 268);
		m.put(R.string.module_not_find, 269);
		m.put(R.string.wifi_es_network_established, 270);
		m.put(R.string.preference_root_settings_uninstall_sysapp, 271);
		m.put(R.string.audio_rename_list, 272);
		m.put(R.string.bluetooth_busy_error, 273);
		m.put(R.string.wifi_ssid, 274);
		m.put(R.string.dialog_message_file_sharing, 275);
		m.put(R.string.app_manager_category_user, 276);
		m.put(R.string.preference_app_settings_text, 277);
		m.put(R.string.input_download_url_hint, 278);
		m.put(R.string.need_lollipop_sd_permission_msg, 279);
		m.put(R.string.task_total_progress_title, 280);
		m.put(R.string.theme_bg_image, 281);
		m.put(R.string.preference_show_disk_remain, 282);
		m.put(R.string.dialog_new_compression_level, 283);
		m.put(R.string.wifi_configure_ap_text, 284);
		m.put(R.string.image_explore_mine, 285);
		m.put(R.string.synchronize_task_description, 286);
		m.put(R.string.flickr, 287);
		m.put(R.string.action_play, 288);
		m.put(R.string.menu_discoverable, 289);
		m.put(R.string.app_manager_category_system, 290);
		m.put(R.string.dialog_new_compression_title, 291);
		m.put(R.string.view_wireless_setting, 292);
		m.put(R.string.batch_input_new_name, 293);
		m.put(R.string.open_in_browser, 294);
		m.put(R.string.chromecast_no_device_submessage, 295);
		m.put(R.string.search_keyword_singer, 296);
		m.put(R.string.net_failed_cause, 297);
		m.put(R.array.wifi_statuses, new String[] {
		    	/* 1 */"",
		    	/* 2 */"ಸ್ಕ್ಯಾನ್\u200dಮಾಡುತ್ತಿದೆ…",
		    	/* 3 */"ಸಂಪರ್ಕಗೊಳ್ಳುತ್ತಿದೆ…",
		    	/* 4 */"ದೃಢೀಕರಿಸುತ್ತಿದೆ…",
		    	/* 5 */"IP ವಿಳಾಸವನ್ನು ಪಡೆದುಕೊಳ್ಳುತ್ತಿದೆ",
		    	/* 6 */"ಸಂಪರ್ಕಗೊಂಡಿದೆ",
		    	/* 7 */"ಅಮಾನತುಗೊಳಿಸಲಾಗಿದೆ",
		    	/* 8 */"\u0cb8\u0c82\u0caa\u0cb0\u0ccd\u0c95 \u0c95\u0ca1\u0cbf\u0ca4\u0c97\u0cc6\u0cc2\u0cb3\u0cbf\u0cb8\u0cb2\u0cbe\u0c97\u0cc1\u0ca4\u0ccd\u0ca4\u0cbf\u0ca6\u0cc6\u2026",
		    	/* 9 */"\u0cb8\u0c82\u0caa\u0cb0\u0ccd\u0c95 \u0c95\u0ca1\u0cbf\u0ca4\u0c97\u0ccb\u0c82\u0ca1\u0cbf\u0ca6\u0cc6",
		    	/* 10 */"ವಿಫಲ",
		    });
		// 299 sits between two array puts, at positions 298 and 300, so it is the only integer
		// stored anywhere in the range 298 to 300.
		m.put(R.string.new_server_sftp, 299);
		// Five elements, each a number (1, 3, 5, 10 or 15) followed by a short localized unit, in
		// increasing order. Index 0 holds the smallest and index 4 the largest. This array put
		// takes position 300, so the next integer stored is 301.
		m.put(R.array.image_slide_interval, new String[] {
		    	/* 1 */"1 ಸೆ",
		    	/* 2 */"3 ಸೆ",
		    	/* 3 */"5 ಸೆ",
		    	/* 4 */"10 ಸೆ",
		    	/* 5 */"15 ಸೆ",
		    });
		m.put(R.string.search_keyword_album, 301);
		m.put(R.string.action_stop, 302);
		m.put(R.string.now_playing_title, 303);
		m.put(R.string.toast_save_list_s, 304);
		m.put(R.string.wifi_starting_to_join_es_network, 305);
		m.put(R.string.input_document_ext, 306);
		m.put(R.string.action_open_location, 307);
		m.put(R.string.ftp_server_start_wifi, 308);
		m.put(R.string.audio_save_list, 309);
		m.put(R.string.toast_save_list_f, 310);
		m.put(R.string.app_manager_category_sdcard, 311);
		m.put(R.string.input_operations, 312);
		m.put(R.string.overwrite_resume_msg, 313);
		m.put(R.string.color_black, 314);
		m.put(R.string.recycle_folder_confirm_message_1, 315);
		m.put(R.string.noteeditor_save_success, 316);
		m.put(R.string.msg_file_should_be_in_sdcard, 317);
		m.put(R.string.category_picture, 318);
		m.put(R.string.bt_class_peripheral, 319);
		m.put(R.string.menu_addto_playing, 320);
		m.put(R.string.batch_reset_ext_name, 321);
		m.put(R.string.action_play_to, 322);
		m.put(R.string.app_image_browser, 323);
		m.put(R.string.wifi_joined_non_es_network, 324);
		m.put(R.string.bt_class_network, 325);
		m.put(R.string.preference_root_settings_path, 326);
		m.put(R.string.toast_input_list_n, 327);
		m.put(R.string.es_net_join_success_message, 328);
		m.put(R.string.preference_setting_restore_succ, 329);
		m.put(R.string.dialog_file_overwrite, 330);
		m.put(R.string.failed_to_open, 331);
		m.put(R.string.toast_set_ringtone_s, 332);
		m.put(R.string.ftp_mode_passive, 333);
		m.put(R.string.delete_remote_file_warning, 334);
		m.put(R.string.es_net_join_success_prefix, 335);
		m.put(R.string.cannot_play_audio, 336);
		m.put(R.string.file_recv_result_title, 337);
		m.put(R.string.batch_num_start_value, 338);
		m.put(R.string.ssl_error_not_yet_valid, 339);
		m.put(R.string.preference_set_custom_bk_title, 340);
		m.put(R.string.details_image_resolution, 341);
		m.put(R.string.gesture_action_prefix, 342);
		m.put(R.string.location_cloud, 343);
		m.put(R.string.progress_success, 344);
		m.put(R.string.media_playback_error_title, 345);
		m.put(R.string.copy_confirm_message, 346);
		m.put(R.string.send_email_to_us, 347);
		m.put(R.string.toolbar_unlock_window, 348);
		m.put(R.string.search_in_music, 349);
		m.put(R.string.wifi_ip_address, 350);
		m.put(R.string.open_recomm_title, 351);
		m.put(R.string.delete_sucessfully_message, 352);
		m.put(R.string.document_ext_setttings_title_summary, 353);
		m.put(R.string.location_hidelist, 354);
		m.put(R.string.recycle_empty, 355);
		m.put(R.string.upgrade_download_ok, 356);
		m.put(R.string.toolbar_manager, 357);
		m.put(R.string.audio_add_to_list, 358);
		m.put(R.string.preference_ftpsvr_root_dir, 359);
		m.put(R.string.preference_show_windows, 360);
		m.put(R.string.tips_instagram_delete, 361);
		m.put(R.string.preference_root_enhancement, 362);
		m.put(R.string.action_clear, 363);
		m.put(R.string.action_new, 364);
		// SparseArray.put finds a key by binary search and, for a key not yet stored, inserts it
		// at its sorted place, shifting any stored keys that are larger. How many shifts happen
		// depends on the numeric order of the generated ids compared with the order of these
		// calls. That affects only how long the build takes, never the contents, and the capacity
		// set at the start avoids reallocation while all 1224 entries go in.
		m.put(R.string.connection_closed, 365);
		m.put(R.string.audio_player_song_added, 366);
		m.put(R.string.unsaved_list_title, 367);
		m.put(R.string.object_not_found_msg, 368);
		m.put(R.string.credentials_password_too_short, 369);
		m.put(R.string.toast_set_ringtone_f, 370);
		m.put(R.string.app_install_and_restore, 371);
		m.put(R.string.edit_net_disk_title, 372);
		m.put(R.string.delete_confirm_message, 373);
		m.put(R.string.image_explore_net, 374);
		m.put(R.string.noteeditor_save_error, 375);
		m.put(R.string.clean_history, 376);
		m.put(R.string.tool_viewer, 377);
		m.put(R.string.task_delete, 378);
		m.put(R.string.preference_search_engine_title, 379);
		m.put(R.string.location_lan, 380);
		m.put(R.string.action_delete, 381);
		m.put(R.string.msg_not_supported_crypto_alg, 382);
		m.put(R.string.theme_folder, 383);
		m.put(R.string.lbl_slide_show, 384);
		m.put(R.string.notification_es_ftp_svr_transfer, 385);
		m.put(R.string.preference_show_scroll_not_use_cache_title, 386);
		// Six elements, indexes 0 to 5, all localized text. This put holds position 387; the
		// string puts on either side store 386 and 388.
		m.put(R.array.theme_folders, new String[] {
		    	/* 1 */"ಡೀಫಾಲ್ಟ್",
		    	/* 2 */"ಹಳದಿ",
		    	/* 3 */"ಹಸಿರು",
		    	/* 4 */"ಕೆಂಪು",
		    	/* 5 */"ಗುಲಾಬಿ",
		    	/* 6 */"ಕಪ್ಪು",
		    });
		m.put(R.string.sugarsync_recv_shares, 388);
		m.put(R.string.may_update_plugin_confirm, 389);
		m.put(R.string.select_device_to_share, 390);
		m.put(R.string.property_location, 391);
		m.put(R.string.preference_update_summary, 392);
		m.put(R.string.associate_app_dialog_title, 393);
		m.put(R.string.toolbar_lock_window, 394);
		m.put(R.string.chromecast_no_device, 395);
		m.put(R.string.ftp_server_start_error, 396);
		m.put(R.string.app_manager_replace_cache_tips, 397);
		m.put(R.string.preference_enable_remote_synchronizer_title, 398);
		m.put(R.string.download_plugin_failure_message_cannot_continue, 399);
		// At 400, ten arrays lie among the 400 earlier puts, the last of them at position 387,
		// leaving 390 string puts before this one.
		m.put(R.string.action_openas, 400);
		m.put(R.string.confirm_skip, 401);
		m.put(R.string.network_location_hint_text, 402);
		m.put(R.string.es_net_creating_message, 403);
		m.put(R.string.transfering_error, 404);
		m.put(R.string.comment_posted_success_message, 405);
		m.put(R.string.location_clipboard, 406);
		m.put(R.string.items_title_suffix, 407);
		m.put(R.string.category_files, 408);
		m.put(R.string.use_shake, 409);
		m.put(R.string.bookmark, 410);
		m.put(R.string.edit_ftp_server_title, 411);
		m.put(R.string.ftp_server_input_hint, 412);
		m.put(R.string.open_folder_title, 413);
		m.put(R.string.add_to_server_success_message, 414);
		m.put(R.string.streaming_transport_error, 415);
		m.put(R.string.search_path_invalid, 416);
		m.put(R.string.es_net_create, 417);
		m.put(R.string.share_bluetooth_file_error, 418);
		m.put(R.string.refresh_content, 419);
		m.put(R.string.apk_notify_installing, 420);
		m.put(R.string.ssl_error_expired, 421);
		m.put(R.string.wifi_joined_es_network, 422);
		m.put(R.string.ftp_server_no_connection, 423);
		m.put(R.string.lbl_show_checksum, 424);
		m.put(R.string.app_restore_cache_data, 425);
		m.put(R.string.location_device_root, 426);
		m.put(R.string.preference_open_recycle_summary, 427);
		m.put(R.string.passwd_stop_protect, 428);
		m.put(R.string.guideline_drag_to_share, 429);
		m.put(R.string.fileobject_newer, 430);
		m.put(R.string.diskusage_type_apk, 431);
		m.put(R.string.apk_notify_un_finish, 432);
		m.put(R.string.preference_show_disk_usage, 433);
		m.put(R.string.connect_local_fail, 434);
		m.put(R.string.current_home_directory, 435);
		m.put(R.string.preference_language_setting_title, 436);
		m.put(R.string.edit_button_add_to, 437);
		m.put(R.string.ftps_implicit, 438);
		m.put(R.string.action_cut, 439);
		m.put(R.string.bt_class_computer, 440);
		m.put(R.string.input_password_string, 441);
		m.put(R.string.help_title, 442);
		m.put(R.string.pref_history_count_limit, 443);
		m.put(R.string.theme_modify, 444);
		m.put(R.string.enable_recycle_message, 445);
		m.put(R.string.history_button_collection, 446);
		m.put(R.string.bt_dir, 447);
		m.put(R.string.left_size, 448);
		m.put(R.string.ftp_mode, 449);
		m.put(R.string.home_page_remote, 450);
		m.put(R.string.new_ftp_server_title, 451);
		m.put(R.string.progress_turning_off, 452);
		m.put(R.string.task_progress_multi_item_message, 453);
		m.put(R.string.eslock_file_exist_and_decrypt, 454);
		m.put(R.string.noteeditor_confirm_save, 455);
		m.put(R.string.apk_notify_in_num_succ, 456);
		m.put(R.string.list_empty, 457);
		m.put(R.string.msg_operation_exception, 458);
		m.put(R.string.required_space, 459);
		m.put(R.string.progress_decompressing_entry, 460);
		m.put(R.string.toolbar_zoom_out, 461);
		m.put(R.string.tips_instagram_edit, 462);
		m.put(R.string.property_size, 463);
		m.put(R.string.shortcut_dialog_title, 464);
		m.put(R.string.favorite_label_name, 465);
		m.put(R.string.theme_get_more_online_themes, 466);
		m.put(R.string.baidu_login_qq, 467);
		m.put(R.string.property_title, 468);
		m.put(R.string.owner_dialog_title, 469);
		m.put(R.string.progress_moving, 470);
		m.put(R.string.net_msg_smb_diff_ip_scope, 471);
		m.put(R.string.download_clear_confirm_message, 472);
		m.put(R.string.property_accessed, 473);
		m.put(R.array.new_navi_groups, new String[] {
		    	/* 1 */"ಫೇವರಿಟ್",
		    	/* 2 */"ಸ್ಥಳೀಯ",
		    	/* 3 */"ಲೈಬ್ರೆರಿ",
		    	/* 4 */"ನೆಟ್\u200dವರ್ಕ್",
		    	/* 5 */"ಟೂಲ್ಸ್",
		    });
		m.put(R.string.permission_group, 475);
		m.put(R.string.operation_delete_success, 476);
		m.put(R.string.wait_toast_bt_scan, 477);
		m.put(R.string.preference_enable_remote_synchronizer_summary, 478);
		m.put(R.string.permission_other, 479);
		m.put(R.string.notification_es_ftp_svr_downloading_short, 480);
		m.put(R.string.app_manager_delete_backed_files_tips, 481);
		m.put(R.string.select_device, 482);
		m.put(R.string.password_len_wrong, 483);
		m.put(R.string.server_not_exist, 484);
		m.put(R.string.progress_compressing_entry, 485);
		m.put(R.string.msg_document_ext_has_spec_char, 486);
		m.put(R.string.open_in_current_window, 487);
		m.put(R.string.diskusage_type_pic, 488);
		m.put(R.string.deleting_sources_message, 489);
		m.put(R.string.album_setting, 490);
		m.put(R.string.task_failed_message, 491);
		m.put(R.string.action_start, 492);
		m.put(R.string.delete_text_success, 493);
		m.put(R.string.dialog_new_compression_zip, 494);
		m.put(R.string.ftps_explicit, 495);
		m.put(R.string.msg_exception_compressing_file, 496);
		m.put(R.string.detail_page_title, 497);
		m.put(R.string.ftp_mode_active, 498);
		m.put(R.string.task_progress_title, 499);
		// Value 500 makes this the 501st put. Eleven of the 500 puts before it stored arrays
		// (positions 27, 61, 91, 106, 189, 230, 251, 298, 300, 387 and 474), so 489 string puts
		// come before it.
		m.put(R.string.bt_class_misc, 500);
		m.put(R.string.lbl_input_password, 501);
		m.put(R.string.no_permission_for_folder, 502);
		m.put(R.string.usb_remove_alert_submessage, 503);
		m.put(R.string.preference_display_setting_text, 504);
		m.put(R.string.favorite_news_title, 505);
		m.put(R.string.deep_search, 506);
		m.put(R.string.new_navi_expand_all, 507);
		m.put(R.string.source_file_title, 508);
		m.put(R.string.apk_falsified_message, 509);
		m.put(R.string.fast_access_recommend, 510);
		m.put(R.string.gesture_setting_enabled, 511);
		m.put(R.string.action_post, 512);
		m.put(R.string.uninstall_system_confirm, 513);
		m.put(R.string.preference_show_usb_prompt, 514);
		m.put(R.string.audio_player_song_added_editable_error, 515);
		m.put(R.string.preference_dateformat_title, 516);
		m.put(R.string.share_too_many_files, 517);
		m.put(R.string.chromecast_local_play, 518);
		m.put(R.string.date_weeks, 519);
		m.put(R.string.action_apply_to_all, 520);
		m.put(R.string.action_extract, 521);
		m.put(R.string.gesture_button_add, 522);
		m.put(R.string.streaming_not_support_error, 523);
		m.put(R.string.theme_recover_dialog_message, 524);
		m.put(R.string.action_save, 525);
		m.put(R.string.es_net_creating, 526);
		m.put(R.string.dialog_extract_to, 527);
		m.put(R.string.detail_item, 528);
		m.put(R.string.ftp_encoding_dialog_title, 529);
		m.put(R.string.network_account, 530);
		m.put(R.string.recommend_button_installed, 531);
		m.put(R.string.save_to_es, 532);
		// If two puts ever used the same key, SparseArray.put would replace the earlier value, so
		// the later call would win. The map's size would then fall below stringCount, and the
		// skipped integer would simply never be stored.
		m.put(R.string.capital_off, 533);
		m.put(R.string.bt_class_unkown, 534);
		m.put(R.string.sdcard_unmounted, 535);
		m.put(R.string.not_delete_media_files, 536);
		m.put(R.string.wifi_speed, 537);
		m.put(R.string.create_shortcut_fail, 538);
		m.put(R.string.es_net_use_random_ap, 539);
		m.put(R.string.sender_disconnected, 540);
		m.put(R.string.uninstall_mount_failed, 541);
		m.put(R.string.compress_level, 542);
		m.put(R.string.lbl_crop, 543);
		m.put(R.string.delete_all_task_message, 544);
		m.put(R.string.confirm_clear_cycle, 545);
		m.put(R.string.toolbar_toolkit, 546);
		m.put(R.string.theme_bg_color, 547);
		m.put(R.string.diskusage_type_audio, 548);
		m.put(R.string.msg_search_songs, 549);
		m.put(R.string.uninstall_need_root, 550);
		m.put(R.string.file_too_large_encrypt, 551);
		m.put(R.string.action_compress, 552);
		m.put(R.string.progress_encrypting, 553);
		m.put(R.string.action_close, 554);
		m.put(R.string.new_server_ftp_server, 555);
		m.put(R.string.gesture_start_app, 556);
		m.put(R.string.name_cannot_be_empty, 557);
		m.put(R.string.backup_application, 558);
		m.put(R.string.preference_remote_settings_text, 559);
		m.put(R.string.oauth_loading_page, 560);
		m.put(R.string.context_menu_jump_to, 561);
		m.put(R.string.permission_execute, 562);
		m.put(R.string.search_root_msg, 563);
		m.put(R.string.location_home, 564);
		m.put(R.string.toolbar_moveout_audio, 565);
		m.put(R.string.file_exists_overwrite_prompt_message, 566);
		m.put(R.string.apk_notify_un_num_fail, 567);
		m.put(R.string.es_share_name, 568);
		m.put(R.string.access_failed, 569);
		m.put(R.string.action_exit, 570);
		m.put(R.string.market_not_found, 571);
		m.put(R.string.dest_file_title, 572);
		m.put(R.string.wifi_ap_not_support, 573);
		m.put(R.string.msg_not_supported_crypto_alg_strength, 574);
		m.put(R.string.invalidate_certificate_notify_title, 575);
		m.put(R.string.preference_ftpsvr_charset_change_summary, 576);
		m.put(R.string.waiting_connection_with, 577);
		m.put(R.string.download_source, 578);
		m.put(R.string.app_net_manager, 579);
		m.put(R.string.ftps_encryption, 580);
		m.put(R.string.overwrite_resume_title, 581);
		m.put(R.string.lan_scan_running, 582);
		m.put(R.string.usb_remove_alert, 583);
		m.put(R.string.preference_set_custom_bk_summary, 584);
		m.put(R.string.operation_multiops_success, 585);
		m.put(R.string.new_navi_windows, 586);
		m.put(R.string.message_retry, 587);
		m.put(R.string.app_manager_backup_title, 588);
		m.put(R.string.msg_filename_has_spec_char, 589);
		m.put(R.string.es_share_name_activity, 590);
		m.put(R.string.es_net_use_customized_ap_description, 591);
		m.put(R.string.progress_backed_up, 592);
		m.put(R.string.time_hours, 593);
		m.put(R.string.progress_restoring, 594);
		m.put(R.string.preference_clean_prefer_summary, 595);
		m.put(R.string.recycle_confirm_message_1, 596);
		m.put(R.string.select_a_category, 597);
		m.put(R.string.no_more_comments_msg, 598);
		m.put(R.string.property_created, 599);
		// At 600, eleven arrays still account for the gap between position and string count: 589
		// string puts have run before this one.
		m.put(R.string.see_detail, 600);
		m.put(R.string.edit_button_edit_server, 601);
		m.put(R.string.msg_compressing_file, 602);
		m.put(R.string.recommend_update_failed, 603);
		m.put(R.string.preference_display, 604);
		m.put(R.string.theme_apply_change, 605);
		m.put(R.string.action_rename, 606);
		m.put(R.string.download_source_to_clipboard, 607);
		m.put(R.string.privacy_permission_settings, 608);
		m.put(R.string.storage_internal, 609);
		m.put(R.string.type_app, 610);
		m.put(R.string.uninstall_beta_version, 611);
		m.put(R.string.upgrade_found_update, 612);
		m.put(R.string.audio_delete_file, 613);
		m.put(R.string.action_edit, 614);
		m.put(R.string.msg_filename_conflict, 615);
		m.put(R.string.super_user_security_warning, 616);
		m.put(R.string.baidu_login_baidu, 617);
		m.put(R.string.category_file, 618);
		m.put(R.string.theme_need_download_first, 619);
		m.put(R.string.menu_new_playlist, 620);
		m.put(R.string.type_audio, 621);
		m.put(R.string.web_search, 622);
		m.put(R.string.preference_directory_setting_text, 623);
		m.put(R.string.tool_location, 624);
		m.put(R.string.diskusage_avail, 625);
		m.put(R.string.view_label_assigned_path, 626);
		m.put(R.string.bt_class_wearable, 627);
		m.put(R.string.progress_backing_up, 628);
		m.put(R.string.enable_thumbnails_title, 629);
		m.put(R.string.msg_bookmark_created, 630);
		m.put(R.string.show_property, 631);
		m.put(R.string.property_readable, 632);
		m.put(R.string.permission_dialog_stiction, 633);
		m.put(R.string.msg_checksum_pasted, 634);
		m.put(R.string.batch_original_file_name, 635);
		m.put(R.string.recycle_file_failed_message, 636);
		m.put(R.string.lan_network_notify, 637);
		m.put(R.string.preference_language_setting_summary, 638);
		m.put(R.string.msg_parse_error, 639);
		m.put(R.string.recving_canceled, 640);
		m.put(R.string.property_type, 641);
		m.put(R.string.upgrade_is_latest, 642);
		m.put(R.string.msg_one_item_selected_at_least, 643);
		m.put(R.string.url_invalid, 644);
		// Nine elements, indexes 0 to 8. This put holds position 645, so the string put before it
		// stores 644 and the one after stores 646.
		m.put(R.array.view_item_names, new String[] {
		    	/* 1 */"ದೊಡ್ಡ ಐಕಾನ್",
		    	/* 2 */"ಮಧ್ಯಮ ಐಕಾನ್",
		    	/* 3 */"ಸಣ್ಣ ಐಕಾನ್",
		    	/* 4 */"ದೊಡ್ಡ ಪಟ್ಟಿ",
		    	/* 5 */"ಮಧ್ಯಮ ಪಟ್ಟಿ",
		    	/* 6 */"ಸಣ್ಣ ಪಟ್ಟಿ",
		    	/* 7 */"ವಿಶಾಲವಾದ  ವಿವರ",
		    	/* 8 */"ಮಧ್ಯಮ ವಿವರ",
		    	/* 9 */"ಸಣ್ಣ ವಿವರ",
		    });
		m.put(R.string.property_contains, 646);
		m.put(R.string.action_sort, 647);
		m.put(R.string.file_recv_notify3, 648);
		m.put(R.string.confirm_yes, 649);
		m.put(R.string.file_recv_notify1, 650);
		m.put(R.string.file_recv_notify2, 651);
		m.put(R.string.preference_backup_settings_text, 652);
		m.put(R.string.app_media_player, 653);
		m.put(R.string.view_label_not_ask_any_more, 654);
		m.put(R.string.tool_multi_window, 655);
		m.put(R.string.progress_deleting, 656);
		m.put(R.string.current_directory, 657);
		m.put(R.string.location_phone, 658);
		m.put(R.string.ssid_unknown, 659);
		m.put(R.string.toolbar_zoom_in, 660);
		m.put(R.string.action_scan, 661);
		m.put(R.string.network_location_example, 662);
		m.put(R.string.new_net_disk_title, 663);
		m.put(R.string.apk_notify_in_succ, 664);
		m.put(R.string.operation_failed, 665);
		m.put(R.string.task_center_ongoing, 666);
		m.put(R.string.menu_shortcut, 667);
		m.put(R.string.context_menu_to_favorites, 668);
		m.put(R.string.preference_show_scroll_not_use_cache_summary, 669);
		m.put(R.string.network_location_null, 670);
		m.put(R.string.time_days, 671);
		m.put(R.string.copy_path_to_clipboard, 672);
		m.put(R.string.msg_bookmark_failed_to_created, 673);
		m.put(R.string.location_fast_access, 674);
		m.put(R.string.sugarsync_mobile_photos, 675);
		m.put(R.string.action_set_name, 676);
		m.put(R.string.recommend_button_continue, 677);
		m.put(R.string.set_wifi, 678);
		m.put(R.string.app_installed, 679);
		m.put(R.string.confirm_cancel, 680);
		m.put(R.string.preference_show_disk_usage_summary, 681);
		m.put(R.string.unknown_storage_not_support_recycle, 682);
		m.put(R.string.progress_getting_ip, 683);
		m.put(R.string.app_manager_backup_backuped, 684);
		m.put(R.string.progress_receiving, 685);
		m.put(R.string.download_now, 686);
		m.put(R.string.progress_connecting_to, 687);
		m.put(R.string.progress_renaming, 688);
		m.put(R.string.official_website, 689);
		m.put(R.string.bt_discoverable, 690);
		m.put(R.string.task_center_title, 691);
		m.put(R.string.toast_max_window_count, 692);
		m.put(R.string.action_forward, 693);
		m.put(R.string.set_ringstone_phonecall, 694);
		m.put(R.string.special_thanks_to_translators_list, 695);
		m.put(R.string.create_shortcut_success, 696);
		m.put(R.string.sort_by_type, 697);
		m.put(R.string.browser_downloader_disabled, 698);
		m.put(R.string.cloud_share_title, 699);
		// 700 puts precede this one. With a twelfth array at position 645 now counted, 688 of them
		// are string puts.
		m.put(R.string.action_open, 700);
		m.put(R.string.net_msg_firewall_on, 701);
		m.put(R.string.n_tasks_ongoing, 702);
		m.put(R.string.transfering_to, 703);
		m.put(R.string.use_invalidate_certificate_anyway, 704);
		m.put(R.string.lbl_file_category, 705);
		m.put(R.string.webdav_https, 706);
		m.put(R.string.es_net_ap_setting, 707);
		m.put(R.string.rate, 708);
		m.put(R.string.default_window_clear_all, 709);
		m.put(R.string.removte_file_not_support_shortcut, 710);
		m.put(R.string.action_copy_to, 711);
		m.put(R.string.msg_file_not_start_sdcard, 712);
		m.put(R.string.download_date, 713);
		m.put(R.string.property_root_owner_title, 714);
		m.put(R.string.action_default, 715);
		m.put(R.string.net_passwd_new, 716);
		m.put(R.string.preference_cleanup_setting_text, 717);
		m.put(R.string.apk_notify_uninstalling, 718);
		m.put(R.string.app_note_editor, 719);
		m.put(R.string.progress_sent, 720);
		m.put(R.string.media_playback_error_text, 721);
		m.put(R.string.msg_filename_is_empty, 722);
		m.put(R.string.diskusage_type_free, 723);
		m.put(R.string.time_weeks, 724);
		m.put(R.string.preference_ftpsvr_port_title, 725);
		m.put(R.string.preference_gesture_manage_title, 726);
		m.put(R.string.privacy_tags, 727);
		m.put(R.string.preference_ftpsvr_port_num_err_toast, 728);
		m.put(R.string.type_video, 729);
		m.put(R.string.input_username, 730);
		m.put(R.string.msg_counting_file_size, 731);
		m.put(R.string.new_navi_close, 732);
		m.put(R.string.es_net_choose_title, 733);
		m.put(R.string.no_files, 734);
		m.put(R.string.new_server_ftp, 735);
		m.put(R.string.ssl_error_date_invalid, 736);
		m.put(R.string.es_net_choose_waiting, 737);
		m.put(R.string.prompt, 738);
		m.put(R.string.set_ringstone_notification, 739);
		m.put(R.string.indicator_playlist, 740);
		m.put(R.string.property_root_permission, 741);
		m.put(R.string.progress_stopped, 742);
		m.put(R.string.app_ftp_sever, 743);
		m.put(R.string.sort_by_size, 744);
		m.put(R.string.open_file_title, 745);
		m.put(R.string.menu_edit_server, 746);
		m.put(R.string.app_restoring_cache_data, 747);
		m.put(R.string.message_error, 748);
		m.put(R.string.message_exit, 749);
		m.put(R.string.streaming_buffering_title, 750);
		m.put(R.string.preference_xlarge_layout_summary, 751);
		m.put(R.string.sort_positive_button_text, 752);
		m.put(R.string.gesture_setting, 753);
		m.put(R.string.privacy_hint_title, 754);
		m.put(R.string.run_background, 755);
		m.put(R.string.diskusage_curr_dir_size, 756);
		m.put(R.string.permission_chg_ok, 757);
		m.put(R.string.bluetooth_su_warning_title, 758);
		m.put(R.string.preference_ftpsvr_curr_user, 759);
		m.put(R.string.preference_upgrade_auto_check_summary, 760);
		m.put(R.string.preference_ftp_server_summary, 761);
		m.put(R.string.net_passwd_changed, 762);
		m.put(R.string.msg_setting_wallpaper, 763);
		// Ten elements, the same count as wifi_statuses, so every index from 0 to 9 exists in both
		// arrays. Several entries carry %1$s, the placeholder for argument 1 as a string, and
		// formatting those with no argument throws MissingFormatArgumentException. The entries
		// labeled 1, 2, 7, 9 and 10 have no placeholder. Java's Formatter ignores surplus
		// arguments, so formatting any element with exactly one argument works. This put holds
		// position 764.
		m.put(R.array.wifi_status_with_ssid, new String[] {
		    	/* 1 */"",
		    	/* 2 */"ಸ್ಕ್ಯಾನ್\u200dಮಾಡಲಾಗುತ್ತಿದೆ…",
		    	/* 3 */"ಇದಕ್ಕೆ ಸಂಪರ್ಕ ಮಾಡಲಾಗುತ್ತಿದೆ%1$s…",
		    	/* 4 */"ಇದರ ಜೊತೆಗೆ ದೃಢೀಕರಿಸಲಾಗುತ್ತಿದೆ %1$s…",
		    	/* 5 */"IP ವಿಳಾಸವನ್ನು ಇಲ್ಲಿಂದ ತೆಗೆದುಕೊಳ್ಳಲಾಗುತ್ತಿದೆ %1$s…",
		    	/* 6 */"ಇದಕ್ಕೆ ಸಂಪರ್ಕಗೊಂಡಿದೆ %1$s",
		    	/* 7 */"ಅಮಾನತುಗೊಳಿಸಲಾಗಿದೆ",
		    	/* 8 */"ಇಲ್ಲಿಂದ ಸಂಪರ್ಕ ಕಡಿತಗೊಳಾಲಾಗುತ್ತಿದೆ %1$s…",
		    	/* 9 */"ಸಂಪರ್ಕ ಕಡಿತಗೊಂಡಿದೆ",
		    	/* 10 */"ವಿಫಲ",
		    });
		// 765, one past the position 764 used by the array put before it.
		m.put(R.string.location_home_page, 765);
		m.put(R.string.es_chromecast_player, 766);
		m.put(R.string.progress_moved, 767);
		m.put(R.string.pic_logout_text, 768);
		m.put(R.string.network_port, 769);
		m.put(R.string.net_msg_smb_share_off, 770);
		m.put(R.string.property_pictures, 771);
		m.put(R.string.diskusage_used, 772);
		m.put(R.string.chromecast_title, 773);
		m.put(R.string.wifi_start_to_join_es_network, 774);
		m.put(R.string.fast_access_system, 775);
		m.put(R.string.open_root_explorer, 776);
		m.put(R.string.authorization_expired, 777);
		m.put(R.string.close_notification_summary, 778);
		m.put(R.string.lbl_file_checksum, 779);
		m.put(R.string.move_subdirectory, 780);
		m.put(R.string.gesture_manage_empty, 781);
		m.put(R.string.delete_task_description, 782);
		m.put(R.string.playlist_title, 783);
		m.put(R.string.gesture_action_group_app, 784);
		m.put(R.string.preference_personalization_settings, 785);
		m.put(R.string.file_recv_result1, 786);
		m.put(R.string.file_recv_result2, 787);
		m.put(R.string.details_image_make, 788);
		m.put(R.string.details_date_uploaded, 789);
		m.put(R.string.wifi_security_level, 790);
		m.put(R.string.copy_task_description, 791);
		m.put(R.string.location_ftp, 792);
		m.put(R.string.action_select_none, 793);
		m.put(R.string.preference_setting_backup_fail, 794);
		m.put(R.string.add_server, 795);
		m.put(R.string.context_menu_inverse, 796);
		m.put(R.string.tool_charset, 797);
		m.put(R.string.task_waiting_done, 798);
		m.put(R.string.dialog_extract_choice_current, 799);
		// At 800, thirteen arrays lie among the earlier puts, the last at position 764, so 787
		// string puts precede this one.
		m.put(R.string.ftp_server_start, 800);
		m.put(R.string.preference_default_window_summary, 801);
		m.put(R.string.es_net_target_scanning, 802);
		m.put(R.string.audio_visiable_more_than_500, 803);
		m.put(R.string.wifi_es_network_passwd, 804);
		m.put(R.string.no_enough_space, 805);
		m.put(R.string.task_center_complete, 806);
		m.put(R.string.show_associate_app, 807);
		m.put(R.string.theme_default, 808);
		m.put(R.string.app_manager_category_all_apk, 809);
		m.put(R.string.permission_write, 810);
		m.put(R.string.diskusage_type_video, 811);
		m.put(R.string.netdisk_auth_failed, 812);
		m.put(R.string.batch_default_unchange, 813);
		m.put(R.string.location_help, 814);
		m.put(R.string.search_date_scope_input_title, 815);
		m.put(R.string.failed_to_copy, 816);
		m.put(R.string.bt_class_imaging, 817);
		m.put(R.string.select_storage_title, 818);
		m.put(R.string.chromecast_plugin_install, 819);
		m.put(R.string.usb_force_eject, 820);
		m.put(R.string.location_history, 821);
		m.put(R.string.open_recomm_default, 822);
		m.put(R.string.msg_playlist_cancelled, 823);
		m.put(R.string.menu_save_to_playlist, 824);
		m.put(R.string.wrong_email, 825);
		m.put(R.string.set_ringstone_alarm, 826);
		m.put(R.string.tryroot_succ, 827);
		m.put(R.string.action_add, 828);
		m.put(R.string.app_music_player, 829);
		m.put(R.string.action_copy, 830);
		m.put(R.string.wifi_join_es_network, 831);
		m.put(R.string.preference_show_settings, 832);
		m.put(R.string.network_args_empty, 833);
		m.put(R.string.preference_language_auto_select, 834);
		m.put(R.string.time_seconds, 835);
		m.put(R.string.msg_document_ext_is_empty, 836);
		m.put(R.string.about_more, 837);
		m.put(R.string.search_date_scope_selection_title, 838);
		m.put(R.string.usb_type_not_supported, 839);
		m.put(R.string.preference_ftpsvr_charset_change_title, 840);
		m.put(R.string.line_terminator_summary, 841);
		m.put(R.string.wifi_exiting_es_network, 842);
		m.put(R.string.tips_facebook_delete, 843);
		m.put(R.string.move_sucessfully_message, 844);
		m.put(R.string.privacy_statement, 845);
		m.put(R.string.username_empty, 846);
		m.put(R.string.action_send, 847);
		m.put(R.string.operation_not_supported_message, 848);
		m.put(R.string.file_size_exception, 849);
		m.put(R.string.menu_set_ringtone, 850);
		m.put(R.string.reg_fail, 851);
		m.put(R.string.preference_ftpsvr_root_dir_summary, 852);
		m.put(R.string.receive_info_video, 853);
		m.put(R.string.indicator_web, 854);
		m.put(R.string.scanned_server, 855);
		m.put(R.string.msg_filename_too_long, 856);
		m.put(R.string.new_version, 857);
		m.put(R.string.close_notification, 858);
		m.put(R.string.wifi_other_ap_passwd, 859);
		m.put(R.string.smb_file_not_exist, 860);
		m.put(R.string.message_alert, 861);
		m.put(R.string.pelvorix_root_not_support_recycle, 862);
		m.put(R.string.tool_player, 863);
		m.put(R.string.button_label_up, 864);
		m.put(R.string.preference_ftpsvr_auto_exit_text, 865);
		m.put(R.string.permission_dialog_uid, 866);
		m.put(R.string.network_connection, 867);
		m.put(R.string.download_plugin_title, 868);
		m.put(R.string.toast_gesture_save_failed, 869);
		m.put(R.string.category_folders, 870);
		m.put(R.string.preference_setting_backup_succ, 871);
		m.put(R.string.receive_sucessfully_message, 872);
		m.put(R.string.action_clear_all, 873);
		m.put(R.string.action_login, 874);
		m.put(R.string.can_not_send_folder, 875);
		m.put(R.string.default_window_title, 876);
		m.put(R.string.preference_setting_restore_summary, 877);
		m.put(R.string.clear_cache_on_exit, 878);
		m.put(R.string.refresh_system_library, 879);
		m.put(R.string.copy_remote_file_failed, 880);
		m.put(R.string.apk_uninstall_confirm, 881);
		m.put(R.string.confirm_install_tm, 882);
		m.put(R.string.preference_backup_settings_summary, 883);
		m.put(R.string.progress_decompressing, 884);
		m.put(R.string.recomm_item_description, 885);
		m.put(R.string.tryroot_button_text, 886);
		m.put(R.string.update_media_store, 887);
		m.put(R.string.msg_bookmark_exists, 888);
		m.put(R.string.progress_copying, 889);
		m.put(R.string.type_text, 890);
		m.put(R.string.indicator_playing, 891);
		m.put(R.string.task_progress_message_name, 892);
		m.put(R.string.grid_item_not_selected, 893);
		m.put(R.string.no_download_task_found_message, 894);
		m.put(R.string.privacy_customize_album_empty, 895);
		m.put(R.string.theme_recover_dialog_title, 896);
		m.put(R.string.obex_service_stop_success, 897);
		m.put(R.string.preference_security_setting_summary, 898);
		m.put(R.string.favorite_weather_title, 899);
		// 900 puts come before this one, 13 of them arrays, so 887 are string puts. The two arrays
		// still to come sit at positions 1216 and 1222, near the end.
		m.put(R.string.time_minutes, 900);
		m.put(R.string.mount_success, 901);
		m.put(R.string.input_anonymous, 902);
		m.put(R.string.search_task_description, 903);
		m.put(R.string.fast_access_remote, 904);
		m.put(R.string.gesture_set_position, 905);
		m.put(R.string.net_msg_permission_denied, 906);
		m.put(R.string.action_save_to, 907);
		m.put(R.string.msg_checksum_saved, 908);
		m.put(R.string.preference_show_scroll_thumb, 909);
		m.put(R.string.about_rating, 910);
		m.put(R.string.about, 911);
		m.put(R.string.notification_es_ftp_svr, 912);
		m.put(R.string.instagram, 913);
		m.put(R.string.app_app_manager, 914);
		m.put(R.string.paste_not_allow_msg, 915);
		m.put(R.string.msg_document_ext_too_long, 916);
		m.put(R.string.create_fail, 917);
		m.put(R.string.share_associate_app_selection, 918);
		m.put(R.string.sugarsync_device, 919);
		m.put(R.string.msg_no_more_pictures, 920);
		m.put(R.string.app_manager_category, 921);
		m.put(R.string.input_menu, 922);
		m.put(R.string.friend, 923);
		m.put(R.string.edit_failed, 924);
		m.put(R.string.preference_show_select_summary, 925);
		m.put(R.string.cal_file_count_and_size, 926);
		m.put(R.string.preference_file_text, 927);
		m.put(R.string.preference_root_settings_startup_manager, 928);
		m.put(R.string.msg_recycle_multi_confirm, 929);
		m.put(R.string.progress_analyzing, 930);
		m.put(R.string.property_writable, 931);
		m.put(R.string.es_net_use_customized_ap_ssid_hint, 932);
		m.put(R.string.input_search_keyword, 933);
		m.put(R.string.shake_sensitivity_summary, 934);
		m.put(R.string.net_passwd_set_title, 935);
		m.put(R.string.save_failed_msg, 936);
		m.put(R.string.msg_no_filename_input, 937);
		m.put(R.string.hide_list_empty, 938);
		m.put(R.string.network_location_example_text, 939);
		m.put(R.string.privacy_setting, 940);
		m.put(R.string.timestamp_error, 941);
		m.put(R.string.bluetooth_not_support, 942);
		m.put(R.string.streaming_network_error, 943);
		m.put(R.string.menu_delete_list, 944);
		m.put(R.string.category_apk, 945);
		m.put(R.string.preference_upgrade_auto_check_title, 946);
		m.put(R.string.msg_delete_folder_confirm, 947);
		m.put(R.string.diskusage_type_other, 948);
		m.put(R.string.dialog_encoding_title, 949);
		m.put(R.string.usb_remove_succeed, 950);
		m.put(R.string.bt_class_toy, 951);
		m.put(R.string.create_site, 952);
		m.put(R.string.es_net_use_customized_ap_empty, 953);
		m.put(R.string.recycle_title, 954);
		m.put(R.string.action_show_password, 955);
		m.put(R.string.preference_toolbar_setting_show_name_summary, 956);
		m.put(R.string.recommend_description, 957);
		m.put(R.string.unmount_failed, 958);
		m.put(R.string.flickr_privacy_load_failed, 959);
		m.put(R.string.lbl_compress_level, 960);
		m.put(R.string.preference_document_title, 961);
		m.put(R.string.ftp_server_hint, 962);
		m.put(R.string.task_progress_single_item_message, 963);
		m.put(R.string.progress_downloading, 964);
		m.put(R.string.dialog_extract_title, 965);
		m.put(R.string.gesture_message_setting, 966);
		m.put(R.string.preference_show_search_engine_title, 967);
		m.put(R.string.preference_bt_dir, 968);
		m.put(R.string.action_move, 969);
		m.put(R.string.compression_manager, 970);
		m.put(R.string.apk_notify_in_num_fail, 971);
		m.put(R.string.action_backup, 972);
		m.put(R.string.property_root_group_title, 973);
		m.put(R.string.progress_paused, 974);
		m.put(R.string.category_music, 975);
		m.put(R.string.net_msg_invalid_ip, 976);
		m.put(R.string.action_paste_all, 977);
		m.put(R.string.network_domain, 978);
		m.put(R.string.app_type_error, 979);
		m.put(R.string.app_downloader, 980);
		m.put(R.string.home_page_send, 981);
		m.put(R.string.download_clear_file_also, 982);
		m.put(R.string.open_show_associate_app_message, 983);
		m.put(R.string.no_sdcard, 984);
		m.put(R.string.apk_notify_un_fail, 985);
		m.put(R.string.set_as_start_page, 986);
		m.put(R.string.batch_rename, 987);
		m.put(R.string.gesture_select_action_title, 988);
		m.put(R.string.app_zip_viewer, 989);
		m.put(R.string.preference_upgrade_settings_text, 990);
		m.put(R.string.sort_by_modify, 991);
		m.put(R.string.new_navi_collapse_all, 992);
		m.put(R.string.context_menu_property, 993);
		m.put(R.string.diskusage_total_size, 994);
		m.put(R.string.path_not_exist_text, 995);
		m.put(R.string.app_manager_delete_backed_file_tips, 996);
		m.put(R.string.operation_getlist_fail, 997);
		m.put(R.string.preference_toolbar_setting_show_name_title, 998);
		m.put(R.string.wifi_signal_strength, 999);
		// These integers are small and dense, running from 0 to 1223, while resource ids are large
		// generated constants. A value taken from this map therefore does not name the same
		// resource if passed where a resource id is expected.
		m.put(R.string.privacy_description, 1000);
		m.put(R.string.diskusage_column_size, 1001);
		m.put(R.string.preference_app_backup_dir, 1002);
		m.put(R.string.streaming_buffering_text, 1003);
		m.put(R.string.new_server_lan_domain, 1004);
		m.put(R.string.lbl_file_name, 1005);
		m.put(R.string.message_invalid_path, 1006);
		m.put(R.string.lan_scan_error_status, 1007);
		m.put(R.string.rename_async_msg, 1008);
		m.put(R.string.preference_hidden_file_title, 1009);
		m.put(R.string.noteeditor_inzip, 1010);
		m.put(R.string.clean_remaining_folders_tip, 1011);
		m.put(R.string.action_restore, 1012);
		m.put(R.string.flickr_privacy_hint_tags, 1013);
		m.put(R.string.bluetooth_rename_error, 1014);
		m.put(R.string.ssl_error_invalid, 1015);
		m.put(R.string.input_password, 1016);
		m.put(R.string.close_root_description, 1017);
		m.put(R.string.open_in_new_window, 1018);
		m.put(R.string.capital_on, 1019);
		m.put(R.string.super_user_error, 1020);
		m.put(R.string.preference_show_usb_prompt_summary, 1021);
		m.put(R.string.recomm_item_version, 1022);
		m.put(R.string.property_hidden, 1023);
		m.put(R.string.action_share, 1024);
		m.put(R.string.set_wallpaper, 1025);
		m.put(R.string.wifi_exit_es_network, 1026);
		m.put(R.string.diskusage_column_file_sd, 1027);
		m.put(R.string.search_in_book, 1028);
		m.put(R.string.button_install, 1029);
		m.put(R.string.download_plugin_comfirm, 1030);
		m.put(R.string.posting_message, 1031);
		m.put(R.string.msg_sdcard_insufficient_space, 1032);
		m.put(R.string.s3_location_text, 1033);
		m.put(R.string.preference_ftpsvr_create_shortcut_summary, 1034);
		m.put(R.string.preference_upgrade_manual_check_summary, 1035);
		m.put(R.string.noteeditor_confirm_delete, 1036);
		m.put(R.string.disable_recycle_tip, 1037);
		m.put(R.string.wifi_using_other_ap, 1038);
		m.put(R.string.receiver_rejected, 1039);
		m.put(R.string.open_recomm_title2, 1040);
		m.put(R.string.about_feedback, 1041);
		m.put(R.string.download_plugin_progress_message, 1042);
		m.put(R.string.recommend_title, 1043);
		m.put(R.string.preference_ftp_server_enable_summary, 1044);
		m.put(R.string.property_bytes, 1045);
		m.put(R.string.dialog_extract_choice_choose, 1046);
		m.put(R.string.network_location_display, 1047);
		m.put(R.string.rename_success, 1048);
		m.put(R.string.preference_show_sdcard_notification_title, 1049);
		m.put(R.string.audio_error_no_playlist, 1050);
		m.put(R.string.associate_app_tip, 1051);
		m.put(R.string.preference_show_select, 1052);
		m.put(R.string.gesture_title, 1053);
		m.put(R.string.flickr_album_load_failed, 1054);
		m.put(R.string.task_destination, 1055);
		m.put(R.string.location_tool, 1056);
		m.put(R.string.notification_es_ftp_svr_idle, 1057);
		m.put(R.string.btn_report_exception, 1058);
		m.put(R.string.none, 1059);
		m.put(R.string.action_back, 1060);
		m.put(R.string.app_manager_category_phone, 1061);
		m.put(R.string.delete_local_system_file_warning, 1062);
		m.put(R.string.msg_picture_not_found, 1063);
		m.put(R.string.start_httpserver_fail, 1064);
		m.put(R.string.rename_sucessfully_message, 1065);
		m.put(R.string.remember_passwd_prompt, 1066);
		m.put(R.string.wifi_status, 1067);
		m.put(R.string.type_image, 1068);
		m.put(R.string.share_multiple_remote_file_error, 1069);
		m.put(R.string.property_chg_permission_text, 1070);
		m.put(R.string.menu_set_notification, 1071);
		m.put(R.string.wifi_canceling_es_network, 1072);
		m.put(R.string.list_empty_bt, 1073);
		m.put(R.string.can_not_startup_email_app, 1074);
		m.put(R.string.menu_remove_from_list, 1075);
		m.put(R.string.download_not_url_message, 1076);
		m.put(R.string.preference_auto_backup_text, 1077);
		m.put(R.string.cancelled_to_open, 1078);
		m.put(R.string.only_read, 1079);
		m.put(R.string.search_no_condition, 1080);
		m.put(R.string.path_create_error, 1081);
		m.put(R.string.es_net_select_message, 1082);
		m.put(R.string.preference_download_dir, 1083);
		m.put(R.string.preference_tools_app, 1084);
		m.put(R.string.anyone, 1085);
		m.put(R.string.net_msg_ftp_off, 1086);
		m.put(R.string.toast_download_first, 1087);
		m.put(R.string.upgrade_checking, 1088);
		m.put(R.string.clean_prefer_success, 1089);
		m.put(R.string.guideline_longpress_to_edit, 1090);
		m.put(R.string.error_playlist_exists, 1091);
		m.put(R.string.audio_delete_list, 1092);
		m.put(R.string.network_enable_ssl, 1093);
		m.put(R.string.pic_logout_confirm, 1094);
		m.put(R.string.action_move_to, 1095);
		m.put(R.string.apk_notify_un_num_succ, 1096);
		m.put(R.string.progress_connecting, 1097);
		m.put(R.string.action_refresh, 1098);
		m.put(R.string.manage_permission, 1099);
		// 1100 earlier puts, still with 13 arrays among them, leave 1087 string puts before this
		// one.
		m.put(R.string.all_songs, 1100);
		m.put(R.string.pick_and_return_file_title, 1101);
		m.put(R.string.video_btn_txt, 1102);
		m.put(R.string.recommend_button_upgrade, 1103);
		m.put(R.string.window_name_search, 1104);
		m.put(R.string.file_play_notify, 1105);
		m.put(R.string.preference_root_settings_mount, 1106);
		m.put(R.string.location_server, 1107);
		m.put(R.string.diskusage_graphic_summary, 1108);
		m.put(R.string.open_remote_eslock_file_prompt, 1109);
		m.put(R.string.action_encrypt, 1110);
		m.put(R.string.progress_cancel, 1111);
		m.put(R.string.ssl_error_id_mismatch, 1112);
		m.put(R.string.permission_user, 1113);
		m.put(R.string.task_detail, 1114);
		m.put(R.string.theme_text_color, 1115);
		m.put(R.string.gesture_open_folder_prefix, 1116);
		m.put(R.string.preference_ftpsvr_port_change_toast, 1117);
		m.put(R.string.toast_same_list_n, 1118);
		m.put(R.string.color_white, 1119);
		m.put(R.string.facebook, 1120);
		m.put(R.string.install_system_confirm, 1121);
		m.put(R.string.wifi_interact_in_network, 1122);
		m.put(R.string.es_net_target_waiting, 1123);
		m.put(R.string.shake_sensitivity_title, 1124);
		m.put(R.string.app_download_manager, 1125);
		m.put(R.string.date_days, 1126);
		m.put(R.string.search_in_music_album, 1127);
		m.put(R.string.bluetooth_not_supported_in_android_16, 1128);
		m.put(R.string.object_created_async_msg, 1129);
		m.put(R.string.toolbar, 1130);
		m.put(R.string.not_show_alert_again, 1131);
		m.put(R.string.pref_history_count_limit_summary, 1132);
		m.put(R.string.recomm_item_package_name, 1133);
		m.put(R.string.gesture_set_postion_toast, 1134);
		m.put(R.string.noteeditor_load_error, 1135);
		m.put(R.string.preference_cache_title, 1136);
		m.put(R.string.input_setting, 1137);
		m.put(R.string.shortcut_title, 1138);
		m.put(R.string.privacy_title, 1139);
		m.put(R.string.action_create, 1140);
		m.put(R.string.preference_root_settings_onekey_backup_appdata, 1141);
		m.put(R.string.sugarsync_magic_briefcase, 1142);
		m.put(R.string.wait_open_remotely, 1143);
		m.put(R.string.message_confirm, 1144);
		m.put(R.string.progress_playing, 1145);
		m.put(R.string.preference_hidden_file_summary, 1146);
		m.put(R.string.preference_ftpsvr_create_shortcut_title, 1147);
		m.put(R.string.net_reg_error_verify_code_error, 1148);
		m.put(R.string.image_explore_album, 1149);
		m.put(R.string.action_receive, 1150);
		m.put(R.string.cannot_search, 1151);
		m.put(R.string.hide_clipboard, 1152);
		m.put(R.string.tool_disks, 1153);
		m.put(R.string.wifi_setup_error, 1154);
		m.put(R.string.error_oauth_get_url, 1155);
		m.put(R.string.app_manager_backup_old_version, 1156);
		m.put(R.string.net_passwd_confirm, 1157);
		m.put(R.string.mediafire_foldername_length_warning, 1158);
		m.put(R.string.preference_net_passwd_title, 1159);
		m.put(R.string.noteeditor_discard, 1160);
		m.put(R.string.recommend_app_tip, 1161);
		m.put(R.string.menu_setbk, 1162);
		m.put(R.string.button_label_multi_window, 1163);
		m.put(R.string.preference_hide_list_summary, 1164);
		m.put(R.string.menu_comment, 1165);
		m.put(R.string.bt_not_enabled, 1166);
		m.put(R.string.preference_cache_summary, 1167);
		m.put(R.string.sort_by_name, 1168);
		m.put(R.string.preference_auto_install_summary, 1169);
		m.put(R.string.tryroot_msg, 1170);
		m.put(R.string.open_root_description, 1171);
		m.put(R.string.gesture_start_app_prefix, 1172);
		m.put(R.string.action_associate_app, 1173);
		m.put(R.string.progress_turning_on, 1174);
		m.put(R.string.permission_denied_compress_decompress, 1175);
		m.put(R.string.mediafire_foldername_change_ext_warning, 1176);
		m.put(R.string.msg_name_is_not_allowed, 1177);
		m.put(R.string.es_net_title, 1178);
		m.put(R.string.download_location, 1179);
		m.put(R.string.download_plugin_install_path_error, 1180);
		m.put(R.string.menu_addto_server_list, 1181);
		m.put(R.string.property_modified, 1182);
		m.put(R.string.details_image_model, 1183);
		m.put(R.string.download_sucessfully_message, 1184);
		m.put(R.string.chromecast_es_update, 1185);
		m.put(R.string.preference_open_recycle_title, 1186);
		m.put(R.string.preference_root_settings, 1187);
		m.put(R.string.preference_recycle_settings_text, 1188);
		m.put(R.string.msg_create_playlist, 1189);
		m.put(R.string.gesture_action_group_common, 1190);
		m.put(R.string.video_player_delete_confirm, 1191);
		m.put(R.string.msg_finished_compressing_file, 1192);
		m.put(R.string.msg_failed_to_load_img, 1193);
		m.put(R.string.action_hide, 1194);
		m.put(R.string.operation_file_created, 1195);
		m.put(R.string.bluetooth_su_warning_message, 1196);
		m.put(R.string.post_comment_title, 1197);
		m.put(R.string.app_manager_reinstall_tips, 1198);
		m.put(R.string.sugarsync_web_archive, 1199);
		// At 1200, 13 arrays and 1187 string puts come before this one. Only 23 puts remain after
		// it, two of them arrays.
		m.put(R.string.wifi_join_other_es_network, 1200);
		m.put(R.string.recommend_button_market_download, 1201);
		m.put(R.string.action_recycle, 1202);
		m.put(R.string.msg_file_has_spec_char, 1203);
		m.put(R.string.bt_class_audio_video, 1204);
		m.put(R.string.preference_net_password_setting, 1205);
		m.put(R.string.again_encrypt_no_password, 1206);
		m.put(R.string.time_months, 1207);
		m.put(R.string.local_access_point_enabled, 1208);
		m.put(R.string.view_label_current_path, 1209);
		m.put(R.string.delete_local_file_warning, 1210);
		m.put(R.string.wifi_establishing_es_network, 1211);
		m.put(R.string.dialog_new_compression_password, 1212);
		m.put(R.string.preference_root_settings_onekey_uninstall, 1213);
		m.put(R.string.copy_sucessfully_message, 1214);
		m.put(R.string.diskusage_type_doc, 1215);
		// Eight elements, indexes 0 to 7. The first and last match search_condition_size's first
		// and last strings, so both search arrays begin and end with the same text while differing
		// in length, 8 here against 7 there. This put holds position 1216, which no integer uses.
		m.put(R.array.search_condition_date, new String[] {
		    	/* 1 */"ಎಲ್ಲಾ",
		    	/* 2 */"ಇಂದು",
		    	/* 3 */"ನಿನ್ನೆ",
		    	/* 4 */"ಈ ವಾರ",
		    	/* 5 */"ಈ ತಿಂಗಳು",
		    	/* 6 */"ಈ ವರ್ಷ",
		    	/* 7 */"> 1 ವರ್ಷ",
		    	/* 8 */"ಬರೆ",
		    });
		// 1217, one past the position of the array put before it.
		m.put(R.string.action_copy_full, 1217);
		m.put(R.string.upgrade_net_error, 1218);
		m.put(R.string.msg_no_way_to_share_image, 1219);
		m.put(R.string.action_select_all, 1220);
		m.put(R.string.net_passwd_can_not_null, 1221);
		// Thirteen elements in Latin script, indexes 0 to 12; the element labeled 13 is index 12.
		// This is the second-to-last put, at position 1222.
		m.put(R.array.netdisk_names, new String[] {
		    	/* 1 */"Box",
		    	/* 2 */"SugarSync",
		    	/* 3 */"DropBox",
		    	/* 4 */"OneDrive",
		    	/* 5 */"Gdrive",
		    	/* 6 */"S3",
		    	/* 7 */"Yandex",
		    	/* 8 */"MegaCloud",
		    	/* 9 */"KuaiPan",
		    	/* 10 */"KanBox",
		    	/* 11 */"Sina VDisk",
		    	/* 12 */"Baidu NetDisk",
		    	/* 13 */"MediaFire",
		    });
		// Last put, at position 1223, which is stringCount minus one. A put added after it would
		// get 1224 under the same counting. stringCount would then be one short of the number of
		// entries, which costs only a resize.
		m.put(R.string.wifi_es_network_established_withid, 1223);

		// Returns a new map that the caller owns. The String arrays inside are the ones created
		// during this call and are mutable, so writing to an element changes what later get calls
		// on this same map return, but not maps from other calls. SparseArray.get returns null for
		// any id not put here. The map is not synchronized, so sharing it across threads while it
		// is being modified needs outside locking.
		return m;
	}

}
