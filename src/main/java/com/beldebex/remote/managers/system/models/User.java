/*
 * Mutable user record with a name, a password and a tag list that starts empty.
 */
package com.beldebex.remote.managers.system.models;

import java.util.ArrayList;
import java.util.List;

public class User {
    public String name;
    public String password;
    public List<String> tags;

    public User(String name) {
        this.name = name;
        this.tags = new ArrayList<>();
    }

    public boolean isAdmin() {
        // Only the exact name "admin" counts; a null name gives false.
        return name != null && name.equals("admin");
    }
}
