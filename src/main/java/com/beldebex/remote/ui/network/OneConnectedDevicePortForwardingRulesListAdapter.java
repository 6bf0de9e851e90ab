/*
 * Lists port forwarding rules and adds a final row for adding a new one. The constructor appends a
 * null entry to the rule list it is given, and getView renders that null as the add row and every
 * other entry as a one-line rule text. Counts and items come straight from that same list, which
 * the constructor also passes to the ArrayAdapter base class. Each row is inflated anew on every
 * call.
 */
package com.beldebex.remote.ui.network;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.beldebex.remote.R;
import com.beldebex.remote.RemoteApplication;
import com.beldebex.remote.managers.network.models.PortForwardingRule;

import java.util.ArrayList;
import java.util.List;

public class OneConnectedDevicePortForwardingRulesListAdapter extends ArrayAdapter<PortForwardingRule> {
    private final LayoutInflater mLayoutInflater;

    /**
     * Includes the trailing null entry: 2 rules give a count of 3.
     */
    @Override
    public int getCount() {
        return rules.size();
    }

    @Override
    public PortForwardingRule getItem(int position) {
        return rules.get(position);
    }

    /**
     * The caller's list object itself, not a copy, so the null added below changes the caller's
     * list too.
     */
    private List<PortForwardingRule> rules = new ArrayList<>();

    @Override
    public long getItemId(int position) {
        return position;
    }

    public OneConnectedDevicePortForwardingRulesListAdapter(List<PortForwardingRule> rules, Context context) {
        super(context, R.layout.one_port_forwarding_rule_element, rules);
        this.rules = rules;
        // The null goes at the end, so the add row is always the last position, for example
        // position 2 when there are 2 rules.
        this.rules.add(null);
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        PortForwardingRule portForwardingRule = rules.get(position);
        // A null entry becomes the add row; any other entry becomes a rule row.
        return portForwardingRule != null ? inflateAndInitRuleView(portForwardingRule, convertView) : inflateAndInitAddRuleView(convertView);

    }

    private View inflateAndInitAddRuleView(View convertView) {
        // convertView is replaced by a fresh inflation, so recycled rows are never reused.
        convertView = mLayoutInflater.inflate(R.layout.select_interface_add_element, null);
        TextView tvAdd = (TextView) convertView.findViewById(R.id.tvAdd);
        if (tvAdd != null) {
            tvAdd.setText(RemoteApplication.getContext().getText(R.string.port_forwarding_rule_add_element_text));
        }
        return convertView;
    }

    /**
     * Holds the rule row's text view; it is stored as the row's tag but never read back, because
     * rows are never reused.
     */
    static class ViewHolder {
        TextView tvRule;
    }

    private View inflateAndInitRuleView(PortForwardingRule portForwardingRule, View convertView) {

        convertView = mLayoutInflater.inflate(R.layout.one_port_forwarding_rule_element, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.tvRule = (TextView) convertView.findViewById(R.id.tvRule);
        convertView.setTag(viewHolder);

        String portRangeString = "";
        // The incoming port text starts with a space and is built from the single-port or range
        // format. Any other input port type leaves it empty.
        switch (portForwardingRule.getInputPortType()) {
            case ONE_PORT:
                portRangeString = " " + String.format(getContext().getString(R.string.activity_one_connected_device_port_forwarding_rule_text_one_port), portForwardingRule.port);
                break;
            case PORT_RANGE:
                portRangeString = " " + String.format(getContext().getString(R.string.activity_one_connected_device_port_forwarding_rule_text_port_range), portForwardingRule.port, portForwardingRule.portEnd);
                break;
        }

        String destinationPort = "";
        if (portForwardingRule.destinationPort != null) {
            // A set destination port reuses the single-port format; a null one shows the fallback
            // text for a matching port instead.
            destinationPort = String.format(getContext().getString(R.string.activity_one_connected_device_port_forwarding_rule_text_one_port), portForwardingRule.destinationPort);
        } else {
            destinationPort = getContext().getString(R.string.activity_one_connected_device_port_forwarding_rule_text_appropriate_port);
        }

        String ruleString = String.format(getContext().getString(R.string.activity_one_connected_device_port_forwarding_rule_text),
                portForwardingRule.forwardingProtocol.toString(),
                portRangeString,
                portForwardingRule.forwardingInterface,
                destinationPort);
        // Upper-cases only the first character of the formatted text, for example "x…" becomes
        // "X…"; the rest is left unchanged.
        ruleString = Character.toUpperCase(ruleString.charAt(0)) + ruleString.substring(1);
        viewHolder.tvRule.setText(ruleString);

        return convertView;
    }
}
