/*
 * Lets the user edit a name, prefilled with the current one, and passes the edited text to a
 * listener on OK. The characters &, <, >, ' and " are kept out in two ways: they are stripped from
 * the starting name, and an input filter rejects them when typed. Both buttons hide the soft
 * keyboard before the dialog closes. The title can be set with setTitle before showing, else a
 * default string is used.
 */
package com.beldebex.remote.ui.widgets;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.beldebex.remote.R;

import java.util.Arrays;
import java.util.List;

public class RenameDialog extends DialogFragment {
    private String title = null;
    private OnPositiveButtonClickListener onPositiveButtonClickListener;

    /**
     * The current name goes in the arguments bundle; the listener is kept as a plain field.
     */
    public static RenameDialog newInstance(String currentName, OnPositiveButtonClickListener l) {
        RenameDialog frag = new RenameDialog();

        Bundle args = new Bundle();
        args.putString("currentName", currentName);
        frag.setArguments(args);
        frag.onPositiveButtonClickListener = l;

        return frag;
    }

    /**
     * Returns this for chaining and must be called before onCreateDialog to take effect.
     */
    public RenameDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title != null ? title : getString(R.string.default_rename_dialog_title));

        LayoutInflater inflater = getActivity().getLayoutInflater();

        final View dialogView = inflater.inflate(R.layout.rename_dialog, null);

        String currentName = getArguments().getString("currentName");
        // A null name becomes empty so the stripping and the cursor placement below have a string
        // to work on.
        if (currentName == null) {
            currentName = "";
        }
        // Example: "Disk <1>" becomes "Disk 1" before it is shown.
        currentName = removeXMLSpecialCharacters(currentName);
        final EditText etNewName = (EditText) dialogView.findViewById(R.id.etNewName);
        etNewName.setText(currentName);
        // Places the cursor after the last character so typing appends to the name.
        etNewName.setSelection(currentName.length());
        etNewName.setFilters(new InputFilter[]{filter});
        builder.setView(dialogView)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        String etName = etNewName.getText().toString();
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etNewName.getWindowToken(), 0);
                        // With no listener, OK only hides the keyboard and closes the dialog.
                        if (onPositiveButtonClickListener != null) {
                            onPositiveButtonClickListener.onPositiveButtonClick(etName);
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etNewName.getWindowToken(), 0);
                    }
                });
        return builder.create();
    }

    /**
     * Each entry is one character and none is a regex metacharacter, so replaceAll below removes
     * it literally.
     */
    private List<String> blockedChars = Arrays.asList("&", "<", ">", "'", "\"");
    private InputFilter filter = new InputFilter() {

        // Returning "" discards the inserted text and null accepts it; the whole inserted text is
        // compared, so an insertion is rejected when it equals one blocked character.
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            if (source != null && blockedChars.contains("" + source)) {
                return "";
            }
            return null;
        }

    };

    /**
     * Removes every occurrence of each blocked character in turn, leaving the rest of the text in
     * order.
     */
    private String removeXMLSpecialCharacters(String text) {
        String link = text;
        for (String badWord : blockedChars) {
            link = link.replaceAll(badWord, "");
        }
        return link;
    }


    public interface OnPositiveButtonClickListener {
        void onPositiveButtonClick(String Name);
    }
}
