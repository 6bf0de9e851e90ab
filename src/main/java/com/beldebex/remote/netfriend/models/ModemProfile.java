package com.beldebex.remote.netfriend.models;

import android.util.Pair;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.RemoteApplication;
import com.beldebex.remote.helpers.sort.ModemProfileByName;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds mobile-provider connection settings (name, APN, login, password, dial number) and loads
 * every known provider once, in a static initializer, when the class is first used. The
 * initializer reads the modem_providers raw JSON resource, which maps country codes to provider
 * objects. It resolves country names from a country table stored as a JSON string resource,
 * choosing the Russian or English table by the device language. Providers are grouped per country
 * and sorted by name, and the group for the device's own language code goes first. getNewList
 * hands out that grouped list. RemoteApplication's context must be available before the class
 * loads.
 */
public class ModemProfile {
    public final String name;
    public final String apn;
    public final String login;
    public final String password;
    public final String phone;

    /**
     * Each pair holds a display country name and that country's providers. It is filled only by
     * the static initializer.
     */
    private static ArrayList<Pair<String, ArrayList<ModemProfile>>> newList = new ArrayList<>();


    public ModemProfile(String name, String apn, String login, String password, String phone) {
        this.name = name;
        this.apn = apn;
        this.login = login;
        this.password = password;
        this.phone = phone;
    }

    @Override
    public String toString() {
        return "ModemProfile{" +
                "name='" + name + '\'' +
                '}';
    }

    public static ArrayList<Pair<String, ArrayList<ModemProfile>>> getNewList() {
        // Returns the stored list itself, not a copy, so changes made by callers affect every
        // later caller.
        return newList;
    }

    static {
        try {
            // The language code, such as "ru", serves both to pick the country-name table and to
            // choose which group goes first.
            String lc = Locale.getDefault().getLanguage().toLowerCase(Locale.getDefault());
            InputStream inputStream = RemoteApplication.getContext().getResources().openRawResource(R.raw.modem_providers);
            BufferedReader r = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder total = new StringBuilder();
            String line;
            // Lines are joined without separators. This is enough for JSON parsing, because
            // newlines are only whitespace between tokens.
            while ((line = r.readLine()) != null) {
                total.append(line);
            }
            inputStream.close();
            String jsonList = total.toString();
            // Only the language "ru" selects the Russian table; every other language falls back to
            // the English one.
            String countryStr = lc.equals("ru")
                    ? RemoteApplication.getContext().getString(R.string.countryRu)
                    : RemoteApplication.getContext().getString(R.string.countryEng);
            JSONObject countryJson = new JSONObject(countryStr);
            JSONObject countryTable = countryJson.getJSONObject("country");
            JSONObject jsonList2 = new JSONObject(jsonList);
            LogHelper.d(lc);
            LogHelper.d(countryTable.toString());
            LogHelper.d(jsonList2.toString());
            ArrayList<ModemProfile> other = new ArrayList<>();

            Iterator<String> levelTwoKeys = jsonList2.keys();
            while (levelTwoKeys.hasNext()) {
                String countryCode = levelTwoKeys.next();
                // A country code missing from the table gets an empty display name, but its
                // providers are still listed.
                String countryName = countryTable.has(countryCode)
                        ? countryTable.getString(countryCode)
                        : "";
                ArrayList<ModemProfile> providers = new ArrayList<>();
                JSONObject currentJObject = jsonList2.getJSONObject(countryCode);

                Iterator<String> providerKeys = currentJObject.keys();
                while (providerKeys.hasNext()) {
                    String pk = providerKeys.next();
                    JSONObject currentProvider = currentJObject.getJSONObject(pk);
                    // The provider key becomes the profile name, and the JSON field "identity"
                    // fills the login.
                    providers.add(new ModemProfile(
                            pk,
                            currentProvider.getString("apn"),
                            currentProvider.getString("identity"),
                            currentProvider.getString("password"),
                            currentProvider.getString("phone")));
                }
                if (!providers.isEmpty()) {
                    Collections.sort(providers, new ModemProfileByName());
                    // the group of the current locale's country goes first
                    newList.add(countryCode.toLowerCase(Locale.getDefault()).equals(lc) ? 0 : newList.size(), new Pair<>(countryName, providers));
                } else {
                    other.addAll(providers);
                }
                LogHelper.d(countryCode);
                LogHelper.d(countryName);
                LogHelper.d(providers.toString());
            }
            if (other.size() > 0) {
                Collections.sort(other, new ModemProfileByName());
                newList.add(new Pair<>(countryTable.getString("other"), other));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
