/*
 * Event wrapping a list of segments; the getter returns the exact list that was passed in.
 */
package com.beldebex.remote.managers.internet.events;

import com.beldebex.remote.managers.internet.models.deviceControl.OneSegment;

import java.util.ArrayList;
import java.util.List;

public class SegmentsLoadEvent {

    /**
     * The constructor replaces this empty default list at once, so a null argument leaves the
     * field null.
     */
    private List<OneSegment> segmentList = new ArrayList<>();

    public SegmentsLoadEvent(List<OneSegment> segmentList) {
        this.segmentList = segmentList;
    }

    public List<OneSegment> getSegmentList() {
        return segmentList;
    }
}
