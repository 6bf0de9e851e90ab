/*
 * Requests a device self-test report and shows it once the GetSelfTestEvent arrives, keeping the
 * content hidden until then. The event handler shows the trimmed text and wires two actions:
 * copying the text to the clipboard, and sharing it. Sharing first writes the text with
 * writeToFile to a file in the app's external files directory, named after the current device's
 * hwid. The file is then sent through an ACTION_SEND intent with a FileProvider uri.
 */
package com.beldebex.remote.ui.system;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.api.ConnectAPI;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.helpers.FileProviderHelper;
import com.beldebex.remote.managers.system.SystemManager;
import com.beldebex.remote.managers.system.events.GetSelfTestEvent;
import com.beldebex.remote.ui.BaseActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SelfTestActivity extends BaseActivity {

    /**
     * File name suffix. The hwid of the device that is current when the file is used is put in
     * front of it.
     */
    private static final String FILENAME = "_self_test.txt";

    /**
     * Reads the current device each time it is called, so writeToFile and the share uri resolve
     * the same name only while the current device stays the same.
     */
    private static String getFileName() {
        return ConnectAPI.getCurrentDevice().getHwid() + FILENAME;
    }
    @InjectView(R.id.svSelfTestContainer)
    ViewGroup svSelfTestContainer;
    @InjectView(R.id.btnCopy)
    Button btnCopy;
    @InjectView(R.id.ivShare)
    ImageView ivShare;
    @InjectView(R.id.tvSelfTestText)
    TextView tvSelfTestText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_test);
        ButterKnife.inject(this);
        showDefaultLoading();
        // INVISIBLE hides the content but keeps its space in the layout while the report loads.
        svSelfTestContainer.setVisibility(View.INVISIBLE);
        SystemManager.getSelfTest();
    }

    public void onEventMainThread(GetSelfTestEvent event) {
        LogHelper.d("onEventMainThread GetSelfTestEvent size: " + event.selfTestText.length());
        svSelfTestContainer.setVisibility(View.VISIBLE);
        // The share listener captures this trimmed text, while the copy listener reads whatever
        // the text view holds when clicked.
        final String text = event.selfTestText.trim();

        tvSelfTestText.setText(text);
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the file can't be written, sharing stops with a toast and no intent is sent.
                if (!writeToFile(text)) {
                    Toast.makeText(SelfTestActivity.this, R.string.activity_self_test_cant_write_to_file, Toast.LENGTH_LONG).show();
                    return;
                }

                // The path is built the same way as in writeToFile so that the uri points at the
                // file just written.
                Uri uri = FileProviderHelper.getUri(new File(getExternalFilesDir(null), getFileName()));
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.setType("text/plain");
                // Lets the app that receives the intent read the file behind the uri.
                FileProviderHelper.grantPermission(uri, shareIntent);
                startActivity(shareIntent);
            }
        });

        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", tvSelfTestText.getText());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(SelfTestActivity.this, getString(R.string.activity_self_test_copied), Toast.LENGTH_LONG).show();
            }
        });
        hideLoading();
    }


    /**
     * Replaces any existing file and writes at most 500000 bytes of the text. It returns false
     * only if creating or opening the file fails; once the file is open it returns true even if a
     * write, flush or close throws.
     */
    private boolean writeToFile(String text) {
        LogHelper.v("writeToFile, textSize: " + text.length());
        boolean isSuccess;
        // Encodes with the platform's default charset, so the limit counts bytes, not characters.
        byte[] data = text.getBytes();

        File sdCard = getExternalFilesDir(null);
        File logFile = new File(sdCard, getFileName());
        if (logFile.exists()) {
            // The delete result is only logged; if the old file remains, createNewFile returns
            // false and the method returns false.
            isSuccess = logFile.delete();
            LogHelper.v("is Successful deleted: " + isSuccess);
        }

        try {
            isSuccess = logFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        if (!isSuccess) {
            return false;
        }

        FileOutputStream fos;
        try {
            // The file was just created empty, so opening it in append mode writes from the start.
            fos = new FileOutputStream(logFile, true);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        BufferedOutputStream bos = new BufferedOutputStream(fos);

        // Write at most 500000 bytes, in chunks of 10000
        int offset = 0;
        int step = 10000;
        // For example, 1234567 bytes gives maxSize 500000 and 50 chunks of 10000, while 25500
        // bytes gives chunks of 10000, 10000 and 5500.
        int maxSize = Math.min(data.length, 500000);

        while (offset < maxSize) {
            int needWrite = Math.min(step, maxSize - offset);
            try {
                bos.write(data, offset, needWrite);
                offset += needWrite;
            } catch (IOException e) {
                e.printStackTrace();
                // On a write error, offset holds the bytes written so far, and that count is
                // logged below.
                break;
            }
        }
        LogHelper.d("Writed to file: " + offset + " bytes");
        try {
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return true;
    }
}
