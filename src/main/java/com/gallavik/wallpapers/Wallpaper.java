package com.gallavik.wallpapers;

// One wallpaper: its asset path, which getAssets().open accepts.
public class Wallpaper {

    /**
     * Relative to the assets root, as in imagesGame/wallpaper1.png.
     */
    private final String name;

    public Wallpaper(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
