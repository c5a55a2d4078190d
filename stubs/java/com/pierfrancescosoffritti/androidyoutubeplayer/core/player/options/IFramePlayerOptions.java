// Stand-in for android-youtube-player's IFramePlayerOptions (the served versions have no
// Builder(Context)), written for this project: the iframe parameters by name.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options;

import android.content.Context;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class IFramePlayerOptions {
    private final Map<String, Integer> params;

    private IFramePlayerOptions(Map<String, Integer> params) {
        this.params = Collections.unmodifiableMap(new LinkedHashMap<>(params));
    }

    public Map<String, Integer> getParams() {
        return params;
    }

    @Override
    public String toString() {
        return params.toString();
    }

    public static final class Builder {
        private final Map<String, Integer> params = new LinkedHashMap<>();

        /**
         * The context is ignored and the map starts empty, so getParams() holds only what was set
         * here, unlike the library's builder, which starts with default iframe parameters.
         */
        public Builder(Context context) {
        }

        public Builder controls(int controls) {
            params.put("controls", controls);
            return this;
        }

        public Builder rel(int rel) {
            params.put("rel", rel);
            return this;
        }

        public Builder ivLoadPolicy(int ivLoadPolicy) {
            params.put("iv_load_policy", ivLoadPolicy);
            return this;
        }

        public Builder ccLoadPolicy(int ccLoadPolicy) {
            params.put("cc_load_policy", ccLoadPolicy);
            return this;
        }

        public IFramePlayerOptions build() {
            return new IFramePlayerOptions(params);
        }
    }
}
