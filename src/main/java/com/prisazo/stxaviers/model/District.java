/*
 * Supplies fixed lookup data: two HashMaps that translate both ways between 30 English district
 * names and their escaped Unicode counterparts, two 30-item lists giving both name sets in one
 * shared order, six subject names and six teacher labels. Each static method builds and returns a
 * new collection on every call, so callers can change what they get without affecting later calls.
 * When a district is added or renamed, the maps and lists must be kept in step by hand.
 */
package com.prisazo.stxaviers.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has only static methods and no state; nothing is cached between calls.
 */
public class District {
    /**
     * Maps each English name to its escaped string. Lookup is exact and case-sensitive:
     * get("mysuru") returns null, while get("Mysuru") returns the value added on the Mysuru line.
     */
    public static HashMap<String, String> getKannadaDistrictName(){
        // A fresh map on each call. HashMap iteration order is not insertion order, so use
        // getDistrictListEnglish when names must appear in a fixed order.
        HashMap<String, String> hm=new HashMap<>();
        hm.put("Bagalkot","\u0cac\u0cbe\u0c97\u0cb2\u0c95\u0cc6\u0cc2\u0cd5\u0c9f\u0cc6");
        hm.put("Belagavi","\u0cac\u0cc6\u0cb2\u0cbe\u0c97\u0cb5\u0cbf");
        // This key has a trailing space: get("Vijayapura ") finds the entry and get("Vijayapura")
        // returns null. getEnglishDistrictName returns the same spaced value for this district.
        hm.put("Vijayapura ","\u0cb5\u0cbf\u0c9c\u0caf\u0caa\u0cc1\u0cb0");
        hm.put("Dharwad","\u0ca7\u0cbe\u0cb0\u0cb5\u0cbe\u0ca1");
        hm.put("Gadag","\u0c97\u0ca6\u0c97");
        hm.put("Haveri","\u0cb9\u0cbe\u0cb5\u0cc6\u0cb0\u0cbf");
        // Two-word names keep their single inner space as part of the key, so input must match the
        // spacing exactly.
        hm.put("Uttara Kannada","\u0c89\u0ca4\u0ccd\u0ca4\u0cb0 \u0c95\u0ca8\u0ccd\u0ca8\u0ca1");
        hm.put("Bangalore Urban","\u0cac\u0cc6\u0c82\u0c97\u0cb3\u0cc2\u0cb0\u0cc1 \u0ca8\u0c97\u0cb0");
        hm.put("Bangalore Rural","\u0cac\u0cc6\u0c82\u0c97\u0cb3\u0cc2\u0cb0\u0cc1 \u0c97\u0ccd\u0cb0\u0cbe\u0cae\u0cbf\u0cd5\u0ca3");
        hm.put("Chikkaballapur","\u0c9a\u0cbf\u0c95\u0ccd\u0c95\u0cac\u0cb3\u0ccd\u0cb3\u0cbe\u0caa\u0cc1\u0cb0");
        hm.put("Chitradurga","\u0c9a\u0cbf\u0ca4\u0ccd\u0cb0\u0ca6\u0cc1\u0cb0\u0ccd\u0c97");
        hm.put("Davanagere","\u0ca6\u0cbe\u0cb5\u0ca3\u0c97\u0cc6\u0cb0\u0cc6");
        hm.put("Kolar","\u0c95\u0cc6\u0cc2\u0cd5\u0cb2\u0cbe\u0cb0\u0ccd");
        hm.put("Ramanagara","\u0cb0\u0cbe\u0cae\u0ca8\u0c97\u0cb0");
        hm.put("Shivamogga","\u0cb6\u0cbf\u0cb5\u0cae\u0cc6\u0cc2\u0c97\u0ccd\u0c97\u0cbe");
        hm.put("Tumakuru","\u0ca4\u0cc1\u0cae\u0c95\u0cc1\u0cb0\u0cc1");
        hm.put("Ballari","\u0cac\u0cb2\u0ccd\u0cb2\u0cbe\u0cb0\u0cbf");
        hm.put("Bidar","\u0cac\u0cbf\u0cd5\u0ca6\u0cb0\u0ccd");
        hm.put("Kalburgi","\u0c95\u0cb2\u0cac\u0cc1\u0cb0\u0c97\u0cbf");
        hm.put("Koppal","\u0c95\u0cc6\u0cc2\u0caa\u0ccd\u0caa\u0cb3");
        hm.put("Raichur","\u0cb0\u0cbe\u0caf\u0c9a\u0cc2\u0cb0\u0cc1");
        hm.put("Yadgir","\u0caf\u0cbe\u0ca6\u0ccd\u0c97\u0cbf\u0cb0\u0ccd");
        hm.put("Chamarajanagar","\u0c9a\u0cbe\u0cae\u0cb0\u0cbe\u0c9c\u0ca8\u0c97\u0cb0");
        hm.put("Chikkamagaluru","\u0c9a\u0cbf\u0c95\u0ccd\u0c95\u0cae\u0c97\u0cb3\u0cc2\u0cb0\u0cc1");
        hm.put("Dakshina Kannada","\u0ca6\u0c95\u0ccd\u0cb7\u0cbf\u0ca3 \u0c95\u0ca8\u0ccd\u0ca8\u0ca1");
        hm.put("Hassan","\u0cb9\u0cbe\u0cb8\u0ca8\u0ccd");
        hm.put("Kodagu","\u0c95\u0cc6\u0cc2\u0ca1\u0c97\u0cc1");
        hm.put("Mandya","\u0cae\u0c82\u0ca1\u0ccd\u0caf");
        hm.put("Mysuru","\u0cae\u0cc6\u0cd6\u0cb8\u0cc2\u0cb0\u0cc1");
        hm.put("Udupi","\u0c89\u0ca1\u0cc1\u0caa\u0cbf");
        // Holds 30 entries because all 30 English keys are distinct; a repeated key would silently
        // overwrite the earlier value.
        return hm;
    }
    /**
     * Reverse of getKannadaDistrictName, with the same 30 pairs swapped, so passing one map's
     * value into the other returns the starting name:
     * getEnglishDistrictName().get(getKannadaDistrictName().get("Mysuru")) gives "Mysuru".
     */
    public static HashMap<String, String> getEnglishDistrictName(){
        HashMap<String, String> hm=new HashMap<>();
        // Each key must equal the other map's value character for character; if an escape changes
        // on one side only, the round trip lookup returns null.
        hm.put("\u0cac\u0cbe\u0c97\u0cb2\u0c95\u0cc6\u0cc2\u0cd5\u0c9f\u0cc6","Bagalkot");
        hm.put("\u0cac\u0cc6\u0cb2\u0cbe\u0c97\u0cb5\u0cbf","Belagavi");
        // Returns "Vijayapura " with its trailing space, matching the key in
        // getKannadaDistrictName and the entry in getDistrictListEnglish.
        hm.put("\u0cb5\u0cbf\u0c9c\u0caf\u0caa\u0cc1\u0cb0","Vijayapura ");
        hm.put("\u0ca7\u0cbe\u0cb0\u0cb5\u0cbe\u0ca1","Dharwad");
        hm.put("\u0c97\u0ca6\u0c97","Gadag");
        hm.put("\u0cb9\u0cbe\u0cb5\u0cc6\u0cb0\u0cbf","Haveri");
        hm.put("\u0c89\u0ca4\u0ccd\u0ca4\u0cb0 \u0c95\u0ca8\u0ccd\u0ca8\u0ca1","Uttara Kannada");
        hm.put("\u0cac\u0cc6\u0c82\u0c97\u0cb3\u0cc2\u0cb0\u0cc1 \u0ca8\u0c97\u0cb0","Bangalore Urban");
        hm.put("\u0cac\u0cc6\u0c82\u0c97\u0cb3\u0cc2\u0cb0\u0cc1 \u0c97\u0ccd\u0cb0\u0cbe\u0cae\u0cbf\u0cd5\u0ca3","Bangalore Rural");
        hm.put("\u0c9a\u0cbf\u0c95\u0ccd\u0c95\u0cac\u0cb3\u0ccd\u0cb3\u0cbe\u0caa\u0cc1\u0cb0","Chikkaballapur");
        hm.put("\u0c9a\u0cbf\u0ca4\u0ccd\u0cb0\u0ca6\u0cc1\u0cb0\u0ccd\u0c97","Chitradurga");
        hm.put("\u0ca6\u0cbe\u0cb5\u0ca3\u0c97\u0cc6\u0cb0\u0cc6","Davanagere");
        hm.put("\u0c95\u0cc6\u0cc2\u0cd5\u0cb2\u0cbe\u0cb0\u0ccd","Kolar");
        hm.put("\u0cb0\u0cbe\u0cae\u0ca8\u0c97\u0cb0","Ramanagara");
        hm.put("\u0cb6\u0cbf\u0cb5\u0cae\u0cc6\u0cc2\u0c97\u0ccd\u0c97\u0cbe","Shivamogga");
        hm.put("\u0ca4\u0cc1\u0cae\u0c95\u0cc1\u0cb0\u0cc1","Tumakuru");
        hm.put("\u0cac\u0cb2\u0ccd\u0cb2\u0cbe\u0cb0\u0cbf","Ballari");
        hm.put("\u0cac\u0cbf\u0cd5\u0ca6\u0cb0\u0ccd","Bidar");
        hm.put("\u0c95\u0cb2\u0cac\u0cc1\u0cb0\u0c97\u0cbf","Kalburgi");
        hm.put("\u0c95\u0cc6\u0cc2\u0caa\u0ccd\u0caa\u0cb3","Koppal");
        hm.put("\u0cb0\u0cbe\u0caf\u0c9a\u0cc2\u0cb0\u0cc1","Raichur");
        hm.put("\u0caf\u0cbe\u0ca6\u0ccd\u0c97\u0cbf\u0cb0\u0ccd","Yadgir");
        hm.put("\u0c9a\u0cbe\u0cae\u0cb0\u0cbe\u0c9c\u0ca8\u0c97\u0cb0","Chamarajanagar");
        hm.put("\u0c9a\u0cbf\u0c95\u0ccd\u0c95\u0cae\u0c97\u0cb3\u0cc2\u0cb0\u0cc1","Chikkamagaluru");
        hm.put("\u0ca6\u0c95\u0ccd\u0cb7\u0cbf\u0ca3 \u0c95\u0ca8\u0ccd\u0ca8\u0ca1","Dakshina Kannada");
        hm.put("\u0cb9\u0cbe\u0cb8\u0ca8\u0ccd","Hassan");
        hm.put("\u0c95\u0cc6\u0cc2\u0ca1\u0c97\u0cc1","Kodagu");
        hm.put("\u0cae\u0c82\u0ca1\u0ccd\u0caf","Mandya");
        hm.put("\u0cae\u0cc6\u0cd6\u0cb8\u0cc2\u0cb0\u0cc1","Mysuru");
        hm.put("\u0c89\u0ca1\u0cc1\u0caa\u0cbf","Udupi");
        return hm;
    }

    /**
     * Builds a new ArrayList of the 30 escaped names in the same order as getDistrictListEnglish,
     * so one index picks the same district in both lists: index 28 is the Mysuru entry in each.
     */
    public static List<String> getDistrictListKannada(){
        List<String> location =new ArrayList<>();
        // Callers see the items in this order; moving an item here without moving its partner in
        // the English list breaks the index pairing.
        location.add("\u0cac\u0cbe\u0c97\u0cb2\u0c95\u0cc6\u0cc2\u0cd5\u0c9f\u0cc6");
        location.add("\u0cac\u0cc6\u0cb2\u0cbe\u0c97\u0cb5\u0cbf");
        location.add("\u0cb5\u0cbf\u0c9c\u0caf\u0caa\u0cc1\u0cb0");
        location.add("\u0ca7\u0cbe\u0cb0\u0cb5\u0cbe\u0ca1");
        location.add("\u0c97\u0ca6\u0c97");
        location.add("\u0cb9\u0cbe\u0cb5\u0cc6\u0cb0\u0cbf");
        location.add("\u0c89\u0ca4\u0ccd\u0ca4\u0cb0 \u0c95\u0ca8\u0ccd\u0ca8\u0ca1");
        location.add("\u0cac\u0cc6\u0c82\u0c97\u0cb3\u0cc2\u0cb0\u0cc1 \u0ca8\u0c97\u0cb0");
        location.add("\u0cac\u0cc6\u0c82\u0c97\u0cb3\u0cc2\u0cb0\u0cc1 \u0c97\u0ccd\u0cb0\u0cbe\u0cae\u0cbf\u0cd5\u0ca3");
        location.add("\u0c9a\u0cbf\u0c95\u0ccd\u0c95\u0cac\u0cb3\u0ccd\u0cb3\u0cbe\u0caa\u0cc1\u0cb0");
        location.add("\u0c9a\u0cbf\u0ca4\u0ccd\u0cb0\u0ca6\u0cc1\u0cb0\u0ccd\u0c97");
        location.add("\u0ca6\u0cbe\u0cb5\u0ca3\u0c97\u0cc6\u0cb0\u0cc6");
        location.add("\u0c95\u0cc6\u0cc2\u0cd5\u0cb2\u0cbe\u0cb0\u0ccd");
        location.add("\u0cb0\u0cbe\u0cae\u0ca8\u0c97\u0cb0");
        location.add("\u0cb6\u0cbf\u0cb5\u0cae\u0cc6\u0cc2\u0c97\u0ccd\u0c97\u0cbe");
        location.add("\u0ca4\u0cc1\u0cae\u0c95\u0cc1\u0cb0\u0cc1");
        location.add("\u0cac\u0cb2\u0ccd\u0cb2\u0cbe\u0cb0\u0cbf");
        location.add("\u0cac\u0cbf\u0cd5\u0ca6\u0cb0\u0ccd");
        location.add("\u0c95\u0cb2\u0cac\u0cc1\u0cb0\u0c97\u0cbf");
        location.add("\u0c95\u0cc6\u0cc2\u0caa\u0ccd\u0caa\u0cb3");
        location.add("\u0cb0\u0cbe\u0caf\u0c9a\u0cc2\u0cb0\u0cc1");
        location.add("\u0caf\u0cbe\u0ca6\u0ccd\u0c97\u0cbf\u0cb0\u0ccd");
        location.add("\u0c9a\u0cbe\u0cae\u0cb0\u0cbe\u0c9c\u0ca8\u0c97\u0cb0");
        location.add("\u0c9a\u0cbf\u0c95\u0ccd\u0c95\u0cae\u0c97\u0cb3\u0cc2\u0cb0\u0cc1");
        location.add("\u0ca6\u0c95\u0ccd\u0cb7\u0cbf\u0ca3 \u0c95\u0ca8\u0ccd\u0ca8\u0ca1");
        location.add("\u0cb9\u0cbe\u0cb8\u0ca8\u0ccd");
        location.add("\u0c95\u0cc6\u0cc2\u0ca1\u0c97\u0cc1");
        location.add("\u0cae\u0c82\u0ca1\u0ccd\u0caf");
        location.add("\u0cae\u0cc6\u0cd6\u0cb8\u0cc2\u0cb0\u0cc1");
        location.add("\u0c89\u0ca1\u0cc1\u0caa\u0cbf");
        // Both lists hold exactly 30 items, matching the maps only while all four collections are
        // edited together.
        return location;
    }

    /**
     * Returns a new mutable list of the 30 English names, in the order also used by
     * getDistrictListKannada. The strings equal the keys of getKannadaDistrictName, trailing space
     * included.
     */
    public static List<String> getDistrictListEnglish(){
        List<String> location =new ArrayList<>();
        location.add("Bagalkot");
        location.add("Belagavi");
        location.add("Vijayapura ");
        location.add("Dharwad");
        location.add("Gadag");
        location.add("Haveri");
        location.add("Uttara Kannada");
        location.add("Bangalore Urban");
        location.add("Bangalore Rural");
        location.add("Chikkaballapur");
        location.add("Chitradurga");
        location.add("Davanagere");
        location.add("Kolar");
        location.add("Ramanagara");
        location.add("Shivamogga");
        location.add("Tumakuru");
        location.add("Ballari");
        location.add("Bidar");
        location.add("Kalburgi");
        location.add("Koppal");
        location.add("Raichur");
        location.add("Yadgir");
        location.add("Chamarajanagar");
        location.add("Chikkamagaluru");
        location.add("Dakshina Kannada");
        location.add("Hassan");
        location.add("Kodagu");
        location.add("Mandya");
        location.add("Mysuru");
        location.add("Udupi");
        return location;
    }
    /**
     * Returns a new mutable list of six subject names in the order listed; it is unrelated to the
     * district data.
     */
    public static List<String> getSubject(){
        List<String> location =new ArrayList<>();
        location.add("Kannada");
        location.add("English");
        location.add("Hindi");
        location.add("Social Science");
        location.add("Science");
        location.add("Mathematics");
        return location;
    }
    /**
     * Returns a new mutable list of six fixed teacher labels, Teacher A through Teacher F, in that
     * order.
     */
    public static List<String> getTeacher(){
        List<String> teacher =new ArrayList<>();
        teacher.add("Teacher A");
        teacher.add("Teacher B");
        teacher.add("Teacher C");
        teacher.add("Teacher D");
        teacher.add("Teacher E");
        teacher.add("Teacher F");
        return teacher;
    }

}
