/*
 * Application subclass that, in onCreate, fills the static fields the rest of the app reads:
 * context, preferences, a Volley request queue, a main-thread handler, an inflater, the light font
 * and the printer library's context. The URL methods join API_HOST_NAME with a path each time they
 * are called, so they follow the host IniDownloader sets; until then they return bare relative
 * paths such as "api/Login".
 */
package com.cyririo.kasa.ghollak;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.core.content.res.ResourcesCompat;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import net.posprinter.IDeviceConnection;
import net.posprinter.POSConnect;

public class Master extends Application {

    /**
     * The settings and update server. Its address is a setting: the system property
     * ghollak.server points it elsewhere, for example at this machine.
     */
    public static final String UPDATE_SERVER = System.getProperty("ghollak.server", "http://203.0.113.10:808");
    /**
     * Fixed once, when the class is first loaded, from UPDATE_SERVER.
     */
    public static final String Ini_URL = UPDATE_SERVER + "/app/kassa/ghollak_enumeration/settings.ini";

    /** The API's base address, ending in "/", set by IniDownloader from the settings file. */
    public static String API_HOST_NAME = "";

    /**
     * These stay null until onCreate runs; code that reads them earlier, such as a static
     * initialiser, gets null.
     */
    public static Context MASTER_CONTEXT;
    public static SharedPreferences PREFERENCES;
    public static RequestQueue REQUEST_QUEUE;
    public static Handler HANDLER;
    public static LayoutInflater LAYOUT_INFLATER;
    public static Typeface MAIN_FONT_LIGHT;

    private static Master instance;
    /**
     * The printer connection shared between screens through getInstance; it holds whatever was
     * last set and is not closed here.
     */
    private IDeviceConnection curConnect;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MASTER_CONTEXT = getApplicationContext();
        // Named after the package and private to this app; VerificationCodeActivity stores
        // LOGGED_IN and MOBILE_NUM here.
        PREFERENCES = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        REQUEST_QUEUE = Volley.newRequestQueue(this);
        HANDLER = new Handler(Looper.getMainLooper());
        LAYOUT_INFLATER = LayoutInflater.from(this);
        MAIN_FONT_LIGHT = ResourcesCompat.getFont(this, R.font.iransans_light);
        // Stores the application context so POSConnect.getAppCtx returns it from here on.
        POSConnect.init(this);
    }

    public static Master getInstance() {
        return instance;
    }

    public IDeviceConnection getCurConnect() {
        return curConnect;
    }

    public void setCurConnect(IDeviceConnection connect) {
        curConnect = connect;
    }

    /**
     * Each of these methods differs only in the path appended; for example LOGIN_URL() gives
     * API_HOST_NAME followed by "api/Login".
     */
    public static String Ping_URL() { return API_HOST_NAME + "api/Ping"; }
    public static String LOGIN_URL() { return API_HOST_NAME + "api/Login"; }
    public static String CHECK_CODE_URL() { return API_HOST_NAME + "api/Check_Code"; }
    public static String Get_UnCounted_Gholaks() { return API_HOST_NAME + "api/Get_UnCounted_Gholaks"; }
    public static String Get_UnCounted_Gholaks_2() { return API_HOST_NAME + "api/Get_UnCounted_Gholaks_2"; }
    public static String GET_Ghollak_Details_URL() { return API_HOST_NAME + "api/GET_Ghollak_Details"; }
    public static String GET_Ghollak_Details_With_NO_URL() { return API_HOST_NAME + "api/GET_Ghollak_Details_With_NO"; }
    public static String Add_With_BarCode() { return API_HOST_NAME + "api/Add_With_BarCode"; }
    public static String Add_With_BarCode2() { return API_HOST_NAME + "api/Add_With_BarCode2"; }
    public static String Add_With_ShortLink() { return API_HOST_NAME + "api/Add_With_ShortLink"; }
    public static String Delete_Ghollak_1() { return API_HOST_NAME + "api/Delete_Ghollak_1"; }
    public static String Delete_Ghollak_2() { return API_HOST_NAME + "api/Delete_Ghollak_2"; }
    public static String Save_Ghollak() { return API_HOST_NAME + "api/Save_Ghollak"; }
    public static String Save_Ghollak_2() { return API_HOST_NAME + "api/Save_Ghollak_2"; }
    public static String Get_Counted_Gholaks() { return API_HOST_NAME + "api/Get_Counted_Gholaks"; }
}
