/*
 * Adds a save action to the toolbar of screens that edit settings: the save icon stays half
 * transparent until onDataChanged makes it opaque, pressing it calls the subclass's saveData and
 * dims it again, and back asks whether to save while isDataChanged is true. The code here only
 * ever sets isDataChanged to false, so subclasses must set it to true themselves for the back
 * dialog to appear.
 */
package com.beldebex.remote.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.MenuItem;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.ui.newui.MvpActivity;

/**
 * Для определения сделал ли пользователь какие-либо изменения на экране
 * вызывем метод onDataChanged()
 *
 * Активити требуется только реализовать метод saveData()
 */

public abstract class BaseActivityWithSaveLogic extends MvpActivity {

    public Boolean isDataChanged = false;
    /**
     * Kept from onCreateOptionsMenu so onDataChanged can change its icon later; it is null until
     * the menu exists, hence the checks there.
     */
    protected MenuItem saveMenuItem;

    /**
     *
     * @return имя по которому описывать события для аналитики
     */
    @Override
    public String getEventName() {
        // getSimpleName of the runtime class, so each subclass reports under its own class name.
        return getClass().getSimpleName();
    }

    /**
     * Метод вызывается когда данные на экране были изменены.
     * Кнопка сохранения становится "кликабельной".
     */
    public void onDataChanged(){
        LogHelper.v("onDataChanged");

        // Alpha 255 is fully opaque, against the 128 set when the menu is created and after each
        // save.
        if(saveMenuItem != null && saveMenuItem.getIcon() != null)
            saveMenuItem.getIcon().setAlpha(255);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);

        Boolean result = super.onCreateOptionsMenu(menu);

        saveMenuItem = menu.findItem(R.id.action_save);
        // action_save comes from save_menu inflated above, so findItem finds it; its icon stays at
        // alpha 128 until onDataChanged.
        saveMenuItem.getIcon().setAlpha(128);

        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            case R.id.action_save:
                LogHelper.d("Clicked save button");
                saveData();
                // Clearing the flag after saving means a following back press leaves without the
                // dialog.
                isDataChanged = false;
                item.getIcon().setAlpha(128);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        LogHelper.v("onBackPressed isDataChanged = " + isDataChanged);
        // The dialog cannot be dismissed without a choice: yes saves and then goes back, no just
        // goes back. Both call the superclass onBackPressed directly, so this override's check is
        // not repeated.
        if(isDataChanged) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.dialog_save_settings)
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            saveData();
                            BaseActivityWithSaveLogic.super.onBackPressed();
                        }
                    })
                    .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            BaseActivityWithSaveLogic.super.onBackPressed();
                        }
                    })
                    .setCancelable(false)
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Subclasses store their edited data here; it runs from the save button and from the yes
     * choice of the back dialog.
     */
    public abstract void saveData();
}
