/*
 * Draws the provider list built by SelectModemProviderActivity, where rows with an apn are
 * providers and rows without one are group headers. Items come straight from the caller's list, so
 * positions match the activity's click handling. getView reuses row views through a ViewHolder
 * kept in the view tag, and ViewHolder.setData sets visibilities from the row kind and position.
 */
package com.beldebex.remote.ui.internet.netfriend.firmwareupdate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldebex.remote.R;
import com.beldebex.remote.netfriend.models.ModemProfile;

import java.util.ArrayList;
import java.util.List;

public class SelectModemProviderAdapter extends ArrayAdapter<ModemProfile>{

    private List<ModemProfile> providers = new ArrayList<>();
    private LayoutInflater mLayoutInflater;

    public SelectModemProviderAdapter(List<ModemProfile> providerList, Context context) {
        super(context, R.layout.netfriend_select_modem_provider_element, providerList);

        providers = providerList;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return providers.size();
    }

    @Override
    public ModemProfile getItem(int i) {
        return providers.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are simply positions, so they shift whenever the list changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // With a null parent, the layout params of the row's XML root are not applied. A
            // recycled view skips the five findViewById lookups.
            view = mLayoutInflater.inflate(
                    R.layout.netfriend_select_modem_provider_element, null);
            holder = new ViewHolder();

            holder.tvConnectionTypeName = (TextView) view.findViewById(R.id.tvConnectionTypeName);
            holder.imageView8 = (ImageView) view.findViewById(R.id.imageView8);
            holder.textView = (TextView) view.findViewById(R.id.textView);
            holder.tvCountryName = (TextView) view.findViewById(R.id.tvCountryName);
            holder.rlProviderName = (RelativeLayout) view.findViewById(R.id.rlProviderName);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.setData(providers.get(i), i);

        return view;
    }

    static class ViewHolder {
        TextView tvConnectionTypeName;
        ImageView imageView8;
        TextView textView;
        TextView tvCountryName;
        RelativeLayout rlProviderName;

        /**
         * Every visibility is set on each call, because a recycled row may still show the state of
         * the header or provider it displayed before.
         */
        public void setData(ModemProfile profile, int position) {
            tvConnectionTypeName.setText(profile.name);
            tvCountryName.setText(profile.name);

            // Example: a provider row shows imageView8 and rlProviderName and hides tvCountryName.
            // A header row does the opposite, and imageView8 becomes INVISIBLE there, so it still
            // takes up space.
            boolean isDetailsProvider = profile.apn != null;

            imageView8.setVisibility(isDetailsProvider ? View.VISIBLE : View.INVISIBLE);
            tvCountryName.setVisibility(isDetailsProvider ? View.GONE : View.VISIBLE);
            rlProviderName.setVisibility(isDetailsProvider ? View.VISIBLE : View.GONE);

            // textView appears only in the first row, which in the activity's list is the first
            // group header.
            textView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        }
    }

}
