/*
 * Builds one lookup table keyed by Android resource id that holds two kinds of values: an Integer
 * position for each R.string id and a ready-made String[] of Ukrainian text for each R.array id.
 * Each call creates and fills a new SparseArray and returns it, so nothing is shared between calls
 * and the caller owns the result. Positions run from 0 to 1180 as written literals. Each of the 13
 * array entries takes one of those positions for itself instead of storing a number, so the 1181
 * put calls fill the whole range with no gaps. Readers must check each value's runtime type before
 * using it.
 */
package com.pelvorix.android.pop.esclasses.strings;

import android.util.SparseArray;

import com.pelvorix.android.pop.prp.R;

/**
 * Package-private, with only a static builder, so code outside this package cannot reach the table
 * directly. The code shown never creates an instance.
 */
class LocalizedStrings {
    // Maps string resource ids to their index and array resource ids to their Ukrainian entries.
    public static SparseArray<Object> buildResourceMap() {
        // The initial capacity of 1181 equals the number of put calls that follow, so the backing
        // arrays never need to grow while the table is built. SparseArray keeps its keys sorted,
        // and these ids are not added in sorted order. Each put therefore binary-searches for its
        // slot and may shift the entries after it. The capacity avoids reallocation but not that
        // shifting. Appending one more entry later only makes the map grow once, which is
        // harmless.
        SparseArray<Object> map = new SparseArray<>(1181);
        // The int literal is autoboxed to an Integer, which is why the map is declared with Object
        // values. The position is a fixed literal and is not derived from the call's place in this
        // list. Moving a put line to another spot therefore changes nothing in the result; only
        // editing the literal changes a value.
        map.put(R.string.diskusage_column_num, 0);
        map.put(R.string.gesture_disable_empty_text, 1);
        map.put(R.string.download_plugin_failure_message, 2);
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
        map.put(R.string.must_update_plugin_confirm, 13);
        map.put(R.string.comment_posted_failure_message, 14);
        map.put(R.string.gesture_used, 15);
        map.put(R.string.progress_verifying, 16);
        map.put(R.string.diskusage_title, 17);
        map.put(R.string.can_write, 18);
        map.put(R.string.category_folder, 19);
        map.put(R.string.update_plugin_title, 20);
        map.put(R.string.preference_bt_turnoff, 21);
        map.put(R.string.version, 22);
        map.put(R.string.edit_button_more, 23);
        map.put(R.string.progress_loading, 24);
        map.put(R.string.external_storage_not_support_recycle, 25);
        // First value that is not an Integer: this key maps to a String[] and takes position 26,
        // between 25 above and 27 below. A reader that casts a looked-up value to Integer without
        // checking fails here with ClassCastException, so test with instanceof first. The seven
        // labels are positional, and a selected index returns the label at that offset. The five
        // middle ranges share their cut-offs (100, 1, 16, 128 with their units), so each range
        // starts where the previous one ends.
        map.put(R.array.search_condition_size, new String[]{
                // Ukrainian: Всі (All)
                "\u0412\u0441\u0456",
                // Ukrainian: 0 – 100 КБ
                "0 \u2013 100 \u041a\u0411",
                // Ukrainian: 100 КБ - 1 МБ
                "100 \u041a\u0411 - 1 \u041c\u0411",
                // Ukrainian: 1 МБ - 16 МБ
                "1 \u041c\u0411 - 16 \u041c\u0411",
                // Ukrainian: 16 МБ - 128 МБ
                "16 \u041c\u0411 - 128 \u041c\u0411",
                // Ukrainian: > 128 МБ
                "> 128 \u041c\u0411",
                // Ukrainian: Введення (Input)
                "\u0412\u0432\u0435\u0434\u0435\u043d\u043d\u044f"});
        // Numbering resumes at 27 because position 26 is taken by the array stored just above. The
        // same rule holds after every array entry, which keeps the 0 to 1180 range free of gaps.
        map.put(R.string.new_server_lan_server, 27);
        map.put(R.string.progress_decrypting, 28);
        map.put(R.string.es_net_use_customized_ap, 29);
        map.put(R.string.preference_upgrade_manual_check_title, 30);
        map.put(R.string.progress_sending, 31);
        map.put(R.string.preference_auto_install_text, 32);
        map.put(R.string.preference_security, 33);
        map.put(R.string.video_player_play, 34);
        map.put(R.string.preference_root_settings_edit_host, 35);
        map.put(R.string.permission_dialog_gid, 36);
        map.put(R.string.wait_loading_file, 37);
        map.put(R.string.preference_tools, 38);
        map.put(R.string.ftp_server_hint_text, 39);
        map.put(R.string.refuse, 40);
        map.put(R.string.line_terminator, 41);
        map.put(R.string.net_passwd_old, 42);
        map.put(R.string.network_location_save, 43);
        map.put(R.string.preference_clean_history_exit, 44);
        map.put(R.string.download_failure_message, 45);
        map.put(R.string.msg_window_exists, 46);
        map.put(R.string.details_date_taken, 47);
        map.put(R.string.es_net_choose_target, 48);
        map.put(R.string.refresh_library_warning, 49);
        map.put(R.string.hide_list_restore_all, 50);
        map.put(R.string.search_size_scope_input_title, 51);
        map.put(R.string.preference_remote_settings_summary, 52);
        map.put(R.string.search_in_app, 53);
        map.put(R.string.context_menu_title, 54);
        map.put(R.string.net_msg_wifi_off, 55);
        // Lookup example: get(R.string.app_name) returns the Integer 56, and intValue() gives the
        // plain position. An id that was never put here makes get return null. A missing key can
        // therefore be told apart from any stored position, since no stored value is null.
        map.put(R.string.app_name, 56);
        // Array at position 57 with two entries. Each entry contains an embedded newline, so it
        // shows as a short first line with a bracketed second line beneath it. The order is
        // positional: index 0 and index 1 are the two choices, in the order written.
        map.put(R.array.pick_and_return_file_entries, new String[]{
                // Ukrainian: Стандартний (Для MMS,Gmail,…)
                "\u0421\u0442\u0430\u043d\u0434\u0430\u0440\u0442\u043d\u0438\u0439\n(\u0414\u043b\u044f MMS,Gmail,\u2026)",
                // Ukrainian: Файловий (Якщо попередній не вийшов)
                "\u0424\u0430\u0439\u043b\u043e\u0432\u0438\u0439\n(\u042f\u043a\u0449\u043e \u043f\u043e\u043f\u0435\u0440\u0435\u0434\u043d\u0456\u0439 \u043d\u0435 \u0432\u0438\u0439\u0448\u043e\u0432)"});
        // Resumes at 58, one past the position held by the two-entry array above.
        map.put(R.string.encrypt_file_name, 58);
        map.put(R.string.document_ext_setttings_title, 59);
        map.put(R.string.delete_task_description_for_recycle, 60);
        map.put(R.string.privacy_hint_description, 61);
        map.put(R.string.move_confirm_message, 62);
        map.put(R.string.register, 63);
        map.put(R.string.clean_associated_folders_setting_summary, 64);
        map.put(R.string.action_uninstall, 65);
        map.put(R.string.use_shake_summary, 66);
        map.put(R.string.task_progress_multi_item_message_size, 67);
        map.put(R.string.from_title, 68);
        map.put(R.string.my_network, 69);
        map.put(R.string.wifi_waiting_joining_es_network, 70);
        map.put(R.string.unpair_hint_text, 71);
        map.put(R.string.lbl_calculate, 72);
        map.put(R.string.menu_set_alarm, 73);
        map.put(R.string.guideline_zoom_to_switch, 74);
        map.put(R.string.location_device, 75);
        map.put(R.string.action_redownload, 76);
        map.put(R.string.preference_gesture_manage_summary, 77);
        map.put(R.string.add_document_format, 78);
        map.put(R.string.time_ago, 79);
        map.put(R.string.sort_negative_button_text, 80);
        map.put(R.string.add_server_title, 81);
        map.put(R.string.preference_root_settings_onekey_install, 82);
        map.put(R.string.storage_external, 83);
        // Array at position 84. Its three entries are plain ASCII and are stored exactly as
        // written, so this language shows the same wording as the literals. Index 0 pairs with
        // CR/LF, 1 with LF alone and 2 with CR alone. Any reader that turns a selected index into
        // an actual line-ending sequence depends on this order staying the same.
        map.put(R.array.line_terminator_entries, new String[]{"DOS Terminators - CR/LF",
                "UNIX Terminators - LF", "MAC Terminators - CR"});
        // Resumes at 85 after the line-terminator array took position 84.
        map.put(R.string.progress_transferring, 85);
        map.put(R.string.clean_remaining_folders_warning, 86);
        map.put(R.string.action_pause, 87);
        map.put(R.string.menu_detail, 88);
        map.put(R.string.waiting_message, 89);
        map.put(R.string.recycle_busying, 90);
        map.put(R.string.no_encrypted_files, 91);
        map.put(R.string.login_by_private_key, 92);
        map.put(R.string.set_home_sucess_message, 93);
        map.put(R.string.cloud_share_message, 94);
        map.put(R.string.progress_compressing, 95);
        map.put(R.string.transfer_sucessfully_message, 96);
        map.put(R.string.out_of_memory, 97);
        // Array at position 98 with three labels in positional order. A sort choice read by index
        // from this array picks the label at that offset, so reordering the literals would change
        // which label a given index shows.
        map.put(R.array.diskusage_sort_entries, new String[]{
                "\u041d\u0430\u0437\u0432\u0430", "\u0422\u0438\u043f",
                "\u0420\u043e\u0437\u043c\u0456\u0440"});
        // Resumes at 99 after the three-label array at 98. The next call is the first to hold a
        // three-digit position, 100.
        map.put(R.string.copy_subdirectory, 99);
        map.put(R.string.preference_protect_hided_dirfies_title, 100);
        map.put(R.string.multithread_copy_enabled, 101);
        map.put(R.string.image_explore_hot, 102);
        map.put(R.string.loading_more_msg, 103);
        map.put(R.string.es_net_create_message, 104);
        map.put(R.string.available_space, 105);
        map.put(R.string.audio_player_artist_unknown, 106);
        map.put(R.string.recommend_button_download_fail, 107);
        map.put(R.string.msg_donnt_get_filename, 108);
        map.put(R.string.progress_connected, 109);
        map.put(R.string.preference_ftpsvr_curr_port, 110);
        map.put(R.string.ftp_server_stop, 111);
        map.put(R.string.bk_settings_password, 112);
        map.put(R.string.toast_invalid_window_count, 113);
        map.put(R.string.calc_failed_msg, 114);
        map.put(R.string.progress_done, 115);
        map.put(R.string.search_size_scope_selection_title, 116);
        map.put(R.string.search_bar_advanced, 117);
        map.put(R.string.preference_sort_title, 118);
        map.put(R.string.document_format_list_clear_all, 119);
        map.put(R.string.location_sdcard, 120);
        map.put(R.string.hidelist_clean, 121);
        map.put(R.string.message_hint, 122);
        map.put(R.string.search_include_sub_directories, 123);
        map.put(R.string.push_dialog_message, 124);
        map.put(R.string.preference_show_scroll_thumb_summary, 125);
        map.put(R.string.private_key_passphrases, 126);
        // Position 127 is the last value that the Java language guarantees autoboxing returns as a
        // shared cached Integer. That guarantee covers the range from -128 to 127.
        map.put(R.string.mount_failed, 127);
        // From 128 upward, autoboxing may produce a distinct Integer object on every call. Code
        // that compares two looked-up values must use equals() or intValue(). Comparing them with
        // == can report false even when the numbers are equal.
        map.put(R.string.bk_settings_save_dir, 128);
        map.put(R.string.select_wrong_type, 129);
        map.put(R.string.family, 130);
        map.put(R.string.diskusage_remain_size, 131);
        map.put(R.string.wifi_no_permission_check_ap, 132);
        map.put(R.string.post_comment_hint, 133);
        map.put(R.string.download_clear_title, 134);
        map.put(R.string.notification_es_ftp_svr_uploading_short, 135);
        map.put(R.string.auth_failed, 136);
        map.put(R.string.message_overwrite, 137);
        map.put(R.string.number, 138);
        map.put(R.string.permission_chg_fail, 139);
        map.put(R.string.apk_install_confirm, 140);
        map.put(R.string.search_in_music_singer, 141);
        map.put(R.string.time_remaining_title, 142);
        map.put(R.string.to_title, 143);
        map.put(R.string.operation_delete_fail, 144);
        map.put(R.string.upgrade_cancel_auto, 145);
        map.put(R.string.es_net_use_random_ap_description, 146);
        map.put(R.string.confirm_cancel_task, 147);
        map.put(R.string.action_search, 148);
        map.put(R.string.theme_found_upgrade, 149);
        map.put(R.string.unmount_success, 150);
        map.put(R.string.preference_update, 151);
        map.put(R.string.preference_security_setting_text, 152);
        map.put(R.string.time_over, 153);
        map.put(R.string.net_passwd_not_confirm, 154);
        map.put(R.string.menu_privacy, 155);
        map.put(R.string.action_download, 156);
        map.put(R.string.es_net_use_customized_ap_passwd_hint, 157);
        map.put(R.string.property_file_header, 158);
        map.put(R.string.msg_computing, 159);
        map.put(R.string.preference_net_passwd_change_summary, 160);
        map.put(R.string.detail_items, 161);
        map.put(R.string.preference_start_protect_summary, 162);
        map.put(R.string.clean_associated_folders_setting_text, 163);
        map.put(R.string.reg_succ, 164);
        map.put(R.string.app_manager_backup_unbackuped, 165);
        map.put(R.string.multi_files_title, 166);
        map.put(R.string.action_share_via, 167);
        map.put(R.string.restore_description, 168);
        map.put(R.string.action_decrypt, 169);
        map.put(R.string.sftp_private_key, 170);
        map.put(R.string.bk_settings_restore_file, 171);
        map.put(R.string.button_label_favourite, 172);
        map.put(R.string.wifi_select_join_es_network, 173);
        map.put(R.string.preference_setting_restore_fail, 174);
        map.put(R.string.preference_backup_app_cache_summary, 175);
        map.put(R.string.album_custom, 176);
        map.put(R.string.action_paste, 177);
        map.put(R.string.ftpsvr_shortcut_name, 178);
        map.put(R.string.action_extract_to, 179);
        map.put(R.string.apk_notify_un_succ, 180);
        // Array at position 181 with four labels. Going by their meaning, they run from no
        // compression to the highest level. An index taken from this array therefore rises with
        // compression effort, with 0 as the uncompressed choice and 3 as the strongest.
        map.put(R.array.zip_levels, new String[]{
                // Ukrainian: Без стиснення
                "\u0411\u0435\u0437 \u0441\u0442\u0438\u0441\u043d\u0435\u043d\u043d\u044f",
                // Ukrainian: Швидкий
                "\u0428\u0432\u0438\u0434\u043a\u0438\u0439",
                // Ukrainian: Нормальний
                "\u041d\u043e\u0440\u043c\u0430\u043b\u044c\u043d\u0438\u0439",
                // Ukrainian: Максимальний
                "\u041c\u0430\u043a\u0441\u0438\u043c\u0430\u043b\u044c\u043d\u0438\u0439"});
        // Resumes at 182 after the compression-level array at 181.
        map.put(R.string.permission_read, 182);
        map.put(R.string.apk_notify_in_finish, 183);
        map.put(R.string.preference_ftpsvr_account_change_title, 184);
        map.put(R.string.action_connect, 185);
        map.put(R.string.progress_copied, 186);
        map.put(R.string.tips_instagram_upload, 187);
        map.put(R.string.action_view, 188);
        map.put(R.string.preference_ftpsvr_visit, 189);
        map.put(R.string.category_movie, 190);
        map.put(R.string.notification_es_stop_ftp_svr, 191);
        map.put(R.string.guideline_slide_to_quick, 192);
        map.put(R.string.notification_es_ftp_svr_uploading, 193);
        map.put(R.string.password_rule_hint, 194);
        map.put(R.string.action_backward, 195);
        map.put(R.string.app_manager_replace_cache_suc, 196);
        map.put(R.string.preference_root_dir, 197);
        map.put(R.string.home_page_lan, 198);
        map.put(R.string.bt_class_health, 199);
        map.put(R.string.no_songs_found, 200);
        map.put(R.string.preference_window_settings, 201);
        map.put(R.string.preference_protect_hided_dirfies_summary, 202);
        map.put(R.string.preference_backup_app_cache_text, 203);
        map.put(R.string.network_location_display_hint_text, 204);
        map.put(R.string.location_local, 205);
        map.put(R.string.gesture_open_window_prefix, 206);
        map.put(R.string.remote_root, 207);
        map.put(R.string.confirm_ok, 208);
        map.put(R.string.turn_right, 209);
        map.put(R.string.es_net_use_customized_ap_too_long, 210);
        map.put(R.string.progress_searching, 211);
        map.put(R.string.theme_change_title, 212);
        map.put(R.string.confirm_no, 213);
        map.put(R.string.search_advanced_options, 214);
        map.put(R.string.menu_show_all_app, 215);
        map.put(R.string.webdav_location_hint, 216);
        map.put(R.string.apk_notify_in_fail, 217);
        map.put(R.string.please_wait_message, 218);
        map.put(R.string.category_book, 219);
        map.put(R.string.ssl_error_untrusted, 220);
        // Array at position 221 with four grades, ordered from the weakest signal quality to the
        // strongest. A reader that buckets a measured signal into 0 to 3 and indexes here gets a
        // label that rises with the bucket. An index outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException.
        map.put(R.array.wifi_signal, new String[]{
                // Ukrainian: Поганий
                "\u041f\u043e\u0433\u0430\u043d\u0438\u0439",
                // Ukrainian: Середній
                "\u0421\u0435\u0440\u0435\u0434\u043d\u0456\u0439",
                // Ukrainian: Хороший
                "\u0425\u043e\u0440\u043e\u0448\u0438\u0439",
                // Ukrainian: Відмінний
                "\u0412\u0456\u0434\u043c\u0456\u043d\u043d\u0438\u0439"});
        // Resumes at 222 after the four-grade array at 221.
        map.put(R.string.ftp_codepage_set, 222);
        map.put(R.string.preference_ftp_server, 223);
        map.put(R.string.start_acitivity_error, 224);
        map.put(R.string.tool_analyse, 225);
        map.put(R.string.progress_scanning, 226);
        map.put(R.string.network_not_exist, 227);
        map.put(R.string.progress_synchronizing, 228);
        map.put(R.string.msg_wrong_password, 229);
        map.put(R.string.preference_clean_prefer_title, 230);
        map.put(R.string.msg_delete_multi_confirm, 231);
        map.put(R.string.msg_can_not_open_nested_zip, 232);
        map.put(R.string.ftp_codepage_text, 233);
        map.put(R.string.preference_ftpsvr_charset_not_support_toast, 234);
        map.put(R.string.preference_start_protect_title, 235);
        map.put(R.string.unit, 236);
        map.put(R.string.obex_service_start_success, 237);
        map.put(R.string.preference_net_passwd_change_title, 238);
        map.put(R.string.only_you, 239);
        map.put(R.string.move_task_description, 240);
        map.put(R.string.remove_other_windows_confirm, 241);
        map.put(R.string.task_item_progress_title, 242);
        map.put(R.string.wifi_no_permission_set_ap, 243);
        map.put(R.string.search_in_picture, 244);
        map.put(R.string.noteeditor_too_large, 245);
        map.put(R.string.open_default_window, 246);
        map.put(R.string.theme_recover, 247);
        map.put(R.string.preference_show_disk_remain_summary, 248);
        map.put(R.string.action_select, 249);
        map.put(R.string.message_login_fail, 250);
        map.put(R.string.preference_folder_summary, 251);
        map.put(R.string.preference_ftp_server_enable, 252);
        map.put(R.string.app_backup_directory, 253);
        map.put(R.string.folder_empty, 254);
        map.put(R.string.module_not_find, 255);
        map.put(R.string.wifi_es_network_established, 256);
        map.put(R.string.preference_root_settings_uninstall_sysapp, 257);
        map.put(R.string.audio_rename_list, 258);
        map.put(R.string.bluetooth_busy_error, 259);
        map.put(R.string.wifi_ssid, 260);
        map.put(R.string.dialog_message_file_sharing, 261);
        map.put(R.string.app_manager_category_user, 262);
        map.put(R.string.preference_app_settings_text, 263);
        map.put(R.string.input_download_url_hint, 264);
        map.put(R.string.task_total_progress_title, 265);
        map.put(R.string.theme_bg_image, 266);
        map.put(R.string.preference_show_disk_remain, 267);
        map.put(R.string.dialog_new_compression_level, 268);
        map.put(R.string.wifi_configure_ap_text, 269);
        map.put(R.string.image_explore_mine, 270);
        map.put(R.string.synchronize_task_description, 271);
        map.put(R.string.flickr, 272);
        map.put(R.string.action_play, 273);
        map.put(R.string.menu_discoverable, 274);
        map.put(R.string.app_manager_category_system, 275);
        map.put(R.string.dialog_new_compression_title, 276);
        map.put(R.string.view_wireless_setting, 277);
        map.put(R.string.batch_input_new_name, 278);
        map.put(R.string.open_in_browser, 279);
        map.put(R.string.search_keyword_singer, 280);
        map.put(R.string.net_failed_cause, 281);
        // Array at position 282 with ten status labels. Index 0 is an empty string, so a status
        // mapped to 0 shows nothing rather than failing. This array and the one at position 739
        // both have ten entries, so the same index can be used in either one. Indexes 5, 6 and 9
        // hold labels written without a note above them.
        map.put(R.array.wifi_statuses, new String[]{
                "",
                // Ukrainian: Сканування…
                "\u0421\u043a\u0430\u043d\u0443\u0432\u0430\u043d\u043d\u044f\u2026",
                // Ukrainian: Підключення…
                "\u041f\u0456\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u043d\u044f\u2026",
                // Ukrainian: Авторизація…
                "\u0410\u0432\u0442\u043e\u0440\u0438\u0437\u0430\u0446\u0456\u044f\u2026",
                // Ukrainian: Отримання IP адреси…
                "\u041e\u0442\u0440\u0438\u043c\u0430\u043d\u043d\u044f IP \u0430\u0434\u0440\u0435\u0441\u0438\u2026",
                "\u041f\u0456\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u043e", "\u041f\u0440\u0438\u0437\u0443\u043f\u0438\u043d\u0435\u043d\u043e",
                // Ukrainian: Відключення…
                "\u0412\u0456\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u043d\u044f\u2026",
                // Ukrainian: Відключено
                "\u0412\u0456\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u043e",
                "\u041d\u0435\u0432\u0434\u0430\u043b\u043e"});
        // Resumes at 283. The very next put takes 284 for another array, so two numbered positions
        // in a row use different value types.
        map.put(R.string.new_server_sftp, 283);
        // Array at position 284 with five labels. Each is a number followed by one Cyrillic
        // letter, and the numbers rise as 1, 3, 5, 10, 15. Nothing here parses them. They are
        // display text, and any numeric value behind a chosen index has to come from elsewhere,
        // keyed by the same index.
        map.put(R.array.image_slide_interval,
                new String[]{"1 \u0441", "3 \u0441", "5 \u0441", "10 \u0441", "15 \u0441"});
        // Resumes at 285 after the five-interval array took 284.
        map.put(R.string.search_keyword_album, 285);
        map.put(R.string.action_stop, 286);
        map.put(R.string.now_playing_title, 287);
        map.put(R.string.toast_save_list_s, 288);
        map.put(R.string.wifi_starting_to_join_es_network, 289);
        map.put(R.string.input_document_ext, 290);
        map.put(R.string.action_open_location, 291);
        map.put(R.string.ftp_server_start_wifi, 292);
        map.put(R.string.audio_save_list, 293);
        map.put(R.string.toast_save_list_f, 294);
        map.put(R.string.app_manager_category_sdcard, 295);
        map.put(R.string.input_operations, 296);
        map.put(R.string.overwrite_resume_msg, 297);
        map.put(R.string.color_black, 298);
        map.put(R.string.recycle_folder_confirm_message_1, 299);
        map.put(R.string.noteeditor_save_success, 300);
        map.put(R.string.msg_file_should_be_in_sdcard, 301);
        map.put(R.string.category_picture, 302);
        map.put(R.string.bt_class_peripheral, 303);
        map.put(R.string.menu_addto_playing, 304);
        map.put(R.string.batch_reset_ext_name, 305);
        map.put(R.string.action_play_to, 306);
        map.put(R.string.app_image_browser, 307);
        map.put(R.string.wifi_joined_non_es_network, 308);
        map.put(R.string.bt_class_network, 309);
        map.put(R.string.preference_root_settings_path, 310);
        map.put(R.string.toast_input_list_n, 311);
        map.put(R.string.es_net_join_success_message, 312);
        map.put(R.string.preference_setting_restore_succ, 313);
        map.put(R.string.dialog_file_overwrite, 314);
        map.put(R.string.failed_to_open, 315);
        map.put(R.string.toast_set_ringtone_s, 316);
        map.put(R.string.ftp_mode_passive, 317);
        map.put(R.string.delete_remote_file_warning, 318);
        map.put(R.string.es_net_join_success_prefix, 319);
        map.put(R.string.cannot_play_audio, 320);
        map.put(R.string.file_recv_result_title, 321);
        map.put(R.string.batch_num_start_value, 322);
        map.put(R.string.ssl_error_not_yet_valid, 323);
        map.put(R.string.preference_set_custom_bk_title, 324);
        map.put(R.string.details_image_resolution, 325);
        map.put(R.string.gesture_action_prefix, 326);
        map.put(R.string.location_cloud, 327);
        map.put(R.string.progress_success, 328);
        map.put(R.string.media_playback_error_title, 329);
        map.put(R.string.copy_confirm_message, 330);
        map.put(R.string.send_email_to_us, 331);
        map.put(R.string.toolbar_unlock_window, 332);
        map.put(R.string.search_in_music, 333);
        map.put(R.string.wifi_ip_address, 334);
        map.put(R.string.open_recomm_title, 335);
        map.put(R.string.delete_sucessfully_message, 336);
        map.put(R.string.document_ext_setttings_title_summary, 337);
        map.put(R.string.location_hidelist, 338);
        map.put(R.string.recycle_empty, 339);
        map.put(R.string.upgrade_download_ok, 340);
        map.put(R.string.toolbar_manager, 341);
        map.put(R.string.audio_add_to_list, 342);
        map.put(R.string.preference_ftpsvr_root_dir, 343);
        map.put(R.string.preference_show_windows, 344);
        map.put(R.string.tips_instagram_delete, 345);
        map.put(R.string.preference_root_enhancement, 346);
        map.put(R.string.action_clear, 347);
        map.put(R.string.action_new, 348);
        map.put(R.string.connection_closed, 349);
        map.put(R.string.audio_player_song_added, 350);
        map.put(R.string.unsaved_list_title, 351);
        map.put(R.string.object_not_found_msg, 352);
        map.put(R.string.credentials_password_too_short, 353);
        map.put(R.string.toast_set_ringtone_f, 354);
        map.put(R.string.app_install_and_restore, 355);
        map.put(R.string.edit_net_disk_title, 356);
        map.put(R.string.delete_confirm_message, 357);
        map.put(R.string.image_explore_net, 358);
        map.put(R.string.noteeditor_save_error, 359);
        map.put(R.string.clean_history, 360);
        map.put(R.string.tool_viewer, 361);
        map.put(R.string.task_delete, 362);
        map.put(R.string.preference_search_engine_title, 363);
        map.put(R.string.location_lan, 364);
        map.put(R.string.action_delete, 365);
        map.put(R.string.msg_not_supported_crypto_alg, 366);
        map.put(R.string.theme_folder, 367);
        map.put(R.string.lbl_slide_show, 368);
        map.put(R.string.notification_es_ftp_svr_transfer, 369);
        map.put(R.string.preference_show_scroll_not_use_cache_title, 370);
        // Array at position 371 with six labels. Index 0 is the first literal, which has no note
        // above it. The other five follow it in the written order, and a stored index selects the
        // label at that offset.
        map.put(R.array.theme_folders,
                new String[]{"\u0421\u0442\u0430\u043d\u0434\u0430\u0440\u0442\u043d\u0438\u0439",
                        // Ukrainian: Жовтий
                        "\u0416\u043e\u0432\u0442\u0438\u0439",
                        // Ukrainian: Зелений
                        "\u0417\u0435\u043b\u0435\u043d\u0438\u0439",
                        // Ukrainian: Червоний
                        "\u0427\u0435\u0440\u0432\u043e\u043d\u0438\u0439",
                        // Ukrainian: Рожевий
                        "\u0420\u043e\u0436\u0435\u0432\u0438\u0439",
                        // Ukrainian: Чорний
                        "\u0427\u043e\u0440\u043d\u0438\u0439"});
        // Resumes at 372 after the six-label array at 371.
        map.put(R.string.sugarsync_recv_shares, 372);
        map.put(R.string.may_update_plugin_confirm, 373);
        map.put(R.string.select_device_to_share, 374);
        map.put(R.string.property_location, 375);
        map.put(R.string.preference_update_summary, 376);
        map.put(R.string.associate_app_dialog_title, 377);
        map.put(R.string.toolbar_lock_window, 378);
        map.put(R.string.ftp_server_start_error, 379);
        map.put(R.string.app_manager_replace_cache_tips, 380);
        map.put(R.string.preference_enable_remote_synchronizer_title, 381);
        map.put(R.string.action_openas, 382);
        map.put(R.string.confirm_skip, 383);
        map.put(R.string.network_location_hint_text, 384);
        map.put(R.string.es_net_creating_message, 385);
        map.put(R.string.transfering_error, 386);
        map.put(R.string.comment_posted_success_message, 387);
        map.put(R.string.location_clipboard, 388);
        map.put(R.string.items_title_suffix, 389);
        map.put(R.string.category_files, 390);
        map.put(R.string.use_shake, 391);
        map.put(R.string.bookmark, 392);
        map.put(R.string.edit_ftp_server_title, 393);
        map.put(R.string.ftp_server_input_hint, 394);
        map.put(R.string.open_folder_title, 395);
        map.put(R.string.add_to_server_success_message, 396);
        map.put(R.string.streaming_transport_error, 397);
        map.put(R.string.search_path_invalid, 398);
        map.put(R.string.es_net_create, 399);
        map.put(R.string.share_bluetooth_file_error, 400);
        map.put(R.string.refresh_content, 401);
        map.put(R.string.apk_notify_installing, 402);
        map.put(R.string.ssl_error_expired, 403);
        map.put(R.string.wifi_joined_es_network, 404);
        map.put(R.string.ftp_server_no_connection, 405);
        map.put(R.string.lbl_show_checksum, 406);
        map.put(R.string.app_restore_cache_data, 407);
        map.put(R.string.location_device_root, 408);
        map.put(R.string.preference_open_recycle_summary, 409);
        map.put(R.string.passwd_stop_protect, 410);
        map.put(R.string.guideline_drag_to_share, 411);
        map.put(R.string.fileobject_newer, 412);
        map.put(R.string.diskusage_type_apk, 413);
        map.put(R.string.apk_notify_un_finish, 414);
        map.put(R.string.preference_show_disk_usage, 415);
        map.put(R.string.connect_local_fail, 416);
        map.put(R.string.current_home_directory, 417);
        map.put(R.string.preference_language_setting_title, 418);
        map.put(R.string.edit_button_add_to, 419);
        map.put(R.string.ftps_implicit, 420);
        map.put(R.string.action_cut, 421);
        map.put(R.string.bt_class_computer, 422);
        map.put(R.string.input_password_string, 423);
        // A repeated key would silently replace its earlier value: SparseArray.put overwrites on
        // an equal key. If an id were put twice, only the later value would survive, and the map
        // would hold fewer entries than the calls suggest.
        map.put(R.string.help_title, 424);
        map.put(R.string.theme_modify, 425);
        map.put(R.string.enable_recycle_message, 426);
        map.put(R.string.history_button_collection, 427);
        map.put(R.string.bt_dir, 428);
        map.put(R.string.left_size, 429);
        map.put(R.string.ftp_mode, 430);
        map.put(R.string.home_page_remote, 431);
        map.put(R.string.new_ftp_server_title, 432);
        map.put(R.string.progress_turning_off, 433);
        map.put(R.string.task_progress_multi_item_message, 434);
        map.put(R.string.eslock_file_exist_and_decrypt, 435);
        map.put(R.string.noteeditor_confirm_save, 436);
        map.put(R.string.apk_notify_in_num_succ, 437);
        map.put(R.string.list_empty, 438);
        map.put(R.string.msg_operation_exception, 439);
        map.put(R.string.required_space, 440);
        map.put(R.string.progress_decompressing_entry, 441);
        map.put(R.string.toolbar_zoom_out, 442);
        map.put(R.string.tips_instagram_edit, 443);
        map.put(R.string.property_size, 444);
        map.put(R.string.shortcut_dialog_title, 445);
        map.put(R.string.favorite_label_name, 446);
        map.put(R.string.theme_get_more_online_themes, 447);
        map.put(R.string.property_title, 448);
        map.put(R.string.owner_dialog_title, 449);
        map.put(R.string.progress_moving, 450);
        map.put(R.string.net_msg_smb_diff_ip_scope, 451);
        map.put(R.string.download_clear_confirm_message, 452);
        map.put(R.string.property_accessed, 453);
        // Array at position 454 with five group labels. They stay in positional order, so a reader
        // that builds sections by index gets them in the order written.
        map.put(R.array.new_navi_groups, new String[]{
                "\u0417\u0430\u043a\u043b\u0430\u0434\u043a\u0438",
                "\u041b\u043e\u043a\u0430\u043b\u044c\u043d\u0435 \u0441\u0445\u043e\u0432\u0438\u0449\u0435",
                "\u0411\u0456\u0431\u043b\u0456\u043e\u0442\u0435\u043a\u0438",
                "\u041c\u0435\u0440\u0435\u0436\u0430",
                "\u0406\u043d\u0441\u0442\u0440\u0443\u043c\u0435\u043d\u0442\u0438"});
        // Resumes at 455 after the five-label array at 454.
        map.put(R.string.permission_group, 455);
        map.put(R.string.operation_delete_success, 456);
        map.put(R.string.wait_toast_bt_scan, 457);
        map.put(R.string.preference_enable_remote_synchronizer_summary, 458);
        map.put(R.string.permission_other, 459);
        map.put(R.string.notification_es_ftp_svr_downloading_short, 460);
        map.put(R.string.app_manager_delete_backed_files_tips, 461);
        map.put(R.string.select_device, 462);
        map.put(R.string.password_len_wrong, 463);
        map.put(R.string.server_not_exist, 464);
        map.put(R.string.progress_compressing_entry, 465);
        map.put(R.string.msg_document_ext_has_spec_char, 466);
        map.put(R.string.open_in_current_window, 467);
        map.put(R.string.diskusage_type_pic, 468);
        map.put(R.string.deleting_sources_message, 469);
        map.put(R.string.album_setting, 470);
        map.put(R.string.task_failed_message, 471);
        map.put(R.string.action_start, 472);
        map.put(R.string.delete_text_success, 473);
        map.put(R.string.dialog_new_compression_zip, 474);
        map.put(R.string.ftps_explicit, 475);
        map.put(R.string.msg_exception_compressing_file, 476);
        map.put(R.string.detail_page_title, 477);
        map.put(R.string.ftp_mode_active, 478);
        map.put(R.string.task_progress_title, 479);
        map.put(R.string.bt_class_misc, 480);
        map.put(R.string.lbl_input_password, 481);
        map.put(R.string.no_permission_for_folder, 482);
        map.put(R.string.preference_display_setting_text, 483);
        map.put(R.string.favorite_news_title, 484);
        map.put(R.string.deep_search, 485);
        map.put(R.string.new_navi_expand_all, 486);
        map.put(R.string.source_file_title, 487);
        map.put(R.string.apk_falsified_message, 488);
        map.put(R.string.fast_access_recommend, 489);
        map.put(R.string.gesture_setting_enabled, 490);
        map.put(R.string.action_post, 491);
        map.put(R.string.uninstall_system_confirm, 492);
        map.put(R.string.preference_show_usb_prompt, 493);
        map.put(R.string.audio_player_song_added_editable_error, 494);
        map.put(R.string.preference_dateformat_title, 495);
        map.put(R.string.share_too_many_files, 496);
        map.put(R.string.date_weeks, 497);
        map.put(R.string.action_apply_to_all, 498);
        map.put(R.string.action_extract, 499);
        map.put(R.string.gesture_button_add, 500);
        map.put(R.string.streaming_not_support_error, 501);
        map.put(R.string.theme_recover_dialog_message, 502);
        map.put(R.string.action_save, 503);
        map.put(R.string.es_net_creating, 504);
        map.put(R.string.dialog_extract_to, 505);
        map.put(R.string.detail_item, 506);
        map.put(R.string.ftp_encoding_dialog_title, 507);
        map.put(R.string.network_account, 508);
        map.put(R.string.recommend_button_installed, 509);
        map.put(R.string.save_to_es, 510);
        map.put(R.string.capital_off, 511);
        map.put(R.string.edit_succ, 512);
        map.put(R.string.bt_class_unkown, 513);
        map.put(R.string.sdcard_unmounted, 514);
        map.put(R.string.not_delete_media_files, 515);
        map.put(R.string.wifi_speed, 516);
        map.put(R.string.create_shortcut_fail, 517);
        map.put(R.string.es_net_use_random_ap, 518);
        // Position 600 sits about midway through the range. Lookups cost the same at any position,
        // because get binary-searches the sorted keys. With 1181 keys that takes at most 11
        // comparisons, since 2 to the 11th is 2048, which exceeds 1181.
        map.put(R.string.sender_disconnected, 519);
        map.put(R.string.uninstall_mount_failed, 520);
        map.put(R.string.compress_level, 521);
        map.put(R.string.lbl_crop, 522);
        map.put(R.string.delete_all_task_message, 523);
        map.put(R.string.confirm_clear_cycle, 524);
        map.put(R.string.toolbar_toolkit, 525);
        map.put(R.string.theme_bg_color, 526);
        map.put(R.string.diskusage_type_audio, 527);
        map.put(R.string.msg_search_songs, 528);
        map.put(R.string.uninstall_need_root, 529);
        map.put(R.string.file_too_large_encrypt, 530);
        map.put(R.string.action_compress, 531);
        map.put(R.string.progress_encrypting, 532);
        map.put(R.string.action_close, 533);
        map.put(R.string.new_server_ftp_server, 534);
        map.put(R.string.gesture_start_app, 535);
        map.put(R.string.name_cannot_be_empty, 536);
        map.put(R.string.backup_application, 537);
        map.put(R.string.preference_remote_settings_text, 538);
        map.put(R.string.oauth_loading_page, 539);
        map.put(R.string.context_menu_jump_to, 540);
        map.put(R.string.permission_execute, 541);
        map.put(R.string.search_root_msg, 542);
        map.put(R.string.location_home, 543);
        map.put(R.string.toolbar_moveout_audio, 544);
        map.put(R.string.file_exists_overwrite_prompt_message, 545);
        map.put(R.string.apk_notify_un_num_fail, 546);
        map.put(R.string.es_share_name, 547);
        map.put(R.string.access_failed, 548);
        map.put(R.string.action_exit, 549);
        map.put(R.string.market_not_found, 550);
        map.put(R.string.dest_file_title, 551);
        map.put(R.string.wifi_ap_not_support, 552);
        map.put(R.string.msg_not_supported_crypto_alg_strength, 553);
        map.put(R.string.invalidate_certificate_notify_title, 554);
        map.put(R.string.preference_ftpsvr_charset_change_summary, 555);
        map.put(R.string.waiting_connection_with, 556);
        map.put(R.string.download_source, 557);
        map.put(R.string.app_net_manager, 558);
        map.put(R.string.ftps_encryption, 559);
        map.put(R.string.overwrite_resume_title, 560);
        map.put(R.string.lan_scan_running, 561);
        map.put(R.string.preference_set_custom_bk_summary, 562);
        map.put(R.string.operation_multiops_success, 563);
        map.put(R.string.new_navi_windows, 564);
        map.put(R.string.message_retry, 565);
        map.put(R.string.app_manager_backup_title, 566);
        map.put(R.string.msg_filename_has_spec_char, 567);
        map.put(R.string.es_share_name_activity, 568);
        map.put(R.string.es_net_use_customized_ap_description, 569);
        map.put(R.string.progress_backed_up, 570);
        map.put(R.string.time_hours, 571);
        map.put(R.string.progress_restoring, 572);
        map.put(R.string.preference_clean_prefer_summary, 573);
        map.put(R.string.recycle_confirm_message_1, 574);
        map.put(R.string.select_a_category, 575);
        map.put(R.string.no_more_comments_msg, 576);
        map.put(R.string.property_created, 577);
        map.put(R.string.see_detail, 578);
        map.put(R.string.edit_button_edit_server, 579);
        map.put(R.string.msg_compressing_file, 580);
        map.put(R.string.recommend_update_failed, 581);
        map.put(R.string.preference_display, 582);
        map.put(R.string.theme_apply_change, 583);
        map.put(R.string.action_rename, 584);
        map.put(R.string.download_source_to_clipboard, 585);
        map.put(R.string.privacy_permission_settings, 586);
        map.put(R.string.storage_internal, 587);
        map.put(R.string.type_app, 588);
        map.put(R.string.uninstall_beta_version, 589);
        map.put(R.string.upgrade_found_update, 590);
        map.put(R.string.audio_delete_file, 591);
        map.put(R.string.action_edit, 592);
        map.put(R.string.msg_filename_conflict, 593);
        map.put(R.string.super_user_security_warning, 594);
        map.put(R.string.category_file, 595);
        map.put(R.string.theme_need_download_first, 596);
        map.put(R.string.menu_new_playlist, 597);
        map.put(R.string.type_audio, 598);
        map.put(R.string.web_search, 599);
        map.put(R.string.preference_directory_setting_text, 600);
        map.put(R.string.tool_location, 601);
        map.put(R.string.diskusage_avail, 602);
        map.put(R.string.view_label_assigned_path, 603);
        map.put(R.string.bt_class_wearable, 604);
        map.put(R.string.progress_backing_up, 605);
        map.put(R.string.enable_thumbnails_title, 606);
        map.put(R.string.msg_bookmark_created, 607);
        map.put(R.string.show_property, 608);
        map.put(R.string.property_readable, 609);
        map.put(R.string.permission_dialog_stiction, 610);
        map.put(R.string.msg_checksum_pasted, 611);
        map.put(R.string.batch_original_file_name, 612);
        map.put(R.string.recycle_file_failed_message, 613);
        map.put(R.string.lan_network_notify, 614);
        map.put(R.string.preference_language_setting_summary, 615);
        map.put(R.string.msg_parse_error, 616);
        map.put(R.string.recving_canceled, 617);
        map.put(R.string.property_type, 618);
        map.put(R.string.upgrade_is_latest, 619);
        map.put(R.string.msg_one_item_selected_at_least, 620);
        map.put(R.string.url_invalid, 621);
        // Array at position 622 with nine labels. By their meaning they form three groups of
        // three, icons, lists and details, each going from large to medium to small. An index
        // therefore encodes both style and size: 0 to 2 are icon sizes, 3 to 5 list sizes and 6 to
        // 8 detail sizes. Index 4 has no note above it.
        map.put(R.array.view_item_names,
                new String[]{"\u0412\u0435\u043b\u0438\u043a\u0456 \u0456\u043a\u043e\u043d\u043a\u0438",
                        // Ukrainian: Середні іконки
                        "\u0421\u0435\u0440\u0435\u0434\u043d\u0456 \u0456\u043a\u043e\u043d\u043a\u0438",
                        // Ukrainian: Малі іконки
                        "\u041c\u0430\u043b\u0456 \u0456\u043a\u043e\u043d\u043a\u0438",
                        // Ukrainian: Великий список/елемент
                        "\u0412\u0435\u043b\u0438\u043a\u0438\u0439 \u0441\u043f\u0438\u0441\u043e\u043a/\u0435\u043b\u0435\u043c\u0435\u043d\u0442",
                        "\u0421\u0435\u0440\u0435\u0434\u043d\u0456\u0439 \u0441\u043f\u0438\u0441\u043e\u043a",
                        // Ukrainian: Малий список
                        "\u041c\u0430\u043b\u0438\u0439 \u0441\u043f\u0438\u0441\u043e\u043a",
                        // Ukrainian: Вел. детально
                        "\u0412\u0435\u043b. \u0434\u0435\u0442\u0430\u043b\u044c\u043d\u043e",
                        // Ukrainian: Сер. детально
                        "\u0421\u0435\u0440. \u0434\u0435\u0442\u0430\u043b\u044c\u043d\u043e",
                        // Ukrainian: Мал. детально
                        "\u041c\u0430\u043b. \u0434\u0435\u0442\u0430\u043b\u044c\u043d\u043e"});
        // Resumes at 623 after the nine-label array took 622.
        map.put(R.string.property_contains, 623);
        map.put(R.string.action_sort, 624);
        map.put(R.string.file_recv_notify3, 625);
        map.put(R.string.confirm_yes, 626);
        map.put(R.string.file_recv_notify1, 627);
        map.put(R.string.file_recv_notify2, 628);
        map.put(R.string.preference_backup_settings_text, 629);
        map.put(R.string.app_media_player, 630);
        map.put(R.string.view_label_not_ask_any_more, 631);
        map.put(R.string.tool_multi_window, 632);
        map.put(R.string.progress_deleting, 633);
        map.put(R.string.current_directory, 634);
        map.put(R.string.location_phone, 635);
        map.put(R.string.ssid_unknown, 636);
        map.put(R.string.toolbar_zoom_in, 637);
        map.put(R.string.action_scan, 638);
        map.put(R.string.network_location_example, 639);
        map.put(R.string.new_net_disk_title, 640);
        map.put(R.string.apk_notify_in_succ, 641);
        map.put(R.string.operation_failed, 642);
        map.put(R.string.task_center_ongoing, 643);
        map.put(R.string.menu_shortcut, 644);
        map.put(R.string.context_menu_to_favorites, 645);
        map.put(R.string.preference_show_scroll_not_use_cache_summary, 646);
        map.put(R.string.network_location_null, 647);
        map.put(R.string.time_days, 648);
        map.put(R.string.copy_path_to_clipboard, 649);
        map.put(R.string.msg_bookmark_failed_to_created, 650);
        map.put(R.string.location_fast_access, 651);
        map.put(R.string.sugarsync_mobile_photos, 652);
        map.put(R.string.action_set_name, 653);
        map.put(R.string.recommend_button_continue, 654);
        map.put(R.string.set_wifi, 655);
        map.put(R.string.app_installed, 656);
        map.put(R.string.confirm_cancel, 657);
        map.put(R.string.preference_show_disk_usage_summary, 658);
        map.put(R.string.unknown_storage_not_support_recycle, 659);
        map.put(R.string.progress_getting_ip, 660);
        map.put(R.string.app_manager_backup_backuped, 661);
        map.put(R.string.progress_receiving, 662);
        map.put(R.string.download_now, 663);
        map.put(R.string.progress_connecting_to, 664);
        map.put(R.string.progress_renaming, 665);
        map.put(R.string.official_website, 666);
        map.put(R.string.bt_discoverable, 667);
        map.put(R.string.task_center_title, 668);
        map.put(R.string.toast_max_window_count, 669);
        map.put(R.string.action_forward, 670);
        map.put(R.string.set_ringstone_phonecall, 671);
        map.put(R.string.special_thanks_to_translators_list, 672);
        map.put(R.string.create_shortcut_success, 673);
        map.put(R.string.sort_by_type, 674);
        map.put(R.string.browser_downloader_disabled, 675);
        map.put(R.string.cloud_share_title, 676);
        map.put(R.string.action_open, 677);
        map.put(R.string.net_msg_firewall_on, 678);
        map.put(R.string.n_tasks_ongoing, 679);
        map.put(R.string.transfering_to, 680);
        map.put(R.string.use_invalidate_certificate_anyway, 681);
        map.put(R.string.lbl_file_category, 682);
        map.put(R.string.webdav_https, 683);
        map.put(R.string.es_net_ap_setting, 684);
        map.put(R.string.rate, 685);
        map.put(R.string.default_window_clear_all, 686);
        map.put(R.string.action_copy_to, 687);
        map.put(R.string.msg_file_not_start_sdcard, 688);
        map.put(R.string.download_date, 689);
        map.put(R.string.property_root_owner_title, 690);
        map.put(R.string.action_default, 691);
        map.put(R.string.net_passwd_new, 692);
        map.put(R.string.preference_cleanup_setting_text, 693);
        map.put(R.string.apk_notify_uninstalling, 694);
        map.put(R.string.app_note_editor, 695);
        map.put(R.string.progress_sent, 696);
        map.put(R.string.media_playback_error_text, 697);
        map.put(R.string.msg_filename_is_empty, 698);
        map.put(R.string.diskusage_type_free, 699);
        map.put(R.string.time_weeks, 700);
        map.put(R.string.preference_ftpsvr_port_title, 701);
        map.put(R.string.preference_gesture_manage_title, 702);
        // Removing one of these lines would not renumber the others, since each position is a
        // literal. The removed id would then return null from get, and its position would be left
        // unused, so the 0 to 1180 range would no longer be contiguous.
        map.put(R.string.privacy_tags, 703);
        map.put(R.string.preference_ftpsvr_port_num_err_toast, 704);
        map.put(R.string.type_video, 705);
        map.put(R.string.input_username, 706);
        map.put(R.string.msg_counting_file_size, 707);
        map.put(R.string.new_navi_close, 708);
        map.put(R.string.es_net_choose_title, 709);
        map.put(R.string.no_files, 710);
        map.put(R.string.new_server_ftp, 711);
        map.put(R.string.ssl_error_date_invalid, 712);
        map.put(R.string.es_net_choose_waiting, 713);
        map.put(R.string.prompt, 714);
        map.put(R.string.set_ringstone_notification, 715);
        map.put(R.string.indicator_playlist, 716);
        map.put(R.string.property_root_permission, 717);
        map.put(R.string.progress_stopped, 718);
        map.put(R.string.app_ftp_sever, 719);
        map.put(R.string.sort_by_size, 720);
        map.put(R.string.open_file_title, 721);
        map.put(R.string.menu_edit_server, 722);
        map.put(R.string.app_restoring_cache_data, 723);
        map.put(R.string.message_error, 724);
        map.put(R.string.message_exit, 725);
        map.put(R.string.streaming_buffering_title, 726);
        map.put(R.string.sort_positive_button_text, 727);
        map.put(R.string.gesture_setting, 728);
        map.put(R.string.privacy_hint_title, 729);
        map.put(R.string.run_background, 730);
        map.put(R.string.diskusage_curr_dir_size, 731);
        map.put(R.string.permission_chg_ok, 732);
        map.put(R.string.bluetooth_su_warning_title, 733);
        map.put(R.string.preference_ftpsvr_curr_user, 734);
        map.put(R.string.preference_upgrade_auto_check_summary, 735);
        map.put(R.string.preference_ftp_server_summary, 736);
        map.put(R.string.net_passwd_changed, 737);
        map.put(R.string.msg_setting_wallpaper, 738);
        // Array at position 739, parallel to the ten-entry array at 282. Index 0 is empty here
        // too. Entries 2, 3, 4, 5 and 7 contain the %1$s placeholder, so they need String.format
        // with one argument to fill in a name. Entries 0, 1, 6, 8 and 9 have no placeholder.
        // Formatting them with an argument leaves them unchanged, because Formatter ignores unused
        // arguments.
        map.put(R.array.wifi_status_with_ssid, new String[]{
                "", "\u0421\u043a\u0430\u043d\u0443\u0432\u0430\u043d\u043d\u044f\u2026",
                "\u041f\u0456\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u043d\u044f \u0434\u043e %1$s\u2026",
                "\u0410\u0432\u0442\u043e\u0440\u0438\u0437\u0430\u0446\u0456\u044f \u0432 %1$s\u2026",
                "\u041e\u0442\u0440\u0438\u043c\u0430\u043d\u043d\u044f IP \u0430\u0434\u0440\u0435\u0441\u0438 \u0432\u0456\u0434 %1$s\u2026",
                "\u041f\u0456\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u043e \u0434\u043e %1$s",
                "\u041f\u0440\u0438\u0437\u0443\u043f\u0438\u043d\u0435\u043d\u043e",
                "\u0412\u0456\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u043d\u044f \u0432\u0456\u0434 %1$s\u2026",
                "\u0412\u0456\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u043e",
                "\u041d\u0435\u0432\u0434\u0430\u043b\u043e"});
        // Resumes at 740 after the array at 739.
        map.put(R.string.location_home_page, 740);
        map.put(R.string.progress_moved, 741);
        map.put(R.string.pic_logout_text, 742);
        map.put(R.string.network_port, 743);
        map.put(R.string.net_msg_smb_share_off, 744);
        map.put(R.string.property_pictures, 745);
        map.put(R.string.diskusage_used, 746);
        map.put(R.string.wifi_start_to_join_es_network, 747);
        map.put(R.string.fast_access_system, 748);
        map.put(R.string.open_root_explorer, 749);
        map.put(R.string.authorization_expired, 750);
        map.put(R.string.close_notification_summary, 751);
        map.put(R.string.lbl_file_checksum, 752);
        map.put(R.string.move_subdirectory, 753);
        map.put(R.string.gesture_manage_empty, 754);
        map.put(R.string.delete_task_description, 755);
        map.put(R.string.playlist_title, 756);
        map.put(R.string.gesture_action_group_app, 757);
        map.put(R.string.preference_personalization_settings, 758);
        map.put(R.string.file_recv_result1, 759);
        map.put(R.string.file_recv_result2, 760);
        map.put(R.string.details_image_make, 761);
        map.put(R.string.details_date_uploaded, 762);
        map.put(R.string.wifi_security_level, 763);
        map.put(R.string.copy_task_description, 764);
        map.put(R.string.location_ftp, 765);
        map.put(R.string.action_select_none, 766);
        map.put(R.string.preference_setting_backup_fail, 767);
        map.put(R.string.add_server, 768);
        map.put(R.string.context_menu_inverse, 769);
        map.put(R.string.tool_charset, 770);
        map.put(R.string.task_waiting_done, 771);
        map.put(R.string.dialog_extract_choice_current, 772);
        map.put(R.string.ftp_server_start, 773);
        map.put(R.string.preference_default_window_summary, 774);
        map.put(R.string.es_net_target_scanning, 775);
        map.put(R.string.audio_visiable_more_than_500, 776);
        map.put(R.string.wifi_es_network_passwd, 777);
        map.put(R.string.no_enough_space, 778);
        map.put(R.string.task_center_complete, 779);
        map.put(R.string.show_associate_app, 780);
        map.put(R.string.theme_default, 781);
        map.put(R.string.app_manager_category_all_apk, 782);
        map.put(R.string.permission_write, 783);
        map.put(R.string.diskusage_type_video, 784);
        map.put(R.string.netdisk_auth_failed, 785);
        map.put(R.string.batch_default_unchange, 786);
        map.put(R.string.location_help, 787);
        map.put(R.string.search_date_scope_input_title, 788);
        map.put(R.string.failed_to_copy, 789);
        map.put(R.string.bt_class_imaging, 790);
        map.put(R.string.select_storage_title, 791);
        map.put(R.string.location_history, 792);
        map.put(R.string.open_recomm_default, 793);
        map.put(R.string.msg_playlist_cancelled, 794);
        map.put(R.string.menu_save_to_playlist, 795);
        map.put(R.string.wrong_email, 796);
        map.put(R.string.set_ringstone_alarm, 797);
        map.put(R.string.action_add, 798);
        map.put(R.string.action_copy, 799);
        map.put(R.string.wifi_join_es_network, 800);
        map.put(R.string.preference_show_settings, 801);
        map.put(R.string.network_args_empty, 802);
        map.put(R.string.preference_language_auto_select, 803);
        map.put(R.string.time_seconds, 804);
        map.put(R.string.msg_document_ext_is_empty, 805);
        map.put(R.string.about_more, 806);
        map.put(R.string.search_date_scope_selection_title, 807);
        map.put(R.string.usb_type_not_supported, 808);
        map.put(R.string.preference_ftpsvr_charset_change_title, 809);
        map.put(R.string.line_terminator_summary, 810);
        map.put(R.string.wifi_exiting_es_network, 811);
        map.put(R.string.tips_facebook_delete, 812);
        map.put(R.string.move_sucessfully_message, 813);
        map.put(R.string.privacy_statement, 814);
        map.put(R.string.username_empty, 815);
        map.put(R.string.action_send, 816);
        map.put(R.string.operation_not_supported_message, 817);
        map.put(R.string.file_size_exception, 818);
        map.put(R.string.menu_set_ringtone, 819);
        map.put(R.string.reg_fail, 820);
        map.put(R.string.preference_ftpsvr_root_dir_summary, 821);
        map.put(R.string.receive_info_video, 822);
        map.put(R.string.indicator_web, 823);
        map.put(R.string.msg_filename_too_long, 824);
        map.put(R.string.close_notification, 825);
        map.put(R.string.wifi_other_ap_passwd, 826);
        map.put(R.string.smb_file_not_exist, 827);
        map.put(R.string.message_alert, 828);
        map.put(R.string.pelvorix_root_not_support_recycle, 829);
        map.put(R.string.tool_player, 830);
        map.put(R.string.button_label_up, 831);
        map.put(R.string.preference_ftpsvr_auto_exit_text, 832);
        map.put(R.string.permission_dialog_uid, 833);
        map.put(R.string.network_connection, 834);
        map.put(R.string.download_plugin_title, 835);
        map.put(R.string.toast_gesture_save_failed, 836);
        map.put(R.string.category_folders, 837);
        map.put(R.string.preference_setting_backup_succ, 838);
        map.put(R.string.receive_sucessfully_message, 839);
        map.put(R.string.action_clear_all, 840);
        map.put(R.string.action_login, 841);
        map.put(R.string.can_not_send_folder, 842);
        map.put(R.string.default_window_title, 843);
        map.put(R.string.preference_setting_restore_summary, 844);
        map.put(R.string.clear_cache_on_exit, 845);
        map.put(R.string.refresh_system_library, 846);
        map.put(R.string.copy_remote_file_failed, 847);
        map.put(R.string.apk_uninstall_confirm, 848);
        map.put(R.string.confirm_install_tm, 849);
        map.put(R.string.preference_backup_settings_summary, 850);
        map.put(R.string.progress_decompressing, 851);
        map.put(R.string.recomm_item_description, 852);
        map.put(R.string.update_media_store, 853);
        map.put(R.string.msg_bookmark_exists, 854);
        map.put(R.string.progress_copying, 855);
        map.put(R.string.type_text, 856);
        map.put(R.string.indicator_playing, 857);
        map.put(R.string.task_progress_message_name, 858);
        map.put(R.string.grid_item_not_selected, 859);
        map.put(R.string.no_download_task_found_message, 860);
        map.put(R.string.privacy_customize_album_empty, 861);
        map.put(R.string.theme_recover_dialog_title, 862);
        map.put(R.string.obex_service_stop_success, 863);
        map.put(R.string.preference_security_setting_summary, 864);
        map.put(R.string.favorite_weather_title, 865);
        map.put(R.string.time_minutes, 866);
        map.put(R.string.mount_success, 867);
        map.put(R.string.input_anonymous, 868);
        map.put(R.string.search_task_description, 869);
        map.put(R.string.fast_access_remote, 870);
        map.put(R.string.gesture_set_position, 871);
        map.put(R.string.net_msg_permission_denied, 872);
        map.put(R.string.action_save_to, 873);
        map.put(R.string.msg_checksum_saved, 874);
        map.put(R.string.preference_show_scroll_thumb, 875);
        map.put(R.string.about_rating, 876);
        map.put(R.string.about, 877);
        map.put(R.string.notification_es_ftp_svr, 878);
        map.put(R.string.instagram, 879);
        map.put(R.string.app_app_manager, 880);
        map.put(R.string.paste_not_allow_msg, 881);
        map.put(R.string.msg_document_ext_too_long, 882);
        map.put(R.string.create_fail, 883);
        map.put(R.string.share_associate_app_selection, 884);
        map.put(R.string.sugarsync_device, 885);
        map.put(R.string.msg_no_more_pictures, 886);
        map.put(R.string.app_manager_category, 887);
        map.put(R.string.input_menu, 888);
        map.put(R.string.friend, 889);
        map.put(R.string.edit_failed, 890);
        map.put(R.string.preference_show_select_summary, 891);
        map.put(R.string.cal_file_count_and_size, 892);
        map.put(R.string.preference_file_text, 893);
        // Position 1000. Values keep their numbering exactly as written, so
        // get(R.string.preference_upgrade_manual_check_summary) yields 1000 no matter where this
        // call sits among the others.
        map.put(R.string.preference_root_settings_startup_manager, 894);
        map.put(R.string.msg_recycle_multi_confirm, 895);
        map.put(R.string.progress_analyzing, 896);
        map.put(R.string.property_writable, 897);
        map.put(R.string.es_net_use_customized_ap_ssid_hint, 898);
        map.put(R.string.input_search_keyword, 899);
        map.put(R.string.shake_sensitivity_summary, 900);
        map.put(R.string.net_passwd_set_title, 901);
        map.put(R.string.save_failed_msg, 902);
        map.put(R.string.msg_no_filename_input, 903);
        map.put(R.string.hide_list_empty, 904);
        map.put(R.string.network_location_example_text, 905);
        map.put(R.string.privacy_setting, 906);
        map.put(R.string.timestamp_error, 907);
        map.put(R.string.bluetooth_not_support, 908);
        map.put(R.string.streaming_network_error, 909);
        map.put(R.string.menu_delete_list, 910);
        map.put(R.string.category_apk, 911);
        map.put(R.string.preference_upgrade_auto_check_title, 912);
        map.put(R.string.msg_delete_folder_confirm, 913);
        map.put(R.string.diskusage_type_other, 914);
        map.put(R.string.dialog_encoding_title, 915);
        map.put(R.string.bt_class_toy, 916);
        map.put(R.string.create_site, 917);
        map.put(R.string.es_net_use_customized_ap_empty, 918);
        map.put(R.string.recycle_title, 919);
        map.put(R.string.action_show_password, 920);
        map.put(R.string.preference_toolbar_setting_show_name_summary, 921);
        map.put(R.string.recommend_description, 922);
        map.put(R.string.unmount_failed, 923);
        map.put(R.string.flickr_privacy_load_failed, 924);
        map.put(R.string.lbl_compress_level, 925);
        map.put(R.string.preference_document_title, 926);
        map.put(R.string.ftp_server_hint, 927);
        map.put(R.string.task_progress_single_item_message, 928);
        map.put(R.string.progress_downloading, 929);
        map.put(R.string.dialog_extract_title, 930);
        map.put(R.string.gesture_message_setting, 931);
        map.put(R.string.preference_show_search_engine_title, 932);
        map.put(R.string.preference_bt_dir, 933);
        map.put(R.string.action_move, 934);
        map.put(R.string.compression_manager, 935);
        map.put(R.string.apk_notify_in_num_fail, 936);
        map.put(R.string.action_backup, 937);
        map.put(R.string.property_root_group_title, 938);
        map.put(R.string.progress_paused, 939);
        map.put(R.string.category_music, 940);
        map.put(R.string.net_msg_invalid_ip, 941);
        map.put(R.string.action_paste_all, 942);
        map.put(R.string.network_domain, 943);
        map.put(R.string.app_type_error, 944);
        map.put(R.string.app_downloader, 945);
        map.put(R.string.home_page_send, 946);
        map.put(R.string.download_clear_file_also, 947);
        map.put(R.string.open_show_associate_app_message, 948);
        map.put(R.string.no_sdcard, 949);
        map.put(R.string.apk_notify_un_fail, 950);
        map.put(R.string.set_as_start_page, 951);
        map.put(R.string.batch_rename, 952);
        map.put(R.string.gesture_select_action_title, 953);
        map.put(R.string.app_zip_viewer, 954);
        map.put(R.string.preference_upgrade_settings_text, 955);
        map.put(R.string.sort_by_modify, 956);
        map.put(R.string.new_navi_collapse_all, 957);
        map.put(R.string.context_menu_property, 958);
        map.put(R.string.diskusage_total_size, 959);
        map.put(R.string.path_not_exist_text, 960);
        map.put(R.string.app_manager_delete_backed_file_tips, 961);
        map.put(R.string.operation_getlist_fail, 962);
        map.put(R.string.preference_toolbar_setting_show_name_title, 963);
        map.put(R.string.wifi_signal_strength, 964);
        map.put(R.string.privacy_description, 965);
        map.put(R.string.diskusage_column_size, 966);
        map.put(R.string.preference_app_backup_dir, 967);
        map.put(R.string.streaming_buffering_text, 968);
        map.put(R.string.new_server_lan_domain, 969);
        map.put(R.string.lbl_file_name, 970);
        map.put(R.string.message_invalid_path, 971);
        map.put(R.string.lan_scan_error_status, 972);
        map.put(R.string.rename_async_msg, 973);
        map.put(R.string.preference_hidden_file_title, 974);
        map.put(R.string.noteeditor_inzip, 975);
        map.put(R.string.clean_remaining_folders_tip, 976);
        map.put(R.string.action_restore, 977);
        map.put(R.string.flickr_privacy_hint_tags, 978);
        map.put(R.string.bluetooth_rename_error, 979);
        map.put(R.string.ssl_error_invalid, 980);
        map.put(R.string.input_password, 981);
        map.put(R.string.close_root_description, 982);
        map.put(R.string.open_in_new_window, 983);
        map.put(R.string.capital_on, 984);
        map.put(R.string.super_user_error, 985);
        map.put(R.string.preference_show_usb_prompt_summary, 986);
        map.put(R.string.recomm_item_version, 987);
        map.put(R.string.property_hidden, 988);
        map.put(R.string.action_share, 989);
        map.put(R.string.set_wallpaper, 990);
        map.put(R.string.wifi_exit_es_network, 991);
        map.put(R.string.diskusage_column_file_sd, 992);
        map.put(R.string.search_in_book, 993);
        map.put(R.string.button_install, 994);
        map.put(R.string.download_plugin_comfirm, 995);
        map.put(R.string.posting_message, 996);
        map.put(R.string.msg_sdcard_insufficient_space, 997);
        map.put(R.string.s3_location_text, 998);
        map.put(R.string.preference_ftpsvr_create_shortcut_summary, 999);
        map.put(R.string.preference_upgrade_manual_check_summary, 1000);
        map.put(R.string.noteeditor_confirm_delete, 1001);
        map.put(R.string.disable_recycle_tip, 1002);
        map.put(R.string.wifi_using_other_ap, 1003);
        map.put(R.string.receiver_rejected, 1004);
        map.put(R.string.open_recomm_title2, 1005);
        map.put(R.string.about_feedback, 1006);
        map.put(R.string.download_plugin_progress_message, 1007);
        map.put(R.string.recommend_title, 1008);
        map.put(R.string.preference_ftp_server_enable_summary, 1009);
        map.put(R.string.property_bytes, 1010);
        map.put(R.string.dialog_extract_choice_choose, 1011);
        map.put(R.string.network_location_display, 1012);
        map.put(R.string.rename_success, 1013);
        map.put(R.string.audio_error_no_playlist, 1014);
        map.put(R.string.associate_app_tip, 1015);
        map.put(R.string.preference_show_select, 1016);
        map.put(R.string.gesture_title, 1017);
        map.put(R.string.flickr_album_load_failed, 1018);
        map.put(R.string.task_destination, 1019);
        map.put(R.string.location_tool, 1020);
        map.put(R.string.notification_es_ftp_svr_idle, 1021);
        map.put(R.string.btn_report_exception, 1022);
        map.put(R.string.none, 1023);
        map.put(R.string.action_back, 1024);
        map.put(R.string.app_manager_category_phone, 1025);
        map.put(R.string.delete_local_system_file_warning, 1026);
        map.put(R.string.msg_picture_not_found, 1027);
        map.put(R.string.start_httpserver_fail, 1028);
        map.put(R.string.rename_sucessfully_message, 1029);
        map.put(R.string.wifi_status, 1030);
        map.put(R.string.type_image, 1031);
        map.put(R.string.share_multiple_remote_file_error, 1032);
        map.put(R.string.property_chg_permission_text, 1033);
        map.put(R.string.menu_set_notification, 1034);
        map.put(R.string.wifi_canceling_es_network, 1035);
        map.put(R.string.list_empty_bt, 1036);
        map.put(R.string.can_not_startup_email_app, 1037);
        map.put(R.string.menu_remove_from_list, 1038);
        map.put(R.string.download_not_url_message, 1039);
        map.put(R.string.preference_auto_backup_text, 1040);
        map.put(R.string.cancelled_to_open, 1041);
        map.put(R.string.only_read, 1042);
        map.put(R.string.search_no_condition, 1043);
        map.put(R.string.path_create_error, 1044);
        map.put(R.string.es_net_select_message, 1045);
        map.put(R.string.preference_download_dir, 1046);
        map.put(R.string.preference_tools_app, 1047);
        map.put(R.string.anyone, 1048);
        map.put(R.string.net_msg_ftp_off, 1049);
        map.put(R.string.toast_download_first, 1050);
        map.put(R.string.upgrade_checking, 1051);
        map.put(R.string.clean_prefer_success, 1052);
        map.put(R.string.guideline_longpress_to_edit, 1053);
        map.put(R.string.error_playlist_exists, 1054);
        map.put(R.string.audio_delete_list, 1055);
        map.put(R.string.network_enable_ssl, 1056);
        map.put(R.string.pic_logout_confirm, 1057);
        map.put(R.string.action_move_to, 1058);
        map.put(R.string.apk_notify_un_num_succ, 1059);
        map.put(R.string.progress_connecting, 1060);
        map.put(R.string.action_refresh, 1061);
        map.put(R.string.all_songs, 1062);
        map.put(R.string.pick_and_return_file_title, 1063);
        map.put(R.string.video_btn_txt, 1064);
        map.put(R.string.recommend_button_upgrade, 1065);
        map.put(R.string.window_name_search, 1066);
        map.put(R.string.file_play_notify, 1067);
        map.put(R.string.preference_root_settings_mount, 1068);
        map.put(R.string.location_server, 1069);
        map.put(R.string.diskusage_graphic_summary, 1070);
        map.put(R.string.open_remote_eslock_file_prompt, 1071);
        map.put(R.string.action_encrypt, 1072);
        map.put(R.string.progress_cancel, 1073);
        map.put(R.string.ssl_error_id_mismatch, 1074);
        map.put(R.string.permission_user, 1075);
        map.put(R.string.task_detail, 1076);
        map.put(R.string.theme_text_color, 1077);
        map.put(R.string.gesture_open_folder_prefix, 1078);
        map.put(R.string.preference_ftpsvr_port_change_toast, 1079);
        map.put(R.string.toast_same_list_n, 1080);
        map.put(R.string.color_white, 1081);
        map.put(R.string.facebook, 1082);
        map.put(R.string.install_system_confirm, 1083);
        map.put(R.string.wifi_interact_in_network, 1084);
        map.put(R.string.es_net_target_waiting, 1085);
        map.put(R.string.shake_sensitivity_title, 1086);
        map.put(R.string.app_download_manager, 1087);
        map.put(R.string.date_days, 1088);
        map.put(R.string.search_in_music_album, 1089);
        map.put(R.string.bluetooth_not_supported_in_android_16, 1090);
        map.put(R.string.object_created_async_msg, 1091);
        map.put(R.string.not_show_alert_again, 1092);
        map.put(R.string.recomm_item_package_name, 1093);
        map.put(R.string.gesture_set_postion_toast, 1094);
        map.put(R.string.noteeditor_load_error, 1095);
        map.put(R.string.preference_cache_title, 1096);
        map.put(R.string.input_setting, 1097);
        map.put(R.string.shortcut_title, 1098);
        map.put(R.string.privacy_title, 1099);
        map.put(R.string.action_create, 1100);
        map.put(R.string.preference_root_settings_onekey_backup_appdata, 1101);
        map.put(R.string.sugarsync_magic_briefcase, 1102);
        map.put(R.string.wait_open_remotely, 1103);
        map.put(R.string.message_confirm, 1104);
        map.put(R.string.progress_playing, 1105);
        map.put(R.string.preference_hidden_file_summary, 1106);
        map.put(R.string.preference_ftpsvr_create_shortcut_title, 1107);
        map.put(R.string.net_reg_error_verify_code_error, 1108);
        map.put(R.string.image_explore_album, 1109);
        map.put(R.string.action_receive, 1110);
        map.put(R.string.cannot_search, 1111);
        map.put(R.string.hide_clipboard, 1112);
        map.put(R.string.tool_disks, 1113);
        map.put(R.string.wifi_setup_error, 1114);
        map.put(R.string.error_oauth_get_url, 1115);
        map.put(R.string.app_manager_backup_old_version, 1116);
        map.put(R.string.net_passwd_confirm, 1117);
        map.put(R.string.mediafire_foldername_length_warning, 1118);
        map.put(R.string.preference_net_passwd_title, 1119);
        map.put(R.string.noteeditor_discard, 1120);
        map.put(R.string.recommend_app_tip, 1121);
        map.put(R.string.menu_setbk, 1122);
        map.put(R.string.button_label_multi_window, 1123);
        map.put(R.string.preference_hide_list_summary, 1124);
        map.put(R.string.menu_comment, 1125);
        map.put(R.string.bt_not_enabled, 1126);
        map.put(R.string.preference_cache_summary, 1127);
        map.put(R.string.sort_by_name, 1128);
        map.put(R.string.preference_auto_install_summary, 1129);
        map.put(R.string.open_root_description, 1130);
        map.put(R.string.gesture_start_app_prefix, 1131);
        map.put(R.string.action_associate_app, 1132);
        map.put(R.string.progress_turning_on, 1133);
        map.put(R.string.permission_denied_compress_decompress, 1134);
        map.put(R.string.mediafire_foldername_change_ext_warning, 1135);
        map.put(R.string.msg_name_is_not_allowed, 1136);
        map.put(R.string.es_net_title, 1137);
        map.put(R.string.download_location, 1138);
        map.put(R.string.download_plugin_install_path_error, 1139);
        map.put(R.string.menu_addto_server_list, 1140);
        map.put(R.string.property_modified, 1141);
        map.put(R.string.details_image_model, 1142);
        map.put(R.string.download_sucessfully_message, 1143);
        map.put(R.string.preference_open_recycle_title, 1144);
        map.put(R.string.preference_root_settings, 1145);
        map.put(R.string.preference_recycle_settings_text, 1146);
        map.put(R.string.msg_create_playlist, 1147);
        map.put(R.string.gesture_action_group_common, 1148);
        map.put(R.string.video_player_delete_confirm, 1149);
        map.put(R.string.msg_finished_compressing_file, 1150);
        map.put(R.string.msg_failed_to_load_img, 1151);
        map.put(R.string.action_hide, 1152);
        map.put(R.string.operation_file_created, 1153);
        map.put(R.string.bluetooth_su_warning_message, 1154);
        map.put(R.string.post_comment_title, 1155);
        map.put(R.string.app_manager_reinstall_tips, 1156);
        map.put(R.string.sugarsync_web_archive, 1157);
        map.put(R.string.wifi_join_other_es_network, 1158);
        map.put(R.string.recommend_button_market_download, 1159);
        map.put(R.string.action_recycle, 1160);
        map.put(R.string.msg_file_has_spec_char, 1161);
        map.put(R.string.bt_class_audio_video, 1162);
        map.put(R.string.preference_net_password_setting, 1163);
        map.put(R.string.again_encrypt_no_password, 1164);
        map.put(R.string.time_months, 1165);
        map.put(R.string.local_access_point_enabled, 1166);
        map.put(R.string.view_label_current_path, 1167);
        map.put(R.string.delete_local_file_warning, 1168);
        map.put(R.string.wifi_establishing_es_network, 1169);
        map.put(R.string.dialog_new_compression_password, 1170);
        map.put(R.string.preference_root_settings_onekey_uninstall, 1171);
        map.put(R.string.copy_sucessfully_message, 1172);
        map.put(R.string.diskusage_type_doc, 1173);
        // Last array entry, at position 1174, with eight labels. They follow the same pattern as
        // the size array at position 26: an "all" choice first, then ranges going further back in
        // time, then a final choice that asks for a custom value. A reader that treats the last
        // index as "open a custom input" depends on that entry staying last.
        map.put(R.array.search_condition_date, new String[]{
                // Ukrainian: Всі (All)
                "\u0412\u0441\u0456",
                // Ukrainian: Сьогодні (Today)
                "\u0421\u044c\u043e\u0433\u043e\u0434\u043d\u0456",
                // Ukrainian: Вчора (Yesterday)
                "\u0412\u0447\u043e\u0440\u0430",
                // Ukrainian: На цьому тижні (This Week)
                "\u041d\u0430 \u0446\u044c\u043e\u043c\u0443 \u0442\u0438\u0436\u043d\u0456",
                // Ukrainian: У цьому місяці (This Month)
                "\u0423 \u0446\u044c\u043e\u043c\u0443 \u043c\u0456\u0441\u044f\u0446\u0456",
                // Ukrainian: У цьому році (This Year)
                "\u0423 \u0446\u044c\u043e\u043c\u0443 \u0440\u043e\u0446\u0456",
                // Ukrainian: > 1 рік (Over a Year)
                "> 1 \u0440\u0456\u043a",
                // Ukrainian: Вказати (Specify)
                "\u0412\u043a\u0430\u0437\u0430\u0442\u0438"});
        // Resumes at 1175 after the date array at 1174. From here to the end the values are plain
        // Integers again.
        map.put(R.string.action_copy_full, 1175);
        map.put(R.string.upgrade_net_error, 1176);
        map.put(R.string.msg_no_way_to_share_image, 1177);
        map.put(R.string.action_select_all, 1178);
        map.put(R.string.net_passwd_can_not_null, 1179);
        // Highest position, 1180, which is one less than the capacity of 1181. A new entry
        // appended after this line would take 1181 to keep the range contiguous. It would push the
        // count past the capacity, so the map would grow its arrays once, without any effect on
        // lookups.
        map.put(R.string.wifi_es_network_established_withid, 1180);
        // Returns the map built by this call. Nothing is cached, so every call repeats all 1181
        // puts and creates new String[] instances. A caller that changes an element of one
        // returned array affects only its own map. Repeated callers should keep the result rather
        // than rebuild it.
        return map;
    }
}
