/*
 * Edits one port forwarding rule for a local network device, which is looked up by the MAC in the
 * intent. The rule is either an existing one, picked by "ruleIndex" from the shared
 * PortForwardingRule.allPortForwardingRules list, or a new one aimed at the device's IP and MAC.
 * onCreate runs initUi to fill the interface spinner and wire the radio groups, then either copies
 * the rule into the form with updateUi or starts in the protocol-ALL layout, and both paths end by
 * attaching change listeners. saveData validates the form into the rule, hands it to
 * PortForwardingManager and shows a loading state. The activity then closes when the save-success
 * event arrives while it is visible.
 */
package com.beldebex.remote.ui.network;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.helpers.AnalyticsHelper;
import com.beldebex.remote.helpers.DataChangedListenerHelper;
import com.beldebex.remote.helpers.LayoutHelper;
import com.beldebex.remote.helpers.ValidationHelper;
import com.beldebex.remote.managers.internet.models.NetworkInterface;
import com.beldebex.remote.managers.network.PortForwardingManager;
import com.beldebex.remote.managers.network.events.PortForwardingRulesSuccessfullSavedEvent;
import com.beldebex.remote.managers.network.models.LocalNetworkDeviceModel;
import com.beldebex.remote.managers.network.models.PortForwardingRule;
import com.beldebex.remote.ui.BaseActivityWithSaveLogic;

import java.util.ArrayList;

public class OneConnectedDevicePortForwardingActivity extends BaseActivityWithSaveLogic {

    /**
     * Intent key for the device's MAC string; onCreate finishes at once when no device is found
     * for it.
     */
    public static final String EXTRA_DEVICE_MAC = "EXTRA_DEVICE_MAC";

    private LocalNetworkDeviceModel device;
    private PortForwardingRule devicePortForwardingRule;
    /**
     * True while an existing rule is edited. It decides whether the delete row shows, whether
     * saveData inserts the rule into the shared list, and whether the menu marks the form as
     * changed. onCreate sets it before any of these use it.
     */
    private Boolean isEditMode = true;

    @InjectView(R.id.spInterface)
    Spinner spInterface;
    @InjectView(R.id.rgSelectedProtocol)
    RadioGroup rgSelectedProtocol;
    @InjectView(R.id.llIncomingPort)
    LinearLayout llIncomingPort;
    @InjectView(R.id.rgIncomingPortType)
    RadioGroup rgIncomingPortType;
    @InjectView(R.id.llOnePort)
    LinearLayout llOnePort;
    @InjectView(R.id.etOnePort)
    EditText etOnePort;
    @InjectView(R.id.llPortRange)
    LinearLayout llPortRange;
    @InjectView(R.id.llDestinationPort)
    LinearLayout llDestinationPort;
    @InjectView(R.id.etPortRangeFrom)
    EditText etPortRangeFrom;
    @InjectView(R.id.etPortRangeTo)
    EditText etPortRangeTo;
    @InjectView(R.id.etDestinationPort)
    EditText etDestinationPort;
    @InjectView(R.id.llDelete)
    ViewGroup llDelete;
    @InjectView(R.id.tvDelete)
    TextView tvDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogHelper.d("onCreate");
        setContentView(R.layout.activity_one_connected_device_port_forwarding);
        ButterKnife.inject(this);

        String mac = getIntent().getStringExtra(EXTRA_DEVICE_MAC);
        device = LocalNetworkDeviceModel.findDeviceByMac(mac);

        //если устройства нет в списке
        if (device == null) {
            finish();
            return;
        }

        // -1, also the default when the extra is absent, means a new rule. An index past the end
        // finishes the activity: with 3 stored rules, index 3 gives 3 <= 3 and so finishes.
        Integer ruleIndex = getIntent().getIntExtra("ruleIndex", -1);
        // Must run before updateUi, which picks the spinner position from the list that initUi
        // builds.
        initUi();
        if (ruleIndex != -1){
            if (PortForwardingRule.allPortForwardingRules.size() <= ruleIndex){
                LogHelper.w("Wrong size of rules array");
                finish();
                return;
            }
            isEditMode = true;
            // The rule is the very object held in the shared list, so saveData edits it in place;
            // this is why saveData puts the old values back when validation fails.
            devicePortForwardingRule = PortForwardingRule.allPortForwardingRules.get(ruleIndex);
            updateUi();
        } else {
            isEditMode = false;
            llDelete.setVisibility(View.GONE);
            showProtocolAllPart();
            // A new rule exists only in this activity until saveData adds it to the shared list.
            devicePortForwardingRule = new PortForwardingRule();
            devicePortForwardingRule.toAddress = device.getIp();
            devicePortForwardingRule.toMac = device.getMac();
            // Listeners are attached only once the form holds its starting values, so setting
            // those values happens before any listener exists.
            addOnChangeListeners();
        }

        getSupportActionBar().setTitle(device.getNameForDisplay());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // For a new rule the form is marked as changed as soon as the menu is built, so it can be
        // saved without the user editing anything first.
        boolean b = super.onCreateOptionsMenu(menu);
        if (!isEditMode) {
            isDataChanged = true;
            onDataChanged();
        }
        return b;
    }

    /**
     * Spinner position i is the interface at index i of this list; updateUi and saveData both rely
     * on that match.
     */
    ArrayList<NetworkInterface> forShownInterfacesList = new ArrayList<>();
    private void initUi() {

        forShownInterfacesList = new ArrayList<>();
        // Walks a shallow clone of the shared interface list, so a change to the shared list
        // during the loop cannot disturb the iteration. Only interfaces whose security level is
        // public are offered.
        for (NetworkInterface networkInterface : (ArrayList<NetworkInterface>) NetworkInterface.allInterfaces.clone()) {
            if (networkInterface.isSecurityLevelPublic()){
                forShownInterfacesList.add(networkInterface);
            }
        }

        String[] names = new String[forShownInterfacesList.size()];
        for (int i = 0; i < forShownInterfacesList.size(); i++) {
            NetworkInterface networkInterface = forShownInterfacesList.get(i);
            // An interface described as "Internet" and named "eth0" is shown as "Internet (eth0)".
            // A null or empty description shows just "eth0".
            if (networkInterface.description != null && networkInterface.description.length() > 0) {
                names[i] = String.format("%s (%s)", networkInterface.description, networkInterface.name);
            } else {
                names[i] = String.format("%s", networkInterface.name);
            }
        }

        spInterface.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, names));

        // The ALL protocol hides every port section. Any other choice shows the incoming port
        // section in the layout that fits the current port type.
        rgSelectedProtocol.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, final int checkedId) {
                if (checkedId == R.id.rbProtocolAll){
                    showProtocolAllPart();
                } else {
                    showProtocolNotAllPart();
                }
            }
        });

        rgIncomingPortType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, final int checkedId) {
                if (checkedId == R.id.rbOnePort){
                    showOnePortPart();
                } else {
                    showPortRangePart();
                }
            }
        });

        // Asks for confirmation first. Yes deletes the rule through PortForwardingManager and
        // closes the screen; No only dismisses the dialog.
        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(OneConnectedDevicePortForwardingActivity.this)
                        .setTitle(R.string.activity_one_connected_device_port_forwarding_delete)
                        .setMessage(R.string.are_you_sure_delete_device_forwarding_rule)
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PortForwardingManager.deletePortForwardingRule(devicePortForwardingRule);
                                finish();
                            }})
                        .setNegativeButton(R.string.no, null).show();
            }
        });
    }

    /**
     * Follows the port type radio group. Any id other than rbOnePort, including the no-selection
     * id -1, selects the range layout.
     */
    private void showProtocolNotAllPart(){
        LogHelper.d("showProtocolNotAllPart");
        llIncomingPort.setVisibility(View.VISIBLE);
        if (rgIncomingPortType.getCheckedRadioButtonId() == R.id.rbOnePort){
            showOnePortPart();
        } else {
            showPortRangePart();
        }
    }

    private void showProtocolAllPart(){
        LogHelper.d("showProtocolAllPart");
        llIncomingPort.setVisibility(View.GONE);
        llDestinationPort.setVisibility(View.GONE);
    }

    /**
     * The destination port row is visible only in the single-port layout.
     */
    private void showPortRangePart(){
        LogHelper.d("showPortRangePart");
        llOnePort.setVisibility(View.GONE);
        llPortRange.setVisibility(View.VISIBLE);
        llDestinationPort.setVisibility(View.GONE);
    }

    private void showOnePortPart(){
        LogHelper.d("showOnePortPart");
        llOnePort.setVisibility(View.VISIBLE);
        llPortRange.setVisibility(View.GONE);
        llDestinationPort.setVisibility(View.VISIBLE);
    }

    private void updateUi() {
        //connection interface;
        for (int i = 0; i < forShownInterfacesList.size(); i++) {
            // Selects the spinner entry whose interface name equals the rule's interface. If none
            // matches, the spinner keeps its current selection.
            if(forShownInterfacesList.get(i).name.equals(devicePortForwardingRule.forwardingInterface)){
                spInterface.setSelection(i);
                break;
            }
        }

        //protocol
        rgSelectedProtocol.check(getProtocolCheckId(devicePortForwardingRule.forwardingProtocol));

        //incoming port type
        if (devicePortForwardingRule.forwardingProtocol == PortForwardingRule.Protocol.ALL) {
            showProtocolAllPart();
        } else {
            showProtocolNotAllPart();
            // RadioGroup.check fires the port type listener when the choice changes. The explicit
            // show call after it sets the final layout even when the checked button was already
            // the right one.
            rgIncomingPortType.check(getIncomingPortId(devicePortForwardingRule));
            if (devicePortForwardingRule.getInputPortType() == PortForwardingRule.InputPortType.ONE_PORT) {
                showOnePortPart();
            } else {
                showPortRangePart();
            }
        }

        //ports
        //If port range use all values else one port.
        if (devicePortForwardingRule.getInputPortType() == PortForwardingRule.InputPortType.PORT_RANGE) {
            // A range fills both range fields and a single port fills etOnePort. A null port
            // leaves its field empty.
            if (devicePortForwardingRule.port != null) {
                etPortRangeFrom.setText(Integer.toString(devicePortForwardingRule.port));
            }

            if (devicePortForwardingRule.portEnd != null) {
                etPortRangeTo.setText(Integer.toString(devicePortForwardingRule.portEnd));
            }
        } else if (devicePortForwardingRule.port != null) {
            etOnePort.setText(Integer.toString(devicePortForwardingRule.port));
        }

        // The destination port is filled whatever the port type is; a null value leaves the field
        // empty.
        if (devicePortForwardingRule.destinationPort != null) {
            etDestinationPort.setText(Integer.toString(devicePortForwardingRule.destinationPort));
        }

        // Attached after every field is filled, for the same reason as in the new-rule path of
        // onCreate.
        addOnChangeListeners();
    }

    /**
     * Anything other than ONE_PORT or PORT_RANGE falls back to the single-port button.
     */
    private int getIncomingPortId(PortForwardingRule portForwardingRule) {
        switch (portForwardingRule.getInputPortType()) {
            case ONE_PORT:
                return R.id.rbOnePort;
            case PORT_RANGE:
                return R.id.rbPortRange;
            default:
                return R.id.rbOnePort;
        }
    }

    /**
     * Any other protocol value falls back to the ALL button.
     */
    private int getProtocolCheckId(PortForwardingRule.Protocol protocol) {
        switch (protocol) {
            case ALL:
                return R.id.rbProtocolAll;
            case TCP:
                return R.id.rbProtocolTcp;
            case UDP:
                return R.id.rbProtocolUdp;
            default:
                return R.id.rbProtocolAll;
        }
    }

    /**
     * Добавление листнера на изменение данных
     */
    public void addOnChangeListeners() {
        // The protocol and port type buttons are fetched and registered one by one with
        // findViewById, because only their groups are injected fields.
        DataChangedListenerHelper.addListenerToChange(this, spInterface);
        DataChangedListenerHelper.addListenerToChange(this, findViewById(R.id.rbProtocolAll));
        DataChangedListenerHelper.addListenerToChange(this, findViewById(R.id.rbProtocolTcp));
        DataChangedListenerHelper.addListenerToChange(this, findViewById(R.id.rbProtocolUdp));
        DataChangedListenerHelper.addListenerToChange(this, findViewById(R.id.rbOnePort));
        DataChangedListenerHelper.addListenerToChange(this, findViewById(R.id.rbPortRange));
        DataChangedListenerHelper.addListenerToChange(this, etOnePort);
        DataChangedListenerHelper.addListenerToChange(this, etPortRangeFrom);
        DataChangedListenerHelper.addListenerToChange(this, etPortRangeTo);
        DataChangedListenerHelper.addListenerToChange(this, etDestinationPort);
    }

    @Override
    public void saveData() {
        Boolean isValid = true;

        // An empty spinner, for example when no interface is public, has no selection and returns
        // -1. The method then shows the error toast and returns before touching the rule.
        int interfacePosition = spInterface.getSelectedItemPosition();
        if (interfacePosition < 0) {
            Toast.makeText(this, R.string.wrong_manual_network_data, Toast.LENGTH_SHORT).show();
            return;
        }
        // Restored below if validation fails, so the stored rule keeps its saved values.
        String oldInterface = devicePortForwardingRule.forwardingInterface;
        PortForwardingRule.Protocol oldProtocol = devicePortForwardingRule.forwardingProtocol;
        Integer oldPort = devicePortForwardingRule.port;
        Integer oldPortEnd = devicePortForwardingRule.portEnd;
        Integer oldDestinationPort = devicePortForwardingRule.destinationPort;
        // The rule stores the interface name, not the spinner position.
        devicePortForwardingRule.forwardingInterface = forShownInterfacesList.get(interfacePosition).name;

        devicePortForwardingRule.forwardingProtocol = getProtocolFromRadioGroup(rgSelectedProtocol);

        // With protocol ALL no port field is read, so the rule keeps whatever port values it
        // already held.
        if (devicePortForwardingRule.forwardingProtocol != PortForwardingRule.Protocol.ALL) {

            // If no port type button is checked, no case matches and no incoming port is copied.
            switch (rgIncomingPortType.getCheckedRadioButtonId()) {
                case R.id.rbOnePort:
                    String onePort = etOnePort.getText().toString();
                    // A port is valid only as a whole number from 1 to 65535. Invalid fields are
                    // not copied, and fields copied before a later one failed are restored.
                    if (ValidationHelper.isPositiveInteger(onePort) && Integer.valueOf(onePort) >= 1 && Integer.valueOf(onePort) <= 65535) {
                        // The isPositiveInteger test runs first, so Integer.valueOf only sees text
                        // that test accepted. For example, "8080" is stored, while "0", "70000"
                        // and "abc" mark the field with an error icon and make the save invalid.
                        LayoutHelper.hideErrorIcon(etOnePort);
                        devicePortForwardingRule.port = Integer.valueOf(onePort);
                    } else {
                        LayoutHelper.showErrorIcon(etOnePort);
                        isValid = false;
                    }
                    break;
                case R.id.rbPortRange:
                    String portFrom = etPortRangeFrom.getText().toString();
                    // Same rule as a single port: "8000" is stored as the range start.
                    if (ValidationHelper.isPositiveInteger(portFrom) && Integer.valueOf(portFrom) >= 1 && Integer.valueOf(portFrom) <= 65535) {
                        LayoutHelper.hideErrorIcon(etPortRangeFrom);
                        devicePortForwardingRule.port = Integer.valueOf(portFrom);
                    } else {
                        LayoutHelper.showErrorIcon(etPortRangeFrom);
                        isValid = false;
                    }
                    // From 8000 to 7999 fails the order check. From "abc" to 9000 skips the order
                    // check, so the end is accepted, but the save is still invalid because the
                    // start failed.
                    String portTo = etPortRangeTo.getText().toString();
                    // the range order is only compared when the start port is a number
                    if (ValidationHelper.isPositiveInteger(portTo) && Integer.valueOf(portTo) >= 1 && Integer.valueOf(portTo) <= 65535
                            && (!ValidationHelper.isPositiveInteger(portFrom) || Integer.valueOf(portTo) >= Integer.valueOf(portFrom))) {
                        LayoutHelper.hideErrorIcon(etPortRangeTo);
                        devicePortForwardingRule.portEnd = Integer.valueOf(portTo);
                    } else {
                        LayoutHelper.showErrorIcon(etPortRangeTo);
                        isValid = false;
                    }
                    break;
            }

            // The destination port is optional: an empty field leaves the rule's destination port
            // as it was instead of clearing it.
            String destinationPort = etDestinationPort.getText().toString();
            if (destinationPort.length() > 0) {
                if (ValidationHelper.isPositiveInteger(destinationPort) && Integer.valueOf(destinationPort) >= 1 && Integer.valueOf(destinationPort) <= 65535) {
                    LayoutHelper.hideErrorIcon(etDestinationPort);
                    devicePortForwardingRule.destinationPort = Integer.valueOf(destinationPort);
                } else {
                    LayoutHelper.showErrorIcon(etDestinationPort);
                    isValid = false;
                }
            }
        }

        // A new rule is inserted at the front of the shared list and saved alone. An edited rule
        // has already changed inside the list, so the whole list is saved. The loading state stays
        // until the success event finishes the activity.
        if (isValid) {
            AnalyticsHelper.logEvent(getEventName(), "Valid");
            if (!isEditMode){
                PortForwardingRule.allPortForwardingRules.add(0, devicePortForwardingRule);
            }
            if (isEditMode) {
                PortForwardingManager.savePortForwardingRules(PortForwardingRule.allPortForwardingRules);
            } else {
                PortForwardingManager.savePortForwardingRule(devicePortForwardingRule);
            }
            showLoading(R.string.saving);
        } else {
            // Puts back every field that may have been copied above, so a rejected form leaves the
            // stored rule unchanged. For example, a valid start port paired with an invalid end
            // port does not leave the new start behind.
            devicePortForwardingRule.forwardingInterface = oldInterface;
            devicePortForwardingRule.forwardingProtocol = oldProtocol;
            devicePortForwardingRule.port = oldPort;
            devicePortForwardingRule.portEnd = oldPortEnd;
            devicePortForwardingRule.destinationPort = oldDestinationPort;
            AnalyticsHelper.logEvent(getEventName(), "Invalid");
            Toast.makeText(this, R.string.wrong_manual_network_data, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Receives the save-success event. It finishes only while isVisible, a flag from the base
     * class, is true.
     */
    public void onEventMainThread(PortForwardingRulesSuccessfullSavedEvent event){
        LogHelper.d("onEventMainThread PortForwardingRulesSuccessfullSavedEvent");
        if (isVisible) finish();
    }

    /**
     * A checked id outside the three protocol buttons, such as -1 for no selection, is logged as
     * an error and treated as ALL.
     */
    private PortForwardingRule.Protocol getProtocolFromRadioGroup(RadioGroup rg) {
        switch (rg.getCheckedRadioButtonId()) {
            case R.id.rbProtocolAll:
                return PortForwardingRule.Protocol.ALL;
            case R.id.rbProtocolTcp:
                return PortForwardingRule.Protocol.TCP;
            case R.id.rbProtocolUdp:
                return PortForwardingRule.Protocol.UDP;
            default:
                LogHelper.e("Unknown protocol");
                return PortForwardingRule.Protocol.ALL;
        }
    }
}
