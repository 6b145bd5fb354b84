/*
 * Holds a hard-coded catalog of apps, each with an icon resource, a name, a short description, a
 * rating and a package name. The catalog is built once, when the class is first initialised. Each
 * entry is a mutable bean with plain getters and setters.
 */
package com.zenrovia.developerapps;

import android.support.annotation.DrawableRes;

import java.util.ArrayList;
import java.util.List;

public class ApplicationInfo {
    /**
     * Shared by every caller and filled by the static block below, in the order of its add calls.
     * It is package-private and mutable, so any change made to it is seen by all readers.
     */
    static List<ApplicationInfo> apps;

    static {
        apps = new ArrayList<>();
        // Constructor arguments run icon, name, short description, rating, package name, so the
        // rating comes before the package name.
        apps.add(new ApplicationInfo(R.drawable.pdf_utility,
                "Gudang Anime",
                "Kumpulan Film anime terupdate",
                3.8f, "com.galrilio.indoanime.animesubindo"));
        apps.add(new ApplicationInfo(R.drawable.dup_file_finders,
                "Layarkaca XXI BLUE",
                "Kumpulan Film film terupdate dengan kualitas tinggi.",
                4.0f, "com.layarkaca21_xxi.ganool.cinemaindo.nontonmovie"));
        apps.add(new ApplicationInfo(R.drawable.hasoto,
                "Drakor Sub Indo",
                "Kumpulan Film Drama Korea terbatu dengan kualitas tinggi",
                4.9f, "exclusive.space.wikii.drakorindo2"));
        apps.add(new ApplicationInfo(R.drawable.white_noise, "Cara Menggambar kuda pony Lucu", "This application generates the Cara Menggambar kuda pony Lucu which help better sleep baby.", 4.4f, "com.galrilio.kudapony.com.mobileapps.apps.LearnToDraw.com.sampledev.little"));
        apps.add(new ApplicationInfo(R.drawable.whiteboard,
                "Whiteboard",
                "Powerful tool to help people sketch on phones, demonstrate your ideas, keep temporary notes.",
                3.5f, "com.galrilio.whiteboard.papantulis"));
    }

    private String appName;
    private String shortDesc;
    /**
     * The constructor never sets this, so it stays null until setLongDesc is called.
     */
    private String longDesc;
    private String packageName;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }

    /**
     * Stored exactly as given, with no range check.
     */
    private float rating;
    /**
     * The annotation lets lint check that only drawable resource ids are passed in.
     */
    @DrawableRes
    private int icon;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public String getLongDesc() {
        return longDesc;
    }

    public void setLongDesc(String longDesc) {
        this.longDesc = longDesc;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    /**
     * Sets every field except longDesc.
     */
    public ApplicationInfo(@DrawableRes int icon, String appName, String shortDesc, float rating, String packageName) {
        this.icon = icon;
        this.shortDesc = shortDesc;
        this.rating = rating;
        this.appName = appName;
        this.packageName = packageName;
    }
}
