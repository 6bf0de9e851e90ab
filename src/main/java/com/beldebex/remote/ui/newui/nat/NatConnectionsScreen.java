/*
 * Declares the view contract for the NAT connections list, with a connection list and a sort
 * dialog given the field names to choose from. By default its commands keep only the newest call.
 */
package com.beldebex.remote.ui.newui.nat;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.remote.ui.newui.IScreen;
import com.beldebex.remote.ui.newui.managers.nat.NatConnection;

import java.util.List;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface NatConnectionsScreen extends IScreen {
    void showConnections(List<NatConnection> connections);
    void showSelectSortDialog(List<String> fields);
}
