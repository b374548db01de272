package com.ElleNia.GtaMods.Addons.Utils;

public class Constants {

    /**
     * Base URL of the catalogue server, without a trailing slash; the fragments append
     * "/GTA4/&lt;Category&gt;.json" or "/GTA5/&lt;Category&gt;.json". By default the stand-in in
     * stubs/catalogue, served on this machine (see README).
     */
    public static String api_a = "http://localhost:8000";
}
