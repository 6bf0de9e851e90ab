/*
 * Drives the VDSL interface editor screen: attaching the view registers the presenter on the
 * EventBus and requests the profile, the interface list, the segments and the PSD mask list, and
 * on devices without native DSL support it also polls the USB DSL connection every 10 seconds.
 * Each bus handler stores its data and sets its own load flag, and once all four flags are true
 * checkAllPartsLoadStatus sends the profile and the matching spinner positions to the view and
 * shows the form. save copies the form values into the shared profile, validates them and shows
 * errors on the view, and calls InternetManager.save only if every check passed. A VdslSaveEvent
 * then closes the screen, and onDestroy cancels the polling and unregisters from the bus.
 */
package com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl;

import android.content.Intent;
import android.util.Pair;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.beldebex.api.ConnectAPI;
import com.beldebex.api.helpers.DeviceVersion;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.helpers.InternetManagerProfileHelper;
import com.beldebex.remote.helpers.ParseHelper;
import com.beldebex.remote.helpers.ValidationHelper;
import com.beldebex.remote.managers.internet.InternetManager;
import com.beldebex.remote.managers.internet.events.CapabilitiesLoadEvent;
import com.beldebex.remote.managers.internet.events.InterfaceDetailInfoUpdatedEvent;
import com.beldebex.remote.managers.internet.events.InterfacesListUpdatedEvent;
import com.beldebex.remote.managers.internet.events.IsUsbDslConnectedEvent;
import com.beldebex.remote.managers.internet.events.SegmentsLoadEvent;
import com.beldebex.remote.managers.internet.events.VdslSaveEvent;
import com.beldebex.remote.managers.internet.models.deviceControl.InterfacesList;
import com.beldebex.remote.managers.internet.models.deviceControl.OneInterface;
import com.beldebex.remote.managers.internet.models.deviceControl.OneSegment;
import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.dsl.Capability;
import com.beldebex.remote.managers.internet.models.profiles.dsl.vdsl.FrequencyType;
import com.beldebex.remote.managers.internet.models.profiles.dsl.vdsl.OperatingMode;
import com.beldebex.remote.managers.internet.models.profiles.dsl.vdsl.VdslManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.ipSettings.IpSettingsType;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@InjectViewState
public class VdslEditorPresenter extends MvpPresenter<VdslEditorScreen> {

    /**
     * Profile being edited: for an existing profile it is replaced in the
     * InterfaceDetailInfoUpdatedEvent handler, for a new one it is created in loadProfile; save
     * writes the form values into it.
     */
    private VdslManagerProfile profile;
    /**
     * Segments in the order handed to the view, so segment spinner indexes in save and
     * getSegmentPosition refer to this list.
     */
    private ArrayList<OneSegment> segmentList = new ArrayList<>();
    /**
     * Pairs of (code stored in the profile, caption shown in the spinner); spinner index i maps to
     * psdMaskList.get(i).
     */
    private ArrayList<Pair<String, String>> psdMaskList = new ArrayList<>();
    /**
     * Each of the four flags is set by one load path and never reset; checkAllPartsLoadStatus
     * waits until all are true.
     */
    private boolean profileLoadStatus = false;
    private boolean iListLoadStatus = false;
    private boolean segmentsLoadStatus = false;
    private boolean psdMaskLoadStatus = false;
    /**
     * Holds the USB DSL polling subscription so onDestroy can stop it.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Hides the form while data is loading.
     */
    private void showDataLoading() {
        getViewState().setDataVisibility(false);
        getViewState().showLoading();
    }
    /**
     * Change listeners are attached only here, after checkAllPartsLoadStatus has filled the fields
     * through setProfileData.
     */
    private void hideDataLoading() {
        getViewState().hideLoading();
        getViewState().setDataVisibility(true);
        getViewState().setDataChangeListeners();
    }

    /**
     * Registration happens before any request so the handlers are already subscribed when the
     * reply events are posted.
     */
    void attachView(VdslEditorScreen view, final Intent intent){
        super.attachView(view);

        EventBus.getDefault().register(this);

        loadProfile(intent);
        InternetManager.getInterfacesList();
        InternetManager.getSegments();

        // Without native DSL the modem is on USB: the interval fires at once and then every 10
        // seconds, and each result comes back as IsUsbDslConnectedEvent.
        if(!ConnectAPI.getCurrentDevice().isNativeDslSupportDevice()) {
            final Disposable d = Observable.interval(0, 10, TimeUnit.SECONDS)
                    .subscribe(v -> InternetManager.isUsbAdslConnected());
            compositeDisposable.add(d);
        }
    }
    /**
     * A "profileName" extra means an existing profile is edited and its data is requested; with no
     * extra a new profile is built locally, named by whether the device has native DSL.
     */
    private void loadProfile(final Intent intent) {
        String profileName = intent.getStringExtra("profileName");
        if(profileName != null) {
            // редактируем существующий профиль
            InternetManagerProfileHelper.getVdslData(profileName);
            showDataLoading();
        } else {
            // создаём новый профиль
            if(ConnectAPI.getCurrentDevice().isNativeDslSupportDevice())
                profileName = "Dsl0";
            else
                profileName = "UsbDsl0";
            // Created here rather than loaded, so the InterfaceDetailInfoUpdatedEvent handler does
            // not fill it.
            profile = new VdslManagerProfile();
            profile.name = profileName;
        }

        // Firmware older than 2.12 gets the built-in mask list; otherwise the list is requested,
        // and psdMaskLoadStatus is then set only in the CapabilitiesLoadEvent handler.
        if(DeviceVersion.versionLess(2,12)) {
            loadHardcodedPsdMaskList();
        } else {
            InternetManagerProfileHelper.getPsdMaskList(profileName);
        }

        // When editing, profile may still be null here because its data arrives later, so this
        // logs "null".
        LogHelper.d("profile:" + profile);
    }

    /**
     * The plug status is shown only on devices that poll the USB modem.
     */
    public void onEventMainThread(final IsUsbDslConnectedEvent event) {
        LogHelper.d("onEventMainThread IsUsbDslConnectedEvent, isConnected" + event.isConnected());

        if(!ConnectAPI.getCurrentDevice().isNativeDslSupportDevice()) {
            getViewState().showPluggedStatus(event.isConnected());
        }
    }

    /**
     * The profile is looked up by the event's interface name and cast to VdslManagerProfile; the
     * flag is set even if the lookup returns null.
     */
    public void onEventMainThread(InterfaceDetailInfoUpdatedEvent event) {
        LogHelper.d("onEventMainThread InterfaceDetailInfoUpdatedEvent " + event.interfaceName);

        profileLoadStatus = true;
        profile = (VdslManagerProfile) InternetManagerProfile.getProfile(event.interfaceName);
        if(profile != null)
            LogHelper.d("profile:"+profile.toString());
        checkAllPartsLoadStatus();
    }

    /**
     * save later reads InterfacesList.interfaces for its duplicate address check.
     */
    public void onEventMainThread(InterfacesListUpdatedEvent event) {
        LogHelper.d("onEventMainThread InterfacesListUpdatedEvent:" + event);

        iListLoadStatus = true;
        InterfacesList.updateInterface();
        checkAllPartsLoadStatus();
    }

    /**
     * clear followed by addAll keeps a repeated event from adding the segments a second time.
     */
    public void onEventMainThread(SegmentsLoadEvent event) {
        LogHelper.d("onEventMainThread SegmentsLoadEvent");

        segmentsLoadStatus = true;
        segmentList.clear();
        segmentList.addAll(event.getSegmentList());

        for(OneSegment segment : segmentList){
            LogHelper.d(segment.toString());
        }

        getViewState().setSegmentData(segmentList);
        checkAllPartsLoadStatus();
    }
    /**
     * The mask captions are read only from the BRIDGE_SERVER mode entry under the "psdmask" key;
     * if either is missing the list stays as it was but the flag is still set, so loading does not
     * stall.
     */
    public void onEventMainThread(final CapabilitiesLoadEvent event) {
        LogHelper.d("onEventMainThread CapabilitiesLoadEvent");

        psdMaskLoadStatus = true;
        final String code = OperatingMode.BRIDGE_SERVER.getCode();
        if(event.getCapabilityMap().containsKey(code)) {
            if (event.getCapabilityMap().get(code).getCaptions().containsKey("psdmask")) {
                psdMaskList = event.getCapabilityMap().get(code).getCaptions().get("psdmask");
                ArrayList<String> psdMasks = new ArrayList<>();
                // The spinner gets only the captions (second); the codes (first) stay in
                // psdMaskList for save and getPsdMaskPosition.
                for (Pair mask : psdMaskList) {
                    psdMasks.add((String) mask.second);
                }
                getViewState().setPsdMaskData(psdMasks);
            }
        }
        checkAllPartsLoadStatus();
    }

    /**
     * Built-in mask list for older firmware; entries are appended to the existing list, and the
     * spinner shows the readable second value of each pair.
     */
    private void loadHardcodedPsdMaskList() {
        psdMaskLoadStatus = true;

        psdMaskList.add(new Pair<>("A_R_POTS_D-32_EU-32", "A R POTS D-32 EU-32"));
        psdMaskList.add(new Pair<>("A_R_POTS_D-64_EU-64", "A R POTS D-64 EU-64"));
        psdMaskList.add(new Pair<>("B7-1_997-M1c-A-7", "B7-1 (997-M1c-A-7)"));
        psdMaskList.add(new Pair<>("B7-3_997-M1x-M", "B7-3 (997-M1x-M)"));
        psdMaskList.add(new Pair<>("B7-7_HPE17-M1-NUS0", "B7-7 (HPE17-M1-NUS0)"));
        psdMaskList.add(new Pair<>("B7-8_HPE30-M1-NUS0", "B7-8 (HPE30-M1-NUS0)"));
        psdMaskList.add(new Pair<>("B7-9_997E17-M2x-A", "B7-9 (997E17-M2x-A)"));
        psdMaskList.add(new Pair<>("B7-10_997E30-M2x-NUS0", "B7-10 (997E30-M2x-NUS0)"));
        psdMaskList.add(new Pair<>("B7-11_HPE1230-M1-NUS0", "B7-11 (HPE1230-M1-NUS0)"));
        psdMaskList.add(new Pair<>("B7-12_HPE1730-M1-NUS0", "B7-12 (HPE1730-M1-NUS0)"));
        psdMaskList.add(new Pair<>("B8-1_998-M1x-A", "B8-1 (998-M1x-A)"));
        psdMaskList.add(new Pair<>("B8-2_998-M1x-B", "B8-2 (998-M1x-B)"));
        psdMaskList.add(new Pair<>("B8-3_998-M1x-NUS0", "B8-3 (998-M1x-NUS0)"));
        psdMaskList.add(new Pair<>("B8-4_998-M2x-A", "B8-4 (998-M2x-A)"));
        psdMaskList.add(new Pair<>("B8-5_998-M2x-M", "B8-5 (998-M2x-M)"));
        psdMaskList.add(new Pair<>("B8-6_998-M2x-B", "B8-6 (998-M2x-B)"));
        psdMaskList.add(new Pair<>("B8-7_998-M2x-NUS0", "B8-7 (998-M2x-NUS0)"));
        psdMaskList.add(new Pair<>("B8-8_998E17-M2x-NUS0", "B8-8 (998E17-M2x-NUS0)"));
        psdMaskList.add(new Pair<>("B8-9_998E17-M2x-NUS0-M", "B8-9 (998E17-M2x-NUS0-M)"));
        psdMaskList.add(new Pair<>("B8-10_998ADE17-M2x-NUS0-M", "B8-10 (998ADE17-M2x-NUS0-M)"));
        psdMaskList.add(new Pair<>("B8-11_998ADE17-M2x-A", "B8-11 (998ADE17-M2x-A)"));
        psdMaskList.add(new Pair<>("B8-12_998ADE17-M2x-B", "B8-12 (998ADE17-M2x-B)"));
        psdMaskList.add(new Pair<>("B8-13_998E30-M2x-NUS0", "B8-13 (998E30-M2x-NUS0)"));
        psdMaskList.add(new Pair<>("B8-14_998E30-M2x-NUS0-M", "B8-14 (998E30-M2x-NUS0-M)"));
        psdMaskList.add(new Pair<>("B8-15_998ADE30-M2x-NUS0-M", "B8-15 (998ADE30-M2x-NUS0-M)"));
        psdMaskList.add(new Pair<>("B8-16_998ADE30-M2x-NUS0-A", "B8-16 (998ADE30-M2x-NUS0-A)"));
        psdMaskList.add(new Pair<>("B8-17_998ADE30-M2x-NUS0-A", "B8-17 (998ADE30-M2x-NUS0-A)"));
        psdMaskList.add(new Pair<>("C_POTS_25-138_b", "C POTS 25-138b"));
        psdMaskList.add(new Pair<>("C_POTS_25-276_b", "C POTS 25-276b"));
        psdMaskList.add(new Pair<>("C_TCM-ISDN", "C TCM-ISDN"));

        // Same mapping as in the capabilities handler: spinner index i is the caption of
        // psdMaskList.get(i).
        ArrayList<String> psdMasks = new ArrayList<>();
        for (Pair mask : psdMaskList) {
            psdMasks.add((String) mask.second);
        }
        getViewState().setPsdMaskData(psdMasks);

        checkAllPartsLoadStatus();
    }

    /**
     * Called after each part arrives and does nothing until all four flags are true. Because the
     * flags are never reset, any later event (such as a repeated SegmentsLoadEvent) sends the data
     * to the view and sets the listeners again.
     */
    private void checkAllPartsLoadStatus() {
        if(iListLoadStatus && profileLoadStatus && segmentsLoadStatus && psdMaskLoadStatus) {
            LogHelper.d(profile.toString());
            getViewState().setProfileData(profile, getPsdMaskPosition(), getSegmentPosition());
            hideDataLoading();
        }
    }

    /**
     * Any VdslSaveEvent closes the screen; its contents are not inspected.
     */
    public void onEventMainThread(final VdslSaveEvent event) {
        LogHelper.d("onEventMainThread VdslSaveEvent:" + event);
        getViewState().close();
    }

    /**
     * Linear search of psdMaskList by code. Example with the built-in list: a profile mask of
     * "B8-2_998-M1x-B" returns 11. An empty list, a null mask or an unknown code returns 0.
     */
    private int getPsdMaskPosition() {
        for(int i = 0; i < psdMaskList.size(); i++) {
            final String mask = psdMaskList.get(i).first;
            if(mask.equals(profile.getPsdMask())) {
                return i;
            }
        }
        // не найдено - 0-ой элемент
        return 0;
    }

    /**
     * Only the first entry of the profile's usedBy list is matched, by segment name; an empty
     * usedBy or a name that is not found gives 0.
     */
    private int getSegmentPosition() {
        if(profile.getUsedBy().isEmpty())
            return 0;

        for(int i = 0; i < segmentList.size(); i++) {
            if(segmentList.get(i).getName().equals(profile.getUsedBy().get(0).getName())){
                return i;
            }
        }

        // не найдено - 0-ой элемент
        return 0;
    }

    /**
     * clear disposes the polling subscription, and unregistering happens only if the presenter is
     * still registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(!compositeDisposable.isDisposed()) compositeDisposable.clear();
        if(EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    /**
     * Lets the view show or hide the blocks that depend on the operating mode.
     */
    void opModeChanged(final OperatingMode opMode) {
        getViewState().setBlockVisibility(opMode);
    }

    /**
     * Spinner arguments are indexes into the presenter's lists and enums. Fields are written into
     * the profile before and during validation, so an invalid attempt still leaves the form values
     * in it. Checks do not stop at the first error, so all errors are shown at once.
     */
    public void save(final String etInterfaceDescription,
                     final boolean swIsActive,
                     final boolean swIsUsedForInternet,
                     final OperatingMode rgDslMode,
                     final Map<String, AppCompatCheckBox> profilesMap,
                     final int spFrequency,
                     final int spPsdMask,
                     final int spSegment,
                     final int spIpSettings,
                     final String etIpaddress,
                     final String etMask,
                     final String etGateway,
                     final String etDns1,
                     final String etDns2,
                     final String etDns3,
                     final boolean cbNoDecrementTtl,
                     final String etMtu,
                     final boolean cbBitswap,
                     final boolean cbSra) {

        LogHelper.d("save() called with: " +
                "etInterfaceDescription = [" + etInterfaceDescription + "], " +
                "swIsActive = [" + swIsActive + "], " +
                "swIsUsedForInternet = [" + swIsUsedForInternet + "], " +
                "rgDslMode = [" + rgDslMode + "], " +
                "profilesMap = [" + profilesMap + "], " +
                "spFrequency = [" + spFrequency + "], " +
                "spPsdMask = [" + spPsdMask + "], " +
                "spSegment = [" + spSegment + "], " +
                "spIpSettings = [" + spIpSettings + "], " +
                "etIpaddress = [" + etIpaddress + "], " +
                "etMask = [" + etMask + "], " +
                "etGateway = [" + etGateway + "], " +
                "etDns1 = [" + etDns1 + "], " +
                "etDns2 = [" + etDns2 + "], " +
                "etDns3 = [" + etDns3 + "], " +
                "cbNoDecrementTtl = [" + cbNoDecrementTtl + "], " +
                "etMtu = [" + etMtu + "]" +
                "");

        boolean fieldsValid = true;
        // Errors from an earlier attempt are cleared before validating again.
        getViewState().clearErrors();

        // чекбоксы
        profile.setBitswap(cbBitswap);
        profile.setSra(cbSra);

        // описание
        profile.description = etInterfaceDescription;
        // A description is required only in INET mode.
        if(etInterfaceDescription.isEmpty() && rgDslMode == OperatingMode.INET) {
            getViewState().showDescriptionError(R.string.activity_wisp_editor_error_empty);
            fieldsValid = false;
        }

        // свичи
        profile.isActive = swIsActive;
        profile.isUsedForInternet = swIsUsedForInternet;

        // спиннеры
        profile.setOperatingMode(rgDslMode);
        profile.setFrequencyType(FrequencyType.fromOrdinal(spFrequency));
        // spPsdMask must be a valid index into psdMaskList; with an empty list the current mask is
        // kept.
        if(psdMaskList.size() > 0)
            profile.setPsdMask(psdMaskList.get(spPsdMask).first);

        // спиннер сегмента
        final ArrayList<OneSegment> olist = new ArrayList<>();
        // spSegment indexes segmentList, so the segment spinner must be filled from this same
        // list.
        olist.add(segmentList.get(spSegment));
        profile.setUsedBy(olist);

        // список профилей
        final LinkedList<Pair<String, Boolean>> list = new LinkedList<>();
        // Each profile name is stored with the checked state of its check box.
        for(String profileName : profilesMap.keySet()) {
            list.add(new Pair<>(profileName, profilesMap.get(profileName).isChecked()));
        }
        profile.setProfilesList(list);

        // *** Последующие параметры имеют значение, если "режим работы" == "интернет" ***
        if(rgDslMode == OperatingMode.INET) {
            // спиннер IP настроек
            profile.setIpSettingsType(IpSettingsType.fromOrdinal(spIpSettings));

            // Address, mask and gateway are stored for any IP settings type but are validated only
            // for MANUAL.
            profile.ip = etIpaddress;
            profile.mask = etMask;
            profile.gateway = etGateway;
            if(profile.getIpSettingsType() == IpSettingsType.MANUAL) {
                // The empty, first-part and full-format checks run in order, and only the first
                // one that fails sets the address error.
                if (etIpaddress.isEmpty()) {
                    getViewState().showIpAddressError(R.string.activity_wisp_editor_error_empty);
                    fieldsValid = false;
                } else if (!ValidationHelper.isIpAddressFirstPartValid(etIpaddress)) {
                    getViewState().showIpAddressError(R.string.activity_wisp_editor_error_ip_first);
                    fieldsValid = false;
                } else if (!ValidationHelper.isIpAddressValid(etIpaddress)) {
                    getViewState().showIpAddressError(R.string.activity_wisp_editor_error_ip_invalid);
                    fieldsValid = false;
                }

                // проверка: есть ли уже такой IP в интерфейсах
                final String[] maskComponents = etMask.split("\\.");
                for (final OneInterface iface : InterfacesList.interfaces.values()) {
                    // Interfaces with no address or no mask, or with a different mask, are
                    // skipped.
                    if (iface.getMask() == null || iface.getAddress() == null) continue;
                    if (!iface.getMask().equals(etMask)) continue;

                    // The interface being edited is skipped so its own current address does not
                    // count as taken.
                    if (!iface.getName().equals(profile.name)) {
                        String enteredIp[] = etIpaddress.split("\\.");
                        String scanIp[] = iface.getAddress().split("\\.");

                        // Addresses and masks with different octet counts are skipped, which keeps
                        // the index in the loop below within bounds.
                        if (enteredIp.length != scanIp.length) continue;
                        if (maskComponents.length != enteredIp.length) continue;

                        // сравниваем октеты до первого нулевого октета маски
                        boolean same = true;
                        for (int i = 0; i < maskComponents.length && !maskComponents[i].equals("0") && same; i++) {
                            same = enteredIp[i].equals(scanIp[i]);
                        }

                        if (same) {
                            getViewState().showIpAddressError(R.string.activity_wisp_editor_error_ip_exists);
                            fieldsValid = false;
                        }
                    }
                }

                // The gateway is optional; it is validated only if one was entered.
                if(!etGateway.isEmpty()) {
                    if (!ValidationHelper.isIpAddressFirstPartValid(etGateway)) {
                        fieldsValid = false;
                        getViewState().showGatewayError(R.string.activity_wisp_editor_error_ip_first);
                    } else if (!ValidationHelper.isIpAddressValid(etGateway)) {
                        fieldsValid = false;
                        getViewState().showGatewayError(R.string.activity_wisp_editor_error_ip_invalid);
                    }
                }
            }

            // этот блок виден в режимах ipProfile: "manual" и "auto"
            profile.dns1 = etDns1;
            profile.dns2 = etDns2;
            profile.dns3 = etDns3;
            // The null check further down handles an MTU that yields null.
            profile.mtu = ParseHelper.intFromString(etMtu);
            profile.setNoDecrementTtl(cbNoDecrementTtl);

            // DNS and MTU are stored for any IP settings type but validated only for MANUAL or
            // AUTO.
            if(profile.getIpSettingsType() == IpSettingsType.MANUAL ||
                    profile.getIpSettingsType() == IpSettingsType.AUTO) {

                // Each DNS field is optional; the index 1 to 3 tells the view which field gets the
                // error.
                if(!etDns1.isEmpty()) {
                    if(!isDnsValid(1, etDns1))
                        fieldsValid = false;
                }
                if(!etDns2.isEmpty()) {
                    if(!isDnsValid(2, etDns2))
                        fieldsValid = false;
                }
                if(!etDns3.isEmpty()) {
                    if(!isDnsValid(3, etDns3))
                        fieldsValid = false;
                }
                if (profile.mtu != null) {
                    // The inclusive range is 64 to 1500: 1492 passes, 1600 and 63 fail.
                    if (profile.mtu < 64 || profile.mtu > 1500) {
                        fieldsValid = false;
                        getViewState().showMtuError(R.string.activity_adsl_editor_error_mtu);
                    }
                }
            }
        }

        LogHelper.d("profile:" + profile.toString());
        LogHelper.d("fieldsValid:" + fieldsValid);

        // The save is sent only when all checks passed; the loading indicator stays on until
        // VdslSaveEvent closes the screen.
        if (fieldsValid) {
            getViewState().showLoading();
            InternetManager.save(this.profile);
        }
    }

    /**
     * The first-part check runs before the full format check; the first failure shows its error on
     * DNS field number index and returns false.
     */
    private boolean isDnsValid(final int index, final String ip) {
        if(!ValidationHelper.isIpAddressFirstPartValid(ip)) {
            getViewState().showDnsError(index, R.string.activity_wisp_editor_error_ip_first);
            return false;
        } else if(!ValidationHelper.isIpAddressValid(ip)) {
            getViewState().showDnsError(index, R.string.activity_wisp_editor_error_ip_invalid);
            return false;
        }
        return true;
    }
}
