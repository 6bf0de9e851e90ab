/*
 * Persists a device category per MAC address in an ActiveAndroid table named DeviceType, which has
 * both a legacy enum column and a newer ordinal column. setType finds the row for a MAC, creates
 * one if it is missing, and writes the new type's ordinal. getTypeByMac reads the row and falls
 * back to Generic when nothing is stored. When a row holds only the legacy value, it converts that
 * value through fromOld, saves the ordinal, and returns the decoded type. Because type_new stores
 * ordinals, saved data depends on the declaration order of DeviceType.
 */
package com.beldebex.remote.managers.network.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.beldebex.api.helpers.logging.LogHelper;

@Table(name = "DeviceType")
public class DeviceTypeModel extends Model {

    /**
     * Legacy category set stored in the type column; it is read only so that fromOld can translate
     * it into DeviceType.
     */
    public enum DeviceTypeOld {
        CAMERA,
        PHONE,
        TV,
        CONSOLE,
        COMPUTER,
        LAPTOP,
        PAD,
        ROUTER,
        UNKNOWN,
        PRINTER,
        MEDIAPLAYER,
        STORAGE;

        public static DeviceTypeOld[] getAllTypes() {
            return values();
        }
    }

    /**
     * Current category set. Each constant's position is the value stored in type_new, so inserting
     * or reordering constants changes the meaning of rows already saved.
     */
    public enum DeviceType {
        Camera,
        Mobile,
        TV,
        GameConsole,
        Desktop,
        Notebook,
        Tablet,
        Router,
        Generic,
        PrinterFax,
        MediaPlayer,
        Nas,
        GuestDevice,
        SpeakerAmp,
        NetworkEquipment,
        Server,
        AudioVideo,
        Control,
        CustomDevice,
        AudioPlayer,
        VoIP,
        Wearable,
        HealthcareDevice,
        HeaterCooling,
        HomeAutomation,
        Applience,
        Lighting,
        Robot,
        SecuritySystem,
        Sensor,
        SmartPowerPlug;

        /**
         * Cached values() array, so fromOrdinal does not clone the array on every call.
         */
        private final static DeviceType[] allValues = values();

        /**
         * Builds a fresh array in display order rather than declaration order: Mobile comes first
         * and Generic last, although Generic is declared ninth. Each of the 31 constants appears
         * exactly once.
         */
        public static DeviceType[] getAllTypes() {
            return new DeviceType[]{
                    Mobile,
                    Notebook,
                    Tablet,
                    Desktop,
                    Router,
                    TV,
                    MediaPlayer,
                    GuestDevice,
                    PrinterFax,
                    Camera,
                    SpeakerAmp,
                    Nas,
                    NetworkEquipment,
                    Server,
                    AudioVideo,
                    Control,
                    CustomDevice,
                    AudioPlayer,
                    VoIP,
                    Wearable,
                    GameConsole,
                    HealthcareDevice,
                    HeaterCooling,
                    HomeAutomation,
                    Applience,
                    Lighting,
                    Robot,
                    SecuritySystem,
                    Sensor,
                    SmartPowerPlug,
                    Generic};
        }

        /**
         * Maps each of the twelve legacy constants to a current one, for example PHONE to Mobile
         * and STORAGE to Nas. A null argument makes the switch throw NullPointerException.
         */
        public static DeviceType fromOld(DeviceTypeOld old) {
            switch (old) {
                case CAMERA:
                    return Camera;
                case PHONE:
                    return Mobile;
                case TV:
                    return TV;
                case CONSOLE:
                    return GameConsole;
                case COMPUTER:
                    return Desktop;
                case LAPTOP:
                    return Notebook;
                case PAD:
                    return Tablet;
                case ROUTER:
                    return Router;
                case UNKNOWN:
                    return Generic;
                case PRINTER:
                    return PrinterFax;
                case MEDIAPLAYER:
                    return MediaPlayer;
                case STORAGE:
                    return Nas;
                // Every current legacy constant has its own case; this branch ensures every path
                // still returns a value.
                default:
                    return Generic;
            }
        }

        /**
         * Indexes the cached array directly, so 1 yields Mobile. An out-of-range value throws
         * ArrayIndexOutOfBoundsException, and a null Integer throws NullPointerException when
         * unboxed.
         */
        public static DeviceType fromOrdinal(Integer integer) {
            return allValues[integer];
        }
    }

    /**
     * Lookup key for both static methods; this class does not enforce uniqueness, and
     * executeSingle yields just one row.
     */
    @Column(name = "mac")
    public String mac;
    /**
     * Legacy value that only the migration in getTypeByMac reads; setType never writes it.
     */
    @Column(name = "type")
    protected DeviceTypeOld typeOld;
    /**
     * Ordinal of DeviceType; it stays null until setType runs or a legacy row is migrated.
     */
    @Column(name = "type_new")
    protected Integer type;

    public DeviceTypeModel(String mac) {
        this.mac = mac;
    }

    public DeviceTypeModel() {
    }

    /**
     * Upsert keyed by MAC that leaves the legacy column untouched; getTypeByMac reads type_new
     * first, so the new value wins. A null type throws NullPointerException at ordinal().
     */
    public static void setType(String mac, DeviceType type) {
        DeviceTypeModel model = new Select()
                .from(DeviceTypeModel.class)
                .where("mac = ?", mac)
                .executeSingle();
        if (model == null) model = new DeviceTypeModel(mac);
        model.type = type.ordinal();
        model.save();
    }

    /**
     * A MAC that was never assigned, or a row with both columns null, yields Generic. A row
     * holding only LAPTOP is rewritten once with Notebook's ordinal 5, and later reads skip the
     * conversion.
     */
    public static DeviceType getTypeByMac(String mac) {
        DeviceTypeModel model = new Select()
                .from(DeviceTypeModel.class)
                .where("mac = ?", mac)
                .executeSingle();
        // When no row is found, the log shows an empty string in place of the type.
        LogHelper.d("getTypeByMac model: " + model + " type: " + (model != null ? model.type : ""));
        if (model == null || (model.type == null && model.typeOld == null))
            return DeviceType.Generic;
        // Migrate the stored old-style type to the new column
        if (model.type == null) {
            model.type = DeviceType.fromOld(model.typeOld).ordinal();
            model.save();
        }
        // Decoding relies on declaration order; a stored ordinal beyond the array, such as 40,
        // throws here.
        return DeviceType.fromOrdinal(model.type);
    }
}
