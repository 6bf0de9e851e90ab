package com.beldebex.remote.managers.internet.models.profiles.dsl;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Map;

/**
 * One DSL operating mode's capabilities. The captions map holds, per element tag, the (name,
 * caption) pairs in document order; the getter returns the map itself, not a copy.
 */
public class Capability {

    private String caption;
    private String category;
    private Map<String, ArrayList<Pair<String, String>>> captions;

    public Capability(String caption, String category, Map<String, ArrayList<Pair<String, String>>> captions) {
        this.caption = caption;
        this.category = category;
        this.captions = captions;
    }

    public Map<String, ArrayList<Pair<String, String>>> getCaptions() {
        return captions;
    }

}
