/*
 * Binds each of the port forwarding activity's thirteen view fields to its view in the layout, and
 * clears them again. ButterKnife.inject(this) in the activity's onCreate goes through inject,
 * which looks up every id with findRequiredView and then castView, in a fixed order. reset sets
 * every one of those fields back to null.
 */
package com.beldebex.remote.ui.network;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beldebex.remote.R;

public class OneConnectedDevicePortForwardingActivity$$ViewInjector<T extends com.beldebex.remote.ui.network.OneConnectedDevicePortForwardingActivity> implements ButterKnife.Injector<T> {
    /**
     * Each lookup goes through findRequiredView, which makes ButterKnife fail if the layout lacks
     * that id, so a missing view shows up at inject time and not as a null field later. The quoted
     * text names the field in that failure message. castView then converts the view to the field's
     * declared type, such as Spinner, RadioGroup, EditText or TextView.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.spInterface, "field 'spInterface'");
        target.spInterface = finder.castView(view, R.id.spInterface, "field 'spInterface'");
        view = finder.findRequiredView(source, R.id.rgSelectedProtocol, "field 'rgSelectedProtocol'");
        target.rgSelectedProtocol = finder.castView(view, R.id.rgSelectedProtocol, "field 'rgSelectedProtocol'");
        view = finder.findRequiredView(source, R.id.llIncomingPort, "field 'llIncomingPort'");
        target.llIncomingPort = finder.castView(view, R.id.llIncomingPort, "field 'llIncomingPort'");
        view = finder.findRequiredView(source, R.id.rgIncomingPortType, "field 'rgIncomingPortType'");
        target.rgIncomingPortType = finder.castView(view, R.id.rgIncomingPortType, "field 'rgIncomingPortType'");
        view = finder.findRequiredView(source, R.id.llOnePort, "field 'llOnePort'");
        target.llOnePort = finder.castView(view, R.id.llOnePort, "field 'llOnePort'");
        view = finder.findRequiredView(source, R.id.etOnePort, "field 'etOnePort'");
        target.etOnePort = finder.castView(view, R.id.etOnePort, "field 'etOnePort'");
        view = finder.findRequiredView(source, R.id.llPortRange, "field 'llPortRange'");
        target.llPortRange = finder.castView(view, R.id.llPortRange, "field 'llPortRange'");
        view = finder.findRequiredView(source, R.id.etPortRangeFrom, "field 'etPortRangeFrom'");
        target.etPortRangeFrom = finder.castView(view, R.id.etPortRangeFrom, "field 'etPortRangeFrom'");
        view = finder.findRequiredView(source, R.id.etPortRangeTo, "field 'etPortRangeTo'");
        target.etPortRangeTo = finder.castView(view, R.id.etPortRangeTo, "field 'etPortRangeTo'");
        view = finder.findRequiredView(source, R.id.llDestinationPort, "field 'llDestinationPort'");
        target.llDestinationPort = finder.castView(view, R.id.llDestinationPort, "field 'llDestinationPort'");
        view = finder.findRequiredView(source, R.id.etDestinationPort, "field 'etDestinationPort'");
        target.etDestinationPort = finder.castView(view, R.id.etDestinationPort, "field 'etDestinationPort'");
        view = finder.findRequiredView(source, R.id.llDelete, "field 'llDelete'");
        target.llDelete = finder.castView(view, R.id.llDelete, "field 'llDelete'");
        view = finder.findRequiredView(source, R.id.tvDelete, "field 'tvDelete'");
        target.tvDelete = finder.castView(view, R.id.tvDelete, "field 'tvDelete'");
    }

    /**
     * Nulls every field that inject fills, so after a reset the activity holds no view references.
     * A field added to inject must also be added here, or it keeps its old view.
     */
    @Override public void reset(T target) {
        target.spInterface = null;
        target.rgSelectedProtocol = null;
        target.llIncomingPort = null;
        target.rgIncomingPortType = null;
        target.llOnePort = null;
        target.etOnePort = null;
        target.llPortRange = null;
        target.etPortRangeFrom = null;
        target.etPortRangeTo = null;
        target.llDestinationPort = null;
        target.etDestinationPort = null;
        target.llDelete = null;
        target.tvDelete = null;
    }
}
