// Plain stand-in for the ad SDK's image: a local path that loads nothing.
package com.bytedance.sdk.openadsdk;

public class TTImage {
    private final int width;
    private final int height;
    private final String url;

    public TTImage(int width, int height, String url) {
        this.width = width;
        this.height = height;
        this.url = url;
    }

    public String getImageUrl() {
        return url;
    }

    public boolean isValid() {
        return width > 0 && height > 0 && url != null && !url.isEmpty();
    }
}
