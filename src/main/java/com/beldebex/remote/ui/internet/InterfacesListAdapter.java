/*
 * Adapts a list of internet profiles for a list view and adds a trailing null entry that is drawn
 * as an "add interface" row. Each profile row shows the profile's name, a type label, an IP
 * address and a coloured status dot. Tapping a row, or the host context, which must be an
 * InterfacesListActivity, opens the profile for editing. A long press or a tap on the "more" area
 * opens a popup menu whose actions go back to that activity, with items removed according to the
 * interface type and state. The adapter keeps the list it is given rather than a copy, so the
 * caller's list also gains the null sentinel.
 */
package com.beldebex.remote.ui.internet;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldebex.api.ConnectAPI;
import com.beldebex.remote.R;
import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.ModemManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.WispManagerProfile;
import com.beldebex.remote.managers.network.models.WifiNetworkInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class InterfacesListAdapter extends ArrayAdapter<InternetManagerProfile> {

    /**
     * Holds the same list object that the constructor receives; getCount, getItem and getView all
     * read it directly.
     */
    private List<InternetManagerProfile> profiles = new ArrayList<>();
    private final LayoutInflater mLayoutInflater;

    static class ViewHolder {

        ImageView ivState;
        TextView tvInterfaceName;
        TextView tvInterfaceIp;
        TextView tvInterfaceType;
        RelativeLayout rlMore;

    }

    private final Context context;
    View.OnClickListener onAddInterfaceClick = null;

    public InterfacesListAdapter(final List<InternetManagerProfile> itemList, final Context context, View.OnClickListener onAddInterfaceClick) {
        super(context, R.layout.select_interface_element, itemList);
        this.profiles = itemList;
        // The null placed at the end is the sentinel that getView turns into the "add interface"
        // row, so getCount is the number of profiles plus one.
        this.profiles.add(null);
        mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.onAddInterfaceClick = onAddInterfaceClick;
    }

    @Override
    public int getCount() {
        return profiles.size();
    }

    @Override
    public InternetManagerProfile getItem(int psn) {
        return profiles.get(psn);
    }

    @Override
    public long getItemId(int psn) {
        return psn;
    }

    @Override
    public View getView(int psn, View convertView, ViewGroup parent) {
        View v;

        // A null entry is the trailing "add" sentinel; every other entry is a real profile.
        final InternetManagerProfile profile = profiles.get(psn);

        if(profile != null) {
            v = inflateAndInitInterfaceView(profile, convertView);
        } else {
            v = inflateAndInitAddInterfaceView(convertView);
        }

        return v;
    }

    /**
     * convertView is not reused here or in inflateAndInitInterfaceView; each call inflates a new
     * view.
     */
    private View inflateAndInitAddInterfaceView(View convertView) {
        View v = mLayoutInflater.inflate(R.layout.select_interface_add_element, null);

        v.setClickable(true);
        v.setOnClickListener(onAddInterfaceClick);

        return v;
    }

    private View inflateAndInitInterfaceView(final InternetManagerProfile profile, View convertView) {
        View v = mLayoutInflater.inflate(R.layout.select_interface_element, null);

        final ViewHolder viewHolder = new ViewHolder();
        viewHolder.ivState = (ImageView)v.findViewById(R.id.ivState);
        viewHolder.tvInterfaceName = (TextView)v.findViewById(R.id.tvInterfaceName);
        viewHolder.rlMore = (RelativeLayout)v.findViewById(R.id.rlMore);
        viewHolder.tvInterfaceType = (TextView)v.findViewById(R.id.tvInterfaceType);
        viewHolder.tvInterfaceIp = (TextView)v.findViewById(R.id.tvInterfaceIp);
        v.setTag(viewHolder);

        viewHolder.tvInterfaceName.setText(profile.getName());

        // With no interface type, the raw type string of the profile is shown as it is instead of
        // a localized label.
        if(profile.interfaceType == null) {
            viewHolder.tvInterfaceType.setText(profile.type);

        } else {
            Integer type;
            switch (profile.interfaceType) {
                case MODEM:
                    type = R.string.connecton_type_modem;
                    break;
                case PPPOE:
                    type = R.string.connecton_type_PPPoE;
                    break;
                case PVC_ADSL:
                    type = R.string.connecton_type_adsl;
                    break;
                case VDSL:
                    type = R.string.connecton_type_vdsl;
                    break;
                case L2TP:
                    type = R.string.connecton_type_L2TP;
                    break;
                case PPTP:
                    type = R.string.connecton_type_PPTP;
                    break;
                case ETHERNET:
                    type = R.string.interface_list_type_ethernet;
                    break;
                case WISP:
                    // WISP profiles are cast to WispManagerProfile, so a profile with this
                    // interface type must be of that class; a Wifi2Network type gets the wisp2
                    // label and any other type gets the wisp5 label.
                    type = ((WispManagerProfile)profile).wifiType == WifiNetworkInfo.WifiType.Wifi2Network
                            ? R.string.connecton_type_wisp2
                            : R.string.connecton_type_wisp5;
                    break;
                default:
                    type = R.string.connecton_type_unknown;
                    break;
            }

            viewHolder.tvInterfaceType.setText(type);
        }

        if(profile.ip == null || profile.ip.equals("0.0.0.0")) {
            viewHolder.tvInterfaceIp.setVisibility(View.GONE);
        } else {
            viewHolder.tvInterfaceIp.setVisibility(View.VISIBLE);
            viewHolder.tvInterfaceIp.setText(profile.ip);
        }

        Integer stateImage;
        // Main is green, reserve is yellow, link down is red, and any other status is gray.
        switch (profile.getInterfaceStatus()) {
            case MAIN_INTERFACE:
                stateImage = R.drawable.green_circle;
                break;
            case RESERVE_INTERFACE:
                stateImage = R.drawable.yellow_circle;
                break;
            case LINK_DOWN_INTERFACE:
                stateImage = R.drawable.red_circle;
                break;
            default:
                stateImage = R.drawable.gray_circle;
                break;
        }

        viewHolder.ivState.setImageResource(stateImage);

        // The click handlers cast context to InterfacesListActivity, so the adapter only works
        // when it is built with that activity as its context.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InterfacesListActivity)context).startEditingInterface(profile);
            }
        });

        v.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPopupActions(v, profile);
                // Returning true consumes the long press, so it does not also trigger the row's
                // click listener.
                return true;
            }
        });

        viewHolder.rlMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupActions(v, profile);
            }
        });

        return v;
    }

    /**
     * The menu is filled from XML, and then items that do not apply to this profile are removed
     * before it is shown. Selections go to the matching InterfacesListActivity method, and unknown
     * item ids return false.
     */
    private void showPopupActions(View v, final InternetManagerProfile profile) {

        PopupMenu popup = new PopupMenu(context, v);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.interface_action_set_main:
                        ((InterfacesListActivity) context).setMain(profile);
                        return true;

                    case R.id.interface_action_set_refresh:
                        ((InterfacesListActivity) context).refresh(profile);
                        return true;

                    case R.id.interface_action_reboot_modem:
                        ((InterfacesListActivity) context).rebootModem((ModemManagerProfile) profile);
                        return true;

                    case R.id.interface_action_delete:
                        ((InterfacesListActivity) context).deleteInterface(profile);
                        return true;
                }

                return false;
            }
        });

        MenuInflater inflater = popup.getMenuInflater();
        Menu menu = popup.getMenu();
        inflater.inflate(R.menu.select_interface_menu, menu);

        int deleteId = menu.findItem(R.id.interface_action_delete).getItemId();

        MenuItem item = menu.findItem(deleteId);
        // The delete item's title is replaced with a span that colours the whole text scarlet.
        SpannableString s = new SpannableString(context.getString(R.string.select_interface_menu_delete));
        s.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.zy_scarlet)), 0, s.length(), 0);
        item.setTitle(s);


        // Refresh is kept only for Ethernet profiles. For an Ethernet profile named "ISP" on a new
        // device, the delete item is removed instead.
        if(profile.interfaceType != InternetManagerProfile.InterfaceType.ETHERNET) {
            menu.removeItem(menu.findItem(R.id.interface_action_set_refresh).getItemId());
        } else if(ConnectAPI.getCurrentDevice().isNewDevice() && profile.name.equals("ISP")) {
            menu.removeItem(menu.findItem(R.id.interface_action_delete).getItemId());
        }

        // The reboot item stays only for a modem profile that is plugged. The cast is reached only
        // when the type is MODEM, because the || operator stops at the first true test.
        if(profile.interfaceType != InternetManagerProfile.InterfaceType.MODEM ||
                ((ModemManagerProfile)profile).isPlugged == false) {
            menu.removeItem(menu.findItem(R.id.interface_action_reboot_modem).getItemId());
        }

        popup.show();
    }

    @Override
    public void addAll(Collection<? extends InternetManagerProfile> collection) {
        // Each call appends a new null sentinel after the added profiles.
        profiles.addAll(collection);
        profiles.add(null);
    }
}
