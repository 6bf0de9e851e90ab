/*
 * Maps each DeviceTypeModel.DeviceType to Android resource ids: a normal icon, a white icon and a
 * text label. The three methods are stateless lookups, each a switch over the same cases in the
 * same order, and each falls back to a generic resource for any type it does not list. Adding a
 * device type means adding a case to all three switches; a switch that lacks the case gives that
 * type the generic icon or label.
 */
package com.beldebex.remote.helpers;

import com.beldebex.remote.R;
import com.beldebex.remote.managers.network.models.DeviceTypeModel;

public class ResourcesHelper {

    /**
     * Returns the R.drawable id of the normal icon; every branch assigns imageResId before the
     * single return, so the result is never null.
     */
    public static Integer getDrawableResourceForDeviceType(DeviceTypeModel.DeviceType deviceType) {
        Integer imageResId;
        // Switching on a null deviceType throws NullPointerException before any case is tried, so
        // callers must pass a real type.
        switch (deviceType) {
            case Camera:
                imageResId = R.drawable.device_camera;
                break;
            // Mobile is drawn with device_phone, and its label in getStringForDeviceType is
            // device_phone as well.
            case Mobile:
                imageResId = R.drawable.device_phone;
                break;
            case TV:
                imageResId = R.drawable.device_tv;
                break;
            case GameConsole:
                imageResId = R.drawable.device_gamepad;
                break;
            case Desktop:
                imageResId = R.drawable.device_computer;
                break;
            // Notebook uses the laptop drawable while its label is device_notebook, so icon and
            // label resource names do not always share a stem.
            case Notebook:
                imageResId = R.drawable.device_laptop;
                break;
            // Tablet is drawn with device_pad; the white variant keeps that stem with the _white
            // suffix.
            case Tablet:
                imageResId = R.drawable.device_pad;
                break;
            case Router:
                imageResId = R.drawable.device_router;
                break;
            case PrinterFax:
                imageResId = R.drawable.device_printer;
                break;
            case MediaPlayer:
                imageResId = R.drawable.device_mediaplayer;
                break;
            // Nas is drawn with the storage icon, while its label comes from device_nas.
            case Nas:
                imageResId = R.drawable.device_storage;
                break;
            case GuestDevice:
                imageResId = R.drawable.device_guest;
                break;
            case SpeakerAmp:
                imageResId = R.drawable.device_speakeramp;
                break;
            case NetworkEquipment:
                imageResId = R.drawable.device_networkequipment;
                break;
            case Server:
                imageResId = R.drawable.device_server;
                break;
            case AudioVideo:
                imageResId = R.drawable.device_audiovideo;
                break;
            case Control:
                imageResId = R.drawable.device_controler;
                break;
            case CustomDevice:
                imageResId = R.drawable.device_customdevice;
                break;
            case AudioPlayer:
                imageResId = R.drawable.device_audioplayer;
                break;
            case VoIP:
                imageResId = R.drawable.device_voip;
                break;
            case Wearable:
                imageResId = R.drawable.device_wearable;
                break;
            case HealthcareDevice:
                imageResId = R.drawable.device_healthcare;
                break;
            // HeaterCooling maps to the heating icon, and its label is device_heating too.
            case HeaterCooling:
                imageResId = R.drawable.device_heating;
                break;
            case HomeAutomation:
                imageResId = R.drawable.device_home;
                break;
            case Applience:
                imageResId = R.drawable.device_appliance;
                break;
            case Lighting:
                imageResId = R.drawable.device_light;
                break;
            case Robot:
                imageResId = R.drawable.device_robot;
                break;
            case SecuritySystem:
                imageResId = R.drawable.device_security;
                break;
            case Sensor:
                imageResId = R.drawable.device_sensor;
                break;
            // SmartPowerPlug uses the wallsocket icon but the device_smart_power_plug label.
            case SmartPowerPlug:
                imageResId = R.drawable.device_wallsocket;
                break;
            // Any DeviceType constant without a case lands here and gets device_generic, so an
            // unmatched type still shows an icon instead of failing.
            default:
                imageResId = R.drawable.device_generic;
                break;
        }
        return imageResId;
    }

    /**
     * Same lookup as getDrawableResourceForDeviceType, but each id is the _white variant of the
     * same stem: Camera gives device_camera_white where the other method gives device_camera.
     */
    public static Integer getWhiteDrawableResourceForDeviceType(DeviceTypeModel.DeviceType deviceType) {
        Integer imageResId;
        // As in the first switch, a null deviceType throws NullPointerException here.
        switch (deviceType) {
            case Camera:
                imageResId = R.drawable.device_camera_white;
                break;
            case Mobile:
                imageResId = R.drawable.device_phone_white;
                break;
            case TV:
                imageResId = R.drawable.device_tv_white;
                break;
            case GameConsole:
                imageResId = R.drawable.device_gamepad_white;
                break;
            case Desktop:
                imageResId = R.drawable.device_computer_white;
                break;
            case Notebook:
                imageResId = R.drawable.device_laptop_white;
                break;
            case Tablet:
                imageResId = R.drawable.device_pad_white;
                break;
            case Router:
                imageResId = R.drawable.device_router_white;
                break;
            case PrinterFax:
                imageResId = R.drawable.device_printer_white;
                break;
            case MediaPlayer:
                imageResId = R.drawable.device_mediaplayer_white;
                break;
            case Nas:
                imageResId = R.drawable.device_storage_white;
                break;
            case GuestDevice:
                imageResId = R.drawable.device_guest_white;
                break;
            case SpeakerAmp:
                imageResId = R.drawable.device_speakeramp_white;
                break;
            case NetworkEquipment:
                imageResId = R.drawable.device_networkequipment_white;
                break;
            case Server:
                imageResId = R.drawable.device_server_white;
                break;
            case AudioVideo:
                imageResId = R.drawable.device_audiovideo_white;
                break;
            case Control:
                imageResId = R.drawable.device_controler_white;
                break;
            case CustomDevice:
                imageResId = R.drawable.device_customdevice_white;
                break;
            case AudioPlayer:
                imageResId = R.drawable.device_audioplayer_white;
                break;
            case VoIP:
                imageResId = R.drawable.device_voip_white;
                break;
            case Wearable:
                imageResId = R.drawable.device_wearable_white;
                break;
            case HealthcareDevice:
                imageResId = R.drawable.device_healthcare_white;
                break;
            case HeaterCooling:
                imageResId = R.drawable.device_heating_white;
                break;
            case HomeAutomation:
                imageResId = R.drawable.device_home_white;
                break;
            case Applience:
                imageResId = R.drawable.device_appliance_white;
                break;
            case Lighting:
                imageResId = R.drawable.device_light_white;
                break;
            case Robot:
                imageResId = R.drawable.device_robot_white;
                break;
            case SecuritySystem:
                imageResId = R.drawable.device_security_white;
                break;
            case Sensor:
                imageResId = R.drawable.device_sensor_white;
                break;
            case SmartPowerPlug:
                // SmartPowerPlug keeps the wallsocket stem of the normal icon, now with the _white
                // suffix.
                imageResId = R.drawable.device_wallsocket_white;
                break;
            // Unlisted types fall back to device_generic_white, matching the generic fallback of
            // the normal icon.
            default:
                imageResId = R.drawable.device_generic_white;
                break;
        }
        // The id always comes from the white set, including the fallback.
        return imageResId;
    }

    /**
     * stringResId holds a string resource id here, the label for the type, not a drawable.
     */
    public static Integer getStringForDeviceType(DeviceTypeModel.DeviceType deviceType) {
        // Each branch sets stringResId, so the method returns a non-null R.string id; turning it
        // into text needs a Context or Resources, which this helper does not hold.
        Integer stringResId;
        // A null type throws NullPointerException here, as in the drawable lookups.
        switch (deviceType) {
            case Camera:
                stringResId = R.string.device_camera;
                break;
            case Mobile:
                stringResId = R.string.device_phone;
                break;
            case TV:
                stringResId = R.string.device_tv;
                break;
            // GameConsole's label is device_game_console, while its icon is device_gamepad.
            case GameConsole:
                stringResId = R.string.device_game_console;
                break;
            case Desktop:
                stringResId = R.string.device_desktop;
                break;
            case Notebook:
                stringResId = R.string.device_notebook;
                break;
            case Tablet:
                stringResId = R.string.device_tablet;
                break;
            case Router:
                stringResId = R.string.device_router;
                break;
            // PrinterFax gets device_printer_and_fax as its label, unlike the shorter
            // device_printer drawable.
            case PrinterFax:
                stringResId = R.string.device_printer_and_fax;
                break;
            case MediaPlayer:
                stringResId = R.string.device_mediaplayer;
                break;
            // Nas's label is device_nas, while both of its icons use the storage stem.
            case Nas:
                stringResId = R.string.device_nas;
                break;
            case GuestDevice:
                stringResId = R.string.device_guest;
                break;
            case SpeakerAmp:
                stringResId = R.string.device_speakeramp;
                break;
            case NetworkEquipment:
                stringResId = R.string.device_networkequipment;
                break;
            case Server:
                stringResId = R.string.device_server;
                break;
            case AudioVideo:
                stringResId = R.string.device_audiovideo;
                break;
            case Control:
                stringResId = R.string.device_control;
                break;
            case CustomDevice:
                stringResId = R.string.device_customdevice;
                break;
            case AudioPlayer:
                stringResId = R.string.device_audioplayer;
                break;
            case VoIP:
                stringResId = R.string.device_voip;
                break;
            case Wearable:
                stringResId = R.string.device_wearable;
                break;
            case HealthcareDevice:
                stringResId = R.string.device_healthcare;
                break;
            case HeaterCooling:
                stringResId = R.string.device_heating;
                break;
            case HomeAutomation:
                stringResId = R.string.device_home;
                break;
            case Applience:
                stringResId = R.string.device_appliance;
                break;
            case Lighting:
                stringResId = R.string.device_light;
                break;
            case Robot:
                stringResId = R.string.device_robot;
                break;
            case SecuritySystem:
                stringResId = R.string.device_security;
                break;
            case Sensor:
                stringResId = R.string.device_sensor;
                break;
            // The label stem smart_power_plug differs from the wallsocket stem that both icons use
            // for this type.
            case SmartPowerPlug:
                stringResId = R.string.device_smart_power_plug;
                break;
            // Types without a case get the device_generic label, the text counterpart of the
            // generic icons.
            default:
                stringResId = R.string.device_generic;
                break;
        }
        // Only the id is returned; no text lookup happens here.
        return stringResId;
    }
}
