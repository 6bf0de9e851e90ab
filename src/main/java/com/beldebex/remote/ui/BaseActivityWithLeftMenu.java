/*
 * Wraps each subclass screen in a navigation drawer: setContentView inflates a drawer layout,
 * inflates the subclass layout into its ViewStub, then fills the drawer with the current device
 * name, a local-or-remote status icon and a category list built from MenuElement entries.
 * LeftMenuAdapter renders those entries and, on click, starts their Intent and calls
 * onStartAnotherActivity to close the drawer. onStart refreshes the header and creates the
 * ActionBarDrawerToggle that ties the drawer to the toolbar, so setContentView has to run before
 * onStart. Level2MenuElement is the entry type for the second-level screens drawn by
 * Level2MenuAdapter.
 */
package com.beldebex.remote.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.beldebex.api.ConnectAPI;
import com.beldebex.api.connect.Connection;
import com.beldebex.api.connect.ConnectionModel;
import com.beldebex.api.devices.modes.DeviceMode;
import com.beldebex.api.helpers.ConnectionHelper;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.helpers.HelpHelper;
import com.beldebex.remote.helpers.LayoutHelper;
import com.beldebex.remote.helpers.LeftMenuHelper;
import com.beldebex.remote.ui.addDevice.SelectDeviceActivity;
import com.beldebex.remote.ui.internet.InterfacesListActivity;
import com.beldebex.remote.ui.networkPage.NetworkPageActivity;

import java.util.ArrayList;
import java.util.List;

public class BaseActivityWithLeftMenu extends BaseActivity {

    TextView tvDeviceTitle;
    ImageView ivDeviceStatus;
    /**
     * Assigned in onStart; onBackPressed and onStartAnotherActivity use it without a null check,
     * so they rely on onStart having already run.
     */
    DrawerLayout mDrawerLayout;
    View rlAllDevices;
    View rlHelp;
    ListView lvCategories;
    /**
     * Created in onStart and null before that, which is why onPostCreate, onConfigurationChanged
     * and onOptionsItemSelected check it first.
     */
    ActionBarDrawerToggle mDrawerToggle;

    /**
     * Класс для хранения элементов левого меню
     */
    public class MenuElement{
        /**
         * Drawable and string resource ids; a null icon makes LeftMenuAdapter clear the row's
         * image.
         */
        public final Integer iconResource;
        public final Integer titleResource;

        /**
         * The Intent started when the row is clicked; the constructors build it with the outer
         * activity as context, which needs MenuElement to be an inner class rather than a static
         * one.
         */
        public final Intent forStartOnClick;

        /**
         * Set only by the four-argument constructor; the other two constructors leave it null.
         */
        public final LeftMenuHelper.Category category;

        public MenuElement(Integer iconResource, Integer titleResource, Class clazz) {
            this.iconResource = iconResource;
            this.titleResource = titleResource;

            this.forStartOnClick = new Intent(BaseActivityWithLeftMenu.this, clazz);

            this.category = null;
        }

        public MenuElement(Integer iconResource, Integer titleResource, Intent forStartOnClick) {
            this.iconResource = iconResource;
            this.titleResource = titleResource;

            this.forStartOnClick = forStartOnClick;

            this.category = null;
        }

        public MenuElement(Integer iconResource, Integer titleResource, Class clazz, LeftMenuHelper.Category category) {
            this.iconResource = iconResource;
            this.titleResource = titleResource;

            // The category travels as an Intent extra under the key "category", which
            // Level2MenuActivity reads back with getSerializableExtra; both sides must use the
            // same key.
            this.forStartOnClick = new Intent(BaseActivityWithLeftMenu.this, clazz).putExtra("category", category);

            this.category = category;
        }
    }

    /**
     * Класс для хранения элементов левого меню второго уровня
     */
    public static class Level2MenuElement{
        public final Integer iconResource;
        public final Integer titleResource;
        /**
         * Optional subtitle and title color, filled through the chained setters; when they are
         * null, Level2MenuAdapter hides the subtitle and restores the default title colors.
         */
        public Integer subtitleResource;
        public Integer colorResource;

        /**
         * Each constructor sets only one of forStartOnClick and onClickListener; Level2MenuAdapter
         * uses the listener when it is non-null and otherwise starts this Intent.
         */
        public Intent forStartOnClick;

        public View.OnClickListener onClickListener;

        public Level2MenuElement(Integer iconResource, Integer titleResource, Intent intent) {
            this.iconResource = iconResource;
            this.titleResource = titleResource;

            this.forStartOnClick = intent;
        }

        /**
         * Entries without an icon matter to Level2MenuActivity.loadItems: a list holding a single
         * icon-less entry is opened directly instead of being shown.
         */
        public Level2MenuElement(Integer titleResource, Intent forStartOnClick) {
            this.iconResource = null;
            this.titleResource = titleResource;

            this.forStartOnClick = forStartOnClick;
        }

        public Level2MenuElement(Integer titleResource, View.OnClickListener onClickListener) {
            this.iconResource = null;
            this.titleResource = titleResource;

            this.onClickListener = onClickListener;
        }

        public Level2MenuElement(Integer iconResource, Integer titleResource, View.OnClickListener onClickListener) {
            this.iconResource = iconResource;
            this.titleResource = titleResource;

            this.onClickListener = onClickListener;
        }

        /**
         * Returns this so the setters can be chained onto the constructor, as in new
         * Level2MenuElement(...).setSubtitle(...).setColorResource(...).
         */
        public Level2MenuElement setSubtitle(Integer subtitle){
            this.subtitleResource = subtitle;

            return this;
        }

        public Level2MenuElement setColorResource(Integer colorResource) {
            this.colorResource = colorResource;

            return this;
        }
    }

    /**
     * Метод устанавливает View которая занимает весь экран
     */
    @Override
    public void setContentView(int layoutResID) {
        // The drawer frame is built first and the requested layout is placed inside it, so
        // subclasses call setContentView with their own layout id as usual; NetworkPageActivity
        // gets the drawer variant without a toolbar.
        LogHelper.v("dashboard leftmenu setContentView start");
        // создаем View с боковым меню
        View fullView = LayoutInflater.from(this).inflate(this instanceof NetworkPageActivity ?
                R.layout.drawer_layout_without_tolbar :
                R.layout.drawer_layout, null);
        // находим View для замены
        ViewStub content_root = (ViewStub) fullView.findViewById(R.id.content_frame);
        // задаем в View для замены результат работы метода, которые возвращает View для нашей Activity
        content_root.setLayoutResource(layoutResID);
        // запускаем генерацию View
        content_root.inflate();
        // initLeftMenu searches fullView, not the activity, because the view is not yet set on the
        // activity at this point.
        initLeftMenu(fullView);
        LogHelper.v("dashboard leftmenu setContentView end");
        // установка в Activity контентное View
        super.setContentView(fullView);

        // toolbar is an inherited field; it is looked up after super.setContentView because the
        // activity's findViewById only sees the attached view, and onStart later hands it to the
        // drawer toggle.
        toolbar = (Toolbar)findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().show();
        // Home-as-up and the home button let the drawer toggle's icon receive presses, which reach
        // the toggle through onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    /**
     * Builds the drawer header and category list once per setContentView; onStart refreshes only
     * the header afterwards.
     */
    private void initLeftMenu(View fullView) {
        LogHelper.v("dashboard start initLeftMenu");
        // подключение к лефотному меню
        tvDeviceTitle = (TextView)fullView.findViewById(R.id.tvDeviceTitle);

        // The title keeps its layout default when there is no current connection or it has no
        // device name.
        Connection connection = ConnectAPI.getCurrent();
        if(connection != null&&connection.deviceName !=null){
            tvDeviceTitle.setText(connection.deviceName);
        }

        ivDeviceStatus = (ImageView) fullView.findViewById(R.id.ivConnectionStatus);
        // active_router is shown only when the stored ConnectionModel for the current connection
        // is reported as connected locally; no connection, or a remote one, gives
        // device_status_remote_online.
        if(connection !=null && ConnectionHelper.isConnectedLocally(ConnectionModel.getByID(connection.getId()))){
            ivDeviceStatus.setImageResource(R.drawable.active_router);
        }else{
            ivDeviceStatus.setImageResource(R.drawable.device_status_remote_online);
        }

        lvCategories = (ListView)fullView.findViewById(R.id.lvCategories);

        List<MenuElement> menuList = new ArrayList();
        // getCurrentDevice is dereferenced without a check, so a current device must exist when
        // the drawer is built; its mode decides whether the Internet entry appears.
        DeviceMode currentMode = ConnectAPI.getCurrentDevice().getCurrentMode();

        // Rows appear in insertion order: network page, Wi-Fi, optional Internet, system,
        // applications, giving five rows, or four when isShowInternet is false. CLEAR_TOP on the
        // first entry returns to an existing NetworkPageActivity and drops the screens above it
        // instead of stacking a new copy.
        menuList.add(new MenuElement(
                R.drawable.left_menu_home_network_icon,
                R.string.left_menu_device_title,
                new Intent(BaseActivityWithLeftMenu.this, NetworkPageActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));

        menuList.add(new MenuElement(
                R.drawable.left_menu_wifi,
                R.string.left_menu_home_network_category_text,
                Level2MenuActivity.class,
                LeftMenuHelper.Category.WIFI));

        if(currentMode.isShowInternet()) {
            menuList.add(new MenuElement(
                    R.drawable.left_menu_internet_icon,
                    R.string.left_menu_internet_category_text,
                    InterfacesListActivity.class));
        }
        menuList.add(new MenuElement(
                R.drawable.left_menu_system_icon,
                R.string.left_menu_system_category_text,
                Level2MenuActivity.class,
                LeftMenuHelper.Category.SYSTEM));
        menuList.add(new MenuElement(
                R.drawable.left_menu_dashboard_icon,
                R.string.left_menu_applications_category_text,
                Level2MenuActivity.class,
                LeftMenuHelper.Category.APP));

        LeftMenuAdapter lma = new LeftMenuAdapter(menuList, this);
        lvCategories.setAdapter(lma);
        // Touches on the list are forwarded to the activity's onTouchEvent; returning false leaves
        // the ListView to handle the touch too, so row clicks still work.
        lvCategories.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                onTouchEvent(event);
                return false;
            }
        });

        rlAllDevices = fullView.findViewById(R.id.rlAllDevices);
        rlAllDevices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP together with finish leaves device selection without this screen
                // behind it.
                startActivity(new Intent(BaseActivityWithLeftMenu.this, SelectDeviceActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        });
        rlHelp = fullView.findViewById(R.id.rlHelp);
        rlHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpHelper.showZendeskHelp(BaseActivityWithLeftMenu.this);
            }
        });


        // Runs after setAdapter, so the helper receives the list with its adapter and rows already
        // in place.
        LayoutHelper.setListViewHeightBasedOnChildren(lvCategories);
        LogHelper.v("dashboard end initLeftMenu");
    }

    @Override
    protected void onStart() {
        // Repeats the header update from initLeftMenu through the activity's own findViewById, so
        // the device name and status icon are current each time the screen is shown again.
        super.onStart();
        LogHelper.v("dashboard leftmenu onStart start");

        tvDeviceTitle = (TextView)findViewById(R.id.tvDeviceTitle);

        Connection connection = ConnectAPI.getCurrent();
        if(connection != null && connection.deviceName != null){
            tvDeviceTitle.setText(connection.deviceName);
        }

        ivDeviceStatus = (ImageView) findViewById(R.id.ivConnectionStatus);
        if(connection != null && ConnectionHelper.isConnectedLocally(ConnectionModel.getByID(connection.getId()))){
            ivDeviceStatus.setImageResource(R.drawable.active_router);
        }else{
            ivDeviceStatus.setImageResource(R.drawable.device_status_remote_online);
        }

        // A new toggle is created on every onStart and registered as the drawer listener;
        // syncState matches the toolbar icon to the drawer's open or closed state.
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
                toolbar, R.string.drawer_open, R.string.drawer_close);
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();
        LogHelper.v("dashboard leftmenu onStart end");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate follows onStart in the Android lifecycle, so the toggle normally exists
        // here; the check only covers the case where it does not.
        if (mDrawerToggle != null) mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mDrawerToggle != null)  mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home button press to open or close the drawer; any other item
        // falls through to the superclass.
        return ((mDrawerToggle != null && mDrawerToggle.onOptionsItemSelected(item))
                || super.onOptionsItemSelected(item));
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and only leaves the screen when the drawer is already
        // closed; outside NetworkPageActivity it then starts NetworkPageActivity with CLEAR_TOP,
        // so back from other drawer screens leads to the network page.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)){
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();

            if(this instanceof NetworkPageActivity){
                finish();
            } else {
                startActivity(new Intent(this, NetworkPageActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        }
    }

    /**
     * LeftMenuAdapter calls this right after starting an entry's activity, so the drawer is
     * already closed when the user returns to this screen.
     */
    public void onStartAnotherActivity(){
        if (mDrawerLayout.isDrawerOpen(Gravity.START)){
            mDrawerLayout.closeDrawer(Gravity.START);
        }
    }

}
