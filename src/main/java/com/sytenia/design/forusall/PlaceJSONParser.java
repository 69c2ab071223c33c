package com.sytenia.design.forusall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a place-prediction JSON response into a list of string maps, one map per entry of its
 * "predictions" array.
 */
public class PlaceJSONParser {

    /** Receives a JSONObject and returns a list */
    public List<HashMap<String,String>> parse(JSONObject jObject){
        // Stays empty if "predictions" is absent or not an array; the failure is only printed.
        JSONArray jsonArray = new JSONArray();
        try {
            // Retrieves all the elements in the 'predictions' array
            jsonArray = jObject.getJSONArray("predictions");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        /** Invoking getPlaces with the array of json object
         * where each json object represent a place
         */

        return getPlaces(jsonArray);
    }

    private List<HashMap<String, String>> getPlaces(JSONArray jPlaces){
        int placesCount = jPlaces.length();
        List<HashMap<String, String>> placesList = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> place = null;

        /** Taking each place, parses and adds to list object */
        for(int i=0; i<placesCount;i++){
            // An element whose lookup throws or whose fields are incomplete is skipped, so the
            // list can end up shorter than placesCount.
            try {
                /** Call getPlace with place JSON object to parse the place */
                place = getPlace((JSONObject)jPlaces.get(i));
                if (place != null) {
                    placesList.add(place);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return placesList;
    }

    /** Parsing the Place JSON object */
    private HashMap<String, String> getPlace(JSONObject jPlace){

        // Keys are "description", "_id" and "reference". They are put only after all three reads
        // succeed, so if any field is missing null is returned and the entry is not added.
        HashMap<String, String> place = new HashMap<String, String>();
        String description = "";
        String id = "";
        String reference = "";

        try {
            // Extracting Place description
            description = jPlace.getString("description");

            // Extracting Place id
            id = jPlace.getString("id");

            // Extracting Place Reference
            reference = jPlace.getString("reference");

            place.put("description", description);
            // The id is stored under "_id", not "id"; readers of the map must use that key.
            place.put("_id",id);
            place.put("reference",reference);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return place;
    }
}
