/*
 * Holds the app's constants: backend endpoint URLs and the JSON and field key names used to read
 * server responses. Every URL is built by string concatenation from SOURCE_SERVER and SOURCE_CODES
 * once, when the class is initialised. There are no instance fields; apart from a shared counter,
 * everything is a fixed string.
 */
package com.zalbetix.Utilitylebot;

import java.io.Serializable;

/**
 * Only static members exist and static fields are not part of a serialized form, so a serialized
 * instance carries no data.
 */
public class DataUtility implements Serializable {

    private static final long serialVersionUID = 1L;

    // Base URL of the backend server; the system property source.server points it elsewhere
    public static String SOURCE_SERVER = System.getProperty("source.server", "https://movie-server.example/app/");

    /**
     * SOURCE_SERVER and SOURCE_CODES are not final, but every URL below is a final field computed
     * once at class initialisation. Reassigning either of them later changes none of those URLs.
     * The source.server property therefore has to be set before this class is first loaded.
     */
    public static String SOURCE_CODES = "com.zalbetix.boxhdfree";
    public static final String LOCATION_IMAGE = SOURCE_SERVER + "images/";

    public static final String DATAADS = SOURCE_SERVER + "setting.json";
    /**
     * The URLs ending in "=" expect the caller to append a value, which goes in exactly as given
     * with no encoding done here. For example, CATEGORY_ITEM_URL + 5 gives the base URL followed
     * by "api.php?kod=com.zalbetix.boxhdfree&cat_id=5".
     */
    public static final String CATEGORY_ITEM_URL = SOURCE_SERVER + "api.php?kod=" + SOURCE_CODES + "&cat_id=";
    public static final String CATEGORY_LINK = SOURCE_SERVER + "api.php?kod=" + SOURCE_CODES;
    public static final String ADDRESS_SEARCH = SOURCE_SERVER + "api.php?kod=" + SOURCE_CODES + "&search=";

    public static final String REPORT_URL = SOURCE_SERVER + "api.php?kod=" + SOURCE_CODES + "&name=";

    public static final String SINGLE_CHANNEL_URL = SOURCE_SERVER + "api.php?kod=" + SOURCE_CODES + "&channel_id=";
    /**
     * These endpoints add a bare flag parameter that carries no value.
     */
    public static final String HOME_URL = SOURCE_SERVER + "api.php?kod=" + SOURCE_CODES + "&home";
    public static final String APLICATION_SETTING = SOURCE_SERVER + "api.php?kod=" + SOURCE_CODES + "&app_details";
    public static final String NEW_UPDATE = SOURCE_SERVER + "api.php?kod=" + SOURCE_CODES + "&latest";
    public static final String FEATUREDDATA = SOURCE_SERVER + "api.php?kod=" + SOURCE_CODES + "&featured";

    /**
     * A fixed external address not derived from SOURCE_SERVER, so the source.server property does
     * not affect it.
     */
    public static final String CEKIPHOST = "http://www.ip-api.com/json";

    /**
     * A mutable process-wide counter starting at 0; nothing in this class changes it.
     */
    public static int AD_COUNT = 0;

    public static final String MSG = "msg";


    // API keys
    public static final String HOME_APP_ARRAY = "app";

    /**
     * Key names are matched exactly against the server's JSON, so mixed case such as
     * "Comedy_channels" must stay as the server spells it.
     */
    public static final String FIRST_LATEST_ARRAY = "latest_channels";
    public static final String FIRST_RANDOM_ARRAY = "random_channels";
    public static final String FIRST_POPULAR_ARRAY = "featured_channels";
    public static final String FIRST_ACTION_ARRAY = "action_channels";
    public static final String FIRST_ADVENTURE_ARRAY = "adventure_channels";
    public static final String FIRST_ANIMATION_ARRAY = "animation_channels";
    public static final String FIRST_Comedy_ARRAY = "Comedy_channels";
    public static final String FIRST_Crime_ARRAY = "Crime_channels";
    public static final String FIRST_Fantasy_ARRAY = "Fantasy_channels";
    public static final String FIRST_Horror_ARRAY = "Horror_channels";
    public static final String FIRST_Mistery_ARRAY = "Mistery_channels";
    public static final String FIRST_BIODOC_ARRAY = "biodoc_channels";
    public static final String FIRST_SCIFI_ARRAY = "scifi_channels";
    public static final String FIRST_Thriller_ARRAY = "Thriller_channels";
    public static final String FIRST_ww_ARRAY = "ww_channels";
    public static final String FIRST_fh_ARRAY = "fh_channels";
    public static final String FIRST_sm_ARRAY = "sm_channels";
    public static final String FIRST_drarom_ARRAY = "drarom_channels";

    public static final String FIRST_weekend_ARRAY = "weekend_channels";




    // CATEGORY

    public static final String HOME_CATEGORY_ARRAY = "category_list";
    /**
     * CID_CHANNEL equals the cat_id query parameter name used in CATEGORY_ITEM_URL, while CAT_CID
     * is the separate key "cid".
     */
    public static final String CAT_NAME = "category_name";
    public static final String CID_CHANNEL = "cat_id";
    public static final String CAT_CID = "cid";


    // CHANNEL
    public static final String ARRAY_NAME = "CINEMO";
    /**
     * Field names read from each channel object in a response.
     */
    public static final String ID_CHANNEL = "id";
    public static final String CAT_IMAGE = "category_image";
    public static final String TITLE_CHANNEL = "channel_title";
    public static final String IMAGE_CHANNEL = "channel_thumbnail";
    public static final String QUALITY_CHANNEL = "channel_quality";
    public static final String URL_CHANNEL = "channel_url";
    public static final String SUBTITLE_CHANNEL = "channel_subtitle";
    public static final String DESC_CHANNEL = "channel_desc";
    public static final String DIRECTOR_CHANNEL = "channel_director";
    public static final String YEAR_CHANNEL = "year";
    public static final String count_show = "count_show";

    // APP SETTING

    public static final String dmca = "app_description";
    public static final String privacy = "app_privacy_policy";


    // UPDATE
    public static final String UPDATE_ARRAY = "update_list";
    /**
     * Keys for entries inside the update_list array.
     */
    public static final String UPDATE_PIC = "update_gambar";
    public static final String UPDATE_LINK = "update_link";

    public static final String Message = "message";
    public static final String Link = "link";


}
