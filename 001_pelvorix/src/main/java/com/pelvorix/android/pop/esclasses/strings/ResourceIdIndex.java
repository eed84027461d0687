/*
 * Fills a new android.util.SparseArray on every call, keyed by Android resource ids. 1188 R.string
 * ids map to boxed Integer values and 13 R.array ids map to String[] literals of Korean display
 * text. The single static method makes its put calls in one fixed order and returns the table.
 * Nothing is cached or shared between calls, so each caller owns the result. The integer values
 * run from 0 to 1200 and count the puts, array entries included. A reader must therefore test each
 * looked-up value with instanceof before casting it.
 */
package com.pelvorix.android.pop.esclasses.strings;

import android.util.SparseArray;

import com.pelvorix.android.pop.prp.R;

// Builds the sparse array that maps resource ids to their index or string array values.
class ResourceIdIndex {

    /**
     * Runs straight through with no branch or loop: allocate, make 1201 put calls, return. Two
     * calls give equal contents in distinct SparseArray and String[] objects, so a caller that
     * wants one shared table must keep the first result itself. Nothing is read from Resources or
     * a Context. The keys come only from the compiled R constants and the values are literals, so
     * building the table needs no Activity or application state.
     */
    public static SparseArray<Object> buildIdIndex() {
        // The initial capacity 1201 equals the number of puts below: 1188 integer entries plus 13
        // array entries. The key and value arrays therefore start large enough, and no put has to
        // grow them. If entries are added, raising this number keeps that property; leaving it
        // unchanged only costs a reallocation inside SparseArray, not a wrong result.
        SparseArray<Object> idIndex = new SparseArray<Object>(1201);

        // Value 0 opens the run. The stored integer is not computed from the key. It is the
        // position of this put among all puts in the method, counting array entries too, so the
        // first put stores 0 and the last stores 1200.
        idIndex.put(R.string.diskusage_column_num, 0);

        // SparseArray keeps its keys in ascending order and finds each slot by binary search. The
        // resource ids here arrive in no particular order, so a put whose key sorts before
        // existing keys shifts every larger key and value one place with System.arraycopy.
        // Building the full table costs at most 0 + 1 + … + 1200 = 720,600 element moves, paid
        // again on every call.
        idIndex.put(R.string.gesture_disable_empty_text, 1);

        // A lookup with get(id) returns null for an id that was never put, such as any R.string
        // field absent from this list. A caller that must not see null can use get(id, fallback),
        // which returns the fallback in that case.
        idIndex.put(R.string.download_plugin_failure_message, 2);

        // Iterating with keyAt(i) and valueAt(i) for i from 0 to size() - 1 visits entries in
        // ascending key order, not in put order. The integer values therefore come out shuffled
        // rather than as 0, 1, 2, and this entry's 3 appears wherever its key sorts.
        idIndex.put(R.string.menu_theme, 3);

        idIndex.put(R.string.operation_fail_file_exist, 4);

        idIndex.put(R.string.msg_file_not_supported, 5);

        idIndex.put(R.string.n_tasks_completed, 6);

        idIndex.put(R.string.preference_net_passwd_summary, 7);

        idIndex.put(R.string.preference_show_windows_summary, 8);

        idIndex.put(R.string.search_in_video, 9);

        idIndex.put(R.string.network_domain_hint_text, 10);

        idIndex.put(R.string.wifi_network_error, 11);

        idIndex.put(R.string.special_thanks_to_translators, 12);

        idIndex.put(R.string.must_update_plugin_confirm, 13);

        idIndex.put(R.string.comment_posted_failure_message, 14);

        idIndex.put(R.string.gesture_used, 15);

        idIndex.put(R.string.progress_verifying, 16);

        idIndex.put(R.string.diskusage_title, 17);

        idIndex.put(R.string.can_write, 18);

        idIndex.put(R.string.category_folder, 19);

        idIndex.put(R.string.update_plugin_title, 20);

        idIndex.put(R.string.preference_bt_turnoff, 21);

        idIndex.put(R.string.version, 22);

        idIndex.put(R.string.edit_button_more, 23);

        idIndex.put(R.string.progress_loading, 24);

        // Value 25 is the last integer before the first array. The next integer put resumes at 27,
        // not 26, because the array entry takes slot 26 in the shared count.
        idIndex.put(R.string.external_storage_not_support_recycle, 25);

        // The key comes from R.array rather than R.string. Android resource ids carry the resource
        // type in their second-highest byte, so an array id never equals a string id and this put
        // cannot overwrite a string entry. The value is a seven-element String[], not an Integer.
        // Positions 1 to 5 are size bands whose bounds meet at 100 KB, 1 MB, 16 MB and 128 MB, and
        // position 5 covers everything above 128 MB. The table does not decide which band an exact
        // boundary value belongs to.
        idIndex.put(R.array.search_condition_size,
                new String[]{
                "모두",
                "0 – 100 KB",
                "100KB - 1 MB",
                "1 MB - 16 MB",
                "16 MB - 128 MB",
                "> 128 MB",
                "입력"
        });

        // Resumes at 27 because slot 26 went to the array above. Each integer equals the count of
        // puts already made, which makes the rule easy to check anywhere: value N means exactly N
        // puts came before it, whichever kind they were.
        idIndex.put(R.string.new_server_lan_server, 27);

        idIndex.put(R.string.progress_decrypting, 28);

        idIndex.put(R.string.es_net_use_customized_ap, 29);

        idIndex.put(R.string.preference_upgrade_manual_check_title, 30);

        idIndex.put(R.string.chromecast_disconnect, 31);

        idIndex.put(R.string.progress_sending, 32);

        idIndex.put(R.string.preference_auto_install_text, 33);

        idIndex.put(R.string.preference_security, 34);

        idIndex.put(R.string.video_player_play, 35);

        idIndex.put(R.string.preference_root_settings_edit_host, 36);

        idIndex.put(R.string.permission_dialog_gid, 37);

        idIndex.put(R.string.wait_loading_file, 38);

        idIndex.put(R.string.preference_tools, 39);

        idIndex.put(R.string.ftp_server_hint_text, 40);

        idIndex.put(R.string.refuse, 41);

        idIndex.put(R.string.line_terminator, 42);

        idIndex.put(R.string.net_passwd_old, 43);

        idIndex.put(R.string.network_location_save, 44);

        idIndex.put(R.string.preference_clean_history_exit, 45);

        idIndex.put(R.string.download_failure_message, 46);

        idIndex.put(R.string.msg_window_exists, 47);

        idIndex.put(R.string.chromecast_google_play_error, 48);

        idIndex.put(R.string.details_date_taken, 49);

        idIndex.put(R.string.es_net_choose_target, 50);

        idIndex.put(R.string.refresh_library_warning, 51);

        idIndex.put(R.string.hide_list_restore_all, 52);

        idIndex.put(R.string.search_size_scope_input_title, 53);

        idIndex.put(R.string.preference_remote_settings_summary, 54);

        idIndex.put(R.string.search_in_app, 55);

        idIndex.put(R.string.context_menu_title, 56);

        idIndex.put(R.string.net_msg_wifi_off, 57);

        // Value 58 is the last integer before the second array, which takes slot 59 in the count.
        idIndex.put(R.string.app_name, 58);

        // Two entries, each containing an embedded newline escape, so a view that honours line
        // breaks shows each entry on two lines. The String[] literal is allocated afresh on every
        // call, so a caller may change its copy without touching tables returned by other calls.
        idIndex.put(R.array.pick_and_return_file_entries,
                new String[]{
                "일반적 안드로이드 방법\n(MMS, Gmail...)",
                "파일 방식\n(위의 방법으로 실패했을 때)"});

        // Value 60: the array slots 26 and 59 plus 58 integer puts make 60 puts before this one,
        // matching the stored number.
        idIndex.put(R.string.encrypt_file_name, 60);

        idIndex.put(R.string.document_ext_setttings_title, 61);

        idIndex.put(R.string.delete_task_description_for_recycle, 62);

        idIndex.put(R.string.privacy_hint_description, 63);

        idIndex.put(R.string.move_confirm_message, 64);

        idIndex.put(R.string.register, 65);

        idIndex.put(R.string.clean_associated_folders_setting_summary, 66);

        idIndex.put(R.string.action_uninstall, 67);

        idIndex.put(R.string.occupied_space, 68);

        idIndex.put(R.string.use_shake_summary, 69);

        idIndex.put(R.string.task_progress_multi_item_message_size, 70);

        idIndex.put(R.string.from_title, 71);

        idIndex.put(R.string.my_network, 72);

        idIndex.put(R.string.wifi_waiting_joining_es_network, 73);

        idIndex.put(R.string.unpair_hint_text, 74);

        idIndex.put(R.string.lbl_calculate, 75);

        idIndex.put(R.string.menu_set_alarm, 76);

        idIndex.put(R.string.guideline_zoom_to_switch, 77);

        idIndex.put(R.string.location_device, 78);

        idIndex.put(R.string.action_redownload, 79);

        idIndex.put(R.string.preference_gesture_manage_summary, 80);

        idIndex.put(R.string.add_document_format, 81);

        idIndex.put(R.string.time_ago, 82);

        idIndex.put(R.string.sort_negative_button_text, 83);

        idIndex.put(R.string.add_server_title, 84);

        idIndex.put(R.string.preference_root_settings_onekey_install, 85);

        // Value 86 is the last integer before the third array, which takes slot 87.
        idIndex.put(R.string.storage_external, 86);

        // Three entries in fixed order: position 0 names the CR/LF pair, position 1 LF alone,
        // position 2 CR alone. A caller that turns a chosen position into actual terminator
        // characters depends on this order. Reordering the literals would silently change what
        // each position means.
        idIndex.put(R.array.line_terminator_entries,
                new String[]{
                "DOS - CR/LF",
                "UNIX - LF",
                "MAC - CR"});

        // Value 88 resumes after slot 87; three arrays and 85 integers precede it.
        idIndex.put(R.string.progress_transferring, 88);

        idIndex.put(R.string.clean_remaining_folders_warning, 89);

        idIndex.put(R.string.action_pause, 90);

        idIndex.put(R.string.menu_detail, 91);

        idIndex.put(R.string.waiting_message, 92);

        idIndex.put(R.string.recycle_busying, 93);

        idIndex.put(R.string.no_encrypted_files, 94);

        idIndex.put(R.string.login_by_private_key, 95);

        idIndex.put(R.string.set_home_sucess_message, 96);

        idIndex.put(R.string.cloud_share_message, 97);

        idIndex.put(R.string.progress_compressing, 98);

        idIndex.put(R.string.transfer_sucessfully_message, 99);

        idIndex.put(R.string.chromecast_play, 100);

        // Value 101 is the last integer before the fourth array, which claims slot 102.
        idIndex.put(R.string.out_of_memory, 101);

        // Three entries at positions 0 to 2. Like every array value here it is built from literals
        // rather than loaded from Resources. Its text is therefore fixed when the code is compiled
        // and stays the same whatever locale the device is set to.
        idIndex.put(R.array.diskusage_sort_entries,
                new String[]{
                "이름",
                "유형",
                "크기"});

        // Value 103 resumes after slot 102; four arrays and 99 integers precede it.
        idIndex.put(R.string.copy_subdirectory, 103);

        idIndex.put(R.string.preference_protect_hided_dirfies_title, 104);

        idIndex.put(R.string.multithread_copy_enabled, 105);

        idIndex.put(R.string.image_explore_hot, 106);

        idIndex.put(R.string.loading_more_msg, 107);

        idIndex.put(R.string.es_net_create_message, 108);

        idIndex.put(R.string.available_space, 109);

        idIndex.put(R.string.audio_player_artist_unknown, 110);

        idIndex.put(R.string.recommend_button_download_fail, 111);

        idIndex.put(R.string.msg_donnt_get_filename, 112);

        idIndex.put(R.string.progress_connected, 113);

        idIndex.put(R.string.preference_ftpsvr_curr_port, 114);

        idIndex.put(R.string.ftp_server_stop, 115);

        idIndex.put(R.string.bk_settings_password, 116);

        idIndex.put(R.string.toast_invalid_window_count, 117);

        idIndex.put(R.string.calc_failed_msg, 118);

        idIndex.put(R.string.progress_done, 119);

        idIndex.put(R.string.search_size_scope_selection_title, 120);

        idIndex.put(R.string.search_bar_advanced, 121);

        idIndex.put(R.string.preference_sort_title, 122);

        idIndex.put(R.string.document_format_list_clear_all, 123);

        idIndex.put(R.string.location_sdcard, 124);

        idIndex.put(R.string.hidelist_clean, 125);

        idIndex.put(R.string.message_hint, 126);

        idIndex.put(R.string.search_include_sub_directories, 127);

        // From 128 upward, autoboxing goes outside the default Integer cache, which covers −128 to
        // 127. Each such put therefore allocates a new Integer on every call. Two looked-up values
        // compared with == are only reliably equal below 128, so equals or intValue is needed
        // above it.
        idIndex.put(R.string.push_dialog_message, 128);

        idIndex.put(R.string.preference_show_scroll_thumb_summary, 129);

        idIndex.put(R.string.private_key_passphrases, 130);

        idIndex.put(R.string.mount_failed, 131);

        idIndex.put(R.string.bk_settings_save_dir, 132);

        idIndex.put(R.string.select_wrong_type, 133);

        idIndex.put(R.string.family, 134);

        idIndex.put(R.string.diskusage_remain_size, 135);

        idIndex.put(R.string.wifi_no_permission_check_ap, 136);

        idIndex.put(R.string.post_comment_hint, 137);

        idIndex.put(R.string.download_clear_title, 138);

        idIndex.put(R.string.notification_es_ftp_svr_uploading_short, 139);

        idIndex.put(R.string.auth_failed, 140);

        idIndex.put(R.string.message_overwrite, 141);

        idIndex.put(R.string.number, 142);

        idIndex.put(R.string.permission_chg_fail, 143);

        idIndex.put(R.string.apk_install_confirm, 144);

        idIndex.put(R.string.search_in_music_singer, 145);

        idIndex.put(R.string.time_remaining_title, 146);

        idIndex.put(R.string.to_title, 147);

        idIndex.put(R.string.operation_delete_fail, 148);

        idIndex.put(R.string.upgrade_cancel_auto, 149);

        idIndex.put(R.string.es_net_use_random_ap_description, 150);

        idIndex.put(R.string.confirm_cancel_task, 151);

        idIndex.put(R.string.action_search, 152);

        idIndex.put(R.string.theme_found_upgrade, 153);

        idIndex.put(R.string.unmount_success, 154);

        idIndex.put(R.string.preference_update, 155);

        idIndex.put(R.string.preference_security_setting_text, 156);

        idIndex.put(R.string.time_over, 157);

        idIndex.put(R.string.net_passwd_not_confirm, 158);

        idIndex.put(R.string.menu_privacy, 159);

        idIndex.put(R.string.action_download, 160);

        idIndex.put(R.string.es_net_use_customized_ap_passwd_hint, 161);

        idIndex.put(R.string.property_file_header, 162);

        idIndex.put(R.string.msg_computing, 163);

        idIndex.put(R.string.preference_net_passwd_change_summary, 164);

        idIndex.put(R.string.detail_items, 165);

        idIndex.put(R.string.preference_start_protect_summary, 166);

        idIndex.put(R.string.clean_associated_folders_setting_text, 167);

        idIndex.put(R.string.reg_succ, 168);

        idIndex.put(R.string.app_manager_backup_unbackuped, 169);

        idIndex.put(R.string.multi_files_title, 170);

        idIndex.put(R.string.action_share_via, 171);

        idIndex.put(R.string.restore_description, 172);

        idIndex.put(R.string.action_decrypt, 173);

        idIndex.put(R.string.sftp_private_key, 174);

        idIndex.put(R.string.bk_settings_restore_file, 175);

        idIndex.put(R.string.button_label_favourite, 176);

        idIndex.put(R.string.wifi_select_join_es_network, 177);

        idIndex.put(R.string.preference_setting_restore_fail, 178);

        idIndex.put(R.string.preference_backup_app_cache_summary, 179);

        idIndex.put(R.string.album_custom, 180);

        idIndex.put(R.string.action_paste, 181);

        idIndex.put(R.string.ftpsvr_shortcut_name, 182);

        idIndex.put(R.string.action_extract_to, 183);

        // Value 184 is the last integer before the fifth array, at slot 185.
        idIndex.put(R.string.apk_notify_un_succ, 184);

        // Four entries at positions 0 to 3. Their order is the only link between a position and
        // the label at it. Anything that stores or passes around a position chosen from this array
        // relies on the four literals staying in this sequence.
        idIndex.put(R.array.zip_levels,
                new String[]{
                "압축 안함",
                "고속 저압축",
                "표준",
                "저속 고압축"});

        // Value 186: five arrays, at slots 26, 59, 87, 102 and 185, plus 181 integers came before
        // it.
        idIndex.put(R.string.permission_read, 186);

        idIndex.put(R.string.apk_notify_in_finish, 187);

        idIndex.put(R.string.preference_ftpsvr_account_change_title, 188);

        idIndex.put(R.string.action_connect, 189);

        idIndex.put(R.string.progress_copied, 190);

        idIndex.put(R.string.tips_instagram_upload, 191);

        idIndex.put(R.string.action_view, 192);

        idIndex.put(R.string.preference_ftpsvr_visit, 193);

        idIndex.put(R.string.category_movie, 194);

        idIndex.put(R.string.notification_es_stop_ftp_svr, 195);

        idIndex.put(R.string.guideline_slide_to_quick, 196);

        idIndex.put(R.string.notification_es_ftp_svr_uploading, 197);

        idIndex.put(R.string.password_rule_hint, 198);

        idIndex.put(R.string.action_backward, 199);

        idIndex.put(R.string.app_manager_replace_cache_suc, 200);

        idIndex.put(R.string.preference_root_dir, 201);

        idIndex.put(R.string.home_page_lan, 202);

        idIndex.put(R.string.bt_class_health, 203);

        idIndex.put(R.string.no_songs_found, 204);

        idIndex.put(R.string.preference_window_settings, 205);

        idIndex.put(R.string.preference_protect_hided_dirfies_summary, 206);

        idIndex.put(R.string.preference_backup_app_cache_text, 207);

        idIndex.put(R.string.network_location_display_hint_text, 208);

        idIndex.put(R.string.location_local, 209);

        idIndex.put(R.string.gesture_open_window_prefix, 210);

        idIndex.put(R.string.remote_root, 211);

        idIndex.put(R.string.chromecast_playing, 212);

        idIndex.put(R.string.confirm_ok, 213);

        idIndex.put(R.string.turn_right, 214);

        idIndex.put(R.string.es_net_use_customized_ap_too_long, 215);

        idIndex.put(R.string.progress_searching, 216);

        idIndex.put(R.string.theme_change_title, 217);

        idIndex.put(R.string.confirm_no, 218);

        idIndex.put(R.string.search_advanced_options, 219);

        idIndex.put(R.string.menu_show_all_app, 220);

        idIndex.put(R.string.webdav_location_hint, 221);

        idIndex.put(R.string.apk_notify_in_fail, 222);

        idIndex.put(R.string.please_wait_message, 223);

        idIndex.put(R.string.category_book, 224);

        // Value 225 is the last integer before the sixth array, at slot 226.
        idIndex.put(R.string.ssl_error_untrusted, 225);

        // Four entries, so valid positions are 0 to 3. A caller that derives a position from some
        // measured quantity must clamp it to that range. Reading position 4 or higher throws
        // ArrayIndexOutOfBoundsException.
        idIndex.put(R.array.wifi_signal,
                new String[]{
                "매우약함",
                "약함",
                "좋음",
                "아주 좋음"});

        // Value 227 resumes after slot 226; six arrays and 221 integers precede it.
        idIndex.put(R.string.ftp_codepage_set, 227);

        idIndex.put(R.string.preference_ftp_server, 228);

        idIndex.put(R.string.start_acitivity_error, 229);

        idIndex.put(R.string.tool_analyse, 230);

        idIndex.put(R.string.progress_scanning, 231);

        idIndex.put(R.string.network_not_exist, 232);

        idIndex.put(R.string.progress_synchronizing, 233);

        idIndex.put(R.string.msg_wrong_password, 234);

        idIndex.put(R.string.preference_clean_prefer_title, 235);

        idIndex.put(R.string.msg_delete_multi_confirm, 236);

        idIndex.put(R.string.msg_can_not_open_nested_zip, 237);

        idIndex.put(R.string.ftp_codepage_text, 238);

        idIndex.put(R.string.preference_ftpsvr_charset_not_support_toast, 239);

        idIndex.put(R.string.preference_start_protect_title, 240);

        idIndex.put(R.string.unit, 241);

        idIndex.put(R.string.obex_service_start_success, 242);

        idIndex.put(R.string.preference_net_passwd_change_title, 243);

        idIndex.put(R.string.only_you, 244);

        idIndex.put(R.string.move_task_description, 245);

        idIndex.put(R.string.remove_other_windows_confirm, 246);

        idIndex.put(R.string.task_item_progress_title, 247);

        idIndex.put(R.string.wifi_no_permission_set_ap, 248);

        idIndex.put(R.string.search_in_picture, 249);

        idIndex.put(R.string.noteeditor_too_large, 250);

        idIndex.put(R.string.open_default_window, 251);

        idIndex.put(R.string.theme_recover, 252);

        idIndex.put(R.string.preference_show_disk_remain_summary, 253);

        idIndex.put(R.string.action_select, 254);

        idIndex.put(R.string.message_login_fail, 255);

        idIndex.put(R.string.preference_folder_summary, 256);

        idIndex.put(R.string.preference_ftp_server_enable, 257);

        // Value 258: six arrays and 252 integers precede it. Counting like this catches any edit
        // that inserts or removes a put without renumbering the rest, because the value would stop
        // matching the number of earlier puts.
        idIndex.put(R.string.app_backup_directory, 258);

        idIndex.put(R.string.folder_empty, 259);

        idIndex.put(R.string.module_not_find, 260);

        idIndex.put(R.string.wifi_es_network_established, 261);

        idIndex.put(R.string.preference_root_settings_uninstall_sysapp, 262);

        idIndex.put(R.string.audio_rename_list, 263);

        idIndex.put(R.string.bluetooth_busy_error, 264);

        idIndex.put(R.string.wifi_ssid, 265);

        idIndex.put(R.string.dialog_message_file_sharing, 266);

        idIndex.put(R.string.app_manager_category_user, 267);

        idIndex.put(R.string.preference_app_settings_text, 268);

        idIndex.put(R.string.input_download_url_hint, 269);

        idIndex.put(R.string.task_total_progress_title, 270);

        idIndex.put(R.string.theme_bg_image, 271);

        idIndex.put(R.string.preference_show_disk_remain, 272);

        idIndex.put(R.string.dialog_new_compression_level, 273);

        idIndex.put(R.string.wifi_configure_ap_text, 274);

        idIndex.put(R.string.image_explore_mine, 275);

        idIndex.put(R.string.synchronize_task_description, 276);

        idIndex.put(R.string.flickr, 277);

        idIndex.put(R.string.action_play, 278);

        idIndex.put(R.string.menu_discoverable, 279);

        idIndex.put(R.string.app_manager_category_system, 280);

        idIndex.put(R.string.dialog_new_compression_title, 281);

        idIndex.put(R.string.view_wireless_setting, 282);

        idIndex.put(R.string.batch_input_new_name, 283);

        idIndex.put(R.string.open_in_browser, 284);

        idIndex.put(R.string.chromecast_no_device_submessage, 285);

        idIndex.put(R.string.search_keyword_singer, 286);

        // Value 287 comes just before two arrays that are only one slot apart. Arrays take slots
        // 288 and 290, with a single integer at 289 between them.
        idIndex.put(R.string.net_failed_cause, 287);

        // Ten entries at positions 0 to 9. The array with SSID placeholders further down has the
        // same ten positions, and the two match string for string at positions 0, 1, 6, 8 and 9. A
        // position valid in one is therefore valid in the other.
        idIndex.put(R.array.wifi_statuses,
                new String[]{
                "",
                "스캔…",
                "연결중…",
                "인증…",
                "IP주소 연결…",
                "연결",
                "중단",
                "해제…",
                "연결 실패",
                "실패"});

        // Value 289 sits between two array slots, 288 before it and 290 after. Seven arrays and
        // 282 integers precede it.
        idIndex.put(R.string.new_server_sftp, 289);

        // Five entries whose leading numbers are 1, 3, 5, 10 and 15, each followed by the same
        // suffix. The numbers rise with position, so a higher position always carries a larger
        // number as long as this order is kept.
        idIndex.put(R.array.image_slide_interval,
                new String[]{
                "1초",
                "3초",
                "5초",
                "10초",
                "15초"});

        // Value 291 resumes after slot 290; eight arrays and 283 integers precede it.
        idIndex.put(R.string.search_keyword_album, 291);

        idIndex.put(R.string.action_stop, 292);

        idIndex.put(R.string.now_playing_title, 293);

        idIndex.put(R.string.toast_save_list_s, 294);

        idIndex.put(R.string.wifi_starting_to_join_es_network, 295);

        idIndex.put(R.string.input_document_ext, 296);

        idIndex.put(R.string.action_open_location, 297);

        idIndex.put(R.string.ftp_server_start_wifi, 298);

        idIndex.put(R.string.audio_save_list, 299);

        idIndex.put(R.string.toast_save_list_f, 300);

        idIndex.put(R.string.app_manager_category_sdcard, 301);

        idIndex.put(R.string.input_operations, 302);

        idIndex.put(R.string.overwrite_resume_msg, 303);

        idIndex.put(R.string.color_black, 304);

        idIndex.put(R.string.recycle_folder_confirm_message_1, 305);

        idIndex.put(R.string.noteeditor_save_success, 306);

        idIndex.put(R.string.msg_file_should_be_in_sdcard, 307);

        idIndex.put(R.string.category_picture, 308);

        idIndex.put(R.string.bt_class_peripheral, 309);

        idIndex.put(R.string.menu_addto_playing, 310);

        idIndex.put(R.string.batch_reset_ext_name, 311);

        idIndex.put(R.string.action_play_to, 312);

        idIndex.put(R.string.app_image_browser, 313);

        idIndex.put(R.string.wifi_joined_non_es_network, 314);

        idIndex.put(R.string.bt_class_network, 315);

        idIndex.put(R.string.preference_root_settings_path, 316);

        idIndex.put(R.string.toast_input_list_n, 317);

        idIndex.put(R.string.es_net_join_success_message, 318);

        idIndex.put(R.string.preference_setting_restore_succ, 319);

        // Value 320: eight arrays and 312 integers precede it. Keys need not be unique for the
        // code to compile. If the same R field appeared twice, the later put would replace the
        // earlier value, size() would come out below 1201, and one sequence number would vanish
        // from the table.
        idIndex.put(R.string.dialog_file_overwrite, 320);

        idIndex.put(R.string.failed_to_open, 321);

        idIndex.put(R.string.toast_set_ringtone_s, 322);

        idIndex.put(R.string.ftp_mode_passive, 323);

        idIndex.put(R.string.delete_remote_file_warning, 324);

        idIndex.put(R.string.es_net_join_success_prefix, 325);

        idIndex.put(R.string.cannot_play_audio, 326);

        idIndex.put(R.string.file_recv_result_title, 327);

        idIndex.put(R.string.batch_num_start_value, 328);

        idIndex.put(R.string.ssl_error_not_yet_valid, 329);

        idIndex.put(R.string.preference_set_custom_bk_title, 330);

        idIndex.put(R.string.details_image_resolution, 331);

        idIndex.put(R.string.gesture_action_prefix, 332);

        idIndex.put(R.string.location_cloud, 333);

        idIndex.put(R.string.progress_success, 334);

        idIndex.put(R.string.media_playback_error_title, 335);

        idIndex.put(R.string.copy_confirm_message, 336);

        idIndex.put(R.string.send_email_to_us, 337);

        idIndex.put(R.string.toolbar_unlock_window, 338);

        idIndex.put(R.string.search_in_music, 339);

        idIndex.put(R.string.wifi_ip_address, 340);

        idIndex.put(R.string.open_recomm_title, 341);

        idIndex.put(R.string.delete_sucessfully_message, 342);

        idIndex.put(R.string.document_ext_setttings_title_summary, 343);

        idIndex.put(R.string.location_hidelist, 344);

        idIndex.put(R.string.recycle_empty, 345);

        idIndex.put(R.string.upgrade_download_ok, 346);

        idIndex.put(R.string.toolbar_manager, 347);

        idIndex.put(R.string.audio_add_to_list, 348);

        idIndex.put(R.string.preference_ftpsvr_root_dir, 349);

        idIndex.put(R.string.preference_show_windows, 350);

        idIndex.put(R.string.tips_instagram_delete, 351);

        idIndex.put(R.string.preference_root_enhancement, 352);

        idIndex.put(R.string.action_clear, 353);

        idIndex.put(R.string.action_new, 354);

        idIndex.put(R.string.connection_closed, 355);

        idIndex.put(R.string.audio_player_song_added, 356);

        idIndex.put(R.string.unsaved_list_title, 357);

        idIndex.put(R.string.object_not_found_msg, 358);

        idIndex.put(R.string.credentials_password_too_short, 359);

        idIndex.put(R.string.toast_set_ringtone_f, 360);

        idIndex.put(R.string.app_install_and_restore, 361);

        idIndex.put(R.string.edit_net_disk_title, 362);

        idIndex.put(R.string.delete_confirm_message, 363);

        idIndex.put(R.string.image_explore_net, 364);

        idIndex.put(R.string.noteeditor_save_error, 365);

        idIndex.put(R.string.clean_history, 366);

        idIndex.put(R.string.tool_viewer, 367);

        idIndex.put(R.string.task_delete, 368);

        idIndex.put(R.string.preference_search_engine_title, 369);

        idIndex.put(R.string.location_lan, 370);

        idIndex.put(R.string.action_delete, 371);

        idIndex.put(R.string.msg_not_supported_crypto_alg, 372);

        idIndex.put(R.string.theme_folder, 373);

        idIndex.put(R.string.lbl_slide_show, 374);

        idIndex.put(R.string.notification_es_ftp_svr_transfer, 375);

        // Value 376 is the last integer before the ninth array, at slot 377.
        idIndex.put(R.string.preference_show_scroll_not_use_cache_title, 376);

        // Six entries. The array values in this table hold between 2 and 10 entries, so a caller
        // has to read length instead of assuming a count shared across keys.
        idIndex.put(R.array.theme_folders,
                new String[]{
                "기본",
                "노란색",
                "초록색",
                "빨간색",
                "핑크색",
                "검정색"});

        // Value 378 resumes after slot 377; nine arrays and 369 integers precede it.
        idIndex.put(R.string.sugarsync_recv_shares, 378);

        idIndex.put(R.string.may_update_plugin_confirm, 379);

        idIndex.put(R.string.select_device_to_share, 380);

        idIndex.put(R.string.property_location, 381);

        idIndex.put(R.string.preference_update_summary, 382);

        idIndex.put(R.string.associate_app_dialog_title, 383);

        idIndex.put(R.string.toolbar_lock_window, 384);

        idIndex.put(R.string.chromecast_no_device, 385);

        idIndex.put(R.string.ftp_server_start_error, 386);

        idIndex.put(R.string.app_manager_replace_cache_tips, 387);

        idIndex.put(R.string.preference_enable_remote_synchronizer_title, 388);

        idIndex.put(R.string.action_openas, 389);

        idIndex.put(R.string.confirm_skip, 390);

        idIndex.put(R.string.network_location_hint_text, 391);

        idIndex.put(R.string.es_net_creating_message, 392);

        idIndex.put(R.string.transfering_error, 393);

        idIndex.put(R.string.comment_posted_success_message, 394);

        idIndex.put(R.string.location_clipboard, 395);

        idIndex.put(R.string.items_title_suffix, 396);

        idIndex.put(R.string.category_files, 397);

        idIndex.put(R.string.use_shake, 398);

        idIndex.put(R.string.bookmark, 399);

        idIndex.put(R.string.edit_ftp_server_title, 400);

        idIndex.put(R.string.ftp_server_input_hint, 401);

        idIndex.put(R.string.open_folder_title, 402);

        idIndex.put(R.string.add_to_server_success_message, 403);

        idIndex.put(R.string.streaming_transport_error, 404);

        idIndex.put(R.string.search_path_invalid, 405);

        idIndex.put(R.string.es_net_create, 406);

        idIndex.put(R.string.share_bluetooth_file_error, 407);

        idIndex.put(R.string.refresh_content, 408);

        idIndex.put(R.string.apk_notify_installing, 409);

        idIndex.put(R.string.ssl_error_expired, 410);

        idIndex.put(R.string.wifi_joined_es_network, 411);

        idIndex.put(R.string.ftp_server_no_connection, 412);

        idIndex.put(R.string.lbl_show_checksum, 413);

        idIndex.put(R.string.app_restore_cache_data, 414);

        idIndex.put(R.string.location_device_root, 415);

        // Value 416: nine arrays and 407 integers precede it. All R.string fields here are
        // distinct names in one resource type, so each gets its own id and none of these puts
        // overwrites an earlier one.
        idIndex.put(R.string.preference_open_recycle_summary, 416);

        idIndex.put(R.string.passwd_stop_protect, 417);

        idIndex.put(R.string.guideline_drag_to_share, 418);

        idIndex.put(R.string.fileobject_newer, 419);

        idIndex.put(R.string.diskusage_type_apk, 420);

        idIndex.put(R.string.apk_notify_un_finish, 421);

        idIndex.put(R.string.preference_show_disk_usage, 422);

        idIndex.put(R.string.connect_local_fail, 423);

        idIndex.put(R.string.current_home_directory, 424);

        idIndex.put(R.string.preference_language_setting_title, 425);

        idIndex.put(R.string.edit_button_add_to, 426);

        idIndex.put(R.string.ftps_implicit, 427);

        idIndex.put(R.string.action_cut, 428);

        idIndex.put(R.string.bt_class_computer, 429);

        idIndex.put(R.string.input_password_string, 430);

        idIndex.put(R.string.help_title, 431);

        idIndex.put(R.string.theme_modify, 432);

        idIndex.put(R.string.enable_recycle_message, 433);

        idIndex.put(R.string.history_button_collection, 434);

        idIndex.put(R.string.bt_dir, 435);

        idIndex.put(R.string.left_size, 436);

        idIndex.put(R.string.ftp_mode, 437);

        idIndex.put(R.string.home_page_remote, 438);

        idIndex.put(R.string.new_ftp_server_title, 439);

        idIndex.put(R.string.progress_turning_off, 440);

        idIndex.put(R.string.task_progress_multi_item_message, 441);

        idIndex.put(R.string.eslock_file_exist_and_decrypt, 442);

        idIndex.put(R.string.noteeditor_confirm_save, 443);

        idIndex.put(R.string.apk_notify_in_num_succ, 444);

        idIndex.put(R.string.list_empty, 445);

        idIndex.put(R.string.msg_operation_exception, 446);

        idIndex.put(R.string.required_space, 447);

        idIndex.put(R.string.progress_decompressing_entry, 448);

        idIndex.put(R.string.toolbar_zoom_out, 449);

        idIndex.put(R.string.tips_instagram_edit, 450);

        idIndex.put(R.string.property_size, 451);

        idIndex.put(R.string.shortcut_dialog_title, 452);

        idIndex.put(R.string.favorite_label_name, 453);

        idIndex.put(R.string.theme_get_more_online_themes, 454);

        idIndex.put(R.string.baidu_login_qq, 455);

        idIndex.put(R.string.property_title, 456);

        idIndex.put(R.string.owner_dialog_title, 457);

        idIndex.put(R.string.progress_moving, 458);

        idIndex.put(R.string.net_msg_smb_diff_ip_scope, 459);

        idIndex.put(R.string.download_clear_confirm_message, 460);

        // Value 461 is the last integer before the tenth array, at slot 462.
        idIndex.put(R.string.property_accessed, 461);

        // Five entries at positions 0 to 4. The stored value is the String[] itself, so every get
        // on the same table returns the same array object. If a caller edits an element, later
        // lookups on that table see the edit.
        idIndex.put(R.array.new_navi_groups,
                new String[]{
                "즐겨찾기",
                "로컬",
                "라이브러리",
                "네트워크",
                "도구"});

        // Value 463: ten arrays and 453 integers precede it. Finding which key holds a given
        // number means a linear scan with valueAt, because SparseArray indexes only by key.
        idIndex.put(R.string.permission_group, 463);

        idIndex.put(R.string.operation_delete_success, 464);

        idIndex.put(R.string.wait_toast_bt_scan, 465);

        idIndex.put(R.string.preference_enable_remote_synchronizer_summary, 466);

        idIndex.put(R.string.permission_other, 467);

        idIndex.put(R.string.notification_es_ftp_svr_downloading_short, 468);

        idIndex.put(R.string.app_manager_delete_backed_files_tips, 469);

        idIndex.put(R.string.select_device, 470);

        idIndex.put(R.string.password_len_wrong, 471);

        idIndex.put(R.string.server_not_exist, 472);

        idIndex.put(R.string.progress_compressing_entry, 473);

        idIndex.put(R.string.msg_document_ext_has_spec_char, 474);

        idIndex.put(R.string.open_in_current_window, 475);

        idIndex.put(R.string.diskusage_type_pic, 476);

        idIndex.put(R.string.deleting_sources_message, 477);

        idIndex.put(R.string.album_setting, 478);

        idIndex.put(R.string.task_failed_message, 479);

        idIndex.put(R.string.action_start, 480);

        idIndex.put(R.string.delete_text_success, 481);

        idIndex.put(R.string.dialog_new_compression_zip, 482);

        idIndex.put(R.string.ftps_explicit, 483);

        idIndex.put(R.string.msg_exception_compressing_file, 484);

        idIndex.put(R.string.detail_page_title, 485);

        idIndex.put(R.string.ftp_mode_active, 486);

        idIndex.put(R.string.task_progress_title, 487);

        idIndex.put(R.string.bt_class_misc, 488);

        idIndex.put(R.string.lbl_input_password, 489);

        idIndex.put(R.string.no_permission_for_folder, 490);

        idIndex.put(R.string.preference_display_setting_text, 491);

        idIndex.put(R.string.favorite_news_title, 492);

        idIndex.put(R.string.deep_search, 493);

        idIndex.put(R.string.new_navi_expand_all, 494);

        idIndex.put(R.string.source_file_title, 495);

        idIndex.put(R.string.apk_falsified_message, 496);

        idIndex.put(R.string.fast_access_recommend, 497);

        idIndex.put(R.string.gesture_setting_enabled, 498);

        idIndex.put(R.string.action_post, 499);

        idIndex.put(R.string.uninstall_system_confirm, 500);

        idIndex.put(R.string.preference_show_usb_prompt, 501);

        idIndex.put(R.string.audio_player_song_added_editable_error, 502);

        idIndex.put(R.string.preference_dateformat_title, 503);

        idIndex.put(R.string.share_too_many_files, 504);

        idIndex.put(R.string.chromecast_local_play, 505);

        idIndex.put(R.string.date_weeks, 506);

        idIndex.put(R.string.action_apply_to_all, 507);

        idIndex.put(R.string.action_extract, 508);

        idIndex.put(R.string.gesture_button_add, 509);

        idIndex.put(R.string.streaming_not_support_error, 510);

        idIndex.put(R.string.theme_recover_dialog_message, 511);

        // Value 512: ten arrays and 502 integers precede it. Apart from the array slots, the
        // integer stream has no gaps, so integers alone cover 0 to 1200 except the 13 numbers
        // taken by arrays.
        idIndex.put(R.string.action_save, 512);

        idIndex.put(R.string.es_net_creating, 513);

        idIndex.put(R.string.dialog_extract_to, 514);

        idIndex.put(R.string.detail_item, 515);

        idIndex.put(R.string.ftp_encoding_dialog_title, 516);

        idIndex.put(R.string.network_account, 517);

        idIndex.put(R.string.recommend_button_installed, 518);

        idIndex.put(R.string.save_to_es, 519);

        // capital_off receives 520 here, while capital_on receives 1002 much later. Keys with
        // related names are not grouped, so nothing about two keys can be inferred from their
        // values or from the gap between them.
        idIndex.put(R.string.capital_off, 520);

        idIndex.put(R.string.edit_succ, 521);

        idIndex.put(R.string.bt_class_unkown, 522);

        idIndex.put(R.string.sdcard_unmounted, 523);

        idIndex.put(R.string.not_delete_media_files, 524);

        idIndex.put(R.string.wifi_speed, 525);

        idIndex.put(R.string.create_shortcut_fail, 526);

        idIndex.put(R.string.es_net_use_random_ap, 527);

        idIndex.put(R.string.sender_disconnected, 528);

        idIndex.put(R.string.uninstall_mount_failed, 529);

        idIndex.put(R.string.compress_level, 530);

        idIndex.put(R.string.lbl_crop, 531);

        idIndex.put(R.string.delete_all_task_message, 532);

        idIndex.put(R.string.confirm_clear_cycle, 533);

        idIndex.put(R.string.toolbar_toolkit, 534);

        idIndex.put(R.string.theme_bg_color, 535);

        idIndex.put(R.string.diskusage_type_audio, 536);

        idIndex.put(R.string.msg_search_songs, 537);

        idIndex.put(R.string.uninstall_need_root, 538);

        idIndex.put(R.string.file_too_large_encrypt, 539);

        idIndex.put(R.string.action_compress, 540);

        idIndex.put(R.string.progress_encrypting, 541);

        idIndex.put(R.string.action_close, 542);

        idIndex.put(R.string.new_server_ftp_server, 543);

        idIndex.put(R.string.gesture_start_app, 544);

        idIndex.put(R.string.name_cannot_be_empty, 545);

        idIndex.put(R.string.backup_application, 546);

        idIndex.put(R.string.preference_remote_settings_text, 547);

        idIndex.put(R.string.oauth_loading_page, 548);

        idIndex.put(R.string.context_menu_jump_to, 549);

        idIndex.put(R.string.permission_execute, 550);

        idIndex.put(R.string.search_root_msg, 551);

        idIndex.put(R.string.location_home, 552);

        idIndex.put(R.string.toolbar_moveout_audio, 553);

        idIndex.put(R.string.file_exists_overwrite_prompt_message, 554);

        idIndex.put(R.string.apk_notify_un_num_fail, 555);

        idIndex.put(R.string.es_share_name, 556);

        idIndex.put(R.string.access_failed, 557);

        idIndex.put(R.string.action_exit, 558);

        idIndex.put(R.string.market_not_found, 559);

        idIndex.put(R.string.dest_file_title, 560);

        idIndex.put(R.string.wifi_ap_not_support, 561);

        idIndex.put(R.string.msg_not_supported_crypto_alg_strength, 562);

        // Value 563: ten arrays and 553 integers precede it.
        idIndex.put(R.string.invalidate_certificate_notify_title, 563);

        idIndex.put(R.string.preference_ftpsvr_charset_change_summary, 564);

        idIndex.put(R.string.waiting_connection_with, 565);

        idIndex.put(R.string.download_source, 566);

        idIndex.put(R.string.app_net_manager, 567);

        idIndex.put(R.string.ftps_encryption, 568);

        idIndex.put(R.string.overwrite_resume_title, 569);

        idIndex.put(R.string.lan_scan_running, 570);

        idIndex.put(R.string.preference_set_custom_bk_summary, 571);

        idIndex.put(R.string.operation_multiops_success, 572);

        idIndex.put(R.string.new_navi_windows, 573);

        idIndex.put(R.string.message_retry, 574);

        idIndex.put(R.string.app_manager_backup_title, 575);

        idIndex.put(R.string.msg_filename_has_spec_char, 576);

        idIndex.put(R.string.es_share_name_activity, 577);

        idIndex.put(R.string.es_net_use_customized_ap_description, 578);

        idIndex.put(R.string.progress_backed_up, 579);

        idIndex.put(R.string.time_hours, 580);

        idIndex.put(R.string.progress_restoring, 581);

        idIndex.put(R.string.preference_clean_prefer_summary, 582);

        idIndex.put(R.string.recycle_confirm_message_1, 583);

        idIndex.put(R.string.select_a_category, 584);

        idIndex.put(R.string.no_more_comments_msg, 585);

        idIndex.put(R.string.property_created, 586);

        idIndex.put(R.string.see_detail, 587);

        idIndex.put(R.string.edit_button_edit_server, 588);

        idIndex.put(R.string.msg_compressing_file, 589);

        idIndex.put(R.string.recommend_update_failed, 590);

        idIndex.put(R.string.preference_display, 591);

        idIndex.put(R.string.theme_apply_change, 592);

        idIndex.put(R.string.action_rename, 593);

        idIndex.put(R.string.download_source_to_clipboard, 594);

        idIndex.put(R.string.privacy_permission_settings, 595);

        idIndex.put(R.string.storage_internal, 596);

        idIndex.put(R.string.type_app, 597);

        idIndex.put(R.string.uninstall_beta_version, 598);

        idIndex.put(R.string.upgrade_found_update, 599);

        idIndex.put(R.string.audio_delete_file, 600);

        idIndex.put(R.string.action_edit, 601);

        idIndex.put(R.string.msg_filename_conflict, 602);

        idIndex.put(R.string.super_user_security_warning, 603);

        idIndex.put(R.string.baidu_login_baidu, 604);

        idIndex.put(R.string.category_file, 605);

        idIndex.put(R.string.theme_need_download_first, 606);

        idIndex.put(R.string.menu_new_playlist, 607);

        idIndex.put(R.string.type_audio, 608);

        idIndex.put(R.string.web_search, 609);

        idIndex.put(R.string.preference_directory_setting_text, 610);

        idIndex.put(R.string.tool_location, 611);

        idIndex.put(R.string.diskusage_avail, 612);

        idIndex.put(R.string.view_label_assigned_path, 613);

        idIndex.put(R.string.bt_class_wearable, 614);

        idIndex.put(R.string.progress_backing_up, 615);

        idIndex.put(R.string.enable_thumbnails_title, 616);

        idIndex.put(R.string.msg_bookmark_created, 617);

        idIndex.put(R.string.show_property, 618);

        idIndex.put(R.string.property_readable, 619);

        idIndex.put(R.string.permission_dialog_stiction, 620);

        idIndex.put(R.string.msg_checksum_pasted, 621);

        idIndex.put(R.string.batch_original_file_name, 622);

        idIndex.put(R.string.recycle_file_failed_message, 623);

        idIndex.put(R.string.lan_network_notify, 624);

        idIndex.put(R.string.preference_language_setting_summary, 625);

        idIndex.put(R.string.msg_parse_error, 626);

        idIndex.put(R.string.recving_canceled, 627);

        idIndex.put(R.string.property_type, 628);

        idIndex.put(R.string.upgrade_is_latest, 629);

        idIndex.put(R.string.msg_one_item_selected_at_least, 630);

        // Value 631 is the last integer before the eleventh array, at slot 632.
        idIndex.put(R.string.url_invalid, 631);

        // Nine entries in three groups of three. Each group shares a second word, and the first
        // words repeat in the same order within every group. Position p therefore lies in group p
        // / 3 at rank p % 3 inside it; position 7, for example, is group 2, rank 1.
        idIndex.put(R.array.view_item_names,
                new String[]{
                "큰 아이콘",
                "중간 아이콘",
                "작은 아이콘",
                "큰 목록",
                "중간 목록",
                "작은 목록",
                "큰 정보",
                "중간 정보",
                "작은 정보"});

        // Value 633 resumes after slot 632; eleven arrays and 622 integers precede it.
        idIndex.put(R.string.property_contains, 633);

        idIndex.put(R.string.action_sort, 634);

        // The notify3 key is put before notify1 and notify2. The value comes only from put order,
        // so notify3 gets 635 while notify1 and notify2 get 637 and 638. The digits at the end of
        // the key names bear no relation to the stored numbers.
        idIndex.put(R.string.file_recv_notify3, 635);

        // confirm_yes gets 636, while confirm_ok and confirm_no got 213 and 218 much earlier.
        // Lookups by key work the same however far apart related entries sit in the sequence.
        idIndex.put(R.string.confirm_yes, 636);

        idIndex.put(R.string.file_recv_notify1, 637);

        idIndex.put(R.string.file_recv_notify2, 638);

        idIndex.put(R.string.preference_backup_settings_text, 639);

        idIndex.put(R.string.app_media_player, 640);

        idIndex.put(R.string.view_label_not_ask_any_more, 641);

        idIndex.put(R.string.tool_multi_window, 642);

        idIndex.put(R.string.progress_deleting, 643);

        idIndex.put(R.string.current_directory, 644);

        idIndex.put(R.string.location_phone, 645);

        idIndex.put(R.string.ssid_unknown, 646);

        idIndex.put(R.string.toolbar_zoom_in, 647);

        idIndex.put(R.string.action_scan, 648);

        idIndex.put(R.string.network_location_example, 649);

        idIndex.put(R.string.new_net_disk_title, 650);

        idIndex.put(R.string.apk_notify_in_succ, 651);

        idIndex.put(R.string.operation_failed, 652);

        idIndex.put(R.string.task_center_ongoing, 653);

        idIndex.put(R.string.menu_shortcut, 654);

        idIndex.put(R.string.context_menu_to_favorites, 655);

        idIndex.put(R.string.preference_show_scroll_not_use_cache_summary, 656);

        idIndex.put(R.string.network_location_null, 657);

        idIndex.put(R.string.time_days, 658);

        idIndex.put(R.string.copy_path_to_clipboard, 659);

        idIndex.put(R.string.msg_bookmark_failed_to_created, 660);

        idIndex.put(R.string.location_fast_access, 661);

        idIndex.put(R.string.sugarsync_mobile_photos, 662);

        idIndex.put(R.string.action_set_name, 663);

        idIndex.put(R.string.recommend_button_continue, 664);

        idIndex.put(R.string.set_wifi, 665);

        idIndex.put(R.string.app_installed, 666);

        idIndex.put(R.string.confirm_cancel, 667);

        idIndex.put(R.string.preference_show_disk_usage_summary, 668);

        idIndex.put(R.string.unknown_storage_not_support_recycle, 669);

        idIndex.put(R.string.progress_getting_ip, 670);

        idIndex.put(R.string.app_manager_backup_backuped, 671);

        idIndex.put(R.string.progress_receiving, 672);

        idIndex.put(R.string.download_now, 673);

        idIndex.put(R.string.progress_connecting_to, 674);

        idIndex.put(R.string.progress_renaming, 675);

        idIndex.put(R.string.official_website, 676);

        idIndex.put(R.string.bt_discoverable, 677);

        idIndex.put(R.string.task_center_title, 678);

        idIndex.put(R.string.toast_max_window_count, 679);

        idIndex.put(R.string.action_forward, 680);

        idIndex.put(R.string.set_ringstone_phonecall, 681);

        idIndex.put(R.string.special_thanks_to_translators_list, 682);

        idIndex.put(R.string.create_shortcut_success, 683);

        idIndex.put(R.string.sort_by_type, 684);

        idIndex.put(R.string.browser_downloader_disabled, 685);

        idIndex.put(R.string.cloud_share_title, 686);

        idIndex.put(R.string.action_open, 687);

        idIndex.put(R.string.net_msg_firewall_on, 688);

        idIndex.put(R.string.n_tasks_ongoing, 689);

        idIndex.put(R.string.transfering_to, 690);

        idIndex.put(R.string.use_invalidate_certificate_anyway, 691);

        idIndex.put(R.string.lbl_file_category, 692);

        idIndex.put(R.string.webdav_https, 693);

        idIndex.put(R.string.es_net_ap_setting, 694);

        idIndex.put(R.string.rate, 695);

        idIndex.put(R.string.default_window_clear_all, 696);

        idIndex.put(R.string.removte_file_not_support_shortcut, 697);

        idIndex.put(R.string.action_copy_to, 698);

        idIndex.put(R.string.msg_file_not_start_sdcard, 699);

        idIndex.put(R.string.download_date, 700);

        idIndex.put(R.string.property_root_owner_title, 701);

        idIndex.put(R.string.action_default, 702);

        idIndex.put(R.string.net_passwd_new, 703);

        idIndex.put(R.string.preference_cleanup_setting_text, 704);

        idIndex.put(R.string.apk_notify_uninstalling, 705);

        idIndex.put(R.string.app_note_editor, 706);

        idIndex.put(R.string.progress_sent, 707);

        idIndex.put(R.string.media_playback_error_text, 708);

        idIndex.put(R.string.msg_filename_is_empty, 709);

        idIndex.put(R.string.diskusage_type_free, 710);

        idIndex.put(R.string.time_weeks, 711);

        idIndex.put(R.string.preference_ftpsvr_port_title, 712);

        idIndex.put(R.string.preference_gesture_manage_title, 713);

        idIndex.put(R.string.privacy_tags, 714);

        idIndex.put(R.string.preference_ftpsvr_port_num_err_toast, 715);

        idIndex.put(R.string.type_video, 716);

        idIndex.put(R.string.input_username, 717);

        idIndex.put(R.string.msg_counting_file_size, 718);

        idIndex.put(R.string.new_navi_close, 719);

        idIndex.put(R.string.es_net_choose_title, 720);

        idIndex.put(R.string.no_files, 721);

        idIndex.put(R.string.new_server_ftp, 722);

        // The ssl_error keys are spread through the sequence: 225, 329, 410, 723 here, 998 and
        // 1092. Any code that needs them as a group has to list the keys explicitly, since no
        // numeric range covers them.
        idIndex.put(R.string.ssl_error_date_invalid, 723);

        idIndex.put(R.string.es_net_choose_waiting, 724);

        idIndex.put(R.string.prompt, 725);

        idIndex.put(R.string.set_ringstone_notification, 726);

        idIndex.put(R.string.indicator_playlist, 727);

        idIndex.put(R.string.property_root_permission, 728);

        idIndex.put(R.string.progress_stopped, 729);

        idIndex.put(R.string.app_ftp_sever, 730);

        idIndex.put(R.string.sort_by_size, 731);

        idIndex.put(R.string.open_file_title, 732);

        idIndex.put(R.string.menu_edit_server, 733);

        idIndex.put(R.string.app_restoring_cache_data, 734);

        idIndex.put(R.string.message_error, 735);

        idIndex.put(R.string.message_exit, 736);

        idIndex.put(R.string.streaming_buffering_title, 737);

        idIndex.put(R.string.sort_positive_button_text, 738);

        idIndex.put(R.string.gesture_setting, 739);

        idIndex.put(R.string.privacy_hint_title, 740);

        idIndex.put(R.string.run_background, 741);

        idIndex.put(R.string.diskusage_curr_dir_size, 742);

        idIndex.put(R.string.permission_chg_ok, 743);

        idIndex.put(R.string.bluetooth_su_warning_title, 744);

        idIndex.put(R.string.preference_ftpsvr_curr_user, 745);

        idIndex.put(R.string.preference_upgrade_auto_check_summary, 746);

        idIndex.put(R.string.preference_ftp_server_summary, 747);

        idIndex.put(R.string.net_passwd_changed, 748);

        // Value 749 is the last integer before the twelfth array, at slot 750.
        idIndex.put(R.string.msg_setting_wallpaper, 749);

        // Ten entries that parallel the earlier wifi_statuses array. Positions 2, 3, 4, 5 and 7
        // contain the %1$s specifier; positions 0, 1, 6, 8 and 9 do not. String.format with one
        // argument works on all ten, because Formatter ignores surplus arguments. With no argument
        // it throws MissingFormatArgumentException at the five specifier positions.
        idIndex.put(R.array.wifi_status_with_ssid,
                new String[]{
                "",
                "스캔…",
                "에 연결중 %1$s…",
                "의 인증 %1$s…",
                "에서 IP주소 얻기 %1$s…",
                "에 연결 %1$s",
                "중단",
                "에서 분리 %1$s…",
                "연결 실패",
                "실패"});

        // Value 751 resumes after slot 750; twelve arrays and 739 integers precede it.
        idIndex.put(R.string.location_home_page, 751);

        idIndex.put(R.string.progress_moved, 752);

        idIndex.put(R.string.pic_logout_text, 753);

        idIndex.put(R.string.network_port, 754);

        idIndex.put(R.string.net_msg_smb_share_off, 755);

        idIndex.put(R.string.property_pictures, 756);

        idIndex.put(R.string.diskusage_used, 757);

        idIndex.put(R.string.chromecast_title, 758);

        idIndex.put(R.string.wifi_start_to_join_es_network, 759);

        idIndex.put(R.string.fast_access_system, 760);

        idIndex.put(R.string.open_root_explorer, 761);

        idIndex.put(R.string.authorization_expired, 762);

        idIndex.put(R.string.close_notification_summary, 763);

        idIndex.put(R.string.lbl_file_checksum, 764);

        idIndex.put(R.string.move_subdirectory, 765);

        idIndex.put(R.string.gesture_manage_empty, 766);

        idIndex.put(R.string.delete_task_description, 767);

        idIndex.put(R.string.playlist_title, 768);

        idIndex.put(R.string.gesture_action_group_app, 769);

        idIndex.put(R.string.preference_personalization_settings, 770);

        // file_recv_result1 and file_recv_result2 happen to be put back to back, so they get the
        // consecutive values 771 and 772. Unlike the notify keys, their order here matches their
        // name suffixes.
        idIndex.put(R.string.file_recv_result1, 771);

        idIndex.put(R.string.file_recv_result2, 772);

        idIndex.put(R.string.details_image_make, 773);

        idIndex.put(R.string.details_date_uploaded, 774);

        idIndex.put(R.string.wifi_security_level, 775);

        idIndex.put(R.string.copy_task_description, 776);

        idIndex.put(R.string.location_ftp, 777);

        idIndex.put(R.string.action_select_none, 778);

        idIndex.put(R.string.preference_setting_backup_fail, 779);

        idIndex.put(R.string.add_server, 780);

        idIndex.put(R.string.context_menu_inverse, 781);

        idIndex.put(R.string.tool_charset, 782);

        idIndex.put(R.string.task_waiting_done, 783);

        idIndex.put(R.string.dialog_extract_choice_current, 784);

        idIndex.put(R.string.ftp_server_start, 785);

        idIndex.put(R.string.preference_default_window_summary, 786);

        idIndex.put(R.string.es_net_target_scanning, 787);

        idIndex.put(R.string.audio_visiable_more_than_500, 788);

        idIndex.put(R.string.wifi_es_network_passwd, 789);

        idIndex.put(R.string.no_enough_space, 790);

        idIndex.put(R.string.task_center_complete, 791);

        idIndex.put(R.string.show_associate_app, 792);

        idIndex.put(R.string.theme_default, 793);

        idIndex.put(R.string.app_manager_category_all_apk, 794);

        idIndex.put(R.string.permission_write, 795);

        idIndex.put(R.string.diskusage_type_video, 796);

        idIndex.put(R.string.netdisk_auth_failed, 797);

        idIndex.put(R.string.batch_default_unchange, 798);

        idIndex.put(R.string.location_help, 799);

        idIndex.put(R.string.search_date_scope_input_title, 800);

        idIndex.put(R.string.failed_to_copy, 801);

        idIndex.put(R.string.bt_class_imaging, 802);

        // Value 803: twelve arrays and 791 integers precede it. No further arrays appear until
        // slot 1194, so every value from 751 up to 1193 is an Integer.
        idIndex.put(R.string.select_storage_title, 803);

        idIndex.put(R.string.chromecast_plugin_install, 804);

        idIndex.put(R.string.location_history, 805);

        idIndex.put(R.string.open_recomm_default, 806);

        idIndex.put(R.string.msg_playlist_cancelled, 807);

        idIndex.put(R.string.menu_save_to_playlist, 808);

        idIndex.put(R.string.wrong_email, 809);

        idIndex.put(R.string.set_ringstone_alarm, 810);

        idIndex.put(R.string.tryroot_succ, 811);

        idIndex.put(R.string.action_add, 812);

        idIndex.put(R.string.app_music_player, 813);

        // action_copy gets 814, and action_copy_full gets 1195 near the end. Their names share a
        // prefix, but they are separate R fields with separate ids, so both entries exist side by
        // side.
        idIndex.put(R.string.action_copy, 814);

        idIndex.put(R.string.wifi_join_es_network, 815);

        idIndex.put(R.string.preference_show_settings, 816);

        idIndex.put(R.string.network_args_empty, 817);

        idIndex.put(R.string.preference_language_auto_select, 818);

        idIndex.put(R.string.time_seconds, 819);

        idIndex.put(R.string.msg_document_ext_is_empty, 820);

        idIndex.put(R.string.about_more, 821);

        idIndex.put(R.string.search_date_scope_selection_title, 822);

        idIndex.put(R.string.usb_type_not_supported, 823);

        idIndex.put(R.string.preference_ftpsvr_charset_change_title, 824);

        idIndex.put(R.string.line_terminator_summary, 825);

        idIndex.put(R.string.wifi_exiting_es_network, 826);

        idIndex.put(R.string.tips_facebook_delete, 827);

        idIndex.put(R.string.move_sucessfully_message, 828);

        idIndex.put(R.string.privacy_statement, 829);

        idIndex.put(R.string.username_empty, 830);

        idIndex.put(R.string.action_send, 831);

        idIndex.put(R.string.operation_not_supported_message, 832);

        idIndex.put(R.string.file_size_exception, 833);

        idIndex.put(R.string.menu_set_ringtone, 834);

        idIndex.put(R.string.reg_fail, 835);

        idIndex.put(R.string.preference_ftpsvr_root_dir_summary, 836);

        idIndex.put(R.string.receive_info_video, 837);

        idIndex.put(R.string.indicator_web, 838);

        idIndex.put(R.string.scanned_server, 839);

        idIndex.put(R.string.msg_filename_too_long, 840);

        idIndex.put(R.string.new_version, 841);

        idIndex.put(R.string.close_notification, 842);

        idIndex.put(R.string.wifi_other_ap_passwd, 843);

        idIndex.put(R.string.smb_file_not_exist, 844);

        idIndex.put(R.string.message_alert, 845);

        idIndex.put(R.string.pelvorix_root_not_support_recycle, 846);

        idIndex.put(R.string.tool_player, 847);

        idIndex.put(R.string.button_label_up, 848);

        idIndex.put(R.string.preference_ftpsvr_auto_exit_text, 849);

        idIndex.put(R.string.permission_dialog_uid, 850);

        idIndex.put(R.string.network_connection, 851);

        idIndex.put(R.string.download_plugin_title, 852);

        // Value 853: twelve arrays and 841 integers precede it.
        idIndex.put(R.string.toast_gesture_save_failed, 853);

        idIndex.put(R.string.category_folders, 854);

        idIndex.put(R.string.preference_setting_backup_succ, 855);

        idIndex.put(R.string.receive_sucessfully_message, 856);

        idIndex.put(R.string.action_clear_all, 857);

        idIndex.put(R.string.action_login, 858);

        idIndex.put(R.string.can_not_send_folder, 859);

        idIndex.put(R.string.default_window_title, 860);

        idIndex.put(R.string.preference_setting_restore_summary, 861);

        idIndex.put(R.string.clear_cache_on_exit, 862);

        idIndex.put(R.string.refresh_system_library, 863);

        idIndex.put(R.string.copy_remote_file_failed, 864);

        idIndex.put(R.string.apk_uninstall_confirm, 865);

        idIndex.put(R.string.confirm_install_tm, 866);

        idIndex.put(R.string.preference_backup_settings_summary, 867);

        idIndex.put(R.string.progress_decompressing, 868);

        idIndex.put(R.string.recomm_item_description, 869);

        idIndex.put(R.string.tryroot_button_text, 870);

        idIndex.put(R.string.update_media_store, 871);

        idIndex.put(R.string.msg_bookmark_exists, 872);

        idIndex.put(R.string.progress_copying, 873);

        idIndex.put(R.string.type_text, 874);

        idIndex.put(R.string.indicator_playing, 875);

        idIndex.put(R.string.task_progress_message_name, 876);

        idIndex.put(R.string.grid_item_not_selected, 877);

        idIndex.put(R.string.no_download_task_found_message, 878);

        idIndex.put(R.string.privacy_customize_album_empty, 879);

        idIndex.put(R.string.theme_recover_dialog_title, 880);

        idIndex.put(R.string.obex_service_stop_success, 881);

        idIndex.put(R.string.preference_security_setting_summary, 882);

        idIndex.put(R.string.favorite_weather_title, 883);

        // The time_ keys get 580, 658, 711, 819, 884 here, and 1185. Sorting them by value gives
        // only put order, not any order the names might suggest.
        idIndex.put(R.string.time_minutes, 884);

        idIndex.put(R.string.mount_success, 885);

        idIndex.put(R.string.input_anonymous, 886);

        idIndex.put(R.string.search_task_description, 887);

        idIndex.put(R.string.fast_access_remote, 888);

        idIndex.put(R.string.gesture_set_position, 889);

        idIndex.put(R.string.net_msg_permission_denied, 890);

        idIndex.put(R.string.action_save_to, 891);

        idIndex.put(R.string.msg_checksum_saved, 892);

        idIndex.put(R.string.preference_show_scroll_thumb, 893);

        idIndex.put(R.string.about_rating, 894);

        idIndex.put(R.string.about, 895);

        idIndex.put(R.string.notification_es_ftp_svr, 896);

        idIndex.put(R.string.instagram, 897);

        idIndex.put(R.string.app_app_manager, 898);

        idIndex.put(R.string.paste_not_allow_msg, 899);

        idIndex.put(R.string.msg_document_ext_too_long, 900);

        idIndex.put(R.string.create_fail, 901);

        idIndex.put(R.string.share_associate_app_selection, 902);

        // Value 903: twelve arrays and 891 integers precede it. size() reports 1201 once all puts
        // finish, and that is the bound for index-based loops with keyAt and valueAt.
        idIndex.put(R.string.sugarsync_device, 903);

        idIndex.put(R.string.msg_no_more_pictures, 904);

        idIndex.put(R.string.app_manager_category, 905);

        idIndex.put(R.string.input_menu, 906);

        idIndex.put(R.string.friend, 907);

        idIndex.put(R.string.edit_failed, 908);

        idIndex.put(R.string.preference_show_select_summary, 909);

        idIndex.put(R.string.cal_file_count_and_size, 910);

        idIndex.put(R.string.preference_file_text, 911);

        idIndex.put(R.string.preference_root_settings_startup_manager, 912);

        idIndex.put(R.string.msg_recycle_multi_confirm, 913);

        idIndex.put(R.string.progress_analyzing, 914);

        idIndex.put(R.string.property_writable, 915);

        idIndex.put(R.string.es_net_use_customized_ap_ssid_hint, 916);

        idIndex.put(R.string.input_search_keyword, 917);

        idIndex.put(R.string.shake_sensitivity_summary, 918);

        idIndex.put(R.string.net_passwd_set_title, 919);

        idIndex.put(R.string.save_failed_msg, 920);

        idIndex.put(R.string.msg_no_filename_input, 921);

        idIndex.put(R.string.hide_list_empty, 922);

        idIndex.put(R.string.network_location_example_text, 923);

        idIndex.put(R.string.privacy_setting, 924);

        idIndex.put(R.string.timestamp_error, 925);

        idIndex.put(R.string.bluetooth_not_support, 926);

        idIndex.put(R.string.streaming_network_error, 927);

        idIndex.put(R.string.menu_delete_list, 928);

        idIndex.put(R.string.category_apk, 929);

        idIndex.put(R.string.preference_upgrade_auto_check_title, 930);

        idIndex.put(R.string.msg_delete_folder_confirm, 931);

        idIndex.put(R.string.diskusage_type_other, 932);

        idIndex.put(R.string.dialog_encoding_title, 933);

        idIndex.put(R.string.bt_class_toy, 934);

        idIndex.put(R.string.create_site, 935);

        idIndex.put(R.string.es_net_use_customized_ap_empty, 936);

        idIndex.put(R.string.recycle_title, 937);

        idIndex.put(R.string.action_show_password, 938);

        idIndex.put(R.string.preference_toolbar_setting_show_name_summary, 939);

        idIndex.put(R.string.recommend_description, 940);

        idIndex.put(R.string.unmount_failed, 941);

        idIndex.put(R.string.flickr_privacy_load_failed, 942);

        idIndex.put(R.string.lbl_compress_level, 943);

        idIndex.put(R.string.preference_document_title, 944);

        idIndex.put(R.string.ftp_server_hint, 945);

        idIndex.put(R.string.task_progress_single_item_message, 946);

        idIndex.put(R.string.progress_downloading, 947);

        idIndex.put(R.string.dialog_extract_title, 948);

        idIndex.put(R.string.gesture_message_setting, 949);

        idIndex.put(R.string.preference_show_search_engine_title, 950);

        idIndex.put(R.string.preference_bt_dir, 951);

        // Value 952: twelve arrays and 940 integers precede it.
        idIndex.put(R.string.action_move, 952);

        idIndex.put(R.string.compression_manager, 953);

        idIndex.put(R.string.apk_notify_in_num_fail, 954);

        idIndex.put(R.string.action_backup, 955);

        idIndex.put(R.string.property_root_group_title, 956);

        idIndex.put(R.string.progress_paused, 957);

        idIndex.put(R.string.category_music, 958);

        idIndex.put(R.string.net_msg_invalid_ip, 959);

        idIndex.put(R.string.action_paste_all, 960);

        idIndex.put(R.string.network_domain, 961);

        idIndex.put(R.string.app_type_error, 962);

        idIndex.put(R.string.app_downloader, 963);

        idIndex.put(R.string.home_page_send, 964);

        idIndex.put(R.string.download_clear_file_also, 965);

        idIndex.put(R.string.open_show_associate_app_message, 966);

        idIndex.put(R.string.no_sdcard, 967);

        idIndex.put(R.string.apk_notify_un_fail, 968);

        idIndex.put(R.string.set_as_start_page, 969);

        idIndex.put(R.string.batch_rename, 970);

        idIndex.put(R.string.gesture_select_action_title, 971);

        idIndex.put(R.string.app_zip_viewer, 972);

        idIndex.put(R.string.preference_upgrade_settings_text, 973);

        idIndex.put(R.string.sort_by_modify, 974);

        idIndex.put(R.string.new_navi_collapse_all, 975);

        idIndex.put(R.string.context_menu_property, 976);

        idIndex.put(R.string.diskusage_total_size, 977);

        idIndex.put(R.string.path_not_exist_text, 978);

        idIndex.put(R.string.app_manager_delete_backed_file_tips, 979);

        idIndex.put(R.string.operation_getlist_fail, 980);

        idIndex.put(R.string.preference_toolbar_setting_show_name_title, 981);

        idIndex.put(R.string.wifi_signal_strength, 982);

        idIndex.put(R.string.privacy_description, 983);

        idIndex.put(R.string.diskusage_column_size, 984);

        idIndex.put(R.string.preference_app_backup_dir, 985);

        idIndex.put(R.string.streaming_buffering_text, 986);

        idIndex.put(R.string.new_server_lan_domain, 987);

        idIndex.put(R.string.lbl_file_name, 988);

        idIndex.put(R.string.message_invalid_path, 989);

        idIndex.put(R.string.lan_scan_error_status, 990);

        idIndex.put(R.string.rename_async_msg, 991);

        idIndex.put(R.string.preference_hidden_file_title, 992);

        idIndex.put(R.string.noteeditor_inzip, 993);

        idIndex.put(R.string.clean_remaining_folders_tip, 994);

        idIndex.put(R.string.action_restore, 995);

        idIndex.put(R.string.flickr_privacy_hint_tags, 996);

        idIndex.put(R.string.bluetooth_rename_error, 997);

        idIndex.put(R.string.ssl_error_invalid, 998);

        idIndex.put(R.string.input_password, 999);

        idIndex.put(R.string.close_root_description, 1000);

        idIndex.put(R.string.open_in_new_window, 1001);

        // capital_on gets 1002, far from capital_off at 520. A caller that needs both must look
        // each one up by its own id.
        idIndex.put(R.string.capital_on, 1002);

        // Value 1003: twelve arrays and 991 integers precede it.
        idIndex.put(R.string.super_user_error, 1003);

        idIndex.put(R.string.preference_show_usb_prompt_summary, 1004);

        idIndex.put(R.string.recomm_item_version, 1005);

        idIndex.put(R.string.property_hidden, 1006);

        idIndex.put(R.string.action_share, 1007);

        idIndex.put(R.string.set_wallpaper, 1008);

        idIndex.put(R.string.wifi_exit_es_network, 1009);

        idIndex.put(R.string.diskusage_column_file_sd, 1010);

        idIndex.put(R.string.search_in_book, 1011);

        idIndex.put(R.string.button_install, 1012);

        idIndex.put(R.string.download_plugin_comfirm, 1013);

        idIndex.put(R.string.posting_message, 1014);

        idIndex.put(R.string.msg_sdcard_insufficient_space, 1015);

        idIndex.put(R.string.s3_location_text, 1016);

        idIndex.put(R.string.preference_ftpsvr_create_shortcut_summary, 1017);

        idIndex.put(R.string.preference_upgrade_manual_check_summary, 1018);

        idIndex.put(R.string.noteeditor_confirm_delete, 1019);

        idIndex.put(R.string.disable_recycle_tip, 1020);

        idIndex.put(R.string.wifi_using_other_ap, 1021);

        idIndex.put(R.string.receiver_rejected, 1022);

        idIndex.put(R.string.open_recomm_title2, 1023);

        idIndex.put(R.string.about_feedback, 1024);

        idIndex.put(R.string.download_plugin_progress_message, 1025);

        idIndex.put(R.string.recommend_title, 1026);

        idIndex.put(R.string.preference_ftp_server_enable_summary, 1027);

        idIndex.put(R.string.property_bytes, 1028);

        idIndex.put(R.string.dialog_extract_choice_choose, 1029);

        idIndex.put(R.string.network_location_display, 1030);

        idIndex.put(R.string.rename_success, 1031);

        idIndex.put(R.string.audio_error_no_playlist, 1032);

        idIndex.put(R.string.associate_app_tip, 1033);

        idIndex.put(R.string.preference_show_select, 1034);

        idIndex.put(R.string.gesture_title, 1035);

        idIndex.put(R.string.flickr_album_load_failed, 1036);

        idIndex.put(R.string.task_destination, 1037);

        idIndex.put(R.string.location_tool, 1038);

        idIndex.put(R.string.notification_es_ftp_svr_idle, 1039);

        idIndex.put(R.string.btn_report_exception, 1040);

        idIndex.put(R.string.none, 1041);

        idIndex.put(R.string.action_back, 1042);

        idIndex.put(R.string.app_manager_category_phone, 1043);

        idIndex.put(R.string.delete_local_system_file_warning, 1044);

        idIndex.put(R.string.msg_picture_not_found, 1045);

        idIndex.put(R.string.start_httpserver_fail, 1046);

        idIndex.put(R.string.rename_sucessfully_message, 1047);

        idIndex.put(R.string.wifi_status, 1048);

        idIndex.put(R.string.type_image, 1049);

        idIndex.put(R.string.share_multiple_remote_file_error, 1050);

        idIndex.put(R.string.property_chg_permission_text, 1051);

        idIndex.put(R.string.menu_set_notification, 1052);

        // Value 1053: twelve arrays and 1041 integers precede it. SparseArray.indexOfValue
        // compares with == rather than equals. A newly boxed 1053 therefore does not match this
        // entry, because values above 127 are distinct Integer objects.
        idIndex.put(R.string.wifi_canceling_es_network, 1053);

        idIndex.put(R.string.list_empty_bt, 1054);

        idIndex.put(R.string.can_not_startup_email_app, 1055);

        idIndex.put(R.string.menu_remove_from_list, 1056);

        idIndex.put(R.string.download_not_url_message, 1057);

        idIndex.put(R.string.preference_auto_backup_text, 1058);

        idIndex.put(R.string.cancelled_to_open, 1059);

        idIndex.put(R.string.only_read, 1060);

        idIndex.put(R.string.search_no_condition, 1061);

        idIndex.put(R.string.path_create_error, 1062);

        idIndex.put(R.string.es_net_select_message, 1063);

        idIndex.put(R.string.preference_download_dir, 1064);

        idIndex.put(R.string.preference_tools_app, 1065);

        idIndex.put(R.string.anyone, 1066);

        idIndex.put(R.string.net_msg_ftp_off, 1067);

        idIndex.put(R.string.toast_download_first, 1068);

        idIndex.put(R.string.upgrade_checking, 1069);

        idIndex.put(R.string.clean_prefer_success, 1070);

        idIndex.put(R.string.guideline_longpress_to_edit, 1071);

        idIndex.put(R.string.error_playlist_exists, 1072);

        idIndex.put(R.string.audio_delete_list, 1073);

        idIndex.put(R.string.network_enable_ssl, 1074);

        idIndex.put(R.string.pic_logout_confirm, 1075);

        idIndex.put(R.string.action_move_to, 1076);

        idIndex.put(R.string.apk_notify_un_num_succ, 1077);

        idIndex.put(R.string.progress_connecting, 1078);

        idIndex.put(R.string.action_refresh, 1079);

        idIndex.put(R.string.all_songs, 1080);

        idIndex.put(R.string.pick_and_return_file_title, 1081);

        idIndex.put(R.string.video_btn_txt, 1082);

        idIndex.put(R.string.recommend_button_upgrade, 1083);

        idIndex.put(R.string.window_name_search, 1084);

        idIndex.put(R.string.file_play_notify, 1085);

        idIndex.put(R.string.preference_root_settings_mount, 1086);

        idIndex.put(R.string.location_server, 1087);

        idIndex.put(R.string.diskusage_graphic_summary, 1088);

        idIndex.put(R.string.open_remote_eslock_file_prompt, 1089);

        idIndex.put(R.string.action_encrypt, 1090);

        idIndex.put(R.string.progress_cancel, 1091);

        idIndex.put(R.string.ssl_error_id_mismatch, 1092);

        idIndex.put(R.string.permission_user, 1093);

        idIndex.put(R.string.task_detail, 1094);

        idIndex.put(R.string.theme_text_color, 1095);

        idIndex.put(R.string.gesture_open_folder_prefix, 1096);

        idIndex.put(R.string.preference_ftpsvr_port_change_toast, 1097);

        idIndex.put(R.string.toast_same_list_n, 1098);

        idIndex.put(R.string.color_white, 1099);

        idIndex.put(R.string.facebook, 1100);

        idIndex.put(R.string.install_system_confirm, 1101);

        idIndex.put(R.string.wifi_interact_in_network, 1102);

        // Value 1103: twelve arrays and 1091 integers precede it.
        idIndex.put(R.string.es_net_target_waiting, 1103);

        idIndex.put(R.string.shake_sensitivity_title, 1104);

        idIndex.put(R.string.app_download_manager, 1105);

        idIndex.put(R.string.date_days, 1106);

        idIndex.put(R.string.search_in_music_album, 1107);

        idIndex.put(R.string.bluetooth_not_supported_in_android_16, 1108);

        idIndex.put(R.string.object_created_async_msg, 1109);

        idIndex.put(R.string.not_show_alert_again, 1110);

        idIndex.put(R.string.recomm_item_package_name, 1111);

        idIndex.put(R.string.gesture_set_postion_toast, 1112);

        idIndex.put(R.string.noteeditor_load_error, 1113);

        idIndex.put(R.string.preference_cache_title, 1114);

        idIndex.put(R.string.input_setting, 1115);

        idIndex.put(R.string.shortcut_title, 1116);

        idIndex.put(R.string.privacy_title, 1117);

        idIndex.put(R.string.action_create, 1118);

        idIndex.put(R.string.preference_root_settings_onekey_backup_appdata, 1119);

        idIndex.put(R.string.sugarsync_magic_briefcase, 1120);

        idIndex.put(R.string.wait_open_remotely, 1121);

        idIndex.put(R.string.message_confirm, 1122);

        idIndex.put(R.string.progress_playing, 1123);

        idIndex.put(R.string.preference_hidden_file_summary, 1124);

        idIndex.put(R.string.preference_ftpsvr_create_shortcut_title, 1125);

        idIndex.put(R.string.net_reg_error_verify_code_error, 1126);

        idIndex.put(R.string.image_explore_album, 1127);

        idIndex.put(R.string.action_receive, 1128);

        idIndex.put(R.string.cannot_search, 1129);

        idIndex.put(R.string.hide_clipboard, 1130);

        idIndex.put(R.string.tool_disks, 1131);

        idIndex.put(R.string.wifi_setup_error, 1132);

        idIndex.put(R.string.error_oauth_get_url, 1133);

        idIndex.put(R.string.app_manager_backup_old_version, 1134);

        idIndex.put(R.string.net_passwd_confirm, 1135);

        idIndex.put(R.string.mediafire_foldername_length_warning, 1136);

        idIndex.put(R.string.preference_net_passwd_title, 1137);

        idIndex.put(R.string.noteeditor_discard, 1138);

        idIndex.put(R.string.recommend_app_tip, 1139);

        idIndex.put(R.string.menu_setbk, 1140);

        idIndex.put(R.string.button_label_multi_window, 1141);

        idIndex.put(R.string.preference_hide_list_summary, 1142);

        idIndex.put(R.string.menu_comment, 1143);

        idIndex.put(R.string.bt_not_enabled, 1144);

        idIndex.put(R.string.preference_cache_summary, 1145);

        idIndex.put(R.string.sort_by_name, 1146);

        idIndex.put(R.string.preference_auto_install_summary, 1147);

        idIndex.put(R.string.tryroot_msg, 1148);

        idIndex.put(R.string.open_root_description, 1149);

        idIndex.put(R.string.gesture_start_app_prefix, 1150);

        idIndex.put(R.string.action_associate_app, 1151);

        idIndex.put(R.string.progress_turning_on, 1152);

        // Value 1153: twelve arrays and 1141 integers precede it. Calling remove or delete on the
        // returned table changes only that caller's copy, because each call builds its own
        // SparseArray.
        idIndex.put(R.string.permission_denied_compress_decompress, 1153);

        idIndex.put(R.string.mediafire_foldername_change_ext_warning, 1154);

        idIndex.put(R.string.msg_name_is_not_allowed, 1155);

        idIndex.put(R.string.es_net_title, 1156);

        idIndex.put(R.string.download_location, 1157);

        idIndex.put(R.string.download_plugin_install_path_error, 1158);

        idIndex.put(R.string.menu_addto_server_list, 1159);

        idIndex.put(R.string.property_modified, 1160);

        idIndex.put(R.string.details_image_model, 1161);

        idIndex.put(R.string.download_sucessfully_message, 1162);

        idIndex.put(R.string.chromecast_es_update, 1163);

        idIndex.put(R.string.preference_open_recycle_title, 1164);

        idIndex.put(R.string.preference_root_settings, 1165);

        idIndex.put(R.string.preference_recycle_settings_text, 1166);

        idIndex.put(R.string.msg_create_playlist, 1167);

        idIndex.put(R.string.gesture_action_group_common, 1168);

        idIndex.put(R.string.video_player_delete_confirm, 1169);

        idIndex.put(R.string.msg_finished_compressing_file, 1170);

        idIndex.put(R.string.msg_failed_to_load_img, 1171);

        idIndex.put(R.string.action_hide, 1172);

        idIndex.put(R.string.operation_file_created, 1173);

        idIndex.put(R.string.bluetooth_su_warning_message, 1174);

        idIndex.put(R.string.post_comment_title, 1175);

        idIndex.put(R.string.app_manager_reinstall_tips, 1176);

        idIndex.put(R.string.sugarsync_web_archive, 1177);

        idIndex.put(R.string.wifi_join_other_es_network, 1178);

        idIndex.put(R.string.recommend_button_market_download, 1179);

        idIndex.put(R.string.action_recycle, 1180);

        idIndex.put(R.string.msg_file_has_spec_char, 1181);

        idIndex.put(R.string.bt_class_audio_video, 1182);

        idIndex.put(R.string.preference_net_password_setting, 1183);

        idIndex.put(R.string.again_encrypt_no_password, 1184);

        // Value 1185 closes the time_ group's spread of values.
        idIndex.put(R.string.time_months, 1185);

        idIndex.put(R.string.local_access_point_enabled, 1186);

        idIndex.put(R.string.view_label_current_path, 1187);

        idIndex.put(R.string.delete_local_file_warning, 1188);

        idIndex.put(R.string.wifi_establishing_es_network, 1189);

        idIndex.put(R.string.dialog_new_compression_password, 1190);

        idIndex.put(R.string.preference_root_settings_onekey_uninstall, 1191);

        idIndex.put(R.string.copy_sucessfully_message, 1192);

        // Value 1193 is the last integer before the thirteenth and final array, at slot 1194.
        idIndex.put(R.string.diskusage_type_doc, 1193);

        // Eight entries written on one line. Its first and last strings equal the first and last
        // strings of search_condition_size, but that array has seven entries. A caller that treats
        // the final entry specially must use length - 1, which is 7 here and 6 there, rather than
        // one fixed index for both.
        idIndex.put(R.array.search_condition_date,
                new String[]{"모두", "오늘", "어제", "금주", "금월", "금년", "> 1 년", "입력"});

        // Value 1195 resumes after slot 1194; all 13 arrays and 1182 integers precede it.
        idIndex.put(R.string.action_copy_full, 1195);

        idIndex.put(R.string.upgrade_net_error, 1196);

        idIndex.put(R.string.msg_no_way_to_share_image, 1197);

        idIndex.put(R.string.action_select_all, 1198);

        idIndex.put(R.string.net_passwd_can_not_null, 1199);

        // Value 1200 is the final put and the largest value. With 1187 integers and 13 arrays
        // before it, the method stores 1188 integers and 13 arrays, 1201 entries in all, matching
        // the capacity given to the constructor.
        idIndex.put(R.string.wifi_es_network_established_withid, 1200);

        // Hands back the table built in this call, not a copy. SparseArray has no read-only form
        // and does no synchronization of its own. From here the caller owns a mutable map and must
        // guard it if it is shared across threads.
        return idIndex;
    }
}
