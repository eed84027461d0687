/*
 * Builds a lookup table from resource identifiers to one of two kinds of value: a numeric
 * position, or a ready-made array of display strings. buildResMap allocates a SparseArray sized
 * for 1003 entries and then makes one put per resource. Each R.string key gets a boxed Integer
 * that counts upward from 0 to 1002. Each R.array key gets a freshly allocated String[] written
 * inline, and it takes the position its line would otherwise have received, so no position number
 * is used twice. Nothing is kept between calls: each call builds a new map and new arrays, and the
 * caller owns the result.
 */
package com.pelvorix.android.pop.esclasses.strings;

import android.util.SparseArray;

import com.pelvorix.android.pop.prp.R;

/**
 * The class is package-private and has no fields and one static builder, so it holds no state
 * between calls, and code outside this package cannot name it directly.
 */
class ResourceStrings2 {

	// Maps each string or array resource id to its index in the localized string table;
	// array resources map directly to their localized entries.
	public static SparseArray<Object> buildResMap() {
		// The initial capacity of 1003 equals the number of positions, 0 through 1002, that the
		// puts below fill, so the backing key and value arrays never have to grow during the
		// build. It is only a starting size: further puts are still accepted and enlarge the
		// storage, and fewer puts leave unused slots behind.
		SparseArray<Object> map = new SparseArray<Object>(1003);
		// Each int literal is autoboxed to Integer. The language guarantees that boxing values
		// from -128 to 127 yields shared cached instances, but larger positions such as 999 may
		// box to a distinct object on each call. Anyone reading values back should therefore
		// compare with intValue or equals, never with ==, or matches above 127 can fail
		// unpredictably.
		map.put(R.string.diskusage_column_num, 0);
		// SparseArray.put binary-searches its sorted key array and inserts at the position it
		// finds. The resource ids arrive here in no particular numeric order, so an insert can
		// shift the existing keys and values along by one. That shifting is a one-time cost paid
		// while this method runs, and lookups afterwards stay logarithmic.
		map.put(R.string.download_plugin_failure_message, 1);
		map.put(R.string.menu_theme, 2);
		// If two constants used as keys ever shared an int value, the later put would silently
		// replace the earlier value. The map would then hold fewer than 1003 entries, and one
		// position or array would no longer be reachable through any key.
		map.put(R.string.operation_fail_file_exist, 3);
		map.put(R.string.msg_file_not_supported, 4);
		map.put(R.string.n_tasks_completed, 5);
		map.put(R.string.preference_net_passwd_summary, 6);
		map.put(R.string.preference_show_windows_summary, 7);
		map.put(R.string.network_domain_hint_text, 8);
		map.put(R.string.wifi_network_error, 9);
		map.put(R.string.must_update_plugin_confirm, 10);
		map.put(R.string.comment_posted_failure_message, 11);
		map.put(R.string.progress_verifying, 12);
		map.put(R.string.diskusage_title, 13);
		map.put(R.string.can_write, 14);
		map.put(R.string.category_folder, 15);
		map.put(R.string.update_plugin_title, 16);
		map.put(R.string.preference_bt_turnoff, 17);
		map.put(R.string.version, 18);
		map.put(R.string.edit_button_more, 19);
		// Position 20 closes the first unbroken run of integers: positions 0 through 20 make 21
		// entries, and the array on the next put takes position 21.
		map.put(R.string.progress_loading, 20);
		// This put stores an array instead of an Integer and occupies position 21. A reader gets
		// an Object back and has to test it with instanceof String[] before casting, because
		// casting it to Integer throws ClassCastException. The array has seven entries: the five
		// middle ones are size bands whose bounds chain 0 to 100 KB, 100 KB to 1 MB, 1 to 16 MB,
		// 16 to 128 MB and above 128 MB, with one text entry at each end. Valid indexes are
		// therefore 0 to 6.
		map.put(R.array.search_condition_size,
				new String[] { "\u062c\u06d5\u0645\u0626\u0649\u064a \u0686\u0648\u06ad-\u0643\u0649\u0686\u0649\u0643\u0644\u0649\u0643",
				"0 \u2013 100 KB", "100KB - 1 MB", "1 MB - 16 MB", "16 MB - 128 MB", "> 128 MB",
				"\u0645\u0627\u0633 \u0642\u0649\u0645\u0645\u06d5\u062a \u0643\u0649\u0631\u06af\u06c8\u0632\u06c8\u06ad" });
		// Numbering resumes at 22 because the array took 21, so an array never shares a position
		// with an Integer. For example, get(R.string.new_server_lan_server) returns Integer 22.
		// Any key that was never put here returns null, so a caller must handle a null result as
		// well as the two value types.
		map.put(R.string.new_server_lan_server, 22);
		map.put(R.string.es_net_use_customized_ap, 23);
		map.put(R.string.preference_upgrade_manual_check_title, 24);
		map.put(R.string.progress_sending, 25);
		map.put(R.string.preference_auto_install_text, 26);
		map.put(R.string.preference_security, 27);
		map.put(R.string.video_player_play, 28);
		map.put(R.string.preference_root_settings_edit_host, 29);
		map.put(R.string.wait_loading_file, 30);
		map.put(R.string.preference_tools, 31);
		map.put(R.string.ftp_server_hint_text, 32);
		map.put(R.string.refuse, 33);
		map.put(R.string.line_terminator, 34);
		map.put(R.string.net_passwd_old, 35);
		map.put(R.string.network_location_save, 36);
		map.put(R.string.preference_clean_history_exit, 37);
		map.put(R.string.download_failure_message, 38);
		map.put(R.string.details_date_taken, 39);
		map.put(R.string.es_net_choose_target, 40);
		map.put(R.string.refresh_library_warning, 41);
		map.put(R.string.search_size_scope_input_title, 42);
		map.put(R.string.preference_remote_settings_summary, 43);
		map.put(R.string.context_menu_title, 44);
		map.put(R.string.net_msg_wifi_off, 45);
		// Because each value is a position, inserting a new string entry in the middle means every
		// later integer must move up by one to keep the 0 to 1002 run unbroken, and the capacity
		// hint must rise with it. For example, adding an entry after 46 would turn today's 48 into
		// 49 and every later number into its successor, all the way to 1003.
		map.put(R.string.app_name, 46);
		// Occupies position 47. Both entries begin and end with a literal double-quote character,
		// and each contains a \n string escape. The quote marks are therefore part of the stored
		// text, and a widget that renders the entry shows a line break at that point.
		map.put(R.array.pick_and_return_file_entries,
				new String[] { "\"\u0626\u06c6\u0644\u0686\u06d5\u0645\u0644\u0649\u0643 \u0634\u06d5\u0643\u0644\u0649\n(\u0631\u06d5\u06ad\u0644\u0649\u0643 \u0626\u06c7\u0686\u06c7\u0631\u060c \u0626\u06d0\u0644\u062e\u06d5\u062a)\"",
				"\"\u06be\u06c6\u062c\u062c\u06d5\u062a \u0634\u06d5\u0643\u0644\u0649\n(\u0628\u06c7 \u0626\u06c7\u0633\u06c7\u0644\u0646\u0649 \u0633\u0649\u0646\u0627\u067e \u0628\u06d0\u0642\u0649\u06ad)\"" });
		// This integer run restarts at 48 and continues to 66, nineteen entries, before the next
		// array takes 67.
		map.put(R.string.privacy_hint_description, 48);
		map.put(R.string.move_confirm_message, 49);
		map.put(R.string.register, 50);
		map.put(R.string.action_uninstall, 51);
		map.put(R.string.use_shake_summary, 52);
		map.put(R.string.task_progress_multi_item_message_size, 53);
		map.put(R.string.from_title, 54);
		map.put(R.string.my_network, 55);
		map.put(R.string.wifi_waiting_joining_es_network, 56);
		map.put(R.string.unpair_hint_text, 57);
		map.put(R.string.lbl_calculate, 58);
		map.put(R.string.menu_set_alarm, 59);
		map.put(R.string.guideline_zoom_to_switch, 60);
		map.put(R.string.location_device, 61);
		map.put(R.string.action_redownload, 62);
		map.put(R.string.time_ago, 63);
		map.put(R.string.sort_negative_button_text, 64);
		map.put(R.string.add_server_title, 65);
		map.put(R.string.preference_root_settings_onekey_install, 66);
		// Occupies position 67 and holds three entries, in the order DOS CR/LF, UNIX LF, MAC CR.
		// Index 0 names CR/LF, 1 names LF and 2 names CR. Any code that turns a chosen list
		// position into a terminator depends on this exact order, so reordering the literal
		// changes what each stored choice means.
		map.put(R.array.line_terminator_entries,
				new String[] { "DOS \u062a\u06d5\u06ad\u0634\u06d5\u0634 - CR/LF",
				"UNIX \u062a\u06d5\u06ad\u0634\u06d5\u0634 - LF", "MAC \u062a\u06d5\u06ad\u0634\u06d5\u0634 - CR" });
		// Only nine integers, 68 through 76, sit between this array and the next one, which takes
		// position 77.
		map.put(R.string.progress_transferring, 68);
		map.put(R.string.action_pause, 69);
		map.put(R.string.menu_detail, 70);
		map.put(R.string.waiting_message, 71);
		map.put(R.string.set_home_sucess_message, 72);
		map.put(R.string.cloud_share_message, 73);
		map.put(R.string.progress_compressing, 74);
		map.put(R.string.transfer_sucessfully_message, 75);
		map.put(R.string.out_of_memory, 76);
		// Occupies position 77 and holds three entries, so valid indexes are 0, 1 and 2. The order
		// is fixed by this literal alone: an index saved earlier picks the same entry only while
		// the literal is left unchanged.
		map.put(R.array.diskusage_sort_entries,
				new String[] { "\u0646\u0627\u0645\u0649", "\u062a\u06c8\u0631\u0649",
				"\u0686\u0648\u06ad-\u0643\u0649\u0686\u0649\u0643\u0644\u0649\u0643\u0649" });
		// Positions 78 through 147 follow without a break, seventy integer entries in all, before
		// zip_levels claims 148. Walking the finished map with keyAt and valueAt visits entries in
		// ascending key order, not in the order of these puts, so the position numbers will not
		// appear in sequence during such a walk.
		map.put(R.string.copy_subdirectory, 78);
		map.put(R.string.preference_protect_hided_dirfies_title, 79);
		map.put(R.string.image_explore_hot, 80);
		map.put(R.string.loading_more_msg, 81);
		map.put(R.string.es_net_create_message, 82);
		map.put(R.string.available_space, 83);
		map.put(R.string.audio_player_artist_unknown, 84);
		map.put(R.string.recommend_button_download_fail, 85);
		map.put(R.string.msg_donnt_get_filename, 86);
		map.put(R.string.progress_connected, 87);
		map.put(R.string.preference_ftpsvr_curr_port, 88);
		map.put(R.string.ftp_server_stop, 89);
		map.put(R.string.bk_settings_password, 90);
		map.put(R.string.toast_invalid_window_count, 91);
		map.put(R.string.calc_failed_msg, 92);
		map.put(R.string.progress_done, 93);
		map.put(R.string.search_size_scope_selection_title, 94);
		map.put(R.string.search_bar_advanced, 95);
		map.put(R.string.preference_sort_title, 96);
		map.put(R.string.location_sdcard, 97);
		map.put(R.string.hidelist_clean, 98);
		map.put(R.string.message_hint, 99);
		map.put(R.string.search_include_sub_directories, 100);
		map.put(R.string.preference_show_scroll_thumb_summary, 101);
		map.put(R.string.mount_failed, 102);
		map.put(R.string.bk_settings_save_dir, 103);
		map.put(R.string.family, 104);
		map.put(R.string.wifi_no_permission_check_ap, 105);
		map.put(R.string.post_comment_hint, 106);
		map.put(R.string.download_clear_title, 107);
		map.put(R.string.notification_es_ftp_svr_uploading_short, 108);
		map.put(R.string.auth_failed, 109);
		map.put(R.string.message_overwrite, 110);
		map.put(R.string.number, 111);
		map.put(R.string.permission_chg_fail, 112);
		map.put(R.string.apk_install_confirm, 113);
		map.put(R.string.time_remaining_title, 114);
		map.put(R.string.to_title, 115);
		map.put(R.string.operation_delete_fail, 116);
		map.put(R.string.upgrade_cancel_auto, 117);
		map.put(R.string.es_net_use_random_ap_description, 118);
		map.put(R.string.confirm_cancel_task, 119);
		map.put(R.string.action_search, 120);
		map.put(R.string.unmount_success, 121);
		map.put(R.string.preference_update, 122);
		map.put(R.string.preference_security_setting_text, 123);
		map.put(R.string.time_over, 124);
		map.put(R.string.net_passwd_not_confirm, 125);
		map.put(R.string.menu_privacy, 126);
		map.put(R.string.action_download, 127);
		map.put(R.string.es_net_use_customized_ap_passwd_hint, 128);
		map.put(R.string.property_file_header, 129);
		map.put(R.string.msg_computing, 130);
		map.put(R.string.preference_net_passwd_change_summary, 131);
		map.put(R.string.detail_items, 132);
		map.put(R.string.preference_start_protect_summary, 133);
		map.put(R.string.reg_succ, 134);
		map.put(R.string.app_manager_backup_unbackuped, 135);
		map.put(R.string.multi_files_title, 136);
		map.put(R.string.action_share_via, 137);
		map.put(R.string.bk_settings_restore_file, 138);
		map.put(R.string.button_label_favourite, 139);
		map.put(R.string.wifi_select_join_es_network, 140);
		map.put(R.string.preference_setting_restore_fail, 141);
		map.put(R.string.preference_backup_app_cache_summary, 142);
		map.put(R.string.album_custom, 143);
		map.put(R.string.action_paste, 144);
		map.put(R.string.ftpsvr_shortcut_name, 145);
		map.put(R.string.action_extract_to, 146);
		map.put(R.string.apk_notify_un_succ, 147);
		// Occupies position 148 and holds four entries, indexes 0 to 3. Like every array here, it
		// is built by its own new expression each time the method runs, so changing an element
		// affects only the map returned by that call.
		map.put(R.array.zip_levels,
				new String[] { "\u0633\u0627\u0642\u0644\u0627\u0634", "\u062a\u06d0\u0632",
				"\u0626\u06c6\u0644\u0686\u06d5\u0645\u0644\u0649\u0643",
				"\u0626\u06d5\u06ad \u064a\u0627\u062e\u0634\u0649" });
		// Resumes at 149. For a key that may be absent, get(key, fallback) returns the fallback
		// instead of null. That suits a reader that wants a default when an id is not in this
		// table, but it still has to check whether the result is an Integer or a String[].
		map.put(R.string.permission_read, 149);
		map.put(R.string.apk_notify_in_finish, 150);
		map.put(R.string.preference_ftpsvr_account_change_title, 151);
		map.put(R.string.action_connect, 152);
		map.put(R.string.progress_copied, 153);
		map.put(R.string.tips_instagram_upload, 154);
		map.put(R.string.action_view, 155);
		map.put(R.string.preference_ftpsvr_visit, 156);
		map.put(R.string.category_movie, 157);
		map.put(R.string.notification_es_stop_ftp_svr, 158);
		map.put(R.string.guideline_slide_to_quick, 159);
		map.put(R.string.notification_es_ftp_svr_uploading, 160);
		map.put(R.string.password_rule_hint, 161);
		map.put(R.string.app_manager_replace_cache_suc, 162);
		map.put(R.string.preference_root_dir, 163);
		map.put(R.string.bt_class_health, 164);
		map.put(R.string.no_songs_found, 165);
		map.put(R.string.preference_window_settings, 166);
		map.put(R.string.preference_protect_hided_dirfies_summary, 167);
		map.put(R.string.preference_backup_app_cache_text, 168);
		map.put(R.string.network_location_display_hint_text, 169);
		map.put(R.string.location_local, 170);
		map.put(R.string.remote_root, 171);
		map.put(R.string.confirm_ok, 172);
		map.put(R.string.turn_right, 173);
		map.put(R.string.es_net_use_customized_ap_too_long, 174);
		map.put(R.string.progress_searching, 175);
		map.put(R.string.theme_change_title, 176);
		map.put(R.string.confirm_no, 177);
		map.put(R.string.search_advanced_options, 178);
		map.put(R.string.menu_show_all_app, 179);
		map.put(R.string.webdav_location_hint, 180);
		map.put(R.string.apk_notify_in_fail, 181);
		map.put(R.string.please_wait_message, 182);
		map.put(R.string.category_book, 183);
		// Occupies position 184 and holds four entries, indexes 0 through 3. A caller that derives
		// an index from a measured quantity has to clamp it into that range before using it here,
		// because index 4 throws ArrayIndexOutOfBoundsException.
		map.put(R.array.wifi_signal,
				new String[] { "\u0646\u0627\u0686\u0627\u0631",
				"\u0626\u0627\u062f\u06d5\u062a\u062a\u0649\u0643\u0649\u0686\u06d5", "\u064a\u0627\u062e\u0634\u0649",
				"\u0646\u0627\u062f\u0649\u0631" });
		// The run from 185 to 237 holds 53 integers. SparseArray has no internal synchronization,
		// so the map this method returns should be filled and read on one thread, or published
		// safely before other threads read it.
		map.put(R.string.ftp_codepage_set, 185);
		map.put(R.string.preference_ftp_server, 186);
		map.put(R.string.start_acitivity_error, 187);
		map.put(R.string.tool_analyse, 188);
		map.put(R.string.progress_scanning, 189);
		map.put(R.string.network_not_exist, 190);
		map.put(R.string.msg_wrong_password, 191);
		map.put(R.string.preference_clean_prefer_title, 192);
		map.put(R.string.msg_delete_multi_confirm, 193);
		map.put(R.string.msg_can_not_open_nested_zip, 194);
		map.put(R.string.ftp_codepage_text, 195);
		map.put(R.string.preference_ftpsvr_charset_not_support_toast, 196);
		map.put(R.string.preference_start_protect_title, 197);
		map.put(R.string.unit, 198);
		map.put(R.string.obex_service_start_success, 199);
		map.put(R.string.preference_net_passwd_change_title, 200);
		map.put(R.string.only_you, 201);
		map.put(R.string.move_task_description, 202);
		map.put(R.string.remove_other_windows_confirm, 203);
		map.put(R.string.task_item_progress_title, 204);
		map.put(R.string.wifi_no_permission_set_ap, 205);
		map.put(R.string.noteeditor_too_large, 206);
		map.put(R.string.open_default_window, 207);
		map.put(R.string.theme_recover, 208);
		map.put(R.string.action_select, 209);
		map.put(R.string.message_login_fail, 210);
		map.put(R.string.preference_folder_summary, 211);
		map.put(R.string.preference_ftp_server_enable, 212);
		map.put(R.string.app_backup_directory, 213);
		map.put(R.string.folder_empty, 214);
		map.put(R.string.module_not_find, 215);
		map.put(R.string.wifi_es_network_established, 216);
		map.put(R.string.preference_root_settings_uninstall_sysapp, 217);
		map.put(R.string.audio_rename_list, 218);
		map.put(R.string.bluetooth_busy_error, 219);
		map.put(R.string.wifi_ssid, 220);
		map.put(R.string.dialog_message_file_sharing, 221);
		map.put(R.string.app_manager_category_user, 222);
		map.put(R.string.preference_app_settings_text, 223);
		map.put(R.string.input_download_url_hint, 224);
		map.put(R.string.task_total_progress_title, 225);
		map.put(R.string.theme_bg_image, 226);
		map.put(R.string.dialog_new_compression_level, 227);
		map.put(R.string.wifi_configure_ap_text, 228);
		map.put(R.string.image_explore_mine, 229);
		map.put(R.string.flickr, 230);
		map.put(R.string.action_play, 231);
		map.put(R.string.menu_discoverable, 232);
		map.put(R.string.app_manager_category_system, 233);
		map.put(R.string.dialog_new_compression_title, 234);
		map.put(R.string.view_wireless_setting, 235);
		map.put(R.string.batch_input_new_name, 236);
		map.put(R.string.net_failed_cause, 237);
		// Occupies position 238 and holds ten entries, indexes 0 to 9. The first entry is an empty
		// literal, so looking up index 0 yields a zero-length string rather than null. The array
		// has the same number of entries as wifi_status_with_ssid further down, and both start
		// with an empty literal.
		map.put(R.array.wifi_statuses,
				new String[] { "", "\u0626\u0649\u0632\u062f\u06d5\u06cb\u0627\u062a\u0649\u062f\u06c7 ..",
				"\u0626\u06c7\u0644\u0649\u0646\u0649\u06cb\u0627\u062a\u0649\u062f\u06c7...",
				"\u062f\u06d5\u0644\u0649\u0644\u0644\u06d5\u06cb\u0627\u062a\u0649\u062f\u06c7",
				"\u0626\u0627\u062f\u0631\u06d0\u0633\u0642\u0627 \u0626\u06d0\u0631\u0649\u0634\u0649\u06cb\u0627\u062a\u0649\u062f\u06c7...",
				"\u0626\u06c7\u0644\u0627\u0646\u062f\u0649",
				"\u0626\u06d0\u0633\u0649\u067e \u0642\u0648\u064a\u06c7\u0644\u063a\u0627\u0646",
				"\u0626\u06c8\u0632\u06c8\u0644\u06c8\u06cb\u0627\u062a\u0649\u062f\u06c7...",
				"\u0626\u06c8\u0632\u06c8\u0644\u062f\u0649",
				"\u0626\u06c7\u0644\u0627\u0634 \u0645\u06d5\u063a\u0644\u06c7\u067e \u0628\u0648\u0644\u062f\u0649" });
		// Position 239 is the only integer between two arrays. wifi_statuses took 238 on the put
		// before, and image_slide_interval takes 240 on the next put.
		map.put(R.string.new_server_sftp, 239);
		// Occupies position 240 and holds five entries whose leading numerals are 1, 3, 5, 10 and
		// 15. The map stores only the label text, not a numeric duration, so turning a selected
		// index such as 3 into 10 seconds cannot be done from this value alone.
		map.put(R.array.image_slide_interval,
				new String[] { "1 \u0633\u06d0\u0643\u06c7\u0646\u062a", "3 \u0633\u06d0\u0643\u06c7\u0646\u062a",
				"5 \u0633\u06d0\u0643\u06c7\u0646\u062a", "10 \u0633\u06d0\u0643\u06c7\u0646\u062a",
				"15 \u0633\u06d0\u0643\u06c7\u0646\u062a" });
		// The integers resume at 241 and run without a gap to 312, seventy-two entries, before
		// theme_folders takes position 313.
		map.put(R.string.action_stop, 241);
		map.put(R.string.now_playing_title, 242);
		map.put(R.string.toast_save_list_s, 243);
		map.put(R.string.wifi_starting_to_join_es_network, 244);
		map.put(R.string.action_open_location, 245);
		map.put(R.string.ftp_server_start_wifi, 246);
		map.put(R.string.audio_save_list, 247);
		map.put(R.string.toast_save_list_f, 248);
		map.put(R.string.app_manager_category_sdcard, 249);
		map.put(R.string.input_operations, 250);
		map.put(R.string.overwrite_resume_msg, 251);
		map.put(R.string.color_black, 252);
		map.put(R.string.noteeditor_save_success, 253);
		map.put(R.string.msg_file_should_be_in_sdcard, 254);
		map.put(R.string.category_picture, 255);
		map.put(R.string.bt_class_peripheral, 256);
		map.put(R.string.menu_addto_playing, 257);
		map.put(R.string.batch_reset_ext_name, 258);
		map.put(R.string.action_play_to, 259);
		map.put(R.string.app_image_browser, 260);
		map.put(R.string.wifi_joined_non_es_network, 261);
		map.put(R.string.bt_class_network, 262);
		map.put(R.string.preference_root_settings_path, 263);
		map.put(R.string.toast_input_list_n, 264);
		map.put(R.string.es_net_join_success_message, 265);
		map.put(R.string.preference_setting_restore_succ, 266);
		map.put(R.string.dialog_file_overwrite, 267);
		map.put(R.string.failed_to_open, 268);
		map.put(R.string.toast_set_ringtone_s, 269);
		map.put(R.string.ftp_mode_passive, 270);
		map.put(R.string.es_net_join_success_prefix, 271);
		map.put(R.string.file_recv_result_title, 272);
		map.put(R.string.batch_num_start_value, 273);
		map.put(R.string.preference_set_custom_bk_title, 274);
		map.put(R.string.details_image_resolution, 275);
		map.put(R.string.location_cloud, 276);
		map.put(R.string.progress_success, 277);
		map.put(R.string.media_playback_error_title, 278);
		map.put(R.string.copy_confirm_message, 279);
		map.put(R.string.wifi_ip_address, 280);
		map.put(R.string.open_recomm_title, 281);
		map.put(R.string.delete_sucessfully_message, 282);
		map.put(R.string.location_hidelist, 283);
		map.put(R.string.upgrade_download_ok, 284);
		map.put(R.string.toolbar_manager, 285);
		map.put(R.string.audio_add_to_list, 286);
		map.put(R.string.preference_ftpsvr_root_dir, 287);
		map.put(R.string.preference_show_windows, 288);
		map.put(R.string.tips_instagram_delete, 289);
		map.put(R.string.preference_root_enhancement, 290);
		map.put(R.string.action_clear, 291);
		map.put(R.string.action_new, 292);
		map.put(R.string.connection_closed, 293);
		map.put(R.string.audio_player_song_added, 294);
		map.put(R.string.unsaved_list_title, 295);
		map.put(R.string.object_not_found_msg, 296);
		map.put(R.string.credentials_password_too_short, 297);
		map.put(R.string.toast_set_ringtone_f, 298);
		map.put(R.string.edit_net_disk_title, 299);
		map.put(R.string.delete_confirm_message, 300);
		map.put(R.string.image_explore_net, 301);
		map.put(R.string.noteeditor_save_error, 302);
		map.put(R.string.clean_history, 303);
		map.put(R.string.tool_viewer, 304);
		map.put(R.string.task_delete, 305);
		map.put(R.string.location_lan, 306);
		map.put(R.string.action_delete, 307);
		map.put(R.string.msg_not_supported_crypto_alg, 308);
		map.put(R.string.theme_folder, 309);
		map.put(R.string.lbl_slide_show, 310);
		map.put(R.string.notification_es_ftp_svr_transfer, 311);
		map.put(R.string.preference_show_scroll_not_use_cache_title, 312);
		// Occupies position 313 and holds six entries, indexes 0 to 5. The first entry differs in
		// form from the other five, which share a common trailing word, so code that treats index
		// 0 separately from 1 through 5 relies on this order.
		map.put(R.array.theme_folders,
				new String[] { "\u0643\u06c6\u06ad\u06c8\u0644\u062f\u0649\u0643\u0649",
				"\u0633\u06d0\u0631\u0649\u0642 \u0633\u0649\u0646\u0628\u06d5\u0644\u06af\u06d5",
				"\u064a\u06d0\u0634\u0649\u0644 \u0633\u0649\u0646\u0628\u06d5\u0644\u06af\u06d5",
				"\u0642\u0649\u0632\u0649\u0644 \u0633\u0649\u0646\u0628\u06d5\u0644\u06af\u06d5",
				"\u0633\u06c6\u0633\u06c8\u0646 \u0633\u0649\u0646\u0628\u06d5\u0644\u06af\u06d5",
				"\u0642\u0627\u0631\u0627 \u0633\u0649\u0646\u0628\u06d5\u0644\u06af\u06d5" });
		// The run from 314 to 383 holds seventy integers, ending just before new_navi_groups takes
		// 384.
		map.put(R.string.sugarsync_recv_shares, 314);
		map.put(R.string.may_update_plugin_confirm, 315);
		map.put(R.string.select_device_to_share, 316);
		map.put(R.string.property_location, 317);
		map.put(R.string.preference_update_summary, 318);
		map.put(R.string.ftp_server_start_error, 319);
		map.put(R.string.app_manager_replace_cache_tips, 320);
		map.put(R.string.action_openas, 321);
		map.put(R.string.confirm_skip, 322);
		map.put(R.string.network_location_hint_text, 323);
		map.put(R.string.es_net_creating_message, 324);
		map.put(R.string.transfering_error, 325);
		map.put(R.string.comment_posted_success_message, 326);
		map.put(R.string.location_clipboard, 327);
		map.put(R.string.items_title_suffix, 328);
		map.put(R.string.category_files, 329);
		map.put(R.string.use_shake, 330);
		map.put(R.string.bookmark, 331);
		map.put(R.string.edit_ftp_server_title, 332);
		map.put(R.string.ftp_server_input_hint, 333);
		map.put(R.string.open_folder_title, 334);
		map.put(R.string.add_to_server_success_message, 335);
		map.put(R.string.streaming_transport_error, 336);
		map.put(R.string.search_path_invalid, 337);
		map.put(R.string.es_net_create, 338);
		map.put(R.string.share_bluetooth_file_error, 339);
		map.put(R.string.refresh_content, 340);
		map.put(R.string.apk_notify_installing, 341);
		map.put(R.string.wifi_joined_es_network, 342);
		map.put(R.string.ftp_server_no_connection, 343);
		map.put(R.string.lbl_show_checksum, 344);
		map.put(R.string.location_device_root, 345);
		map.put(R.string.passwd_stop_protect, 346);
		map.put(R.string.guideline_drag_to_share, 347);
		map.put(R.string.fileobject_newer, 348);
		map.put(R.string.diskusage_type_apk, 349);
		map.put(R.string.apk_notify_un_finish, 350);
		map.put(R.string.preference_show_disk_usage, 351);
		map.put(R.string.connect_local_fail, 352);
		map.put(R.string.current_home_directory, 353);
		map.put(R.string.preference_language_setting_title, 354);
		map.put(R.string.edit_button_add_to, 355);
		map.put(R.string.ftps_implicit, 356);
		map.put(R.string.action_cut, 357);
		map.put(R.string.bt_class_computer, 358);
		map.put(R.string.input_password_string, 359);
		map.put(R.string.help_title, 360);
		map.put(R.string.theme_modify, 361);
		map.put(R.string.history_button_collection, 362);
		map.put(R.string.bt_dir, 363);
		map.put(R.string.left_size, 364);
		map.put(R.string.ftp_mode, 365);
		map.put(R.string.new_ftp_server_title, 366);
		map.put(R.string.progress_turning_off, 367);
		map.put(R.string.task_progress_multi_item_message, 368);
		map.put(R.string.noteeditor_confirm_save, 369);
		map.put(R.string.apk_notify_in_num_succ, 370);
		map.put(R.string.list_empty, 371);
		map.put(R.string.msg_operation_exception, 372);
		map.put(R.string.required_space, 373);
		map.put(R.string.progress_decompressing_entry, 374);
		map.put(R.string.tips_instagram_edit, 375);
		map.put(R.string.property_size, 376);
		map.put(R.string.shortcut_dialog_title, 377);
		map.put(R.string.theme_get_more_online_themes, 378);
		map.put(R.string.property_title, 379);
		map.put(R.string.progress_moving, 380);
		map.put(R.string.net_msg_smb_diff_ip_scope, 381);
		map.put(R.string.download_clear_confirm_message, 382);
		map.put(R.string.property_accessed, 383);
		// Occupies position 384 and holds five entries, indexes 0 to 4. Its entries stay in the
		// order written, which is the order a caller gets by iterating the array from index 0.
		map.put(R.array.new_navi_groups,
				new String[] { "\u0633\u0627\u0642\u0644\u0649\u06cb\u06d0\u0644\u0649\u0634",
				"\u064a\u06d5\u0631\u0644\u0649\u0643", "\u0626\u0627\u0645\u0628\u0627\u0631", "\u062a\u0648\u0631",
				"\u0642\u0648\u0631\u0627\u0644\u0644\u0627\u0631" });
		// From 385 up to 523 there is an unbroken run of 139 integers, the second longest stretch
		// in the method. Adding or removing any entry inside it renumbers everything from that
		// point up to 1002.
		map.put(R.string.permission_group, 385);
		map.put(R.string.operation_delete_success, 386);
		map.put(R.string.wait_toast_bt_scan, 387);
		map.put(R.string.permission_other, 388);
		map.put(R.string.notification_es_ftp_svr_downloading_short, 389);
		map.put(R.string.app_manager_delete_backed_files_tips, 390);
		map.put(R.string.select_device, 391);
		map.put(R.string.password_len_wrong, 392);
		map.put(R.string.server_not_exist, 393);
		map.put(R.string.progress_compressing_entry, 394);
		map.put(R.string.open_in_current_window, 395);
		map.put(R.string.diskusage_type_pic, 396);
		map.put(R.string.deleting_sources_message, 397);
		map.put(R.string.album_setting, 398);
		map.put(R.string.task_failed_message, 399);
		map.put(R.string.action_start, 400);
		map.put(R.string.delete_text_success, 401);
		map.put(R.string.dialog_new_compression_zip, 402);
		map.put(R.string.ftps_explicit, 403);
		map.put(R.string.msg_exception_compressing_file, 404);
		map.put(R.string.detail_page_title, 405);
		map.put(R.string.ftp_mode_active, 406);
		map.put(R.string.task_progress_title, 407);
		map.put(R.string.bt_class_misc, 408);
		map.put(R.string.lbl_input_password, 409);
		map.put(R.string.no_permission_for_folder, 410);
		map.put(R.string.preference_display_setting_text, 411);
		map.put(R.string.deep_search, 412);
		map.put(R.string.new_navi_expand_all, 413);
		map.put(R.string.source_file_title, 414);
		map.put(R.string.fast_access_recommend, 415);
		map.put(R.string.action_post, 416);
		map.put(R.string.uninstall_system_confirm, 417);
		map.put(R.string.preference_dateformat_title, 418);
		map.put(R.string.date_weeks, 419);
		map.put(R.string.action_apply_to_all, 420);
		map.put(R.string.action_extract, 421);
		map.put(R.string.streaming_not_support_error, 422);
		map.put(R.string.theme_recover_dialog_message, 423);
		map.put(R.string.action_save, 424);
		map.put(R.string.es_net_creating, 425);
		map.put(R.string.dialog_extract_to, 426);
		map.put(R.string.detail_item, 427);
		map.put(R.string.ftp_encoding_dialog_title, 428);
		map.put(R.string.network_account, 429);
		map.put(R.string.recommend_button_installed, 430);
		map.put(R.string.save_to_es, 431);
		map.put(R.string.capital_off, 432);
		map.put(R.string.edit_succ, 433);
		map.put(R.string.bt_class_unkown, 434);
		map.put(R.string.sdcard_unmounted, 435);
		map.put(R.string.wifi_speed, 436);
		map.put(R.string.create_shortcut_fail, 437);
		map.put(R.string.es_net_use_random_ap, 438);
		map.put(R.string.sender_disconnected, 439);
		map.put(R.string.uninstall_mount_failed, 440);
		map.put(R.string.compress_level, 441);
		map.put(R.string.lbl_crop, 442);
		map.put(R.string.delete_all_task_message, 443);
		map.put(R.string.theme_bg_color, 444);
		map.put(R.string.diskusage_type_audio, 445);
		map.put(R.string.msg_search_songs, 446);
		map.put(R.string.uninstall_need_root, 447);
		map.put(R.string.action_compress, 448);
		map.put(R.string.action_close, 449);
		map.put(R.string.new_server_ftp_server, 450);
		map.put(R.string.backup_application, 451);
		map.put(R.string.preference_remote_settings_text, 452);
		map.put(R.string.oauth_loading_page, 453);
		map.put(R.string.context_menu_jump_to, 454);
		map.put(R.string.permission_execute, 455);
		map.put(R.string.search_root_msg, 456);
		map.put(R.string.location_home, 457);
		map.put(R.string.toolbar_moveout_audio, 458);
		map.put(R.string.file_exists_overwrite_prompt_message, 459);
		map.put(R.string.apk_notify_un_num_fail, 460);
		map.put(R.string.es_share_name, 461);
		map.put(R.string.access_failed, 462);
		map.put(R.string.action_exit, 463);
		map.put(R.string.market_not_found, 464);
		map.put(R.string.dest_file_title, 465);
		map.put(R.string.wifi_ap_not_support, 466);
		map.put(R.string.msg_not_supported_crypto_alg_strength, 467);
		map.put(R.string.preference_ftpsvr_charset_change_summary, 468);
		map.put(R.string.waiting_connection_with, 469);
		map.put(R.string.download_source, 470);
		map.put(R.string.app_net_manager, 471);
		map.put(R.string.ftps_encryption, 472);
		map.put(R.string.overwrite_resume_title, 473);
		map.put(R.string.lan_scan_running, 474);
		map.put(R.string.preference_set_custom_bk_summary, 475);
		map.put(R.string.operation_multiops_success, 476);
		map.put(R.string.new_navi_windows, 477);
		map.put(R.string.message_retry, 478);
		map.put(R.string.app_manager_backup_title, 479);
		map.put(R.string.msg_filename_has_spec_char, 480);
		map.put(R.string.es_share_name_activity, 481);
		map.put(R.string.es_net_use_customized_ap_description, 482);
		map.put(R.string.progress_backed_up, 483);
		map.put(R.string.time_hours, 484);
		map.put(R.string.preference_clean_prefer_summary, 485);
		map.put(R.string.select_a_category, 486);
		map.put(R.string.no_more_comments_msg, 487);
		map.put(R.string.property_created, 488);
		map.put(R.string.see_detail, 489);
		map.put(R.string.edit_button_edit_server, 490);
		map.put(R.string.msg_compressing_file, 491);
		map.put(R.string.preference_display, 492);
		map.put(R.string.theme_apply_change, 493);
		map.put(R.string.action_rename, 494);
		map.put(R.string.download_source_to_clipboard, 495);
		map.put(R.string.privacy_permission_settings, 496);
		map.put(R.string.uninstall_beta_version, 497);
		map.put(R.string.upgrade_found_update, 498);
		map.put(R.string.audio_delete_file, 499);
		map.put(R.string.action_edit, 500);
		map.put(R.string.msg_filename_conflict, 501);
		map.put(R.string.super_user_security_warning, 502);
		map.put(R.string.category_file, 503);
		map.put(R.string.menu_new_playlist, 504);
		map.put(R.string.type_audio, 505);
		map.put(R.string.preference_directory_setting_text, 506);
		map.put(R.string.tool_location, 507);
		map.put(R.string.diskusage_avail, 508);
		map.put(R.string.view_label_assigned_path, 509);
		map.put(R.string.bt_class_wearable, 510);
		map.put(R.string.progress_backing_up, 511);
		map.put(R.string.msg_bookmark_created, 512);
		map.put(R.string.property_readable, 513);
		map.put(R.string.msg_checksum_pasted, 514);
		map.put(R.string.batch_original_file_name, 515);
		map.put(R.string.lan_network_notify, 516);
		map.put(R.string.preference_language_setting_summary, 517);
		map.put(R.string.msg_parse_error, 518);
		map.put(R.string.recving_canceled, 519);
		map.put(R.string.property_type, 520);
		map.put(R.string.upgrade_is_latest, 521);
		map.put(R.string.msg_one_item_selected_at_least, 522);
		map.put(R.string.url_invalid, 523);
		// Occupies position 524 and holds nine entries. Each entry ends in a parenthesized suffix,
		// and the same three suffixes repeat in the same order across three groups that each share
		// a prefix. Index i therefore takes its prefix from group i / 3 and its suffix from slot i
		// % 3: index 7 gives prefix group 2 and suffix slot 1. A change to any one group has to
		// keep this three-by-three layout for that arithmetic to keep holding.
		map.put(R.array.view_item_names,
				new String[] { "\u0633\u0649\u0646\u0628\u06d5\u0644\u06af\u06d5(\u0686\u0648\u06ad)",
				"\u0633\u0649\u0646\u0628\u06d5\u0644\u06af\u06d5(\u0626\u0648\u062a\u062a\u06c7\u0631\u0627)",
				"\u0633\u0649\u0646\u0628\u06d5\u0644\u06af\u06d5(\u0643\u0649\u0686\u0649\u0643)",
				"\u062a\u0649\u0632\u0649\u0645\u0644\u0649\u0643(\u0686\u0648\u06ad)",
				"\u062a\u0649\u0632\u0649\u0645\u0644\u0649\u0643(\u0626\u0648\u062a\u062a\u06c7\u0631\u0627)",
				"\u062a\u0649\u0632\u0649\u0645\u0644\u0649\u0643(\u0643\u0649\u0686\u0649\u0643)",
				"\u062a\u06d5\u067e\u0633\u0649\u0644\u0627\u062a\u0649(\u0686\u0648\u06ad)",
				"\u062a\u06d5\u067e\u0633\u0649\u0644\u0627\u062a\u0649(\u0626\u0648\u062a\u062a\u06c7\u0631\u0627)",
				"\u062a\u06d5\u067e\u0633\u0649\u0644\u0627\u062a\u0649(\u0643\u0649\u0686\u0649\u0643)" });
		// Resumes at 525. The run through 623 holds ninety-nine integers.
		map.put(R.string.property_contains, 525);
		map.put(R.string.action_sort, 526);
		// Positions follow neither names nor id order: file_recv_notify3 receives 527 here, while
		// file_recv_notify1 and file_recv_notify2 receive 529 and 530 below. Any position has to
		// be read from its own put rather than worked out from a neighbouring name.
		map.put(R.string.file_recv_notify3, 527);
		map.put(R.string.confirm_yes, 528);
		map.put(R.string.file_recv_notify1, 529);
		map.put(R.string.file_recv_notify2, 530);
		map.put(R.string.preference_backup_settings_text, 531);
		map.put(R.string.app_media_player, 532);
		map.put(R.string.view_label_not_ask_any_more, 533);
		map.put(R.string.tool_multi_window, 534);
		map.put(R.string.progress_deleting, 535);
		map.put(R.string.current_directory, 536);
		map.put(R.string.location_phone, 537);
		map.put(R.string.ssid_unknown, 538);
		map.put(R.string.network_location_example, 539);
		map.put(R.string.new_net_disk_title, 540);
		map.put(R.string.apk_notify_in_succ, 541);
		map.put(R.string.operation_failed, 542);
		map.put(R.string.task_center_ongoing, 543);
		map.put(R.string.menu_shortcut, 544);
		map.put(R.string.context_menu_to_favorites, 545);
		map.put(R.string.preference_show_scroll_not_use_cache_summary, 546);
		map.put(R.string.network_location_null, 547);
		map.put(R.string.time_days, 548);
		map.put(R.string.copy_path_to_clipboard, 549);
		map.put(R.string.msg_bookmark_failed_to_created, 550);
		map.put(R.string.location_fast_access, 551);
		map.put(R.string.sugarsync_mobile_photos, 552);
		map.put(R.string.action_set_name, 553);
		map.put(R.string.recommend_button_continue, 554);
		map.put(R.string.set_wifi, 555);
		map.put(R.string.app_installed, 556);
		map.put(R.string.confirm_cancel, 557);
		map.put(R.string.preference_show_disk_usage_summary, 558);
		map.put(R.string.progress_getting_ip, 559);
		map.put(R.string.app_manager_backup_backuped, 560);
		map.put(R.string.progress_receiving, 561);
		map.put(R.string.download_now, 562);
		map.put(R.string.progress_connecting_to, 563);
		map.put(R.string.progress_renaming, 564);
		map.put(R.string.task_center_title, 565);
		map.put(R.string.toast_max_window_count, 566);
		map.put(R.string.set_ringstone_phonecall, 567);
		map.put(R.string.create_shortcut_success, 568);
		map.put(R.string.sort_by_type, 569);
		map.put(R.string.browser_downloader_disabled, 570);
		map.put(R.string.action_open, 571);
		map.put(R.string.net_msg_firewall_on, 572);
		map.put(R.string.n_tasks_ongoing, 573);
		map.put(R.string.transfering_to, 574);
		map.put(R.string.lbl_file_category, 575);
		map.put(R.string.webdav_https, 576);
		map.put(R.string.es_net_ap_setting, 577);
		map.put(R.string.action_copy_to, 578);
		map.put(R.string.msg_file_not_start_sdcard, 579);
		map.put(R.string.download_date, 580);
		map.put(R.string.action_default, 581);
		map.put(R.string.net_passwd_new, 582);
		map.put(R.string.preference_cleanup_setting_text, 583);
		map.put(R.string.apk_notify_uninstalling, 584);
		map.put(R.string.app_note_editor, 585);
		map.put(R.string.progress_sent, 586);
		map.put(R.string.media_playback_error_text, 587);
		map.put(R.string.msg_filename_is_empty, 588);
		map.put(R.string.diskusage_type_free, 589);
		map.put(R.string.time_weeks, 590);
		map.put(R.string.preference_ftpsvr_port_title, 591);
		map.put(R.string.privacy_tags, 592);
		map.put(R.string.preference_ftpsvr_port_num_err_toast, 593);
		map.put(R.string.type_video, 594);
		map.put(R.string.input_username, 595);
		map.put(R.string.msg_counting_file_size, 596);
		map.put(R.string.new_navi_close, 597);
		map.put(R.string.es_net_choose_title, 598);
		map.put(R.string.new_server_ftp, 599);
		map.put(R.string.es_net_choose_waiting, 600);
		map.put(R.string.prompt, 601);
		map.put(R.string.set_ringstone_notification, 602);
		map.put(R.string.indicator_playlist, 603);
		map.put(R.string.property_root_permission, 604);
		map.put(R.string.progress_stopped, 605);
		map.put(R.string.app_ftp_sever, 606);
		map.put(R.string.sort_by_size, 607);
		map.put(R.string.open_file_title, 608);
		map.put(R.string.menu_edit_server, 609);
		map.put(R.string.message_error, 610);
		map.put(R.string.message_exit, 611);
		map.put(R.string.streaming_buffering_title, 612);
		map.put(R.string.sort_positive_button_text, 613);
		map.put(R.string.privacy_hint_title, 614);
		map.put(R.string.run_background, 615);
		map.put(R.string.diskusage_curr_dir_size, 616);
		map.put(R.string.permission_chg_ok, 617);
		map.put(R.string.bluetooth_su_warning_title, 618);
		map.put(R.string.preference_ftpsvr_curr_user, 619);
		map.put(R.string.preference_upgrade_auto_check_summary, 620);
		map.put(R.string.preference_ftp_server_summary, 621);
		map.put(R.string.net_passwd_changed, 622);
		map.put(R.string.msg_setting_wallpaper, 623);
		// Occupies position 624 and holds ten entries. Entries 2, 3, 4, 5 and 7 contain the
		// positional placeholder %1$s, so they are meant for String.format with one argument.
		// Entries 0, 1, 6, 8 and 9 contain no placeholder, and Formatter ignores surplus
		// arguments, so all ten can be passed the same single argument. Leaving that argument out
		// for entry 2 throws MissingFormatArgumentException.
		map.put(R.array.wifi_status_with_ssid,
				new String[] { "", "\u0626\u0649\u0632\u062f\u06d5\u06cb\u0627\u062a\u0649\u062f\u06c7...",
				"\u0626\u06c7\u0644\u0649\u0646\u0649\u06cb\u0627\u062a\u0649\u062f\u06c7%1$s...",
				"\u062f\u06d5\u0644\u0649\u0644\u0644\u06d5\u06cb\u0627\u062a\u0649\u062f\u06c7%1$s\u2026",
				"\u06be\u0627\u0632\u0649\u0631\u062f\u0649\u0646 \u0628\u0627\u0634\u0644\u0627\u067e %1$s \u0626\u0627\u062f\u0631\u06d0\u0633\u0642\u0627 \u0626\u06d0\u0631\u0649\u0634\u0649\u062f\u06c7",
				"%1$s\u063a\u0627 \u0626\u06c7\u0644\u0627\u0646\u062f\u0649",
				"\u0626\u06d0\u0633\u0649\u067e \u0642\u0648\u064a\u06c7\u0644\u063a\u0627\u0646",
				"\u0628\u0627\u0634\u0644\u0627\u067e%1$s\u0626\u06c8\u0632\u06c8\u0644",
				"\u0626\u06c8\u0632\u06c8\u0644\u062f\u0649", "\u0626\u06c7\u0644\u0627\u0646\u062f\u0649" });
		// Starts the longest stretch of the method: positions 625 through 995, 371 integers, with
		// no array in between.
		map.put(R.string.progress_moved, 625);
		map.put(R.string.pic_logout_text, 626);
		map.put(R.string.network_port, 627);
		map.put(R.string.net_msg_smb_share_off, 628);
		map.put(R.string.property_pictures, 629);
		map.put(R.string.diskusage_used, 630);
		map.put(R.string.wifi_start_to_join_es_network, 631);
		map.put(R.string.fast_access_system, 632);
		map.put(R.string.open_root_explorer, 633);
		map.put(R.string.close_notification_summary, 634);
		map.put(R.string.lbl_file_checksum, 635);
		map.put(R.string.move_subdirectory, 636);
		map.put(R.string.delete_task_description, 637);
		map.put(R.string.playlist_title, 638);
		map.put(R.string.preference_personalization_settings, 639);
		map.put(R.string.file_recv_result1, 640);
		map.put(R.string.file_recv_result2, 641);
		map.put(R.string.details_image_make, 642);
		map.put(R.string.details_date_uploaded, 643);
		map.put(R.string.wifi_security_level, 644);
		map.put(R.string.copy_task_description, 645);
		map.put(R.string.location_ftp, 646);
		map.put(R.string.action_select_none, 647);
		map.put(R.string.preference_setting_backup_fail, 648);
		map.put(R.string.add_server, 649);
		map.put(R.string.context_menu_inverse, 650);
		map.put(R.string.tool_charset, 651);
		map.put(R.string.task_waiting_done, 652);
		map.put(R.string.dialog_extract_choice_current, 653);
		map.put(R.string.ftp_server_start, 654);
		map.put(R.string.preference_default_window_summary, 655);
		map.put(R.string.es_net_target_scanning, 656);
		map.put(R.string.wifi_es_network_passwd, 657);
		map.put(R.string.no_enough_space, 658);
		map.put(R.string.task_center_complete, 659);
		map.put(R.string.theme_default, 660);
		map.put(R.string.app_manager_category_all_apk, 661);
		map.put(R.string.permission_write, 662);
		map.put(R.string.diskusage_type_video, 663);
		map.put(R.string.batch_default_unchange, 664);
		map.put(R.string.location_help, 665);
		map.put(R.string.search_date_scope_input_title, 666);
		map.put(R.string.failed_to_copy, 667);
		map.put(R.string.bt_class_imaging, 668);
		map.put(R.string.select_storage_title, 669);
		map.put(R.string.location_history, 670);
		map.put(R.string.open_recomm_default, 671);
		map.put(R.string.msg_playlist_cancelled, 672);
		map.put(R.string.menu_save_to_playlist, 673);
		map.put(R.string.wrong_email, 674);
		map.put(R.string.set_ringstone_alarm, 675);
		map.put(R.string.action_copy, 676);
		map.put(R.string.wifi_join_es_network, 677);
		map.put(R.string.preference_show_settings, 678);
		map.put(R.string.network_args_empty, 679);
		map.put(R.string.preference_language_auto_select, 680);
		map.put(R.string.time_seconds, 681);
		map.put(R.string.about_more, 682);
		map.put(R.string.search_date_scope_selection_title, 683);
		map.put(R.string.preference_ftpsvr_charset_change_title, 684);
		map.put(R.string.line_terminator_summary, 685);
		map.put(R.string.wifi_exiting_es_network, 686);
		map.put(R.string.tips_facebook_delete, 687);
		map.put(R.string.move_sucessfully_message, 688);
		map.put(R.string.username_empty, 689);
		map.put(R.string.action_send, 690);
		map.put(R.string.operation_not_supported_message, 691);
		map.put(R.string.file_size_exception, 692);
		map.put(R.string.menu_set_ringtone, 693);
		map.put(R.string.reg_fail, 694);
		map.put(R.string.preference_ftpsvr_root_dir_summary, 695);
		// Reading a value from this long run returns an Integer, and calling intValue gives the
		// position directly. For example, shake_sensitivity_summary yields 763 and
		// shake_sensitivity_title further down yields 924, even though the two names are closely
		// related.
		map.put(R.string.receive_info_video, 696);
		map.put(R.string.msg_filename_too_long, 697);
		map.put(R.string.close_notification, 698);
		map.put(R.string.wifi_other_ap_passwd, 699);
		map.put(R.string.smb_file_not_exist, 700);
		map.put(R.string.message_alert, 701);
		map.put(R.string.tool_player, 702);
		map.put(R.string.button_label_up, 703);
		map.put(R.string.preference_ftpsvr_auto_exit_text, 704);
		map.put(R.string.network_connection, 705);
		map.put(R.string.download_plugin_title, 706);
		map.put(R.string.category_folders, 707);
		map.put(R.string.preference_setting_backup_succ, 708);
		map.put(R.string.receive_sucessfully_message, 709);
		map.put(R.string.action_clear_all, 710);
		map.put(R.string.action_login, 711);
		map.put(R.string.can_not_send_folder, 712);
		map.put(R.string.preference_setting_restore_summary, 713);
		map.put(R.string.clear_cache_on_exit, 714);
		map.put(R.string.refresh_system_library, 715);
		map.put(R.string.copy_remote_file_failed, 716);
		map.put(R.string.apk_uninstall_confirm, 717);
		map.put(R.string.confirm_install_tm, 718);
		map.put(R.string.preference_backup_settings_summary, 719);
		map.put(R.string.progress_decompressing, 720);
		map.put(R.string.recomm_item_description, 721);
		map.put(R.string.update_media_store, 722);
		map.put(R.string.msg_bookmark_exists, 723);
		map.put(R.string.progress_copying, 724);
		map.put(R.string.type_text, 725);
		map.put(R.string.indicator_playing, 726);
		map.put(R.string.task_progress_message_name, 727);
		map.put(R.string.grid_item_not_selected, 728);
		map.put(R.string.no_download_task_found_message, 729);
		map.put(R.string.privacy_customize_album_empty, 730);
		map.put(R.string.theme_recover_dialog_title, 731);
		map.put(R.string.obex_service_stop_success, 732);
		map.put(R.string.preference_security_setting_summary, 733);
		map.put(R.string.time_minutes, 734);
		map.put(R.string.mount_success, 735);
		map.put(R.string.input_anonymous, 736);
		map.put(R.string.search_task_description, 737);
		map.put(R.string.fast_access_remote, 738);
		map.put(R.string.net_msg_permission_denied, 739);
		map.put(R.string.action_save_to, 740);
		map.put(R.string.msg_checksum_saved, 741);
		map.put(R.string.preference_show_scroll_thumb, 742);
		map.put(R.string.about_rating, 743);
		map.put(R.string.about, 744);
		map.put(R.string.notification_es_ftp_svr, 745);
		map.put(R.string.instagram, 746);
		map.put(R.string.app_app_manager, 747);
		map.put(R.string.paste_not_allow_msg, 748);
		map.put(R.string.create_fail, 749);
		map.put(R.string.sugarsync_device, 750);
		map.put(R.string.msg_no_more_pictures, 751);
		map.put(R.string.app_manager_category, 752);
		map.put(R.string.input_menu, 753);
		map.put(R.string.friend, 754);
		map.put(R.string.edit_failed, 755);
		map.put(R.string.preference_show_select_summary, 756);
		map.put(R.string.cal_file_count_and_size, 757);
		map.put(R.string.preference_file_text, 758);
		map.put(R.string.preference_root_settings_startup_manager, 759);
		map.put(R.string.progress_analyzing, 760);
		map.put(R.string.property_writable, 761);
		map.put(R.string.es_net_use_customized_ap_ssid_hint, 762);
		map.put(R.string.shake_sensitivity_summary, 763);
		map.put(R.string.net_passwd_set_title, 764);
		map.put(R.string.save_failed_msg, 765);
		map.put(R.string.msg_no_filename_input, 766);
		map.put(R.string.hide_list_empty, 767);
		map.put(R.string.network_location_example_text, 768);
		map.put(R.string.privacy_setting, 769);
		map.put(R.string.timestamp_error, 770);
		map.put(R.string.bluetooth_not_support, 771);
		map.put(R.string.streaming_network_error, 772);
		map.put(R.string.menu_delete_list, 773);
		map.put(R.string.category_apk, 774);
		map.put(R.string.preference_upgrade_auto_check_title, 775);
		map.put(R.string.msg_delete_folder_confirm, 776);
		map.put(R.string.diskusage_type_other, 777);
		map.put(R.string.dialog_encoding_title, 778);
		map.put(R.string.bt_class_toy, 779);
		map.put(R.string.create_site, 780);
		map.put(R.string.es_net_use_customized_ap_empty, 781);
		map.put(R.string.action_show_password, 782);
		// Related keys are spread far apart here as well: preference_upgrade_manual_check_summary
		// gets 850, while preference_upgrade_manual_check_title received 24 near the start. No
		// rule based on prefixes places related strings next to each other.
		map.put(R.string.preference_toolbar_setting_show_name_summary, 783);
		map.put(R.string.recommend_description, 784);
		map.put(R.string.unmount_failed, 785);
		map.put(R.string.flickr_privacy_load_failed, 786);
		map.put(R.string.lbl_compress_level, 787);
		map.put(R.string.ftp_server_hint, 788);
		map.put(R.string.task_progress_single_item_message, 789);
		map.put(R.string.progress_downloading, 790);
		map.put(R.string.dialog_extract_title, 791);
		map.put(R.string.preference_bt_dir, 792);
		map.put(R.string.action_move, 793);
		map.put(R.string.compression_manager, 794);
		map.put(R.string.apk_notify_in_num_fail, 795);
		map.put(R.string.action_backup, 796);
		map.put(R.string.progress_paused, 797);
		map.put(R.string.category_music, 798);
		map.put(R.string.net_msg_invalid_ip, 799);
		map.put(R.string.action_paste_all, 800);
		map.put(R.string.network_domain, 801);
		map.put(R.string.app_type_error, 802);
		map.put(R.string.app_downloader, 803);
		map.put(R.string.download_clear_file_also, 804);
		map.put(R.string.no_sdcard, 805);
		map.put(R.string.apk_notify_un_fail, 806);
		map.put(R.string.batch_rename, 807);
		map.put(R.string.app_zip_viewer, 808);
		map.put(R.string.preference_upgrade_settings_text, 809);
		map.put(R.string.sort_by_modify, 810);
		map.put(R.string.new_navi_collapse_all, 811);
		map.put(R.string.context_menu_property, 812);
		map.put(R.string.diskusage_total_size, 813);
		map.put(R.string.path_not_exist_text, 814);
		map.put(R.string.app_manager_delete_backed_file_tips, 815);
		map.put(R.string.operation_getlist_fail, 816);
		map.put(R.string.preference_toolbar_setting_show_name_title, 817);
		map.put(R.string.wifi_signal_strength, 818);
		map.put(R.string.privacy_description, 819);
		map.put(R.string.diskusage_column_size, 820);
		map.put(R.string.preference_app_backup_dir, 821);
		map.put(R.string.streaming_buffering_text, 822);
		map.put(R.string.new_server_lan_domain, 823);
		map.put(R.string.lbl_file_name, 824);
		map.put(R.string.message_invalid_path, 825);
		map.put(R.string.lan_scan_error_status, 826);
		map.put(R.string.rename_async_msg, 827);
		map.put(R.string.preference_hidden_file_title, 828);
		map.put(R.string.noteeditor_inzip, 829);
		map.put(R.string.action_restore, 830);
		map.put(R.string.flickr_privacy_hint_tags, 831);
		map.put(R.string.bluetooth_rename_error, 832);
		map.put(R.string.input_password, 833);
		map.put(R.string.close_root_description, 834);
		map.put(R.string.open_in_new_window, 835);
		map.put(R.string.capital_on, 836);
		map.put(R.string.super_user_error, 837);
		map.put(R.string.recomm_item_version, 838);
		map.put(R.string.property_hidden, 839);
		map.put(R.string.action_share, 840);
		map.put(R.string.set_wallpaper, 841);
		map.put(R.string.wifi_exit_es_network, 842);
		map.put(R.string.diskusage_column_file_sd, 843);
		map.put(R.string.button_install, 844);
		map.put(R.string.download_plugin_comfirm, 845);
		map.put(R.string.posting_message, 846);
		map.put(R.string.msg_sdcard_insufficient_space, 847);
		map.put(R.string.s3_location_text, 848);
		map.put(R.string.preference_ftpsvr_create_shortcut_summary, 849);
		map.put(R.string.preference_upgrade_manual_check_summary, 850);
		map.put(R.string.noteeditor_confirm_delete, 851);
		map.put(R.string.wifi_using_other_ap, 852);
		map.put(R.string.receiver_rejected, 853);
		map.put(R.string.open_recomm_title2, 854);
		map.put(R.string.download_plugin_progress_message, 855);
		map.put(R.string.recommend_title, 856);
		map.put(R.string.preference_ftp_server_enable_summary, 857);
		map.put(R.string.property_bytes, 858);
		map.put(R.string.dialog_extract_choice_choose, 859);
		map.put(R.string.network_location_display, 860);
		map.put(R.string.rename_success, 861);
		map.put(R.string.audio_error_no_playlist, 862);
		map.put(R.string.preference_show_select, 863);
		map.put(R.string.flickr_album_load_failed, 864);
		map.put(R.string.task_destination, 865);
		map.put(R.string.location_tool, 866);
		map.put(R.string.notification_es_ftp_svr_idle, 867);
		map.put(R.string.btn_report_exception, 868);
		map.put(R.string.action_back, 869);
		map.put(R.string.app_manager_category_phone, 870);
		map.put(R.string.msg_picture_not_found, 871);
		map.put(R.string.start_httpserver_fail, 872);
		map.put(R.string.rename_sucessfully_message, 873);
		map.put(R.string.wifi_status, 874);
		map.put(R.string.type_image, 875);
		map.put(R.string.share_multiple_remote_file_error, 876);
		map.put(R.string.property_chg_permission_text, 877);
		map.put(R.string.menu_set_notification, 878);
		map.put(R.string.wifi_canceling_es_network, 879);
		map.put(R.string.list_empty_bt, 880);
		map.put(R.string.menu_remove_from_list, 881);
		map.put(R.string.download_not_url_message, 882);
		map.put(R.string.preference_auto_backup_text, 883);
		map.put(R.string.cancelled_to_open, 884);
		map.put(R.string.only_read, 885);
		map.put(R.string.search_no_condition, 886);
		map.put(R.string.path_create_error, 887);
		map.put(R.string.es_net_select_message, 888);
		map.put(R.string.preference_download_dir, 889);
		map.put(R.string.preference_tools_app, 890);
		map.put(R.string.anyone, 891);
		map.put(R.string.net_msg_ftp_off, 892);
		map.put(R.string.toast_download_first, 893);
		map.put(R.string.upgrade_checking, 894);
		map.put(R.string.clean_prefer_success, 895);
		map.put(R.string.guideline_longpress_to_edit, 896);
		map.put(R.string.error_playlist_exists, 897);
		map.put(R.string.audio_delete_list, 898);
		map.put(R.string.network_enable_ssl, 899);
		map.put(R.string.pic_logout_confirm, 900);
		map.put(R.string.action_move_to, 901);
		map.put(R.string.apk_notify_un_num_succ, 902);
		map.put(R.string.progress_connecting, 903);
		map.put(R.string.action_refresh, 904);
		map.put(R.string.all_songs, 905);
		map.put(R.string.pick_and_return_file_title, 906);
		map.put(R.string.video_btn_txt, 907);
		map.put(R.string.recommend_button_upgrade, 908);
		map.put(R.string.window_name_search, 909);
		map.put(R.string.file_play_notify, 910);
		map.put(R.string.preference_root_settings_mount, 911);
		map.put(R.string.location_server, 912);
		map.put(R.string.diskusage_graphic_summary, 913);
		map.put(R.string.progress_cancel, 914);
		map.put(R.string.permission_user, 915);
		map.put(R.string.task_detail, 916);
		map.put(R.string.theme_text_color, 917);
		map.put(R.string.preference_ftpsvr_port_change_toast, 918);
		map.put(R.string.toast_same_list_n, 919);
		map.put(R.string.color_white, 920);
		map.put(R.string.facebook, 921);
		map.put(R.string.wifi_interact_in_network, 922);
		map.put(R.string.es_net_target_waiting, 923);
		map.put(R.string.shake_sensitivity_title, 924);
		map.put(R.string.app_download_manager, 925);
		map.put(R.string.date_days, 926);
		// These puts follow the same pattern as the rest of the run: one int constant key and one
		// boxed position per put. The ordering rules described earlier therefore hold here without
		// any special case.
		map.put(R.string.bluetooth_not_supported_in_android_16, 927);
		map.put(R.string.object_created_async_msg, 928);
		map.put(R.string.noteeditor_load_error, 929);
		map.put(R.string.preference_cache_title, 930);
		map.put(R.string.input_setting, 931);
		map.put(R.string.shortcut_title, 932);
		map.put(R.string.privacy_title, 933);
		map.put(R.string.action_create, 934);
		map.put(R.string.preference_root_settings_onekey_backup_appdata, 935);
		map.put(R.string.sugarsync_magic_briefcase, 936);
		map.put(R.string.wait_open_remotely, 937);
		map.put(R.string.message_confirm, 938);
		map.put(R.string.progress_playing, 939);
		map.put(R.string.preference_hidden_file_summary, 940);
		map.put(R.string.preference_ftpsvr_create_shortcut_title, 941);
		map.put(R.string.net_reg_error_verify_code_error, 942);
		map.put(R.string.image_explore_album, 943);
		map.put(R.string.action_receive, 944);
		map.put(R.string.cannot_search, 945);
		map.put(R.string.hide_clipboard, 946);
		map.put(R.string.tool_disks, 947);
		map.put(R.string.wifi_setup_error, 948);
		map.put(R.string.error_oauth_get_url, 949);
		map.put(R.string.app_manager_backup_old_version, 950);
		map.put(R.string.net_passwd_confirm, 951);
		map.put(R.string.preference_net_passwd_title, 952);
		map.put(R.string.noteeditor_discard, 953);
		map.put(R.string.menu_setbk, 954);
		map.put(R.string.button_label_multi_window, 955);
		map.put(R.string.preference_hide_list_summary, 956);
		map.put(R.string.menu_comment, 957);
		map.put(R.string.bt_not_enabled, 958);
		map.put(R.string.preference_cache_summary, 959);
		map.put(R.string.sort_by_name, 960);
		map.put(R.string.preference_auto_install_summary, 961);
		map.put(R.string.open_root_description, 962);
		map.put(R.string.progress_turning_on, 963);
		map.put(R.string.msg_name_is_not_allowed, 964);
		map.put(R.string.es_net_title, 965);
		map.put(R.string.download_location, 966);
		map.put(R.string.download_plugin_install_path_error, 967);
		map.put(R.string.menu_addto_server_list, 968);
		map.put(R.string.property_modified, 969);
		map.put(R.string.details_image_model, 970);
		map.put(R.string.download_sucessfully_message, 971);
		map.put(R.string.preference_root_settings, 972);
		map.put(R.string.msg_create_playlist, 973);
		map.put(R.string.video_player_delete_confirm, 974);
		map.put(R.string.msg_finished_compressing_file, 975);
		map.put(R.string.msg_failed_to_load_img, 976);
		map.put(R.string.action_hide, 977);
		map.put(R.string.operation_file_created, 978);
		map.put(R.string.bluetooth_su_warning_message, 979);
		map.put(R.string.post_comment_title, 980);
		map.put(R.string.app_manager_reinstall_tips, 981);
		map.put(R.string.sugarsync_web_archive, 982);
		map.put(R.string.wifi_join_other_es_network, 983);
		map.put(R.string.recommend_button_market_download, 984);
		map.put(R.string.msg_file_has_spec_char, 985);
		map.put(R.string.bt_class_audio_video, 986);
		map.put(R.string.preference_net_password_setting, 987);
		map.put(R.string.time_months, 988);
		map.put(R.string.local_access_point_enabled, 989);
		map.put(R.string.view_label_current_path, 990);
		map.put(R.string.wifi_establishing_es_network, 991);
		map.put(R.string.dialog_new_compression_password, 992);
		map.put(R.string.preference_root_settings_onekey_uninstall, 993);
		map.put(R.string.copy_sucessfully_message, 994);
		map.put(R.string.diskusage_type_doc, 995);
		// Occupies position 996 and holds eight entries, indexes 0 to 7. Its last entry has
		// exactly the same literal text as the last entry of search_condition_size. The two are
		// still separate String[] objects, because each is created by its own new expression.
		map.put(R.array.search_condition_date,
				new String[] { "\u0628\u0627\u0631\u0644\u0649\u0642 \u0686\u06d0\u0633\u0644\u0627",
				"\u0628\u06c8\u06af\u06c8\u0646", "\u062a\u06c8\u0646\u06c8\u06af\u06c8\u0646",
				"\u0645\u06c7\u0634\u06c7 \u06be\u06d5\u067e\u062a\u06d5",
				"\u0645\u06c7\u0634\u06c7 \u0626\u0627\u064a", "\u0628\u06c7 \u064a\u0649\u0644",
				"\u0628\u0649\u0631 \u064a\u0649\u0644\u062f\u0649\u0646 \u0626\u06d0\u0634\u0649\u067e \u0643\u06d5\u062a\u0643\u06d5\u0646",
				"\u0645\u0627\u0633 \u0642\u0649\u0645\u0645\u06d5\u062a \u0643\u0649\u0631\u06af\u06c8\u0632\u06c8\u06ad" });
		// Resumes at 997, the last short run of six integers, which ends the method's numbering.
		map.put(R.string.action_copy_full, 997);
		map.put(R.string.upgrade_net_error, 998);
		map.put(R.string.msg_no_way_to_share_image, 999);
		map.put(R.string.action_select_all, 1000);
		map.put(R.string.net_passwd_can_not_null, 1001);
		// Closes the numbering at 1002. Counting every put gives 990 integers and 13 arrays, which
		// fill positions 0 through 1002 exactly once and match the 1003 capacity given at
		// construction.
		map.put(R.string.wifi_es_network_established_withid, 1002);
		// Returns the map as it is, without wrapping it, so the caller can add, replace or remove
		// entries and can change the String[] values in place. A new map and new arrays are built
		// on every call, so such changes never carry over into the result of a later call.
		return map;
	}
}
