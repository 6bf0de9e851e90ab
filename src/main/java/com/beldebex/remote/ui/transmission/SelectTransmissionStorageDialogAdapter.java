/*
 * Renders TransmissionStorageFile entries as rows showing a name and a second line: the formatted
 * size for files, or a label for directories and devices. File names are gray and other entries
 * black. A tap on a row is passed as its position to the caller's OnClickListener, and getCount
 * and getItem read the same list that was given to the ArrayAdapter superclass.
 */
package com.beldebex.remote.ui.transmission;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.beldebex.remote.transmission.models.TransmissionStorageFile;

import java.util.ArrayList;
import java.util.List;

public class SelectTransmissionStorageDialogAdapter extends ArrayAdapter<TransmissionStorageFile> {
    /**
     * The empty list is replaced in the constructor, which stores the caller's list reference
     * rather than a copy.
     */
    private List<TransmissionStorageFile> files = new ArrayList<>();
    private final LayoutInflater mLayoutInflater;
    private final OnClickListener onClickListener;
    private final Context context;

    public SelectTransmissionStorageDialogAdapter(List<TransmissionStorageFile> files,
                                                  Context context,
                                                  OnClickListener onClickListener) {
        super(context, com.beldebex.remote.R.layout.select_transmission_file_element, files);
        this.files = files;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.onClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public TransmissionStorageFile getItem(int position) {
        return files.get(position);
    }

    @Override
    public View getView(final int pos, View view, ViewGroup parent) {
        final TransmissionStorageFile file = files.get(pos);
        ViewHolder holder;

        if (view == null) {
            // Inflating with a null parent means the layout root's parameters are not resolved
            // against the ListView.
            view = mLayoutInflater.inflate(com.beldebex.remote.R.layout.select_transmission_file_element, null);
            holder = new ViewHolder();
            // Find TextView control
            holder.tvFileName = (TextView) view.findViewById(com.beldebex.remote.R.id.tvFileName);
            holder.tvFileTypeOrSize = (TextView) view.findViewById(com.beldebex.remote.R.id.tvFileTypeOrSize);
            // Store the holder with the view.
            view.setTag(holder);
        } else {
            // Restore holder from recycled view
            holder = (ViewHolder) view.getTag();
        }

        // Bind file data to controls
        holder.tvFileName.setText(file.fileName);
        switch (file.fileType) {
            case File:
                holder.tvFileTypeOrSize.setText(file.getFormattedFileSize());
                break;
            case Directory:
                holder.tvFileTypeOrSize.setText(context.getString(com.beldebex.remote.R.string.transmission_directory));
                break;
            case Device:
                holder.tvFileTypeOrSize.setText(context.getString(com.beldebex.remote.R.string.transmission_device));
                break;
        }
        // Only the File type gets the gray color; directories and devices use black text.
        holder.tvFileName.setTextColor(context.getResources().getColor(file.fileType == TransmissionStorageFile.FileType.File
                ? com.beldebex.remote.R.color.zy_mid_gray
                : com.beldebex.remote.R.color.zy_text_black));

        // A new listener is set on every bind, so a recycled view always reports the position it
        // is showing now.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(pos);
            }
        });

        return view;
    }

    /**
     * View holder to store for reusing in Pooling
     */
    static class ViewHolder {
        TextView tvFileName;
        TextView tvFileTypeOrSize;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list is reordered or shortened.
        return position;
    }

    /**
     * Receives the tapped row's position; the caller maps it back to its own list.
     */
    public interface OnClickListener {
        void onClick(int pos);
    }
}
