/*
 * Records each call made on the VDSL editor view as a command object and passes it on to every
 * attached view, so a presenter can call view methods even while no view is attached. Each public
 * method builds its nested ViewCommand and hands it to mViewCommands.beforeApply so the queue's
 * strategy can store it. Then, if any views exist, it invokes the same method on each of them and
 * finally calls afterApply so the strategy can drop the command. Commands left in the queue are
 * later replayed through their apply methods onto a view that attaches. The strategy class given
 * to each command's constructor decides how long it stays queued: one-shot for most,
 * replace-by-class for the two loading commands.
 */
package com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.beldebex.remote.managers.internet.models.deviceControl.OneSegment;
import com.beldebex.remote.managers.internet.models.profiles.dsl.vdsl.OperatingMode;
import com.beldebex.remote.managers.internet.models.profiles.dsl.vdsl.VdslManagerProfile;

import java.util.ArrayList;

/**
 * mViews and mViewCommands are inherited from MvpViewState, so the set of attached views and the
 * pending command queue are shared by every method below.
 */
public class VdslEditorScreen$$State extends MvpViewState<com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorScreen> implements com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorScreen {

    /**
     * The command is built before any check for views so the call is recorded even with none
     * attached. For example, a call made while the screen is detached returns at the early exit
     * and stays queued. When a view later attaches, it receives the same profile and both
     * positions once.
     */
    @Override
    public void setProfileData(VdslManagerProfile vdslManagerProfile, int psdMaskPos, int segmentPos) {
        VdslEditorScreen$$State.SetProfileDataCommand command = new VdslEditorScreen$$State.SetProfileDataCommand(vdslManagerProfile, psdMaskPos, segmentPos);
        // beforeApply has to come first: this is where the strategy puts the command into the
        // queue that attaching views are replayed from.
        mViewCommands.beforeApply(command);

        // With no views, returning here skips afterApply, so a one-shot command is kept for the
        // next attach instead of being discarded undelivered.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Every attached view gets the same arguments, in the set's iteration order; a failure in
        // one view's method stops delivery to the rest and skips afterApply.
        for (VdslEditorScreen view : mViews) {
            view.setProfileData(vdslManagerProfile, psdMaskPos, segmentPos);
        }

        // Reached only after all views were called; for OneExecutionStateStrategy this is what
        // removes the command so it is not replayed on a later attach.
        mViewCommands.afterApply(command);
    }

    /**
     * Follows the same record-then-deliver path. The command stores the list reference itself, so
     * changes made to that list before a delayed replay are what the view receives.
     */
    @Override
    public void setSegmentData(ArrayList<OneSegment> segmentArrayList) {
        VdslEditorScreen$$State.SetSegmentDataCommand command = new VdslEditorScreen$$State.SetSegmentDataCommand(segmentArrayList);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VdslEditorScreen view : mViews) {
            view.setSegmentData(segmentArrayList);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * PSD mask strings take the same path; an empty or null list is stored and delivered as given,
     * with no check here.
     */
    @Override
    public void setPsdMaskData(ArrayList<String> psdMasks) {
        VdslEditorScreen$$State.SetPsdMaskDataCommand command = new VdslEditorScreen$$State.SetPsdMaskDataCommand(psdMasks);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VdslEditorScreen view : mViews) {
            view.setPsdMaskData(psdMasks);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Carries no arguments. If two saves happen while detached, both commands stay queued and the
     * view receives onDataSaved twice when it attaches.
     */
    @Override
    public void onDataSaved() {
        VdslEditorScreen$$State.OnDataSavedCommand command = new VdslEditorScreen$$State.OnDataSavedCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VdslEditorScreen view : mViews) {
            view.onDataSaved();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * operatingMode is passed through untouched, null included; which blocks it shows or hides is
     * decided by the view.
     */
    @Override
    public void setBlockVisibility(OperatingMode operatingMode) {
        VdslEditorScreen$$State.SetBlockVisibilityCommand command = new VdslEditorScreen$$State.SetBlockVisibilityCommand(operatingMode);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VdslEditorScreen view : mViews) {
            view.setBlockVisibility(operatingMode);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * This and the other field-error methods take a message id that the view resolves; no range or
     * validity check happens here.
     */
    @Override
    public void showDescriptionError(int messageId) {
        VdslEditorScreen$$State.ShowDescriptionErrorCommand command = new VdslEditorScreen$$State.ShowDescriptionErrorCommand(messageId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VdslEditorScreen view : mViews) {
            view.showDescriptionError(messageId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * One-shot like the other field errors: delivered once, then dropped, so an error shown before
     * a reattach is not shown again by replay.
     */
    @Override
    public void showIpAddressError(int messageId) {
        VdslEditorScreen$$State.ShowIpAddressErrorCommand command = new VdslEditorScreen$$State.ShowIpAddressErrorCommand(messageId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VdslEditorScreen view : mViews) {
            view.showIpAddressError(messageId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showGatewayError(int messageId) {
        VdslEditorScreen$$State.ShowGatewayErrorCommand command = new VdslEditorScreen$$State.ShowGatewayErrorCommand(messageId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VdslEditorScreen view : mViews) {
            view.showGatewayError(messageId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * position selects which DNS field gets the error. Both ints are stored in one command, so a
     * replay keeps the pair together.
     */
    @Override
    public void showDnsError(int position, int messageId) {
        VdslEditorScreen$$State.ShowDnsErrorCommand command = new VdslEditorScreen$$State.ShowDnsErrorCommand(position, messageId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VdslEditorScreen view : mViews) {
            view.showDnsError(position, messageId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showMtuError(int messageId) {
        VdslEditorScreen$$State.ShowMtuErrorCommand command = new VdslEditorScreen$$State.ShowMtuErrorCommand(messageId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VdslEditorScreen view : mViews) {
            view.showMtuError(messageId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The boolean is delivered as given; while detached, each call is queued separately and all of
     * them replay in call order.
     */
    @Override
    public void showPluggedStatus(boolean connected) {
        VdslEditorScreen$$State.ShowPluggedStatusCommand command = new VdslEditorScreen$$State.ShowPluggedStatusCommand(connected);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VdslEditorScreen view : mViews) {
            view.showPluggedStatus(connected);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Same one-shot path as the other error methods, keyed by its own tag.
     */
    @Override
    public void showSegmentError(int messageId) {
        VdslEditorScreen$$State.ShowSegmentErrorCommand command = new VdslEditorScreen$$State.ShowSegmentErrorCommand(messageId);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VdslEditorScreen view : mViews) {
            view.showSegmentError(messageId);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Queued in the same list as the error commands, so on replay it keeps its position relative
     * to them. For example, showMtuError followed by clearErrors while detached replays in that
     * order.
     */
    @Override
    public void clearErrors() {
        VdslEditorScreen$$State.ClearErrorsCommand command = new VdslEditorScreen$$State.ClearErrorsCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VdslEditorScreen view : mViews) {
            view.clearErrors();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * One-shot, so after delivery the view is not asked to set its listeners again when it
     * reattaches.
     */
    @Override
    public void setDataChangeListeners() {
        VdslEditorScreen$$State.SetDataChangeListenersCommand command = new VdslEditorScreen$$State.SetDataChangeListenersCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VdslEditorScreen view : mViews) {
            view.setDataChangeListeners();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * isVisible is forwarded unchanged; several calls while detached all replay in order, the last
     * one ending up applied.
     */
    @Override
    public void setDataVisibility(boolean isVisible) {
        VdslEditorScreen$$State.SetDataVisibilityCommand command = new VdslEditorScreen$$State.SetDataVisibilityCommand(isVisible);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VdslEditorScreen view : mViews) {
            view.setDataVisibility(isVisible);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * One-shot: a close requested while no view is attached is delivered once to the next view
     * that attaches.
     */
    @Override
    public void close() {
        VdslEditorScreen$$State.CloseCommand command = new VdslEditorScreen$$State.CloseCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VdslEditorScreen view : mViews) {
            view.close();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Forwards the message string unchanged, null or empty included.
     */
    @Override
    public void showError(String error) {
        VdslEditorScreen$$State.ShowErrorCommand command = new VdslEditorScreen$$State.ShowErrorCommand(error);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VdslEditorScreen view : mViews) {
            view.showError(error);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The no-argument overload is wrapped by ShowError1Command so its command class differs from
     * the String overload's.
     */
    @Override
    public void showError() {
        VdslEditorScreen$$State.ShowError1Command command = new VdslEditorScreen$$State.ShowError1Command();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VdslEditorScreen view : mViews) {
            view.showError();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Uses AddToEndSingleStrategy, whose afterApply leaves the command queued, so it is reapplied
     * to each view that attaches later; a new call replaces an earlier queued ShowLoadingCommand.
     */
    @Override
    public void showLoading() {
        VdslEditorScreen$$State.ShowLoadingCommand command = new VdslEditorScreen$$State.ShowLoadingCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VdslEditorScreen view : mViews) {
            view.showLoading();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Also kept after delivery. Repeated calls leave a single HideLoadingCommand queued, but an
     * earlier ShowLoadingCommand is a different class and is not removed by this call.
     */
    @Override
    public void hideLoading() {
        VdslEditorScreen$$State.HideLoadingCommand command = new VdslEditorScreen$$State.HideLoadingCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VdslEditorScreen view : mViews) {
            view.hideLoading();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Holds the three arguments of one setProfileData call so the call can be replayed with
     * exactly those values.
     */
    public class SetProfileDataCommand extends ViewCommand<com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorScreen> {
        public final VdslManagerProfile profile;

        public final int psdMaskPosition;

        public final int segmentPosition;

        SetProfileDataCommand(VdslManagerProfile profile, int psdMaskPosition, int segmentPosition) {
            // The tag and the strategy class are passed to ViewCommand; the strategy class is what
            // the queue uses in beforeApply and afterApply.
            super("setProfileData", OneExecutionStateStrategy.class);
            this.profile = profile;
            this.psdMaskPosition = psdMaskPosition;
            this.segmentPosition = segmentPosition;
        }

        /**
         * Runs only when the queue is replayed to an attaching view, not on the direct path above;
         * the arguments keep their original order.
         */
        @Override
        public void apply(com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorScreen mvpView) {
            mvpView.setProfileData(profile, psdMaskPosition, segmentPosition);
        }
    }

    /**
     * Stores the segment list by reference, as passed in.
     */
    public class SetSegmentDataCommand extends ViewCommand<com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorScreen> {
        public final ArrayList<OneSegment> segmentArrayList;

        SetSegmentDataCommand(ArrayList<OneSegment> segmentArrayList) {
            super("setSegmentData", OneExecutionStateStrategy.class);
            this.segmentArrayList = segmentArrayList;
        }

        @Override
        public void apply(com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorScreen mvpView) {
            mvpView.setSegmentData(segmentArrayList);
        }
    }

    public class SetPsdMaskDataCommand extends ViewCommand<com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorScreen> {
        public final ArrayList<String> psdMasks;

        SetPsdMaskDataCommand(ArrayList<String> psdMasks) {
            super("setPsdMaskData", OneExecutionStateStrategy.class);
            this.psdMasks = psdMasks;
        }

        @Override
        public void apply(com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorScreen mvpView) {
            mvpView.setPsdMaskData(psdMasks);
        }
    }

    /**
     * Has no state; each instance stands for a single onDataSaved call.
     */
    public class OnDataSavedCommand extends ViewCommand<com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorScreen> {
        OnDataSavedCommand() {
            super("onDataSaved", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorScreen mvpView) {
            mvpView.onDataSaved();
        }
    }

    /**
     * Keeps the operating mode for replay, null included.
     */
    public class SetBlockVisibilityCommand extends ViewCommand<com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorScreen> {
        public final OperatingMode operatingMode;

        SetBlockVisibilityCommand(OperatingMode operatingMode) {
            super("setBlockVisibility", OneExecutionStateStrategy.class);
            this.operatingMode = operatingMode;
        }

        @Override
        public void apply(com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorScreen mvpView) {
            mvpView.setBlockVisibility(operatingMode);
        }
    }

    /**
     * The constructor's messageId is stored under the name resId; apply passes it back as the
     * message id.
     */
    public class ShowDescriptionErrorCommand extends ViewCommand<com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorScreen> {
        public final int resId;

        ShowDescriptionErrorCommand(int messageId) {
            super("showDescriptionError", OneExecutionStateStrategy.class);
            this.resId = messageId;
        }

        @Override
        public void apply(com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorScreen mvpView) {
            mvpView.showDescriptionError(resId);
        }
    }

    public class ShowIpAddressErrorCommand extends ViewCommand<com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorScreen> {
        public final int resId;

        ShowIpAddressErrorCommand(int messageId) {
            super("showIpAddressError", OneExecutionStateStrategy.class);
            this.resId = messageId;
        }

        @Override
        public void apply(com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorScreen mvpView) {
            mvpView.showIpAddressError(resId);
        }
    }

    public class ShowGatewayErrorCommand extends ViewCommand<com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorScreen> {
        public final int resId;

        ShowGatewayErrorCommand(int messageId) {
            super("showGatewayError", OneExecutionStateStrategy.class);
            this.resId = messageId;
        }

        @Override
        public void apply(com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorScreen mvpView) {
            mvpView.showGatewayError(resId);
        }
    }

    /**
     * dnsPosition and resId are filled from the constructor's position and messageId, and apply
     * calls showDnsError with them in that order.
     */
    public class ShowDnsErrorCommand extends ViewCommand<com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorScreen> {
        public final int dnsPosition;

        public final int resId;

        ShowDnsErrorCommand(int position, int messageId) {
            super("showDnsError", OneExecutionStateStrategy.class);
            this.dnsPosition = position;
            this.resId = messageId;
        }

        @Override
        public void apply(com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorScreen mvpView) {
            mvpView.showDnsError(dnsPosition, resId);
        }
    }

    public class ShowMtuErrorCommand extends ViewCommand<com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorScreen> {
        public final int resId;

        ShowMtuErrorCommand(int messageId) {
            super("showMtuError", OneExecutionStateStrategy.class);
            this.resId = messageId;
        }

        @Override
        public void apply(com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorScreen mvpView) {
            mvpView.showMtuError(resId);
        }
    }

    /**
     * connected is stored as isPlugged and handed back unchanged on replay.
     */
    public class ShowPluggedStatusCommand extends ViewCommand<com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorScreen> {
        public final boolean isPlugged;

        ShowPluggedStatusCommand(boolean connected) {
            super("showPluggedStatus", OneExecutionStateStrategy.class);
            this.isPlugged = connected;
        }

        @Override
        public void apply(com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorScreen mvpView) {
            mvpView.showPluggedStatus(isPlugged);
        }
    }

    public class ShowSegmentErrorCommand extends ViewCommand<com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorScreen> {
        public final int resId;

        ShowSegmentErrorCommand(int messageId) {
            super("showSegmentError", OneExecutionStateStrategy.class);
            this.resId = messageId;
        }

        @Override
        public void apply(com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorScreen mvpView) {
            mvpView.showSegmentError(resId);
        }
    }

    /**
     * Has no state; it replays as a single clearErrors call.
     */
    public class ClearErrorsCommand extends ViewCommand<com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorScreen> {
        ClearErrorsCommand() {
            super("clearErrors", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorScreen mvpView) {
            mvpView.clearErrors();
        }
    }

    public class SetDataChangeListenersCommand extends ViewCommand<com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorScreen> {
        SetDataChangeListenersCommand() {
            super("setDataChangeListeners", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorScreen mvpView) {
            mvpView.setDataChangeListeners();
        }
    }

    /**
     * isVisible is stored as visible.
     */
    public class SetDataVisibilityCommand extends ViewCommand<com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorScreen> {
        public final boolean visible;

        SetDataVisibilityCommand(boolean isVisible) {
            super("setDataVisibility", OneExecutionStateStrategy.class);
            this.visible = isVisible;
        }

        @Override
        public void apply(com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorScreen mvpView) {
            mvpView.setDataVisibility(visible);
        }
    }

    /**
     * Has no state; it replays a single close call.
     */
    public class CloseCommand extends ViewCommand<com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorScreen> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorScreen mvpView) {
            mvpView.close();
        }
    }

    /**
     * Keeps the error text as given, null included, under the name message.
     */
    public class ShowErrorCommand extends ViewCommand<com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorScreen> {
        public final String message;

        ShowErrorCommand(String error) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = error;
        }

        @Override
        public void apply(com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorScreen mvpView) {
            mvpView.showError(message);
        }
    }

    /**
     * Its tag matches ShowErrorCommand's because both wrap methods named showError; the two are
     * told apart by class.
     */
    public class ShowError1Command extends ViewCommand<com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorScreen> {
        ShowError1Command() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorScreen mvpView) {
            mvpView.showError();
        }
    }

    /**
     * One of exactly two commands here built with AddToEndSingleStrategy; the other is
     * HideLoadingCommand.
     */
    public class ShowLoadingCommand extends ViewCommand<com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorScreen> {
        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorScreen mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Uses AddToEndSingleStrategy, so it stays queued after delivery.
     */
    public class HideLoadingCommand extends ViewCommand<com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorScreen> {
        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorScreen mvpView) {
            mvpView.hideLoading();
        }
    }
}
