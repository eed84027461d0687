/*
 * Builds one lookup table keyed by generated Android resource ids, where each R.string id maps to
 * a boxed integer and each R.array id maps to a String array written inline. The single static
 * method fills a fresh SparseArray in a fixed order and returns it. Nothing is cached or shared
 * between calls, so each caller owns the map it receives. The integers record put order: every
 * put, whether it stores an integer or an array, takes the next slot from 0 to 1357, and an array
 * simply occupies the number its slot would have had. Callers read values as Object and must tell
 * Integer from String[] themselves.
 */
package com.pelvorix.android.pop.esclasses.strings;

import android.util.SparseArray;

import com.pelvorix.android.pop.prp.R;

// Maps resource identifiers to their values: string resources to an index, array resources to their entries.
class ResourceValueTable {

	/**
	 * Allocates and fills a new map on every call, so all 1358 insertions run again each time. A
	 * caller that needs the table repeatedly must keep the returned instance itself. Keys are the
	 * int constants of the imported R class, used exactly as generated; the method does no
	 * validation of its own. A lookup of an id that was never put returns null from
	 * SparseArray.get(int), so callers must handle that case as well as the two value types,
	 * Integer and String[].
	 */
	public static SparseArray<Object> buildResourceMap() {
		// The capacity 1358 equals the number of puts that follow: integer slots 0 through 1357,
		// counting the fifteen array puts in their own slots. Sizing up front lets the backing key
		// and value arrays hold every entry without regrowing during the fill; adding entries
		// beyond this count still works, but SparseArray will then enlarge its arrays. SparseArray
		// keeps keys sorted and finds them by binary search, so get costs time logarithmic in the
		// entry count rather than the near-constant time of a hash map.
		SparseArray<Object> map = new SparseArray<Object>(1358);
		// Each int literal is autoboxed through Integer.valueOf, so the map stores Integer objects
		// that a caller casts back and unboxes. The literal is this put's position in the
		// sequence, starting here at 0; it is not derived from the resource id in any way. The map
		// stays reachable only through this local variable until the return, so no other thread
		// can observe it half filled.
		map.put(R.string.diskusage_column_num, 0);
		map.put(R.string.gesture_disable_empty_text, 1);
		map.put(R.string.download_plugin_failure_message, 2);
		// SparseArray iterates in ascending key order through keyAt and valueAt. Walking the
		// finished map therefore visits entries sorted by resource id, not in the order of these
		// puts. The stored integer, not the iteration index, is what preserves put order. If keys
		// arrive out of ascending order, each insert shifts the later slots of the backing arrays
		// to keep them sorted.
		map.put(R.string.menu_theme, 3);
		map.put(R.string.operation_fail_file_exist, 4);
		map.put(R.string.msg_file_not_supported, 5);
		map.put(R.string.n_tasks_completed, 6);
		map.put(R.string.preference_net_passwd_summary, 7);
		map.put(R.string.preference_show_windows_summary, 8);
		map.put(R.string.search_in_video, 9);
		map.put(R.string.network_domain_hint_text, 10);
		map.put(R.string.wifi_network_error, 11);
		map.put(R.string.special_thanks_to_translators, 12);
		map.put(R.string.pcs_register_getvcode, 13);
		map.put(R.string.rating_title, 14);
		map.put(R.string.must_update_plugin_confirm, 15);
		map.put(R.string.comment_posted_failure_message, 16);
		map.put(R.string.gesture_used, 17);
		map.put(R.string.progress_verifying, 18);
		map.put(R.string.diskusage_title, 19);
		map.put(R.string.perm_upgrade_title, 20);
		map.put(R.string.can_write, 21);
		map.put(R.string.category_folder, 22);
		map.put(R.string.update_plugin_title, 23);
		map.put(R.string.preference_bt_turnoff, 24);
		map.put(R.string.version, 25);
		map.put(R.string.edit_button_more, 26);
		map.put(R.string.progress_loading, 27);
		// Value 28 is the last integer before the first array put. Integer numbering then resumes
		// at 30, so no string key ever receives 29.
		map.put(R.string.external_storage_not_support_recycle, 28);
		// Array values are constructed inline, so every call creates new String[] objects, and a
		// caller that edits one changes only its own copy of the table. This array has 7 entries:
		// an escaped label first, then five ASCII size bands whose edges chain from one band to
		// the next (0 to 100 KB, 100 KB to 1 MB, 1 to 16 MB, 16 to 128 MB, then above 128 MB), and
		// an escaped label last. That same last entry appears verbatim as the final entry of
		// search_condition_date further down.
		map.put(R.array.search_condition_size, new String[] {
            "\u6240\u6709\u5927\u5c0f",
            "0 \u2013 100 KB",
            "100KB - 1 MB",
            "1 MB - 16 MB",
            "16 MB - 128 MB",
            "> 128 MB",
            "\u8f38\u5165\u4efb\u610f\u503c",
        });
		// Numbering resumes at 30 because the array put just above took position 29. The same skip
		// follows every array put, which keeps each integer equal to its entry's position in
		// insertion order. A caller can therefore compare two values to learn which put came
		// first, but nothing more.
		map.put(R.string.new_server_lan_server, 30);
		map.put(R.string.progress_decrypting, 31);
		map.put(R.string.es_net_use_customized_ap, 32);
		map.put(R.string.preference_upgrade_manual_check_title, 33);
		map.put(R.string.chromecast_disconnect, 34);
		map.put(R.string.progress_sending, 35);
		map.put(R.string.preference_auto_install_text, 36);
		map.put(R.string.preference_security, 37);
		map.put(R.string.video_player_play, 38);
		map.put(R.string.preference_root_settings_edit_host, 39);
		map.put(R.string.permission_dialog_gid, 40);
		map.put(R.string.wait_loading_file, 41);
		map.put(R.string.preference_tools, 42);
		map.put(R.string.unknown_error, 43);
		map.put(R.string.ftp_server_hint_text, 44);
		map.put(R.string.refuse, 45);
		// The string key line_terminator and the array key line_terminator_entries are separate
		// ids with separate value types: this one yields the Integer 46, and the other yields a
		// String[] stored a few dozen puts later. Swapping R.string for R.array, or the reverse,
		// changes both the key and the type a caller gets back.
		map.put(R.string.line_terminator, 46);
		map.put(R.string.net_passwd_old, 47);
		map.put(R.string.network_location_save, 48);
		map.put(R.string.preference_clean_history_exit, 49);
		map.put(R.string.download_failure_message, 50);
		map.put(R.string.pref_show_history_folder_only, 51);
		map.put(R.string.msg_window_exists, 52);
		map.put(R.string.chromecast_google_play_error, 53);
		map.put(R.string.details_date_taken, 54);
		map.put(R.string.es_net_choose_target, 55);
		map.put(R.string.refresh_library_warning, 56);
		map.put(R.string.hide_list_restore_all, 57);
		map.put(R.string.search_size_scope_input_title, 58);
		map.put(R.string.preference_remote_settings_summary, 59);
		map.put(R.string.search_in_app, 60);
		map.put(R.string.verifycode_input_error2, 61);
		map.put(R.string.context_menu_title, 62);
		map.put(R.string.net_msg_wifi_off, 63);
		map.put(R.string.clean_category_recycle, 64);
		// Value 65 is the last integer before the second array, which fills slot 66.
		map.put(R.string.app_name, 65);
		// Two entries. Each begins and ends with an escaped double-quote character, so the stored
		// strings contain literal quote marks at both ends, and the \n escape inside each one
		// places a line break within the text. This method strips nothing, so the quotes remain
		// part of the value any caller receives.
		map.put(R.array.pick_and_return_file_entries, new String[] {
            "\"\u6a19\u6e96Android\u65b9\u5f0f\n(\u6bd4\u5982\u591a\u5a92\u9ad4\u7c21\u8a0a\uff0cGmail\u7b49\u7b49)\"",
            "\"File\u65b9\u5f0f\n(\u5982\u679c\u524d\u9762\u4e00\u7a2e\u5931\u6557\uff0c\u53ef\u4ee5\u5617\u8a66\u9019\u7a2e\u65b9\u5f0f)\"",
        });
		// Numbering picks up at 67, one past the array slot 66.
		map.put(R.string.encrypt_file_name, 67);
		map.put(R.string.document_ext_setttings_title, 68);
		map.put(R.string.delete_task_description_for_recycle, 69);
		map.put(R.string.privacy_hint_description, 70);
		map.put(R.string.move_confirm_message, 71);
		map.put(R.string.register, 72);
		map.put(R.string.clean_associated_folders_setting_summary, 73);
		map.put(R.string.card_ad_ignore, 74);
		map.put(R.string.action_uninstall, 75);
		map.put(R.string.occupied_space, 76);
		map.put(R.string.use_shake_summary, 77);
		map.put(R.string.task_progress_multi_item_message_size, 78);
		map.put(R.string.cleaner_total_size_prefix, 79);
		map.put(R.string.from_title, 80);
		map.put(R.string.my_network, 81);
		map.put(R.string.wifi_waiting_joining_es_network, 82);
		map.put(R.string.unpair_hint_text, 83);
		map.put(R.string.lbl_calculate, 84);
		map.put(R.string.menu_set_alarm, 85);
		map.put(R.string.guideline_zoom_to_switch, 86);
		map.put(R.string.others, 87);
		map.put(R.string.location_device, 88);
		map.put(R.string.action_redownload, 89);
		map.put(R.string.preference_gesture_manage_summary, 90);
		map.put(R.string.add_document_format, 91);
		map.put(R.string.pcs_register_resend_code, 92);
		map.put(R.string.time_ago, 93);
		map.put(R.string.sort_negative_button_text, 94);
		map.put(R.string.preference_xlarge_layout, 95);
		map.put(R.string.add_server_title, 96);
		map.put(R.string.preference_root_settings_onekey_install, 97);
		map.put(R.string.storage_external, 98);
		// Three entries in slot 99. Each pairs an ASCII platform tag with the name of its
		// control-character sequence: CR/LF, LF and CR. Only these labels are stored, not the
		// terminator bytes themselves. The order of the entries is the only link between a
		// position and a sequence, so reordering them changes which label each position reports.
		map.put(R.array.line_terminator_entries, new String[] {
            "DOS\u63db\u884c\u5b57\u5143 - CR/LF",
            "UNIX\u63db\u884c\u5b57\u5143 - LF",
            "MAC\u63db\u884c\u5b57\u5143 - CR",
        });
		// Resumes at 100 after the array's slot 99.
		map.put(R.string.progress_transferring, 100);
		map.put(R.string.clean_remaining_folders_warning, 101);
		map.put(R.string.action_pause, 102);
		map.put(R.string.menu_detail, 103);
		map.put(R.string.waiting_message, 104);
		map.put(R.string.recycle_busying, 105);
		map.put(R.string.no_encrypted_files, 106);
		map.put(R.string.login_by_private_key, 107);
		map.put(R.string.set_home_sucess_message, 108);
		map.put(R.string.cloud_share_message, 109);
		map.put(R.string.progress_compressing, 110);
		map.put(R.string.transfer_sucessfully_message, 111);
		map.put(R.string.chromecast_play, 112);
		map.put(R.string.out_of_memory, 113);
		// Three escaped entries in slot 114. As with every array in this map, entries keep their
		// source order and the String[] is a new object on each call; valid positions are 0
		// through 2.
		map.put(R.array.diskusage_sort_entries, new String[] {
            "\u540d\u7a31",
            "\u985e\u578b",
            "\u5927\u5c0f",
        });
		// Resumes at 115. The next run of ninety string puts continues unbroken until value 204.
		map.put(R.string.copy_subdirectory, 115);
		map.put(R.string.preference_protect_hided_dirfies_title, 116);
		map.put(R.string.weak_password, 117);
		map.put(R.string.theme_layout, 118);
		map.put(R.string.multithread_copy_enabled, 119);
		map.put(R.string.image_explore_hot, 120);
		map.put(R.string.loading_more_msg, 121);
		map.put(R.string.es_net_create_message, 122);
		map.put(R.string.available_space, 123);
		map.put(R.string.audio_player_artist_unknown, 124);
		map.put(R.string.recommend_button_download_fail, 125);
		map.put(R.string.msg_donnt_get_filename, 126);
		map.put(R.string.progress_connected, 127);
		// Value 128 is the first integer outside the range that Integer.valueOf caches by default,
		// -128 to 127. From here on, each autoboxed value is a distinct Integer object created on
		// every call, so a caller should compare retrieved values with equals or intValue rather
		// than by reference.
		map.put(R.string.preference_ftpsvr_curr_port, 128);
		map.put(R.string.ftp_server_stop, 129);
		map.put(R.string.clean_category_thumbnails, 130);
		map.put(R.string.bk_settings_password, 131);
		map.put(R.string.toast_invalid_window_count, 132);
		map.put(R.string.calc_failed_msg, 133);
		map.put(R.string.progress_done, 134);
		map.put(R.string.preference_new_layout, 135);
		map.put(R.string.search_size_scope_selection_title, 136);
		map.put(R.string.search_bar_advanced, 137);
		map.put(R.string.preference_sort_title, 138);
		map.put(R.string.document_format_list_clear_all, 139);
		map.put(R.string.location_sdcard, 140);
		map.put(R.string.hidelist_clean, 141);
		map.put(R.string.message_hint, 142);
		map.put(R.string.search_include_sub_directories, 143);
		map.put(R.string.push_dialog_message, 144);
		map.put(R.string.preference_show_scroll_thumb_summary, 145);
		map.put(R.string.private_key_passphrases, 146);
		map.put(R.string.mount_failed, 147);
		map.put(R.string.bk_settings_save_dir, 148);
		map.put(R.string.preference_setting_backup_fail_path, 149);
		map.put(R.string.select_wrong_type, 150);
		map.put(R.string.family, 151);
		map.put(R.string.diskusage_remain_size, 152);
		map.put(R.string.wifi_no_permission_check_ap, 153);
		map.put(R.string.post_comment_hint, 154);
		map.put(R.string.download_clear_title, 155);
		map.put(R.string.notification_es_ftp_svr_uploading_short, 156);
		map.put(R.string.auth_failed, 157);
		map.put(R.string.message_overwrite, 158);
		map.put(R.string.number, 159);
		map.put(R.string.permission_chg_fail, 160);
		map.put(R.string.apk_install_confirm, 161);
		map.put(R.string.search_in_music_singer, 162);
		map.put(R.string.time_remaining_title, 163);
		map.put(R.string.to_title, 164);
		map.put(R.string.theme_save_failed, 165);
		map.put(R.string.operation_delete_fail, 166);
		map.put(R.string.upgrade_cancel_auto, 167);
		map.put(R.string.es_net_use_random_ap_description, 168);
		map.put(R.string.confirm_cancel_task, 169);
		map.put(R.string.action_search, 170);
		map.put(R.string.theme_found_upgrade, 171);
		map.put(R.string.unmount_success, 172);
		map.put(R.string.preference_update, 173);
		map.put(R.string.pcs_register_number_hint, 174);
		map.put(R.string.preference_security_setting_text, 175);
		map.put(R.string.time_over, 176);
		map.put(R.string.net_passwd_not_confirm, 177);
		map.put(R.string.menu_privacy, 178);
		map.put(R.string.action_download, 179);
		map.put(R.string.es_net_use_customized_ap_passwd_hint, 180);
		map.put(R.string.property_file_header, 181);
		map.put(R.string.msg_computing, 182);
		map.put(R.string.preference_net_passwd_change_summary, 183);
		map.put(R.string.detail_items, 184);
		map.put(R.string.preference_start_protect_summary, 185);
		map.put(R.string.verifycode_hint, 186);
		map.put(R.string.clean_associated_folders_setting_text, 187);
		map.put(R.string.reg_succ, 188);
		map.put(R.string.app_manager_backup_unbackuped, 189);
		map.put(R.string.multi_files_title, 190);
		map.put(R.string.action_share_via, 191);
		map.put(R.string.restore_description, 192);
		map.put(R.string.action_decrypt, 193);
		map.put(R.string.sftp_private_key, 194);
		map.put(R.string.bk_settings_restore_file, 195);
		map.put(R.string.button_label_favourite, 196);
		map.put(R.string.wifi_select_join_es_network, 197);
		map.put(R.string.preference_setting_restore_fail, 198);
		map.put(R.string.preference_backup_app_cache_summary, 199);
		map.put(R.string.album_custom, 200);
		map.put(R.string.action_paste, 201);
		map.put(R.string.ftpsvr_shortcut_name, 202);
		map.put(R.string.action_extract_to, 203);
		// Value 204 is the last integer before slot 205, which the next array takes.
		map.put(R.string.apk_notify_un_succ, 204);
		// Four escaped entries in slot 205. Valid positions are 0 through 3, and reading position
		// 4 from this array throws ArrayIndexOutOfBoundsException.
		map.put(R.array.zip_levels, new String[] {
            "\u50c5\u5132\u5b58",
            "\u5feb\u901f",
            "\u6a19\u6e96",
            "\u6700\u597d",
        });
		// Resumes at 206 after the array slot.
		map.put(R.string.permission_read, 206);
		map.put(R.string.apk_notify_in_finish, 207);
		map.put(R.string.username_format_error, 208);
		map.put(R.string.preference_ftpsvr_account_change_title, 209);
		map.put(R.string.action_connect, 210);
		map.put(R.string.progress_copied, 211);
		map.put(R.string.clean_dialog_warning_content, 212);
		map.put(R.string.tips_instagram_upload, 213);
		map.put(R.string.action_view, 214);
		map.put(R.string.preference_ftpsvr_visit, 215);
		map.put(R.string.category_movie, 216);
		map.put(R.string.notification_es_stop_ftp_svr, 217);
		map.put(R.string.guideline_slide_to_quick, 218);
		map.put(R.string.notification_es_ftp_svr_uploading, 219);
		map.put(R.string.password_rule_hint, 220);
		map.put(R.string.action_backward, 221);
		map.put(R.string.cheat, 222);
		map.put(R.string.app_manager_replace_cache_suc, 223);
		map.put(R.string.preference_root_dir, 224);
		map.put(R.string.home_page_lan, 225);
		map.put(R.string.bt_class_health, 226);
		map.put(R.string.no_songs_found, 227);
		map.put(R.string.preference_window_settings, 228);
		map.put(R.string.preference_protect_hided_dirfies_summary, 229);
		map.put(R.string.preference_backup_app_cache_text, 230);
		map.put(R.string.network_location_display_hint_text, 231);
		map.put(R.string.location_local, 232);
		map.put(R.string.gesture_open_window_prefix, 233);
		map.put(R.string.remote_root, 234);
		map.put(R.string.chromecast_playing, 235);
		map.put(R.string.confirm_ok, 236);
		map.put(R.string.clean_category_apk, 237);
		map.put(R.string.turn_right, 238);
		map.put(R.string.clean_result_recommend_applocker_description, 239);
		map.put(R.string.es_net_use_customized_ap_too_long, 240);
		map.put(R.string.progress_searching, 241);
		map.put(R.string.theme_change_title, 242);
		map.put(R.string.confirm_no, 243);
		map.put(R.string.search_advanced_options, 244);
		map.put(R.string.menu_show_all_app, 245);
		map.put(R.string.webdav_location_hint, 246);
		map.put(R.string.apk_notify_in_fail, 247);
		map.put(R.string.please_wait_message, 248);
		map.put(R.string.category_book, 249);
		map.put(R.string.ssl_error_untrusted, 250);
		// Four escaped entries in slot 251, positions 0 through 3. As with every array here, it
		// sits under an R.array id, while every integer value sits under an R.string id. A caller
		// can therefore predict the value type from which R member it looks up, without an
		// instanceof check.
		map.put(R.array.wifi_signal, new String[] {
            "\u8f03\u5dee",
            "\u4e00\u822c",
            "\u826f\u597d",
            "\u512a\u79c0",
        });
		// Resumes at 252. This short run of twenty-one string puts ends at 272.
		map.put(R.string.ftp_codepage_set, 252);
		map.put(R.string.preference_ftp_server, 253);
		map.put(R.string.start_acitivity_error, 254);
		map.put(R.string.cannot_login, 255);
		map.put(R.string.tool_analyse, 256);
		map.put(R.string.progress_scanning, 257);
		map.put(R.string.network_not_exist, 258);
		map.put(R.string.progress_synchronizing, 259);
		map.put(R.string.msg_wrong_password, 260);
		map.put(R.string.preference_clean_prefer_title, 261);
		map.put(R.string.msg_delete_multi_confirm, 262);
		map.put(R.string.msg_can_not_open_nested_zip, 263);
		map.put(R.string.ftp_codepage_text, 264);
		map.put(R.string.preference_ftpsvr_charset_not_support_toast, 265);
		map.put(R.string.preference_start_protect_title, 266);
		map.put(R.string.unit, 267);
		map.put(R.string.obex_service_start_success, 268);
		map.put(R.string.preference_net_passwd_change_title, 269);
		map.put(R.string.only_you, 270);
		map.put(R.string.move_task_description, 271);
		map.put(R.string.remove_other_windows_confirm, 272);
		// Eight entries in slot 273: positions 0, 1 and 6 hold escaped text, and the other five
		// are plain ASCII names. Valid positions are 0 through 7. Because ASCII and escaped
		// entries are interleaved, the position of a given name depends on every entry before it,
		// so inserting or removing one shifts all the names after it.
		map.put(R.array.search_engine_entries, new String[] {
            "\u81ea\u52d5",
            "\u767e\u5ea6",
            "Google",
            "Yahoo!",
            "Yandex",
            "Naver",
            "\u4e9e\u99ac\u905c",
            "MySearch",
        });
		// Resumes at 274 after the array slot.
		map.put(R.string.task_item_progress_title, 274);
		map.put(R.string.wifi_no_permission_set_ap, 275);
		map.put(R.string.search_in_picture, 276);
		map.put(R.string.noteeditor_too_large, 277);
		map.put(R.string.pref_show_history_folder_only_summary, 278);
		map.put(R.string.pcs_login_third_part, 279);
		map.put(R.string.label_email, 280);
		map.put(R.string.open_default_window, 281);
		map.put(R.string.view_permission, 282);
		map.put(R.string.theme_recover, 283);
		map.put(R.string.preference_show_sdcard_notification_summary, 284);
		map.put(R.string.preference_show_disk_remain_summary, 285);
		map.put(R.string.action_select, 286);
		map.put(R.string.message_login_fail, 287);
		map.put(R.string.preference_folder_summary, 288);
		map.put(R.string.preference_ftp_server_enable, 289);
		map.put(R.string.app_backup_directory, 290);
		map.put(R.string.message_permission_download, 291);
		map.put(R.string.folder_empty, 292);
		map.put(R.string.module_not_find, 293);
		map.put(R.string.wifi_es_network_established, 294);
		map.put(R.string.smscode_too_much, 295);
		map.put(R.string.preference_root_settings_uninstall_sysapp, 296);
		map.put(R.string.audio_rename_list, 297);
		map.put(R.string.bluetooth_busy_error, 298);
		map.put(R.string.wifi_ssid, 299);
		map.put(R.string.dialog_message_file_sharing, 300);
		map.put(R.string.clean_category_uninstalled, 301);
		map.put(R.string.app_manager_category_user, 302);
		map.put(R.string.preference_app_settings_text, 303);
		map.put(R.string.input_download_url_hint, 304);
		map.put(R.string.need_lollipop_sd_permission_msg, 305);
		map.put(R.string.task_total_progress_title, 306);
		map.put(R.string.pcs_reg_account, 307);
		map.put(R.string.theme_bg_image, 308);
		map.put(R.string.preference_show_disk_remain, 309);
		map.put(R.string.dialog_new_compression_level, 310);
		map.put(R.string.wifi_configure_ap_text, 311);
		map.put(R.string.image_explore_mine, 312);
		map.put(R.string.synchronize_task_description, 313);
		map.put(R.string.flickr, 314);
		map.put(R.string.action_play, 315);
		map.put(R.string.menu_discoverable, 316);
		map.put(R.string.app_manager_category_system, 317);
		map.put(R.string.pcs_upgrade_wait_message, 318);
		map.put(R.string.dialog_new_compression_title, 319);
		map.put(R.string.view_wireless_setting, 320);
		map.put(R.string.batch_input_new_name, 321);
		map.put(R.string.open_in_browser, 322);
		map.put(R.string.chromecast_no_device_submessage, 323);
		map.put(R.string.search_keyword_singer, 324);
		map.put(R.string.net_failed_cause, 325);
		// Ten entries in slot 326; the first is empty, and the rest are escaped text. This array
		// runs parallel to wifi_status_with_ssid further down, which also has ten entries.
		// Positions 0, 1, 6, 8 and 9 hold identical strings in both arrays, while the other five
		// positions of the later array add a %1$s placeholder.
		map.put(R.array.wifi_statuses, new String[] {
            "",
            "\u6b63\u5728\u6383\u63cf\u2026",
            "\u6b63\u5728\u9023\u7dda\u2026",
            "\u6b63\u5728\u8a8d\u8b49\u2026",
            "\u6b63\u5728\u53d6\u5f97 IP\u4f4d\u5740\u2026",
            "\u5df2\u9023\u7dda",
            "\u5df2\u639b\u8d77",
            "\u6b63\u5728\u65b7\u958b\u2026",
            "\u5df2\u65b7\u958b",
            "\u9023\u7dda\u4e0d\u6210\u529f",
        });
		// Resumes at 327. Only one more integer, 328, follows before another array takes slot 329,
		// the shortest gap between two arrays apart from the pair near the end.
		map.put(R.string.new_server_sftp, 327);
		map.put(R.string.clean_result_rate_btntxt, 328);
		// Five entries in slot 329. Each is a number followed by the same escaped suffix, and the
		// numbers are 1, 3, 5, 10 and 15. Because the numbers live inside strings, a caller
		// needing the numeric interval must parse the leading digits; the entry at position 3, for
		// example, yields 10.
		map.put(R.array.image_slide_interval, new String[] {
            "1 \u79d2",
            "3 \u79d2",
            "5 \u79d2",
            "10 \u79d2",
            "15 \u79d2",
        });
		// Resumes at 330 after the array slot 329. A run of ninety-four string puts follows, up to
		// value 423.
		map.put(R.string.search_keyword_album, 330);
		map.put(R.string.action_stop, 331);
		map.put(R.string.now_playing_title, 332);
		// Related keys get unrelated values. toast_save_list_s is 333 here, while
		// toast_save_list_f, six puts later, is 339. A value reflects only where its put sits in
		// this list, so the pair cannot be linked by arithmetic on the numbers.
		map.put(R.string.toast_save_list_s, 333);
		map.put(R.string.wifi_starting_to_join_es_network, 334);
		map.put(R.string.input_document_ext, 335);
		map.put(R.string.action_open_location, 336);
		map.put(R.string.ftp_server_start_wifi, 337);
		map.put(R.string.audio_save_list, 338);
		map.put(R.string.toast_save_list_f, 339);
		map.put(R.string.home_cleaner_block_last_clean_time_text, 340);
		map.put(R.string.app_manager_category_sdcard, 341);
		map.put(R.string.input_operations, 342);
		map.put(R.string.overwrite_resume_msg, 343);
		map.put(R.string.color_black, 344);
		map.put(R.string.recycle_folder_confirm_message_1, 345);
		map.put(R.string.noteeditor_save_success, 346);
		map.put(R.string.msg_file_should_be_in_sdcard, 347);
		map.put(R.string.category_picture, 348);
		map.put(R.string.message_license_not_allowed_no_gp, 349);
		map.put(R.string.bt_class_peripheral, 350);
		map.put(R.string.menu_addto_playing, 351);
		map.put(R.string.batch_reset_ext_name, 352);
		map.put(R.string.action_play_to, 353);
		map.put(R.string.app_image_browser, 354);
		map.put(R.string.wifi_joined_non_es_network, 355);
		map.put(R.string.bt_class_network, 356);
		map.put(R.string.preference_root_settings_path, 357);
		map.put(R.string.phone_format_error, 358);
		map.put(R.string.toast_input_list_n, 359);
		map.put(R.string.es_net_join_success_message, 360);
		map.put(R.string.preference_setting_restore_succ, 361);
		map.put(R.string.dialog_file_overwrite, 362);
		map.put(R.string.failed_to_open, 363);
		// Another split pair: toast_set_ringtone_s gets 364 here, and toast_set_ringtone_f,
		// forty-one puts on, gets 405. Moving either put would renumber every put between the two.
		map.put(R.string.toast_set_ringtone_s, 364);
		map.put(R.string.ftp_mode_passive, 365);
		map.put(R.string.delete_remote_file_warning, 366);
		map.put(R.string.es_net_join_success_prefix, 367);
		map.put(R.string.cannot_play_audio, 368);
		map.put(R.string.file_recv_result_title, 369);
		map.put(R.string.batch_num_start_value, 370);
		map.put(R.string.ssl_error_not_yet_valid, 371);
		map.put(R.string.preference_set_custom_bk_title, 372);
		map.put(R.string.details_image_resolution, 373);
		map.put(R.string.gesture_action_prefix, 374);
		map.put(R.string.location_cloud, 375);
		map.put(R.string.progress_success, 376);
		map.put(R.string.media_playback_error_title, 377);
		map.put(R.string.copy_confirm_message, 378);
		map.put(R.string.send_email_to_us, 379);
		map.put(R.string.toolbar_unlock_window, 380);
		map.put(R.string.search_in_music, 381);
		map.put(R.string.wifi_ip_address, 382);
		map.put(R.string.open_recomm_title, 383);
		map.put(R.string.delete_sucessfully_message, 384);
		map.put(R.string.document_ext_setttings_title_summary, 385);
		map.put(R.string.location_hidelist, 386);
		map.put(R.string.pcs_login_cancel, 387);
		map.put(R.string.recycle_empty, 388);
		map.put(R.string.upgrade_download_ok, 389);
		map.put(R.string.toolbar_manager, 390);
		map.put(R.string.checkbox_send_encrypt_pwd, 391);
		map.put(R.string.audio_add_to_list, 392);
		map.put(R.string.preference_ftpsvr_root_dir, 393);
		map.put(R.string.clean_policy_contains_media_file, 394);
		map.put(R.string.preference_show_windows, 395);
		map.put(R.string.tips_instagram_delete, 396);
		map.put(R.string.preference_root_enhancement, 397);
		map.put(R.string.action_clear, 398);
		map.put(R.string.action_new, 399);
		map.put(R.string.connection_closed, 400);
		map.put(R.string.audio_player_song_added, 401);
		map.put(R.string.unsaved_list_title, 402);
		map.put(R.string.object_not_found_msg, 403);
		map.put(R.string.credentials_password_too_short, 404);
		map.put(R.string.toast_set_ringtone_f, 405);
		map.put(R.string.app_install_and_restore, 406);
		map.put(R.string.edit_net_disk_title, 407);
		map.put(R.string.delete_confirm_message, 408);
		map.put(R.string.image_explore_net, 409);
		map.put(R.string.noteeditor_save_error, 410);
		map.put(R.string.clean_history, 411);
		map.put(R.string.tool_viewer, 412);
		map.put(R.string.account_not_activate, 413);
		map.put(R.string.task_delete, 414);
		map.put(R.string.preference_search_engine_title, 415);
		map.put(R.string.location_lan, 416);
		map.put(R.string.action_delete, 417);
		map.put(R.string.msg_not_supported_crypto_alg, 418);
		map.put(R.string.clean_policy_not_clean, 419);
		map.put(R.string.theme_folder, 420);
		map.put(R.string.lbl_slide_show, 421);
		map.put(R.string.notification_es_ftp_svr_transfer, 422);
		// Value 423 is the last integer before slot 424.
		map.put(R.string.preference_show_scroll_not_use_cache_title, 423);
		// Six entries in slot 424. The first is a two-character escaped term. The other five all
		// end with the same three escaped characters and differ only in their first character.
		// Valid positions are 0 through 5.
		map.put(R.array.theme_folders, new String[] {
            "\u9810\u8a2d",
            "\u9ec3\u8272\u5716\u793a",
            "\u7da0\u8272\u5716\u793a",
            "\u7d05\u8272\u5716\u793a",
            "\u7c89\u8272\u5716\u793a",
            "\u9ed1\u8272\u5716\u793a",
        });
		// Resumes at 425. This run of ninety-five string puts ends at 519.
		map.put(R.string.sugarsync_recv_shares, 425);
		map.put(R.string.may_update_plugin_confirm, 426);
		map.put(R.string.select_device_to_share, 427);
		map.put(R.string.property_location, 428);
		map.put(R.string.preference_update_summary, 429);
		map.put(R.string.associate_app_dialog_title, 430);
		map.put(R.string.toolbar_lock_window, 431);
		map.put(R.string.chromecast_no_device, 432);
		map.put(R.string.ftp_server_start_error, 433);
		map.put(R.string.app_manager_replace_cache_tips, 434);
		map.put(R.string.preference_enable_remote_synchronizer_title, 435);
		map.put(R.string.download_plugin_failure_message_cannot_continue, 436);
		map.put(R.string.action_openas, 437);
		map.put(R.string.confirm_skip, 438);
		map.put(R.string.network_location_hint_text, 439);
		map.put(R.string.clean_policy_backup, 440);
		map.put(R.string.clean_policy_reserve, 441);
		map.put(R.string.es_net_creating_message, 442);
		map.put(R.string.transfering_error, 443);
		map.put(R.string.comment_posted_success_message, 444);
		map.put(R.string.location_clipboard, 445);
		map.put(R.string.items_title_suffix, 446);
		map.put(R.string.category_files, 447);
		map.put(R.string.use_shake, 448);
		map.put(R.string.cleaner_advice_prefix, 449);
		map.put(R.string.bookmark, 450);
		map.put(R.string.edit_ftp_server_title, 451);
		map.put(R.string.pcs_password_format_error, 452);
		map.put(R.string.ftp_server_input_hint, 453);
		map.put(R.string.theme_modify_navi_content, 454);
		map.put(R.string.open_folder_title, 455);
		map.put(R.string.clean_policy_not_installed, 456);
		map.put(R.string.add_to_server_success_message, 457);
		map.put(R.string.streaming_transport_error, 458);
		map.put(R.string.search_path_invalid, 459);
		map.put(R.string.es_net_create, 460);
		map.put(R.string.share_bluetooth_file_error, 461);
		map.put(R.string.refresh_content, 462);
		map.put(R.string.apk_notify_installing, 463);
		map.put(R.string.ssl_error_expired, 464);
		map.put(R.string.wifi_joined_es_network, 465);
		map.put(R.string.ftp_server_no_connection, 466);
		map.put(R.string.lbl_show_checksum, 467);
		map.put(R.string.app_restore_cache_data, 468);
		map.put(R.string.location_device_root, 469);
		map.put(R.string.preference_open_recycle_summary, 470);
		map.put(R.string.passwd_stop_protect, 471);
		map.put(R.string.guideline_drag_to_share, 472);
		map.put(R.string.fileobject_newer, 473);
		map.put(R.string.diskusage_type_apk, 474);
		map.put(R.string.apk_notify_un_finish, 475);
		map.put(R.string.preference_show_disk_usage, 476);
		map.put(R.string.connect_local_fail, 477);
		map.put(R.string.current_home_directory, 478);
		map.put(R.string.preference_language_setting_title, 479);
		map.put(R.string.edit_button_add_to, 480);
		map.put(R.string.ftps_implicit, 481);
		map.put(R.string.action_cut, 482);
		map.put(R.string.bt_class_computer, 483);
		map.put(R.string.input_password_string, 484);
		map.put(R.string.help_title, 485);
		map.put(R.string.pref_history_count_limit, 486);
		map.put(R.string.theme_modify, 487);
		map.put(R.string.enable_recycle_message, 488);
		map.put(R.string.history_button_collection, 489);
		map.put(R.string.bt_dir, 490);
		map.put(R.string.left_size, 491);
		map.put(R.string.ftp_mode, 492);
		map.put(R.string.home_page_remote, 493);
		map.put(R.string.new_ftp_server_title, 494);
		map.put(R.string.progress_turning_off, 495);
		map.put(R.string.task_progress_multi_item_message, 496);
		map.put(R.string.eslock_file_exist_and_decrypt, 497);
		map.put(R.string.noteeditor_confirm_save, 498);
		map.put(R.string.apk_notify_in_num_succ, 499);
		map.put(R.string.list_empty, 500);
		map.put(R.string.msg_operation_exception, 501);
		map.put(R.string.preference_float_button, 502);
		map.put(R.string.required_space, 503);
		map.put(R.string.progress_decompressing_entry, 504);
		map.put(R.string.toolbar_zoom_out, 505);
		map.put(R.string.tips_instagram_edit, 506);
		map.put(R.string.property_size, 507);
		map.put(R.string.toolbar_guide_message, 508);
		map.put(R.string.shortcut_dialog_title, 509);
		map.put(R.string.favorite_label_name, 510);
		map.put(R.string.theme_get_more_online_themes, 511);
		map.put(R.string.baidu_login_qq, 512);
		map.put(R.string.property_title, 513);
		map.put(R.string.owner_dialog_title, 514);
		map.put(R.string.progress_moving, 515);
		map.put(R.string.net_msg_smb_diff_ip_scope, 516);
		map.put(R.string.download_clear_confirm_message, 517);
		map.put(R.string.property_accessed, 518);
		// Value 519, after which slot 520 goes to the array below.
		map.put(R.string.clean_result_message, 519);
		// Five escaped entries in slot 520, ranging from one to four characters in length. Valid
		// positions are 0 through 4; like every array here, the array is stored under its R.array
		// key and is rebuilt on each call.
		map.put(R.array.new_navi_groups, new String[] {
            "\u6211\u7684\u6700\u611b",
            "\u672c\u6a5f",
            "\u5eab",
            "\u7db2\u8def",
            "\u5de5\u5177",
        });
		// Resumes at 521. From here the string puts run unbroken for 193 values, up to 713.
		map.put(R.string.permission_group, 521);
		map.put(R.string.operation_delete_success, 522);
		map.put(R.string.wait_toast_bt_scan, 523);
		map.put(R.string.preference_enable_remote_synchronizer_summary, 524);
		map.put(R.string.permission_other, 525);
		map.put(R.string.notification_es_ftp_svr_downloading_short, 526);
		map.put(R.string.app_manager_delete_backed_files_tips, 527);
		map.put(R.string.select_device, 528);
		map.put(R.string.password_len_wrong, 529);
		map.put(R.string.server_not_exist, 530);
		map.put(R.string.progress_compressing_entry, 531);
		map.put(R.string.msg_document_ext_has_spec_char, 532);
		map.put(R.string.open_in_current_window, 533);
		map.put(R.string.diskusage_type_pic, 534);
		map.put(R.string.deleting_sources_message, 535);
		map.put(R.string.album_setting, 536);
		map.put(R.string.task_failed_message, 537);
		map.put(R.string.action_start, 538);
		map.put(R.string.delete_text_success, 539);
		map.put(R.string.dialog_new_compression_zip, 540);
		map.put(R.string.ftps_explicit, 541);
		map.put(R.string.msg_exception_compressing_file, 542);
		map.put(R.string.detail_page_title, 543);
		map.put(R.string.ftp_mode_active, 544);
		map.put(R.string.task_progress_title, 545);
		map.put(R.string.bt_class_misc, 546);
		map.put(R.string.lbl_input_password, 547);
		map.put(R.string.no_permission_for_folder, 548);
		map.put(R.string.usb_remove_alert_submessage, 549);
		map.put(R.string.login_if_registered, 550);
		map.put(R.string.preference_display_setting_text, 551);
		map.put(R.string.favorite_news_title, 552);
		map.put(R.string.deep_search, 553);
		map.put(R.string.theme_modify_navi_text, 554);
		map.put(R.string.new_navi_expand_all, 555);
		map.put(R.string.source_file_title, 556);
		map.put(R.string.apk_falsified_message, 557);
		map.put(R.string.fast_access_recommend, 558);
		map.put(R.string.gesture_setting_enabled, 559);
		map.put(R.string.action_post, 560);
		map.put(R.string.uninstall_system_confirm, 561);
		map.put(R.string.username_exist, 562);
		map.put(R.string.preference_show_usb_prompt, 563);
		map.put(R.string.audio_player_song_added_editable_error, 564);
		map.put(R.string.preference_dateformat_title, 565);
		map.put(R.string.share_too_many_files, 566);
		map.put(R.string.chromecast_local_play, 567);
		map.put(R.string.clean_category_download, 568);
		// date_weeks receives 569 here, while time_weeks receives 803 much later and date_days
		// 1251. Similar keys are scattered throughout the list, so the values say nothing about
		// how names relate to each other.
		map.put(R.string.date_weeks, 569);
		map.put(R.string.action_apply_to_all, 570);
		map.put(R.string.action_extract, 571);
		map.put(R.string.gesture_button_add, 572);
		map.put(R.string.pcs_register_smssent, 573);
		map.put(R.string.streaming_not_support_error, 574);
		map.put(R.string.theme_recover_dialog_message, 575);
		map.put(R.string.action_save, 576);
		map.put(R.string.es_net_creating, 577);
		map.put(R.string.dialog_extract_to, 578);
		map.put(R.string.detail_item, 579);
		map.put(R.string.ftp_encoding_dialog_title, 580);
		map.put(R.string.network_account, 581);
		map.put(R.string.recommend_button_installed, 582);
		map.put(R.string.save_to_es, 583);
		// capital_off is 584, and its counterpart capital_on is 1139, over five hundred puts
		// later. Any code that assumes paired keys have adjacent values would get wrong results
		// with this table.
		map.put(R.string.capital_off, 584);
		map.put(R.string.edit_succ, 585);
		map.put(R.string.verifycode, 586);
		map.put(R.string.bt_class_unkown, 587);
		map.put(R.string.sdcard_unmounted, 588);
		map.put(R.string.not_delete_media_files, 589);
		map.put(R.string.wifi_speed, 590);
		map.put(R.string.create_shortcut_fail, 591);
		map.put(R.string.es_net_use_random_ap, 592);
		map.put(R.string.sender_disconnected, 593);
		map.put(R.string.uninstall_mount_failed, 594);
		map.put(R.string.compress_level, 595);
		map.put(R.string.action_go_up, 596);
		map.put(R.string.lbl_crop, 597);
		map.put(R.string.cleaner_title, 598);
		map.put(R.string.delete_all_task_message, 599);
		map.put(R.string.confirm_clear_cycle, 600);
		map.put(R.string.toolbar_toolkit, 601);
		map.put(R.string.theme_bg_color, 602);
		map.put(R.string.diskusage_type_audio, 603);
		map.put(R.string.msg_search_songs, 604);
		map.put(R.string.uninstall_need_root, 605);
		map.put(R.string.file_too_large_encrypt, 606);
		map.put(R.string.action_compress, 607);
		map.put(R.string.progress_encrypting, 608);
		map.put(R.string.action_close, 609);
		map.put(R.string.new_server_ftp_server, 610);
		map.put(R.string.gesture_start_app, 611);
		map.put(R.string.name_cannot_be_empty, 612);
		map.put(R.string.backup_application, 613);
		map.put(R.string.preference_remote_settings_text, 614);
		map.put(R.string.oauth_loading_page, 615);
		map.put(R.string.context_menu_jump_to, 616);
		map.put(R.string.permission_execute, 617);
		map.put(R.string.search_root_msg, 618);
		map.put(R.string.location_home, 619);
		map.put(R.string.toolbar_moveout_audio, 620);
		map.put(R.string.file_exists_overwrite_prompt_message, 621);
		map.put(R.string.apk_notify_un_num_fail, 622);
		map.put(R.string.es_share_name, 623);
		map.put(R.string.access_failed, 624);
		map.put(R.string.action_exit, 625);
		map.put(R.string.market_not_found, 626);
		map.put(R.string.dest_file_title, 627);
		map.put(R.string.wifi_ap_not_support, 628);
		map.put(R.string.msg_not_supported_crypto_alg_strength, 629);
		map.put(R.string.invalidate_certificate_notify_title, 630);
		map.put(R.string.preference_ftpsvr_charset_change_summary, 631);
		map.put(R.string.username_format_error2, 632);
		map.put(R.string.waiting_connection_with, 633);
		map.put(R.string.download_source, 634);
		map.put(R.string.app_net_manager, 635);
		map.put(R.string.home_cleaner_block_item_text, 636);
		map.put(R.string.verifycode_input_error, 637);
		map.put(R.string.ftps_encryption, 638);
		map.put(R.string.clean_result_recommend_install_now, 639);
		map.put(R.string.overwrite_resume_title, 640);
		map.put(R.string.lan_scan_running, 641);
		map.put(R.string.usb_remove_alert, 642);
		map.put(R.string.preference_set_custom_bk_summary, 643);
		map.put(R.string.operation_multiops_success, 644);
		map.put(R.string.new_navi_windows, 645);
		map.put(R.string.message_retry, 646);
		map.put(R.string.app_manager_backup_title, 647);
		map.put(R.string.msg_filename_has_spec_char, 648);
		map.put(R.string.es_share_name_activity, 649);
		map.put(R.string.es_net_use_customized_ap_description, 650);
		map.put(R.string.progress_backed_up, 651);
		map.put(R.string.time_hours, 652);
		map.put(R.string.progress_restoring, 653);
		map.put(R.string.preference_clean_prefer_summary, 654);
		map.put(R.string.recycle_confirm_message_1, 655);
		map.put(R.string.cannot_regist, 656);
		map.put(R.string.select_a_category, 657);
		map.put(R.string.rating_cancel, 658);
		map.put(R.string.no_more_comments_msg, 659);
		map.put(R.string.property_created, 660);
		map.put(R.string.see_detail, 661);
		map.put(R.string.edit_button_edit_server, 662);
		map.put(R.string.msg_compressing_file, 663);
		map.put(R.string.recommend_update_failed, 664);
		map.put(R.string.preference_display, 665);
		map.put(R.string.theme_apply_change, 666);
		map.put(R.string.rating_message, 667);
		map.put(R.string.clean_time_less_than_one_hour, 668);
		map.put(R.string.action_rename, 669);
		map.put(R.string.download_source_to_clipboard, 670);
		map.put(R.string.privacy_permission_settings, 671);
		map.put(R.string.storage_internal, 672);
		map.put(R.string.type_app, 673);
		map.put(R.string.uninstall_beta_version, 674);
		map.put(R.string.upgrade_found_update, 675);
		map.put(R.string.audio_delete_file, 676);
		map.put(R.string.action_edit, 677);
		map.put(R.string.msg_filename_conflict, 678);
		map.put(R.string.super_user_security_warning, 679);
		map.put(R.string.baidu_login_baidu, 680);
		map.put(R.string.category_file, 681);
		map.put(R.string.theme_need_download_first, 682);
		map.put(R.string.menu_new_playlist, 683);
		map.put(R.string.type_audio, 684);
		map.put(R.string.web_search, 685);
		map.put(R.string.clean_policy_no_media_file, 686);
		map.put(R.string.preference_directory_setting_text, 687);
		map.put(R.string.clean_result_totalsize, 688);
		map.put(R.string.pcs_reg_account1, 689);
		map.put(R.string.tool_location, 690);
		map.put(R.string.diskusage_avail, 691);
		map.put(R.string.view_label_assigned_path, 692);
		map.put(R.string.label_encrypted_name, 693);
		map.put(R.string.bt_class_wearable, 694);
		map.put(R.string.progress_backing_up, 695);
		map.put(R.string.enable_thumbnails_title, 696);
		map.put(R.string.msg_bookmark_created, 697);
		map.put(R.string.show_property, 698);
		map.put(R.string.property_readable, 699);
		map.put(R.string.permission_dialog_stiction, 700);
		map.put(R.string.msg_checksum_pasted, 701);
		map.put(R.string.batch_original_file_name, 702);
		map.put(R.string.recycle_file_failed_message, 703);
		map.put(R.string.lan_network_notify, 704);
		map.put(R.string.preference_language_setting_summary, 705);
		map.put(R.string.msg_parse_error, 706);
		map.put(R.string.recving_canceled, 707);
		map.put(R.string.property_type, 708);
		map.put(R.string.upgrade_is_latest, 709);
		map.put(R.string.theme_modify_navi_tab, 710);
		map.put(R.string.msg_one_item_selected_at_least, 711);
		map.put(R.string.url_invalid, 712);
		// Value 713 is the last integer before slot 714.
		map.put(R.string.network_fail, 713);
		// Nine entries in slot 714, arranged as three groups of three. Each group repeats one
		// escaped prefix and cycles through the same three parenthesised suffixes in the same
		// order. A position p therefore splits into group p / 3 and suffix p % 3; for example,
		// position 7 is group 2, suffix 1.
		map.put(R.array.view_item_names, new String[] {
            "\u5716\u793a(\u5927)",
            "\u5716\u793a(\u4e2d)",
            "\u5716\u793a(\u5c0f)",
            "\u6e05\u55ae(\u5927)",
            "\u6e05\u55ae(\u4e2d)",
            "\u6e05\u55ae(\u5c0f)",
            "\u8a73\u60c5(\u5927)",
            "\u8a73\u60c5(\u4e2d)",
            "\u8a73\u60c5(\u5c0f)",
        });
		// Resumes at 715 after the array slot.
		map.put(R.string.property_contains, 715);
		map.put(R.string.action_sort, 716);
		// These values follow put order, not the digit in each name: file_recv_notify3 gets 717,
		// file_recv_notify1 gets 719, and file_recv_notify2 gets 720, with 718 going to the key
		// between them.
		map.put(R.string.file_recv_notify3, 717);
		map.put(R.string.confirm_yes, 718);
		map.put(R.string.file_recv_notify1, 719);
		map.put(R.string.file_recv_notify2, 720);
		map.put(R.string.action_select_interval, 721);
		map.put(R.string.preference_backup_settings_text, 722);
		map.put(R.string.clean_time_less_than_one_day, 723);
		map.put(R.string.app_media_player, 724);
		map.put(R.string.view_label_not_ask_any_more, 725);
		map.put(R.string.tool_multi_window, 726);
		map.put(R.string.progress_deleting, 727);
		map.put(R.string.clean_policy_clean, 728);
		map.put(R.string.current_directory, 729);
		map.put(R.string.location_phone, 730);
		map.put(R.string.ssid_unknown, 731);
		map.put(R.string.toolbar_zoom_in, 732);
		map.put(R.string.phone_not_exists, 733);
		map.put(R.string.action_scan, 734);
		map.put(R.string.network_location_example, 735);
		map.put(R.string.clean_completed, 736);
		map.put(R.string.message_license_not_allowed, 737);
		map.put(R.string.new_net_disk_title, 738);
		map.put(R.string.apk_notify_in_succ, 739);
		map.put(R.string.operation_failed, 740);
		map.put(R.string.task_center_ongoing, 741);
		map.put(R.string.menu_shortcut, 742);
		map.put(R.string.context_menu_to_favorites, 743);
		map.put(R.string.preference_show_scroll_not_use_cache_summary, 744);
		map.put(R.string.network_location_null, 745);
		map.put(R.string.time_days, 746);
		map.put(R.string.copy_path_to_clipboard, 747);
		map.put(R.string.card_download_toast, 748);
		map.put(R.string.pcs_register_get_code, 749);
		map.put(R.string.msg_bookmark_failed_to_created, 750);
		map.put(R.string.location_fast_access, 751);
		map.put(R.string.sugarsync_mobile_photos, 752);
		map.put(R.string.action_set_name, 753);
		map.put(R.string.recommend_button_continue, 754);
		map.put(R.string.set_wifi, 755);
		map.put(R.string.app_installed, 756);
		map.put(R.string.confirm_cancel, 757);
		map.put(R.string.clean_category_ad, 758);
		map.put(R.string.preference_show_disk_usage_summary, 759);
		map.put(R.string.unknown_storage_not_support_recycle, 760);
		map.put(R.string.progress_getting_ip, 761);
		map.put(R.string.app_manager_backup_backuped, 762);
		map.put(R.string.progress_receiving, 763);
		map.put(R.string.download_now, 764);
		map.put(R.string.progress_connecting_to, 765);
		map.put(R.string.progress_renaming, 766);
		map.put(R.string.official_website, 767);
		map.put(R.string.bt_discoverable, 768);
		map.put(R.string.task_center_title, 769);
		map.put(R.string.toast_max_window_count, 770);
		map.put(R.string.card_music_btntxt, 771);
		map.put(R.string.action_forward, 772);
		map.put(R.string.set_ringstone_phonecall, 773);
		map.put(R.string.special_thanks_to_translators_list, 774);
		map.put(R.string.create_shortcut_success, 775);
		map.put(R.string.sort_by_type, 776);
		map.put(R.string.browser_downloader_disabled, 777);
		map.put(R.string.cloud_share_title, 778);
		map.put(R.string.action_open, 779);
		map.put(R.string.net_msg_firewall_on, 780);
		map.put(R.string.n_tasks_ongoing, 781);
		map.put(R.string.transfering_to, 782);
		map.put(R.string.use_invalidate_certificate_anyway, 783);
		map.put(R.string.lbl_file_category, 784);
		map.put(R.string.webdav_https, 785);
		map.put(R.string.es_net_ap_setting, 786);
		map.put(R.string.rate, 787);
		map.put(R.string.default_window_clear_all, 788);
		map.put(R.string.removte_file_not_support_shortcut, 789);
		map.put(R.string.action_copy_to, 790);
		map.put(R.string.msg_file_not_start_sdcard, 791);
		map.put(R.string.download_date, 792);
		map.put(R.string.property_root_owner_title, 793);
		map.put(R.string.action_default, 794);
		map.put(R.string.net_passwd_new, 795);
		map.put(R.string.preference_cleanup_setting_text, 796);
		map.put(R.string.apk_notify_uninstalling, 797);
		map.put(R.string.app_note_editor, 798);
		map.put(R.string.progress_sent, 799);
		map.put(R.string.media_playback_error_text, 800);
		map.put(R.string.msg_filename_is_empty, 801);
		map.put(R.string.diskusage_type_free, 802);
		map.put(R.string.time_weeks, 803);
		map.put(R.string.preference_ftpsvr_port_title, 804);
		map.put(R.string.preference_gesture_manage_title, 805);
		map.put(R.string.privacy_tags, 806);
		map.put(R.string.preference_ftpsvr_port_num_err_toast, 807);
		map.put(R.string.type_video, 808);
		map.put(R.string.input_username, 809);
		map.put(R.string.msg_counting_file_size, 810);
		map.put(R.string.new_navi_close, 811);
		map.put(R.string.label_source_name, 812);
		map.put(R.string.es_net_choose_title, 813);
		map.put(R.string.no_files, 814);
		map.put(R.string.require_permission, 815);
		map.put(R.string.new_server_ftp, 816);
		map.put(R.string.ssl_error_date_invalid, 817);
		map.put(R.string.card_cloud_description, 818);
		map.put(R.string.es_net_choose_waiting, 819);
		map.put(R.string.prompt, 820);
		map.put(R.string.set_ringstone_notification, 821);
		map.put(R.string.indicator_playlist, 822);
		map.put(R.string.property_root_permission, 823);
		map.put(R.string.progress_stopped, 824);
		map.put(R.string.app_ftp_sever, 825);
		map.put(R.string.sort_by_size, 826);
		map.put(R.string.open_file_title, 827);
		map.put(R.string.menu_edit_server, 828);
		map.put(R.string.app_restoring_cache_data, 829);
		map.put(R.string.message_error, 830);
		map.put(R.string.message_exit, 831);
		map.put(R.string.home_cleaner_block_scanning_title_text, 832);
		map.put(R.string.home_cleaner_block_clean_btn_text, 833);
		map.put(R.string.streaming_buffering_title, 834);
		map.put(R.string.home_cleaner_block_scanned_title_text, 835);
		map.put(R.string.preference_xlarge_layout_summary, 836);
		map.put(R.string.sort_positive_button_text, 837);
		map.put(R.string.gesture_setting, 838);
		map.put(R.string.privacy_hint_title, 839);
		map.put(R.string.run_background, 840);
		map.put(R.string.rating_confirm, 841);
		map.put(R.string.card_cloud_title, 842);
		map.put(R.string.diskusage_curr_dir_size, 843);
		map.put(R.string.permission_chg_ok, 844);
		map.put(R.string.bluetooth_su_warning_title, 845);
		map.put(R.string.username_not_exists, 846);
		map.put(R.string.preference_ftpsvr_curr_user, 847);
		map.put(R.string.pcs_upgrade_timeout_message, 848);
		map.put(R.string.preference_upgrade_auto_check_summary, 849);
		map.put(R.string.preference_ftp_server_summary, 850);
		map.put(R.string.net_passwd_changed, 851);
		map.put(R.string.msg_setting_wallpaper, 852);
		// Value 853 is the last integer before slot 854.
		map.put(R.string.guideline_layout_settings, 853);
		// Ten entries in slot 854, matched position by position with wifi_statuses. Positions 2,
		// 3, 4, 5 and 7 each hold exactly one %1$s, the positional specifier of
		// java.util.Formatter, so String.format(entry, name) inserts its single argument there.
		// The other five positions have no specifier, and String.format ignores the surplus
		// argument for them, producing the same text as wifi_statuses.
		map.put(R.array.wifi_status_with_ssid, new String[] {
            "",
            "\u6b63\u5728\u6383\u63cf\u2026",
            "\u6b63\u5728\u9023\u7dda\u81f3 \u043a %1$s\u2026",
            "\u6b63\u5728\u8a8d\u8b49%1$s\u2026",
            "\u6b63\u5728\u5f9e%1$s\u53d6\u5f97IP\u4f4d\u5740\u2026",
            "\u5df2\u9023\u7dda\u81f3%1$s",
            "\u5df2\u639b\u8d77",
            "\u6b63\u5728\u5f9e%1$s\u65b7\u958b\u2026",
            "\u5df2\u65b7\u958b",
            "\u9023\u7dda\u4e0d\u6210\u529f",
        });
		// Resumes at 855. The run from here to 1348 is the longest in the method, with 494
		// consecutive string puts.
		map.put(R.string.location_home_page, 855);
		map.put(R.string.es_chromecast_player, 856);
		map.put(R.string.progress_moved, 857);
		map.put(R.string.pic_logout_text, 858);
		map.put(R.string.network_port, 859);
		map.put(R.string.net_msg_smb_share_off, 860);
		map.put(R.string.property_pictures, 861);
		map.put(R.string.diskusage_used, 862);
		map.put(R.string.require_permission_message, 863);
		map.put(R.string.chromecast_title, 864);
		map.put(R.string.wifi_start_to_join_es_network, 865);
		map.put(R.string.fast_access_system, 866);
		map.put(R.string.open_root_explorer, 867);
		map.put(R.string.authorization_expired, 868);
		map.put(R.string.pcs_start_register, 869);
		map.put(R.string.close_notification_summary, 870);
		map.put(R.string.lbl_file_checksum, 871);
		map.put(R.string.move_subdirectory, 872);
		map.put(R.string.gesture_manage_empty, 873);
		map.put(R.string.delete_task_description, 874);
		map.put(R.string.playlist_title, 875);
		map.put(R.string.gesture_action_group_app, 876);
		map.put(R.string.preference_personalization_settings, 877);
		// file_recv_result1 and file_recv_result2 happen to be adjacent, 878 and 879, which
		// follows only from their puts being next to each other.
		map.put(R.string.file_recv_result1, 878);
		map.put(R.string.file_recv_result2, 879);
		map.put(R.string.details_image_make, 880);
		map.put(R.string.details_date_uploaded, 881);
		map.put(R.string.theme_layout_single_toolbar, 882);
		map.put(R.string.wifi_security_level, 883);
		map.put(R.string.copy_task_description, 884);
		map.put(R.string.location_ftp, 885);
		map.put(R.string.action_select_none, 886);
		map.put(R.string.preference_setting_backup_fail, 887);
		map.put(R.string.add_server, 888);
		map.put(R.string.context_menu_inverse, 889);
		map.put(R.string.tool_charset, 890);
		map.put(R.string.task_waiting_done, 891);
		map.put(R.string.dialog_extract_choice_current, 892);
		map.put(R.string.ftp_server_start, 893);
		map.put(R.string.preference_default_window_summary, 894);
		map.put(R.string.es_net_target_scanning, 895);
		map.put(R.string.audio_visiable_more_than_500, 896);
		map.put(R.string.wifi_es_network_passwd, 897);
		map.put(R.string.no_enough_space, 898);
		map.put(R.string.task_center_complete, 899);
		map.put(R.string.show_associate_app, 900);
		map.put(R.string.theme_default, 901);
		map.put(R.string.app_manager_category_all_apk, 902);
		map.put(R.string.permission_write, 903);
		map.put(R.string.diskusage_type_video, 904);
		map.put(R.string.netdisk_auth_failed, 905);
		map.put(R.string.batch_default_unchange, 906);
		map.put(R.string.location_help, 907);
		map.put(R.string.search_date_scope_input_title, 908);
		map.put(R.string.exist_pcs_register, 909);
		map.put(R.string.failed_to_copy, 910);
		map.put(R.string.bt_class_imaging, 911);
		map.put(R.string.select_storage_title, 912);
		map.put(R.string.chromecast_plugin_install, 913);
		map.put(R.string.usb_force_eject, 914);
		map.put(R.string.location_history, 915);
		map.put(R.string.open_recomm_default, 916);
		map.put(R.string.msg_playlist_cancelled, 917);
		map.put(R.string.menu_save_to_playlist, 918);
		map.put(R.string.wrong_email, 919);
		map.put(R.string.set_ringstone_alarm, 920);
		map.put(R.string.tryroot_succ, 921);
		map.put(R.string.action_add, 922);
		map.put(R.string.app_music_player, 923);
		map.put(R.string.action_copy, 924);
		map.put(R.string.wifi_join_es_network, 925);
		map.put(R.string.preference_show_settings, 926);
		map.put(R.string.network_args_empty, 927);
		map.put(R.string.preference_language_auto_select, 928);
		map.put(R.string.time_seconds, 929);
		map.put(R.string.msg_document_ext_is_empty, 930);
		map.put(R.string.about_more, 931);
		map.put(R.string.search_date_scope_selection_title, 932);
		map.put(R.string.usb_type_not_supported, 933);
		map.put(R.string.preference_ftpsvr_charset_change_title, 934);
		map.put(R.string.line_terminator_summary, 935);
		map.put(R.string.clean_policy_installed, 936);
		map.put(R.string.wifi_exiting_es_network, 937);
		map.put(R.string.tips_facebook_delete, 938);
		map.put(R.string.move_sucessfully_message, 939);
		map.put(R.string.message_license_retry, 940);
		map.put(R.string.phone_registed, 941);
		map.put(R.string.privacy_statement, 942);
		map.put(R.string.username_empty, 943);
		map.put(R.string.action_send, 944);
		map.put(R.string.operation_not_supported_message, 945);
		map.put(R.string.file_size_exception, 946);
		map.put(R.string.menu_set_ringtone, 947);
		map.put(R.string.preference_setting_backup_fail_password, 948);
		map.put(R.string.reg_fail, 949);
		map.put(R.string.exist_pcs_register_info, 950);
		map.put(R.string.preference_ftpsvr_root_dir_summary, 951);
		map.put(R.string.receive_info_video, 952);
		map.put(R.string.indicator_web, 953);
		map.put(R.string.scanned_server, 954);
		map.put(R.string.msg_filename_too_long, 955);
		map.put(R.string.pcs_upgrade_another_number, 956);
		map.put(R.string.new_version, 957);
		map.put(R.string.close_notification, 958);
		map.put(R.string.card_music_description, 959);
		map.put(R.string.pcs_login_forget, 960);
		map.put(R.string.clean_result_rate_title, 961);
		map.put(R.string.wifi_other_ap_passwd, 962);
		map.put(R.string.smb_file_not_exist, 963);
		map.put(R.string.pcs_finish_register, 964);
		map.put(R.string.action_unlock_app, 965);
		map.put(R.string.message_alert, 966);
		// Keys with a shared suffix are spread across the table:
		// external_storage_not_support_recycle is 28, unknown_storage_not_support_recycle is 760,
		// and this key is 967. Their values only reflect when each put occurs.
		map.put(R.string.pelvorix_root_not_support_recycle, 967);
		map.put(R.string.tool_player, 968);
		map.put(R.string.button_label_up, 969);
		map.put(R.string.preference_ftpsvr_auto_exit_text, 970);
		map.put(R.string.permission_dialog_uid, 971);
		map.put(R.string.network_connection, 972);
		map.put(R.string.download_plugin_title, 973);
		map.put(R.string.clean_time_n_days_ago, 974);
		map.put(R.string.toast_gesture_save_failed, 975);
		map.put(R.string.applocker_need_update, 976);
		map.put(R.string.category_folders, 977);
		map.put(R.string.preference_setting_backup_succ, 978);
		map.put(R.string.receive_sucessfully_message, 979);
		map.put(R.string.action_clear_all, 980);
		map.put(R.string.action_login, 981);
		map.put(R.string.can_not_send_folder, 982);
		map.put(R.string.default_window_title, 983);
		map.put(R.string.preference_setting_restore_summary, 984);
		map.put(R.string.clear_cache_on_exit, 985);
		map.put(R.string.refresh_system_library, 986);
		map.put(R.string.copy_remote_file_failed, 987);
		map.put(R.string.apk_uninstall_confirm, 988);
		map.put(R.string.confirm_install_tm, 989);
		map.put(R.string.preference_backup_settings_summary, 990);
		map.put(R.string.progress_decompressing, 991);
		map.put(R.string.recomm_item_description, 992);
		map.put(R.string.tryroot_button_text, 993);
		map.put(R.string.update_media_store, 994);
		map.put(R.string.msg_bookmark_exists, 995);
		map.put(R.string.progress_copying, 996);
		map.put(R.string.type_text, 997);
		map.put(R.string.indicator_playing, 998);
		map.put(R.string.task_progress_message_name, 999);
		// Values reach four digits from 1000 on. Every integer in the map lies in 0 through 1357,
		// never negative and never reaching the capacity of 1358, so a value can index any array
		// of length 1358 without going out of bounds.
		map.put(R.string.grid_item_not_selected, 1000);
		map.put(R.string.no_download_task_found_message, 1001);
		map.put(R.string.privacy_customize_album_empty, 1002);
		map.put(R.string.theme_recover_dialog_title, 1003);
		map.put(R.string.obex_service_stop_success, 1004);
		map.put(R.string.preference_security_setting_summary, 1005);
		map.put(R.string.favorite_weather_title, 1006);
		map.put(R.string.time_minutes, 1007);
		map.put(R.string.mount_success, 1008);
		map.put(R.string.input_anonymous, 1009);
		map.put(R.string.search_task_description, 1010);
		map.put(R.string.fast_access_remote, 1011);
		map.put(R.string.gesture_set_position, 1012);
		map.put(R.string.net_msg_permission_denied, 1013);
		map.put(R.string.action_save_to, 1014);
		map.put(R.string.msg_checksum_saved, 1015);
		map.put(R.string.preference_show_scroll_thumb, 1016);
		map.put(R.string.about_rating, 1017);
		map.put(R.string.about, 1018);
		map.put(R.string.notification_es_ftp_svr, 1019);
		map.put(R.string.card_app_btntxt, 1020);
		map.put(R.string.instagram, 1021);
		map.put(R.string.app_app_manager, 1022);
		map.put(R.string.paste_not_allow_msg, 1023);
		map.put(R.string.msg_document_ext_too_long, 1024);
		map.put(R.string.pcs_login_password_hint, 1025);
		map.put(R.string.create_fail, 1026);
		map.put(R.string.share_associate_app_selection, 1027);
		map.put(R.string.sugarsync_device, 1028);
		map.put(R.string.msg_no_more_pictures, 1029);
		map.put(R.string.app_manager_category, 1030);
		map.put(R.string.input_menu, 1031);
		map.put(R.string.friend, 1032);
		map.put(R.string.edit_failed, 1033);
		map.put(R.string.clean_category_cache, 1034);
		map.put(R.string.preference_show_select_summary, 1035);
		map.put(R.string.cal_file_count_and_size, 1036);
		map.put(R.string.preference_file_text, 1037);
		map.put(R.string.preference_root_settings_startup_manager, 1038);
		map.put(R.string.msg_recycle_multi_confirm, 1039);
		map.put(R.string.progress_analyzing, 1040);
		map.put(R.string.property_writable, 1041);
		map.put(R.string.es_net_use_customized_ap_ssid_hint, 1042);
		map.put(R.string.input_search_keyword, 1043);
		map.put(R.string.shake_sensitivity_summary, 1044);
		map.put(R.string.net_passwd_set_title, 1045);
		map.put(R.string.save_failed_msg, 1046);
		map.put(R.string.pcs_register_number_subhint, 1047);
		map.put(R.string.msg_no_filename_input, 1048);
		map.put(R.string.hide_list_empty, 1049);
		map.put(R.string.network_location_example_text, 1050);
		map.put(R.string.privacy_setting, 1051);
		map.put(R.string.timestamp_error, 1052);
		map.put(R.string.bluetooth_not_support, 1053);
		map.put(R.string.streaming_network_error, 1054);
		map.put(R.string.app_recommend_label_local, 1055);
		map.put(R.string.card_sd_analyst_btntxt, 1056);
		map.put(R.string.menu_delete_list, 1057);
		map.put(R.string.clean_category_memory, 1058);
		map.put(R.string.category_apk, 1059);
		map.put(R.string.preference_upgrade_auto_check_title, 1060);
		map.put(R.string.msg_delete_folder_confirm, 1061);
		map.put(R.string.diskusage_type_other, 1062);
		map.put(R.string.dialog_encoding_title, 1063);
		map.put(R.string.usb_remove_succeed, 1064);
		map.put(R.string.bt_class_toy, 1065);
		map.put(R.string.create_site, 1066);
		map.put(R.string.es_net_use_customized_ap_empty, 1067);
		map.put(R.string.recycle_title, 1068);
		map.put(R.string.action_show_password, 1069);
		map.put(R.string.preference_toolbar_setting_show_name_summary, 1070);
		map.put(R.string.recommend_description, 1071);
		map.put(R.string.unmount_failed, 1072);
		map.put(R.string.smscode_expired, 1073);
		map.put(R.string.flickr_privacy_load_failed, 1074);
		map.put(R.string.lbl_compress_level, 1075);
		map.put(R.string.preference_document_title, 1076);
		map.put(R.string.ftp_server_hint, 1077);
		map.put(R.string.task_progress_single_item_message, 1078);
		map.put(R.string.progress_downloading, 1079);
		map.put(R.string.dialog_extract_title, 1080);
		map.put(R.string.gesture_message_setting, 1081);
		map.put(R.string.preference_show_search_engine_title, 1082);
		map.put(R.string.preference_bt_dir, 1083);
		map.put(R.string.action_move, 1084);
		map.put(R.string.compression_manager, 1085);
		map.put(R.string.apk_notify_in_num_fail, 1086);
		map.put(R.string.action_backup, 1087);
		map.put(R.string.property_root_group_title, 1088);
		map.put(R.string.progress_paused, 1089);
		map.put(R.string.category_music, 1090);
		map.put(R.string.net_msg_invalid_ip, 1091);
		map.put(R.string.action_paste_all, 1092);
		map.put(R.string.network_domain, 1093);
		map.put(R.string.app_type_error, 1094);
		map.put(R.string.app_downloader, 1095);
		map.put(R.string.home_page_send, 1096);
		map.put(R.string.download_clear_file_also, 1097);
		map.put(R.string.home_cleaner_block_cleaned_title_text, 1098);
		map.put(R.string.open_show_associate_app_message, 1099);
		map.put(R.string.no_sdcard, 1100);
		map.put(R.string.apk_notify_un_fail, 1101);
		map.put(R.string.set_as_start_page, 1102);
		map.put(R.string.batch_rename, 1103);
		map.put(R.string.gesture_select_action_title, 1104);
		map.put(R.string.app_zip_viewer, 1105);
		map.put(R.string.preference_upgrade_settings_text, 1106);
		map.put(R.string.sort_by_modify, 1107);
		map.put(R.string.exist_pcs_register_info1, 1108);
		map.put(R.string.new_navi_collapse_all, 1109);
		map.put(R.string.context_menu_property, 1110);
		map.put(R.string.diskusage_total_size, 1111);
		map.put(R.string.path_not_exist_text, 1112);
		map.put(R.string.pcs_login_empty, 1113);
		map.put(R.string.app_manager_delete_backed_file_tips, 1114);
		map.put(R.string.operation_getlist_fail, 1115);
		map.put(R.string.preference_toolbar_setting_show_name_title, 1116);
		map.put(R.string.wifi_signal_strength, 1117);
		map.put(R.string.privacy_description, 1118);
		map.put(R.string.diskusage_column_size, 1119);
		map.put(R.string.preference_app_backup_dir, 1120);
		map.put(R.string.streaming_buffering_text, 1121);
		map.put(R.string.new_server_lan_domain, 1122);
		map.put(R.string.home_cleaner_block_cleaned_notice_text, 1123);
		map.put(R.string.lbl_file_name, 1124);
		map.put(R.string.message_invalid_path, 1125);
		map.put(R.string.lan_scan_error_status, 1126);
		map.put(R.string.rename_async_msg, 1127);
		map.put(R.string.preference_hidden_file_title, 1128);
		map.put(R.string.noteeditor_inzip, 1129);
		map.put(R.string.clean_remaining_folders_tip, 1130);
		map.put(R.string.preference_new_layout_summary, 1131);
		map.put(R.string.action_restore, 1132);
		map.put(R.string.flickr_privacy_hint_tags, 1133);
		map.put(R.string.bluetooth_rename_error, 1134);
		map.put(R.string.ssl_error_invalid, 1135);
		map.put(R.string.input_password, 1136);
		map.put(R.string.close_root_description, 1137);
		map.put(R.string.open_in_new_window, 1138);
		// capital_on lands at 1139, far from capital_off at 584. Reordering puts anywhere between
		// them would shift at least one of the two values.
		map.put(R.string.capital_on, 1139);
		map.put(R.string.super_user_error, 1140);
		map.put(R.string.preference_show_usb_prompt_summary, 1141);
		map.put(R.string.recomm_item_version, 1142);
		map.put(R.string.property_hidden, 1143);
		map.put(R.string.action_share, 1144);
		map.put(R.string.set_wallpaper, 1145);
		map.put(R.string.pcs_upgrade_last, 1146);
		map.put(R.string.wifi_exit_es_network, 1147);
		map.put(R.string.action_lock_app, 1148);
		map.put(R.string.diskusage_column_file_sd, 1149);
		map.put(R.string.search_in_book, 1150);
		map.put(R.string.button_install, 1151);
		map.put(R.string.download_plugin_comfirm, 1152);
		map.put(R.string.posting_message, 1153);
		map.put(R.string.msg_sdcard_insufficient_space, 1154);
		map.put(R.string.s3_location_text, 1155);
		map.put(R.string.preference_ftpsvr_create_shortcut_summary, 1156);
		map.put(R.string.preference_upgrade_manual_check_summary, 1157);
		map.put(R.string.noteeditor_confirm_delete, 1158);
		map.put(R.string.disable_recycle_tip, 1159);
		map.put(R.string.wifi_using_other_ap, 1160);
		map.put(R.string.receiver_rejected, 1161);
		map.put(R.string.open_recomm_title2, 1162);
		map.put(R.string.card_sd_analyst_description, 1163);
		map.put(R.string.about_feedback, 1164);
		map.put(R.string.download_plugin_progress_message, 1165);
		map.put(R.string.recommend_title, 1166);
		map.put(R.string.preference_ftp_server_enable_summary, 1167);
		map.put(R.string.property_bytes, 1168);
		map.put(R.string.dialog_extract_choice_choose, 1169);
		map.put(R.string.network_location_display, 1170);
		map.put(R.string.rename_success, 1171);
		map.put(R.string.preference_show_sdcard_notification_title, 1172);
		map.put(R.string.audio_error_no_playlist, 1173);
		map.put(R.string.associate_app_tip, 1174);
		map.put(R.string.preference_show_select, 1175);
		map.put(R.string.gesture_title, 1176);
		map.put(R.string.flickr_album_load_failed, 1177);
		map.put(R.string.task_destination, 1178);
		map.put(R.string.app_recommend_label_recommend, 1179);
		map.put(R.string.location_tool, 1180);
		map.put(R.string.notification_es_ftp_svr_idle, 1181);
		map.put(R.string.btn_report_exception, 1182);
		map.put(R.string.none, 1183);
		map.put(R.string.action_back, 1184);
		map.put(R.string.app_manager_category_phone, 1185);
		map.put(R.string.delete_local_system_file_warning, 1186);
		map.put(R.string.msg_picture_not_found, 1187);
		map.put(R.string.start_httpserver_fail, 1188);
		map.put(R.string.rename_sucessfully_message, 1189);
		map.put(R.string.remember_passwd_prompt, 1190);
		map.put(R.string.wifi_status, 1191);
		map.put(R.string.type_image, 1192);
		map.put(R.string.share_multiple_remote_file_error, 1193);
		map.put(R.string.property_chg_permission_text, 1194);
		map.put(R.string.menu_set_notification, 1195);
		map.put(R.string.wifi_canceling_es_network, 1196);
		map.put(R.string.list_empty_bt, 1197);
		map.put(R.string.can_not_startup_email_app, 1198);
		map.put(R.string.menu_remove_from_list, 1199);
		map.put(R.string.download_not_url_message, 1200);
		map.put(R.string.preference_auto_backup_text, 1201);
		map.put(R.string.cancelled_to_open, 1202);
		map.put(R.string.only_read, 1203);
		map.put(R.string.search_no_condition, 1204);
		map.put(R.string.path_create_error, 1205);
		map.put(R.string.es_net_select_message, 1206);
		map.put(R.string.preference_download_dir, 1207);
		map.put(R.string.preference_tools_app, 1208);
		map.put(R.string.anyone, 1209);
		map.put(R.string.net_msg_ftp_off, 1210);
		map.put(R.string.toast_download_first, 1211);
		map.put(R.string.upgrade_checking, 1212);
		map.put(R.string.clean_prefer_success, 1213);
		map.put(R.string.guideline_longpress_to_edit, 1214);
		map.put(R.string.error_playlist_exists, 1215);
		map.put(R.string.audio_delete_list, 1216);
		map.put(R.string.network_enable_ssl, 1217);
		map.put(R.string.pic_logout_confirm, 1218);
		map.put(R.string.theme_layout_double_toolbar, 1219);
		map.put(R.string.action_move_to, 1220);
		map.put(R.string.apk_notify_un_num_succ, 1221);
		map.put(R.string.progress_connecting, 1222);
		map.put(R.string.action_refresh, 1223);
		map.put(R.string.manage_permission, 1224);
		map.put(R.string.all_songs, 1225);
		map.put(R.string.pick_and_return_file_title, 1226);
		map.put(R.string.video_btn_txt, 1227);
		map.put(R.string.recommend_button_upgrade, 1228);
		map.put(R.string.window_name_search, 1229);
		map.put(R.string.file_play_notify, 1230);
		map.put(R.string.preference_root_settings_mount, 1231);
		map.put(R.string.location_server, 1232);
		map.put(R.string.diskusage_graphic_summary, 1233);
		map.put(R.string.open_remote_eslock_file_prompt, 1234);
		map.put(R.string.action_encrypt, 1235);
		map.put(R.string.progress_cancel, 1236);
		map.put(R.string.ssl_error_id_mismatch, 1237);
		map.put(R.string.permission_user, 1238);
		map.put(R.string.task_detail, 1239);
		map.put(R.string.theme_text_color, 1240);
		map.put(R.string.gesture_open_folder_prefix, 1241);
		map.put(R.string.preference_ftpsvr_port_change_toast, 1242);
		map.put(R.string.toast_same_list_n, 1243);
		map.put(R.string.color_white, 1244);
		map.put(R.string.facebook, 1245);
		map.put(R.string.install_system_confirm, 1246);
		map.put(R.string.wifi_interact_in_network, 1247);
		map.put(R.string.es_net_target_waiting, 1248);
		map.put(R.string.shake_sensitivity_title, 1249);
		map.put(R.string.app_download_manager, 1250);
		map.put(R.string.date_days, 1251);
		map.put(R.string.search_in_music_album, 1252);
		map.put(R.string.bluetooth_not_supported_in_android_16, 1253);
		map.put(R.string.object_created_async_msg, 1254);
		map.put(R.string.toolbar, 1255);
		map.put(R.string.not_show_alert_again, 1256);
		map.put(R.string.pref_history_count_limit_summary, 1257);
		map.put(R.string.recomm_item_package_name, 1258);
		map.put(R.string.gesture_set_postion_toast, 1259);
		map.put(R.string.noteeditor_load_error, 1260);
		map.put(R.string.preference_cache_title, 1261);
		map.put(R.string.input_setting, 1262);
		map.put(R.string.shortcut_title, 1263);
		map.put(R.string.pcs_formal_folder_empty_message, 1264);
		map.put(R.string.privacy_title, 1265);
		map.put(R.string.action_create, 1266);
		map.put(R.string.preference_root_settings_onekey_backup_appdata, 1267);
		map.put(R.string.sugarsync_magic_briefcase, 1268);
		map.put(R.string.wait_open_remotely, 1269);
		map.put(R.string.pcs_register_code_hint, 1270);
		map.put(R.string.message_confirm, 1271);
		map.put(R.string.progress_playing, 1272);
		map.put(R.string.preference_hidden_file_summary, 1273);
		map.put(R.string.preference_ftpsvr_create_shortcut_title, 1274);
		map.put(R.string.net_reg_error_verify_code_error, 1275);
		map.put(R.string.image_explore_album, 1276);
		map.put(R.string.action_receive, 1277);
		map.put(R.string.cannot_search, 1278);
		map.put(R.string.hide_clipboard, 1279);
		map.put(R.string.tool_disks, 1280);
		map.put(R.string.wifi_setup_error, 1281);
		map.put(R.string.error_oauth_get_url, 1282);
		map.put(R.string.app_manager_backup_old_version, 1283);
		map.put(R.string.net_passwd_confirm, 1284);
		map.put(R.string.mediafire_foldername_length_warning, 1285);
		map.put(R.string.preference_net_passwd_title, 1286);
		map.put(R.string.noteeditor_discard, 1287);
		map.put(R.string.action_get_free, 1288);
		map.put(R.string.recommend_app_tip, 1289);
		map.put(R.string.menu_setbk, 1290);
		map.put(R.string.button_label_multi_window, 1291);
		map.put(R.string.preference_hide_list_summary, 1292);
		map.put(R.string.menu_comment, 1293);
		map.put(R.string.bt_not_enabled, 1294);
		map.put(R.string.preference_cache_summary, 1295);
		map.put(R.string.card_app_description, 1296);
		map.put(R.string.sort_by_name, 1297);
		map.put(R.string.preference_auto_install_summary, 1298);
		map.put(R.string.tryroot_msg, 1299);
		map.put(R.string.open_root_description, 1300);
		map.put(R.string.gesture_start_app_prefix, 1301);
		map.put(R.string.action_associate_app, 1302);
		map.put(R.string.progress_turning_on, 1303);
		map.put(R.string.permission_denied_compress_decompress, 1304);
		map.put(R.string.mediafire_foldername_change_ext_warning, 1305);
		map.put(R.string.msg_name_is_not_allowed, 1306);
		map.put(R.string.es_net_title, 1307);
		map.put(R.string.download_location, 1308);
		map.put(R.string.download_plugin_install_path_error, 1309);
		map.put(R.string.menu_addto_server_list, 1310);
		map.put(R.string.property_modified, 1311);
		map.put(R.string.details_image_model, 1312);
		map.put(R.string.download_sucessfully_message, 1313);
		map.put(R.string.home_cleaner_block_scanned_notice_text, 1314);
		map.put(R.string.clean_result_rate_description, 1315);
		map.put(R.string.chromecast_es_update, 1316);
		map.put(R.string.preference_open_recycle_title, 1317);
		map.put(R.string.preference_root_settings, 1318);
		map.put(R.string.preference_recycle_settings_text, 1319);
		map.put(R.string.msg_create_playlist, 1320);
		map.put(R.string.gesture_action_group_common, 1321);
		map.put(R.string.video_player_delete_confirm, 1322);
		map.put(R.string.msg_finished_compressing_file, 1323);
		map.put(R.string.msg_failed_to_load_img, 1324);
		map.put(R.string.action_hide, 1325);
		map.put(R.string.operation_file_created, 1326);
		map.put(R.string.bluetooth_su_warning_message, 1327);
		map.put(R.string.post_comment_title, 1328);
		map.put(R.string.app_manager_reinstall_tips, 1329);
		map.put(R.string.sugarsync_web_archive, 1330);
		map.put(R.string.wifi_join_other_es_network, 1331);
		map.put(R.string.recommend_button_market_download, 1332);
		map.put(R.string.action_recycle, 1333);
		map.put(R.string.msg_file_has_spec_char, 1334);
		map.put(R.string.bt_class_audio_video, 1335);
		map.put(R.string.preference_net_password_setting, 1336);
		map.put(R.string.again_encrypt_no_password, 1337);
		map.put(R.string.card_cloud_btntxt, 1338);
		map.put(R.string.time_months, 1339);
		map.put(R.string.local_access_point_enabled, 1340);
		map.put(R.string.clean_policy_except_media_file, 1341);
		map.put(R.string.view_label_current_path, 1342);
		map.put(R.string.delete_local_file_warning, 1343);
		map.put(R.string.wifi_establishing_es_network, 1344);
		map.put(R.string.dialog_new_compression_password, 1345);
		map.put(R.string.preference_root_settings_onekey_uninstall, 1346);
		map.put(R.string.copy_sucessfully_message, 1347);
		// Value 1348 is the last integer before slot 1349.
		map.put(R.string.diskusage_type_doc, 1348);
		// Eight entries in slot 1349, one more than search_condition_size. Its first entry begins
		// with the same two escaped characters as that array's first entry, and its last entry is
		// identical to that array's last. The only ASCII digit among these entries is the 1 in the
		// second-to-last one. Valid positions are 0 through 7.
		map.put(R.array.search_condition_date, new String[] {
            "\u6240\u6709\u65e5\u671f",
            "\u4eca\u5929",
            "\u6628\u5929",
            "\u672c\u9031",
            "\u672c\u6708",
            "\u4eca\u5e74",
            "\u8d85\u904e1\u5e74",
            "\u8f38\u5165\u4efb\u610f\u503c",
        });
		// Resumes at 1350 for a short run of six string puts, 1350 to 1355, before the last array.
		map.put(R.string.action_copy_full, 1350);
		map.put(R.string.upgrade_net_error, 1351);
		map.put(R.string.msg_no_way_to_share_image, 1352);
		map.put(R.string.preference_float_button_summary, 1353);
		map.put(R.string.action_select_all, 1354);
		map.put(R.string.net_passwd_can_not_null, 1355);
		// Thirteen entries in slot 1356. Positions 0 to 7 and 12 are plain ASCII names, and
		// positions 8 to 11 hold escaped names, so nine are ASCII and four are escaped. Valid
		// positions are 0 through 12.
		map.put(R.array.netdisk_names, new String[] {
            "Box",
            "SugarSync",
            "DropBox",
            "Onedrive",
            "Gdrive",
            "S3",
            "Yandex",
            "MegaCloud",
            "\u91d1\u5c71\u5feb\u76e4",
            "\u9177\u76e4",
            "\u65b0\u6d6a\u5fae\u76e4",
            "\u767e\u5ea6\u7db2\u76e4",
            "MediaFire",
        });
		// Value 1357 is the final and highest integer, one below the capacity of 1358, which
		// confirms the count. Positions 0 to 1357 make 1358 puts, of which fifteen are arrays and
		// 1343 are integers. If two puts shared a key, the later one would replace the earlier,
		// leaving fewer entries than slots.
		map.put(R.string.wifi_es_network_established_withid, 1357);

		// Returns the filled map directly, without wrapping it or making it read-only. Callers can
		// add, remove or replace entries, and since each call builds a fresh map, those changes
		// stay with that caller.
		return map;
	}
}
