/*
 * Adapts Level2MenuElement entries to the second-level grid: the constructor copies the caller's
 * list and appends a null placeholder when the count is odd, and getView draws that placeholder as
 * a blank white cell with no click action. Real cells show icon, title, optional subtitle and
 * optional title color, and react through the element's own listener or its Intent. Because a
 * reused cell may have shown either kind before, getView sets visibility, background, listener and
 * color again every time.
 */
package com.beldebex.remote.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldebex.remote.R;

import java.util.ArrayList;
import java.util.List;

public class Level2MenuAdapter extends ArrayAdapter<BaseActivityWithLeftMenu.Level2MenuElement> {

    private final LayoutInflater mLayoutInflater;
    private final List<BaseActivityWithLeftMenu.Level2MenuElement> elements = new ArrayList<>();

    private final Context context;

    public Level2MenuAdapter(List<BaseActivityWithLeftMenu.Level2MenuElement> elements, Context context){
        // The caller's list goes to ArrayAdapter, but the overrides below read only the padded
        // copy in elements.
        super(context, R.layout.level_2_menu_element, elements);
        
        for(BaseActivityWithLeftMenu.Level2MenuElement element: elements){
            this.elements.add(element);
        }
        
        // Pads to an even count: 3 elements become 4 with a trailing null, while 4 stay 4.
        if(this.elements.size()%2 == 1){
            this.elements.add(null);
        }

        mLayoutInflater = LayoutInflater.from(context);

        this.context = context;
    }

    @Override
    public int getCount() {
        return elements.size();
    }

    @Override
    public BaseActivityWithLeftMenu.Level2MenuElement getItem(int position) {
        return elements.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final BaseActivityWithLeftMenu.Level2MenuElement menuElement = elements.get(position);

        ViewHolder holder;

        if(convertView == null){
            convertView = mLayoutInflater.inflate(R.layout.level_2_menu_element, null);

            holder = new ViewHolder();
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.ivIcon);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            holder.tvSubtitle = (TextView) convertView.findViewById(R.id.tvSubtitle);
            // The title's original colors are captured once per inflated cell so cells without
            // colorResource can be reset after a reused cell showed a custom color.
            holder.defaultTitleColors = holder.tvTitle.getTextColors();

            convertView.setTag(holder);
        }else{
            holder = ((ViewHolder) convertView.getTag());
        }

        // Placeholder cell: all children are hidden, the background is white and the listener is
        // cleared, so tapping the empty cell does nothing.
        if(menuElement == null){
            holder.ivIcon.setVisibility(View.GONE);
            holder.tvTitle.setVisibility(View.GONE);
            holder.tvSubtitle.setVisibility(View.GONE);

            convertView.setBackgroundColor(context.getResources().getColor(R.color.zy_white));
            convertView.setOnClickListener(null);

            return convertView;
        }

        // Undoes what the placeholder branch may have hidden or replaced on this reused view.
        holder.ivIcon.setVisibility(View.VISIBLE);
        holder.tvTitle.setVisibility(View.VISIBLE);
        holder.tvSubtitle.setVisibility(View.VISIBLE);

        convertView.setBackground(context.getResources().getDrawable(R.drawable.level_2_menu_element_selector));

        holder.ivIcon.setImageResource(menuElement.iconResource);

        holder.tvTitle.setText(menuElement.titleResource);

        // The element's own listener takes priority; without one, a click starts forStartOnClick.
        if(menuElement.onClickListener != null) {
            convertView.setOnClickListener(menuElement.onClickListener);
        } else {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(menuElement.forStartOnClick);
                }
            });
        }

        // A reused cell may have a previous subtitle, so the subtitle is either set and shown or
        // hidden on every call.
        if(menuElement.subtitleResource != null){
            holder.tvSubtitle.setVisibility(View.VISIBLE);
            holder.tvSubtitle.setText(menuElement.subtitleResource);
        }
        else
            holder.tvSubtitle.setVisibility(View.GONE);


        // Restoring defaultTitleColors keeps a color set for another element from carrying over to
        // this cell.
        if(menuElement.colorResource != null)
            holder.tvTitle.setTextColor(context.getResources().getColor(menuElement.colorResource));
        else
            holder.tvTitle.setTextColor(holder.defaultTitleColors);


        return convertView;
    }

    static class ViewHolder{
        ImageView ivIcon;
        TextView tvTitle;
        TextView tvSubtitle;
        ColorStateList defaultTitleColors;
    }

}
