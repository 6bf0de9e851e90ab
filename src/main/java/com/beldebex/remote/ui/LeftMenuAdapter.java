/*
 * Turns the drawer's MenuElement list into rows of icon and title, reusing row views through a
 * ViewHolder kept in each view's tag. A row whose element has an Intent gets a click listener that
 * starts that Intent from the context and then calls onStartAnotherActivity, so the context passed
 * in must be a BaseActivityWithLeftMenu.
 */
package com.beldebex.remote.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldebex.remote.R;

import java.util.ArrayList;
import java.util.List;

public class LeftMenuAdapter extends ArrayAdapter<BaseActivityWithLeftMenu.MenuElement> {

    private final LayoutInflater mLayoutInflater;
    /**
     * Holds the same list instance passed to ArrayAdapter's constructor; getCount, getItem and
     * getView all read this field.
     */
    private List<BaseActivityWithLeftMenu.MenuElement> menuElements = new ArrayList<>();

    private final Context context;

    public LeftMenuAdapter(List<BaseActivityWithLeftMenu.MenuElement> menuElements, Context context){
        super(context, R.layout.left_menu_list_element, menuElements);
        this.menuElements = menuElements;

        mLayoutInflater = LayoutInflater.from(context);

        this.context = context;
    }

    @Override
    public int getCount() {
        return menuElements.size();
    }

    @Override
    public BaseActivityWithLeftMenu.MenuElement getItem(int position) {
        return menuElements.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final BaseActivityWithLeftMenu.MenuElement menuElement = menuElements.get(position);

        ViewHolder holder;

        // A null convertView means no row is available for reuse, so one is inflated and its child
        // views are cached in the tag; reused rows skip the findViewById lookups.
        if(convertView == null){
            convertView = mLayoutInflater.inflate(R.layout.left_menu_list_element, null);

            holder = new ViewHolder();
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.ivIcon);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);

            convertView.setTag(holder);
        }else{
            holder = ((ViewHolder) convertView.getTag());
        }

        // Resource 0 clears the image, so a reused row does not keep the previous icon when the
        // element has none.
        if(menuElement.iconResource != null)
            holder.ivIcon.setImageResource(menuElement.iconResource);
        else
            holder.ivIcon.setImageResource(0);

        holder.tvTitle.setText(menuElement.titleResource);

        if(menuElement.forStartOnClick != null) {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cast succeeds only when the adapter's context is a
                    // BaseActivityWithLeftMenu, as it is when built by initLeftMenu.
                    context.startActivity(menuElement.forStartOnClick);
                    ((BaseActivityWithLeftMenu) context).onStartAnotherActivity();
                }
            });
        }


        return convertView;
    }

    static class ViewHolder{
        ImageView ivIcon;
        TextView tvTitle;
    }

}
