/*
 * Edits or creates a PPPoE connection profile through a form of text fields, switches, a spinner
 * and a checkbox. `onCreate` picks a mode from the intent: with "profileName" it requests that
 * profile's data and hides the form until `onEventMainThread` receives the matching update, with
 * "profile" it fills the form at once, and otherwise it starts blank. `setPppoeData` copies a
 * profile into the widgets and keeps it in `profileForEdit`, which `saveData` later updates in
 * place instead of building a new profile. In each mode, change listeners are attached only after
 * any data has been put into the fields. `saveData` validates every field, then either saves the
 * profile and opens the interface list, or shows a toast.
 */
package com.beldebex.remote.ui.internet.manualSettings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.RemoteApplication;
import com.beldebex.remote.helpers.AnalyticsHelper;
import com.beldebex.remote.helpers.DataChangedListenerHelper;
import com.beldebex.remote.helpers.ErrorHelper;
import com.beldebex.remote.helpers.InternetManagerProfileHelper;
import com.beldebex.remote.helpers.LayoutHelper;
import com.beldebex.remote.helpers.ValidationHelper;
import com.beldebex.remote.managers.internet.InternetManager;
import com.beldebex.remote.managers.internet.events.InterfaceDetailInfoUpdatedEvent;
import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.PPPoEManagerProfile;
import com.beldebex.remote.ui.internet.InterfacesListActivity;

public class PPPoEActivity extends ActivityWithViaPart {

	/**
	 * Null until `setPppoeData` runs; while null, `saveData` creates a new profile with a fresh
	 * index.
	 */
	private PPPoEManagerProfile profileForEdit;

	@InjectView(R.id.etServiceName)    EditText etServiceName;
	@InjectView(R.id.etHubName)        EditText etHubName;
	@InjectView(R.id.etUsername)       EditText etUsername;
	@InjectView(R.id.etPassword)       EditText etPassword;

	@InjectView(R.id.swIpIsAutoSettings) Switch swIpIsAutoSettings;
	@InjectView(R.id.PPPoEContainer)     ViewGroup vgPPPoEContainer;

	@InjectView(R.id.llManualPart)         LinearLayout llManualPart;
	@InjectView(R.id.etIpAddress)          EditText etIpaddress;
	@InjectView(R.id.etRemoteIpaddress)    EditText etRemoteIpaddress;
	@InjectView(R.id.spAuthenticationMethod)      Spinner spAuthenticationMethod;
	@InjectView(R.id.swIsAutoDns)                 Switch swIsAutoDns;
	@InjectView(R.id.llDNSPart)                   LinearLayout llDNSPart;
	@InjectView(R.id.etDns1)               EditText etDns1;
	@InjectView(R.id.etDns2)               EditText etDns2;

	@InjectView(R.id.cbAutoTCPMSS)    CheckBox cbAutoTCPMSS;

	/**
	 * Profile named by `profile.via`, looked up by name and handed to `setViaProfile`; stays null
	 * when the name is unknown.
	 */
	private InternetManagerProfile viaProfile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manual_settings_pppoe);
		ButterKnife.inject(this);
		initViaPart(false);

		String profileName = getIntent().getStringExtra("profileName");

		if (profileName != null) {
			// The result arrives later as an InterfaceDetailInfoUpdatedEvent, so the form stays
			// hidden behind the loading view until `onEventMainThread` fills it.
			InternetManagerProfileHelper.getPppoeData(profileName);
			vgPPPoEContainer.setVisibility(View.GONE);
			showDefaultLoading();
		} else if (getIntent().hasExtra("profile")) {
			final PPPoEManagerProfile profile =
					(PPPoEManagerProfile) getIntent().getSerializableExtra("profile");
			setPppoeData(profile);

			if (profile != null && profile.via != null && profile.via.name != null) {
				viaProfile = InternetManagerProfile.getProfile(profile.via.name);
				if (viaProfile != null) {
					setViaProfile(viaProfile);
				}
			}

			addOnChangeListeners();
		} else {
			addOnChangeListeners();
		}

		// In the "profile" path, `setPppoeData` has already called `setChecked` on both switches
		// before these listeners exist, so those calls do not reach them; later toggles, including
		// those from `onEventMainThread`, do.
		swIpIsAutoSettings.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
				// Unchecked means manual addressing, so the manual IP fields are shown; checked
				// hides them.
				if (!isChecked) {
					llManualPart.setVisibility(View.VISIBLE);
				} else {
					llManualPart.setVisibility(View.GONE);
				}
			}
		});

		swIsAutoDns.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
				if (!isChecked) {
					llDNSPart.setVisibility(View.VISIBLE);
				} else {
					llDNSPart.setVisibility(View.GONE);
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();

		LogHelper.d("onResume");
		// Errors are consumed from the helper, so each reported error is marked once, each time
		// the screen resumes.
		showErrorsFromHelper();
	}

	public void onEventMainThread(final InterfaceDetailInfoUpdatedEvent e) {
		LogHelper.d("onEventMainThread InterfaceDetailInfoUpdatedEvent " + e.interfaceName);
		// Only an update for the interface named in the intent, arriving while the screen is
		// visible, fills the form; events for other interfaces are ignored.
		if (isVisible() && e.interfaceName != null
				&& e.interfaceName.equals(getIntent().getStringExtra("profileName"))) {
			final PPPoEManagerProfile profile =
					(PPPoEManagerProfile) InternetManagerProfile.getProfile(e.interfaceName);
			// A profile no longer listed leaves the form hidden, as in the Ethernet editor.
			if (profile == null) return;

			if (profile.via != null && profile.via.name != null) {
				viaProfile = InternetManagerProfile.getProfile(profile.via.name);
				if (viaProfile != null) {
					setViaProfile(viaProfile);
				}
			}

			// The via profile is set before the form data, matching the "profile" extra path in
			// `onCreate`.
			setPppoeData(profile);

			vgPPPoEContainer.setVisibility(View.VISIBLE);
			hideLoading();

			addOnChangeListeners();
		}
	}

	private void setPppoeData(final PPPoEManagerProfile profile) {

		profileForEdit = profile;

		// These three widgets come from the parent form and are filled for every profile, unlike
		// the null-checked PPPoE fields below.
		etInterfaceDescription.setText(profile.description);
		swIsActive.setChecked(profile.isActive);
		swIsUsedForInternet.setChecked(profile.isUsedForInternet);

		if(profile.serviceName != null) {
			etServiceName.setText(profile.serviceName);
		}
		if(profile.hubName != null) {
			etHubName.setText(profile.hubName);
		}
		if(profile.username != null) {
			etUsername.setText(profile.username);
		}
		if(profile.password != null) {
			etPassword.setText(profile.password);
		}

		if (profile.authenticationMethod != null) {
			LogHelper.d("Authentication Method: " + profile.authenticationMethod);
			final String[] arrayAuthenticationMethod = RemoteApplication.getContext().getResources().getStringArray(R.array.wifi_authentication_method_list);
			// Compares with case and spaces ignored, so a stored value "ab c" would match a list
			// item "ABC". The loop does not stop early, so the last match wins, and with no match
			// the spinner keeps its current selection.
			for (int i = 0; i < arrayAuthenticationMethod.length; i++) {
				if (arrayAuthenticationMethod[i].toLowerCase().replace(" ", "").equals(profile.authenticationMethod.toLowerCase().replace(" ",""))) {
					spAuthenticationMethod.setSelection(i);
				}
			}
		}

		// A non-empty local IP alone switches the form to manual mode; a profile with only
		// `remoteIp` set stays automatic and its remote address is not shown.
		if (profile.ip != null && profile.ip.length() > 0) {
			swIpIsAutoSettings.setChecked(false);
			if(profile.ip != null) {
				etIpaddress.setText(profile.ip);
			}
			if(profile.remoteIp != null) {
				etRemoteIpaddress.setText(profile.remoteIp);
			}
		}

		// Either DNS server being non-empty is enough to switch DNS to manual and show both
		// fields.
		if ((profile.dns1 != null && profile.dns1.length() > 0)
				|| (profile.dns2 != null && profile.dns2.length() > 0)) {
			swIsAutoDns.setChecked(false);
			if(profile.dns1 != null) {
				etDns1.setText(profile.dns1);
			}
			if(profile.dns2 != null) {
				etDns2.setText(profile.dns2);
			}
		}
		cbAutoTCPMSS.setChecked(profile.autoTcpmss);

		initInfoPart(profile);
	}

	private void showErrorsFromHelper() {
		// Only these eight parameter names map to fields here; any other error from the helper is
		// skipped.
		for (final ErrorHelper.ParameterName error : ErrorHelper.consumeErrors()) {
			switch (error) {
				case ServiceName:
					LayoutHelper.showErrorIcon(etServiceName);
					break;
				case HubName:
					LayoutHelper.showErrorIcon(etHubName);
					break;
				case Username:
					LayoutHelper.showErrorIcon(etUsername);
					break;
				case Password:
					LayoutHelper.showErrorIcon(etPassword);
					break;
				case IpAddress:
					LayoutHelper.showErrorIcon(etIpaddress);
					break;
				case RemoteIpAddress:
					LayoutHelper.showErrorIcon(etRemoteIpaddress);
					break;
				case Dns1:
					LayoutHelper.showErrorIcon(etDns1);
					break;
				case Dns2:
					LayoutHelper.showErrorIcon(etDns2);
					break;
			}
		}
	}

	@Override
	public void addOnChangeListeners() {
		// The parent's shared widgets get their listeners first, then each PPPoE field below.
		super.addOnChangeListeners();

		DataChangedListenerHelper.addListenerToChange(this, etServiceName);
		DataChangedListenerHelper.addListenerToChange(this, etHubName);
		DataChangedListenerHelper.addListenerToChange(this, etUsername);
		DataChangedListenerHelper.addListenerToChange(this, etPassword);

		DataChangedListenerHelper.addListenerToChange(this, swIpIsAutoSettings);
		DataChangedListenerHelper.addListenerToChange(this, etIpaddress);
		DataChangedListenerHelper.addListenerToChange(this, etRemoteIpaddress);
		DataChangedListenerHelper.addListenerToChange(this, spAuthenticationMethod);

		DataChangedListenerHelper.addListenerToChange(this, swIsAutoDns);
		DataChangedListenerHelper.addListenerToChange(this, etDns1);
		DataChangedListenerHelper.addListenerToChange(this, etDns2);

		DataChangedListenerHelper.addListenerToChange(this, cbAutoTCPMSS);
	}

	/*
	* Записываем данные профайла в сущность pppoe и пытаемся сохранить на маршрутизаторе
	* */
	@Override
	public void saveData() {

		// Starts from the via check, and each failing field below sets it to false without
		// returning early, so every field's error icon is updated in one pass.
		boolean isCorrectData = isViaCorrect();

		PPPoEManagerProfile profile;

		if (profileForEdit == null) {
			profile = new PPPoEManagerProfile();
			// The new name is built from the index, so index 2 gives "PPPoE2".
			profile.index = InternetManagerProfileHelper.getNextAvailableInterfaceIndex(InternetManagerProfile.InterfaceType.PPPOE);
			profile.name = "PPPoE" + profile.index;
		} else {
			profile = profileForEdit;
		}
		profile.via = getVia();
		profile.description = etInterfaceDescription.getText().toString();
		profile.isActive = swIsActive.isChecked();
		profile.isUsedForInternet = swIsUsedForInternet.isChecked();
		profile.serviceName = etServiceName.getText().toString();
		profile.hubName = etHubName.getText().toString();
		profile.username = etUsername.getText().toString();

		// Username and password are checked whatever the IP and DNS modes are.
		if(!ValidationHelper.isLoginValid(profile.username)) {
			LayoutHelper.showErrorIcon(etUsername);
			isCorrectData = false;
		} else {
			LayoutHelper.hideErrorIcon(etUsername);
		}

		profile.password = etPassword.getText().toString();

		if(!ValidationHelper.isPasswordValid(profile.password)) {
			LayoutHelper.showErrorIcon(etPassword);
			isCorrectData = false;
		} else {
			LayoutHelper.hideErrorIcon(etPassword);
		}

		// With automatic IP on, ip and remoteIp are cleared, so an edited profile drops any
		// manual values it had.
		if(!swIpIsAutoSettings.isChecked()) {

			profile.ip = etIpaddress.getText().toString();

			if(!ValidationHelper.isIpAddressValid(profile.ip)) {
				LayoutHelper.showErrorIcon(etIpaddress);
				isCorrectData = false;
			} else {
				LayoutHelper.hideErrorIcon(etIpaddress);
			}

			profile.remoteIp = etRemoteIpaddress.getText().toString();

			// The remote address is optional: an empty field clears its error icon and counts as
			// valid.
			if(profile.remoteIp.length() == 0 || ValidationHelper.isIpAddressValid(profile.remoteIp)) {
				LayoutHelper.hideErrorIcon(etRemoteIpaddress);
			} else {
				LayoutHelper.showErrorIcon(etRemoteIpaddress);
				isCorrectData = false;
			}
		} else {
			profile.ip = null;
			profile.remoteIp = null;
		}

		// Stores the text of the selected item from the same array that `setPppoeData` matches
		// against, so the spinner shows the same choice when this profile is loaded again.
		profile.authenticationMethod = getResources().getStringArray(R.array.wifi_authentication_method_list)[spAuthenticationMethod.getSelectedItemPosition()];

		profile.autoTcpmss = cbAutoTCPMSS.isChecked();

		// As with IP, automatic DNS clears dns1 and dns2. In manual mode dns2 may be
		// empty, but dns1 must be valid.
		if(!swIsAutoDns.isChecked()) {
			profile.dns1 = etDns1.getText().toString();
			profile.dns2 = etDns2.getText().toString();

			if(profile.dns2.length() == 0 || ValidationHelper.isIpAddressValid(profile.dns2)) {
				LayoutHelper.hideErrorIcon(etDns2);
			} else {
				LayoutHelper.showErrorIcon(etDns2);
				isCorrectData = false;
			}

			if(!ValidationHelper.isIpAddressValid(profile.dns1)) {
				LayoutHelper.showErrorIcon(etDns1);
				isCorrectData = false;
			} else {
				LayoutHelper.hideErrorIcon(etDns1);
			}
		} else {
			profile.dns1 = null;
			profile.dns2 = null;
		}

		// Only a fully valid profile is saved, after which the interface list is opened; otherwise
		// the user stays on the form with the marked fields and a toast.
		if (isCorrectData) {
			AnalyticsHelper.logEvent(getEventName(), "Valid");
			InternetManager.save(profile);
			startActivity(new Intent(this, InterfacesListActivity.class));
		} else {
			AnalyticsHelper.logEvent(getEventName(), "Invalid");
			Toast.makeText(
					this,
					R.string.wrong_manual_network_data,
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public String getEventName() {
		// Event name logged together with "Valid" or "Invalid" on each save attempt.
		return "ManualConfigParamsPPPoE";
	}
}
