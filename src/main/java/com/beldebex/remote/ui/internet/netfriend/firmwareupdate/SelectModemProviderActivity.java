/*
 * Lists mobile providers under group header rows and turns the chosen provider into a modem
 * connection profile. loadAdapterData flattens ModemProfile.getNewList() into one list, and both
 * the ListView adapter and onItemClick index it by position. A tap on a provider row builds a
 * ModemManagerProfile from the modem type and interface name in RouterStateHelper. It adds the
 * provider's APN, login, password and phone, passes the profile to
 * FinalCheckInternetConnectionActivity, then finishes.
 */
package com.beldebex.remote.ui.internet.netfriend.firmwareupdate;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.RouterStateHelper;
import com.beldebex.remote.managers.internet.models.profiles.ModemManagerProfile;
import com.beldebex.remote.netfriend.models.ModemProfile;
import com.beldebex.remote.ui.internet.netfriend.BaseNetfriendActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SelectModemProviderActivity extends BaseNetfriendActivity {

    final Handler handler = new Handler();
    Runnable backgroundCheckIfModemConnected;

    private List<ModemProfile> adapterList = new LinkedList<>();

    @InjectView(R.id.lvProviderList)
    ListView lvProviderList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.TransparentAppTheme);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_modem_provider);
        ButterKnife.inject(this);

        lvProviderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SelectModemProviderActivity.this.onItemClick(position);
            }
        });

        loadAdapterData();
    }

    /**
     * Only rows with an apn lead anywhere: other rows leave profileToStart null, and
     * startFinalCheck then returns at once.
     */
    private void onItemClick(int position) {
        ModemProfile profileToStart = null;

        if(adapterList.get(position).apn != null) {
            profileToStart = adapterList.get(position);
        }

        startFinalCheck(profileToStart);
    }

    /**
     * Example: groups (A: p1, p2) and (B: p3) give [A header, p1, p2, B header, p3], so positions
     * 0 and 3 are headers.
     */
    private void loadAdapterData() {
        ArrayList<Pair<String, ArrayList<ModemProfile>>> profileList = ModemProfile.getNewList();

        for(int i = 0; i < profileList.size(); i++) {
            Pair<String, ArrayList<ModemProfile>> group = profileList.get(i);

            // заголовок группы: профиль только с именем, без APN
            adapterList.add(new ModemProfile(group.first, null, null, null, null));
            // в тот же список добавляем провайдеров группы
            adapterList.addAll(group.second);
        }

        // The adapter keeps this same list, so its positions match the ones onItemClick reads.
        lvProviderList.setAdapter(new SelectModemProviderAdapter(adapterList, this));
    }

    private void startFinalCheck(ModemProfile profile) {
        if(profile == null) {
            return;
        }

        ModemManagerProfile modemManagerProfile = new ModemManagerProfile();
        modemManagerProfile.modemType = RouterStateHelper.typeOfConnectedModem;
        // Relies on typeOfConnectedModem having been set by the earlier screens, and its enum name
        // becomes the profile's type string.
        modemManagerProfile.type = modemManagerProfile.modemType.toString();

        // проверим имя подключенного модема. иногда его не удается получить
        String modemName = RouterStateHelper.modemInterfaceName;
        // Without an interface name the method logs and returns, so this screen stays open and
        // nothing is started.
        if(modemName == null) {
            LogHelper.e("Interface name null o_O wtf.");
            return;
        }

        modemManagerProfile.name = modemName;
        modemManagerProfile.description = "Internet (EasyConfig)";
        modemManagerProfile.isActive = true;
        modemManagerProfile.isUsedForInternet = true;

        // заполним параметры соединения
        modemManagerProfile.apn = profile.apn;
        modemManagerProfile.login = profile.login;
        modemManagerProfile.password = profile.password;
        modemManagerProfile.phone = profile.phone;

        LogHelper.d(modemManagerProfile.toString());

        // Стартуем активити для проверки доступа в интернет
        Intent startFinalStepActivity = new Intent(SelectModemProviderActivity.this, FinalCheckInternetConnectionActivity.class);
        // The profile is passed as an Intent extra, so ModemManagerProfile must remain
        // Serializable or Parcelable.
        startFinalStepActivity.putExtra("profile", modemManagerProfile);
        startActivity(startFinalStepActivity);

        // Finishing takes the provider list off the back stack once the check screen has been
        // started.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(backgroundCheckIfModemConnected);
    }
}
