/*
 * Plain mutable record of one log entry; every field is public and starts as null.
 */
package com.beldebex.remote.managers.system.models;

public class LogModel {
    public Integer id;
    public String message;
    public String timestamp;
    public String ident;
    public String level;
    public String label;
}
