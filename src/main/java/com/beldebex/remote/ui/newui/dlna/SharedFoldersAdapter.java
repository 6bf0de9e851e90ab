/*
 * Shows DLNA shared folders in a RecyclerView, one row per folder, with its directory and media
 * type. The presenter's folder list goes into setSharedFolders, which swaps the backing list and
 * asks for a full rebind. The row views are then filled from that list.
 */
package com.beldebex.remote.ui.newui.dlna;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldebex.remote.R;
import com.beldebex.remote.ui.newui.managers.dlna.SharedFolder;

import java.util.ArrayList;
import java.util.List;

public class SharedFoldersAdapter extends RecyclerView.Adapter<SharedFoldersAdapter.SharedFolderViewHolder> {

    @Override
    public SharedFoldersAdapter.SharedFolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_dlna_shared_folder, parent, false);

        return new SharedFolderViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SharedFoldersAdapter.SharedFolderViewHolder holder, int position) {
        // Position indexes straight into the current list, so the list must not change size
        // without a notify call.
        holder.setSharedFolder(sharedFolders.get(position));
    }

    @Override
    public int getItemCount() {
        return sharedFolders.size();
    }

    class SharedFolderViewHolder extends RecyclerView.ViewHolder {

        private TextView folder;
        private TextView mediaType;

        public SharedFolderViewHolder(View v) {
            super(v);
            // The row layout is expected to contain both the folder and mediaType ids, because
            // setSharedFolder writes to both views.
            folder = v.findViewById(R.id.folder);
            mediaType = v.findViewById(R.id.mediaType);
        }

        public void setSharedFolder(SharedFolder sharedFolder) {
            folder.setText(sharedFolder.getDirectory());
            mediaType.setText(sharedFolder.getMediaType());
        }
    }

    /**
     * Starts empty so getItemCount returns 0 before the first setSharedFolders call. The list must
     * not be null, since getItemCount calls size on it.
     */
    private List<SharedFolder> sharedFolders = new ArrayList<>();

    /**
     * Keeps the given list itself, not a copy, and notifyDataSetChanged makes every visible row
     * rebind from it.
     */
    public void setSharedFolders(List<SharedFolder> sharedFolders) {
        this.sharedFolders = sharedFolders;

        notifyDataSetChanged();
    }
}
