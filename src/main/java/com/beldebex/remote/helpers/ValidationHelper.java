/*
 * Checks user input strings against fixed formats such as IPv4 and MAC addresses, credentials and
 * SSIDs, each with its own pattern or length rule.
 */
package com.beldebex.remote.helpers;

import android.util.Patterns;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidationHelper {

    public static boolean isIpAddressValid(String s) {
        return Patterns.IP_ADDRESS.matcher(s).matches() || s.equals("0.0.0.0");
    }

    public static boolean isMacAddressValid(String s) {
        // Six hex pairs joined by colons, in either case, as in "00:1a:2B:3C:4D:5E"; dash
        // separators fail.
        String regex = "^([0-9A-Fa-f]{2}[:]){5}([0-9A-Fa-f]{2})$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(s);
        return matcher.matches();
    }

    public static boolean isPositiveInteger(String str) {
        // matches() must cover the whole string, so only one or more digits pass: "0" passes,
        // while "" and "-1" fail.
        String regex = "^\\d+?";
        return str.matches(regex);
    }

    public static boolean isPasswordValid(String password) {
        boolean result = isAsciiOnlyValid(password);
        result = result && !isContainSpace(password);
        // Empty input passes all three checks; the limit is 32 characters.
        result = result && password.length() <= 32;

        return result;
    }

    public static boolean isLoginValid(String login) {
        boolean result = isAsciiOnlyValid(login);
        result = result && !isContainSpace(login);
        result = result && login.length() <= 32;

        return result;
    }

    public static boolean isSsidValid(String ssid) {
        return !ssid.isEmpty() && ssid.length() <= 32;
    }

    public static boolean isAsciiOnlyValid(String s) {
        Pattern ascii = Pattern.compile("^\\p{ASCII}*$");
        Matcher matcher = ascii.matcher(s);
        return matcher.matches();
    }

    public static boolean isContainSpace(String s) {
        Pattern forSpace = Pattern.compile("^(.*\\s+.*)+$");
        Matcher matcher = forSpace.matcher(s);
        return matcher.matches();
    }

    public static boolean isHexOnlyValid(String s) {
        // Uppercase only: "1F" passes and "1f" fails.
        Pattern hex = Pattern.compile("^[0-9A-F]+$");
        Matcher matcher = hex.matcher(s);
        return matcher.matches();
    }

    public static boolean isNumberOrLatinOnlyValid(String s) {
        Pattern numberOrLatin = Pattern.compile("^[A-Za-z0-9]+$");
        Matcher matcher = numberOrLatin.matcher(s);
        return matcher.matches();
    }

    public static boolean isIpAddressFirstPartValid(String s) {
        String[] res = s.split("\\.");
        // split drops trailing empty strings, so "..." yields no parts and fails here, while ""
        // yields one empty part.
        if (res.length < 1) return false;
        int i = ParseHelper.intFromString(res[0], 0);
        if (i <= 0 || i >= 224) return false;

        return true;
    }

    public static boolean isUserNameValid(String userName) {
        Pattern userNamePattern = Pattern.compile("^[A-Za-z0-9_]+$");
        Matcher matcher = userNamePattern.matcher(userName);

        return !userName.isEmpty() && matcher.matches();
    }

}
