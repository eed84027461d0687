/*
 * Builds a lookup from Android resource IDs to Arabic UI data. A single static method fills a
 * SparseArray whose values are of two kinds: a boxed Integer position for string resources, or a
 * ready-made String array for array resources. Nothing is cached or shared; each call allocates
 * and fills a fresh map and hands it to the caller, who owns it from then on. Callers look an ID
 * up with get and then branch on the value's runtime type, since the map is declared with Object
 * values. The stored numbers run from 0 to 1126, and each of the twelve array entries sits where
 * one number in that run is skipped.
 */
package com.pelvorix.android.pop.esclasses.strings;

import android.util.SparseArray;

import com.pelvorix.android.pop.prp.R;

// Maps string resource IDs to entry indexes; array resources map directly to their Arabic entries.
class ArabicStringTable {
    /**
     * Takes no parameters and reads no fields, so its result depends only on the compiled R
     * constants. Each call repeats every put, allocating a new SparseArray, a new String array for
     * each array resource and boxed Integers for the larger numbers, so rebuilding per lookup
     * costs the whole table each time; holding the returned map and reusing it avoids that. The
     * map is mutable and SparseArray is not synchronized, so a caller sharing it across threads
     * must publish it safely and must not put into it while others read.
     */
    public static SparseArray<Object> buildIndex() {
        // The capacity 1127 equals the count of slots 0 through 1126, and there is one put per
        // slot, so the backing arrays need not grow while this method runs. SparseArray keeps its
        // keys sorted: each put binary-searches for the key and, when it lands before existing
        // keys, shifts the later ones up by one. The order of the puts below therefore changes
        // only the work done, never the final layout of the map.
        SparseArray<Object> index = new SparseArray<Object>(1127);
        // Worked lookup: index.get(R.string.diskusage_column_num) returns an Integer holding 0.
        // For an ID that was never put, get returns null, and get(id, fallback) returns the
        // fallback instead. Callers must handle a missing key and both value types before
        // unboxing, because calling intValue on a null result throws NullPointerException.
        index.put(R.string.diskusage_column_num, 0);
        index.put(R.string.gesture_disable_empty_text, 1);
        index.put(R.string.download_plugin_failure_message, 2);
        index.put(R.string.menu_theme, 3);
        index.put(R.string.operation_fail_file_exist, 4);
        index.put(R.string.msg_file_not_supported, 5);
        index.put(R.string.n_tasks_completed, 6);
        index.put(R.string.preference_net_passwd_summary, 7);
        index.put(R.string.preference_show_windows_summary, 8);
        index.put(R.string.search_in_video, 9);
        index.put(R.string.network_domain_hint_text, 10);
        index.put(R.string.wifi_network_error, 11);
        index.put(R.string.special_thanks_to_translators, 12);
        index.put(R.string.must_update_plugin_confirm, 13);
        index.put(R.string.comment_posted_failure_message, 14);
        index.put(R.string.gesture_used, 15);
        index.put(R.string.progress_verifying, 16);
        index.put(R.string.diskusage_title, 17);
        index.put(R.string.can_write, 18);
        index.put(R.string.category_folder, 19);
        index.put(R.string.update_plugin_title, 20);
        index.put(R.string.preference_bt_turnoff, 21);
        index.put(R.string.version, 22);
        index.put(R.string.edit_button_more, 23);
        index.put(R.string.progress_loading, 24);
        index.put(R.string.external_storage_not_support_recycle, 25);
        // First array-valued entry. It takes the place of position 26, between 25 above and 27
        // below, so the numbering counts array resources even though no number is stored for them.
        // A caller must test value instanceof String[] before casting, because casting this value
        // to Integer throws ClassCastException. The seven labels put an Arabic label at each end
        // around bands bounded at 100 KB, 1 MB, 16 MB and 128 MB. These bounds are display text
        // only, so no code can read numeric limits from them.
        index.put(R.array.search_condition_size, new String[]{"الكل",
                "0 – 100 KB", "100KB - 1 MB", "1 MB - 16 MB", "16 MB - 128 MB",
                "> 128 MB", "مخصص"});
        // Numbering resumes at 27, one past the slot the size array took. Android resource IDs
        // encode the resource type in one byte, so an R.array key like the one above can never
        // equal an R.string key like this one. Both kinds therefore share this map without
        // colliding.
        index.put(R.string.new_server_lan_server, 27);
        index.put(R.string.es_net_use_customized_ap, 28);
        index.put(R.string.preference_upgrade_manual_check_title, 29);
        index.put(R.string.progress_sending, 30);
        index.put(R.string.preference_auto_install_text, 31);
        index.put(R.string.preference_security, 32);
        index.put(R.string.video_player_play, 33);
        index.put(R.string.preference_root_settings_edit_host, 34);
        index.put(R.string.permission_dialog_gid, 35);
        index.put(R.string.wait_loading_file, 36);
        index.put(R.string.preference_tools, 37);
        index.put(R.string.ftp_server_hint_text, 38);
        index.put(R.string.refuse, 39);
        // Related keys need not get nearby numbers: this key maps to 40, its summary key further
        // down maps to 775, and the matching entries array sits at slot 78. Code that needs the
        // whole group must look up each key on its own, because nothing in the numbers ties them
        // together.
        index.put(R.string.line_terminator, 40);
        index.put(R.string.net_passwd_old, 41);
        index.put(R.string.network_location_save, 42);
        index.put(R.string.preference_clean_history_exit, 43);
        index.put(R.string.download_failure_message, 44);
        index.put(R.string.details_date_taken, 45);
        index.put(R.string.es_net_choose_target, 46);
        index.put(R.string.refresh_library_warning, 47);
        index.put(R.string.hide_list_restore_all, 48);
        index.put(R.string.search_size_scope_input_title, 49);
        index.put(R.string.preference_remote_settings_summary, 50);
        index.put(R.string.search_in_app, 51);
        index.put(R.string.context_menu_title, 52);
        index.put(R.string.net_msg_wifi_off, 53);
        // app_name maps to 54. Boxed Integers from -128 to 127 come from the Integer cache, so
        // every call stores the same Integer object for this key. Comparing two lookups with ==
        // happens to work at this size but not for larger numbers, so callers comparing numbers
        // should use equals or intValue.
        index.put(R.string.app_name, 54);
        // Array at slot 55, between 54 and 56. Each of its two labels contains a newline escape,
        // so each renders as two lines in a widget that honors line breaks, with the second line
        // in parentheses. A caller choosing by position has only 0 and 1; any other index throws
        // ArrayIndexOutOfBoundsException.
        index.put(R.array.pick_and_return_file_entries, new String[]{"الطريقة العادية لـ android\n(لـ MMS,Gmail,…)", "طريقة الملف\n(جرب هذا إذا فشل أعلاه)"});
        index.put(R.string.delete_task_description_for_recycle, 56);
        index.put(R.string.privacy_hint_description, 57);
        index.put(R.string.move_confirm_message, 58);
        index.put(R.string.register, 59);
        index.put(R.string.action_uninstall, 60);
        index.put(R.string.use_shake_summary, 61);
        index.put(R.string.task_progress_multi_item_message_size, 62);
        index.put(R.string.from_title, 63);
        index.put(R.string.my_network, 64);
        index.put(R.string.wifi_waiting_joining_es_network, 65);
        index.put(R.string.unpair_hint_text, 66);
        index.put(R.string.lbl_calculate, 67);
        index.put(R.string.menu_set_alarm, 68);
        index.put(R.string.guideline_zoom_to_switch, 69);
        index.put(R.string.location_device, 70);
        index.put(R.string.action_redownload, 71);
        index.put(R.string.preference_gesture_manage_summary, 72);
        index.put(R.string.time_ago, 73);
        index.put(R.string.sort_negative_button_text, 74);
        index.put(R.string.add_server_title, 75);
        index.put(R.string.preference_root_settings_onekey_install, 76);
        index.put(R.string.storage_external, 77);
        // Array at slot 78. Its three labels are stored in English, not Arabic, and name the line
        // endings in the order CR/LF, LF, CR. A caller that maps a chosen position to a real
        // terminator must keep that order, so position 0 corresponds to the two-character CR/LF
        // sequence and position 2 to a lone CR.
        index.put(R.array.line_terminator_entries, new String[]{"DOS Terminators - CR/LF",
                "UNIX Terminators - LF", "MAC Terminators - CR"});
        index.put(R.string.progress_transferring, 79);
        index.put(R.string.action_pause, 80);
        index.put(R.string.menu_detail, 81);
        index.put(R.string.waiting_message, 82);
        index.put(R.string.recycle_busying, 83);
        index.put(R.string.set_home_sucess_message, 84);
        index.put(R.string.cloud_share_message, 85);
        index.put(R.string.progress_compressing, 86);
        index.put(R.string.transfer_sucessfully_message, 87);
        index.put(R.string.out_of_memory, 88);
        // Array at slot 89 with three labels. Each call builds this String array anew, so a caller
        // that changes an element changes only the map it got back. A later call to buildIndex
        // still returns the labels as written here.
        index.put(R.array.diskusage_sort_entries, new String[]{"الاسم", "النوع",
                "الحجم"});
        index.put(R.string.copy_subdirectory, 90);
        index.put(R.string.preference_protect_hided_dirfies_title, 91);
        index.put(R.string.image_explore_hot, 92);
        index.put(R.string.loading_more_msg, 93);
        index.put(R.string.es_net_create_message, 94);
        index.put(R.string.available_space, 95);
        index.put(R.string.audio_player_artist_unknown, 96);
        index.put(R.string.recommend_button_download_fail, 97);
        index.put(R.string.msg_donnt_get_filename, 98);
        index.put(R.string.progress_connected, 99);
        index.put(R.string.preference_ftpsvr_curr_port, 100);
        index.put(R.string.ftp_server_stop, 101);
        index.put(R.string.bk_settings_password, 102);
        index.put(R.string.toast_invalid_window_count, 103);
        index.put(R.string.calc_failed_msg, 104);
        index.put(R.string.progress_done, 105);
        index.put(R.string.search_size_scope_selection_title, 106);
        index.put(R.string.search_bar_advanced, 107);
        index.put(R.string.preference_sort_title, 108);
        index.put(R.string.location_sdcard, 109);
        index.put(R.string.hidelist_clean, 110);
        index.put(R.string.message_hint, 111);
        index.put(R.string.search_include_sub_directories, 112);
        index.put(R.string.push_dialog_message, 113);
        index.put(R.string.preference_show_scroll_thumb_summary, 114);
        index.put(R.string.mount_failed, 115);
        index.put(R.string.bk_settings_save_dir, 116);
        index.put(R.string.select_wrong_type, 117);
        index.put(R.string.family, 118);
        index.put(R.string.diskusage_remain_size, 119);
        index.put(R.string.wifi_no_permission_check_ap, 120);
        index.put(R.string.post_comment_hint, 121);
        index.put(R.string.download_clear_title, 122);
        index.put(R.string.notification_es_ftp_svr_uploading_short, 123);
        index.put(R.string.auth_failed, 124);
        index.put(R.string.message_overwrite, 125);
        index.put(R.string.number, 126);
        // 127 is the largest stored number inside the default Integer cache range. Up to this
        // entry, boxing reuses shared Integer objects; the next entry is the first that boxing
        // must allocate fresh.
        index.put(R.string.permission_chg_fail, 127);
        // Value 128 lies past the default Integer cache, so from here on autoboxing in put creates
        // a new Integer for each entry on every call. Two separate calls to buildIndex then return
        // equal but distinct Integers for this key: first.get(id) == second.get(id) is false while
        // equals returns true.
        index.put(R.string.apk_install_confirm, 128);
        index.put(R.string.search_in_music_singer, 129);
        index.put(R.string.time_remaining_title, 130);
        index.put(R.string.to_title, 131);
        index.put(R.string.operation_delete_fail, 132);
        index.put(R.string.upgrade_cancel_auto, 133);
        index.put(R.string.es_net_use_random_ap_description, 134);
        index.put(R.string.confirm_cancel_task, 135);
        index.put(R.string.action_search, 136);
        index.put(R.string.theme_found_upgrade, 137);
        index.put(R.string.unmount_success, 138);
        index.put(R.string.preference_update, 139);
        index.put(R.string.preference_security_setting_text, 140);
        index.put(R.string.time_over, 141);
        index.put(R.string.net_passwd_not_confirm, 142);
        index.put(R.string.menu_privacy, 143);
        index.put(R.string.action_download, 144);
        index.put(R.string.es_net_use_customized_ap_passwd_hint, 145);
        index.put(R.string.property_file_header, 146);
        index.put(R.string.msg_computing, 147);
        index.put(R.string.preference_net_passwd_change_summary, 148);
        index.put(R.string.detail_items, 149);
        index.put(R.string.preference_start_protect_summary, 150);
        index.put(R.string.reg_succ, 151);
        index.put(R.string.app_manager_backup_unbackuped, 152);
        index.put(R.string.multi_files_title, 153);
        index.put(R.string.action_share_via, 154);
        index.put(R.string.restore_description, 155);
        index.put(R.string.bk_settings_restore_file, 156);
        index.put(R.string.button_label_favourite, 157);
        index.put(R.string.wifi_select_join_es_network, 158);
        index.put(R.string.preference_setting_restore_fail, 159);
        index.put(R.string.preference_backup_app_cache_summary, 160);
        index.put(R.string.album_custom, 161);
        index.put(R.string.action_paste, 162);
        index.put(R.string.ftpsvr_shortcut_name, 163);
        index.put(R.string.action_extract_to, 164);
        index.put(R.string.apk_notify_un_succ, 165);
        // Array at slot 166 with four labels, so valid positions are 0 to 3. A caller that stores
        // a chosen position and reads it back later must check it against length before indexing,
        // because position 4 or above throws.
        index.put(R.array.zip_levels, new String[]{"تخزين", "سريع", "الطبيعي",
                "الأفضل"});
        index.put(R.string.permission_read, 167);
        index.put(R.string.apk_notify_in_finish, 168);
        // Wrapped across two lines only for width. It is one ordinary put of the Integer 169 and
        // behaves like the single-line calls around it.
        index.put(
                R.string.preference_ftpsvr_account_change_title, 169);
        index.put(R.string.action_connect, 170);
        index.put(R.string.progress_copied, 171);
        index.put(R.string.tips_instagram_upload, 172);
        index.put(R.string.action_view, 173);
        index.put(R.string.preference_ftpsvr_visit, 174);
        index.put(R.string.category_movie, 175);
        index.put(R.string.notification_es_stop_ftp_svr, 176);
        index.put(R.string.guideline_slide_to_quick, 177);
        index.put(R.string.notification_es_ftp_svr_uploading, 178);
        index.put(R.string.password_rule_hint, 179);
        index.put(R.string.action_backward, 180);
        index.put(R.string.app_manager_replace_cache_suc, 181);
        index.put(R.string.preference_root_dir, 182);
        index.put(R.string.home_page_lan, 183);
        index.put(R.string.bt_class_health, 184);
        index.put(R.string.no_songs_found, 185);
        index.put(R.string.preference_window_settings, 186);
        index.put(R.string.preference_protect_hided_dirfies_summary, 187);
        index.put(R.string.preference_backup_app_cache_text, 188);
        index.put(R.string.network_location_display_hint_text, 189);
        index.put(R.string.location_local, 190);
        index.put(R.string.gesture_open_window_prefix, 191);
        index.put(R.string.remote_root, 192);
        index.put(R.string.confirm_ok, 193);
        index.put(R.string.turn_right, 194);
        index.put(R.string.es_net_use_customized_ap_too_long, 195);
        index.put(R.string.progress_searching, 196);
        index.put(R.string.theme_change_title, 197);
        index.put(R.string.confirm_no, 198);
        index.put(R.string.search_advanced_options, 199);
        index.put(R.string.menu_show_all_app, 200);
        index.put(R.string.webdav_location_hint, 201);
        index.put(R.string.apk_notify_in_fail, 202);
        index.put(R.string.please_wait_message, 203);
        index.put(R.string.category_book, 204);
        index.put(R.string.ssl_error_untrusted, 205);
        // Array at slot 206 with four labels. Code that turns a measured signal value into a
        // position here must clamp the result into 0 to 3 first; any number outside that range
        // throws ArrayIndexOutOfBoundsException when used as an index.
        index.put(R.array.wifi_signal, new String[]{"رديء", "مقبول",
                "جيد", "ممتاز"});
        index.put(R.string.ftp_codepage_set, 207);
        index.put(R.string.preference_ftp_server, 208);
        index.put(R.string.start_acitivity_error, 209);
        index.put(R.string.tool_analyse, 210);
        index.put(R.string.progress_scanning, 211);
        index.put(R.string.network_not_exist, 212);
        index.put(R.string.progress_synchronizing, 213);
        index.put(R.string.msg_wrong_password, 214);
        index.put(R.string.preference_clean_prefer_title, 215);
        index.put(R.string.msg_delete_multi_confirm, 216);
        index.put(R.string.msg_can_not_open_nested_zip, 217);
        index.put(R.string.ftp_codepage_text, 218);
        index.put(
                R.string.preference_ftpsvr_charset_not_support_toast, 219);
        index.put(R.string.preference_start_protect_title, 220);
        index.put(R.string.unit, 221);
        index.put(R.string.obex_service_start_success, 222);
        index.put(
                R.string.preference_net_passwd_change_title, 223);
        index.put(R.string.only_you, 224);
        index.put(R.string.move_task_description, 225);
        index.put(R.string.remove_other_windows_confirm, 226);
        index.put(R.string.task_item_progress_title, 227);
        index.put(R.string.wifi_no_permission_set_ap, 228);
        index.put(R.string.search_in_picture, 229);
        index.put(R.string.noteeditor_too_large, 230);
        index.put(R.string.open_default_window, 231);
        index.put(R.string.theme_recover, 232);
        index.put(R.string.preference_show_disk_remain_summary, 233);
        index.put(R.string.action_select, 234);
        index.put(R.string.message_login_fail, 235);
        index.put(R.string.preference_folder_summary, 236);
        index.put(R.string.preference_ftp_server_enable, 237);
        index.put(R.string.app_backup_directory, 238);
        index.put(R.string.folder_empty, 239);
        index.put(R.string.module_not_find, 240);
        index.put(R.string.wifi_es_network_established, 241);
        index.put(R.string.preference_root_settings_uninstall_sysapp, 242);
        index.put(R.string.audio_rename_list, 243);
        index.put(R.string.bluetooth_busy_error, 244);
        index.put(R.string.wifi_ssid, 245);
        index.put(R.string.dialog_message_file_sharing, 246);
        index.put(R.string.app_manager_category_user, 247);
        index.put(R.string.preference_app_settings_text, 248);
        index.put(R.string.input_download_url_hint, 249);
        index.put(R.string.task_total_progress_title, 250);
        index.put(R.string.theme_bg_image, 251);
        index.put(R.string.preference_show_disk_remain, 252);
        index.put(R.string.dialog_new_compression_level, 253);
        index.put(R.string.wifi_configure_ap_text, 254);
        index.put(R.string.image_explore_mine, 255);
        index.put(R.string.synchronize_task_description, 256);
        index.put(R.string.flickr, 257);
        index.put(R.string.action_play, 258);
        index.put(R.string.menu_discoverable, 259);
        index.put(R.string.app_manager_category_system, 260);
        index.put(R.string.dialog_new_compression_title, 261);
        index.put(R.string.view_wireless_setting, 262);
        index.put(R.string.batch_input_new_name, 263);
        index.put(R.string.search_keyword_singer, 264);
        index.put(R.string.net_failed_cause, 265);
        // Array at slot 266 with ten labels, positions 0 to 9. It lines up position by position
        // with the array stored for R.array.wifi_status_with_ssid further down, which also has ten
        // labels. One status position therefore picks matching text from either array, and both
        // arrays must keep the same length and order if either is edited.
        index.put(R.array.wifi_statuses, new String[]{"", "يجري البحث…",
                "يجري الاتصال…", "مصادقة…", "الحصول على عنوان IP…", "اتصل",
                "معلق", "فصل…", "غير متصل", "غير ناجح"});
        index.put(R.string.new_server_sftp, 267);
        index.put(R.string.search_keyword_album, 268);
        index.put(R.string.action_stop, 269);
        index.put(R.string.now_playing_title, 270);
        index.put(R.string.toast_save_list_s, 271);
        index.put(R.string.wifi_starting_to_join_es_network, 272);
        index.put(R.string.action_open_location, 273);
        index.put(R.string.ftp_server_start_wifi, 274);
        index.put(R.string.audio_save_list, 275);
        index.put(R.string.toast_save_list_f, 276);
        // After building, index.size() equals the number of distinct keys, which is 1127 when no
        // two IDs coincide. indexOfKey returns a key's position in the sorted key order, which is
        // unrelated to the number stored as its value. For example, the key holding 277 here could
        // sit at any sorted position depending on its resource ID.
        index.put(R.string.app_manager_category_sdcard, 277);
        index.put(R.string.input_operations, 278);
        index.put(R.string.overwrite_resume_msg, 279);
        index.put(R.string.color_black, 280);
        index.put(R.string.recycle_folder_confirm_message_1, 281);
        index.put(R.string.noteeditor_save_success, 282);
        index.put(R.string.msg_file_should_be_in_sdcard, 283);
        index.put(R.string.category_picture, 284);
        index.put(R.string.bt_class_peripheral, 285);
        index.put(R.string.menu_addto_playing, 286);
        index.put(R.string.batch_reset_ext_name, 287);
        index.put(R.string.action_play_to, 288);
        index.put(R.string.app_image_browser, 289);
        index.put(R.string.wifi_joined_non_es_network, 290);
        index.put(R.string.bt_class_network, 291);
        index.put(R.string.preference_root_settings_path, 292);
        index.put(R.string.toast_input_list_n, 293);
        index.put(R.string.es_net_join_success_message, 294);
        index.put(R.string.preference_setting_restore_succ, 295);
        index.put(R.string.dialog_file_overwrite, 296);
        index.put(R.string.failed_to_open, 297);
        index.put(R.string.toast_set_ringtone_s, 298);
        index.put(R.string.ftp_mode_passive, 299);
        index.put(R.string.delete_remote_file_warning, 300);
        index.put(R.string.es_net_join_success_prefix, 301);
        index.put(R.string.cannot_play_audio, 302);
        index.put(R.string.file_recv_result_title, 303);
        index.put(R.string.batch_num_start_value, 304);
        index.put(R.string.ssl_error_not_yet_valid, 305);
        index.put(R.string.preference_set_custom_bk_title, 306);
        index.put(R.string.details_image_resolution, 307);
        index.put(R.string.gesture_action_prefix, 308);
        index.put(R.string.location_cloud, 309);
        index.put(R.string.progress_success, 310);
        index.put(R.string.media_playback_error_title, 311);
        index.put(R.string.copy_confirm_message, 312);
        index.put(R.string.send_email_to_us, 313);
        index.put(R.string.toolbar_unlock_window, 314);
        index.put(R.string.search_in_music, 315);
        index.put(R.string.wifi_ip_address, 316);
        index.put(R.string.open_recomm_title, 317);
        index.put(R.string.delete_sucessfully_message, 318);
        index.put(R.string.location_hidelist, 319);
        index.put(R.string.recycle_empty, 320);
        index.put(R.string.upgrade_download_ok, 321);
        index.put(R.string.toolbar_manager, 322);
        index.put(R.string.audio_add_to_list, 323);
        index.put(R.string.preference_ftpsvr_root_dir, 324);
        index.put(R.string.preference_show_windows, 325);
        index.put(R.string.tips_instagram_delete, 326);
        index.put(R.string.preference_root_enhancement, 327);
        index.put(R.string.action_clear, 328);
        index.put(R.string.action_new, 329);
        index.put(R.string.connection_closed, 330);
        index.put(R.string.audio_player_song_added, 331);
        index.put(R.string.unsaved_list_title, 332);
        index.put(R.string.object_not_found_msg, 333);
        index.put(R.string.credentials_password_too_short, 334);
        index.put(R.string.toast_set_ringtone_f, 335);
        index.put(R.string.app_install_and_restore, 336);
        index.put(R.string.edit_net_disk_title, 337);
        index.put(R.string.delete_confirm_message, 338);
        index.put(R.string.image_explore_net, 339);
        index.put(R.string.noteeditor_save_error, 340);
        index.put(R.string.clean_history, 341);
        index.put(R.string.tool_viewer, 342);
        index.put(R.string.task_delete, 343);
        index.put(R.string.preference_search_engine_title, 344);
        index.put(R.string.location_lan, 345);
        index.put(R.string.action_delete, 346);
        index.put(R.string.msg_not_supported_crypto_alg, 347);
        index.put(R.string.theme_folder, 348);
        index.put(R.string.lbl_slide_show, 349);
        index.put(R.string.notification_es_ftp_svr_transfer, 350);
        index.put(R.string.preference_show_scroll_not_use_cache_title, 351);
        // Array at slot 352 with six labels. A caller that persists a chosen position must check
        // it against this length when reading it back, because positions 6 and above have no
        // label.
        index.put(R.array.theme_folders, new String[]{"الأساس",
                "أصفر", "أخضر", "أحمر", "وردي", "أسود"});
        index.put(R.string.sugarsync_recv_shares, 353);
        index.put(R.string.may_update_plugin_confirm, 354);
        index.put(R.string.select_device_to_share, 355);
        index.put(R.string.property_location, 356);
        index.put(R.string.preference_update_summary, 357);
        index.put(R.string.toolbar_lock_window, 358);
        index.put(R.string.ftp_server_start_error, 359);
        index.put(R.string.app_manager_replace_cache_tips, 360);
        index.put(
                R.string.preference_enable_remote_synchronizer_title, 361);
        index.put(R.string.action_openas, 362);
        index.put(R.string.confirm_skip, 363);
        index.put(R.string.network_location_hint_text, 364);
        index.put(R.string.es_net_creating_message, 365);
        index.put(R.string.transfering_error, 366);
        index.put(
                R.string.comment_posted_success_message, 367);
        index.put(R.string.location_clipboard, 368);
        index.put(R.string.items_title_suffix, 369);
        index.put(R.string.category_files, 370);
        index.put(R.string.use_shake, 371);
        index.put(R.string.bookmark, 372);
        index.put(R.string.edit_ftp_server_title, 373);
        index.put(R.string.ftp_server_input_hint, 374);
        index.put(R.string.open_folder_title, 375);
        index.put(R.string.add_to_server_success_message, 376);
        index.put(R.string.streaming_transport_error, 377);
        index.put(R.string.search_path_invalid, 378);
        index.put(R.string.es_net_create, 379);
        index.put(R.string.share_bluetooth_file_error, 380);
        index.put(R.string.refresh_content, 381);
        index.put(R.string.apk_notify_installing, 382);
        index.put(R.string.ssl_error_expired, 383);
        index.put(R.string.wifi_joined_es_network, 384);
        index.put(R.string.ftp_server_no_connection, 385);
        index.put(R.string.lbl_show_checksum, 386);
        index.put(R.string.app_restore_cache_data, 387);
        index.put(R.string.location_device_root, 388);
        index.put(
                R.string.preference_open_recycle_summary, 389);
        index.put(R.string.passwd_stop_protect, 390);
        index.put(R.string.guideline_drag_to_share, 391);
        index.put(R.string.fileobject_newer, 392);
        index.put(R.string.diskusage_type_apk, 393);
        index.put(R.string.apk_notify_un_finish, 394);
        index.put(R.string.preference_show_disk_usage, 395);
        index.put(R.string.connect_local_fail, 396);
        index.put(R.string.current_home_directory, 397);
        index.put(R.string.preference_language_setting_title, 398);
        index.put(R.string.edit_button_add_to, 399);
        index.put(R.string.ftps_implicit, 400);
        index.put(R.string.action_cut, 401);
        index.put(R.string.bt_class_computer, 402);
        index.put(R.string.input_password_string, 403);
        index.put(R.string.help_title, 404);
        index.put(R.string.theme_modify, 405);
        index.put(R.string.enable_recycle_message, 406);
        index.put(R.string.history_button_collection, 407);
        index.put(R.string.bt_dir, 408);
        index.put(R.string.left_size, 409);
        index.put(R.string.ftp_mode, 410);
        index.put(R.string.home_page_remote, 411);
        index.put(R.string.new_ftp_server_title, 412);
        index.put(R.string.progress_turning_off, 413);
        index.put(
                R.string.task_progress_multi_item_message, 414);
        index.put(R.string.noteeditor_confirm_save, 415);
        index.put(R.string.apk_notify_in_num_succ, 416);
        index.put(R.string.list_empty, 417);
        index.put(R.string.msg_operation_exception, 418);
        index.put(R.string.required_space, 419);
        index.put(R.string.progress_decompressing_entry, 420);
        index.put(R.string.toolbar_zoom_out, 421);
        index.put(R.string.tips_instagram_edit, 422);
        index.put(R.string.property_size, 423);
        index.put(R.string.shortcut_dialog_title, 424);
        index.put(R.string.favorite_label_name, 425);
        index.put(R.string.theme_get_more_online_themes, 426);
        index.put(R.string.property_title, 427);
        index.put(R.string.owner_dialog_title, 428);
        index.put(R.string.progress_moving, 429);
        index.put(R.string.net_msg_smb_diff_ip_scope, 430);
        index.put(R.string.download_clear_confirm_message, 431);
        index.put(R.string.property_accessed, 432);
        // Array at slot 433 with five labels. The integer numbering continues at 434 on the next
        // put, confirming that the array took one slot.
        index.put(R.array.new_navi_groups, new String[]{"مفضلة",
                "محلي", "مكتبة", "الشبكة", "أدوات"});
        index.put(R.string.permission_group, 434);
        index.put(R.string.operation_delete_success, 435);
        index.put(R.string.wait_toast_bt_scan, 436);
        index.put(
                R.string.preference_enable_remote_synchronizer_summary, 437);
        index.put(R.string.permission_other, 438);
        index.put(
                R.string.notification_es_ftp_svr_downloading_short, 439);
        index.put(R.string.app_manager_delete_backed_files_tips, 440);
        index.put(R.string.select_device, 441);
        index.put(R.string.password_len_wrong, 442);
        index.put(R.string.server_not_exist, 443);
        index.put(R.string.progress_compressing_entry, 444);
        index.put(R.string.open_in_current_window, 445);
        index.put(R.string.diskusage_type_pic, 446);
        index.put(R.string.deleting_sources_message, 447);
        index.put(R.string.album_setting, 448);
        index.put(R.string.task_failed_message, 449);
        index.put(R.string.action_start, 450);
        index.put(R.string.delete_text_success, 451);
        index.put(R.string.dialog_new_compression_zip, 452);
        index.put(R.string.ftps_explicit, 453);
        index.put(R.string.msg_exception_compressing_file, 454);
        index.put(R.string.detail_page_title, 455);
        index.put(R.string.ftp_mode_active, 456);
        index.put(R.string.task_progress_title, 457);
        index.put(R.string.bt_class_misc, 458);
        index.put(R.string.lbl_input_password, 459);
        index.put(
                R.string.no_permission_for_folder, 460);
        index.put(
                R.string.preference_display_setting_text, 461);
        index.put(R.string.favorite_news_title, 462);
        index.put(R.string.deep_search, 463);
        index.put(R.string.new_navi_expand_all, 464);
        index.put(R.string.source_file_title, 465);
        index.put(R.string.apk_falsified_message, 466);
        index.put(R.string.fast_access_recommend, 467);
        index.put(R.string.gesture_setting_enabled, 468);
        index.put(R.string.action_post, 469);
        index.put(R.string.uninstall_system_confirm, 470);
        index.put(
                R.string.audio_player_song_added_editable_error, 471);
        index.put(
                R.string.preference_dateformat_title, 472);
        index.put(R.string.share_too_many_files, 473);
        index.put(R.string.date_weeks, 474);
        index.put(R.string.action_apply_to_all, 475);
        index.put(R.string.action_extract, 476);
        index.put(R.string.gesture_button_add, 477);
        index.put(
                R.string.streaming_not_support_error, 478);
        index.put(
                R.string.theme_recover_dialog_message, 479);
        index.put(R.string.action_save, 480);
        index.put(R.string.es_net_creating, 481);
        index.put(R.string.dialog_extract_to, 482);
        index.put(R.string.detail_item, 483);
        index.put(R.string.ftp_encoding_dialog_title, 484);
        index.put(R.string.network_account, 485);
        index.put(R.string.recommend_button_installed, 486);
        index.put(R.string.save_to_es, 487);
        index.put(R.string.capital_off, 488);
        index.put(R.string.edit_succ, 489);
        index.put(R.string.bt_class_unkown, 490);
        index.put(R.string.sdcard_unmounted, 491);
        index.put(R.string.wifi_speed, 492);
        index.put(R.string.create_shortcut_fail, 493);
        index.put(R.string.es_net_use_random_ap, 494);
        index.put(R.string.sender_disconnected, 495);
        index.put(R.string.uninstall_mount_failed, 496);
        index.put(R.string.compress_level, 497);
        index.put(R.string.lbl_crop, 498);
        // Keys are kept as primitive ints, so unlike a HashMap with Integer keys no key boxing
        // happens on put or get. Values are still boxed, which is why numbers above 127 allocate.
        index.put(R.string.delete_all_task_message, 499);
        index.put(R.string.confirm_clear_cycle, 500);
        index.put(R.string.theme_bg_color, 501);
        index.put(R.string.diskusage_type_audio, 502);
        index.put(R.string.msg_search_songs, 503);
        index.put(R.string.uninstall_need_root, 504);
        index.put(R.string.action_compress, 505);
        index.put(R.string.action_close, 506);
        index.put(R.string.new_server_ftp_server, 507);
        index.put(R.string.gesture_start_app, 508);
        index.put(R.string.name_cannot_be_empty, 509);
        index.put(R.string.backup_application, 510);
        index.put(
                R.string.preference_remote_settings_text, 511);
        index.put(R.string.oauth_loading_page, 512);
        index.put(R.string.context_menu_jump_to, 513);
        index.put(R.string.permission_execute, 514);
        index.put(R.string.search_root_msg, 515);
        index.put(R.string.location_home, 516);
        index.put(R.string.toolbar_moveout_audio, 517);
        index.put(R.string.file_exists_overwrite_prompt_message, 518);
        index.put(R.string.apk_notify_un_num_fail, 519);
        index.put(R.string.es_share_name, 520);
        index.put(R.string.access_failed, 521);
        index.put(R.string.action_exit, 522);
        index.put(R.string.market_not_found, 523);
        index.put(R.string.dest_file_title, 524);
        index.put(R.string.wifi_ap_not_support, 525);
        index.put(R.string.msg_not_supported_crypto_alg_strength, 526);
        index.put(R.string.invalidate_certificate_notify_title, 527);
        index.put(
                R.string.preference_ftpsvr_charset_change_summary, 528);
        index.put(R.string.waiting_connection_with, 529);
        index.put(R.string.download_source, 530);
        index.put(R.string.app_net_manager, 531);
        index.put(R.string.ftps_encryption, 532);
        index.put(R.string.overwrite_resume_title, 533);
        index.put(R.string.lan_scan_running, 534);
        index.put(
                R.string.preference_set_custom_bk_summary, 535);
        index.put(R.string.operation_multiops_success, 536);
        index.put(R.string.new_navi_windows, 537);
        index.put(R.string.message_retry, 538);
        index.put(R.string.app_manager_backup_title, 539);
        index.put(R.string.msg_filename_has_spec_char, 540);
        index.put(R.string.es_share_name_activity, 541);
        index.put(
                R.string.es_net_use_customized_ap_description, 542);
        index.put(R.string.progress_backed_up, 543);
        index.put(R.string.time_hours, 544);
        index.put(R.string.progress_restoring, 545);
        index.put(
                R.string.preference_clean_prefer_summary, 546);
        index.put(R.string.recycle_confirm_message_1, 547);
        index.put(R.string.select_a_category, 548);
        index.put(R.string.no_more_comments_msg, 549);
        index.put(R.string.property_created, 550);
        index.put(R.string.see_detail, 551);
        index.put(R.string.edit_button_edit_server, 552);
        index.put(R.string.msg_compressing_file, 553);
        index.put(R.string.preference_display, 554);
        index.put(R.string.theme_apply_change, 555);
        index.put(R.string.action_rename, 556);
        index.put(R.string.download_source_to_clipboard, 557);
        index.put(
                R.string.privacy_permission_settings, 558);
        index.put(R.string.storage_internal, 559);
        index.put(R.string.type_app, 560);
        index.put(R.string.uninstall_beta_version, 561);
        index.put(R.string.upgrade_found_update, 562);
        index.put(R.string.audio_delete_file, 563);
        index.put(R.string.action_edit, 564);
        index.put(R.string.msg_filename_conflict, 565);
        index.put(
                R.string.super_user_security_warning, 566);
        index.put(R.string.category_file, 567);
        index.put(R.string.theme_need_download_first, 568);
        index.put(R.string.menu_new_playlist, 569);
        index.put(R.string.type_audio, 570);
        index.put(R.string.web_search, 571);
        index.put(
                R.string.preference_directory_setting_text, 572);
        index.put(R.string.tool_location, 573);
        index.put(R.string.diskusage_avail, 574);
        index.put(R.string.view_label_assigned_path, 575);
        index.put(R.string.bt_class_wearable, 576);
        index.put(R.string.progress_backing_up, 577);
        index.put(R.string.enable_thumbnails_title, 578);
        index.put(R.string.msg_bookmark_created, 579);
        index.put(R.string.property_readable, 580);
        index.put(
                R.string.permission_dialog_stiction, 581);
        index.put(R.string.msg_checksum_pasted, 582);
        index.put(R.string.batch_original_file_name, 583);
        index.put(
                R.string.recycle_file_failed_message, 584);
        index.put(R.string.lan_network_notify, 585);
        index.put(
                R.string.preference_language_setting_summary, 586);
        index.put(R.string.msg_parse_error, 587);
        index.put(R.string.recving_canceled, 588);
        index.put(R.string.property_type, 589);
        index.put(R.string.upgrade_is_latest, 590);
        index.put(
                R.string.msg_one_item_selected_at_least, 591);
        index.put(R.string.url_invalid, 592);
        // Array at slot 593 with nine labels arranged as three groups of three. The first word
        // stays the same within a group and the second word cycles in the same order in every
        // group, so position p belongs to group p / 3 with variant p % 3. Worked example: position
        // 7 gives group 2, variant 1, and position 3 gives group 1, variant 0.
        index.put(R.array.view_item_names, new String[]{"رموز كبيرة",
                "رموز متوسطة", "رموز صغيرة", "قائمة كبيرة", "قائمة متوسطة",
                "قائمة صغيرة", "تفاصيل كبيرة", "تفاصيل متوسطة", "تفاصيل صغيرة"});
        index.put(R.string.property_contains, 594);
        index.put(R.string.action_sort, 595);
        // file_recv_notify3 is put before notify1 and notify2 and holds the smaller number, 596
        // against 598 and 599. Because SparseArray orders entries by key, iterating with keyAt and
        // valueAt yields ascending resource IDs. That is neither this insertion order nor
        // ascending stored numbers, so code must not treat an entry's iteration position as its
        // stored number.
        index.put(R.string.file_recv_notify3, 596);
        index.put(R.string.confirm_yes, 597);
        index.put(R.string.file_recv_notify1, 598);
        index.put(R.string.file_recv_notify2, 599);
        index.put(
                R.string.preference_backup_settings_text, 600);
        index.put(R.string.app_media_player, 601);
        index.put(
                R.string.view_label_not_ask_any_more, 602);
        index.put(R.string.tool_multi_window, 603);
        index.put(R.string.progress_deleting, 604);
        index.put(R.string.current_directory, 605);
        index.put(R.string.location_phone, 606);
        index.put(R.string.ssid_unknown, 607);
        index.put(R.string.toolbar_zoom_in, 608);
        index.put(R.string.action_scan, 609);
        index.put(R.string.network_location_example, 610);
        index.put(R.string.new_net_disk_title, 611);
        index.put(R.string.apk_notify_in_succ, 612);
        index.put(R.string.operation_failed, 613);
        index.put(R.string.task_center_ongoing, 614);
        index.put(R.string.menu_shortcut, 615);
        index.put(
                R.string.context_menu_to_favorites, 616);
        index.put(
                R.string.preference_show_scroll_not_use_cache_summary, 617);
        index.put(R.string.network_location_null, 618);
        index.put(R.string.time_days, 619);
        index.put(R.string.copy_path_to_clipboard, 620);
        index.put(
                R.string.msg_bookmark_failed_to_created, 621);
        index.put(R.string.location_fast_access, 622);
        index.put(R.string.sugarsync_mobile_photos, 623);
        index.put(R.string.action_set_name, 624);
        index.put(R.string.recommend_button_continue, 625);
        index.put(R.string.set_wifi, 626);
        index.put(R.string.app_installed, 627);
        index.put(R.string.confirm_cancel, 628);
        index.put(
                R.string.preference_show_disk_usage_summary, 629);
        index.put(
                R.string.unknown_storage_not_support_recycle, 630);
        index.put(R.string.progress_getting_ip, 631);
        index.put(
                R.string.app_manager_backup_backuped, 632);
        index.put(R.string.progress_receiving, 633);
        index.put(R.string.download_now, 634);
        index.put(R.string.progress_connecting_to, 635);
        index.put(R.string.progress_renaming, 636);
        index.put(R.string.official_website, 637);
        index.put(R.string.task_center_title, 638);
        index.put(
                R.string.toast_max_window_count, 639);
        index.put(R.string.action_forward, 640);
        index.put(R.string.set_ringstone_phonecall, 641);
        index.put(
                R.string.special_thanks_to_translators_list, 642);
        index.put(
                R.string.create_shortcut_success, 643);
        index.put(R.string.sort_by_type, 644);
        index.put(R.string.browser_downloader_disabled, 645);
        index.put(R.string.cloud_share_title, 646);
        index.put(R.string.action_open, 647);
        index.put(R.string.net_msg_firewall_on, 648);
        index.put(R.string.n_tasks_ongoing, 649);
        index.put(R.string.transfering_to, 650);
        index.put(
                R.string.use_invalidate_certificate_anyway, 651);
        index.put(R.string.lbl_file_category, 652);
        index.put(R.string.webdav_https, 653);
        index.put(R.string.es_net_ap_setting, 654);
        index.put(R.string.rate, 655);
        index.put(R.string.action_copy_to, 656);
        index.put(
                R.string.msg_file_not_start_sdcard, 657);
        index.put(R.string.download_date, 658);
        index.put(
                R.string.property_root_owner_title, 659);
        index.put(R.string.action_default, 660);
        index.put(R.string.net_passwd_new, 661);
        index.put(
                R.string.preference_cleanup_setting_text, 662);
        index.put(R.string.apk_notify_uninstalling, 663);
        index.put(R.string.app_note_editor, 664);
        index.put(R.string.progress_sent, 665);
        index.put(R.string.media_playback_error_text, 666);
        index.put(R.string.msg_filename_is_empty, 667);
        index.put(R.string.diskusage_type_free, 668);
        index.put(R.string.time_weeks, 669);
        index.put(R.string.preference_ftpsvr_port_title, 670);
        index.put(
                R.string.preference_gesture_manage_title, 671);
        index.put(R.string.privacy_tags, 672);
        index.put(
                R.string.preference_ftpsvr_port_num_err_toast, 673);
        index.put(R.string.type_video, 674);
        index.put(R.string.input_username, 675);
        index.put(R.string.msg_counting_file_size, 676);
        index.put(R.string.new_navi_close, 677);
        index.put(R.string.es_net_choose_title, 678);
        index.put(R.string.new_server_ftp, 679);
        index.put(R.string.ssl_error_date_invalid, 680);
        index.put(R.string.es_net_choose_waiting, 681);
        index.put(R.string.prompt, 682);
        index.put(R.string.set_ringstone_notification, 683);
        index.put(R.string.indicator_playlist, 684);
        index.put(R.string.property_root_permission, 685);
        index.put(R.string.progress_stopped, 686);
        index.put(R.string.app_ftp_sever, 687);
        index.put(R.string.sort_by_size, 688);
        index.put(R.string.open_file_title, 689);
        index.put(R.string.menu_edit_server, 690);
        index.put(R.string.app_restoring_cache_data, 691);
        index.put(R.string.message_error, 692);
        index.put(R.string.message_exit, 693);
        index.put(R.string.streaming_buffering_title, 694);
        index.put(R.string.sort_positive_button_text, 695);
        index.put(R.string.gesture_setting, 696);
        index.put(R.string.privacy_hint_title, 697);
        index.put(R.string.run_background, 698);
        index.put(R.string.diskusage_curr_dir_size, 699);
        index.put(R.string.permission_chg_ok, 700);
        index.put(
                R.string.bluetooth_su_warning_title, 701);
        index.put(
                R.string.preference_ftpsvr_curr_user, 702);
        index.put(
                R.string.preference_upgrade_auto_check_summary, 703);
        index.put(R.string.preference_ftp_server_summary, 704);
        index.put(R.string.net_passwd_changed, 705);
        index.put(R.string.msg_setting_wallpaper, 706);
        // Array at slot 707 with ten labels. Positions 2, 3, 4, 5 and 7 contain the placeholder
        // %1$s; the others contain none. Worked example: String.format(labels[2], name) splices
        // the network name in place of %1$s, while String.format(labels[6], name) returns that
        // label unchanged, because Formatter ignores surplus arguments. Formatting a placeholder
        // label with no argument throws MissingFormatArgumentException.
        index.put(R.array.wifi_status_with_ssid, new String[]{"",
                "يجري البحث…", "يجري الاتصال بـ %1$s…",
                "مصادقة مع %1$s…",
                "الحصول على عنوان IP من %1$s…", "اتصل بـ %1$s",
                "معلق", "قطع الاتصال بـ %1$s…", "غير متصل",
                "غير ناجح"});
        // Numbering resumes at 708, one past the slot the status array above took.
        index.put(R.string.location_home_page, 708);
        index.put(R.string.progress_moved, 709);
        index.put(R.string.pic_logout_text, 710);
        index.put(R.string.network_port, 711);
        index.put(R.string.net_msg_smb_share_off, 712);
        index.put(R.string.property_pictures, 713);
        index.put(R.string.diskusage_used, 714);
        index.put(R.string.wifi_start_to_join_es_network, 715);
        index.put(R.string.fast_access_system, 716);
        index.put(R.string.open_root_explorer, 717);
        index.put(R.string.authorization_expired, 718);
        index.put(
                R.string.close_notification_summary, 719);
        index.put(R.string.lbl_file_checksum, 720);
        index.put(R.string.move_subdirectory, 721);
        index.put(R.string.gesture_manage_empty, 722);
        index.put(
                R.string.delete_task_description, 723);
        index.put(R.string.playlist_title, 724);
        index.put(
                R.string.gesture_action_group_app, 725);
        index.put(
                R.string.preference_personalization_settings, 726);
        index.put(R.string.file_recv_result1, 727);
        index.put(R.string.file_recv_result2, 728);
        index.put(R.string.details_image_make, 729);
        index.put(R.string.details_date_uploaded, 730);
        index.put(R.string.wifi_security_level, 731);
        index.put(R.string.copy_task_description, 732);
        index.put(R.string.location_ftp, 733);
        index.put(R.string.action_select_none, 734);
        index.put(
                R.string.preference_setting_backup_fail, 735);
        index.put(R.string.add_server, 736);
        index.put(R.string.context_menu_inverse, 737);
        index.put(R.string.tool_charset, 738);
        index.put(R.string.task_waiting_done, 739);
        index.put(
                R.string.dialog_extract_choice_current, 740);
        index.put(R.string.ftp_server_start, 741);
        index.put(
                R.string.preference_default_window_summary, 742);
        index.put(R.string.es_net_target_scanning, 743);
        index.put(
                R.string.audio_visiable_more_than_500, 744);
        index.put(R.string.wifi_es_network_passwd, 745);
        index.put(R.string.no_enough_space, 746);
        index.put(R.string.task_center_complete, 747);
        index.put(R.string.theme_default, 748);
        index.put(
                R.string.app_manager_category_all_apk, 749);
        index.put(R.string.permission_write, 750);
        index.put(
                R.string.diskusage_type_video, 751);
        index.put(R.string.netdisk_auth_failed, 752);
        index.put(R.string.batch_default_unchange, 753);
        index.put(R.string.location_help, 754);
        index.put(
                R.string.search_date_scope_input_title, 755);
        index.put(R.string.failed_to_copy, 756);
        index.put(R.string.bt_class_imaging, 757);
        index.put(R.string.select_storage_title, 758);
        index.put(R.string.location_history, 759);
        index.put(
                R.string.open_recomm_default, 760);
        index.put(
                R.string.msg_playlist_cancelled, 761);
        index.put(R.string.menu_save_to_playlist, 762);
        index.put(R.string.wrong_email, 763);
        index.put(R.string.set_ringstone_alarm, 764);
        index.put(R.string.action_add, 765);
        index.put(R.string.action_copy, 766);
        index.put(
                R.string.wifi_join_es_network, 767);
        index.put(
                R.string.preference_show_settings, 768);
        index.put(R.string.network_args_empty, 769);
        index.put(
                R.string.preference_language_auto_select, 770);
        index.put(R.string.time_seconds, 771);
        index.put(R.string.about_more, 772);
        index.put(
                R.string.search_date_scope_selection_title, 773);
        index.put(
                R.string.preference_ftpsvr_charset_change_title, 774);
        index.put(R.string.line_terminator_summary, 775);
        index.put(R.string.wifi_exiting_es_network, 776);
        index.put(R.string.tips_facebook_delete, 777);
        index.put(R.string.move_sucessfully_message, 778);
        index.put(R.string.privacy_statement, 779);
        index.put(R.string.username_empty, 780);
        index.put(R.string.action_send, 781);
        index.put(
                R.string.operation_not_supported_message, 782);
        index.put(R.string.file_size_exception, 783);
        index.put(R.string.menu_set_ringtone, 784);
        index.put(R.string.reg_fail, 785);
        index.put(
                R.string.preference_ftpsvr_root_dir_summary, 786);
        index.put(R.string.receive_info_video, 787);
        index.put(R.string.indicator_web, 788);
        index.put(R.string.msg_filename_too_long, 789);
        index.put(R.string.close_notification, 790);
        index.put(R.string.wifi_other_ap_passwd, 791);
        index.put(R.string.smb_file_not_exist, 792);
        index.put(R.string.message_alert, 793);
        index.put(
                R.string.pelvorix_root_not_support_recycle, 794);
        index.put(R.string.tool_player, 795);
        index.put(R.string.button_label_up, 796);
        index.put(
                R.string.preference_ftpsvr_auto_exit_text, 797);
        index.put(R.string.permission_dialog_uid, 798);
        index.put(R.string.network_connection, 799);
        index.put(
                R.string.download_plugin_title, 800);
        index.put(
                R.string.toast_gesture_save_failed, 801);
        index.put(R.string.category_folders, 802);
        index.put(
                R.string.preference_setting_backup_succ, 803);
        index.put(
                R.string.receive_sucessfully_message, 804);
        // SparseArray holds one value per key. If two keys here ever compiled to the same resource
        // ID, the later put would overwrite the earlier value in place, and the earlier number
        // would become unreachable through this map. The map would also end up one entry short of
        // the capacity.
        index.put(R.string.action_clear_all, 805);
        index.put(R.string.action_login, 806);
        index.put(
                R.string.can_not_send_folder, 807);
        index.put(
                R.string.preference_setting_restore_summary, 808);
        index.put(R.string.clear_cache_on_exit, 809);
        index.put(
                R.string.refresh_system_library, 810);
        index.put(
                R.string.copy_remote_file_failed, 811);
        index.put(R.string.apk_uninstall_confirm, 812);
        index.put(R.string.confirm_install_tm, 813);
        index.put(
                R.string.preference_backup_settings_summary, 814);
        index.put(
                R.string.progress_decompressing, 815);
        index.put(
                R.string.recomm_item_description, 816);
        index.put(R.string.update_media_store, 817);
        index.put(
                R.string.msg_bookmark_exists, 818);
        index.put(R.string.progress_copying, 819);
        index.put(R.string.type_text, 820);
        index.put(R.string.indicator_playing, 821);
        index.put(
                R.string.task_progress_message_name, 822);
        index.put(
                R.string.grid_item_not_selected, 823);
        index.put(
                R.string.no_download_task_found_message, 824);
        index.put(
                R.string.privacy_customize_album_empty, 825);
        index.put(
                R.string.theme_recover_dialog_title, 826);
        index.put(
                R.string.obex_service_stop_success, 827);
        index.put(
                R.string.preference_security_setting_summary, 828);
        index.put(
                R.string.favorite_weather_title, 829);
        index.put(R.string.time_minutes, 830);
        index.put(R.string.mount_success, 831);
        index.put(R.string.input_anonymous, 832);
        index.put(
                R.string.search_task_description, 833);
        index.put(R.string.fast_access_remote, 834);
        index.put(
                R.string.gesture_set_position, 835);
        index.put(
                R.string.net_msg_permission_denied, 836);
        index.put(R.string.action_save_to, 837);
        index.put(R.string.msg_checksum_saved, 838);
        index.put(
                R.string.preference_show_scroll_thumb, 839);
        index.put(R.string.about_rating, 840);
        index.put(R.string.about, 841);
        index.put(
                R.string.notification_es_ftp_svr, 842);
        index.put(R.string.instagram, 843);
        index.put(R.string.app_app_manager, 844);
        index.put(
                R.string.paste_not_allow_msg, 845);
        index.put(R.string.create_fail, 846);
        index.put(
                R.string.sugarsync_device, 847);
        index.put(
                R.string.msg_no_more_pictures, 848);
        index.put(
                R.string.app_manager_category, 849);
        index.put(R.string.input_menu, 850);
        index.put(R.string.friend, 851);
        index.put(R.string.edit_failed, 852);
        index.put(
                R.string.preference_show_select_summary, 853);
        index.put(
                R.string.cal_file_count_and_size, 854);
        index.put(
                R.string.preference_file_text, 855);
        index.put(
                R.string.preference_root_settings_startup_manager, 856);
        index.put(
                R.string.msg_recycle_multi_confirm, 857);
        index.put(
                R.string.progress_analyzing, 858);
        index.put(R.string.property_writable, 859);
        index.put(
                R.string.es_net_use_customized_ap_ssid_hint, 860);
        index.put(
                R.string.input_search_keyword, 861);
        index.put(
                R.string.shake_sensitivity_summary, 862);
        index.put(R.string.net_passwd_set_title, 863);
        // Lookups binary-search the sorted keys. With 1127 keys a get needs at most 11
        // comparisons, since 2^10 = 1024 is less than 1127 and 2^11 = 2048 is not. A miss costs
        // the same as a hit.
        index.put(R.string.save_failed_msg, 864);
        index.put(R.string.msg_no_filename_input, 865);
        index.put(R.string.hide_list_empty, 866);
        index.put(
                R.string.network_location_example_text, 867);
        index.put(R.string.privacy_setting, 868);
        index.put(R.string.timestamp_error, 869);
        index.put(R.string.bluetooth_not_support, 870);
        index.put(R.string.streaming_network_error, 871);
        index.put(R.string.menu_delete_list, 872);
        index.put(R.string.category_apk, 873);
        index.put(
                R.string.preference_upgrade_auto_check_title, 874);
        index.put(
                R.string.msg_delete_folder_confirm, 875);
        index.put(R.string.diskusage_type_other, 876);
        index.put(
                R.string.dialog_encoding_title, 877);
        index.put(R.string.bt_class_toy, 878);
        index.put(R.string.create_site, 879);
        index.put(
                R.string.es_net_use_customized_ap_empty, 880);
        index.put(R.string.recycle_title, 881);
        index.put(R.string.action_show_password, 882);
        index.put(
                R.string.preference_toolbar_setting_show_name_summary, 883);
        index.put(R.string.recommend_description, 884);
        index.put(R.string.unmount_failed, 885);
        index.put(R.string.flickr_privacy_load_failed, 886);
        index.put(R.string.lbl_compress_level, 887);
        index.put(
                R.string.ftp_server_hint, 888);
        index.put(
                R.string.task_progress_single_item_message, 889);
        index.put(R.string.progress_downloading, 890);
        index.put(R.string.dialog_extract_title, 891);
        index.put(
                R.string.gesture_message_setting, 892);
        index.put(
                R.string.preference_show_search_engine_title, 893);
        index.put(R.string.preference_bt_dir, 894);
        index.put(R.string.action_move, 895);
        index.put(R.string.compression_manager, 896);
        index.put(
                R.string.apk_notify_in_num_fail, 897);
        index.put(R.string.action_backup, 898);
        index.put(R.string.property_root_group_title, 899);
        index.put(R.string.progress_paused, 900);
        index.put(R.string.category_music, 901);
        index.put(
                R.string.net_msg_invalid_ip, 902);
        index.put(
                R.string.action_paste_all, 903);
        index.put(R.string.network_domain, 904);
        index.put(R.string.app_type_error, 905);
        index.put(R.string.app_downloader, 906);
        index.put(R.string.home_page_send, 907);
        index.put(
                R.string.download_clear_file_also, 908);
        index.put(R.string.no_sdcard, 909);
        index.put(R.string.apk_notify_un_fail, 910);
        index.put(R.string.set_as_start_page, 911);
        index.put(R.string.batch_rename, 912);
        index.put(
                R.string.gesture_select_action_title, 913);
        index.put(R.string.app_zip_viewer, 914);
        index.put(
                R.string.preference_upgrade_settings_text, 915);
        index.put(R.string.sort_by_modify, 916);
        index.put(
                R.string.new_navi_collapse_all, 917);
        index.put(
                R.string.context_menu_property, 918);
        index.put(
                R.string.diskusage_total_size, 919);
        index.put(R.string.path_not_exist_text, 920);
        index.put(
                R.string.app_manager_delete_backed_file_tips, 921);
        index.put(
                R.string.operation_getlist_fail, 922);
        index.put(
                R.string.preference_toolbar_setting_show_name_title, 923);
        index.put(
                R.string.wifi_signal_strength, 924);
        index.put(R.string.privacy_description, 925);
        index.put(R.string.diskusage_column_size, 926);
        index.put(
                R.string.preference_app_backup_dir, 927);
        index.put(
                R.string.streaming_buffering_text, 928);
        index.put(R.string.new_server_lan_domain, 929);
        index.put(R.string.lbl_file_name, 930);
        index.put(R.string.message_invalid_path, 931);
        index.put(R.string.lan_scan_error_status, 932);
        index.put(R.string.rename_async_msg, 933);
        index.put(R.string.preference_hidden_file_title, 934);
        index.put(R.string.noteeditor_inzip, 935);
        index.put(R.string.action_restore, 936);
        index.put(
                R.string.flickr_privacy_hint_tags, 937);
        // The numbers are zero-based and dense, and the largest is 1126. Any list indexed by these
        // numbers therefore needs 1127 positions, the same figure as the capacity; a shorter list
        // would throw for the highest numbers.
        index.put(R.string.bluetooth_rename_error, 938);
        index.put(R.string.ssl_error_invalid, 939);
        index.put(R.string.input_password, 940);
        index.put(R.string.close_root_description, 941);
        index.put(
                R.string.open_in_new_window, 942);
        index.put(R.string.capital_on, 943);
        index.put(R.string.super_user_error, 944);
        index.put(R.string.recomm_item_version, 945);
        index.put(R.string.property_hidden, 946);
        index.put(R.string.action_share, 947);
        index.put(R.string.set_wallpaper, 948);
        index.put(R.string.wifi_exit_es_network, 949);
        index.put(
                R.string.diskusage_column_file_sd, 950);
        index.put(R.string.search_in_book, 951);
        index.put(R.string.button_install, 952);
        index.put(
                R.string.download_plugin_comfirm, 953);
        index.put(R.string.posting_message, 954);
        index.put(
                R.string.msg_sdcard_insufficient_space, 955);
        index.put(R.string.s3_location_text, 956);
        index.put(
                R.string.preference_ftpsvr_create_shortcut_summary, 957);
        index.put(
                R.string.preference_upgrade_manual_check_summary, 958);
        index.put(
                R.string.noteeditor_confirm_delete, 959);
        index.put(
                R.string.disable_recycle_tip, 960);
        index.put(
                R.string.wifi_using_other_ap, 961);
        index.put(R.string.receiver_rejected, 962);
        index.put(R.string.open_recomm_title2, 963);
        index.put(R.string.about_feedback, 964);
        index.put(
                R.string.download_plugin_progress_message, 965);
        index.put(R.string.recommend_title, 966);
        index.put(
                R.string.preference_ftp_server_enable_summary, 967);
        index.put(R.string.property_bytes, 968);
        index.put(
                R.string.dialog_extract_choice_choose, 969);
        index.put(
                R.string.network_location_display, 970);
        index.put(R.string.rename_success, 971);
        index.put(
                R.string.audio_error_no_playlist, 972);
        index.put(
                R.string.preference_show_select, 973);
        index.put(
                R.string.gesture_title, 974);
        index.put(
                R.string.flickr_album_load_failed, 975);
        index.put(R.string.task_destination, 976);
        index.put(R.string.location_tool, 977);
        index.put(R.string.notification_es_ftp_svr_idle, 978);
        index.put(R.string.btn_report_exception, 979);
        index.put(R.string.action_back, 980);
        index.put(
                R.string.app_manager_category_phone, 981);
        index.put(
                R.string.delete_local_system_file_warning, 982);
        index.put(
                R.string.msg_picture_not_found, 983);
        index.put(R.string.start_httpserver_fail, 984);
        index.put(R.string.rename_sucessfully_message, 985);
        index.put(R.string.wifi_status, 986);
        index.put(R.string.type_image, 987);
        index.put(
                R.string.share_multiple_remote_file_error, 988);
        index.put(
                R.string.property_chg_permission_text, 989);
        index.put(R.string.menu_set_notification, 990);
        index.put(
                R.string.wifi_canceling_es_network, 991);
        index.put(R.string.list_empty_bt, 992);
        index.put(
                R.string.can_not_startup_email_app, 993);
        index.put(R.string.menu_remove_from_list, 994);
        index.put(
                R.string.download_not_url_message, 995);
        index.put(
                R.string.preference_auto_backup_text, 996);
        index.put(R.string.cancelled_to_open, 997);
        index.put(R.string.only_read, 998);
        index.put(R.string.search_no_condition, 999);
        index.put(R.string.path_create_error, 1000);
        index.put(
                R.string.es_net_select_message, 1001);
        index.put(
                R.string.preference_download_dir, 1002);
        index.put(
                R.string.preference_tools_app, 1003);
        index.put(R.string.anyone, 1004);
        index.put(R.string.net_msg_ftp_off, 1005);
        index.put(R.string.toast_download_first, 1006);
        index.put(R.string.upgrade_checking, 1007);
        index.put(
                R.string.clean_prefer_success, 1008);
        index.put(R.string.guideline_longpress_to_edit, 1009);
        index.put(
                R.string.error_playlist_exists, 1010);
        index.put(
                R.string.audio_delete_list, 1011);
        index.put(R.string.network_enable_ssl, 1012);
        index.put(
                R.string.pic_logout_confirm, 1013);
        index.put(R.string.action_move_to, 1014);
        index.put(
                R.string.apk_notify_un_num_succ, 1015);
        index.put(
                R.string.progress_connecting, 1016);
        index.put(R.string.action_refresh, 1017);
        index.put(R.string.all_songs, 1018);
        index.put(
                R.string.pick_and_return_file_title, 1019);
        index.put(R.string.video_btn_txt, 1020);
        index.put(
                R.string.recommend_button_upgrade, 1021);
        index.put(
                R.string.window_name_search, 1022);
        index.put(
                R.string.file_play_notify, 1023);
        index.put(
                R.string.preference_root_settings_mount, 1024);
        index.put(R.string.location_server, 1025);
        index.put(
                R.string.diskusage_graphic_summary, 1026);
        index.put(R.string.progress_cancel, 1027);
        index.put(
                R.string.ssl_error_id_mismatch, 1028);
        index.put(R.string.permission_user, 1029);
        index.put(R.string.task_detail, 1030);
        index.put(
                R.string.theme_text_color, 1031);
        index.put(
                R.string.gesture_open_folder_prefix, 1032);
        index.put(
                R.string.preference_ftpsvr_port_change_toast, 1033);
        index.put(
                R.string.toast_same_list_n, 1034);
        index.put(R.string.color_white, 1035);
        index.put(R.string.facebook, 1036);
        index.put(
                R.string.wifi_interact_in_network, 1037);
        index.put(
                R.string.es_net_target_waiting, 1038);
        index.put(R.string.shake_sensitivity_title, 1039);
        index.put(
                R.string.app_download_manager, 1040);
        index.put(R.string.date_days, 1041);
        index.put(
                R.string.search_in_music_album, 1042);
        index.put(
                R.string.bluetooth_not_supported_in_android_16, 1043);
        index.put(
                R.string.object_created_async_msg, 1044);
        index.put(R.string.not_show_alert_again, 1045);
        index.put(
                R.string.gesture_set_postion_toast, 1046);
        index.put(
                R.string.noteeditor_load_error, 1047);
        index.put(R.string.preference_cache_title, 1048);
        index.put(R.string.input_setting, 1049);
        index.put(R.string.shortcut_title, 1050);
        index.put(R.string.privacy_title, 1051);
        index.put(R.string.action_create, 1052);
        index.put(
                R.string.preference_root_settings_onekey_backup_appdata, 1053);
        index.put(
                R.string.sugarsync_magic_briefcase, 1054);
        index.put(
                R.string.wait_open_remotely, 1055);
        index.put(R.string.message_confirm, 1056);
        index.put(R.string.progress_playing, 1057);
        index.put(
                R.string.preference_hidden_file_summary, 1058);
        index.put(
                R.string.preference_ftpsvr_create_shortcut_title, 1059);
        index.put(
                R.string.net_reg_error_verify_code_error, 1060);
        index.put(
                R.string.image_explore_album, 1061);
        index.put(R.string.action_receive, 1062);
        index.put(R.string.cannot_search, 1063);
        index.put(R.string.hide_clipboard, 1064);
        index.put(R.string.tool_disks, 1065);
        index.put(R.string.wifi_setup_error, 1066);
        index.put(R.string.error_oauth_get_url, 1067);
        index.put(
                R.string.app_manager_backup_old_version, 1068);
        index.put(
                R.string.net_passwd_confirm, 1069);
        index.put(R.string.preference_net_passwd_title, 1070);
        index.put(
                R.string.noteeditor_discard, 1071);
        // Calling remove on the returned map marks the slot as deleted rather than shifting the
        // arrays at once. Compaction happens on the next operation that needs dense arrays, such
        // as a growing put, size or iteration, so removals after building cost little until then.
        index.put(R.string.menu_setbk, 1072);
        index.put(R.string.button_label_multi_window, 1073);
        index.put(
                R.string.preference_hide_list_summary, 1074);
        index.put(R.string.menu_comment, 1075);
        index.put(R.string.bt_not_enabled, 1076);
        index.put(
                R.string.preference_cache_summary, 1077);
        index.put(R.string.sort_by_name, 1078);
        index.put(
                R.string.preference_auto_install_summary, 1079);
        index.put(
                R.string.open_root_description, 1080);
        index.put(
                R.string.gesture_start_app_prefix, 1081);
        index.put(
                R.string.progress_turning_on, 1082);
        index.put(
                R.string.msg_name_is_not_allowed, 1083);
        index.put(R.string.es_net_title, 1084);
        index.put(
                R.string.download_location, 1085);
        index.put(
                R.string.download_plugin_install_path_error, 1086);
        index.put(
                R.string.menu_addto_server_list, 1087);
        index.put(
                R.string.property_modified, 1088);
        index.put(R.string.details_image_model, 1089);
        index.put(
                R.string.download_sucessfully_message, 1090);
        index.put(
                R.string.preference_open_recycle_title, 1091);
        index.put(
                R.string.preference_root_settings, 1092);
        index.put(
                R.string.preference_recycle_settings_text, 1093);
        index.put(
                R.string.msg_create_playlist, 1094);
        index.put(
                R.string.gesture_action_group_common, 1095);
        index.put(
                R.string.video_player_delete_confirm, 1096);
        index.put(
                R.string.msg_finished_compressing_file, 1097);
        index.put(
                R.string.msg_failed_to_load_img, 1098);
        index.put(R.string.action_hide, 1099);
        index.put(
                R.string.operation_file_created, 1100);
        index.put(
                R.string.bluetooth_su_warning_message, 1101);
        index.put(
                R.string.post_comment_title, 1102);
        index.put(
                R.string.app_manager_reinstall_tips, 1103);
        index.put(
                R.string.sugarsync_web_archive, 1104);
        index.put(
                R.string.wifi_join_other_es_network, 1105);
        index.put(
                R.string.recommend_button_market_download, 1106);
        index.put(R.string.action_recycle, 1107);
        index.put(
                R.string.msg_file_has_spec_char, 1108);
        index.put(
                R.string.bt_class_audio_video, 1109);
        index.put(
                R.string.preference_net_password_setting, 1110);
        index.put(R.string.time_months, 1111);
        index.put(
                R.string.local_access_point_enabled, 1112);
        index.put(
                R.string.view_label_current_path, 1113);
        index.put(
                R.string.delete_local_file_warning, 1114);
        index.put(
                R.string.wifi_establishing_es_network, 1115);
        index.put(
                R.string.dialog_new_compression_password, 1116);
        index.put(
                R.string.preference_root_settings_onekey_uninstall, 1117);
        index.put(
                R.string.copy_sucessfully_message, 1118);
        index.put(
                R.string.diskusage_type_doc, 1119);
        // Last array, at slot 1120, with eight labels. Its first and last strings are identical to
        // the first and last strings of the size array near the top, so the two search pickers
        // share their end options. A caller must bounds-check positions against 8 here but against
        // 7 for the size array.
        index.put(R.array.search_condition_date, new String[]{"الكل",
                "اليوم", "أمس", "الأسبوع", "الشهر", "السنة",
                "> 1 سنة", "مخصص"});
        // Numbering resumes at 1121, one past the slot the date array took.
        index.put(R.string.action_copy_full, 1121);
        index.put(R.string.upgrade_net_error, 1122);
        index.put(
                R.string.msg_no_way_to_share_image, 1123);
        index.put(R.string.action_select_all, 1124);
        index.put(
                R.string.net_passwd_can_not_null, 1125);
        // Final value 1126 is capacity minus one. After this put the map holds 1127 entries when
        // all keys are distinct, and the preallocated arrays are exactly filled.
        index.put(
                R.string.wifi_es_network_established_withid, 1126);
        // Returns the map itself, with no copy or wrapper, so the caller holds the only reference.
        // Changes the caller makes never reach other callers, because each call built its own map
        // and arrays.
        return index;
    }
}
