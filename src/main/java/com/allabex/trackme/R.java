package com.allabex.trackme;

public final class R {
    public static final class attr {
        /**  Specifies the type of map to be displayed
         .
          <p>Must be one of the following constant values.</p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<colgroup align="left" />
<thead>
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
</thead>
<tr><td><code>none</code></td><td><code>0</code></td><td></td></tr>
<tr><td><code>normal</code></td><td><code>1</code></td><td></td></tr>
<tr><td><code>satellite</code></td><td><code>2</code></td><td></td></tr>
<tr><td><code>terrain</code></td><td><code>3</code></td><td></td></tr>
<tr><td><code>hybrid</code></td><td><code>4</code></td><td></td></tr>
</table>

         */
        public static final int mapType = 0x7f010000;
        /**  Specifies the direction the map is pointing in, in degrees clockwise from north .
         */
        public static final int cameraBearing = 0x7f010001;
        /**  Specifies the latitude of the map's target location.
             <p>See {@link com.google.android.gms.maps.model.LatLng LatLng} for the range of
             supported latitude values.
         */
        public static final int cameraTargetLat = 0x7f010002;
        /**  Specifies the longitude of the map's target location
             <p>See {@link com.google.android.gms.maps.model.LatLng LatLng} for the range of
             supported longitude values.
         */
        public static final int cameraTargetLng = 0x7f010003;
        /**  Specifies the angle of the camera from the nadir (directly facing the Earth), in
             degrees. 0 is straight down, 90 is parallel to the ground.
         */
        public static final int cameraTilt = 0x7f010004;
        /**  Specifies the zoom level for the map
             <p>See {@link com.google.android.gms.maps.model.CameraPosition
             CameraPosition} for a description of zoom levels.
         */
        public static final int cameraZoom = 0x7f010005;
        /**  Specifies whether to show the compass .
         */
        public static final int uiCompass = 0x7f010006;
        /**  Specifies whether rotate gestures should be enabled .
         */
        public static final int uiRotateGestures = 0x7f010007;
        /**  Specifies whether scroll gestures should be enabled .
         */
        public static final int uiScrollGestures = 0x7f010008;
        /**  Specifies whether tilt gestures should be enabled .
         */
        public static final int uiTiltGestures = 0x7f010009;
        /**  Specified whether zoom controls should be enabled .
         */
        public static final int uiZoomControls = 0x7f01000a;
        /**  Specifies whether zoom gestures should be enabled .
         */
        public static final int uiZoomGestures = 0x7f01000b;
        public static final int useViewLifecycle = 0x7f01000c;
        /**  Specifies whether the map should be rendered above the app window
         */
        public static final int zOrderOnTop = 0x7f01000d;
    }
    public static final class color {
        public static final int common_action_bar_splitter = 0x7f040009;
        public static final int common_signin_btn_dark_text_default = 0x7f040000;
        public static final int common_signin_btn_dark_text_disabled = 0x7f040002;
        public static final int common_signin_btn_dark_text_focused = 0x7f040003;
        public static final int common_signin_btn_dark_text_pressed = 0x7f040001;
        public static final int common_signin_btn_default_background = 0x7f040008;
        public static final int common_signin_btn_light_text_default = 0x7f040004;
        public static final int common_signin_btn_light_text_disabled = 0x7f040006;
        public static final int common_signin_btn_light_text_focused = 0x7f040007;
        public static final int common_signin_btn_light_text_pressed = 0x7f040005;
        public static final int common_signin_btn_text_dark = 0x7f04000a;
        public static final int common_signin_btn_text_light = 0x7f04000b;
    }
    public static final class dimen {
        public static final int padding_large = 0x7f080002;
        public static final int padding_medium = 0x7f080001;
        public static final int padding_small = 0x7f080000;
    }
    public static final class drawable {
        public static final int common_signin_btn_icon_dark = 0x7f020000;
        public static final int common_signin_btn_icon_disabled_dark = 0x7f020001;
        public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f020002;
        public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020003;
        public static final int common_signin_btn_icon_disabled_light = 0x7f020004;
        public static final int common_signin_btn_icon_focus_dark = 0x7f020005;
        public static final int common_signin_btn_icon_focus_light = 0x7f020006;
        public static final int common_signin_btn_icon_light = 0x7f020007;
        public static final int common_signin_btn_icon_normal_dark = 0x7f020008;
        public static final int common_signin_btn_icon_normal_light = 0x7f020009;
        public static final int common_signin_btn_icon_pressed_dark = 0x7f02000a;
        public static final int common_signin_btn_icon_pressed_light = 0x7f02000b;
        public static final int common_signin_btn_text_dark = 0x7f02000c;
        public static final int common_signin_btn_text_disabled_dark = 0x7f02000d;
        public static final int common_signin_btn_text_disabled_focus_dark = 0x7f02000e;
        public static final int common_signin_btn_text_disabled_focus_light = 0x7f02000f;
        public static final int common_signin_btn_text_disabled_light = 0x7f020010;
        public static final int common_signin_btn_text_focus_dark = 0x7f020011;
        public static final int common_signin_btn_text_focus_light = 0x7f020012;
        public static final int common_signin_btn_text_light = 0x7f020013;
        public static final int common_signin_btn_text_normal_dark = 0x7f020014;
        public static final int common_signin_btn_text_normal_light = 0x7f020015;
        public static final int common_signin_btn_text_pressed_dark = 0x7f020016;
        public static final int common_signin_btn_text_pressed_light = 0x7f020017;
        public static final int ic_action_search = 0x7f020018;
        public static final int ic_launcher = 0x7f020019;
        public static final int ic_launcher_web = 0x7f02001a;
        public static final int ic_plusone_medium_off_client = 0x7f02001b;
        public static final int ic_plusone_small_off_client = 0x7f02001c;
        public static final int ic_plusone_standard_off_client = 0x7f02001d;
        public static final int ic_plusone_tall_off_client = 0x7f02001e;
        public static final int logo_gps = 0x7f02001f;
        public static final int moradomini = 0x7f020020;
        public static final int newminiicon = 0x7f020021;
        public static final int redmini = 0x7f020022;
        public static final int rounded_edge = 0x7f020023;
        public static final int rundedbutton = 0x7f020024;
        public static final int tickmark = 0x7f020025;
        public static final int vehicles = 0x7f020026;
    }
    public static final class id {
        public static final int addresstxt = 0x7f050021;
        public static final int bottombar = 0x7f05000b;
        public static final int filter_btn = 0x7f050007;
        public static final int head_speed_layout = 0x7f050027;
        public static final int headingtxt = 0x7f050028;
        public static final int hybrid = 0x7f050004;
        public static final int hybrid_map_layout = 0x7f050019;
        public static final int hybridview_tick = 0x7f05001c;
        public static final int lastupdate_layout = 0x7f05002a;
        public static final int lat_txt = 0x7f050025;
        public static final int login_button_layout = 0x7f050011;
        public static final int login_go_btn = 0x7f050014;
        public static final int login_password_txt = 0x7f050010;
        public static final int login_remember_blank = 0x7f050012;
        public static final int login_remember_tick = 0x7f050013;
        public static final int login_username_txt = 0x7f05000f;
        public static final int logout_btn = 0x7f050006;
        public static final int long_txt = 0x7f050026;
        public static final int longlat_layout = 0x7f050024;
        public static final int map = 0x7f050017;
        public static final int map_btn = 0x7f05000c;
        public static final int menu_settings = 0x7f05002f;
        public static final int none = 0x7f050000;
        public static final int normal = 0x7f050001;
        public static final int rememberme_layout = 0x7f05001a;
        public static final int rememberme_tick = 0x7f05001d;
        public static final int satellite = 0x7f050002;
        public static final int selectlist_item = 0x7f05002e;
        public static final int settings_btn = 0x7f05000e;
        public static final int settingsview = 0x7f050018;
        public static final int showtrack_layout = 0x7f05001b;
        public static final int showtrack_tick = 0x7f05001e;
        public static final int showtrackbtn = 0x7f050023;
        public static final int showvehicles_tick = 0x7f050009;
        public static final int speed_txt = 0x7f050029;
        public static final int streetview_layout = 0x7f050020;
        public static final int streetviewbtn = 0x7f050022;
        public static final int terrain = 0x7f050003;
        public static final int textView1 = 0x7f050015;
        public static final int textView2 = 0x7f050016;
        public static final int topbar = 0x7f050005;
        public static final int updatetxt = 0x7f05002b;
        public static final int vehicle_btn = 0x7f05000d;
        public static final int vehicleidtxt = 0x7f05001f;
        public static final int vehicleimage = 0x7f05002c;
        public static final int vehiclelist = 0x7f05000a;
        public static final int vehiclename_txt = 0x7f050008;
        public static final int vehiclespeed_txt = 0x7f05002d;
    }
    public static final class integer {
        public static final int google_play_services_version = 0x7f070000;
    }
    public static final class layout {
        public static final int filter_activity = 0x7f030000;
        public static final int login_activity = 0x7f030001;
        public static final int map_view = 0x7f030002;
        public static final int settings_activity = 0x7f030003;
        public static final int vehicledetails = 0x7f030004;
        public static final int vehiclelist_activity = 0x7f030005;
        public static final int vehiclelist_item = 0x7f030006;
    }
    public static final class menu {
        public static final int activity_main = 0x7f0a0000;
    }
    public static final class string {
        public static final int app_name = 0x7f060019;
        public static final int auth_client_needs_enabling_title = 0x7f060014;
        public static final int auth_client_needs_installation_title = 0x7f060015;
        public static final int auth_client_needs_update_title = 0x7f060016;
        public static final int auth_client_play_services_err_notification_msg = 0x7f060017;
        public static final int auth_client_requested_by_msg = 0x7f060018;
        public static final int auth_client_using_bad_version_title = 0x7f060013;
        public static final int common_google_play_services_enable_button = 0x7f060006;
        public static final int common_google_play_services_enable_text = 0x7f060005;
        public static final int common_google_play_services_enable_title = 0x7f060004;
        public static final int common_google_play_services_install_button = 0x7f060003;
        public static final int common_google_play_services_install_text_phone = 0x7f060001;
        public static final int common_google_play_services_install_text_tablet = 0x7f060002;
        public static final int common_google_play_services_install_title = 0x7f060000;
        public static final int common_google_play_services_invalid_account_text = 0x7f06000c;
        public static final int common_google_play_services_invalid_account_title = 0x7f06000b;
        public static final int common_google_play_services_network_error_text = 0x7f06000a;
        public static final int common_google_play_services_network_error_title = 0x7f060009;
        public static final int common_google_play_services_unknown_issue = 0x7f06000d;
        public static final int common_google_play_services_unsupported_text = 0x7f06000f;
        public static final int common_google_play_services_unsupported_title = 0x7f06000e;
        public static final int common_google_play_services_update_button = 0x7f060010;
        public static final int common_google_play_services_update_text = 0x7f060008;
        public static final int common_google_play_services_update_title = 0x7f060007;
        public static final int common_signin_button_text = 0x7f060011;
        public static final int common_signin_button_text_long = 0x7f060012;
        public static final int hello_world = 0x7f06001a;
        public static final int menu_settings = 0x7f06001b;
        public static final int title_activity_main = 0x7f06001c;
    }
    public static final class style {
        public static final int AppTheme = 0x7f090000;
        public static final int custom_progress_dialog = 0x7f090001;
    }
    public static final class styleable {
        /** Attributes that can be used with a GoogleMapOptions.
           @see #MapAttrs_cameraBearing
           @see #MapAttrs_cameraTargetLat
           @see #MapAttrs_cameraTargetLng
           @see #MapAttrs_cameraTilt
           @see #MapAttrs_cameraZoom
           @see #MapAttrs_mapType
           @see #MapAttrs_uiCompass
           @see #MapAttrs_uiRotateGestures
           @see #MapAttrs_uiScrollGestures
           @see #MapAttrs_uiTiltGestures
           @see #MapAttrs_uiZoomControls
           @see #MapAttrs_uiZoomGestures
           @see #MapAttrs_useViewLifecycle
           @see #MapAttrs_zOrderOnTop
         */
        public static final int[] MapAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d
        };
        /**  Specifies the direction the map is pointing in, in degrees clockwise from north .
         */
        public static final int MapAttrs_cameraBearing = 1;
        /**  Specifies the latitude of the map's target location.
         */
        public static final int MapAttrs_cameraTargetLat = 2;
        /**  Specifies the longitude of the map's target location
         */
        public static final int MapAttrs_cameraTargetLng = 3;
        /**  Specifies the angle of the camera from the nadir (directly facing the Earth), in
             degrees.
         */
        public static final int MapAttrs_cameraTilt = 4;
        /**  Specifies the zoom level for the map
         */
        public static final int MapAttrs_cameraZoom = 5;
        /**  Specifies the type of map to be displayed .
         */
        public static final int MapAttrs_mapType = 0;
        /**  Specifies whether to show the compass .
         */
        public static final int MapAttrs_uiCompass = 6;
        /**  Specifies whether rotate gestures should be enabled .
         */
        public static final int MapAttrs_uiRotateGestures = 7;
        /**  Specifies whether scroll gestures should be enabled .
         */
        public static final int MapAttrs_uiScrollGestures = 8;
        /**  Specifies whether tilt gestures should be enabled .
         */
        public static final int MapAttrs_uiTiltGestures = 9;
        /**  Specified whether zoom controls should be enabled .
         */
        public static final int MapAttrs_uiZoomControls = 10;
        /**  Specifies whether zoom gestures should be enabled .
         */
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        /**  Specifies whether the map should be rendered above the app window
         */
        public static final int MapAttrs_zOrderOnTop = 13;
    };
}
