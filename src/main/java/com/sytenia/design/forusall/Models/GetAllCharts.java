/*
 * Mutable holder for one chart entry: chart and user ids, file, location, latitude, longitude,
 * timezone, date of birth, name and last-modified date. All values are kept as strings exactly as
 * passed, with no parsing or checking.
 */
package com.sytenia.design.forusall.Models;

public class GetAllCharts {

    String chart_id,user_id,file,last_modified_date,location,longitude,latitude,timezone,dob,name;
    /**
     * Positional order is chart_id, user_id, file, location, latitude, longitude, timezone, dob,
     * name, last_modified_date. Latitude comes before longitude here although the field list has
     * longitude first. Swapping any two arguments compiles without error because every parameter
     * is a String.
     */
    public GetAllCharts(String chart_id, String user_id,String file,String location,String latitude,String longitude,String timezone,String dob,String name,String last_modified_date)
    {
        this.chart_id= chart_id;
        this.dob= dob;
        this.file= file;
        this.last_modified_date= last_modified_date;
        this.latitude= latitude;
        this.location= location;
        this.longitude= longitude;
        this.name= name;
        this.timezone= timezone;
        this.user_id= user_id;
    }

    public String getName() {
        return name;
    }

    public String getChart_id() {
        return chart_id;
    }

    public String getDob() {
        return dob;
    }

    public String getFile() {
        return file;
    }

    public String getLast_modified_date() {
        return last_modified_date;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocation() {
        return location;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setChart_id(String chart_id) {
        this.chart_id = chart_id;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setLast_modified_date(String last_modified_date) {
        this.last_modified_date = last_modified_date;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
