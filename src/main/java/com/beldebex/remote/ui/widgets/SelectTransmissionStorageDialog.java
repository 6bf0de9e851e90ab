/*
 * Lets the user browse Transmission storage folders and pick one. Each folder listing is requested
 * from TransmissionManager, and the result arrives as a `TorrentStorageFileInPathEvent` on the
 * EventBus. `onCreateDialog` registers for those events, shows a loading indicator and requests
 * the starting path. Every reply replaces `currentPath`, sorts the entries and rebuilds the
 * adapter. Tapping a device or directory, or the parent row, requests another listing in the same
 * way. The positive button reports `currentPath`, and `onCancel` or `onDismiss` unregisters from
 * the bus and restores the app theme.
 */
package com.beldebex.remote.ui.widgets;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.transmission.TransmissionManager;
import com.beldebex.remote.transmission.events.TorrentStorageFileInPathEvent;
import com.beldebex.remote.transmission.models.TransmissionStorageFile;
import com.beldebex.remote.ui.BaseActivity;
import com.beldebex.remote.ui.transmission.SelectTransmissionStorageDialogAdapter;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SelectTransmissionStorageDialog extends DialogFragment {

    @InjectView(R.id.lvTransmissionFiles)
    ListView lvTransmissionFiles;

    @InjectView(R.id.rlGoToParent)
    ViewGroup rlGoToParent;

    /**
     * An empty string is the top-level listing of devices. Deeper paths take the form
     * "device:/dir/sub".
     */
    private String currentPath = "";
    private SelectTransmissionStorageDialogAdapter adapter;
    private List<TransmissionStorageFile> files;
    private OnSelectDirectory onSelectDirectory;

    /**
     * The selection listener is kept only in a field.
     */
    public static SelectTransmissionStorageDialog newInstance(OnSelectDirectory onSelectDirectory) {
        SelectTransmissionStorageDialog dialog = new SelectTransmissionStorageDialog();
        dialog.onSelectDirectory = onSelectDirectory;
        return dialog;
    }

    /**
     * Returns `this` for chaining after `newInstance`. It must run before `onCreateDialog`, which
     * sends the first request for `currentPath`.
     */
    public SelectTransmissionStorageDialog setPath(String path){
        currentPath = path;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        getActivity().setTheme(R.style.AppThemeWithWhiteControls);
        builder.setTitle(R.string.select_transmission_storage_dialog_title);
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.select_transmission_file_dialog, null);
        ButterKnife.inject(this, dialogView);
        // Registered before the request at the end of this method so the reply is not missed.
        // EventBus delivers to `onEventMainThread` on the main thread.
        EventBus.getDefault().register(this);
        ((BaseActivity)getActivity()).showDefaultLoading();
        builder.setView(dialogView)
                .setPositiveButton(R.string.transmission_select_current_directory, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // `currentPath` is the path of the last listing received, so this is the
                        // folder currently on screen.
                        if (onSelectDirectory != null)
                            onSelectDirectory.onSelect(currentPath);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        rlGoToParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity)getActivity()).showDefaultLoading();
                String path;
                // At a device root such as "disk:/", going up leads to the empty top-level device
                // list.
                if (currentPath.endsWith(":/")) {
                    path = "";
                }
                else {
                    // Example: "disk:/a/b" becomes "disk:/a", and "disk:/a" the root "disk:/". With
                    // no slash the same path is requested again.
                    int lastSlash = currentPath.lastIndexOf("/");
                    if (lastSlash != -1)
                        path = currentPath.substring(0, lastSlash);
                    else
                        path = currentPath;
                    if (path.endsWith(":"))
                        path += "/";
                }
                // `currentPath` is not changed here; it only changes when the reply event arrives.
                TransmissionManager.getTorrentStorageFilesByPath(path);
            }
        });

        TransmissionManager.getTorrentStorageFilesByPath(currentPath);
        return builder.create();
    }

    /**
     * Runs for every `TorrentStorageFileInPathEvent` posted while this dialog is registered,
     * whichever request produced it.
     */
    public void onEventMainThread(TorrentStorageFileInPathEvent torrentStorageFileInPathEvent) {
        LogHelper.d("onEventMainThread TorrentStorageFileInPathEvent " + torrentStorageFileInPathEvent.path + " " + torrentStorageFileInPathEvent.fileList.size());

        currentPath = torrentStorageFileInPathEvent.path;
        // For example, the path "disk" becomes "disk:/", an empty path stays empty, and "disk:/a"
        // is left unchanged.
        if (currentPath.length() > 0 && !currentPath.contains(":/")) {
            currentPath += ":/";
        }

        // Sorts the event's list in place. Devices come first, then directories, then everything
        // else, and each group is ordered by `fileName` using case-sensitive `String.compareTo`.
        // Traced: Device vs Directory returns -1, Directory vs File returns -1, and File vs Device
        // returns 1.
        Collections.sort(torrentStorageFileInPathEvent.fileList, new Comparator<TransmissionStorageFile>() {
            @Override
            public int compare(TransmissionStorageFile file, TransmissionStorageFile t1) {
                if (file.fileType != t1.fileType) { // Директории впереди остальных
                    if (file.fileType == TransmissionStorageFile.FileType.Device) // Даже чем Директории
                        return -1;

                    if (file.fileType == TransmissionStorageFile.FileType.Directory && t1.fileType != TransmissionStorageFile.FileType.Device)
                        return -1;

                    if (t1.fileType == TransmissionStorageFile.FileType.Device) // Даже чем Директории
                        return 1;

                    if (t1.fileType == TransmissionStorageFile.FileType.Directory)
                        return 1;
                }
                return file.fileName.compareTo(t1.fileName);
            }
        });

        // A new adapter is built for each listing. Its click handler reads `currentPath` when the
        // click happens, not when the adapter is created.
        adapter = new SelectTransmissionStorageDialogAdapter(torrentStorageFileInPathEvent.fileList, getActivity(), new SelectTransmissionStorageDialogAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                LogHelper.d("onClick " + position);
                TransmissionStorageFile file = adapter.getItem(position);
                // Plain files cannot be opened, so a tap on one sends no request and leaves the
                // loading indicator hidden.
                if (file.fileType == TransmissionStorageFile.FileType.File)
                    return;

                ((BaseActivity)getActivity()).showDefaultLoading();
                String newPath = currentPath;
                // Example: "disk:/" already ends with "/", so tapping "a" gives "disk:/a". From
                // "disk:/a", tapping "b" gives "disk:/a/b".
                if (newPath.length() > 0 && !newPath.endsWith("/"))
                    newPath += "/";

                newPath += file.fileName;

                // At the top level the tapped entry is a device. "disk" becomes "disk:/", and
                // "disk:" becomes "disk:/".
                if (currentPath.length() == 0) {
                    if (newPath.endsWith(":"))
                        newPath += "/";
                    else
                        newPath += ":/";
                }
                TransmissionManager.getTorrentStorageFilesByPath(newPath);
            }
        });

        // Hiding the loading indicator here closes it for whichever request produced this listing.
        lvTransmissionFiles.setAdapter(adapter);
        ((BaseActivity) getActivity()).hideLoading();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A cancel is followed by a dismiss, so the guard makes the second unregister a no-op.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The fragment may already be detached from its activity when this runs, so the activity
        // is checked before the theme is reset.
        if (getActivity() != null) {
            getActivity().setTheme(R.style.RemoteAppTheme);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (getActivity() != null) {
            getActivity().setTheme(R.style.RemoteAppTheme);
        }
    }


    public interface OnSelectDirectory {
        void onSelect(final String path);
    }


}
