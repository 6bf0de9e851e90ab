/*
 * Screen for viewing and editing the guest Wi-Fi network, whose state lives in static fields of
 * GuestWifiInfo. onCreate asks GuestWifiManager for the data, shows loading and hides the content.
 * A GuestWifiDataUpdatedEvent then runs updateUi, which fills the widgets, draws the QR code,
 * reveals the content and only then attaches change listeners. saveData checks the input, writes
 * it back into GuestWifiInfo and calls GuestWifiManager.config, and GuestWifiConfiguredEvent
 * confirms the save and redraws the QR code. Traffic-shape events decide whether the rate section
 * shows, and WpsStartedEvent reports the WPS result as a toast.
 */
package com.beldebex.remote.ui.guestWifi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.helpers.DataChangedListenerHelper;
import com.beldebex.remote.helpers.FabricHelper;
import com.beldebex.remote.helpers.TrafficShapeHelper;
import com.beldebex.remote.managers.guestWifi.GuestWifiManager;
import com.beldebex.remote.managers.guestWifi.events.GuestWifiConfiguredEvent;
import com.beldebex.remote.managers.guestWifi.events.GuestWifiDataUpdatedEvent;
import com.beldebex.remote.managers.guestWifi.models.GuestWifiInfo;
import com.beldebex.remote.managers.network.events.TrafficShapeForInterfaceCantGettedEvent;
import com.beldebex.remote.managers.network.events.TrafficShapeForInterfaceGettedEvent;
import com.beldebex.remote.managers.network.events.WpsStartedEvent;
import com.beldebex.remote.ui.BaseActivityWithSaveLogic;
import com.beldebex.remote.ui.widgets.VerticalScrollView;

public class GuestNetworkConfigActivity extends BaseActivityWithSaveLogic {

    @InjectView(R.id.srlGuestWifiNetworkContainer)
    VerticalScrollView srlGuestWifiNetworkContainer;

    @InjectView(R.id.swIsEnabled)
    Switch swIsEnabled;

    @InjectView(R.id.llMain)
    ViewGroup llMain;

    @InjectView(R.id.tvSsidTitle)
    TextView tvSsidTitle;

    @InjectView(R.id.etSsid)
    EditText etSsid;

    @InjectView(R.id.spSecurityType)
    Spinner spSecurityType;

    /**
     * Shown only while the security spinner is not at position 0, the open network.
     */
    @InjectView(R.id.llPassword)
    ViewGroup llPassword;

    @InjectView(R.id.tvPasswordTitle)
    TextView tvPasswordTitle;

    @InjectView(R.id.etPassword)
    EditText etPassword;

    /**
     * Whole traffic-shape section. It is hidden for good when the router reports the guest
     * interface cannot be shaped.
     */
    @InjectView(R.id.llTrafficShape)
    ViewGroup llTrafficShape;

    /**
     * Rate controls inside the section, visible only while swTrafficShape is checked.
     */
    @InjectView(R.id.llTrafficShapeContent)
    ViewGroup llTrafficShapeContent;

    @InjectView(R.id.swTrafficShape)
    Switch swTrafficShape;

    @InjectView(R.id.sbTrafficShapeValue)
    SeekBar sbTrafficShapeValue;

    @InjectView(R.id.tvTrafficShapeValue)
    TextView tvTrafficShapeValue;

    @InjectView(R.id.ivQrCode)
    ImageView ivQrCode;

    @InjectView(R.id.ivShareQr)
    ImageView ivShareQr;

    @InjectView(R.id.swEnableWps)
    Switch swEnableWps;

    /**
     * Visible only while swEnableWps is checked. A click asks GuestWifiManager to start WPS.
     */
    @InjectView(R.id.btnRunWps)
    Button btnRunWps;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be set before injection, because the injector looks the ids up in
        // this layout.
        setContentView(R.layout.activity_guest_network_config);
        ButterKnife.inject(this);

        // Request data
        GuestWifiManager.info();
        // The loading indicator stays until updateUi or a configured event calls hideLoading.
        showDefaultLoading();

        // Is enabled listener
        swIsEnabled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogHelper.v("Click click");
            }
        });
        // The form stays invisible until the first data arrives, so unfilled defaults are never
        // shown. updateUi makes it visible.
        srlGuestWifiNetworkContainer.setVisibility(View.INVISIBLE);

        // Password item listener
        spSecurityType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is treated as the open network everywhere in this class: saveData
                // maps 0 to OPEN and anything else to WPA2, and updateUi selects by enum ordinal.
                // The spinner entries must therefore follow the GuestWifiSecurity order.
                if (position == 0) {
                    llPassword.setVisibility(View.GONE);
                } else {
                    llPassword.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // SSID / Password focus
        etSsid.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The field title turns azure while its input has focus and warm grey otherwise.
                tvSsidTitle.setTextColor(getResources().getColor(hasFocus ? R.color.zy_azure : R.color.zy_warm_grey));
            }
        });
        etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                tvPasswordTitle.setTextColor(getResources().getColor(hasFocus ? R.color.zy_azure : R.color.zy_warm_grey));
            }
        });

        // Traffic Shape
        llTrafficShapeContent.setVisibility(View.GONE);

        // Настраиваем seekbar
        sbTrafficShapeValue.setMax(TrafficShapeHelper.getMaxScaleValue());
        // Keeps the label in step with the slider. The progress is formatted as a human-readable
        // byte string and put into the label template.
        sbTrafficShapeValue.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                String txtTemplate = getString(R.string.activity_one_device_checkbox_traffic_shape_label);
                String placeMarker = TrafficShapeHelper.getHumanReadableByteString(progress);

                String txt = String.format(txtTemplate, placeMarker);
                tvTrafficShapeValue.setText(txt);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Sets the starting slider position, which also fires the listener above and fills the
        // label. A rate reported by TrafficShapeForInterfaceGettedEvent replaces this value.
        sbTrafficShapeValue.setProgress(4);
    }

    /**
     * Called at the end of updateUi, after every widget already holds the loaded values. Filling
     * the widgets therefore happens before these change listeners exist.
     */
    public void addOnChangeListeners() {
        DataChangedListenerHelper.addListenerToChange(this, swIsEnabled);
        DataChangedListenerHelper.addListenerToChange(this, etSsid);
        DataChangedListenerHelper.addListenerToChange(this, spSecurityType);
        DataChangedListenerHelper.addListenerToChange(this, etPassword);
        DataChangedListenerHelper.addListenerToChange(this, swTrafficShape);
        DataChangedListenerHelper.addListenerToChange(this, sbTrafficShapeValue);
        DataChangedListenerHelper.addListenerToChange(this, swEnableWps);
    }

    /**
     * Checks run in order: SSID must be non-empty, then a secured network needs a password of at
     * least 8 characters. For example, WPA2 with "abc1234" (7 characters) shows the short-password
     * toast and returns, while an open network with an empty password passes.
     */
    @Override
    public void saveData() {
        // Включен
        GuestWifiInfo.isEnabled = swIsEnabled.isChecked();

        // SSID
        String ssid = etSsid.getText().toString();
        if (ssid.length() == 0) {
            Toast.makeText(this, R.string.activity_guest_network_config_empty_ssid, Toast.LENGTH_LONG).show();
            return;
        }

        // Защита, пароль
        String pwd = etPassword.getText().toString();
        // The length check applies only to a secured network, so an open network may keep any or
        // no password.
        if (spSecurityType.getSelectedItemPosition() != 0 && pwd.length() < 8) {
            Toast.makeText(this, R.string.activity_guest_network_config_small_password, Toast.LENGTH_LONG).show();
            return;
        }

        // все хорошо, сохраняем
        GuestWifiInfo.ssid = ssid;
        GuestWifiInfo.password = pwd;
        GuestWifiInfo.security = spSecurityType.getSelectedItemPosition() == 0 ? GuestWifiInfo.GuestWifiSecurity.OPEN : GuestWifiInfo.GuestWifiSecurity.WPA2;

        // TrafficShape
        GuestWifiInfo.trafficShapeRate = swTrafficShape.isChecked() ? TrafficShapeHelper.getValueFromProgress(sbTrafficShapeValue.getProgress()) : null;

        // WPS
        GuestWifiInfo.isWpsEnabled = swEnableWps.isChecked();

        // Показываем прогресс
        showDefaultLoading();

        // Отправляем данные
        GuestWifiManager.config();
        // Stores the switch state at the moment of sending, so the next save can compare against
        // it.
        GuestWifiInfo.isTrafficShapeEnabledBefore = swTrafficShape.isChecked();
    }

    /**
     * Copies GuestWifiInfo into the widgets, then shows the form and starts tracking changes. It
     * runs on every GuestWifiDataUpdatedEvent.
     */
    private void updateUi() {
        // Вкл/выкл
        swIsEnabled.setChecked(GuestWifiInfo.isEnabled);

        // SSID
        if (GuestWifiInfo.ssid != null && GuestWifiInfo.ssid.length() > 0)
            etSsid.setText(GuestWifiInfo.ssid);
        else
            etSsid.setText("Guest");

        // The selection uses the enum ordinal, so OPEN must be the first constant to land on
        // spinner position 0.
        spSecurityType.setSelection(GuestWifiInfo.security.ordinal());

        // Защита, пароль
        if (GuestWifiInfo.security == GuestWifiInfo.GuestWifiSecurity.OPEN) {
            llPassword.setVisibility(View.GONE);
        } else {
            llPassword.setVisibility(View.VISIBLE);
        }
        if (GuestWifiInfo.password != null && GuestWifiInfo.password.length() > 0) {
            etPassword.setText(GuestWifiInfo.password);
        } else {
            etPassword.setText("");
        }

        // QR Code
        updateQrCode();

        // WPS
        swEnableWps.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                btnRunWps.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        // isWpsEnabled is a Boolean, and null counts as disabled.
        if (GuestWifiInfo.isWpsEnabled != null && GuestWifiInfo.isWpsEnabled) {
            btnRunWps.setVisibility(View.VISIBLE);
            swEnableWps.setChecked(true);
        } else {
            btnRunWps.setVisibility(View.GONE);
            swEnableWps.setChecked(false);
        }
        btnRunWps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GuestWifiManager.runWps();
            }
        });


        hideLoading();
        srlGuestWifiNetworkContainer.setVisibility(View.VISIBLE);

        addOnChangeListeners();
    }

    /**
     * Builds the standard WIFI: QR payload from GuestWifiInfo. For SSID "Cafe;1", WPA2 and
     * password "pa:ss1234", the payload is WIFI:S:Cafe\;1;T:WPA;P:pa\:ss1234;; and an open network
     * named Guest gives WIFI:S:Guest;; with no type or password part.
     */
    public void updateQrCode() {
        LogHelper.d("updateQrCode");

        // Создаем строку для qr кода
        StringBuilder qrCodeData = new StringBuilder();
        qrCodeData.append("WIFI:");
        qrCodeData.append("S:").append(escapeQrValue(GuestWifiInfo.ssid));
        if (GuestWifiInfo.security != GuestWifiInfo.GuestWifiSecurity.OPEN) {
            qrCodeData.append(";T:").append("WPA");
            qrCodeData.append(";P:").append(escapeQrValue(GuestWifiInfo.password));
        }
        qrCodeData.append(";;");

        // The share text reads GuestWifiInfo when the user clicks, not when the QR code was built.
        // An open network shares only the SSID.
        ivShareQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FabricHelper.logEvent("Guest Wifi Share");

                String shareTxt;
                if (GuestWifiInfo.security == GuestWifiInfo.GuestWifiSecurity.OPEN)
                    shareTxt = String.format(getString(R.string.activity_guest_network_config_share_template_open), GuestWifiInfo.ssid);
                else
                    shareTxt = String.format(getString(R.string.activity_guest_network_config_share_template), GuestWifiInfo.ssid, GuestWifiInfo.password);
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareTxt);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });

        try {
            //generating qr code
            QRCodeWriter writer = new QRCodeWriter();
            // Encodes the payload into a 200 by 200 module matrix. The loops below copy each cell
            // into a bitmap as black or white.
            BitMatrix bitMatrix = writer.encode(qrCodeData.toString(), BarcodeFormat.QR_CODE, 200, 200, null);
            Bitmap qrCodeBitMap = Bitmap.createBitmap(200, 200, Bitmap.Config.RGB_565);
            for (int i = 0; i < 200; i++) {
                for (int j = 0; j < 200; j++) {
                    qrCodeBitMap.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK : Color.WHITE);
                }
            }

            //scaling
            Bitmap qrCodeFinal = Bitmap.createScaledBitmap(qrCodeBitMap, ivQrCode.getMinimumHeight(), ivQrCode.getMinimumHeight(), true);

            ivQrCode.setImageBitmap(qrCodeFinal);
            ivQrCode.setAdjustViewBounds(true);
            ivQrCode.setScaleType(ImageView.ScaleType.FIT_CENTER);

        } catch (WriterException e) {
            e.printStackTrace();
        }
        LogHelper.d("updateQrCode end");
    }

    /**
     * Puts a backslash before each backslash, semicolon, comma, colon or double quote, as the
     * WIFI: QR format needs. For example, "a;b" becomes "a\;b". A null value is returned as null.
     */
    private static String escapeQrValue(String value) {
        if (value == null) return null;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ("\\;,:\"".indexOf(c) >= 0) sb.append('\\');
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Срабатываем при обновлении данных о гостевой сети
     *
     * @param event событие от класса
     */
    public void onEventMainThread(GuestWifiDataUpdatedEvent event) {
        LogHelper.d("onEventMainThread GuestWifiDataUpdated");

        LogHelper.d("isEnabled = " + GuestWifiInfo.isEnabled
                + " ssid = " + GuestWifiInfo.ssid
                + " security = " + GuestWifiInfo.security.toString());

        updateUi();
    }

    /**
     * Выводим сообщение пользоваетелю об успешном сохранении конфигурации
     *
     * @param guestWifiConfiguredEvent событие от класса
     */
    public void onEventMainThread(GuestWifiConfiguredEvent guestWifiConfiguredEvent) {
        // Redraws the QR code so it matches the values just saved, and ends the loading shown by
        // saveData.
        LogHelper.d("onEventMainThread GuestWifiConfiguredEventt");
        Toast.makeText(this, R.string.activity_guest_network_config_configured, Toast.LENGTH_LONG).show();
        updateQrCode();
        hideLoading();
    }

    /**
     * Applies only when the event's interface matches
     * GuestWifiInfo.interfaceNameForSetTrafficShape. A null rate means shaping is supported but
     * currently off.
     */
    public void onEventMainThread(TrafficShapeForInterfaceGettedEvent event) {
        LogHelper.d("onEventMainThread TrafficShapeForInterfaceGettedEvent " + event.interfaceName + " " + event.rate);
        if (GuestWifiInfo.interfaceNameForSetTrafficShape.equals(event.interfaceName)) {
            // Данный интерфейс поддерживает ограничение скорости
            GuestWifiInfo.isSupportTrafficShape = true;
            GuestWifiInfo.isTrafficShapeEnabledBefore = event.rate != null;
            GuestWifiInfo.trafficShapeRate = event.rate;

            if (event.rate != null) {
                swTrafficShape.setChecked(true);
                llTrafficShapeContent.setVisibility(View.VISIBLE);
                // Turns the reported rate back into a slider position, which also refreshes the
                // label text.
                sbTrafficShapeValue.setProgress(TrafficShapeHelper.getProgressFromValue(event.rate));
            } else {
                swTrafficShape.setChecked(false);
                llTrafficShapeContent.setVisibility(View.GONE);
            }
            // The switch only starts showing and hiding the rate controls from this point, once
            // support is confirmed.
            swTrafficShape.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    llTrafficShapeContent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                }
            });
        }
    }

    /**
     * Hides the traffic-shape section for the guest interface. Nothing in this class shows it
     * again.
     */
    public void onEventMainThread(TrafficShapeForInterfaceCantGettedEvent event) {
        LogHelper.d("onEventMainThread TrafficShapeForInterfaceCantGettedEvent " + event.interfaceName);
        // если не поддерживает скорость для данного интерфейса, то навсегда убираем
        if (GuestWifiInfo.interfaceNameForSetTrafficShape.equals(event.interfaceName)) {
            llTrafficShape.setVisibility(View.GONE);
        }
    }

    /**
     * A null errorCode means WPS started. The two listed codes each have their own message, and
     * any other code gets the default error message.
     */
    public void onEventMainThread(WpsStartedEvent event) {
        LogHelper.d("onEventMainThread WpsStartedEvent errorCode: " + event.errorCode);

        int msgId;
        if (event.errorCode == null) {
            msgId = R.string.activity_wifi_network_config_wps_started_toast;
        } else {
            switch (event.errorCode.intValue()) {
                case 9044308:
                    msgId = R.string.activity_wifi_network_config_wps_security_disabled_toast;
                    break;

                case 9044298:
                    msgId = R.string.activity_wifi_network_config_wps_wifi_disabled_toast;
                    break;

                default:
                    msgId = R.string.activity_wifi_network_config_wps_default_error_toast;
                    break;
            }
        }

        Toast.makeText(this, msgId, Toast.LENGTH_LONG).show();
    }
}
