/*
 * Builds, on each call, a fresh SparseArray that maps Android resource ids to one of two kinds of
 * value: string resource ids map to a boxed int, and thirteen string-array ids map to a literal
 * String[] written with Unicode escapes. The single static method fills the table with one put per
 * resource and returns it, and nothing is cached between calls. The ints rise from 0 to 978 in put
 * order, and each array entry sits at the number the ints skip, so the two kinds together fill 979
 * positions exactly once. Callers must tell the two value kinds apart when they read an entry.
 */
package com.pelvorix.android.pop.esclasses.strings;

import android.util.SparseArray;

import com.pelvorix.android.pop.prp.R;

/*
 * Builds a lookup table that maps resource ids to their index, or to the
 * localized entries of string arrays.
 */
class ResourceIndexTable2 {
    /**
     * Returns a new table every time it is called, with newly allocated String[] objects, so two
     * callers never share an array instance. Every value comes back typed as Object: an Integer
     * for the string ids and a String[] for the array ids. A caller has to test with instanceof,
     * or already know which kind of id it passed, before casting, and a wrong cast throws
     * ClassCastException. An id that was never put yields null from get, or the supplied fallback
     * from get(key, fallback).
     */
    public static SparseArray<Object> createResourceIndex() {
        // The initial capacity 979 equals the number of put calls below, 966 ints plus 13 arrays,
        // so the backing storage starts large enough that no put has to regrow it. If entries are
        // added or removed, keep this number in step: a smaller value still works but makes put
        // reallocate, and a larger one only leaves spare slots. size() ends at 979 only if no two
        // keys coincide, because put on an existing key replaces its value.
        final SparseArray<Object> map = new SparseArray<Object>(979);

        // Numbering starts at zero and rises by one with each put, whichever kind of value that
        // put stores. The int stored for a string id is therefore its position in this sequence of
        // puts, not anything computed from the id. Inserting or reordering lines here shifts the
        // number of every later entry, so new entries belong at the end, or every entry after an
        // insertion must be renumbered.
        map.put(R.string.diskusage_column_num, 0);
        map.put(R.string.download_plugin_failure_message, 1);
        map.put(R.string.menu_theme, 2);
        map.put(R.string.operation_fail_file_exist, 3);
        map.put(R.string.msg_file_not_supported, 4);
        map.put(R.string.n_tasks_completed, 5);
        map.put(R.string.preference_net_passwd_summary, 6);
        map.put(R.string.network_domain_hint_text, 7);
        map.put(R.string.wifi_network_error, 8);
        map.put(R.string.must_update_plugin_confirm, 9);
        map.put(R.string.comment_posted_failure_message, 10);
        map.put(R.string.progress_verifying, 11);
        map.put(R.string.diskusage_title, 12);
        map.put(R.string.can_write, 13);
        map.put(R.string.category_folder, 14);
        map.put(R.string.update_plugin_title, 15);
        map.put(R.string.preference_bt_turnoff, 16);
        map.put(R.string.version, 17);
        map.put(R.string.edit_button_more, 18);
        map.put(R.string.progress_loading, 19);
        // Array entries take a position of their own. This one is position 20, the number the ints
        // skip. It holds seven strings: the first and last are escaped text, and the middle five
        // are readable size ranges that rise from "0 – 100 KB" through "100KB - 1 MB" to "> 128
        // MB", kept in that order.
        map.put(R.array.search_condition_size,
                new String[]{"\u038c\u03bb\u03b5\u03c2", "0 \u2013 100 KB", "100KB - 1 MB", "1 MB - 16 MB",
                "16 MB - 128 MB", "> 128 MB", "\u0395\u03b9\u03c3\u03b1\u03b3\u03c9\u03b3\u03ae"});
        // The int values resume at 21 rather than 20 because the array just above occupies
        // position 20. The same skip recurs after every array entry, which is how the last int can
        // be 978 even though only 966 ints are stored.
        map.put(R.string.new_server_lan_server, 21);
        map.put(R.string.es_net_use_customized_ap, 22);
        map.put(R.string.preference_upgrade_manual_check_title, 23);
        map.put(R.string.progress_sending, 24);
        map.put(R.string.preference_auto_install_text, 25);
        map.put(R.string.preference_security, 26);
        map.put(R.string.video_player_play, 27);
        map.put(R.string.preference_root_settings_edit_host, 28);
        map.put(R.string.wait_loading_file, 29);
        map.put(R.string.preference_tools, 30);
        map.put(R.string.ftp_server_hint_text, 31);
        map.put(R.string.refuse, 32);
        map.put(R.string.line_terminator, 33);
        map.put(R.string.net_passwd_old, 34);
        map.put(R.string.network_location_save, 35);
        map.put(R.string.preference_clean_history_exit, 36);
        map.put(R.string.download_failure_message, 37);
        map.put(R.string.details_date_taken, 38);
        map.put(R.string.es_net_choose_target, 39);
        map.put(R.string.refresh_library_warning, 40);
        map.put(R.string.search_size_scope_input_title, 41);
        map.put(R.string.preference_remote_settings_summary, 42);
        map.put(R.string.context_menu_title, 43);
        map.put(R.string.net_msg_wifi_off, 44);
        // Worked lookup: get(R.string.app_name) returns the Integer 45, while get on the next key,
        // R.array.pick_and_return_file_entries, returns a two-element String[]. The caller's cast
        // must match whichever it receives.
        map.put(R.string.app_name, 45);
        // Position 46 holds a two-entry array. Each entry contains a \n escape that splits it into
        // two lines of text, and the second line is wrapped in parentheses.
        map.put(R.array.pick_and_return_file_entries,
                new String[]{"\u039a\u03bb\u03b1\u03c3\u03b9\u03ba\u03ae \u03bc\u03ad\u03b8\u03bf\u03b4\u03bf\u03c2 Android\n(\u03b3\u03b9\u03b1 MMS, Gmail,...)",
                "\u039c\u03ad\u03b8\u03bf\u03b4\u03bf\u03c2 \u03b1\u03c1\u03c7\u03b5\u03af\u03bf\u03c5\n(\u0394\u03bf\u03ba\u03b9\u03bc\u03ac\u03c3\u03c4\u03b5 \u03c4\u03b7 \u03b1\u03bd \u03b7 \u03c0\u03b1\u03c1\u03b1\u03c0\u03ac\u03bd\u03c9 \u03b1\u03c0\u03bf\u03c4\u03cd\u03c7\u03b5\u03b9)"});
        // Resumes at 47: app_name took 45, the array above took 46, so this is the next free
        // number.
        map.put(R.string.document_ext_setttings_title, 47);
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
        map.put(R.string.add_document_format, 63);
        map.put(R.string.time_ago, 64);
        map.put(R.string.sort_negative_button_text, 65);
        map.put(R.string.add_server_title, 66);
        map.put(R.string.preference_root_settings_onekey_install, 67);
        // Position 68 holds three entries that all share the same escaped prefix. Their readable
        // tails name the line-ending conventions "DOS - CR/LF", "UNIX - LF" and "MAC - CR", in
        // that order.
        map.put(R.array.line_terminator_entries,
                new String[]{"\u03a4\u03b5\u03bb\u03b5\u03b9\u03ce\u03bc\u03b1\u03c4\u03b1 DOS - CR/LF",
                "\u03a4\u03b5\u03bb\u03b5\u03b9\u03ce\u03bc\u03b1\u03c4\u03b1 UNIX - LF",
                "\u03a4\u03b5\u03bb\u03b5\u03b9\u03ce\u03bc\u03b1\u03c4\u03b1 MAC - CR"});
        // Continues at 69, one past the array slot 68.
        map.put(R.string.progress_transferring, 69);
        map.put(R.string.action_pause, 70);
        map.put(R.string.menu_detail, 71);
        map.put(R.string.waiting_message, 72);
        map.put(R.string.set_home_sucess_message, 73);
        map.put(R.string.progress_compressing, 74);
        map.put(R.string.transfer_sucessfully_message, 75);
        map.put(R.string.out_of_memory, 76);
        // Position 77 holds a three-entry array. Like every array in this table, it is allocated
        // anew on each call, so a caller that writes into it changes only the table it received.
        map.put(R.array.diskusage_sort_entries,
                new String[]{"\u038c\u03bd\u03bf\u03bc\u03b1", "\u03a4\u03cd\u03c0\u03bf\u03c2",
                "\u039c\u03ad\u03b3\u03b5\u03b8\u03bf\u03c2"});
        // Continues at 78 after array slot 77.
        map.put(R.string.copy_subdirectory, 78);
        map.put(R.string.preference_protect_hided_dirfies_title, 79);
        map.put(R.string.image_explore_hot, 80);
        map.put(R.string.loading_more_msg, 81);
        map.put(R.string.es_net_create_message, 82);
        map.put(R.string.available_space, 83);
        map.put(R.string.recommend_button_download_fail, 84);
        map.put(R.string.msg_donnt_get_filename, 85);
        map.put(R.string.progress_connected, 86);
        map.put(R.string.preference_ftpsvr_curr_port, 87);
        map.put(R.string.ftp_server_stop, 88);
        map.put(R.string.bk_settings_password, 89);
        map.put(R.string.toast_invalid_window_count, 90);
        map.put(R.string.progress_done, 91);
        map.put(R.string.search_size_scope_selection_title, 92);
        map.put(R.string.search_bar_advanced, 93);
        map.put(R.string.preference_sort_title, 94);
        map.put(R.string.document_format_list_clear_all, 95);
        map.put(R.string.location_sdcard, 96);
        map.put(R.string.hidelist_clean, 97);
        map.put(R.string.message_hint, 98);
        map.put(R.string.search_include_sub_directories, 99);
        // Value 100 here means 101 positions (0 through 100) have been filled. Four of them are
        // arrays, at 20, 46, 68 and 77, so 97 ints, this one included, have been stored by this
        // point.
        map.put(R.string.preference_show_scroll_thumb_summary, 100);
        map.put(R.string.mount_failed, 101);
        map.put(R.string.bk_settings_save_dir, 102);
        map.put(R.string.family, 103);
        map.put(R.string.wifi_no_permission_check_ap, 104);
        map.put(R.string.post_comment_hint, 105);
        map.put(R.string.download_clear_title, 106);
        map.put(R.string.notification_es_ftp_svr_uploading_short, 107);
        map.put(R.string.auth_failed, 108);
        map.put(R.string.message_overwrite, 109);
        map.put(R.string.permission_chg_fail, 110);
        map.put(R.string.apk_install_confirm, 111);
        map.put(R.string.time_remaining_title, 112);
        map.put(R.string.to_title, 113);
        map.put(R.string.operation_delete_fail, 114);
        map.put(R.string.upgrade_cancel_auto, 115);
        map.put(R.string.es_net_use_random_ap_description, 116);
        map.put(R.string.confirm_cancel_task, 117);
        map.put(R.string.action_search, 118);
        map.put(R.string.unmount_success, 119);
        map.put(R.string.preference_update, 120);
        map.put(R.string.preference_security_setting_text, 121);
        map.put(R.string.time_over, 122);
        map.put(R.string.net_passwd_not_confirm, 123);
        map.put(R.string.menu_privacy, 124);
        map.put(R.string.action_download, 125);
        map.put(R.string.es_net_use_customized_ap_passwd_hint, 126);
        map.put(R.string.property_file_header, 127);
        // 128 is the first value outside -128 to 127, the range that int-to-Integer boxing is
        // guaranteed to share. From this entry on, the boxed values need not be shared instances.
        // Compare looked-up values with equals, or after unboxing, and never with ==.
        map.put(R.string.msg_computing, 128);
        map.put(R.string.preference_net_passwd_change_summary, 129);
        map.put(R.string.detail_items, 130);
        map.put(R.string.preference_start_protect_summary, 131);
        map.put(R.string.reg_succ, 132);
        map.put(R.string.app_manager_backup_unbackuped, 133);
        map.put(R.string.multi_files_title, 134);
        map.put(R.string.action_share_via, 135);
        map.put(R.string.bk_settings_restore_file, 136);
        map.put(R.string.button_label_favourite, 137);
        map.put(R.string.wifi_select_join_es_network, 138);
        map.put(R.string.preference_setting_restore_fail, 139);
        map.put(R.string.preference_backup_app_cache_summary, 140);
        map.put(R.string.album_custom, 141);
        map.put(R.string.action_paste, 142);
        map.put(R.string.ftpsvr_shortcut_name, 143);
        map.put(R.string.action_extract_to, 144);
        map.put(R.string.apk_notify_un_succ, 145);
        // Position 146 holds a four-entry array of escaped text, with no digits and no format
        // placeholders in any entry.
        map.put(R.array.zip_levels,
                new String[]{"\u03a7\u03ce\u03c1\u03bf\u03c2 \u03b1\u03c0\u03bf\u03b8\u03ae\u03ba\u03b5\u03c5\u03c3\u03b7\u03c2",
                "\u0393\u03c1\u03ae\u03b3\u03bf\u03c1\u03bf", "\u039a\u03b1\u03bd\u03bf\u03bd\u03b9\u03ba\u03cc",
                "\u039a\u03b1\u03bb\u03cd\u03c4\u03b5\u03c1\u03b7 \u03b5\u03c0\u03b9\u03bb\u03bf\u03b3\u03ae"});
        // 147 resumes after the array at 146.
        map.put(R.string.permission_read, 147);
        map.put(R.string.apk_notify_in_finish, 148);
        map.put(R.string.preference_ftpsvr_account_change_title, 149);
        map.put(R.string.action_connect, 150);
        map.put(R.string.progress_copied, 151);
        map.put(R.string.tips_instagram_upload, 152);
        map.put(R.string.action_view, 153);
        map.put(R.string.preference_ftpsvr_visit, 154);
        map.put(R.string.category_movie, 155);
        map.put(R.string.notification_es_stop_ftp_svr, 156);
        map.put(R.string.guideline_slide_to_quick, 157);
        map.put(R.string.notification_es_ftp_svr_uploading, 158);
        map.put(R.string.password_rule_hint, 159);
        map.put(R.string.app_manager_replace_cache_suc, 160);
        map.put(R.string.preference_root_dir, 161);
        map.put(R.string.bt_class_health, 162);
        map.put(R.string.no_songs_found, 163);
        map.put(R.string.preference_window_settings, 164);
        map.put(R.string.preference_protect_hided_dirfies_summary, 165);
        map.put(R.string.preference_backup_app_cache_text, 166);
        map.put(R.string.network_location_display_hint_text, 167);
        map.put(R.string.location_local, 168);
        map.put(R.string.remote_root, 169);
        map.put(R.string.confirm_ok, 170);
        map.put(R.string.turn_right, 171);
        map.put(R.string.es_net_use_customized_ap_too_long, 172);
        map.put(R.string.progress_searching, 173);
        map.put(R.string.theme_change_title, 174);
        map.put(R.string.confirm_no, 175);
        map.put(R.string.search_advanced_options, 176);
        map.put(R.string.menu_show_all_app, 177);
        map.put(R.string.webdav_location_hint, 178);
        map.put(R.string.apk_notify_in_fail, 179);
        map.put(R.string.please_wait_message, 180);
        map.put(R.string.category_book, 181);
        // Position 182 holds another four-entry array, again escaped text only.
        map.put(R.array.wifi_signal,
                new String[]{"\u03a6\u03c4\u03c9\u03c7\u03cc", "\u0391\u03bd\u03b5\u03ba\u03c4\u03cc",
                "\u039a\u03b1\u03bb\u03cc", "\u0386\u03c1\u03b9\u03c3\u03c4\u03bf"});
        // 183 resumes after array slot 182.
        map.put(R.string.ftp_codepage_set, 183);
        map.put(R.string.preference_ftp_server, 184);
        map.put(R.string.start_acitivity_error, 185);
        map.put(R.string.tool_analyse, 186);
        map.put(R.string.progress_scanning, 187);
        map.put(R.string.network_not_exist, 188);
        map.put(R.string.msg_wrong_password, 189);
        map.put(R.string.preference_clean_prefer_title, 190);
        map.put(R.string.msg_delete_multi_confirm, 191);
        map.put(R.string.msg_can_not_open_nested_zip, 192);
        map.put(R.string.ftp_codepage_text, 193);
        map.put(R.string.preference_ftpsvr_charset_not_support_toast, 194);
        map.put(R.string.preference_start_protect_title, 195);
        map.put(R.string.unit, 196);
        map.put(R.string.obex_service_start_success, 197);
        map.put(R.string.preference_net_passwd_change_title, 198);
        map.put(R.string.only_you, 199);
        // Worked count at value 200: positions 0 through 200 make 201 puts. Six of them are arrays
        // (20, 46, 68, 77, 146, 182), leaving 195 ints.
        map.put(R.string.move_task_description, 200);
        map.put(R.string.remove_other_windows_confirm, 201);
        map.put(R.string.task_item_progress_title, 202);
        map.put(R.string.wifi_no_permission_set_ap, 203);
        map.put(R.string.noteeditor_too_large, 204);
        map.put(R.string.open_default_window, 205);
        map.put(R.string.theme_recover, 206);
        map.put(R.string.action_select, 207);
        map.put(R.string.message_login_fail, 208);
        map.put(R.string.preference_folder_summary, 209);
        map.put(R.string.preference_ftp_server_enable, 210);
        map.put(R.string.app_backup_directory, 211);
        map.put(R.string.folder_empty, 212);
        map.put(R.string.module_not_find, 213);
        map.put(R.string.wifi_es_network_established, 214);
        map.put(R.string.preference_root_settings_uninstall_sysapp, 215);
        map.put(R.string.bluetooth_busy_error, 216);
        map.put(R.string.wifi_ssid, 217);
        map.put(R.string.dialog_message_file_sharing, 218);
        map.put(R.string.app_manager_category_user, 219);
        map.put(R.string.preference_app_settings_text, 220);
        map.put(R.string.input_download_url_hint, 221);
        map.put(R.string.task_total_progress_title, 222);
        map.put(R.string.theme_bg_image, 223);
        map.put(R.string.dialog_new_compression_level, 224);
        map.put(R.string.wifi_configure_ap_text, 225);
        map.put(R.string.image_explore_mine, 226);
        map.put(R.string.flickr, 227);
        map.put(R.string.action_play, 228);
        map.put(R.string.menu_discoverable, 229);
        map.put(R.string.app_manager_category_system, 230);
        map.put(R.string.dialog_new_compression_title, 231);
        map.put(R.string.view_wireless_setting, 232);
        map.put(R.string.net_failed_cause, 233);
        // Position 234 holds ten entries. The first is an empty string and the other nine are
        // escaped text, several of them ending in "...". The wifi_status_with_ssid array later in
        // the table also has ten entries, so any index within one array's range is within the
        // other's.
        map.put(R.array.wifi_statuses,
                new String[]{"", "\u0391\u03bd\u03af\u03c7\u03bd\u03b5\u03c5\u03c3\u03b7...",
                "\u03a3\u03cd\u03bd\u03b4\u03b5\u03c3\u03b7...",
                "\u03a0\u03b9\u03c3\u03c4\u03bf\u03c0\u03bf\u03af\u03b7\u03c3\u03b7...",
                "\u039b\u03ae\u03c8\u03b7 \u03b4\u03b9\u03b5\u03cd\u03b8\u03c5\u03bd\u03c3\u03b7\u03c2 IP...",
                "\u03a3\u03c5\u03bd\u03b4\u03b5\u03b4\u03b5\u03bc\u03ad\u03bd\u03bf",
                "\u03a3\u03b5 \u03b1\u03bd\u03b1\u03c3\u03c4\u03bf\u03bb\u03ae",
                "\u0391\u03c0\u03bf\u03c3\u03c5\u03bd\u03b4\u03ad\u03b5\u03c4\u03b1\u03b9...",
                "\u0391\u03c0\u03bf\u03c3\u03c5\u03bd\u03b4\u03ad\u03b8\u03b7\u03ba\u03b5",
                "\u0391\u03bd\u03b5\u03c0\u03b9\u03c4\u03c5\u03c7\u03ad\u03c2"});
        // 235 resumes after slot 234. The next put is again an array, so the ints jump from 235
        // straight to 237.
        map.put(R.string.new_server_sftp, 235);
        // Position 236 holds five entries. Each starts with a readable number, 1, 3, 5, 10 and 15
        // in rising order, followed by escaped text. The first entry's suffix differs in its last
        // character from the suffix shared by the other four.
        map.put(R.array.image_slide_interval,
                new String[]{"1 \u03b4\u03b5\u03c5\u03c4/\u03c0\u03c4\u03bf",
                "3 \u03b4\u03b5\u03c5\u03c4/\u03c0\u03c4\u03b1", "5 \u03b4\u03b5\u03c5\u03c4/\u03c0\u03c4\u03b1",
                "10 \u03b4\u03b5\u03c5\u03c4/\u03c0\u03c4\u03b1", "15 \u03b4\u03b5\u03c5\u03c4/\u03c0\u03c4\u03b1"});
        // 237 is the first int after the two back-to-back arrays at 234 and 236.
        map.put(R.string.action_stop, 237);
        map.put(R.string.now_playing_title, 238);
        map.put(R.string.toast_save_list_s, 239);
        map.put(R.string.wifi_starting_to_join_es_network, 240);
        map.put(R.string.input_document_ext, 241);
        map.put(R.string.action_open_location, 242);
        map.put(R.string.ftp_server_start_wifi, 243);
        map.put(R.string.toast_save_list_f, 244);
        map.put(R.string.app_manager_category_sdcard, 245);
        map.put(R.string.input_operations, 246);
        map.put(R.string.overwrite_resume_msg, 247);
        map.put(R.string.color_black, 248);
        map.put(R.string.noteeditor_save_success, 249);
        map.put(R.string.msg_file_should_be_in_sdcard, 250);
        map.put(R.string.category_picture, 251);
        map.put(R.string.bt_class_peripheral, 252);
        map.put(R.string.menu_addto_playing, 253);
        map.put(R.string.action_play_to, 254);
        map.put(R.string.app_image_browser, 255);
        map.put(R.string.wifi_joined_non_es_network, 256);
        map.put(R.string.bt_class_network, 257);
        map.put(R.string.preference_root_settings_path, 258);
        map.put(R.string.toast_input_list_n, 259);
        map.put(R.string.es_net_join_success_message, 260);
        map.put(R.string.preference_setting_restore_succ, 261);
        map.put(R.string.dialog_file_overwrite, 262);
        map.put(R.string.failed_to_open, 263);
        map.put(R.string.toast_set_ringtone_s, 264);
        map.put(R.string.ftp_mode_passive, 265);
        map.put(R.string.es_net_join_success_prefix, 266);
        map.put(R.string.file_recv_result_title, 267);
        map.put(R.string.preference_set_custom_bk_title, 268);
        map.put(R.string.details_image_resolution, 269);
        map.put(R.string.location_cloud, 270);
        map.put(R.string.progress_success, 271);
        map.put(R.string.media_playback_error_title, 272);
        map.put(R.string.copy_confirm_message, 273);
        map.put(R.string.wifi_ip_address, 274);
        map.put(R.string.open_recomm_title, 275);
        map.put(R.string.delete_sucessfully_message, 276);
        map.put(R.string.document_ext_setttings_title_summary, 277);
        map.put(R.string.location_hidelist, 278);
        map.put(R.string.upgrade_download_ok, 279);
        map.put(R.string.toolbar_manager, 280);
        map.put(R.string.preference_ftpsvr_root_dir, 281);
        map.put(R.string.tips_instagram_delete, 282);
        map.put(R.string.preference_root_enhancement, 283);
        map.put(R.string.action_clear, 284);
        map.put(R.string.action_new, 285);
        map.put(R.string.connection_closed, 286);
        map.put(R.string.audio_player_song_added, 287);
        map.put(R.string.object_not_found_msg, 288);
        map.put(R.string.credentials_password_too_short, 289);
        map.put(R.string.toast_set_ringtone_f, 290);
        map.put(R.string.edit_net_disk_title, 291);
        map.put(R.string.delete_confirm_message, 292);
        map.put(R.string.image_explore_net, 293);
        map.put(R.string.noteeditor_save_error, 294);
        map.put(R.string.clean_history, 295);
        map.put(R.string.tool_viewer, 296);
        map.put(R.string.task_delete, 297);
        map.put(R.string.preference_search_engine_title, 298);
        map.put(R.string.location_lan, 299);
        // SparseArray keeps its keys sorted, using binary search on each put and get. Iterating
        // with keyAt and valueAt therefore visits entries by ascending resource id, not in the
        // order written here, so the ints will not come out as 0, 1, 2 and so on during iteration.
        map.put(R.string.action_delete, 300);
        map.put(R.string.msg_not_supported_crypto_alg, 301);
        map.put(R.string.theme_folder, 302);
        map.put(R.string.lbl_slide_show, 303);
        map.put(R.string.notification_es_ftp_svr_transfer, 304);
        map.put(R.string.preference_show_scroll_not_use_cache_title, 305);
        // Position 306 holds a six-entry array.
        map.put(R.array.theme_folders,
                new String[]{"\u03a0\u03c1\u03bf\u03b5\u03c0\u03b9\u03bb\u03bf\u03b3\u03ae",
                "\u039a\u03af\u03c4\u03c1\u03b9\u03bd\u03bf", "\u03a0\u03c1\u03ac\u03c3\u03b9\u03bd\u03bf",
                "\u039a\u03cc\u03ba\u03ba\u03b9\u03bd\u03bf", "\u03a1\u03bf\u03b6", "\u039c\u03b1\u03cd\u03c1\u03bf"});
        // 307 follows array slot 306. Worked count: positions 0 through 307 are 308 puts, and nine
        // of them are arrays (20, 46, 68, 77, 146, 182, 234, 236, 306), leaving 299 ints.
        map.put(R.string.sugarsync_recv_shares, 307);
        map.put(R.string.may_update_plugin_confirm, 308);
        map.put(R.string.select_device_to_share, 309);
        map.put(R.string.property_location, 310);
        map.put(R.string.preference_update_summary, 311);
        map.put(R.string.ftp_server_start_error, 312);
        map.put(R.string.app_manager_replace_cache_tips, 313);
        map.put(R.string.action_openas, 314);
        map.put(R.string.confirm_skip, 315);
        map.put(R.string.network_location_hint_text, 316);
        map.put(R.string.es_net_creating_message, 317);
        map.put(R.string.transfering_error, 318);
        map.put(R.string.comment_posted_success_message, 319);
        map.put(R.string.location_clipboard, 320);
        map.put(R.string.items_title_suffix, 321);
        map.put(R.string.category_files, 322);
        map.put(R.string.use_shake, 323);
        map.put(R.string.edit_ftp_server_title, 324);
        map.put(R.string.ftp_server_input_hint, 325);
        map.put(R.string.open_folder_title, 326);
        map.put(R.string.add_to_server_success_message, 327);
        map.put(R.string.streaming_transport_error, 328);
        map.put(R.string.search_path_invalid, 329);
        map.put(R.string.es_net_create, 330);
        map.put(R.string.share_bluetooth_file_error, 331);
        map.put(R.string.refresh_content, 332);
        map.put(R.string.apk_notify_installing, 333);
        map.put(R.string.wifi_joined_es_network, 334);
        map.put(R.string.ftp_server_no_connection, 335);
        map.put(R.string.lbl_show_checksum, 336);
        map.put(R.string.location_device_root, 337);
        map.put(R.string.preference_open_recycle_summary, 338);
        map.put(R.string.passwd_stop_protect, 339);
        map.put(R.string.guideline_drag_to_share, 340);
        map.put(R.string.fileobject_newer, 341);
        map.put(R.string.diskusage_type_apk, 342);
        map.put(R.string.apk_notify_un_finish, 343);
        map.put(R.string.preference_show_disk_usage, 344);
        map.put(R.string.connect_local_fail, 345);
        map.put(R.string.current_home_directory, 346);
        map.put(R.string.preference_language_setting_title, 347);
        map.put(R.string.edit_button_add_to, 348);
        map.put(R.string.ftps_implicit, 349);
        map.put(R.string.action_cut, 350);
        map.put(R.string.bt_class_computer, 351);
        map.put(R.string.input_password_string, 352);
        map.put(R.string.help_title, 353);
        map.put(R.string.theme_modify, 354);
        map.put(R.string.history_button_collection, 355);
        map.put(R.string.bt_dir, 356);
        map.put(R.string.left_size, 357);
        map.put(R.string.ftp_mode, 358);
        map.put(R.string.new_ftp_server_title, 359);
        map.put(R.string.progress_turning_off, 360);
        map.put(R.string.task_progress_multi_item_message, 361);
        map.put(R.string.noteeditor_confirm_save, 362);
        map.put(R.string.apk_notify_in_num_succ, 363);
        map.put(R.string.list_empty, 364);
        map.put(R.string.msg_operation_exception, 365);
        map.put(R.string.required_space, 366);
        map.put(R.string.progress_decompressing_entry, 367);
        map.put(R.string.tips_instagram_edit, 368);
        map.put(R.string.property_size, 369);
        map.put(R.string.shortcut_dialog_title, 370);
        map.put(R.string.theme_get_more_online_themes, 371);
        map.put(R.string.property_title, 372);
        map.put(R.string.progress_moving, 373);
        map.put(R.string.net_msg_smb_diff_ip_scope, 374);
        map.put(R.string.download_clear_confirm_message, 375);
        map.put(R.string.property_accessed, 376);
        // Position 377 holds a five-entry array.
        map.put(R.array.new_navi_groups,
                new String[]{"\u0391\u03b3\u03b1\u03c0\u03b7\u03bc\u03ad\u03bd\u03bf",
                "\u03a4\u03bf\u03c0\u03b9\u03ba\u03cc\u03c2",
                "\u0392\u03b9\u03b2\u03bb\u03b9\u03bf\u03b8\u03ae\u03ba\u03b7", "\u0394\u03af\u03ba\u03c4\u03c5\u03bf",
                "\u0395\u03c1\u03b3\u03b1\u03bb\u03b5\u03af\u03b1"});
        // 378 resumes after array slot 377.
        map.put(R.string.permission_group, 378);
        map.put(R.string.operation_delete_success, 379);
        map.put(R.string.wait_toast_bt_scan, 380);
        map.put(R.string.permission_other, 381);
        map.put(R.string.notification_es_ftp_svr_downloading_short, 382);
        map.put(R.string.app_manager_delete_backed_files_tips, 383);
        map.put(R.string.select_device, 384);
        map.put(R.string.password_len_wrong, 385);
        map.put(R.string.server_not_exist, 386);
        map.put(R.string.progress_compressing_entry, 387);
        map.put(R.string.msg_document_ext_has_spec_char, 388);
        map.put(R.string.open_in_current_window, 389);
        map.put(R.string.diskusage_type_pic, 390);
        map.put(R.string.deleting_sources_message, 391);
        map.put(R.string.album_setting, 392);
        map.put(R.string.task_failed_message, 393);
        map.put(R.string.action_start, 394);
        map.put(R.string.delete_text_success, 395);
        map.put(R.string.dialog_new_compression_zip, 396);
        map.put(R.string.ftps_explicit, 397);
        map.put(R.string.msg_exception_compressing_file, 398);
        map.put(R.string.detail_page_title, 399);
        // Worked count at value 400: 401 positions filled. Ten of them are arrays (the nine up to
        // 306, plus 377), so 391 ints have been stored up to and including this one.
        map.put(R.string.ftp_mode_active, 400);
        map.put(R.string.task_progress_title, 401);
        map.put(R.string.bt_class_misc, 402);
        map.put(R.string.lbl_input_password, 403);
        map.put(R.string.no_permission_for_folder, 404);
        map.put(R.string.preference_display_setting_text, 405);
        map.put(R.string.deep_search, 406);
        map.put(R.string.new_navi_expand_all, 407);
        map.put(R.string.source_file_title, 408);
        map.put(R.string.fast_access_recommend, 409);
        map.put(R.string.action_post, 410);
        map.put(R.string.uninstall_system_confirm, 411);
        map.put(R.string.preference_dateformat_title, 412);
        map.put(R.string.date_weeks, 413);
        map.put(R.string.action_apply_to_all, 414);
        map.put(R.string.action_extract, 415);
        map.put(R.string.streaming_not_support_error, 416);
        map.put(R.string.theme_recover_dialog_message, 417);
        map.put(R.string.action_save, 418);
        map.put(R.string.es_net_creating, 419);
        map.put(R.string.dialog_extract_to, 420);
        map.put(R.string.detail_item, 421);
        map.put(R.string.ftp_encoding_dialog_title, 422);
        map.put(R.string.network_account, 423);
        map.put(R.string.recommend_button_installed, 424);
        map.put(R.string.save_to_es, 425);
        map.put(R.string.capital_off, 426);
        map.put(R.string.edit_succ, 427);
        map.put(R.string.bt_class_unkown, 428);
        map.put(R.string.sdcard_unmounted, 429);
        map.put(R.string.wifi_speed, 430);
        map.put(R.string.create_shortcut_fail, 431);
        map.put(R.string.es_net_use_random_ap, 432);
        map.put(R.string.sender_disconnected, 433);
        map.put(R.string.uninstall_mount_failed, 434);
        map.put(R.string.compress_level, 435);
        map.put(R.string.lbl_crop, 436);
        map.put(R.string.delete_all_task_message, 437);
        map.put(R.string.theme_bg_color, 438);
        map.put(R.string.diskusage_type_audio, 439);
        map.put(R.string.msg_search_songs, 440);
        map.put(R.string.uninstall_need_root, 441);
        map.put(R.string.action_compress, 442);
        map.put(R.string.action_close, 443);
        map.put(R.string.new_server_ftp_server, 444);
        map.put(R.string.backup_application, 445);
        map.put(R.string.preference_remote_settings_text, 446);
        map.put(R.string.oauth_loading_page, 447);
        map.put(R.string.context_menu_jump_to, 448);
        map.put(R.string.permission_execute, 449);
        map.put(R.string.search_root_msg, 450);
        map.put(R.string.location_home, 451);
        map.put(R.string.file_exists_overwrite_prompt_message, 452);
        map.put(R.string.apk_notify_un_num_fail, 453);
        map.put(R.string.es_share_name, 454);
        map.put(R.string.action_exit, 455);
        map.put(R.string.dest_file_title, 456);
        map.put(R.string.wifi_ap_not_support, 457);
        map.put(R.string.msg_not_supported_crypto_alg_strength, 458);
        map.put(R.string.preference_ftpsvr_charset_change_summary, 459);
        map.put(R.string.waiting_connection_with, 460);
        map.put(R.string.download_source, 461);
        map.put(R.string.app_net_manager, 462);
        map.put(R.string.ftps_encryption, 463);
        map.put(R.string.overwrite_resume_title, 464);
        map.put(R.string.lan_scan_running, 465);
        map.put(R.string.preference_set_custom_bk_summary, 466);
        map.put(R.string.operation_multiops_success, 467);
        map.put(R.string.new_navi_windows, 468);
        map.put(R.string.message_retry, 469);
        map.put(R.string.app_manager_backup_title, 470);
        map.put(R.string.msg_filename_has_spec_char, 471);
        map.put(R.string.es_share_name_activity, 472);
        map.put(R.string.es_net_use_customized_ap_description, 473);
        map.put(R.string.progress_backed_up, 474);
        map.put(R.string.time_hours, 475);
        map.put(R.string.preference_clean_prefer_summary, 476);
        map.put(R.string.select_a_category, 477);
        map.put(R.string.no_more_comments_msg, 478);
        map.put(R.string.property_created, 479);
        map.put(R.string.see_detail, 480);
        map.put(R.string.edit_button_edit_server, 481);
        map.put(R.string.msg_compressing_file, 482);
        map.put(R.string.preference_display, 483);
        map.put(R.string.theme_apply_change, 484);
        map.put(R.string.action_rename, 485);
        map.put(R.string.download_source_to_clipboard, 486);
        map.put(R.string.privacy_permission_settings, 487);
        map.put(R.string.uninstall_beta_version, 488);
        map.put(R.string.upgrade_found_update, 489);
        map.put(R.string.action_edit, 490);
        map.put(R.string.msg_filename_conflict, 491);
        map.put(R.string.super_user_security_warning, 492);
        map.put(R.string.category_file, 493);
        map.put(R.string.type_audio, 494);
        map.put(R.string.preference_directory_setting_text, 495);
        map.put(R.string.tool_location, 496);
        map.put(R.string.diskusage_avail, 497);
        map.put(R.string.view_label_assigned_path, 498);
        map.put(R.string.bt_class_wearable, 499);
        // At value 500 the same ten arrays are still the only ones, so 501 positions split into
        // 491 ints and 10 arrays.
        map.put(R.string.progress_backing_up, 500);
        map.put(R.string.msg_bookmark_created, 501);
        map.put(R.string.property_readable, 502);
        map.put(R.string.msg_checksum_pasted, 503);
        map.put(R.string.lan_network_notify, 504);
        map.put(R.string.preference_language_setting_summary, 505);
        map.put(R.string.msg_parse_error, 506);
        map.put(R.string.recving_canceled, 507);
        map.put(R.string.property_type, 508);
        map.put(R.string.upgrade_is_latest, 509);
        map.put(R.string.msg_one_item_selected_at_least, 510);
        map.put(R.string.url_invalid, 511);
        // Position 512 holds nine entries, the largest array in the table.
        map.put(R.array.view_item_names,
                new String[]{"\u039c\u03b5\u03b3\u03ac\u03bb\u03bf \u03b5\u03b9\u03ba\u03bf\u03bd\u03af\u03b4\u03b9\u03bf",
                "\u039c\u03b5\u03c3\u03b1\u03af\u03bf \u03b5\u03b9\u03ba\u03bf\u03bd\u03af\u03b4\u03b9\u03bf",
                "\u039c\u03b9\u03ba\u03c1\u03cc \u03b5\u03b9\u03ba\u03bf\u03bd\u03af\u03b4\u03b9\u03bf",
                "\u039c\u03b5\u03b3\u03ac\u03bb\u03b7 \u03bb\u03af\u03c3\u03c4\u03b1",
                "\u039c\u03b5\u03c3\u03b1\u03af\u03b1 \u03bb\u03af\u03c3\u03c4\u03b1",
                "\u039c\u03b9\u03ba\u03c1\u03ae \u03bb\u03af\u03c3\u03c4\u03b1",
                "\u039c\u03b5\u03b3\u03ac\u03bb\u03b7 \u03bb\u03b5\u03c0\u03c4\u03bf\u03bc\u03ad\u03c1\u03b5\u03b9\u03b1",
                "\u039c\u03b5\u03c3\u03b1\u03af\u03b1 \u03bb\u03b5\u03c0\u03c4\u03bf\u03bc\u03ad\u03c1\u03b5\u03b9\u03b1",
                "\u039c\u03b9\u03ba\u03c1\u03ae \u03bb\u03b5\u03c0\u03c4\u03bf\u03bc\u03ad\u03c1\u03b5\u03b9\u03b1"});
        // 513 resumes after array slot 512.
        map.put(R.string.property_contains, 513);
        map.put(R.string.action_sort, 514);
        // Values follow put order, not name order. file_recv_notify3 gets 515, while
        // file_recv_notify1 and file_recv_notify2 get 517 and 518. Numbered names carry no promise
        // of ascending or adjacent values.
        map.put(R.string.file_recv_notify3, 515);
        // If a key already in the table were put again, SparseArray would overwrite the earlier
        // value in place. The table would then hold fewer than 979 entries, and the overwritten
        // number would no longer be reachable by any key.
        map.put(R.string.confirm_yes, 516);
        map.put(R.string.file_recv_notify1, 517);
        map.put(R.string.file_recv_notify2, 518);
        map.put(R.string.preference_backup_settings_text, 519);
        map.put(R.string.app_media_player, 520);
        map.put(R.string.view_label_not_ask_any_more, 521);
        map.put(R.string.tool_multi_window, 522);
        map.put(R.string.progress_deleting, 523);
        map.put(R.string.current_directory, 524);
        map.put(R.string.location_phone, 525);
        map.put(R.string.ssid_unknown, 526);
        map.put(R.string.network_location_example, 527);
        map.put(R.string.new_net_disk_title, 528);
        map.put(R.string.apk_notify_in_succ, 529);
        map.put(R.string.operation_failed, 530);
        map.put(R.string.task_center_ongoing, 531);
        map.put(R.string.menu_shortcut, 532);
        map.put(R.string.context_menu_to_favorites, 533);
        map.put(R.string.preference_show_scroll_not_use_cache_summary, 534);
        map.put(R.string.network_location_null, 535);
        map.put(R.string.time_days, 536);
        map.put(R.string.copy_path_to_clipboard, 537);
        map.put(R.string.msg_bookmark_failed_to_created, 538);
        map.put(R.string.location_fast_access, 539);
        map.put(R.string.sugarsync_mobile_photos, 540);
        map.put(R.string.action_set_name, 541);
        map.put(R.string.recommend_button_continue, 542);
        map.put(R.string.set_wifi, 543);
        map.put(R.string.app_installed, 544);
        map.put(R.string.confirm_cancel, 545);
        map.put(R.string.preference_show_disk_usage_summary, 546);
        map.put(R.string.progress_getting_ip, 547);
        map.put(R.string.app_manager_backup_backuped, 548);
        map.put(R.string.progress_receiving, 549);
        map.put(R.string.download_now, 550);
        map.put(R.string.progress_connecting_to, 551);
        map.put(R.string.task_center_title, 552);
        map.put(R.string.toast_max_window_count, 553);
        map.put(R.string.create_shortcut_success, 554);
        map.put(R.string.sort_by_type, 555);
        map.put(R.string.browser_downloader_disabled, 556);
        map.put(R.string.action_open, 557);
        map.put(R.string.net_msg_firewall_on, 558);
        map.put(R.string.n_tasks_ongoing, 559);
        map.put(R.string.transfering_to, 560);
        map.put(R.string.lbl_file_category, 561);
        map.put(R.string.webdav_https, 562);
        map.put(R.string.es_net_ap_setting, 563);
        map.put(R.string.rate, 564);
        map.put(R.string.action_copy_to, 565);
        map.put(R.string.msg_file_not_start_sdcard, 566);
        map.put(R.string.download_date, 567);
        map.put(R.string.action_default, 568);
        map.put(R.string.net_passwd_new, 569);
        map.put(R.string.preference_cleanup_setting_text, 570);
        map.put(R.string.apk_notify_uninstalling, 571);
        map.put(R.string.app_note_editor, 572);
        map.put(R.string.progress_sent, 573);
        map.put(R.string.media_playback_error_text, 574);
        map.put(R.string.msg_filename_is_empty, 575);
        map.put(R.string.diskusage_type_free, 576);
        map.put(R.string.time_weeks, 577);
        map.put(R.string.preference_ftpsvr_port_title, 578);
        map.put(R.string.privacy_tags, 579);
        map.put(R.string.preference_ftpsvr_port_num_err_toast, 580);
        map.put(R.string.type_video, 581);
        map.put(R.string.input_username, 582);
        map.put(R.string.msg_counting_file_size, 583);
        map.put(R.string.new_navi_close, 584);
        map.put(R.string.es_net_choose_title, 585);
        map.put(R.string.new_server_ftp, 586);
        map.put(R.string.es_net_choose_waiting, 587);
        map.put(R.string.prompt, 588);
        map.put(R.string.property_root_permission, 589);
        map.put(R.string.progress_stopped, 590);
        map.put(R.string.app_ftp_sever, 591);
        map.put(R.string.sort_by_size, 592);
        map.put(R.string.open_file_title, 593);
        map.put(R.string.menu_edit_server, 594);
        map.put(R.string.message_error, 595);
        map.put(R.string.message_exit, 596);
        map.put(R.string.streaming_buffering_title, 597);
        map.put(R.string.sort_positive_button_text, 598);
        map.put(R.string.privacy_hint_title, 599);
        // Worked count at value 600: 601 positions, of which eleven are arrays (adding 512 to the
        // earlier ten), so 590 ints.
        map.put(R.string.run_background, 600);
        map.put(R.string.diskusage_curr_dir_size, 601);
        map.put(R.string.permission_chg_ok, 602);
        map.put(R.string.bluetooth_su_warning_title, 603);
        map.put(R.string.preference_ftpsvr_curr_user, 604);
        map.put(R.string.preference_upgrade_auto_check_summary, 605);
        map.put(R.string.preference_ftp_server_summary, 606);
        map.put(R.string.net_passwd_changed, 607);
        map.put(R.string.msg_setting_wallpaper, 608);
        // Position 609 holds ten entries, as many as wifi_statuses, and the first is again an
        // empty string. Five entries, at indexes 2, 3, 4, 5 and 7, contain a %1$s placeholder.
        // String.format fills that placeholder from its first argument and ignores surplus
        // arguments, so the other entries come back unchanged. An entry with the placeholder
        // formatted with no argument throws MissingFormatArgumentException.
        map.put(R.array.wifi_status_with_ssid,
                new String[]{"", "\u0391\u03bd\u03af\u03c7\u03bd\u03b5\u03c5\u03c3\u03b7...",
                "\u03a3\u03cd\u03bd\u03b4\u03b5\u03c3\u03b7 \u03c3\u03b5 %1$s...",
                "\u03a0\u03b9\u03c3\u03c4\u03bf\u03c0\u03bf\u03af\u03b7\u03c3\u03b7 \u03bc\u03b5 %1$s...",
                "\u039b\u03ae\u03c8\u03b7 \u03b4\u03b9\u03b5\u03cd\u03b8\u03c5\u03bd\u03c3\u03b7\u03c2 IP \u03b1\u03c0\u03cc %1$s...",
                "\u03a3\u03c5\u03bd\u03b4\u03ad\u03b8\u03b7\u03ba\u03b5 \u03c3\u03c4\u03bf %1$s...",
                "\u03a3\u03b5 \u03b1\u03bd\u03b1\u03c3\u03c4\u03bf\u03bb\u03ae",
                "\u0391\u03c0\u03bf\u03c3\u03c5\u03bd\u03b4\u03ad\u03b8\u03b7\u03ba\u03b5 \u03b1\u03c0\u03cc %1$s...",
                "\u0391\u03c0\u03bf\u03c3\u03c5\u03bd\u03b4\u03b5\u03b4\u03b5\u03bc\u03ad\u03bd\u03bf",
                "\u0391\u03bd\u03b5\u03c0\u03b9\u03c4\u03c5\u03c7\u03ad\u03c2"});
        // 610 resumes after array slot 609.
        map.put(R.string.progress_moved, 610);
        map.put(R.string.pic_logout_text, 611);
        map.put(R.string.network_port, 612);
        map.put(R.string.net_msg_smb_share_off, 613);
        map.put(R.string.property_pictures, 614);
        map.put(R.string.diskusage_used, 615);
        map.put(R.string.wifi_start_to_join_es_network, 616);
        map.put(R.string.fast_access_system, 617);
        map.put(R.string.open_root_explorer, 618);
        map.put(R.string.close_notification_summary, 619);
        map.put(R.string.lbl_file_checksum, 620);
        map.put(R.string.move_subdirectory, 621);
        map.put(R.string.delete_task_description, 622);
        map.put(R.string.playlist_title, 623);
        // file_recv_result1 and file_recv_result2 happen to receive adjacent values, 624 and 625,
        // only because their puts sit next to each other.
        map.put(R.string.file_recv_result1, 624);
        map.put(R.string.file_recv_result2, 625);
        map.put(R.string.details_image_make, 626);
        map.put(R.string.details_date_uploaded, 627);
        map.put(R.string.wifi_security_level, 628);
        map.put(R.string.copy_task_description, 629);
        map.put(R.string.location_ftp, 630);
        map.put(R.string.action_select_none, 631);
        map.put(R.string.preference_setting_backup_fail, 632);
        map.put(R.string.add_server, 633);
        map.put(R.string.context_menu_inverse, 634);
        map.put(R.string.tool_charset, 635);
        map.put(R.string.task_waiting_done, 636);
        map.put(R.string.dialog_extract_choice_current, 637);
        map.put(R.string.ftp_server_start, 638);
        map.put(R.string.preference_default_window_summary, 639);
        map.put(R.string.es_net_target_scanning, 640);
        map.put(R.string.wifi_es_network_passwd, 641);
        map.put(R.string.no_enough_space, 642);
        map.put(R.string.task_center_complete, 643);
        map.put(R.string.theme_default, 644);
        map.put(R.string.app_manager_category_all_apk, 645);
        map.put(R.string.permission_write, 646);
        map.put(R.string.diskusage_type_video, 647);
        map.put(R.string.location_help, 648);
        map.put(R.string.search_date_scope_input_title, 649);
        map.put(R.string.failed_to_copy, 650);
        map.put(R.string.bt_class_imaging, 651);
        map.put(R.string.select_storage_title, 652);
        map.put(R.string.location_history, 653);
        map.put(R.string.open_recomm_default, 654);
        map.put(R.string.msg_playlist_cancelled, 655);
        map.put(R.string.wrong_email, 656);
        map.put(R.string.action_copy, 657);
        map.put(R.string.wifi_join_es_network, 658);
        map.put(R.string.preference_show_settings, 659);
        map.put(R.string.network_args_empty, 660);
        map.put(R.string.preference_language_auto_select, 661);
        map.put(R.string.time_seconds, 662);
        map.put(R.string.msg_document_ext_is_empty, 663);
        map.put(R.string.about_more, 664);
        map.put(R.string.search_date_scope_selection_title, 665);
        map.put(R.string.preference_ftpsvr_charset_change_title, 666);
        map.put(R.string.line_terminator_summary, 667);
        map.put(R.string.wifi_exiting_es_network, 668);
        map.put(R.string.tips_facebook_delete, 669);
        map.put(R.string.move_sucessfully_message, 670);
        map.put(R.string.username_empty, 671);
        map.put(R.string.action_send, 672);
        map.put(R.string.operation_not_supported_message, 673);
        map.put(R.string.file_size_exception, 674);
        map.put(R.string.menu_set_ringtone, 675);
        map.put(R.string.reg_fail, 676);
        map.put(R.string.preference_ftpsvr_root_dir_summary, 677);
        map.put(R.string.receive_info_video, 678);
        map.put(R.string.msg_filename_too_long, 679);
        map.put(R.string.close_notification, 680);
        map.put(R.string.wifi_other_ap_passwd, 681);
        map.put(R.string.smb_file_not_exist, 682);
        map.put(R.string.message_alert, 683);
        map.put(R.string.tool_player, 684);
        map.put(R.string.button_label_up, 685);
        map.put(R.string.preference_ftpsvr_auto_exit_text, 686);
        map.put(R.string.network_connection, 687);
        map.put(R.string.download_plugin_title, 688);
        map.put(R.string.category_folders, 689);
        map.put(R.string.preference_setting_backup_succ, 690);
        map.put(R.string.receive_sucessfully_message, 691);
        map.put(R.string.action_clear_all, 692);
        map.put(R.string.action_login, 693);
        map.put(R.string.can_not_send_folder, 694);
        map.put(R.string.preference_setting_restore_summary, 695);
        map.put(R.string.clear_cache_on_exit, 696);
        map.put(R.string.refresh_system_library, 697);
        map.put(R.string.copy_remote_file_failed, 698);
        map.put(R.string.apk_uninstall_confirm, 699);
        // Worked count at value 700: 701 positions, twelve of them arrays (up to and including
        // 609), leaving 689 ints.
        map.put(R.string.confirm_install_tm, 700);
        map.put(R.string.preference_backup_settings_summary, 701);
        map.put(R.string.progress_decompressing, 702);
        map.put(R.string.recomm_item_description, 703);
        map.put(R.string.update_media_store, 704);
        map.put(R.string.msg_bookmark_exists, 705);
        map.put(R.string.progress_copying, 706);
        map.put(R.string.type_text, 707);
        map.put(R.string.task_progress_message_name, 708);
        map.put(R.string.grid_item_not_selected, 709);
        map.put(R.string.no_download_task_found_message, 710);
        map.put(R.string.privacy_customize_album_empty, 711);
        map.put(R.string.theme_recover_dialog_title, 712);
        map.put(R.string.obex_service_stop_success, 713);
        map.put(R.string.preference_security_setting_summary, 714);
        map.put(R.string.time_minutes, 715);
        map.put(R.string.mount_success, 716);
        map.put(R.string.input_anonymous, 717);
        map.put(R.string.search_task_description, 718);
        map.put(R.string.fast_access_remote, 719);
        map.put(R.string.net_msg_permission_denied, 720);
        map.put(R.string.action_save_to, 721);
        map.put(R.string.msg_checksum_saved, 722);
        map.put(R.string.preference_show_scroll_thumb, 723);
        map.put(R.string.about_rating, 724);
        map.put(R.string.about, 725);
        map.put(R.string.notification_es_ftp_svr, 726);
        map.put(R.string.instagram, 727);
        map.put(R.string.app_app_manager, 728);
        map.put(R.string.paste_not_allow_msg, 729);
        map.put(R.string.msg_document_ext_too_long, 730);
        map.put(R.string.create_fail, 731);
        map.put(R.string.sugarsync_device, 732);
        map.put(R.string.msg_no_more_pictures, 733);
        map.put(R.string.app_manager_category, 734);
        map.put(R.string.input_menu, 735);
        map.put(R.string.friend, 736);
        map.put(R.string.edit_failed, 737);
        map.put(R.string.preference_show_select_summary, 738);
        map.put(R.string.cal_file_count_and_size, 739);
        map.put(R.string.preference_file_text, 740);
        map.put(R.string.preference_root_settings_startup_manager, 741);
        map.put(R.string.progress_analyzing, 742);
        map.put(R.string.property_writable, 743);
        map.put(R.string.es_net_use_customized_ap_ssid_hint, 744);
        map.put(R.string.shake_sensitivity_summary, 745);
        map.put(R.string.net_passwd_set_title, 746);
        map.put(R.string.msg_no_filename_input, 747);
        map.put(R.string.hide_list_empty, 748);
        map.put(R.string.network_location_example_text, 749);
        map.put(R.string.privacy_setting, 750);
        map.put(R.string.timestamp_error, 751);
        map.put(R.string.bluetooth_not_support, 752);
        map.put(R.string.streaming_network_error, 753);
        map.put(R.string.menu_delete_list, 754);
        map.put(R.string.category_apk, 755);
        map.put(R.string.preference_upgrade_auto_check_title, 756);
        map.put(R.string.msg_delete_folder_confirm, 757);
        map.put(R.string.diskusage_type_other, 758);
        map.put(R.string.dialog_encoding_title, 759);
        map.put(R.string.bt_class_toy, 760);
        map.put(R.string.create_site, 761);
        map.put(R.string.es_net_use_customized_ap_empty, 762);
        map.put(R.string.recycle_title, 763);
        map.put(R.string.action_show_password, 764);
        map.put(R.string.recommend_description, 765);
        map.put(R.string.unmount_failed, 766);
        map.put(R.string.flickr_privacy_load_failed, 767);
        map.put(R.string.lbl_compress_level, 768);
        map.put(R.string.preference_document_title, 769);
        map.put(R.string.ftp_server_hint, 770);
        map.put(R.string.task_progress_single_item_message, 771);
        map.put(R.string.progress_downloading, 772);
        map.put(R.string.dialog_extract_title, 773);
        map.put(R.string.preference_show_search_engine_title, 774);
        map.put(R.string.preference_bt_dir, 775);
        map.put(R.string.action_move, 776);
        map.put(R.string.compression_manager, 777);
        map.put(R.string.apk_notify_in_num_fail, 778);
        map.put(R.string.action_backup, 779);
        map.put(R.string.progress_paused, 780);
        map.put(R.string.category_music, 781);
        map.put(R.string.net_msg_invalid_ip, 782);
        map.put(R.string.action_paste_all, 783);
        map.put(R.string.network_domain, 784);
        map.put(R.string.app_type_error, 785);
        map.put(R.string.app_downloader, 786);
        map.put(R.string.download_clear_file_also, 787);
        map.put(R.string.no_sdcard, 788);
        map.put(R.string.apk_notify_un_fail, 789);
        map.put(R.string.batch_rename, 790);
        map.put(R.string.app_zip_viewer, 791);
        map.put(R.string.preference_upgrade_settings_text, 792);
        map.put(R.string.sort_by_modify, 793);
        map.put(R.string.new_navi_collapse_all, 794);
        map.put(R.string.context_menu_property, 795);
        map.put(R.string.diskusage_total_size, 796);
        map.put(R.string.path_not_exist_text, 797);
        map.put(R.string.app_manager_delete_backed_file_tips, 798);
        map.put(R.string.operation_getlist_fail, 799);
        // At value 800 the array count is still twelve, so 801 positions divide into 789 ints and
        // 12 arrays.
        map.put(R.string.wifi_signal_strength, 800);
        map.put(R.string.privacy_description, 801);
        map.put(R.string.diskusage_column_size, 802);
        map.put(R.string.preference_app_backup_dir, 803);
        map.put(R.string.streaming_buffering_text, 804);
        map.put(R.string.new_server_lan_domain, 805);
        map.put(R.string.lbl_file_name, 806);
        map.put(R.string.message_invalid_path, 807);
        map.put(R.string.lan_scan_error_status, 808);
        map.put(R.string.rename_async_msg, 809);
        map.put(R.string.preference_hidden_file_title, 810);
        map.put(R.string.noteeditor_inzip, 811);
        map.put(R.string.action_restore, 812);
        map.put(R.string.flickr_privacy_hint_tags, 813);
        map.put(R.string.bluetooth_rename_error, 814);
        map.put(R.string.input_password, 815);
        map.put(R.string.close_root_description, 816);
        map.put(R.string.open_in_new_window, 817);
        map.put(R.string.capital_on, 818);
        map.put(R.string.super_user_error, 819);
        map.put(R.string.recomm_item_version, 820);
        map.put(R.string.property_hidden, 821);
        map.put(R.string.action_share, 822);
        map.put(R.string.set_wallpaper, 823);
        map.put(R.string.wifi_exit_es_network, 824);
        map.put(R.string.diskusage_column_file_sd, 825);
        map.put(R.string.button_install, 826);
        map.put(R.string.download_plugin_comfirm, 827);
        map.put(R.string.posting_message, 828);
        map.put(R.string.msg_sdcard_insufficient_space, 829);
        map.put(R.string.s3_location_text, 830);
        map.put(R.string.preference_ftpsvr_create_shortcut_summary, 831);
        map.put(R.string.preference_upgrade_manual_check_summary, 832);
        map.put(R.string.noteeditor_confirm_delete, 833);
        map.put(R.string.wifi_using_other_ap, 834);
        map.put(R.string.receiver_rejected, 835);
        map.put(R.string.open_recomm_title2, 836);
        map.put(R.string.download_plugin_progress_message, 837);
        map.put(R.string.recommend_title, 838);
        map.put(R.string.preference_ftp_server_enable_summary, 839);
        map.put(R.string.property_bytes, 840);
        map.put(R.string.dialog_extract_choice_choose, 841);
        map.put(R.string.network_location_display, 842);
        map.put(R.string.rename_success, 843);
        map.put(R.string.preference_show_select, 844);
        map.put(R.string.flickr_album_load_failed, 845);
        map.put(R.string.task_destination, 846);
        map.put(R.string.notification_es_ftp_svr_idle, 847);
        map.put(R.string.btn_report_exception, 848);
        map.put(R.string.action_back, 849);
        map.put(R.string.app_manager_category_phone, 850);
        map.put(R.string.msg_picture_not_found, 851);
        map.put(R.string.start_httpserver_fail, 852);
        map.put(R.string.wifi_status, 853);
        map.put(R.string.type_image, 854);
        map.put(R.string.share_multiple_remote_file_error, 855);
        map.put(R.string.property_chg_permission_text, 856);
        map.put(R.string.menu_set_notification, 857);
        map.put(R.string.wifi_canceling_es_network, 858);
        map.put(R.string.list_empty_bt, 859);
        map.put(R.string.menu_remove_from_list, 860);
        map.put(R.string.download_not_url_message, 861);
        map.put(R.string.preference_auto_backup_text, 862);
        map.put(R.string.cancelled_to_open, 863);
        map.put(R.string.only_read, 864);
        map.put(R.string.search_no_condition, 865);
        map.put(R.string.path_create_error, 866);
        map.put(R.string.es_net_select_message, 867);
        map.put(R.string.preference_download_dir, 868);
        map.put(R.string.preference_tools_app, 869);
        map.put(R.string.anyone, 870);
        map.put(R.string.net_msg_ftp_off, 871);
        map.put(R.string.toast_download_first, 872);
        map.put(R.string.upgrade_checking, 873);
        map.put(R.string.clean_prefer_success, 874);
        map.put(R.string.guideline_longpress_to_edit, 875);
        map.put(R.string.network_enable_ssl, 876);
        map.put(R.string.pic_logout_confirm, 877);
        map.put(R.string.action_move_to, 878);
        map.put(R.string.apk_notify_un_num_succ, 879);
        map.put(R.string.progress_connecting, 880);
        map.put(R.string.action_refresh, 881);
        map.put(R.string.all_songs, 882);
        map.put(R.string.pick_and_return_file_title, 883);
        map.put(R.string.video_btn_txt, 884);
        map.put(R.string.recommend_button_upgrade, 885);
        map.put(R.string.window_name_search, 886);
        map.put(R.string.file_play_notify, 887);
        map.put(R.string.preference_root_settings_mount, 888);
        map.put(R.string.location_server, 889);
        map.put(R.string.diskusage_graphic_summary, 890);
        map.put(R.string.progress_cancel, 891);
        map.put(R.string.permission_user, 892);
        map.put(R.string.task_detail, 893);
        map.put(R.string.theme_text_color, 894);
        map.put(R.string.preference_ftpsvr_port_change_toast, 895);
        map.put(R.string.toast_same_list_n, 896);
        map.put(R.string.color_white, 897);
        map.put(R.string.facebook, 898);
        // At value 900: 901 positions, 12 arrays, 889 ints. One array remains ahead, at 972.
        map.put(R.string.wifi_interact_in_network, 899);
        map.put(R.string.es_net_target_waiting, 900);
        map.put(R.string.shake_sensitivity_title, 901);
        map.put(R.string.app_download_manager, 902);
        map.put(R.string.date_days, 903);
        map.put(R.string.bluetooth_not_supported_in_android_16, 904);
        map.put(R.string.object_created_async_msg, 905);
        map.put(R.string.noteeditor_load_error, 906);
        map.put(R.string.preference_cache_title, 907);
        map.put(R.string.input_setting, 908);
        map.put(R.string.shortcut_title, 909);
        map.put(R.string.privacy_title, 910);
        map.put(R.string.action_create, 911);
        map.put(R.string.preference_root_settings_onekey_backup_appdata, 912);
        map.put(R.string.sugarsync_magic_briefcase, 913);
        map.put(R.string.wait_open_remotely, 914);
        map.put(R.string.message_confirm, 915);
        map.put(R.string.progress_playing, 916);
        map.put(R.string.preference_hidden_file_summary, 917);
        map.put(R.string.preference_ftpsvr_create_shortcut_title, 918);
        map.put(R.string.net_reg_error_verify_code_error, 919);
        map.put(R.string.image_explore_album, 920);
        map.put(R.string.action_receive, 921);
        map.put(R.string.cannot_search, 922);
        map.put(R.string.hide_clipboard, 923);
        map.put(R.string.tool_disks, 924);
        map.put(R.string.wifi_setup_error, 925);
        map.put(R.string.error_oauth_get_url, 926);
        map.put(R.string.app_manager_backup_old_version, 927);
        map.put(R.string.net_passwd_confirm, 928);
        map.put(R.string.preference_net_passwd_title, 929);
        map.put(R.string.noteeditor_discard, 930);
        map.put(R.string.menu_setbk, 931);
        map.put(R.string.button_label_multi_window, 932);
        map.put(R.string.preference_hide_list_summary, 933);
        map.put(R.string.menu_comment, 934);
        map.put(R.string.bt_not_enabled, 935);
        map.put(R.string.preference_cache_summary, 936);
        map.put(R.string.sort_by_name, 937);
        map.put(R.string.preference_auto_install_summary, 938);
        map.put(R.string.open_root_description, 939);
        map.put(R.string.progress_turning_on, 940);
        map.put(R.string.msg_name_is_not_allowed, 941);
        map.put(R.string.es_net_title, 942);
        map.put(R.string.download_location, 943);
        map.put(R.string.download_plugin_install_path_error, 944);
        map.put(R.string.menu_addto_server_list, 945);
        map.put(R.string.property_modified, 946);
        map.put(R.string.details_image_model, 947);
        map.put(R.string.download_sucessfully_message, 948);
        map.put(R.string.preference_open_recycle_title, 949);
        map.put(R.string.preference_root_settings, 950);
        map.put(R.string.msg_create_playlist, 951);
        map.put(R.string.video_player_delete_confirm, 952);
        map.put(R.string.msg_finished_compressing_file, 953);
        map.put(R.string.msg_failed_to_load_img, 954);
        map.put(R.string.action_hide, 955);
        map.put(R.string.bluetooth_su_warning_message, 956);
        map.put(R.string.post_comment_title, 957);
        map.put(R.string.app_manager_reinstall_tips, 958);
        map.put(R.string.sugarsync_web_archive, 959);
        map.put(R.string.wifi_join_other_es_network, 960);
        map.put(R.string.recommend_button_market_download, 961);
        map.put(R.string.msg_file_has_spec_char, 962);
        map.put(R.string.bt_class_audio_video, 963);
        map.put(R.string.preference_net_password_setting, 964);
        map.put(R.string.time_months, 965);
        map.put(R.string.view_label_current_path, 966);
        map.put(R.string.wifi_establishing_es_network, 967);
        map.put(R.string.dialog_new_compression_password, 968);
        map.put(R.string.preference_root_settings_onekey_uninstall, 969);
        map.put(R.string.copy_sucessfully_message, 970);
        map.put(R.string.diskusage_type_doc, 971);
        // Position 972 holds eight entries and is the last array in the table. Its first and last
        // literals repeat the first and last escape sequences of search_condition_size, so each
        // pair is the same interned String object, though the two arrays holding them are
        // distinct. One entry joins a readable ">1" to escaped text.
        map.put(R.array.search_condition_date,
                new String[]{"\u038c\u03bb\u03b5\u03c2", "\u03a3\u03ae\u03bc\u03b5\u03c1\u03b1",
                "\u03a7\u03b8\u03b5\u03c2",
                "\u0391\u03c5\u03c4\u03ae \u03c4\u03b7\u03bd \u03b5\u03b2\u03b4\u03bf\u03bc\u03ac\u03b4\u03b1",
                "\u0391\u03c5\u03c4\u03cc \u03c4\u03bf \u03bc\u03ae\u03bd\u03b1",
                "\u0391\u03c5\u03c4\u03cc \u03c4\u03bf \u03ad\u03c4\u03bf\u03c2", ">1 \u03c7\u03c1\u03cc\u03bd\u03bf",
                "\u0395\u03b9\u03c3\u03b1\u03b3\u03c9\u03b3\u03ae"});
        // 973 resumes after the final array slot 972.
        map.put(R.string.action_copy_full, 973);
        map.put(R.string.upgrade_net_error, 974);
        map.put(R.string.msg_no_way_to_share_image, 975);
        map.put(R.string.action_select_all, 976);
        map.put(R.string.net_passwd_can_not_null, 977);
        // 978 is the last value. Positions 0 through 978 make 979 puts, 966 ints and 13 arrays,
        // which matches the capacity passed to the constructor.
        map.put(R.string.wifi_es_network_established_withid, 978);
        // The table is returned without wrapping, so the caller may add, remove or replace
        // entries. SparseArray does no locking of its own, so a table that one thread writes while
        // another reads needs the caller's own synchronization.
        return map;
    }

}
