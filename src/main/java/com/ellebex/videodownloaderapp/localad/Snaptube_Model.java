/*
 * Holds one entry of remote ad and link settings as plain public string fields. SplashScreen fills
 * them through the setters, and other screens read the fields directly. Each setter only assigns
 * its field and returns nothing, so calls cannot be chained. A field that is never set stays null.
 */
package com.ellebex.videodownloaderapp.localad;

/**
 * One entry of the remote ad settings that SplashScreen fetches; the other screens read its fields.
 */
public class Snaptube_Model {

    /**
     * Every value is a string, including the switches. The home tests set the check_ad_ fields to
     * network names such as "fb", "admob" or "off". The numbered packagename and imagurl fields
     * come in five matching pairs.
     */
    public String admob_appid, admob_splash_interid, admob_inter_id, admob_nativeid, gamezop_url,
            check_gamezop_btn, privicy, moreapps, check_ad_banner, check_ad_native, check_ad_splash,
            check_ad_getstarted, check_ad_tapto_start, check_ad_adviewexit, check_ad_video_act,
            check_ad_main_inter, fb_inter, native_banner, fb_native, packagename1, packagename2,
            packagename3, packagename4, packagename5, imagurl1, imagurl2, imagurl3, imagurl4, imagurl5;

    public void setAdmob_appid(String admob_appid) {
        this.admob_appid = admob_appid;
    }

    public void setAdmob_splash_interid(String admob_splash_interid) {
        this.admob_splash_interid = admob_splash_interid;
    }

    public void setAdmob_inter_id(String admob_inter_id) {
        this.admob_inter_id = admob_inter_id;
    }

    public void setAdmob_nativeid(String admob_nativeid) {
        this.admob_nativeid = admob_nativeid;
    }

    public void setGamezop_url(String gamezop_url) {
        this.gamezop_url = gamezop_url;
    }

    public void setCheck_gamezop_btn(String check_gamezop_btn) {
        this.check_gamezop_btn = check_gamezop_btn;
    }

    /**
     * The home More menu opens this link as its privacy page. When no settings entry exists, the
     * menu shows a toast instead.
     */
    public void setPrivicy(String privicy) {
        this.privicy = privicy;
    }

    public void setMoreapps(String moreapps) {
        this.moreapps = moreapps;
    }

    public void setCheck_ad_banner(String check_ad_banner) {
        this.check_ad_banner = check_ad_banner;
    }

    /**
     * The home tests set this and three other check_ad_ fields to the same network name to pick
     * one network for the home screen.
     */
    public void setCheck_ad_native(String check_ad_native) {
        this.check_ad_native = check_ad_native;
    }

    public void setCheck_ad_splash(String check_ad_splash) {
        this.check_ad_splash = check_ad_splash;
    }

    public void setCheck_ad_getstarted(String check_ad_getstarted) {
        this.check_ad_getstarted = check_ad_getstarted;
    }

    /**
     * Set to "fb" in the admob-main-interstitial-only case of the home tests, so that the admob
     * tap-to-start ad is never created.
     */
    public void setCheck_ad_tapto_start(String check_ad_tapto_start) {
        this.check_ad_tapto_start = check_ad_tapto_start;
    }

    public void setCheck_ad_adviewexit(String check_ad_adviewexit) {
        this.check_ad_adviewexit = check_ad_adviewexit;
    }

    public void setCheck_ad_video_act(String check_ad_video_act) {
        this.check_ad_video_act = check_ad_video_act;
    }

    /**
     * The only check_ad_ field the home tests switch to "admob" in that case, while the others
     * stay "fb".
     */
    public void setCheck_ad_main_inter(String check_ad_main_inter) {
        this.check_ad_main_inter = check_ad_main_inter;
    }

    public void setFb_inter(String fb_inter) {
        this.fb_inter = fb_inter;
    }

    public void setNative_banner(String native_banner) {
        this.native_banner = native_banner;
    }

    public void setFb_native(String fb_native) {
        this.fb_native = fb_native;
    }

    public void setPackagename1(String packagename1) {
        this.packagename1 = packagename1;
    }

    public void setPackagename2(String packagename2) {
        this.packagename2 = packagename2;
    }

    public void setPackagename3(String packagename3) {
        this.packagename3 = packagename3;
    }

    public void setPackagename4(String packagename4) {
        this.packagename4 = packagename4;
    }

    public void setPackagename5(String packagename5) {
        this.packagename5 = packagename5;
    }

    public void setImagurl1(String imagurl1) {
        this.imagurl1 = imagurl1;
    }

    public void setImagurl2(String imagurl2) {
        this.imagurl2 = imagurl2;
    }

    public void setImagurl3(String imagurl3) {
        this.imagurl3 = imagurl3;
    }

    public void setImagurl4(String imagurl4) {
        this.imagurl4 = imagurl4;
    }

    public void setImagurl5(String imagurl5) {
        this.imagurl5 = imagurl5;
    }
}
