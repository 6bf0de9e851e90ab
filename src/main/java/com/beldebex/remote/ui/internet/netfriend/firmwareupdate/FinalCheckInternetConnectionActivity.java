/*
 * Runs the last step of the setup wizard: it saves the chosen internet profile, sends the router
 * its connection-check settings, then asks every 5 seconds whether the internet is up. Answers
 * arrive as EventBus events, and only while the screen is started. A connected event stops polling
 * and starts a firmware update check, whose result opens the success screen. A parameter error
 * opens the matching settings screen, and running out of polls opens the failure screen. The poll
 * loop and the lifecycle and event methods share the Runnable forRun, the counter i, the handler
 * and the isWaitingOfCheckUpdate flag.
 */
package com.beldebex.remote.ui.internet.netfriend.firmwareupdate;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.beldebex.api.NDM.NDMRequest;
import com.beldebex.api.commands.NDMEasyconfigCheckHostCommand;
import com.beldebex.api.commands.NDMEasyconfigCheckMaxFailsCommand;
import com.beldebex.api.commands.NDMEasyconfigCheckPeriodCommand;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.RemoteApplication;
import com.beldebex.remote.events.ErrorInParameterEvent;
import com.beldebex.remote.helpers.AddDeviceHelper;
import com.beldebex.remote.helpers.SwitchHelper;
import com.beldebex.remote.managers.internet.InternetManager;
import com.beldebex.remote.managers.internet.NetfriendManager;
import com.beldebex.remote.managers.internet.events.NDMShowEasyconfigStatusIsInternetConnectedEvent;
import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.L2TPManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.PPPManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.PPPoEManagerProfile;
import com.beldebex.remote.managers.internet.models.profiles.PPTPManagerProfile;
import com.beldebex.remote.managers.system.FirmwareUpdateManager;
import com.beldebex.remote.managers.system.events.CheckUpdatesEvent;
import com.beldebex.remote.ui.internet.InterfacesListActivity;
import com.beldebex.remote.ui.internet.manualSettings.EthernetActivity;
import com.beldebex.remote.ui.internet.manualSettings.L2TPActivity;
import com.beldebex.remote.ui.internet.manualSettings.ModemActivity;
import com.beldebex.remote.ui.internet.manualSettings.PPPoEActivity;
import com.beldebex.remote.ui.internet.manualSettings.PPTPActivity;
import com.beldebex.remote.ui.internet.netfriend.BaseNetfriendActivity;

import de.greenrobot.event.EventBus;

public class FinalCheckInternetConnectionActivity extends BaseNetfriendActivity {

    /**
     * Poll counter. It starts at 1 and forRun increments it before comparing, so the status is
     * requested 23 times (i = 2 to 24) before giving up. It is never reset, so polls made before
     * onStop still count toward the limit after onStart.
     */
    Integer i = 1;
    /**
     * Upper bound for i. With 5000 ms between runs, the 23 checks span about 115 seconds of
     * started time.
     */
    private static int maxNumbersOfInternetConnectionCheck = 24;
    private final static int connectionCheckInterval = 5000;
    Runnable forRun;
    /**
     * Set once the internet is reported up. From then on onStart does not restart polling, and
     * further connected events are ignored.
     */
    boolean isWaitingOfCheckUpdate = false;
    /**
     * Created during construction on the main thread, so forRun runs there and may start
     * activities.
     */
    final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.TransparentAppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_check_internet_connection);

        // The same extra is read again by forRun and by the parameter-error handler, which pass it
        // on to the next screen. If it is missing, nothing is saved but the check request and
        // polling still go ahead.
        final InternetManagerProfile profile = (InternetManagerProfile) getIntent().getSerializableExtra("profile");
        if (profile != null) {

            NetfriendManager.resetDataBeforeSetup();

            // A PPP profile may carry an underlying connection in via; that connection is saved
            // first, before the PPP profile itself.
            if (profile instanceof PPPManagerProfile) {
                PPPManagerProfile pppProfile = (PPPManagerProfile) profile;
                if (pppProfile.via != null) InternetManager.save(pppProfile.via);
            }

            InternetManager.save(profile);
            InternetManager.getList();
        } else {
            LogHelper.e("profile in extra is null");
        }

        // Configures the router's connection check in one request: a period of 15, a limit of 2
        // failures and three hosts to probe.
        new NDMRequest()
                .addCommand(new NDMEasyconfigCheckPeriodCommand().period(15))
                .addCommand(new NDMEasyconfigCheckMaxFailsCommand().count(2))
                .addCommand(new NDMEasyconfigCheckHostCommand().address("ya.ru"))
                .addCommand(new NDMEasyconfigCheckHostCommand().address("mail.ru"))
                .addCommand(new NDMEasyconfigCheckHostCommand().address("google.ru"))
                .setNotFailOnAnyCommandError().run();

        forRun = new Runnable() {
            @Override
            public void run() {
                // Because i is incremented before the check, the run that makes i reach 24 is the
                // last one. It still requests the status, then opens the failure screen instead of
                // posting again.
                i++;
                NetfriendManager.isInternetConnected();
                if (i < maxNumbersOfInternetConnectionCheck) {
                    handler.postDelayed(forRun, connectionCheckInterval);
                } else {
                    Intent intent = new Intent(FinalCheckInternetConnectionActivity.this, FinalNoInternetConnectionActivity.class).putExtra("profile", profile);
                    // The modem flag is passed on so that the failure screen shows its modem text
                    // and hides the retry button.
                    if (getIntent().hasExtra("modem")) {
                        LogHelper.d("Has extra modem.");
                        intent.putExtra("modem", true);
                    }
                    startActivity(intent);
                    finish();
                    // After this no further events reach the finished screen. onStop checks
                    // isRegistered first, so it does not unregister a second time.
                    EventBus.getDefault().unregister(FinalCheckInternetConnectionActivity.this);
                }
            }
        };

        handler.postDelayed(forRun, connectionCheckInterval);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Removing before posting keeps only one pending forRun. onStart also runs right after
        // onCreate has already posted it, and a second post would run two loops that both
        // increment i.
        if (forRun != null && !isWaitingOfCheckUpdate) {
            handler.removeCallbacks(forRun);
            handler.postDelayed(forRun, connectionCheckInterval);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Polling stops once the screen is hidden. onStart posts forRun again.
        handler.removeCallbacks(forRun);

        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(ErrorInParameterEvent event) {
        LogHelper.d("onEventMainThread() ErrorInParameterEvent " + event.parameterName + " " + event.text);

        Class c = null;

        // Sends the user to the settings screen that owns the rejected parameter. Connection-level
        // fields are routed by profile type, while Ethernet and modem fields map straight to their
        // screens.
        switch (event.parameterName) {
            case ServiceName:
            case HubName:
            case Username:
            case Password:
            case IpAddress:
            case RemoteIpAddress:
            case ServiceAddress:
                InternetManagerProfile profile = (InternetManagerProfile) getIntent().getSerializableExtra("profile");
                if (profile instanceof PPPoEManagerProfile) {
                    c = PPPoEActivity.class;
                } else if (profile instanceof L2TPManagerProfile) {
                    c = L2TPActivity.class;
                } else if (profile instanceof PPTPManagerProfile) {
                    c = PPTPActivity.class;
                } else {
                    LogHelper.e("error, and can't check where");
                    c = InterfacesListActivity.class;
                }
                break;
            case EthernetIpAddress:
            case EthernetMask:
            case EthernetGateway:
            case EthernetDns1:
            case EthernetDns2:
            case EthernetMtu:
            case EthernetHostname:
                c = EthernetActivity.class;
                break;
            case ModemLogin:
            case ModemPassword:
            case Phone:
            case Apn:
                c = ModemActivity.class;
                break;
        }

        // The two intents build a back stack: the interface list, reached with CLEAR_TOP, sits
        // under the settings screen. The settings screen gets the same profile so it can be
        // corrected, and Back from it returns to the list.
        Intent[] intents = new Intent[]{
                new Intent(FinalCheckInternetConnectionActivity.this, InterfacesListActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                new Intent(RemoteApplication.getContext(), c).putExtra("profile", getIntent().getSerializableExtra("profile"))};

        this.startActivities(intents);

        EventBus.getDefault().unregister(FinalCheckInternetConnectionActivity.this);
    }

    public void onEventMainThread(NDMShowEasyconfigStatusIsInternetConnectedEvent event) {
        LogHelper.d("onEventMainThread() NDMShowEasyconfigStatusIsInternetConnectedEvent " + event.isConnected);

        // The flag lets only the first connected report act; repeats that arrive while the update
        // check is pending are ignored.
        if (event.isConnected && !isWaitingOfCheckUpdate) {
            // Cloud enabling is delayed 10000 ms on a separate Handler, so removing forRun from
            // handler does not cancel it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AddDeviceHelper.enableCloudIfNeeded();
                }
            }, 10000);
            isWaitingOfCheckUpdate = true;
            // Polling stops here because the next step comes from CheckUpdatesEvent, not from the
            // timer.
            handler.removeCallbacks(forRun);
            FirmwareUpdateManager.checkUpdateAvailable(null);
        }
    }

    public void onEventMainThread(CheckUpdatesEvent event) {
        LogHelper.d("onEventMainThread() CheckUpdatesEvent " + event.updateStatus);

        SwitchHelper.clearUsedSwitches();
        // isUpdateAvailable is true only for UPDATE_AVAILABLE; every other status leads to the
        // success screen without the update path.
        startActivity(new Intent(FinalCheckInternetConnectionActivity.this, FinalInternetConnectedActivity.class).putExtra("isUpdateAvailable", event.updateStatus == FirmwareUpdateManager.UpdateStatus.UPDATE_AVAILABLE));
        finish();

        EventBus.getDefault().unregister(FinalCheckInternetConnectionActivity.this);
    }
}
