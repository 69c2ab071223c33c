/*
 * Mutable holder for one stored record: id, name, the con and unCon strings, date, time, location,
 * latlong, zone of birth and the two list strings. Every value is a string, stored as given
 * without parsing.
 */
package com.sytenia.design.forusall.Models;

public class DataBase {
    String zoneofbirth;
    String conList;
    String unConList;

    String id,name,con,unCon,date,time,location,latlong;
    public DataBase(){}
    /**
     * Fills id, name, con, unCon, date and time in that order. Location, latlong, zone of birth
     * and both list strings stay null until their setters are called, as they do with the
     * no-argument constructor.
     */
    public DataBase(String id, String name, String con,  String unCon, String date, String time)
    {
        this.id= id;
        this.name= name;
        this.con= con;
        this.unCon= unCon;
        this.date= date;
        this.time= time;
        this.location= location;
    }

    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }

    public void setDate(String date) {
        this.date = date;
    }
    public String getDate() {
        return date;
    }

    public void setTime(String time) {
        this.time = time;
    }
    public String getTime() {
        return time;
    }

    public String getCon() {
        return con;
    }
    public void setCon(String con) {
        this.con = con;
    }

    public String getUnCon() {
        return unCon;
    }
    public void setUnCon(String unCon) {
        this.unCon = unCon;
    }

    public String getLocation() {
        return location;
    }
    public void setLocation(String location) {
        this.location = location;
    }

    public String getConList() {
        return conList;
    }
    public void setConList(String conList) {
        this.conList = conList;
    }
    public String getUnConList() {
        return unConList;
    }
    public void setUnConList(String unConList) {
        this.unConList = unConList;
    }

    public String getLatlong() {
        return latlong;
    }
    public String getZoneofbirth() {
        return zoneofbirth;
    }

    public void setLatlong(String latlong) {
        this.latlong = latlong;
    }
    public void setZoneofbirth(String zoneofbirth) {
        this.zoneofbirth = zoneofbirth;
    }
}
