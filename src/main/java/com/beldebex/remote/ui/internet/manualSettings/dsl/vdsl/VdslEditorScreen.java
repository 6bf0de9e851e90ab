/*
 * Declares the calls a presenter can make on the VDSL editor view and, through StateStrategyType
 * annotations, how each call is queued for views that attach later.
 */
package com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.remote.managers.internet.models.deviceControl.OneSegment;
import com.beldebex.remote.managers.internet.models.profiles.dsl.vdsl.OperatingMode;
import com.beldebex.remote.managers.internet.models.profiles.dsl.vdsl.VdslManagerProfile;
import com.beldebex.remote.ui.newui.IScreen;

import java.util.ArrayList;

/**
 * This type-level default applies only to methods declared here without their own annotation, and
 * each one declared here carries OneExecutionStateStrategy.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface VdslEditorScreen extends IScreen {
    /**
     * One-shot: a call made while detached reaches the next attached view once and is not pushed
     * again on later attaches.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void setProfileData(VdslManagerProfile profile, int psdMaskPosition, int segmentPosition);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setSegmentData(ArrayList<OneSegment> segmentArrayList);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setPsdMaskData(ArrayList<String> psdMasks);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onDataSaved();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setBlockVisibility(OperatingMode operatingMode);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showDescriptionError(int messageId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showIpAddressError(int messageId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showGatewayError(int messageId);

    /**
     * The state class mirrors this signature in ShowDnsErrorCommand, so both have to change
     * together.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showDnsError(int position, int messageId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showMtuError(int messageId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showPluggedStatus(boolean connected);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showSegmentError(int messageId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void clearErrors();

    /**
     * One-shot, so replay does not set the listeners again each time a view reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void setDataChangeListeners();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setDataVisibility(boolean isVisible);
}
